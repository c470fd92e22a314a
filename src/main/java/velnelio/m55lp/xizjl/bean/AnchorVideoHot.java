/*
 * One entry of the ranklist in AnchorVideoHotDatas: a user's uid, nickname and head image, a score
 * and a wealth level.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AnchorVideoHot implements Serializable {

    private String headimage;
    private String nickname;
    /**
     * score is a String, so ordering entries by it needs a numeric parse, whereas wealthlevel is
     * already an int.
     */
    private String score;
    private String uid;
    private int wealthlevel;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getWealthlevel() {
        return wealthlevel;
    }

    public void setWealthlevel(int wealthlevel) {
        this.wealthlevel = wealthlevel;
    }
}
