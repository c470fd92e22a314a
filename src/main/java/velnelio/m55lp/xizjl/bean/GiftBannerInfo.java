/*
 * Describes one banner: an image url, a title and desc, a jumpUrl with an int jump_web_type, the
 * ints showType and type, and a web size given as two strings. Each field is plain state with a
 * getter and setter, and nothing is derived or validated.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftBannerInfo implements Serializable {

    private String bannerUrl;
    private String desc;
    private String jumpUrl;
    /**
     * jump_web_type, showType and type are ints that default to 0 when unset. Nothing here
     * restricts them or maps them to behaviour.
     */
    private int jump_web_type;
    private int showType;
    private String title;
    private int type;
    /**
     * web_height and web_width are Strings, not numbers. Sizing code must parse them first, and a
     * value that is not numeric fails at that parse.
     */
    private String web_height;
    private String web_width;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getJump_web_type() {
        return jump_web_type;
    }

    public void setJump_web_type(int jump_web_type) {
        this.jump_web_type = jump_web_type;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWeb_height() {
        return web_height;
    }

    public void setWeb_height(String web_height) {
        this.web_height = web_height;
    }

    public String getWeb_width() {
        return web_width;
    }

    public void setWeb_width(String web_width) {
        this.web_width = web_width;
    }
}
