
/*
 * Holds one PK snapshot: the list of PKAnchorInfo users, a state string, several int flags, price
 * totals, remaining and punish times, start and current time, and an MVP user, each behind a
 * getter and setter. Its Serializable marker lets Java serialization write the whole object, but
 * that only works if PKAnchorInfo and PkMvpUser are Serializable too.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PkUpDateData implements Serializable {
    /**
     * Null until set, so check it before iterating; the anchors' order is kept as given.
     */
    private List<PKAnchorInfo> user;
    public List<PKAnchorInfo> getUser() { return user; }
    public void setUser(List<PKAnchorInfo> user) { this.user = user; }
    private String state;
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    /**
     * The getter is named isMic() but returns the raw int, not a boolean, so callers compare the
     * number themselves; the setter is setMic.
     */
    private int isMic;
    public int isMic() { return isMic; }
    public void setMic(int isMic) { this.isMic = isMic; }
    /**
     * Like isMic, is_pk() returns the raw int and the setter is set_pk, so bean-style tools may
     * not pair them as one property.
     */
    private int is_pk;
    public int is_pk() { return is_pk; }
    public void set_pk(int is_pk) { this.is_pk = is_pk; }
    /**
     * Boxed, unlike the int fields: it stays null when unset, and unboxing it into an int then
     * throws NullPointerException.
     */
    private Integer totalprice_blood;
    public Integer getTotalprice_blood() { return totalprice_blood; }
    public void setTotalprice_blood(Integer totalprice_blood) { this.totalprice_blood = totalprice_blood; }
    /**
     * Also boxed, so it can be null; it is a Long, while totalprice below is kept as a String.
     */
    private Long totalprice_consumer;
    public Long getTotalprice_consumer() { return totalprice_consumer; }
    public void setTotalprice_consumer(Long totalprice_consumer) { this.totalprice_consumer = totalprice_consumer; }
    private int special;
    public int getSpecial() { return special; }
    public void setSpecial(int special) { this.special = special; }
    private String uid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    /**
     * A String, so numeric use needs parsing, and a null or non-numeric value makes Long.parseLong
     * throw.
     */
    private String totalprice;
    public String getTotalprice() { return totalprice; }
    public void setTotalprice(String totalprice) { this.totalprice = totalprice; }
    private int remaintime;
    public int getRemaintime() { return remaintime; }
    public void setRemaintime(int remaintime) { this.remaintime = remaintime; }
    private int punishtime;
    public int getPunishtime() { return punishtime; }
    public void setPunishtime(int punishtime) { this.punishtime = punishtime; }
    private String startime;
    public String getStartime() { return startime; }
    public void setStartime(String startime) { this.startime = startime; }
    /**
     * Held as a long, while startime is a String, so comparing the two needs a conversion first.
     */
    private long nowtime;
    public long getNowtime() { return nowtime; }
    public void setNowtime(long nowtime) { this.nowtime = nowtime; }
    private PkMvpUser mvp_user;
    public PkMvpUser getMvp_user() { return mvp_user; }
    public void setMvp_user(PkMvpUser mvp_user) { this.mvp_user = mvp_user; }
    private int attribute;
    public int getAttribute() { return attribute; }
    public void setAttribute(int attribute) { this.attribute = attribute; }
    /**
     * A plain int that reads 0 when never set.
     */
    private int die1;
    public int getDie1() { return die1; }
    public void setDie1(int die1) { this.die1 = die1; }
}
