/*
 * One anchor taking part in a PK: who they are, their side/team, score, rank, state and the
 * per-seat view flags (follow, mic mute, cool-down) the PK layouts keep on it.
 */

package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class members; adding,
 * removing or retyping any field makes earlier serialized instances unreadable.
 */
public class PKAnchorInfo implements Serializable {
    /**
     * uid and rid are primitive longs reading 0 when absent, while PkUser below keeps its uid as a
     * String, so matching the two needs a conversion.
     */
    private long uid;
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    private long rid;
    public long getRid() { return rid; }
    public void setRid(long rid) { this.rid = rid; }
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    /**
     * roomType and roomtype are two separate int fields that differ only in case; each has its own
     * accessors and nothing copies one into the other, so a caller must read the same one that was
     * written.
     */
    private int roomType;
    public int getRoomType() { return roomType; }
    public void setRoomType(int roomType) { this.roomType = roomType; }
    private int roomtype;
    public int getRoomtype() { return roomtype; }
    public void setRoomtype(int roomtype) { this.roomtype = roomtype; }
    private int level;
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    /**
     * group is a String, so comparing sides means equals rather than ==.
     */
    private String group;
    public String getGroup() { return group; }
    public void setGroup(String group) { this.group = group; }
    /**
     * is_team is read through is_team() and written through set_team(), not a get/set pair; as an
     * int it reads 0 when absent.
     */
    private int is_team;
    public int is_team() { return is_team; }
    public void set_team(int is_team) { this.is_team = is_team; }
    private int color;
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    private int attribute;
    public int getAttribute() { return attribute; }
    public void setAttribute(int attribute) { this.attribute = attribute; }
    /**
     * totalprice is a String, unlike the long group scores in PKData, so ranking anchors by it
     * needs parsing first; a null or non-numeric value fails that parse.
     */
    private String totalprice;
    public String getTotalprice() { return totalprice; }
    public void setTotalprice(String totalprice) { this.totalprice = totalprice; }
    private int rankNum;
    public int getRankNum() { return rankNum; }
    public void setRankNum(int rankNum) { this.rankNum = rankNum; }
    private int result;
    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
    private int spring;
    public int getSpring() { return spring; }
    public void setSpring(int spring) { this.spring = spring; }
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    /**
     * pkId is a String; PKData names its counterpart pkid, so the two classes do not share field
     * names.
     */
    private String pkId;
    public String getPkId() { return pkId; }
    public void setPkId(String pkId) { this.pkId = pkId; }
    private int pkState;
    public int getPkState() { return pkState; }
    public void setPkState(int pkState) { this.pkState = pkState; }
    private int addition_time;
    public int getAddition_time() { return addition_time; }
    public void setAddition_time(int addition_time) { this.addition_time = addition_time; }
    private String addition_img;
    public String getAddition_img() { return addition_img; }
    public void setAddition_img(String addition_img) { this.addition_img = addition_img; }
    /**
     * collingTime is a long reading 0 when absent; no unit is fixed in this class.
     */
    private long collingTime;
    public long getCollingTime() { return collingTime; }
    public void setCollingTime(long collingTime) { this.collingTime = collingTime; }
    private int canDel;
    public int getCanDel() { return canDel; }
    public void setCanDel(int canDel) { this.canDel = canDel; }
    /**
     * dan_info and the other object fields below stay null until set.
     */
    private DanInfo dan_info;
    public DanInfo getDan_info() { return dan_info; }
    public void setDan_info(DanInfo dan_info) { this.dan_info = dan_info; }
    /**
     * guardInfo and guardList are typed only as Serializable, so a reader must cast to a concrete
     * type, and a wrong cast fails at run time with ClassCastException.
     */
    private Serializable guardInfo;
    public Serializable getGuardInfo() { return guardInfo; }
    public void setGuardInfo(Serializable guardInfo) { this.guardInfo = guardInfo; }
    private List<Serializable> guardList;
    public List<Serializable> getGuardList() { return guardList; }
    public void setGuardList(List<Serializable> guardList) { this.guardList = guardList; }
    /**
     * isFollow, quietState and isRegimentPk are ints, even where the accessor reads isFollow() or
     * isRegimentPk(); each reads 0 when absent.
     */
    private int isFollow;
    public int isFollow() { return isFollow; }
    public void setFollow(int isFollow) { this.isFollow = isFollow; }
    private int quietState;
    public int getQuietState() { return quietState; }
    public void setQuietState(int quietState) { this.quietState = quietState; }
    private int isRegimentPk;
    public int isRegimentPk() { return isRegimentPk; }
    public void setRegimentPk(int isRegimentPk) { this.isRegimentPk = isRegimentPk; }
    /** Animal PK: 1 when this side's animal is dead; its win streak, MVP, blood and gift volume. */
    private Integer die;
    /**
     * die is boxed, so it is null when absent; comparing getDie() with an int literal unboxes it
     * and throws NullPointerException on null.
     */
    public Integer getDie() { return die; }
    public void setDie(Integer die) { this.die = die; }
    private int succnum;
    public int getSuccnum() { return succnum; }
    public void setSuccnum(int succnum) { this.succnum = succnum; }
    private PkMvpUser mvp_user;
    public PkMvpUser getMvp_user() { return mvp_user; }
    public void setMvp_user(PkMvpUser mvp_user) { this.mvp_user = mvp_user; }
    /**
     * totalprice_blood and totalprice_consumer are boxed like die, with the same null-when-absent
     * rule, and unboxing a null throws NullPointerException.
     */
    private Integer totalprice_blood;
    public Integer getTotalprice_blood() { return totalprice_blood; }
    public void setTotalprice_blood(Integer totalprice_blood) { this.totalprice_blood = totalprice_blood; }
    private Long totalprice_consumer;
    public Long getTotalprice_consumer() { return totalprice_consumer; }
    public void setTotalprice_consumer(Long totalprice_consumer) { this.totalprice_consumer = totalprice_consumer; }
    /** The anchor's top supporters in a game PK (the 3v3 avatars). */
    private List<PkUser> user_list;
    public List<PkUser> getUser_list() { return user_list; }
    public void setUser_list(List<PkUser> user_list) { this.user_list = user_list; }

    /**
     * PkUser holds uid, nickname and headimage all as Strings, each null until set.
     */
    public static class PkUser implements Serializable {
        private String uid;
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        private String nickname;
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        private String headimage;
        public String getHeadimage() { return headimage; }
        public void setHeadimage(String headimage) { this.headimage = headimage; }
    }
}
