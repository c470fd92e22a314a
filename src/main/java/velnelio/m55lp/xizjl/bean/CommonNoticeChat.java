/*
 * Holds the content and layout numbers of a notice: image strings, title and desc text with float
 * sizes, the notice's width and height, the button's width and height, and the ids and text tied
 * to it. Every member is a plain getter or setter with no checks. Unset strings read as null and
 * unset floats as 0.0f, so a caller that sizes a view from them must treat 0.0f as no value.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CommonNoticeChat implements Serializable {

    private String bg_img;
    private float button_height;
    private String button_img;
    private float button_width;
    private String chatText;
    private String desc;
    private float desc_size;
    private String h5_url;
    /**
     * height and width are the notice's own size, separate from button_height and button_width
     * above; all four floats are kept exactly as set.
     */
    private float height;
    private String icon_img;
    private String rid;
    private String tip_msg;
    private String title;
    private float title_size;
    private String uid;
    private float width;
    /**
     * is_jump is a String rather than a boolean, so any test on it compares text.
     */
    private String is_jump;

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public float getButton_height() {
        return button_height;
    }

    public void setButton_height(float button_height) {
        this.button_height = button_height;
    }

    public String getButton_img() {
        return button_img;
    }

    public void setButton_img(String button_img) {
        this.button_img = button_img;
    }

    public float getButton_width() {
        return button_width;
    }

    public void setButton_width(float button_width) {
        this.button_width = button_width;
    }

    public String getChatText() {
        return chatText;
    }

    public void setChatText(String chatText) {
        this.chatText = chatText;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getDesc_size() {
        return desc_size;
    }

    public void setDesc_size(float desc_size) {
        this.desc_size = desc_size;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getIcon_img() {
        return icon_img;
    }

    public void setIcon_img(String icon_img) {
        this.icon_img = icon_img;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTip_msg() {
        return tip_msg;
    }

    public void setTip_msg(String tip_msg) {
        this.tip_msg = tip_msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getTitle_size() {
        return title_size;
    }

    public void setTitle_size(float title_size) {
        this.title_size = title_size;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * The reader is named is_jump() instead of getIs_jump(), so callers use that name. Code that
     * pairs getX with setX finds only setIs_jump for this field.
     */
    public String is_jump() {
        return is_jump;
    }

    public void setIs_jump(String is_jump) {
        this.is_jump = is_jump;
    }
}
