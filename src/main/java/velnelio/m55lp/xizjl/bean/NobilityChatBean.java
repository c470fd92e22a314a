
/*
 * Holds image URLs (button, icon, background, close icon), an H5 URL, Android title and
 * description strings, an rid string, and three ints: closeShow, delayTime and is_jump. Every
 * field is a plain property with no logic; only rid has a default.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NobilityChatBean implements Serializable {
    private String button_img;
    public String getButton_img() { return button_img; }
    public void setButton_img(String button_img) { this.button_img = button_img; }
    /**
     * closeShow and delayTime are ints reading 0 when absent; no unit for delayTime is fixed here.
     */
    private int closeShow;
    public int getCloseShow() { return closeShow; }
    public void setCloseShow(int closeShow) { this.closeShow = closeShow; }
    private int delayTime;
    public int getDelayTime() { return delayTime; }
    public void setDelayTime(int delayTime) { this.delayTime = delayTime; }
    /**
     * is_jump uses is_jump() and set_jump() rather than a get/set pair.
     */
    private int is_jump;
    public int is_jump() { return is_jump; }
    public void set_jump(int is_jump) { this.is_jump = is_jump; }
    private String h5Url;
    public String getH5Url() { return h5Url; }
    public void setH5Url(String h5Url) { this.h5Url = h5Url; }
    private String andr_title;
    public String getAndr_title() { return andr_title; }
    public void setAndr_title(String andr_title) { this.andr_title = andr_title; }
    private String andr_desc;
    public String getAndr_desc() { return andr_desc; }
    public void setAndr_desc(String andr_desc) { this.andr_desc = andr_desc; }
    private String icon_img;
    public String getIcon_img() { return icon_img; }
    public void setIcon_img(String icon_img) { this.icon_img = icon_img; }
    private String closeIcon;
    public String getCloseIcon() { return closeIcon; }
    public void setCloseIcon(String closeIcon) { this.closeIcon = closeIcon; }
    private String bg_img;
    public String getBg_img() { return bg_img; }
    public void setBg_img(String bg_img) { this.bg_img = bg_img; }
    /**
     * rid starts as an empty string, so getRid() returns non-null until setRid(null) is called.
     */
    private String rid = "";
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
}
