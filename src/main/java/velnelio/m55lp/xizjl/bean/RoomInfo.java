/*
 * A live room as the room-enter answer describes it: ids, anchor, counters, streaming and chat
 * server addresses, activity banners and the room's game/PK states. Serializable: it travels in
 * Intents and Bundles. isCompere is process-wide: whether this user holds the host seat now.
 */

package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape. Adding, removing or
 * retyping a member changes that value, and reading back a copy serialized from the other shape
 * fails with InvalidClassException. Every nested object held in a field is written along with the
 * room.
 */
public class RoomInfo implements Serializable {
    /**
     * The room id is an int, while uid and artistuid below are long.
     */
    private int rid;
    public int getRid() { return rid; }
    public void setRid(int rid) { this.rid = rid; }
    private long uid;
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    /**
     * Raw code; nothing here limits or checks its values.
     */
    private int roomType;
    public int getRoomType() { return roomType; }
    public void setRoomType(int roomType) { this.roomType = roomType; }
    private long artistuid;
    public long getArtistuid() { return artistuid; }
    public void setArtistuid(long artistuid) { this.artistuid = artistuid; }
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    private String headframe;
    public String getHeadframe() { return headframe; }
    public void setHeadframe(String headframe) { this.headframe = headframe; }
    /**
     * headframe and headframeFullUrl are stored separately, and nothing here derives one from the
     * other.
     */
    private String headframeFullUrl;
    public String getHeadframeFullUrl() { return headframeFullUrl; }
    public void setHeadframeFullUrl(String headframeFullUrl) { this.headframeFullUrl = headframeFullUrl; }
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private int usercount;
    public int getUsercount() { return usercount; }
    public void setUsercount(int usercount) { this.usercount = usercount; }
    /**
     * hotprice is numeric while newhotprice is text. They are set independently, so one can change
     * without the other.
     */
    private long hotprice;
    public long getHotprice() { return hotprice; }
    public void setHotprice(long hotprice) { this.hotprice = hotprice; }
    private String newhotprice;
    public String getNewhotprice() { return newhotprice; }
    public void setNewhotprice(String newhotprice) { this.newhotprice = newhotprice; }
    /**
     * A boolean read through getIsfollow(); it is false until set.
     */
    private boolean isfollow;
    public boolean getIsfollow() { return isfollow; }
    public void setIsfollow(boolean isfollow) { this.isfollow = isfollow; }
    private int fans_count;
    public int getFans_count() { return fans_count; }
    public void setFans_count(int fans_count) { this.fans_count = fans_count; }
    private int guard_count;
    public int getGuard_count() { return guard_count; }
    public void setGuard_count(int guard_count) { this.guard_count = guard_count; }
    private int guardId;
    public int getGuardId() { return guardId; }
    public void setGuardId(int guardId) { this.guardId = guardId; }
    private int guardLevel;
    public int getGuardLevel() { return guardLevel; }
    public void setGuardLevel(int guardLevel) { this.guardLevel = guardLevel; }
    private int loveLevel;
    public int getLoveLevel() { return loveLevel; }
    public void setLoveLevel(int loveLevel) { this.loveLevel = loveLevel; }
    /**
     * isPayGuard(), isTrueLove() and isTrueLoveRelationship() are boolean getters.
     * isOpenTrueLoves() and isBlack() below return int instead.
     */
    private boolean isPayGuard;
    public boolean isPayGuard() { return isPayGuard; }
    public void setPayGuard(boolean isPayGuard) { this.isPayGuard = isPayGuard; }
    /**
     * An int despite the is-prefix, so callers compare the number, which is 0 when never set.
     * JavaBeans introspection accepts is-getters only for boolean, so bean tools won't list this
     * accessor as a property getter.
     */
    private int isOpenTrueLoves;
    public int isOpenTrueLoves() { return isOpenTrueLoves; }
    public void setOpenTrueLoves(int isOpenTrueLoves) { this.isOpenTrueLoves = isOpenTrueLoves; }
    private boolean isTrueLove;
    public boolean isTrueLove() { return isTrueLove; }
    public void setTrueLove(boolean isTrueLove) { this.isTrueLove = isTrueLove; }
    private boolean isTrueLoveRelationship;
    public boolean isTrueLoveRelationship() { return isTrueLoveRelationship; }
    public void setTrueLoveRelationship(boolean isTrueLoveRelationship) { this.isTrueLoveRelationship = isTrueLoveRelationship; }
    private int trueLoveCount;
    public int getTrueLoveCount() { return trueLoveCount; }
    public void setTrueLoveCount(int trueLoveCount) { this.trueLoveCount = trueLoveCount; }
    private String truelove_numberone;
    public String getTruelove_numberone() { return truelove_numberone; }
    public void setTruelove_numberone(String truelove_numberone) { this.truelove_numberone = truelove_numberone; }
    /**
     * Also an int read through isBlack(), while RoomIconInfo keeps isBlack as a boolean; the two
     * accessors look alike but return different types.
     */
    private int isBlack;
    public int isBlack() { return isBlack; }
    public void setBlack(int isBlack) { this.isBlack = isBlack; }
    private boolean isbanspeek;
    public boolean getIsbanspeek() { return isbanspeek; }
    public void setIsbanspeek(boolean isbanspeek) { this.isbanspeek = isbanspeek; }
    private int signed;
    public int getSigned() { return signed; }
    public void setSigned(int signed) { this.signed = signed; }
    /**
     * opentime is kept as text; no parsing or time zone is applied here.
     */
    private String opentime;
    public String getOpentime() { return opentime; }
    public void setOpentime(String opentime) { this.opentime = opentime; }
    /** Stream and chat-server addresses. */
    private String liveup_domain;
    public String getLiveup_domain() { return liveup_domain; }
    public void setLiveup_domain(String liveup_domain) { this.liveup_domain = liveup_domain; }
    private String m_s;
    public String getM_s() { return m_s; }
    public void setM_s(String m_s) { this.m_s = m_s; }
    private String video_line;
    public String getVideo_line() { return video_line; }
    public void setVideo_line(String video_line) { this.video_line = video_line; }
    private String g_ip;
    public String getG_ip() { return g_ip; }
    public void setG_ip(String g_ip) { this.g_ip = g_ip; }
    /**
     * The chat port arrives as a String beside g_ip. Integer.parseInt on it throws
     * NumberFormatException when it is null or not digits.
     */
    private String g_port;
    public String getG_port() { return g_port; }
    public void setG_port(String g_port) { this.g_port = g_port; }
    /**
     * roomtoken and roomTokenDelayTime are separate fields. This class does not refresh, expire or
     * time the token; callers decide how the delay is used.
     */
    private String roomtoken;
    public String getRoomtoken() { return roomtoken; }
    public void setRoomtoken(String roomtoken) { this.roomtoken = roomtoken; }
    private long roomTokenDelayTime;
    public long getRoomTokenDelayTime() { return roomTokenDelayTime; }
    public void setRoomTokenDelayTime(long roomTokenDelayTime) { this.roomTokenDelayTime = roomTokenDelayTime; }
    /**
     * Like every non-static field, user_crypt and t_user_sign are part of the serialized form.
     */
    private String user_crypt;
    public String getUser_crypt() { return user_crypt; }
    public void setUser_crypt(String user_crypt) { this.user_crypt = user_crypt; }
    private String t_user_sign;
    public String getT_user_sign() { return t_user_sign; }
    public void setT_user_sign(String t_user_sign) { this.t_user_sign = t_user_sign; }
    private String chat_path;
    public String getChat_path() { return chat_path; }
    public void setChat_path(String chat_path) { this.chat_path = chat_path; }
    private long accept_cake_time;
    public long getAccept_cake_time() { return accept_cake_time; }
    public void setAccept_cake_time(long accept_cake_time) { this.accept_cake_time = accept_cake_time; }
    /**
     * activity and bannerIcon share the ActivityInformation type but are set separately, so either
     * can be null while the other holds items.
     */
    private List<ActivityInformation> activity;
    public List<ActivityInformation> getActivity() { return activity; }
    public void setActivity(List<ActivityInformation> activity) { this.activity = activity; }
    private List<ActivityInformation> bannerIcon;
    public List<ActivityInformation> getBannerIcon() { return bannerIcon; }
    public void setBannerIcon(List<ActivityInformation> bannerIcon) { this.bannerIcon = bannerIcon; }
    /**
     * Plain ints copied as given and 0 when unset; RoomIconInfo carries the same pair in its own
     * fields.
     */
    private int activityMaxWidth;
    public int getActivityMaxWidth() { return activityMaxWidth; }
    public void setActivityMaxWidth(int activityMaxWidth) { this.activityMaxWidth = activityMaxWidth; }
    private int activityMaxHeight;
    public int getActivityMaxHeight() { return activityMaxHeight; }
    public void setActivityMaxHeight(int activityMaxHeight) { this.activityMaxHeight = activityMaxHeight; }
    private String openDialogType;
    public String getOpenDialogType() { return openDialogType; }
    public void setOpenDialogType(String openDialogType) { this.openDialogType = openDialogType; }
    /**
     * This int flag also exists in RoomShortInfo. The two are not linked, so read each answer's
     * copy from its own object.
     */
    private int webview_show;
    public int getWebview_show() { return webview_show; }
    public void setWebview_show(int webview_show) { this.webview_show = webview_show; }
    private String voiceWingsBgUrl;
    public String getVoiceWingsBgUrl() { return voiceWingsBgUrl; }
    public void setVoiceWingsBgUrl(String voiceWingsBgUrl) { this.voiceWingsBgUrl = voiceWingsBgUrl; }
    private String vote_icon;
    public String getVote_icon() { return vote_icon; }
    public void setVote_icon(String vote_icon) { this.vote_icon = vote_icon; }
    private String vote_url;
    public String getVote_url() { return vote_url; }
    public void setVote_url(String vote_url) { this.vote_url = vote_url; }
    private ShareInfo share;
    public ShareInfo getShare() { return share; }
    public void setShare(ShareInfo share) { this.share = share; }
    /**
     * The red-packet state as a RedPacket. It is null until set, so check it before reading its
     * counters.
     */
    private RedPacket redbag;
    public RedPacket getRedbag() { return redbag; }
    public void setRedbag(RedPacket redbag) { this.redbag = redbag; }
    /**
     * doublepackbag is a separate int from redbag and is not derived from it.
     */
    private int doublepackbag;
    public int getDoublepackbag() { return doublepackbag; }
    public void setDoublepackbag(int doublepackbag) { this.doublepackbag = doublepackbag; }
    /**
     * Starts as an empty ArrayList, so a new RoomInfo returns an empty list rather than null.
     * Calling setLastRoomInfos(null), or deserializing a stream that held null, can still leave it
     * null.
     */
    private List<RoomLastInfo> lastRoomInfos = new java.util.ArrayList<>();
    public List<RoomLastInfo> getLastRoomInfos() { return lastRoomInfos; }
    public void setLastRoomInfos(List<RoomLastInfo> lastRoomInfos) { this.lastRoomInfos = lastRoomInfos; }
    /** PK and game states. */
    private int pkTag;
    /**
     * Each PK status is an independent int that defaults to 0; nothing here keeps them consistent
     * with one another.
     */
    public int getPkTag() { return pkTag; }
    public void setPkTag(int pkTag) { this.pkTag = pkTag; }
    private int rank_pk_status;
    public int getRank_pk_status() { return rank_pk_status; }
    public void setRank_pk_status(int rank_pk_status) { this.rank_pk_status = rank_pk_status; }
    /**
     * Spelled preliminaryPkStatus here and preliminary_pk_status in RoomShortInfo; the two classes
     * keep separate copies.
     */
    private int preliminaryPkStatus;
    public int getPreliminaryPkStatus() { return preliminaryPkStatus; }
    public void setPreliminaryPkStatus(int preliminaryPkStatus) { this.preliminaryPkStatus = preliminaryPkStatus; }
    private int spring_pk_status;
    public int getSpring_pk_status() { return spring_pk_status; }
    public void setSpring_pk_status(int spring_pk_status) { this.spring_pk_status = spring_pk_status; }
    /**
     * blackHouse is an int status, while bhouse holds the PKBlackHouse details. The two are set
     * separately.
     */
    private int blackHouse;
    public int getBlackHouse() { return blackHouse; }
    public void setBlackHouse(int blackHouse) { this.blackHouse = blackHouse; }
    private PKBlackHouse bhouse;
    public PKBlackHouse getBhouse() { return bhouse; }
    public void setBhouse(PKBlackHouse bhouse) { this.bhouse = bhouse; }
    /**
     * A SharkGameData stored under the name shakeGm, while thirdGm holds a GameData. Each is null
     * until set.
     */
    private SharkGameData shakeGm;
    public SharkGameData getShakeGm() { return shakeGm; }
    public void setShakeGm(SharkGameData shakeGm) { this.shakeGm = shakeGm; }
    private GameData thirdGm;
    public GameData getThirdGm() { return thirdGm; }
    public void setThirdGm(GameData thirdGm) { this.thirdGm = thirdGm; }
    private VoiceMicInfo voiceMicInfo;
    public VoiceMicInfo getVoiceMicInfo() { return voiceMicInfo; }
    public void setVoiceMicInfo(VoiceMicInfo voiceMicInfo) { this.voiceMicInfo = voiceMicInfo; }
    /**
     * anchor_level_show also appears in RoomShortInfo; the values are not shared between the two
     * objects.
     */
    private int anchor_level_show;
    public int getAnchor_level_show() { return anchor_level_show; }
    public void setAnchor_level_show(int anchor_level_show) { this.anchor_level_show = anchor_level_show; }
    private String yearAnchorBadge;
    public String getYearAnchorBadge() { return yearAnchorBadge; }
    public void setYearAnchorBadge(String yearAnchorBadge) { this.yearAnchorBadge = yearAnchorBadge; }
    /**
     * Stored as given; no range check is done here.
     */
    private int agoraSoundQuality;
    public int getAgoraSoundQuality() { return agoraSoundQuality; }
    public void setAgoraSoundQuality(int agoraSoundQuality) { this.agoraSoundQuality = agoraSoundQuality; }
    private ConnectDataBean connectData;
    public ConnectDataBean getConnectData() { return connectData; }
    public void setConnectData(ConnectDataBean connectData) { this.connectData = connectData; }
    /**
     * A VoiceData held under the name audoData; it is null until set.
     */
    private VoiceData audoData;
    public VoiceData getAudoData() { return audoData; }
    public void setAudoData(VoiceData audoData) { this.audoData = audoData; }
    private int tenYearStatus;
    public int getTenYearStatus() { return tenYearStatus; }
    public void setTenYearStatus(int tenYearStatus) { this.tenYearStatus = tenYearStatus; }
    /**
     * sendType, score and fromSoucre are plain Strings with no parsing. score stays text, so
     * comparing it as a number needs a parse first.
     */
    private String sendType;
    public String getSendType() { return sendType; }
    public void setSendType(String sendType) { this.sendType = sendType; }
    private String score;
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    private String fromSoucre;
    public String getFromSoucre() { return fromSoucre; }
    public void setFromSoucre(String fromSoucre) { this.fromSoucre = fromSoucre; }
    /** Who sits on the voice room's host mic. */

    /** Whether this user holds the voice room's host seat now (process-wide). */
    public static boolean isCompere = false;

    /**
     * Static nested and Serializable, so it is written along with the RoomInfo that holds it in
     * voiceMicInfo. Its micUid and micRid are ints.
     */
    public static class VoiceMicInfo implements Serializable {
        private int micUid;
        public int getMicUid() { return micUid; }
        public void setMicUid(int micUid) { this.micUid = micUid; }
        private int micRid;
        public int getMicRid() { return micRid; }
        public void setMicRid(int micRid) { this.micRid = micRid; }
        private String micNickname;
        public String getMicNickname() { return micNickname; }
        public void setMicNickname(String micNickname) { this.micNickname = micNickname; }
        /**
         * isFollow() returns int, while the outer class keeps isfollow as a boolean behind
         * getIsfollow(). The setter here is setIsFollow.
         */
        private int isFollow;
        public int isFollow() { return isFollow; }
        public void setIsFollow(int isFollow) { this.isFollow = isFollow; }
    }
}
