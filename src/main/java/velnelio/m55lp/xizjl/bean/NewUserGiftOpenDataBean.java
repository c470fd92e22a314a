
/*
 * Holds one content String and one url String with plain getters and setters; neither field has a
 * default, so both start null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NewUserGiftOpenDataBean implements Serializable {
    private String content;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
