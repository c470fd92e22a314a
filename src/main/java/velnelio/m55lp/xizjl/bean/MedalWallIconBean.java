
/*
 * Holds one icon string, the element type of the lists in MedalWallBaseBean.Data and MenuData.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MedalWallIconBean implements Serializable {
    private String icon;
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
}
