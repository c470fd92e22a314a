
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RankResultBean implements Serializable {
    private String activeUrl;
    public String getActiveUrl() { return activeUrl; }
    public void setActiveUrl(String activeUrl) { this.activeUrl = activeUrl; }
}
