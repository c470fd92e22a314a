/*
 * Holds one item's key, posted text, poster name and avatar URL, noble_badge and an int
 * wealthlevel, with no logic.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class DanmuItem implements Serializable {

    /**
     * The fields are public and also have getters and setters, so a direct write and a setter call
     * change the same value.
     */
    public String key;
    public String noble_badge;
    public String postContent;
    public String posterAvatarUrl;
    public String posterName;
    /**
     * wealthlevel is an int and reads 0 when it was never set.
     */
    public int wealthlevel;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNoble_badge() {
        return noble_badge;
    }

    public void setNoble_badge(String noble_badge) {
        this.noble_badge = noble_badge;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getPosterAvatarUrl() {
        return posterAvatarUrl;
    }

    public void setPosterAvatarUrl(String posterAvatarUrl) {
        this.posterAvatarUrl = posterAvatarUrl;
    }

    public String getPosterName() {
        return posterName;
    }

    public void setPosterName(String posterName) {
        this.posterName = posterName;
    }

    public int getWealthlevel() {
        return wealthlevel;
    }

    public void setWealthlevel(int wealthlevel) {
        this.wealthlevel = wealthlevel;
    }
}
