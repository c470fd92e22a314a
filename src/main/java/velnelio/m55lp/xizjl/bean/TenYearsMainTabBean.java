
/*
 * Describes one tab: the URL it shows, its index and two icons. index is stored apart from the
 * tab's position in the list, and nothing here requires the two to agree.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TenYearsMainTabBean implements Serializable {
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    private int index;
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    /** Tab icon when selected / not selected. */
    private String pic_s;
    public String getPic_s() { return pic_s; }
    public void setPic_s(String pic_s) { this.pic_s = pic_s; }
    private String pic_n;
    public String getPic_n() { return pic_n; }
    public void setPic_n(String pic_n) { this.pic_n = pic_n; }
}
