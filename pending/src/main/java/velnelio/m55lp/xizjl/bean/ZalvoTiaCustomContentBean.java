
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ZalvoTiaCustomContentBean implements Serializable {
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    private String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    private String click_type;
    public String getClick_type() { return click_type; }
    public void setClick_type(String click_type) { this.click_type = click_type; }
    private List<Rid> rids;
    public List<Rid> getRids() { return rids; }
    public void setRids(List<Rid> rids) { this.rids = rids; }
    private String fromSoucre;
    public String getFromSoucre() { return fromSoucre; }
    public void setFromSoucre(String fromSoucre) { this.fromSoucre = fromSoucre; }
    private String show_type;
    public String getShow_type() { return show_type; }
    public void setShow_type(String show_type) { this.show_type = show_type; }
    private String url_title;
    public String getUrl_title() { return url_title; }
    public void setUrl_title(String url_title) { this.url_title = url_title; }
    private String top_id;
    public String getTop_id() { return top_id; }
    public void setTop_id(String top_id) { this.top_id = top_id; }
    private String uid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
}
