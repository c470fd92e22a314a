
/*
 * Holds one user's custom level, an image address and a display name tied to a uid, with no logic.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UserCustomLevel implements Serializable {
    private String levelUrl;
    public String getLevelUrl() { return levelUrl; }
    public void setLevelUrl(String levelUrl) { this.levelUrl = levelUrl; }
    /** The user this custom level name belongs to. */
    private long uid;
    /**
     * The uid is a long here, while UserListBean and UserListData keep uid as a String, so
     * matching them needs a conversion.
     */
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    private String levelName;
    public String getLevelName() { return levelName; }
    public void setLevelName(String levelName) { this.levelName = levelName; }
}
