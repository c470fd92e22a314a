/*
 * Holds one video entry, with Java serialization: image URL, title, reply and view counts, a hot
 * value and an int id.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AnchorVideo implements Serializable {

    private String imageurl;
    /**
     * replynum, viewnum and videoHot are Strings, so they keep whatever text was set and need a
     * parse before any arithmetic or sorting.
     */
    private String replynum;
    private String videoHot;
    private String video_title;
    private String viewnum;
    /**
     * id is an int that defaults to 0, unlike the String id in AnchorViedoComment.
     */
    private int id;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getReplynum() {
        return replynum;
    }

    public void setReplynum(String replynum) {
        this.replynum = replynum;
    }

    public String getVideoHot() {
        return videoHot;
    }

    public void setVideoHot(String videoHot) {
        this.videoHot = videoHot;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getViewnum() {
        return viewnum;
    }

    public void setViewnum(String viewnum) {
        this.viewnum = viewnum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
