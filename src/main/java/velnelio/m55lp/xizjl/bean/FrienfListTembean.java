/*
 * Describes one listed friend by uid, rid, nickname and head image url, plus an int canInvite. All
 * fields are plain state with getters and setters.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FrienfListTembean implements Serializable {

    /**
     * An int that is 0 when unset. Nothing here reads it as a boolean or bounds it.
     */
    private int canInvite;
    private String headimage;
    private String nickname;
    /**
     * rid is a String here, while FriendChatDetails keeps rid as an int, so passing it between the
     * two needs a conversion.
     */
    private String rid;
    private String uid;

    public int getCanInvite() {
        return canInvite;
    }

    public void setCanInvite(int canInvite) {
        this.canInvite = canInvite;
    }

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

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
