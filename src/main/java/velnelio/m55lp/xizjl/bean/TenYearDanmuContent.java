
/*
 * Describes one danmu item by a key and three background strings: head, center and end. The same
 * three fields appear on TenYearDanmuListBean for the list as a whole.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TenYearDanmuContent implements Serializable {
    private String bgcenter;
    public String getBgcenter() { return bgcenter; }
    public void setBgcenter(String bgcenter) { this.bgcenter = bgcenter; }
    private String bghead;
    public String getBghead() { return bghead; }
    public void setBghead(String bghead) { this.bghead = bghead; }
    private String bgend;
    public String getBgend() { return bgend; }
    public void setBgend(String bgend) { this.bgend = bgend; }
    private String key;
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
}
