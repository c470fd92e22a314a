
/*
 * Carries a red-bag answer: BaseResultInfo supplies the shared result fields, and this class adds
 * a raw data list, two icons and a URL, counters, room and anchor ids and a text field, all set
 * and read through plain accessors with no logic between them.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RedBagBean extends BaseResultInfo implements Serializable {
    /**
     * The elements are untyped Object, so callers cast or inspect each one. Serializing the bean
     * writes them too, which throws NotSerializableException if any element is not Serializable.
     */
    private List<Object> data;
    public List<Object> getData() { return data; }
    public void setData(List<Object> data) { this.data = data; }
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    private String icon1;
    public String getIcon1() { return icon1; }
    public void setIcon1(String icon1) { this.icon1 = icon1; }
    private int surplus_count;
    public int getSurplus_count() { return surplus_count; }
    public void setSurplus_count(int surplus_count) { this.surplus_count = surplus_count; }
    private String show_type;
    public String getShow_type() { return show_type; }
    public void setShow_type(String show_type) { this.show_type = show_type; }
    private int num;
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    private String icon2;
    public String getIcon2() { return icon2; }
    public void setIcon2(String icon2) { this.icon2 = icon2; }
    private String rid;
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    private String artistuid;
    public String getArtistuid() { return artistuid; }
    public void setArtistuid(String artistuid) { this.artistuid = artistuid; }
    private String redbag;
    public String getRedbag() { return redbag; }
    public void setRedbag(String redbag) { this.redbag = redbag; }
    /**
     * Boxed Integer, unlike the int counters here: it stays null until set, so an unset value can
     * be told apart from 0. Unboxing a null into an int throws NullPointerException.
     */
    private Integer end_seconds;
    public Integer getEnd_seconds() { return end_seconds; }
    public void setEnd_seconds(Integer end_seconds) { this.end_seconds = end_seconds; }
}
