/*
 * Holds six String values with accessors. Only db is public, so code can write it directly without
 * going through setDb.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ActivityNotification implements Serializable {

    /**
     * Because the field is public, it can be read or assigned from anywhere, so setDb is not the
     * only path that changes it.
     */
    public String db;
    /**
     * clicked is a String, not a boolean, so any test of it compares text.
     */
    private String clicked;
    private String imageUrl;
    private String time;
    private String title;
    private String url;

    public String getDb() {
        return db;
    }

    public void setDb(String db) {
        this.db = db;
    }

    public String getClicked() {
        return clicked;
    }

    public void setClicked(String clicked) {
        this.clicked = clicked;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
