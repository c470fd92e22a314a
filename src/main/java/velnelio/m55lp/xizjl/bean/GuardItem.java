/*
 * Holds one entry with anchor_* fields, a uid and rid, expiry fields, and experience fields.
 * Numeric-looking values such as rid, uid, room_type, guard_status, limit_exp and userExp are
 * Strings, while the day_* values, the levels and the is_* flags are ints. Each accessor reads or
 * writes one field with no checks, so unset strings are null and unset ints are 0.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GuardItem implements Serializable {

    private String anchor_isplay;
    private int anchor_level_show;
    private String anchor_nickname;
    private int creditlevel;
    /**
     * day_exp and day_incrby_exp are ints while limit_exp is a String, so comparing day_exp with
     * limit_exp needs a parse first. is_over_exp is stored separately and is not derived from any
     * of them.
     */
    private int day_exp;
    private int day_incrby_exp;
    /**
     * endtime is an unparsed string; this class checks neither its format nor whether is_expire
     * matches it.
     */
    private String endtime;
    private String gid;
    /**
     * guard_status is text, unlike the int is_expire flag, so it is matched with equals rather
     * than ==, because == on Strings tests identity, not content.
     */
    private String guard_status;
    private String headframe;
    private String headimage;
    private int is_expire;
    private int is_over_exp;
    private String limit_exp;
    private String rid;
    /**
     * room_type is a String here while GiftWeekItem keeps roomType as an int, so values moving
     * between them need conversion.
     */
    private String room_type;
    private String uid;
    /**
     * userExp is text and userExpLevel is an int; neither is computed from the other here.
     */
    private String userExp;
    private int userExpLevel;

    public String getAnchor_isplay() {
        return anchor_isplay;
    }

    public void setAnchor_isplay(String anchor_isplay) {
        this.anchor_isplay = anchor_isplay;
    }

    public int getAnchor_level_show() {
        return anchor_level_show;
    }

    public void setAnchor_level_show(int anchor_level_show) {
        this.anchor_level_show = anchor_level_show;
    }

    public String getAnchor_nickname() {
        return anchor_nickname;
    }

    public void setAnchor_nickname(String anchor_nickname) {
        this.anchor_nickname = anchor_nickname;
    }

    public int getCreditlevel() {
        return creditlevel;
    }

    public void setCreditlevel(int creditlevel) {
        this.creditlevel = creditlevel;
    }

    public int getDay_exp() {
        return day_exp;
    }

    public void setDay_exp(int day_exp) {
        this.day_exp = day_exp;
    }

    public int getDay_incrby_exp() {
        return day_incrby_exp;
    }

    public void setDay_incrby_exp(int day_incrby_exp) {
        this.day_incrby_exp = day_incrby_exp;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGuard_status() {
        return guard_status;
    }

    public void setGuard_status(String guard_status) {
        this.guard_status = guard_status;
    }

    public String getHeadframe() {
        return headframe;
    }

    public void setHeadframe(String headframe) {
        this.headframe = headframe;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(int is_expire) {
        this.is_expire = is_expire;
    }

    public int getIs_over_exp() {
        return is_over_exp;
    }

    public void setIs_over_exp(int is_over_exp) {
        this.is_over_exp = is_over_exp;
    }

    public String getLimit_exp() {
        return limit_exp;
    }

    public void setLimit_exp(String limit_exp) {
        this.limit_exp = limit_exp;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserExp() {
        return userExp;
    }

    public void setUserExp(String userExp) {
        this.userExp = userExp;
    }

    public int getUserExpLevel() {
        return userExpLevel;
    }

    public void setUserExpLevel(int userExpLevel) {
        this.userExpLevel = userExpLevel;
    }
}
