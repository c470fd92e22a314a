
/*
 * Holds a video card's text and media: title, content, image and url, plus videoUrl, imageUrl,
 * nickName, videoTitle, authorHeadUrl and an int videoid.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NativeVideo implements Serializable {
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    private String content;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    /**
     * image and imageUrl are separate fields, as are url and videoUrl and title and videoTitle;
     * setting one of a pair leaves the other unchanged.
     */
    private String image;
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    private String videoUrl;
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    private String imageUrl;
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    /**
     * nickName uses a capital N, unlike the nickname fields of the other beans here.
     */
    private String nickName;
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    private String videoTitle;
    public String getVideoTitle() { return videoTitle; }
    public void setVideoTitle(String videoTitle) { this.videoTitle = videoTitle; }
    private String authorHeadUrl;
    public String getAuthorHeadUrl() { return authorHeadUrl; }
    public void setAuthorHeadUrl(String authorHeadUrl) { this.authorHeadUrl = authorHeadUrl; }
    /**
     * The only primitive field, so an unset videoid reads 0 rather than null.
     */
    private int videoid;
    public int getVideoid() { return videoid; }
    public void setVideoid(int videoid) { this.videoid = videoid; }
}
