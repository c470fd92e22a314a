/*
 * Holds one entry with two sets of image-and-nickname fields, one prefixed anchor and one user,
 * plus a gid, a userid, online and roomType as ints, and rid. Each accessor reads or writes one
 * field without checks, so unset strings return null and unset ints return 0.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftWeekItem implements Serializable {

    private String anchorHeadImage;
    private String anchornick;
    private String gid;
    private int online;
    private int roomType;
    private String userHeadImage;
    private String userid;
    private String usernick;
    /** The anchor's room; empty or "0" when there is none to enter. */
    private String rid;

    public String getAnchorHeadImage() {
        return anchorHeadImage;
    }

    public void setAnchorHeadImage(String anchorHeadImage) {
        this.anchorHeadImage = anchorHeadImage;
    }

    public String getAnchornick() {
        return anchornick;
    }

    public void setAnchornick(String anchornick) {
        this.anchornick = anchornick;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsernick() {
        return usernick;
    }

    public void setUsernick(String usernick) {
        this.usernick = usernick;
    }

    /**
     * Returns rid exactly as stored. Nothing here turns an empty or "0" value into null, so each
     * caller has to test for those itself, and also for null when the field was never set.
     */
    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
