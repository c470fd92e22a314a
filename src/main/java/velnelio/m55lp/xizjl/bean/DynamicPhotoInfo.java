/*
 * Describes one picture of a post with its name, large and thumbnail URLs and thumbnail size; it
 * can instead mark the item as a video that has its own id and URL.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/**
 * 动态列表图片信息
 */
public class DynamicPhotoInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String photoname;

    private String picturelargeurl;

    private String photothumburl;

    /**
     * thumbw and thumbh are ints that read 0 when unset, so any width-to-height ratio built from
     * them must guard against division by zero.
     */
    private int thumbw;

    private int thumbh;

    /**
     * 是否为视频
     */
    private Boolean isVideo = false;

    private String videoid;

    private String videoUrl;

    public String getPhotoname() {
        return photoname;
    }

    public String getPhotothumburl() {
        return photothumburl;
    }

    public String getPicturelargeurl() {
        return picturelargeurl;
    }

    public int getThumbh() {
        return thumbh;
    }

    public int getThumbw() {
        return thumbw;
    }

    /**
     * Returns a boxed Boolean that starts false but becomes null after setVideo(null); a direct
     * test such as if (p.getVideo()) then throws NullPointerException on unboxing.
     */
    public Boolean getVideo() {
        return isVideo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setPhotoname(String photoname) {
        this.photoname = photoname;
    }

    public void setPhotothumburl(String photothumburl) {
        this.photothumburl = photothumburl;
    }

    public void setPicturelargeurl(String picturelargeurl) {
        this.picturelargeurl = picturelargeurl;
    }

    public void setThumbh(int thumbh) {
        this.thumbh = thumbh;
    }

    public void setThumbw(int thumbw) {
        this.thumbw = thumbw;
    }

    public void setVideo(Boolean video) {
        isVideo = video;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

}
