/*
 * Holds a post's short video as eight String fields with plain accessors and no checks. As the
 * shortvideo of a Dynamic it goes through Java serialization with the post, and with no declared
 * serialVersionUID its derived id changes whenever these fields change.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/**
 * 动态短视频
 */
public class DynamicVideoInfo implements Serializable {

    private String videoid;
    private String videoUid;
    private String videoUrl;
    private String videoImage;
    private String musicurl;
    private String musicname;
    private String topicname;
    /**
     * Kept as text like every other field, so a caller that needs a number must parse it and
     * handle null, empty or non-numeric input.
     */
    private String duration;

    public String getDuration() {
        return duration;
    }

    public String getMusicname() {
        return musicname;
    }

    public String getMusicurl() {
        return musicurl;
    }

    public String getTopicname() {
        return topicname;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoUid() {
        return videoUid;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMusicname(String musicname) {
        this.musicname = musicname;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    public void setTopicname(String topicname) {
        this.topicname = topicname;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public void setVideoUid(String videoUid) {
        this.videoUid = videoUid;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }
}
