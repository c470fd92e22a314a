
/*
 * Holds a list of TenYearDanmuContent items plus its own bghead, bgcenter and bgend strings, which
 * mirror the per-item fields. The list-level and item-level values are separate fields, and
 * nothing here copies one into the other.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TenYearDanmuListBean implements Serializable {
    private List<TenYearDanmuContent> list;
    public List<TenYearDanmuContent> getList() { return list; }
    public void setList(List<TenYearDanmuContent> list) { this.list = list; }
    private String bgcenter;
    public String getBgcenter() { return bgcenter; }
    public void setBgcenter(String bgcenter) { this.bgcenter = bgcenter; }
    private String bghead;
    public String getBghead() { return bghead; }
    public void setBghead(String bghead) { this.bghead = bghead; }
    private String bgend;
    public String getBgend() { return bgend; }
    public void setBgend(String bgend) { this.bgend = bgend; }
}
