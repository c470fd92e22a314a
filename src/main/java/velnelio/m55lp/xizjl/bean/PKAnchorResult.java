/*
 * One anchor's outcome of a PK (and, as pkresult, the list of all anchors' outcomes): result,
 * score (totalprice), rank, win streak (succnum), black-house and spring flags, and the dan badge.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * pkresult has this same type, so one instance can carry a single anchor's outcome and also a list
 * of outcomes, and entries may nest again to any depth.
 */
public class PKAnchorResult implements Serializable {
    private long uid;
    private long rid;
    private String nickname;
    private String headimage;
    private int result;
    /**
     * totalprice is a String while rankNum, succnum and spring are ints reading 0 when absent.
     */
    private String totalprice;
    private int rankNum;
    private int succnum;
    private int spring;
    /**
     * is_bhouse is an int here but a String in PKData, so values taken from the two classes must
     * be converted before being compared.
     */
    private int is_bhouse;
    private DanInfo dan_info;
    private List<PKAnchorResult> pkresult;

    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public long getRid() { return rid; }
    public void setRid(long rid) { this.rid = rid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
    public String getTotalprice() { return totalprice; }
    public void setTotalprice(String totalprice) { this.totalprice = totalprice; }
    public int getRankNum() { return rankNum; }
    public void setRankNum(int rankNum) { this.rankNum = rankNum; }
    public int getSuccnum() { return succnum; }
    public void setSuccnum(int succnum) { this.succnum = succnum; }
    public int getSpring() { return spring; }
    public void setSpring(int spring) { this.spring = spring; }
    /**
     * Read through is_bhouse() and written through set_bhouse(), not a get/set pair.
     */
    public int is_bhouse() { return is_bhouse; }
    public void set_bhouse(int is_bhouse) { this.is_bhouse = is_bhouse; }
    public DanInfo getDan_info() { return dan_info; }
    public void setDan_info(DanInfo dan_info) { this.dan_info = dan_info; }
    public List<PKAnchorResult> getPkresult() { return pkresult; }
    public void setPkresult(List<PKAnchorResult> pkresult) { this.pkresult = pkresult; }
    /** Landlord PK result: the player's avatar, the happy beans won or lost, and VIP (1) or not. */
    private String user_headimage;
    public String getUser_headimage() { return user_headimage; }
    public void setUser_headimage(String user_headimage) { this.user_headimage = user_headimage; }
    /**
     * happy_beans is a String, so arithmetic on it needs parsing first, and a null value must be
     * handled before that.
     */
    private String happy_beans;
    public String getHappy_beans() { return happy_beans; }
    public void setHappy_beans(String happy_beans) { this.happy_beans = happy_beans; }
    /**
     * is_vip uses getIs_vip(), unlike the is_bhouse() form above; it reads 0 when absent.
     */
    private int is_vip;
    public int getIs_vip() { return is_vip; }
    public void setIs_vip(int is_vip) { this.is_vip = is_vip; }
}
