/*
 * Serializable record of one family entry in FamilyHallData, with no logic. Counts are ints here,
 * so missing ones read as 0, while fid, the names, images, notice text, addtime, uid and value are
 * all strings that stay null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FamilyHallInfo implements Serializable {

    /**
     * An int here but a string in Family, so code copying between the two types must convert.
     */
    private int anchornum;
    private String fbackground;
    private String fbadge;
    private String fid;
    private String fname;
    private String fnotic;
    private int membernum;
    private String nickname;
    /**
     * Kept as raw text; nothing here parses or formats it.
     */
    private String addtime;
    private String uid;
    /**
     * Also text; callers that compute with it must parse it and handle null.
     */
    private String value;

    public int getAnchornum() {
        return anchornum;
    }

    public void setAnchornum(int anchornum) {
        this.anchornum = anchornum;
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

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFnotic() {
        return fnotic;
    }

    public void setFnotic(String fnotic) {
        this.fnotic = fnotic;
    }

    public int getMembernum() {
        return membernum;
    }

    public void setMembernum(int membernum) {
        this.membernum = membernum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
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
}
