/*
 * Carries fourteen values for one entry: nine Strings, four ints and one SubLabelsAnchor
 * reference. Each sits behind a plain getter and setter that stores or returns the value
 * unchanged.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AdviseAnchorInfo implements Serializable {

    private String flowcardId;
    private String headimage;
    /**
     * headimage120 and headimage are separate fields, and nothing here fills one from the other
     * when it is null.
     */
    private String headimage120;
    private String phonehallposter;
    private String rid;
    private int room_type;
    private int status;
    private String uid;
    /**
     * usercount is a String, so comparing two values as text orders "9" after "10"; numeric
     * sorting needs parsing first.
     */
    private String usercount;
    private String identityLabelName;
    /**
     * isfollow is an int that is 0 until set, and this class treats it as a plain number with no
     * boolean check.
     */
    private int isfollow;
    /**
     * Java serialization of this object succeeds only if the referenced SubLabelsAnchor is also
     * serializable, or if the field is null.
     */
    private SubLabelsAnchor mainTag;
    private String nickname;
    private int tagId;

    public String getFlowcardId() {
        return flowcardId;
    }

    public void setFlowcardId(String flowcardId) {
        this.flowcardId = flowcardId;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getHeadimage120() {
        return headimage120;
    }

    public void setHeadimage120(String headimage120) {
        this.headimage120 = headimage120;
    }

    public String getPhonehallposter() {
        return phonehallposter;
    }

    public void setPhonehallposter(String phonehallposter) {
        this.phonehallposter = phonehallposter;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsercount() {
        return usercount;
    }

    public void setUsercount(String usercount) {
        this.usercount = usercount;
    }

    public String getIdentityLabelName() {
        return identityLabelName;
    }

    public void setIdentityLabelName(String identityLabelName) {
        this.identityLabelName = identityLabelName;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    /**
     * Returns the stored SubLabelsAnchor itself, so changes made through it show up here. It is
     * null if it was never set.
     */
    public SubLabelsAnchor getMainTag() {
        return mainTag;
    }

    public void setMainTag(SubLabelsAnchor mainTag) {
        this.mainTag = mainTag;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
