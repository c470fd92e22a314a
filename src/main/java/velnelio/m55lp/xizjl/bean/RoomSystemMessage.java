
/*
 * One entry of the priv list in RoomSystemMsgResult: an id, a title and a URL, all kept as text
 * and null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RoomSystemMessage implements Serializable {
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    private String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
