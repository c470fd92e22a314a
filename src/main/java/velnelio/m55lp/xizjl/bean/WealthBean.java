
/*
 * Holds wealth-level figures: the gap to the next level as text, a rate as a double and a level
 * picture. wealthlevelrate and wealthLevelPic have getters only, so no method here can set them.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class WealthBean implements Serializable {
    private String diffNextWealth;
    public String getDiffNextWealth() { return diffNextWealth; }
    public void setDiffNextWealth(String diffNextWealth) { this.diffNextWealth = diffNextWealth; }
    private double wealthlevelrate;
    public double getWealthlevelrate() { return wealthlevelrate; }
    private String wealthLevelPic;
    public String getWealthLevelPic() { return wealthLevelPic; }
}
