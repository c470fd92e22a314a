
/*
 * Holds one setting entry: status and type as strings, a numeric num, and a title with a url, all
 * through plain accessors.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class Setting implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    /**
     * num reads 0 when unset, while the string fields read null.
     */
    private int num;
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
