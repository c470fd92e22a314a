/*
 * Carries one anchor's profile values as plain fields with getters and setters, and can be written
 * with Java serialization. The values are account and user ids, nickname, head image and frame,
 * level, badge, credit level and status. There are two separate boolean follow flags, followed and
 * isfollow. Each has its own setter, and nothing in the class links them, so writing one leaves
 * the other unchanged.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AnchorBean implements Serializable {

    private String accountid;
    /**
     * Whole-number level, 0 until a setter or deserialization gives it a value.
     */
    private int anchor_level_show;
    private String badgeTitle;
    /**
     * creditlevel is held as a String, not a number, so comparing levels needs a parse first.
     */
    private String creditlevel;
    private String headframe;
    private String headimage120;
    private String nickname;
    private String rid;
    private String status;
    private String uid;
    /**
     * value is free text that this class neither parses nor checks.
     */
    private String value;
    private boolean followed;

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public int getAnchor_level_show() {
        return anchor_level_show;
    }

    public void setAnchor_level_show(int anchor_level_show) {
        this.anchor_level_show = anchor_level_show;
    }

    public String getBadgeTitle() {
        return badgeTitle;
    }

    public void setBadgeTitle(String badgeTitle) {
        this.badgeTitle = badgeTitle;
    }

    public String getCreditlevel() {
        return creditlevel;
    }

    public void setCreditlevel(String creditlevel) {
        this.creditlevel = creditlevel;
    }

    public String getHeadframe() {
        return headframe;
    }

    public void setHeadframe(String headframe) {
        this.headframe = headframe;
    }

    public String getHeadimage120() {
        return headimage120;
    }

    public void setHeadimage120(String headimage120) {
        this.headimage120 = headimage120;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * isFollowed and getFollowed both read the same followed field, so either accessor name gives
     * the same result.
     */
    public boolean isFollowed() {
        return followed;
    }

    public boolean getFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /** Followed state as the ranking answer sends it ("isfollow"). */
    private boolean isfollow;

    public boolean isfollow() {
        return isfollow;
    }

    /**
     * Writes only isfollow, so followed keeps whatever setFollowed last stored.
     */
    public void setfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }
}
