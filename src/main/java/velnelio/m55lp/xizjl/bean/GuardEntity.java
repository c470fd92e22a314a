/*
 * Holds one entry's display and level data: ids and images as strings, level, online and
 * wealthlevel as ints, and wealth as a long. Accessors neither validate nor derive, so level and
 * wealthlevel are not computed from exp or wealth here.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GuardEntity implements Serializable {

    /**
     * exp is a String while level is an int, so comparing them needs a parse, which throws
     * NumberFormatException for null or non-numeric text.
     */
    private String exp;
    private String fbadge;
    private String gid;
    private String headimage;
    private int level;
    private String nickname;
    private String noble_badge;
    private int online;
    private String uid;
    /**
     * wealth is the only long field; assigning it to an int drops the high bits, so a value of
     * 3,000,000,000 would come out negative.
     */
    private long wealth;
    private int wealthlevel;

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getFbadge() {
        return fbadge;
    }

    public void setFbadge(String fbadge) {
        this.fbadge = fbadge;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNoble_badge() {
        return noble_badge;
    }

    public void setNoble_badge(String noble_badge) {
        this.noble_badge = noble_badge;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getWealth() {
        return wealth;
    }

    public void setWealth(long wealth) {
        this.wealth = wealth;
    }

    public int getWealthlevel() {
        return wealthlevel;
    }

    public void setWealthlevel(int wealthlevel) {
        this.wealthlevel = wealthlevel;
    }
}
