/*
 * The PK state the room server pushes (and the PK answers carry): type and state, the anchors
 * taking part, timings (prepare/remain/punish), scores of the two groups, sticker, match and
 * invite data, and the view flags of the chat-mode PK.
 */

package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class members; changing any
 * field makes earlier serialized instances unreadable.
 */
public class PKData implements Serializable {
    /**
     * type and pk_type are separate ints with their own accessors; nothing ties one to the other,
     * and both read 0 when absent.
     */
    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    private int pk_type;
    public int getPk_type() { return pk_type; }
    public void setPk_type(int pk_type) { this.pk_type = pk_type; }
    /**
     * state is a String, so comparisons against state values must use equals, not ==.
     */
    private String state;
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    private String pkid;
    public String getPkid() { return pkid; }
    public void setPkid(String pkid) { this.pkid = pkid; }
    /**
     * uid and centerUid are Strings while cancelUid is a long, so comparing them needs conversion;
     * PKAnchorInfo keeps its uid as a long.
     */
    private String uid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    /**
     * user starts as an empty ArrayList, so getUser() returns a non-null list until setUser(null)
     * is called; setUser stores the given list itself without copying, so the caller and this
     * object share one list.
     */
    private List<PKAnchorInfo> user = new java.util.ArrayList<>();
    public List<PKAnchorInfo> getUser() { return user; }
    public void setUser(List<PKAnchorInfo> user) { this.user = user; }
    private String centerUid;
    public String getCenterUid() { return centerUid; }
    public void setCenterUid(String centerUid) { this.centerUid = centerUid; }
    private long cancelUid;
    public long getCancelUid() { return cancelUid; }
    public void setCancelUid(long cancelUid) { this.cancelUid = cancelUid; }
    /** Set on the anchor's side when the data comes from the anchor's own room messages. */
    private boolean anchor;
    public boolean isAnchor() { return anchor; }
    public void setAnchor(boolean anchor) { this.anchor = anchor; }
    /**
     * is_pk and is_sticker are ints behind is_pk() and is_sticker(), while is_bhouse, is_match,
     * is_prepare and is_invite are Strings; each needs the matching comparison, numeric or equals.
     */
    private int is_pk;
    public int is_pk() { return is_pk; }
    public void set_pk(int is_pk) { this.is_pk = is_pk; }
    private int is_sticker;
    public int is_sticker() { return is_sticker; }
    public void set_sticker(int is_sticker) { this.is_sticker = is_sticker; }
    private String is_bhouse;
    public String is_bhouse() { return is_bhouse; }
    public void set_bhouse(String is_bhouse) { this.is_bhouse = is_bhouse; }
    private String is_match;
    public String is_match() { return is_match; }
    public void set_match(String is_match) { this.is_match = is_match; }
    private String is_prepare;
    public String is_prepare() { return is_prepare; }
    public void set_prepare(String is_prepare) { this.is_prepare = is_prepare; }
    private String is_invite;
    public String is_invite() { return is_invite; }
    public void set_invite(String is_invite) { this.is_invite = is_invite; }
    /**
     * isMic is an int read through isMic(); like puremode, it reads 0 when absent.
     */
    private int isMic;
    public int isMic() { return isMic; }
    public void setMic(int isMic) { this.isMic = isMic; }
    private int puremode;
    public int getPuremode() { return puremode; }
    public void setPuremode(int puremode) { this.puremode = puremode; }
    /**
     * totalprice and startime are Strings, while nowtime and time are longs; arithmetic between
     * them requires parsing the strings first.
     */
    private String totalprice;
    public String getTotalprice() { return totalprice; }
    public void setTotalprice(String totalprice) { this.totalprice = totalprice; }
    private String startime;
    public String getStartime() { return startime; }
    public void setStartime(String startime) { this.startime = startime; }
    private long nowtime;
    public long getNowtime() { return nowtime; }
    public void setNowtime(long nowtime) { this.nowtime = nowtime; }
    private long time;
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    /**
     * preparetime, remaintime, punishtime, centerLeftTime, incrtime and friend_invite_wait_time
     * are ints with no unit fixed in this class; a missing value reads as 0, which cannot be told
     * apart from an explicit zero.
     */
    private int preparetime;
    public int getPreparetime() { return preparetime; }
    public void setPreparetime(int preparetime) { this.preparetime = preparetime; }
    private int remaintime;
    public int getRemaintime() { return remaintime; }
    public void setRemaintime(int remaintime) { this.remaintime = remaintime; }
    private int punishtime;
    public int getPunishtime() { return punishtime; }
    public void setPunishtime(int punishtime) { this.punishtime = punishtime; }
    private int centerLeftTime;
    public int getCenterLeftTime() { return centerLeftTime; }
    public void setCenterLeftTime(int centerLeftTime) { this.centerLeftTime = centerLeftTime; }
    private int incrtime;
    public int getIncrtime() { return incrtime; }
    public void setIncrtime(int incrtime) { this.incrtime = incrtime; }
    private int friend_invite_wait_time;
    public int getFriend_invite_wait_time() { return friend_invite_wait_time; }
    public void setFriend_invite_wait_time(int friend_invite_wait_time) { this.friend_invite_wait_time = friend_invite_wait_time; }
    /**
     * Group scores are longs, so totals up to Long.MAX_VALUE fit; the field names must stay
     * exactly as written, since Java serialization matches fields by name.
     */
    private long group_a_socre;
    public long getGroup_a_socre() { return group_a_socre; }
    public void setGroup_a_socre(long group_a_socre) { this.group_a_socre = group_a_socre; }
    private long group_b_socre;
    public long getGroup_b_socre() { return group_b_socre; }
    public void setGroup_b_socre(long group_b_socre) { this.group_b_socre = group_b_socre; }
    /**
     * group_a_result and group_b_result are ints reading 0 when absent.
     */
    private int group_a_result;
    public int getGroup_a_result() { return group_a_result; }
    public void setGroup_a_result(int group_a_result) { this.group_a_result = group_a_result; }
    private int group_b_result;
    public int getGroup_b_result() { return group_b_result; }
    public void setGroup_b_result(int group_b_result) { this.group_b_result = group_b_result; }
    /**
     * These show-prefixed ints each read 0 when absent.
     */
    private int show_ko_status;
    public int getShow_ko_status() { return show_ko_status; }
    public void setShow_ko_status(int show_ko_status) { this.show_ko_status = show_ko_status; }
    private int show_pk_pieces;
    public int getShow_pk_pieces() { return show_pk_pieces; }
    public void setShow_pk_pieces(int show_pk_pieces) { this.show_pk_pieces = show_pk_pieces; }
    private int showStartMoive;
    public int getShowStartMoive() { return showStartMoive; }
    public void setShowStartMoive(int showStartMoive) { this.showStartMoive = showStartMoive; }
    private int showResultMoive;
    public int getShowResultMoive() { return showResultMoive; }
    public void setShowResultMoive(int showResultMoive) { this.showResultMoive = showResultMoive; }
    private int showPkScore;
    public int getShowPkScore() { return showPkScore; }
    public void setShowPkScore(int showPkScore) { this.showPkScore = showPkScore; }
    private int showUserRank;
    public int getShowUserRank() { return showUserRank; }
    public void setShowUserRank(int showUserRank) { this.showUserRank = showUserRank; }
    private int showPunishRank;
    public int getShowPunishRank() { return showPunishRank; }
    public void setShowPunishRank(int showPunishRank) { this.showPunishRank = showPunishRank; }
    /**
     * layoutId is an int reading 0 when absent.
     */
    private int layoutId;
    public int getLayoutId() { return layoutId; }
    public void setLayoutId(int layoutId) { this.layoutId = layoutId; }
    /**
     * card1, card2 and card3 are three independent Strings rather than a list, so each slot is
     * handled on its own and any of them may be null.
     */
    private String card1;
    public String getCard1() { return card1; }
    public void setCard1(String card1) { this.card1 = card1; }
    private String card2;
    public String getCard2() { return card2; }
    public void setCard2(String card2) { this.card2 = card2; }
    private String card3;
    public String getCard3() { return card3; }
    public void setCard3(String card3) { this.card3 = card3; }
    /**
     * dstUid, dstNickname, dstHeadimage and srcHeadimage are Strings, null until set; this class
     * has no srcUid or srcNickname field.
     */
    private String dstUid;
    public String getDstUid() { return dstUid; }
    public void setDstUid(String dstUid) { this.dstUid = dstUid; }
    private String dstNickname;
    public String getDstNickname() { return dstNickname; }
    public void setDstNickname(String dstNickname) { this.dstNickname = dstNickname; }
    private String dstHeadimage;
    public String getDstHeadimage() { return dstHeadimage; }
    public void setDstHeadimage(String dstHeadimage) { this.dstHeadimage = dstHeadimage; }
    private String srcHeadimage;
    public String getSrcHeadimage() { return srcHeadimage; }
    public void setSrcHeadimage(String srcHeadimage) { this.srcHeadimage = srcHeadimage; }
    /**
     * sticker_data is null until set.
     */
    private StickerData sticker_data;
    public StickerData getSticker_data() { return sticker_data; }
    public void setSticker_data(StickerData sticker_data) { this.sticker_data = sticker_data; }
    /**
     * match_data is itself a PKData, so it can carry a full nested state including its own user
     * list and its own match_data; walking the chain stops at the first null.
     */
    private PKData match_data;
    public PKData getMatch_data() { return match_data; }
    public void setMatch_data(PKData match_data) { this.match_data = match_data; }
    /**
     * invite_data, black_info and giftInfo are null until set.
     */
    private InviteData invite_data;
    public InviteData getInvite_data() { return invite_data; }
    public void setInvite_data(InviteData invite_data) { this.invite_data = invite_data; }
    private BlackInfo black_info;
    public BlackInfo getBlack_info() { return black_info; }
    public void setBlack_info(BlackInfo black_info) { this.black_info = black_info; }
    private GiftInfo giftInfo;
    public GiftInfo getGiftInfo() { return giftInfo; }
    public void setGiftInfo(GiftInfo giftInfo) { this.giftInfo = giftInfo; }

    /**
     * All three StickerData fields are Strings, so a status or endTime check compares text; absent
     * values are null.
     */
    public static class StickerData implements Serializable {
        private String stickerId;
        public String getStickerId() { return stickerId; }
        public void setStickerId(String stickerId) { this.stickerId = stickerId; }
        private String status;
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        private String endTime;
        public String getEndTime() { return endTime; }
        public void setEndTime(String endTime) { this.endTime = endTime; }
    }

    /**
     * InviteData holds only an int type, reading 0 when absent; it shares the name type with the
     * outer PKData field, but the two are independent.
     */
    public static class InviteData implements Serializable {
        private int type;
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
    }
}
