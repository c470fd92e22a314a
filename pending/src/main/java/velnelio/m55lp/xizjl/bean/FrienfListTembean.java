package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FrienfListTembean implements Serializable {

    private int canInvite;
    private String headimage;
    private String nickname;
    private Rid rid;
    private boolean uid;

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

    public Rid getRid() {
        return rid;
    }

    public void setRid(Rid rid) {
        this.rid = rid;
    }

    public boolean getUid() {
        return uid;
    }

    public void setUid(boolean uid) {
        this.uid = uid;
    }
}
