
/*
 * Holds one system message: title, content, a small and a big image URL, a link, a send time and a
 * custom content object. title, content, img_url and big_img_url start as empty strings, so
 * reading them before they are set gives an empty string rather than null. url, send_time and
 * custom_content start as null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SystemMessageContentBean implements Serializable {
    private String big_img_url = "";
    public String getBig_img_url() { return big_img_url; }
    public void setBig_img_url(String big_img_url) { this.big_img_url = big_img_url; }
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    private String content = "";
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    private String title = "";
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    private String img_url = "";
    public String getImg_url() { return img_url; }
    public void setImg_url(String img_url) { this.img_url = img_url; }
    /**
     * send_time is text; any date parsing is left to the reader.
     */
    private String send_time;
    public String getSend_time() { return send_time; }
    public void setSend_time(String send_time) { this.send_time = send_time; }
    private ZalvoTiaCustomContentBean custom_content;
    public ZalvoTiaCustomContentBean getCustom_content() { return custom_content; }
    public void setCustom_content(ZalvoTiaCustomContentBean custom_content) { this.custom_content = custom_content; }
}
