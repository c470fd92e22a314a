
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UserCustomLevel implements Serializable {
    private String levelUrl;
    public String getLevelUrl() { return levelUrl; }
    public void setLevelUrl(String levelUrl) { this.levelUrl = levelUrl; }
}
