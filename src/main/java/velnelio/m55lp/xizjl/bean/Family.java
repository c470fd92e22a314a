/*
 * Serializable record of a family's display fields with no logic: names, images, counts and a
 * level. Most fields are strings, including the counts anchornum and membernum, while level is an
 * int that is 0 until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class Family implements Serializable {

    /**
     * Held as a string, unlike the int anchornum in FamilyHallInfo, so callers must parse it and
     * handle null before doing arithmetic.
     */
    private String anchornum;
    private String avatar;
    private String fbackground;
    private String fbadge;
    private String fname;
    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    private int level;
    /**
     * Also text, like anchornum, so it needs the same parsing.
     */
    private String membernum;
    private String nickname;
    private String uid;
    private String identity;

    public String getAnchornum() {
        return anchornum;
    }

    public void setAnchornum(String anchornum) {
        this.anchornum = anchornum;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFbackground() {
        return fbackground;
    }

    public void setFbackground(String fbackground) {
        this.fbackground = fbackground;
    }

    public String getFbadge() {
        return fbadge;
    }

    public void setFbadge(String fbadge) {
        this.fbadge = fbadge;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMembernum() {
        return membernum;
    }

    public void setMembernum(String membernum) {
        this.membernum = membernum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
