/*
 * Holds three Strings for one user, uid, nickname and headimage, each with a getter and setter.
 * Any key missing from the answer stays null, so readers must allow for null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BeSayHiBean implements Serializable {

    private String headimage;
    private String nickname;
    private String uid;

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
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
}
