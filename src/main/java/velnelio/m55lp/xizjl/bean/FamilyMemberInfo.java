/*
 * Serializable record of one family member: headimage, mtype, nickname, uid, wealth and mTypeName,
 * all strings with no logic. FamilyDetailData uses it for leaderInfo, and FamilyMemberResult.Data
 * uses it for its member list.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FamilyMemberInfo implements Serializable {

    private String headimage;
    private String mtype;
    private String nickname;
    private String uid;
    private String wealth;
    /**
     * Its accessors are getmTypeName and setmTypeName, with a lower-case m after get and set.
     */
    private String mTypeName;

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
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

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    public String getmTypeName() {
        return mTypeName;
    }

    public void setmTypeName(String mTypeName) {
        this.mTypeName = mTypeName;
    }
}
