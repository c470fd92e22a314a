/*
 * Holds one room message or chat-log entry as a flat set of over two hundred optional fields, most
 * of them used by only some kinds of message. parseJson turns text into a JSONObject and hands it
 * to parseChatJson, which takes msgbody out of a msghead/msgbody packet (or uses the object
 * whole), renames its keys to the exact field names through flatten and FIELD_NAMES, lets Gson
 * build a scratch ChatMessage from the result, and copies that object's fields onto this one. The
 * nested classes at the end are filled by Gson from nested objects, and the raw body is kept in
 * the transient jsonObj.
 */
package velnelio.m55lp.xizjl.bean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import java.io.Serializable;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message of the room long connection (chat, gift, PK, system notices, ...), or one entry of the room chat log.
 */
public class ChatMessage implements Serializable {

    /**
     * Nested object, filled by Gson only in the first pass; the fallback pass drops every nested
     * object and array from the body and leaves it null. flatten renames only top-level keys, so
     * the keys inside must match CelebrationBean's field names exactly.
     */
    private CelebrationBean celebrationBean;
    /**
     * An int here, while CelebrationBean keeps a same-named boxed Integer; here an absent key
     * gives 0, not null.
     */
    private int celebration_party_notice;
    /**
     * A JSON array becomes a list in the first pass; like every list field, it is null when the
     * key is absent or after the fallback pass.
     */
    private List<String> chat_path;
    /**
     * A single text under this key instead of an array fails both Gson passes, because the
     * fallback keeps plain values, and parseChatJson then leaves the whole message unchanged.
     */
    private List<String> danmuBgUrl;
    private List<String> danmu_content;
    /**
     * Text, while uid is a long: Gson writes a JSON number into a String field as its digits, so a
     * dstuid of 1024 is stored as "1024".
     */
    private String dstuid;
    // -1: no emotion (dice, rock-paper-scissors); a plain chat line carries none
    private int emotionId = -1;
    private String emotionResult;
    /**
     * eventType and event_type are filled from different keys: lower-casing keeps the underscore,
     * so "eventtype" or "EventType" reach this field and only "event_type" reaches the other.
     */
    private int eventType;
    /**
     * Public, unlike its neighbours, yet parsed and copied in parseChatJson like any private
     * field, since Gson reads fields whatever their visibility.
     */
    public FirstRechangeNewGetBean firstRechangeNewGetBean;
    private String gameName;
    private String accountid;
    private String act_desc;
    private ActiveGuildGameResult activeGuildGameResult;
    private ActivitiesData activitiesData;
    private ActivityInformation activityInformation;
    /**
     * Text twin of the int activity_type: "activitytype" lands here and "activity_type" there, so
     * a non-numeric text under activity_type fails both Gson passes and leaves the message
     * unchanged.
     */
    private String activityType;
    private String activityUrl;
    private int activity_type;
    private AllRoomUpgradeBean allRoomUpgradeBean;
    private String anchorNickname;
    private String anchorRid;
    private AnchorWishInfoBean anchorWishBean;
    /**
     * A long, so a value past 2147483647 still parses; the same number under an int field fails
     * Gson's int read in both passes.
     */
    private long anchoruseCardDownTime;
    private int attCount;
    private VoiceData audoData;
    private String avatarUrl120;
    private int awardCount;
    private String awardGiftName;
    /**
     * A list of nested Badge objects: an array parses in the first pass, but a single object under
     * this key cannot become a List, so the first pass fails and the fallback drops it with every
     * other nested value.
     */
    private List<Badge> badge;
    private String banTimeDesc;
    private DownloadSource bgInfo;
    private PKBlackHouse bhouse;
    private int cancelType;
    private int carId;
    private String carName;
    private String card_text;
    private int card_type;
    private int chatGuideType;
    private ChatPkSocketMsgData chatPkSocketMsgData;
    private int childType;
    private String city;
    /**
     * 0 when absent, so a zero code and a missing code cannot be told apart.
     */
    private int code;
    private CommonNoticeChat commonNoticeChat;
    private String content;
    /**
     * Nested messages are built by Gson alone, not through parseChatJson: their keys are not
     * renamed, no msghead is read, their jsonObj stays null and nickname gets no srcnickname
     * fallback. Their emotionId still starts at -1, since Gson uses the same no-argument
     * constructor.
     */
    private List<ChatMessage> contentMessage;
    private ContributionTopUserList contributionTopUserList;
    private String credit;
    private int creditlevel;
    private String curGeneration;
    private CustomSystemMsgBubble customSystemMsgBubble;
    private String dan;
    private int danmuIsVideoBottom;
    private DanmuItem danmuItem;
    private int danmuType;
    private String doublepackbag;
    private String dstusername;
    private List<GiftInfo> eggRewardList;
    /**
     * Starts at 0, unlike emotionId's -1, so 0 here cannot tell an absent emoji from an emoji with
     * id 0.
     */
    private int emojiId;
    private Emojis emojis;
    private int emotionType;
    private String enterMsg;
    private String enterfrom;
    private int event_type;
    private GiftExhibitionBSocketBean exhibitionBSocketBean;
    private String fool;
    private String forward;
    private GameData gameData;
    private NewHeadLineBean gameHeadLineBean;
    private String game_id;
    private int gepktype;
    private int gid;
    /**
     * giftCount and giftNum read different keys and are never merged. Gson's int read also takes
     * numeric text, so "giftcount":"3" stores 3.
     */
    private int giftCount;
    private String giftName;
    private int giftNum;
    /**
     * An int: a price with a fraction, such as 9.5, fails Gson's int read in both passes and the
     * message keeps its old values.
     */
    private int giftPrice;
    private String giftUrl;
    private String gm_award_day;
    private String gm_name;
    private String goodTime;
    private String grade;
    private int guardCount;
    private int guardId;
    private int guardLevel;
    private int guideType;
    private String headimage;
    private int hideSmallAnimation;
    private int hit_count;
    private int hit_time;
    private String hotWordId;
    /**
     * A long here, while newhotprice holds text; each comes from its own key and neither is
     * derived from the other.
     */
    private long hotprice;
    private String icon;
    private String id;
    /**
     * Text here, while ChatDynamicData stores identity as an int; Gson fills this one from a
     * number or a text alike.
     */
    private String identity;
    private String img;
    private String incrtime;
    private int interactionType;
    private String iplocation;
    /**
     * An int flag: a JSON true or false under its key fails both Gson passes, so the value must be
     * a number or numeric text such as "1".
     */
    private int isFly;
    /**
     * "isold", "isOld" or "ISOLD" all reach this field; "is_old" does not, since lower-casing
     * keeps underscores and no field is named that way.
     */
    private int isOld;
    private int isSend;
    private int isSuperposeGift;
    private int isUpWealthLevel;
    private int isVipSeat;
    private int is_all_kick;
    /**
     * A boolean: the key must hold true or false, or a text that Gson hands to
     * Boolean.parseBoolean (so "1" reads as false); a bare number such as 1 fails both passes and
     * the message is left as it was.
     */
    private boolean is_force;
    private int is_gift_panel_priority;
    private int is_hide_chat;
    private int is_pk;
    private int is_stealth;
    private int isfollow;
    private int isnew;
    /**
     * Text despite the is-prefix: Gson writes a JSON boolean into a String field as "true" or
     * "false".
     */
    private String isplay;
    /**
     * A String: an array under "jsonArray" fails the first pass and is dropped in the fallback, so
     * only a text or number value ever reaches this field.
     */
    private String jsonArray;
    /**
     * Transient: Gson skips it by default and Java serialization leaves it out, so parseChatJson
     * assigns it by hand, and a copy made by serialization comes back with null here.
     */
    private transient JSONObject jsonObj;
    private String jsonStr;
    /**
     * jumpUrl and jump_url stay apart: "jumpurl" in any case maps to this one and "jump_url" to
     * the next.
     */
    private String jumpUrl;
    private String jump_url;
    private String levelBadge;
    private LiveActivityLocationData liveActivityLocationData;
    private int liveStatus;
    private LiveTaskBean liveTaskBean;
    private int loveFansPointsRank;
    private int loveLeaderState;
    private int loveLevel;
    private int loveRep;
    private int loveTagStyle;
    private LuckyBagInfo luckyBagInfo;
    private LuckyBagPrizeInfo luckyBagPrizeInfo;
    private int m3v3ResultType;
    private int managerLevel;
    private String message;
    private MessageOpenWebBean messageOpenWebBean;
    /**
     * Taken from the head's msgid whenever a msghead is present, and 0 if that head lacks one;
     * without a msghead it comes from the body's own msgid key.
     */
    private int msgId;
    private String msg_level;
    private NamingData namingData;
    private int needLogin;
    private int needTop;
    private NewHeadLineBean newHeadLineBean;
    private String newhotprice;
    /**
     * parseChatJson puts srcnickname here when the parsed nickname is null.
     */
    private String nickname;
    private NobilityChatBean nobilityChatBean;
    private String nobleHeadImage;
    private int nobleType;
    private String noble_badge;
    private String noblelevelName;
    private int on_off;
    private int openType;
    private String openurl;
    private PartyDressUpData partyDressUpData;
    private String party_topic;
    /**
     * Text, while partyType below is an int; "party_type" and "partytype" differ after
     * lower-casing, so each fills only its own field.
     */
    private String party_type;
    private String pecial_text;
    private int pkType;
    private PkUpDateData pkUpDateData;
    private SummerPkData pk_info;
    private String pkid;
    /**
     * "pkresult" in any case reaches it; "pk_result" does not.
     */
    private PKResult pkresult;
    private int playTime;
    private String posterbg;
    private String posterurl;
    private RankDataInfo rankDataInfo;
    private RankResultBean rankResultBean;
    private int rankType;
    private RankUpdateUserBean rankUpdateUserBean;
    private RedBagBean redBagBean;
    private int redbag_count;
    private String redbag_downtime;
    private String redbag_key;
    private int redbag_status;
    private int repeat;
    private int resType;
    private String resource;
    /**
     * Text: flatten copies the head's rid as its JSON value, and Gson writes a number into this
     * String as its digits, so 88 becomes "88".
     */
    private String rid;
    private int robotLevelHidden;
    private int roomType;
    private int roomcount;
    private int roomheader;
    private String runWayDes;
    private String saveRid;
    private int saveType;
    private String score;
    private List<String> sendSuccessUids;
    private int sendType;
    private String sevenPic;
    private SharkGameData sharkGameData;
    private String showPic;
    private int show_type;
    private int showdialog;
    private int sockType;
    private int source_type;
    private String specialId;
    private int specialeffect;
    private int srcLoveBadge;
    private String srcLoveTitle;
    private String srcheadimage;
    private String srcidentity;
    private int srclevel;
    private String srcnickname;
    /**
     * Boxed Double, so an absent key leaves null; unboxing it without a check throws a
     * NullPointerException.
     */
    private Double srcwealth;
    private String star;
    private int stealthCard;
    private int stealthState;
    private int subType;
    private SuperFlyScreen superFlyScreen;
    private SvgData svgData;
    private TenYearDanmuListBean tenYearDanmuListBean;
    private TenYearsCheckInBean tenYearsCheckInBean;
    private String time;
    private String timer_num;
    private String title;
    private String totalGeneration;
    private TotalRechargeMessageBean totalRechargeMessageBean;
    private int trueLoveCount;
    private String truelove_numberone;
    /**
     * Text, so a numeric type code arrives as digits (3 becomes "3"); compare it with equals
     * rather than ==.
     */
    private String type;
    /**
     * A long, filled from the body's uid, or from the head's when the body has none. A non-numeric
     * text such as "abc" fails both Gson passes.
     */
    private long uid;
    /**
     * Nested UpdateHorWord, declared at the end of this class; its words list is reached only
     * through this field.
     */
    private UpdateHorWord updateHorWord;
    private List<UserBase> updateUsers;
    private int upgrade;
    private String url;
    private UserAffectionBean userAffectionBean;
    private int userType;
    /**
     * A String: a JSON array of users under "user_list" fails the first pass and is dropped by the
     * fallback, so only a text value reaches it.
     */
    private String user_list;
    private String username;
    private ValentineBean valentineChat;
    private String video_domain;
    private String video_flow;
    private String video_line;
    private String video_linedown;
    private int vipId;
    private ConnectVoiceInfo voiceLianMaiInfo;
    private String voiceWingsBgUrl;
    private String vote_icon;
    private String vote_url;
    private WatchTask watchTask;
    /**
     * wealth is text, srcwealth a Double and wealthlevel an int: three keys, each parsed into its
     * own type with no link between them.
     */
    private String wealth;
    private String wealthGradeResult;
    private int wealthlevel;
    private WebPageTaskList webPageTaskList;
    private String welcome;
    private int win_beishu;
    private String win_price;
    private WordCombo wordCombo;
    private int yearBossType;
    /**
     * The m prefix is part of the name, so the key that reaches it lower-cases to "mpkdata"; a
     * plain "pkdata" key does not reach it.
     */
    private PKData mPkData;
    /**
     * Matched without regard to case, so "xtime", "XTime" and "xTime" all land here, apart from
     * the field time.
     */
    private String xTime;
    private GiftEffectsTextModel giftEffectsText;
    private String gift_exhibition_svg;
    private String headimage120;
    private int isShowHead;
    /**
     * max_time and min_time are stored independently; nothing here checks their order.
     */
    private int max_time;
    private int min_time;
    /**
     * A boolean like is_force: a bare number under its key fails both Gson passes.
     */
    private boolean openFlag;
    /**
     * Nested PartyKingData, declared below; its inner keys are not renamed, so they must be the
     * snake_case names of its fields.
     */
    private PartyKingData partyKingData;
    private PartyLiveData partyLiveData;
    private int partyType;
    private String rankTime;
    private String send_gift_background_url;
    private String dstidentity;
    private String intoRoomIdentity;
    private String svgRes;
    private String text_down;
    private String text_up;
    private String toast;
    private UpgradeEffectsData upgradeEffectsData;
    private String week_gift_tag;
    private String wish_gift_tag;

    public CelebrationBean getCelebrationBean() {
        return celebrationBean;
    }

    public void setCelebrationBean(CelebrationBean celebrationBean) {
        this.celebrationBean = celebrationBean;
    }

    public int getCelebration_party_notice() {
        return celebration_party_notice;
    }

    public void setCelebration_party_notice(int celebration_party_notice) {
        this.celebration_party_notice = celebration_party_notice;
    }

    public List<String> getChat_path() {
        return chat_path;
    }

    public void setChat_path(List<String> chat_path) {
        this.chat_path = chat_path;
    }

    public List<String> getDanmuBgUrl() {
        return danmuBgUrl;
    }

    public void setDanmuBgUrl(List<String> danmuBgUrl) {
        this.danmuBgUrl = danmuBgUrl;
    }

    public List<String> getDanmu_content() {
        return danmu_content;
    }

    public void setDanmu_content(List<String> danmu_content) {
        this.danmu_content = danmu_content;
    }

    public String getDstuid() {
        return dstuid;
    }

    public void setDstuid(String dstuid) {
        this.dstuid = dstuid;
    }

    /**
     * Check for -1 before using the value as an id; -1 means the message carried none.
     */
    public int getEmotionId() {
        return emotionId;
    }

    public void setEmotionId(int emotionId) {
        this.emotionId = emotionId;
    }

    public String getEmotionResult() {
        return emotionResult;
    }

    public void setEmotionResult(String emotionResult) {
        this.emotionResult = emotionResult;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public FirstRechangeNewGetBean getFirstRechangeNewGetBean() {
        return firstRechangeNewGetBean;
    }

    public void setFirstRechangeNewGetBean(FirstRechangeNewGetBean firstRechangeNewGetBean) {
        this.firstRechangeNewGetBean = firstRechangeNewGetBean;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getAct_desc() {
        return act_desc;
    }

    public void setAct_desc(String act_desc) {
        this.act_desc = act_desc;
    }

    public ActiveGuildGameResult getActiveGuildGameResult() {
        return activeGuildGameResult;
    }

    public void setActiveGuildGameResult(ActiveGuildGameResult activeGuildGameResult) {
        this.activeGuildGameResult = activeGuildGameResult;
    }

    public ActivitiesData getActivitiesData() {
        return activitiesData;
    }

    public void setActivitiesData(ActivitiesData activitiesData) {
        this.activitiesData = activitiesData;
    }

    public ActivityInformation getActivityInformation() {
        return activityInformation;
    }

    public void setActivityInformation(ActivityInformation activityInformation) {
        this.activityInformation = activityInformation;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    /**
     * Int counterpart of getActivityType; the two read different keys.
     */
    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public AllRoomUpgradeBean getAllRoomUpgradeBean() {
        return allRoomUpgradeBean;
    }

    public void setAllRoomUpgradeBean(AllRoomUpgradeBean allRoomUpgradeBean) {
        this.allRoomUpgradeBean = allRoomUpgradeBean;
    }

    public String getAnchorNickname() {
        return anchorNickname;
    }

    public void setAnchorNickname(String anchorNickname) {
        this.anchorNickname = anchorNickname;
    }

    public String getAnchorRid() {
        return anchorRid;
    }

    public void setAnchorRid(String anchorRid) {
        this.anchorRid = anchorRid;
    }

    public AnchorWishInfoBean getAnchorWishBean() {
        return anchorWishBean;
    }

    public void setAnchorWishBean(AnchorWishInfoBean anchorWishBean) {
        this.anchorWishBean = anchorWishBean;
    }

    public long getAnchoruseCardDownTime() {
        return anchoruseCardDownTime;
    }

    public void setAnchoruseCardDownTime(long anchoruseCardDownTime) {
        this.anchoruseCardDownTime = anchoruseCardDownTime;
    }

    public int getAttCount() {
        return attCount;
    }

    public void setAttCount(int attCount) {
        this.attCount = attCount;
    }

    public VoiceData getAudoData() {
        return audoData;
    }

    public void setAudoData(VoiceData audoData) {
        this.audoData = audoData;
    }

    public String getAvatarUrl120() {
        return avatarUrl120;
    }

    public void setAvatarUrl120(String avatarUrl120) {
        this.avatarUrl120 = avatarUrl120;
    }

    public int getAwardCount() {
        return awardCount;
    }

    public void setAwardCount(int awardCount) {
        this.awardCount = awardCount;
    }

    public String getAwardGiftName() {
        return awardGiftName;
    }

    public void setAwardGiftName(String awardGiftName) {
        this.awardGiftName = awardGiftName;
    }

    /**
     * Null when the key was absent or after the fallback pass, so check before iterating.
     */
    public List<Badge> getBadge() {
        return badge;
    }

    public void setBadge(List<Badge> badge) {
        this.badge = badge;
    }

    public String getBanTimeDesc() {
        return banTimeDesc;
    }

    public void setBanTimeDesc(String banTimeDesc) {
        this.banTimeDesc = banTimeDesc;
    }

    public DownloadSource getBgInfo() {
        return bgInfo;
    }

    public void setBgInfo(DownloadSource bgInfo) {
        this.bgInfo = bgInfo;
    }

    public PKBlackHouse getBhouse() {
        return bhouse;
    }

    public void setBhouse(PKBlackHouse bhouse) {
        this.bhouse = bhouse;
    }

    public int getCancelType() {
        return cancelType;
    }

    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCard_text() {
        return card_text;
    }

    public void setCard_text(String card_text) {
        this.card_text = card_text;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public int getChatGuideType() {
        return chatGuideType;
    }

    public void setChatGuideType(int chatGuideType) {
        this.chatGuideType = chatGuideType;
    }

    public ChatPkSocketMsgData getChatPkSocketMsgData() {
        return chatPkSocketMsgData;
    }

    public void setChatPkSocketMsgData(ChatPkSocketMsgData chatPkSocketMsgData) {
        this.chatPkSocketMsgData = chatPkSocketMsgData;
    }

    public int getChildType() {
        return childType;
    }

    public void setChildType(int childType) {
        this.childType = childType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CommonNoticeChat getCommonNoticeChat() {
        return commonNoticeChat;
    }

    public void setCommonNoticeChat(CommonNoticeChat commonNoticeChat) {
        this.commonNoticeChat = commonNoticeChat;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null when absent; each entry was built by Gson alone, so its getJsonObj returns null.
     */
    public List<ChatMessage> getContentMessage() {
        return contentMessage;
    }

    public void setContentMessage(List<ChatMessage> contentMessage) {
        this.contentMessage = contentMessage;
    }

    public ContributionTopUserList getContributionTopUserList() {
        return contributionTopUserList;
    }

    public void setContributionTopUserList(ContributionTopUserList contributionTopUserList) {
        this.contributionTopUserList = contributionTopUserList;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public int getCreditlevel() {
        return creditlevel;
    }

    public void setCreditlevel(int creditlevel) {
        this.creditlevel = creditlevel;
    }

    public String getCurGeneration() {
        return curGeneration;
    }

    public void setCurGeneration(String curGeneration) {
        this.curGeneration = curGeneration;
    }

    public CustomSystemMsgBubble getCustomSystemMsgBubble() {
        return customSystemMsgBubble;
    }

    public void setCustomSystemMsgBubble(CustomSystemMsgBubble customSystemMsgBubble) {
        this.customSystemMsgBubble = customSystemMsgBubble;
    }

    public String getDan() {
        return dan;
    }

    public void setDan(String dan) {
        this.dan = dan;
    }

    public int getDanmuIsVideoBottom() {
        return danmuIsVideoBottom;
    }

    public void setDanmuIsVideoBottom(int danmuIsVideoBottom) {
        this.danmuIsVideoBottom = danmuIsVideoBottom;
    }

    public DanmuItem getDanmuItem() {
        return danmuItem;
    }

    public void setDanmuItem(DanmuItem danmuItem) {
        this.danmuItem = danmuItem;
    }

    public int getDanmuType() {
        return danmuType;
    }

    public void setDanmuType(int danmuType) {
        this.danmuType = danmuType;
    }

    public String getDoublepackbag() {
        return doublepackbag;
    }

    public void setDoublepackbag(String doublepackbag) {
        this.doublepackbag = doublepackbag;
    }

    public String getDstusername() {
        return dstusername;
    }

    public void setDstusername(String dstusername) {
        this.dstusername = dstusername;
    }

    public List<GiftInfo> getEggRewardList() {
        return eggRewardList;
    }

    public void setEggRewardList(List<GiftInfo> eggRewardList) {
        this.eggRewardList = eggRewardList;
    }

    public int getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    public Emojis getEmojis() {
        return emojis;
    }

    public void setEmojis(Emojis emojis) {
        this.emojis = emojis;
    }

    public int getEmotionType() {
        return emotionType;
    }

    public void setEmotionType(int emotionType) {
        this.emotionType = emotionType;
    }

    public String getEnterMsg() {
        return enterMsg;
    }

    public void setEnterMsg(String enterMsg) {
        this.enterMsg = enterMsg;
    }

    public String getEnterfrom() {
        return enterfrom;
    }

    public void setEnterfrom(String enterfrom) {
        this.enterfrom = enterfrom;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public GiftExhibitionBSocketBean getExhibitionBSocketBean() {
        return exhibitionBSocketBean;
    }

    public void setExhibitionBSocketBean(GiftExhibitionBSocketBean exhibitionBSocketBean) {
        this.exhibitionBSocketBean = exhibitionBSocketBean;
    }

    public String getFool() {
        return fool;
    }

    public void setFool(String fool) {
        this.fool = fool;
    }

    public String getForward() {
        return forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public GameData getGameData() {
        return gameData;
    }

    public void setGameData(GameData gameData) {
        this.gameData = gameData;
    }

    public NewHeadLineBean getGameHeadLineBean() {
        return gameHeadLineBean;
    }

    public void setGameHeadLineBean(NewHeadLineBean gameHeadLineBean) {
        this.gameHeadLineBean = gameHeadLineBean;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public int getGepktype() {
        return gepktype;
    }

    public void setGepktype(int gepktype) {
        this.gepktype = gepktype;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGm_award_day() {
        return gm_award_day;
    }

    public void setGm_award_day(String gm_award_day) {
        this.gm_award_day = gm_award_day;
    }

    public String getGm_name() {
        return gm_name;
    }

    public void setGm_name(String gm_name) {
        this.gm_name = gm_name;
    }

    public String getGoodTime() {
        return goodTime;
    }

    public void setGoodTime(String goodTime) {
        this.goodTime = goodTime;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getGuardCount() {
        return guardCount;
    }

    public void setGuardCount(int guardCount) {
        this.guardCount = guardCount;
    }

    public int getGuardId() {
        return guardId;
    }

    public void setGuardId(int guardId) {
        this.guardId = guardId;
    }

    public int getGuardLevel() {
        return guardLevel;
    }

    public void setGuardLevel(int guardLevel) {
        this.guardLevel = guardLevel;
    }

    public int getGuideType() {
        return guideType;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getHideSmallAnimation() {
        return hideSmallAnimation;
    }

    public void setHideSmallAnimation(int hideSmallAnimation) {
        this.hideSmallAnimation = hideSmallAnimation;
    }

    public int getHit_count() {
        return hit_count;
    }

    public void setHit_count(int hit_count) {
        this.hit_count = hit_count;
    }

    public int getHit_time() {
        return hit_time;
    }

    public void setHit_time(int hit_time) {
        this.hit_time = hit_time;
    }

    public String getHotWordId() {
        return hotWordId;
    }

    public void setHotWordId(String hotWordId) {
        this.hotWordId = hotWordId;
    }

    public long getHotprice() {
        return hotprice;
    }

    public void setHotprice(long hotprice) {
        this.hotprice = hotprice;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Text id; a numeric id from the server is stored as its digits, so 5 reads as "5".
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIncrtime() {
        return incrtime;
    }

    public void setIncrtime(String incrtime) {
        this.incrtime = incrtime;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public String getIplocation() {
        return iplocation;
    }

    public void setIplocation(String iplocation) {
        this.iplocation = iplocation;
    }

    public int getIsFly() {
        return isFly;
    }

    public void setIsFly(int isFly) {
        this.isFly = isFly;
    }

    public int getIsOld() {
        return isOld;
    }

    public void setIsOld(int isOld) {
        this.isOld = isOld;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public int getIsSuperposeGift() {
        return isSuperposeGift;
    }

    public void setIsSuperposeGift(int isSuperposeGift) {
        this.isSuperposeGift = isSuperposeGift;
    }

    public int getIsUpWealthLevel() {
        return isUpWealthLevel;
    }

    public void setIsUpWealthLevel(int isUpWealthLevel) {
        this.isUpWealthLevel = isUpWealthLevel;
    }

    public int getIsVipSeat() {
        return isVipSeat;
    }

    public void setIsVipSeat(int isVipSeat) {
        this.isVipSeat = isVipSeat;
    }

    public int getIs_all_kick() {
        return is_all_kick;
    }

    public void setIs_all_kick(int is_all_kick) {
        this.is_all_kick = is_all_kick;
    }

    public boolean getIs_force() {
        return is_force;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    public int getIs_gift_panel_priority() {
        return is_gift_panel_priority;
    }

    public void setIs_gift_panel_priority(int is_gift_panel_priority) {
        this.is_gift_panel_priority = is_gift_panel_priority;
    }

    public int getIs_hide_chat() {
        return is_hide_chat;
    }

    public void setIs_hide_chat(int is_hide_chat) {
        this.is_hide_chat = is_hide_chat;
    }

    public int getIs_pk() {
        return is_pk;
    }

    public void setIs_pk(int is_pk) {
        this.is_pk = is_pk;
    }

    public int getIs_stealth() {
        return is_stealth;
    }

    public void setIs_stealth(int is_stealth) {
        this.is_stealth = is_stealth;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public String getIsplay() {
        return isplay;
    }

    public void setIsplay(String isplay) {
        this.isplay = isplay;
    }

    public String getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(String jsonArray) {
        this.jsonArray = jsonArray;
    }

    /**
     * Returns the JSONObject that was parsed, not the flattened copy: it keeps the server's key
     * spelling and any nested values the fallback dropped, and for a packet without msghead it is
     * the caller's own object. Null after Java deserialization, since the field is transient.
     */
    public JSONObject getJsonObj() {
        return jsonObj;
    }

    /**
     * Only stores the object; no other field is refilled from it, which takes parseChatJson.
     */
    public void setJsonObj(JSONObject jsonObj) {
        this.jsonObj = jsonObj;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getLevelBadge() {
        return levelBadge;
    }

    public void setLevelBadge(String levelBadge) {
        this.levelBadge = levelBadge;
    }

    public LiveActivityLocationData getLiveActivityLocationData() {
        return liveActivityLocationData;
    }

    public void setLiveActivityLocationData(LiveActivityLocationData liveActivityLocationData) {
        this.liveActivityLocationData = liveActivityLocationData;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public LiveTaskBean getLiveTaskBean() {
        return liveTaskBean;
    }

    public void setLiveTaskBean(LiveTaskBean liveTaskBean) {
        this.liveTaskBean = liveTaskBean;
    }

    public int getLoveFansPointsRank() {
        return loveFansPointsRank;
    }

    public void setLoveFansPointsRank(int loveFansPointsRank) {
        this.loveFansPointsRank = loveFansPointsRank;
    }

    public int getLoveLeaderState() {
        return loveLeaderState;
    }

    public void setLoveLeaderState(int loveLeaderState) {
        this.loveLeaderState = loveLeaderState;
    }

    public int getLoveLevel() {
        return loveLevel;
    }

    public void setLoveLevel(int loveLevel) {
        this.loveLevel = loveLevel;
    }

    public int getLoveRep() {
        return loveRep;
    }

    public void setLoveRep(int loveRep) {
        this.loveRep = loveRep;
    }

    public int getLoveTagStyle() {
        return loveTagStyle;
    }

    public void setLoveTagStyle(int loveTagStyle) {
        this.loveTagStyle = loveTagStyle;
    }

    public LuckyBagInfo getLuckyBagInfo() {
        return luckyBagInfo;
    }

    public void setLuckyBagInfo(LuckyBagInfo luckyBagInfo) {
        this.luckyBagInfo = luckyBagInfo;
    }

    public LuckyBagPrizeInfo getLuckyBagPrizeInfo() {
        return luckyBagPrizeInfo;
    }

    public void setLuckyBagPrizeInfo(LuckyBagPrizeInfo luckyBagPrizeInfo) {
        this.luckyBagPrizeInfo = luckyBagPrizeInfo;
    }

    public int getM3v3ResultType() {
        return m3v3ResultType;
    }

    public void setM3v3ResultType(int m3v3ResultType) {
        this.m3v3ResultType = m3v3ResultType;
    }

    public int getManagerLevel() {
        return managerLevel;
    }

    public void setManagerLevel(int managerLevel) {
        this.managerLevel = managerLevel;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MessageOpenWebBean getMessageOpenWebBean() {
        return messageOpenWebBean;
    }

    public void setMessageOpenWebBean(MessageOpenWebBean messageOpenWebBean) {
        this.messageOpenWebBean = messageOpenWebBean;
    }

    /**
     * 0 when a head lacked msgid, or when a packet without a head had no msgid key.
     */
    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getMsg_level() {
        return msg_level;
    }

    public void setMsg_level(String msg_level) {
        this.msg_level = msg_level;
    }

    public NamingData getNamingData() {
        return namingData;
    }

    public void setNamingData(NamingData namingData) {
        this.namingData = namingData;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }

    public int getNeedTop() {
        return needTop;
    }

    public void setNeedTop(int needTop) {
        this.needTop = needTop;
    }

    public NewHeadLineBean getNewHeadLineBean() {
        return newHeadLineBean;
    }

    public void setNewHeadLineBean(NewHeadLineBean newHeadLineBean) {
        this.newHeadLineBean = newHeadLineBean;
    }

    public String getNewhotprice() {
        return newhotprice;
    }

    public void setNewhotprice(String newhotprice) {
        this.newhotprice = newhotprice;
    }

    /**
     * For a message filled by parseChatJson, null only when both nickname and srcnickname were
     * absent.
     */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public NobilityChatBean getNobilityChatBean() {
        return nobilityChatBean;
    }

    public void setNobilityChatBean(NobilityChatBean nobilityChatBean) {
        this.nobilityChatBean = nobilityChatBean;
    }

    public String getNobleHeadImage() {
        return nobleHeadImage;
    }

    public void setNobleHeadImage(String nobleHeadImage) {
        this.nobleHeadImage = nobleHeadImage;
    }

    public int getNobleType() {
        return nobleType;
    }

    public void setNobleType(int nobleType) {
        this.nobleType = nobleType;
    }

    public String getNoble_badge() {
        return noble_badge;
    }

    public void setNoble_badge(String noble_badge) {
        this.noble_badge = noble_badge;
    }

    public String getNoblelevelName() {
        return noblelevelName;
    }

    public void setNoblelevelName(String noblelevelName) {
        this.noblelevelName = noblelevelName;
    }

    public int getOn_off() {
        return on_off;
    }

    public void setOn_off(int on_off) {
        this.on_off = on_off;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getOpenurl() {
        return openurl;
    }

    public void setOpenurl(String openurl) {
        this.openurl = openurl;
    }

    public PartyDressUpData getPartyDressUpData() {
        return partyDressUpData;
    }

    public void setPartyDressUpData(PartyDressUpData partyDressUpData) {
        this.partyDressUpData = partyDressUpData;
    }

    public String getParty_topic() {
        return party_topic;
    }

    public void setParty_topic(String party_topic) {
        this.party_topic = party_topic;
    }

    public String getParty_type() {
        return party_type;
    }

    public void setParty_type(String party_type) {
        this.party_type = party_type;
    }

    public String getPecial_text() {
        return pecial_text;
    }

    public void setPecial_text(String pecial_text) {
        this.pecial_text = pecial_text;
    }

    public int getPkType() {
        return pkType;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    public PkUpDateData getPkUpDateData() {
        return pkUpDateData;
    }

    public void setPkUpDateData(PkUpDateData pkUpDateData) {
        this.pkUpDateData = pkUpDateData;
    }

    public SummerPkData getPk_info() {
        return pk_info;
    }

    public void setPk_info(SummerPkData pk_info) {
        this.pk_info = pk_info;
    }

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public PKResult getPkresult() {
        return pkresult;
    }

    public void setPkresult(PKResult pkresult) {
        this.pkresult = pkresult;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getPosterbg() {
        return posterbg;
    }

    public void setPosterbg(String posterbg) {
        this.posterbg = posterbg;
    }

    public String getPosterurl() {
        return posterurl;
    }

    public void setPosterurl(String posterurl) {
        this.posterurl = posterurl;
    }

    public RankDataInfo getRankDataInfo() {
        return rankDataInfo;
    }

    public void setRankDataInfo(RankDataInfo rankDataInfo) {
        this.rankDataInfo = rankDataInfo;
    }

    public RankResultBean getRankResultBean() {
        return rankResultBean;
    }

    public void setRankResultBean(RankResultBean rankResultBean) {
        this.rankResultBean = rankResultBean;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public RankUpdateUserBean getRankUpdateUserBean() {
        return rankUpdateUserBean;
    }

    public void setRankUpdateUserBean(RankUpdateUserBean rankUpdateUserBean) {
        this.rankUpdateUserBean = rankUpdateUserBean;
    }

    public RedBagBean getRedBagBean() {
        return redBagBean;
    }

    public void setRedBagBean(RedBagBean redBagBean) {
        this.redBagBean = redBagBean;
    }

    public int getRedbag_count() {
        return redbag_count;
    }

    public void setRedbag_count(int redbag_count) {
        this.redbag_count = redbag_count;
    }

    public String getRedbag_downtime() {
        return redbag_downtime;
    }

    public void setRedbag_downtime(String redbag_downtime) {
        this.redbag_downtime = redbag_downtime;
    }

    public String getRedbag_key() {
        return redbag_key;
    }

    public void setRedbag_key(String redbag_key) {
        this.redbag_key = redbag_key;
    }

    public int getRedbag_status() {
        return redbag_status;
    }

    public void setRedbag_status(int redbag_status) {
        this.redbag_status = redbag_status;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getRobotLevelHidden() {
        return robotLevelHidden;
    }

    public void setRobotLevelHidden(int robotLevelHidden) {
        this.robotLevelHidden = robotLevelHidden;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getRoomcount() {
        return roomcount;
    }

    public void setRoomcount(int roomcount) {
        this.roomcount = roomcount;
    }

    public int getRoomheader() {
        return roomheader;
    }

    public void setRoomheader(int roomheader) {
        this.roomheader = roomheader;
    }

    public String getRunWayDes() {
        return runWayDes;
    }

    public void setRunWayDes(String runWayDes) {
        this.runWayDes = runWayDes;
    }

    public String getSaveRid() {
        return saveRid;
    }

    public void setSaveRid(String saveRid) {
        this.saveRid = saveRid;
    }

    public int getSaveType() {
        return saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<String> getSendSuccessUids() {
        return sendSuccessUids;
    }

    public void setSendSuccessUids(List<String> sendSuccessUids) {
        this.sendSuccessUids = sendSuccessUids;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getSevenPic() {
        return sevenPic;
    }

    public void setSevenPic(String sevenPic) {
        this.sevenPic = sevenPic;
    }

    public SharkGameData getSharkGameData() {
        return sharkGameData;
    }

    public void setSharkGameData(SharkGameData sharkGameData) {
        this.sharkGameData = sharkGameData;
    }

    public String getShowPic() {
        return showPic;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getShowdialog() {
        return showdialog;
    }

    public void setShowdialog(int showdialog) {
        this.showdialog = showdialog;
    }

    public int getSockType() {
        return sockType;
    }

    public void setSockType(int sockType) {
        this.sockType = sockType;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public int getSpecialeffect() {
        return specialeffect;
    }

    public void setSpecialeffect(int specialeffect) {
        this.specialeffect = specialeffect;
    }

    public int getSrcLoveBadge() {
        return srcLoveBadge;
    }

    public void setSrcLoveBadge(int srcLoveBadge) {
        this.srcLoveBadge = srcLoveBadge;
    }

    public String getSrcLoveTitle() {
        return srcLoveTitle;
    }

    public void setSrcLoveTitle(String srcLoveTitle) {
        this.srcLoveTitle = srcLoveTitle;
    }

    public String getSrcheadimage() {
        return srcheadimage;
    }

    public void setSrcheadimage(String srcheadimage) {
        this.srcheadimage = srcheadimage;
    }

    public String getSrcidentity() {
        return srcidentity;
    }

    public void setSrcidentity(String srcidentity) {
        this.srcidentity = srcidentity;
    }

    public int getSrclevel() {
        return srclevel;
    }

    public void setSrclevel(int srclevel) {
        this.srclevel = srclevel;
    }

    public String getSrcnickname() {
        return srcnickname;
    }

    public void setSrcnickname(String srcnickname) {
        this.srcnickname = srcnickname;
    }

    /**
     * May return null; unbox only after a check.
     */
    public Double getSrcwealth() {
        return srcwealth;
    }

    public void setSrcwealth(Double srcwealth) {
        this.srcwealth = srcwealth;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public int getStealthCard() {
        return stealthCard;
    }

    public void setStealthCard(int stealthCard) {
        this.stealthCard = stealthCard;
    }

    public int getStealthState() {
        return stealthState;
    }

    public void setStealthState(int stealthState) {
        this.stealthState = stealthState;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public SuperFlyScreen getSuperFlyScreen() {
        return superFlyScreen;
    }

    public void setSuperFlyScreen(SuperFlyScreen superFlyScreen) {
        this.superFlyScreen = superFlyScreen;
    }

    public SvgData getSvgData() {
        return svgData;
    }

    public void setSvgData(SvgData svgData) {
        this.svgData = svgData;
    }

    public TenYearDanmuListBean getTenYearDanmuListBean() {
        return tenYearDanmuListBean;
    }

    public void setTenYearDanmuListBean(TenYearDanmuListBean tenYearDanmuListBean) {
        this.tenYearDanmuListBean = tenYearDanmuListBean;
    }

    public TenYearsCheckInBean getTenYearsCheckInBean() {
        return tenYearsCheckInBean;
    }

    public void setTenYearsCheckInBean(TenYearsCheckInBean tenYearsCheckInBean) {
        this.tenYearsCheckInBean = tenYearsCheckInBean;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimer_num() {
        return timer_num;
    }

    public void setTimer_num(String timer_num) {
        this.timer_num = timer_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalGeneration() {
        return totalGeneration;
    }

    public void setTotalGeneration(String totalGeneration) {
        this.totalGeneration = totalGeneration;
    }

    public TotalRechargeMessageBean getTotalRechargeMessageBean() {
        return totalRechargeMessageBean;
    }

    public void setTotalRechargeMessageBean(TotalRechargeMessageBean totalRechargeMessageBean) {
        this.totalRechargeMessageBean = totalRechargeMessageBean;
    }

    public int getTrueLoveCount() {
        return trueLoveCount;
    }

    public void setTrueLoveCount(int trueLoveCount) {
        this.trueLoveCount = trueLoveCount;
    }

    public String getTruelove_numberone() {
        return truelove_numberone;
    }

    public void setTruelove_numberone(String truelove_numberone) {
        this.truelove_numberone = truelove_numberone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 0 when neither the body nor the head gave a uid.
     */
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public UpdateHorWord getUpdateHorWord() {
        return updateHorWord;
    }

    public void setUpdateHorWord(UpdateHorWord updateHorWord) {
        this.updateHorWord = updateHorWord;
    }

    public List<UserBase> getUpdateUsers() {
        return updateUsers;
    }

    public void setUpdateUsers(List<UserBase> updateUsers) {
        this.updateUsers = updateUsers;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public UserAffectionBean getUserAffectionBean() {
        return userAffectionBean;
    }

    public void setUserAffectionBean(UserAffectionBean userAffectionBean) {
        this.userAffectionBean = userAffectionBean;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUser_list() {
        return user_list;
    }

    public void setUser_list(String user_list) {
        this.user_list = user_list;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public ValentineBean getValentineChat() {
        return valentineChat;
    }

    public void setValentineChat(ValentineBean valentineChat) {
        this.valentineChat = valentineChat;
    }

    public String getVideo_domain() {
        return video_domain;
    }

    public void setVideo_domain(String video_domain) {
        this.video_domain = video_domain;
    }

    public String getVideo_flow() {
        return video_flow;
    }

    public void setVideo_flow(String video_flow) {
        this.video_flow = video_flow;
    }

    public String getVideo_line() {
        return video_line;
    }

    public void setVideo_line(String video_line) {
        this.video_line = video_line;
    }

    public String getVideo_linedown() {
        return video_linedown;
    }

    public void setVideo_linedown(String video_linedown) {
        this.video_linedown = video_linedown;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public ConnectVoiceInfo getVoiceLianMaiInfo() {
        return voiceLianMaiInfo;
    }

    public void setVoiceLianMaiInfo(ConnectVoiceInfo voiceLianMaiInfo) {
        this.voiceLianMaiInfo = voiceLianMaiInfo;
    }

    public String getVoiceWingsBgUrl() {
        return voiceWingsBgUrl;
    }

    public void setVoiceWingsBgUrl(String voiceWingsBgUrl) {
        this.voiceWingsBgUrl = voiceWingsBgUrl;
    }

    public String getVote_icon() {
        return vote_icon;
    }

    public void setVote_icon(String vote_icon) {
        this.vote_icon = vote_icon;
    }

    public String getVote_url() {
        return vote_url;
    }

    public void setVote_url(String vote_url) {
        this.vote_url = vote_url;
    }

    public WatchTask getWatchTask() {
        return watchTask;
    }

    public void setWatchTask(WatchTask watchTask) {
        this.watchTask = watchTask;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    public String getWealthGradeResult() {
        return wealthGradeResult;
    }

    public void setWealthGradeResult(String wealthGradeResult) {
        this.wealthGradeResult = wealthGradeResult;
    }

    public int getWealthlevel() {
        return wealthlevel;
    }

    public void setWealthlevel(int wealthlevel) {
        this.wealthlevel = wealthlevel;
    }

    public WebPageTaskList getWebPageTaskList() {
        return webPageTaskList;
    }

    public void setWebPageTaskList(WebPageTaskList webPageTaskList) {
        this.webPageTaskList = webPageTaskList;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public int getWin_beishu() {
        return win_beishu;
    }

    public void setWin_beishu(int win_beishu) {
        this.win_beishu = win_beishu;
    }

    public String getWin_price() {
        return win_price;
    }

    public void setWin_price(String win_price) {
        this.win_price = win_price;
    }

    public WordCombo getWordCombo() {
        return wordCombo;
    }

    public void setWordCombo(WordCombo wordCombo) {
        this.wordCombo = wordCombo;
    }

    public int getYearBossType() {
        return yearBossType;
    }

    public void setYearBossType(int yearBossType) {
        this.yearBossType = yearBossType;
    }

    /**
     * Lower-case m after get, matching the field name; Gson reads fields, not accessors, so the
     * name has no effect on parsing.
     */
    public PKData getmPkData() {
        return mPkData;
    }

    public void setmPkData(PKData mPkData) {
        this.mPkData = mPkData;
    }

    public String getxTime() {
        return xTime;
    }

    public void setxTime(String xTime) {
        this.xTime = xTime;
    }

    public GiftEffectsTextModel getGiftEffectsText() {
        return giftEffectsText;
    }

    public void setGiftEffectsText(GiftEffectsTextModel giftEffectsText) {
        this.giftEffectsText = giftEffectsText;
    }

    public String getGift_exhibition_svg() {
        return gift_exhibition_svg;
    }

    public void setGift_exhibition_svg(String gift_exhibition_svg) {
        this.gift_exhibition_svg = gift_exhibition_svg;
    }

    public String getHeadimage120() {
        return headimage120;
    }

    public void setHeadimage120(String headimage120) {
        this.headimage120 = headimage120;
    }

    public int getIsShowHead() {
        return isShowHead;
    }

    public void setIsShowHead(int isShowHead) {
        this.isShowHead = isShowHead;
    }

    public int getMax_time() {
        return max_time;
    }

    public void setMax_time(int max_time) {
        this.max_time = max_time;
    }

    public int getMin_time() {
        return min_time;
    }

    public void setMin_time(int min_time) {
        this.min_time = min_time;
    }

    /**
     * get-prefix on a boolean; parsing goes by the field, so the accessor's name does not matter
     * to Gson.
     */
    public boolean getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public PartyKingData getPartyKingData() {
        return partyKingData;
    }

    public void setPartyKingData(PartyKingData partyKingData) {
        this.partyKingData = partyKingData;
    }

    public PartyLiveData getPartyLiveData() {
        return partyLiveData;
    }

    public void setPartyLiveData(PartyLiveData partyLiveData) {
        this.partyLiveData = partyLiveData;
    }

    public int getPartyType() {
        return partyType;
    }

    public void setPartyType(int partyType) {
        this.partyType = partyType;
    }

    public String getRankTime() {
        return rankTime;
    }

    public void setRankTime(String rankTime) {
        this.rankTime = rankTime;
    }

    public String getSend_gift_background_url() {
        return send_gift_background_url;
    }

    public void setSend_gift_background_url(String send_gift_background_url) {
        this.send_gift_background_url = send_gift_background_url;
    }

    public String getDstidentity() {
        return dstidentity;
    }

    public void setDstidentity(String dstidentity) {
        this.dstidentity = dstidentity;
    }

    public String getIntoRoomIdentity() {
        return intoRoomIdentity;
    }

    public void setIntoRoomIdentity(String intoRoomIdentity) {
        this.intoRoomIdentity = intoRoomIdentity;
    }

    public String getSvgRes() {
        return svgRes;
    }

    public void setSvgRes(String svgRes) {
        this.svgRes = svgRes;
    }

    public String getText_down() {
        return text_down;
    }

    public void setText_down(String text_down) {
        this.text_down = text_down;
    }

    public String getText_up() {
        return text_up;
    }

    public void setText_up(String text_up) {
        this.text_up = text_up;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public UpgradeEffectsData getUpgradeEffectsData() {
        return upgradeEffectsData;
    }

    public void setUpgradeEffectsData(UpgradeEffectsData upgradeEffectsData) {
        this.upgradeEffectsData = upgradeEffectsData;
    }

    public String getWeek_gift_tag() {
        return week_gift_tag;
    }

    public void setWeek_gift_tag(String week_gift_tag) {
        this.week_gift_tag = week_gift_tag;
    }

    public String getWish_gift_tag() {
        return wish_gift_tag;
    }

    public void setWish_gift_tag(String wish_gift_tag) {
        this.wish_gift_tag = wish_gift_tag;
    }

    /** Reads a message as the room server sends it (a JSON object text); a text that is not JSON leaves the fields as they were. */
    public void parseJson(String json) {
        // A JSONException from malformed text is caught and printed, so nothing reaches the caller
        // and every field keeps its earlier value; "hello" or a cut-off {"content": leaves the
        // message untouched.
        try {
            // Text that is a JSON object takes the same path as a pushed object, msghead/msgbody
            // unwrapping included.
            parseChatJson(new JSONObject(json));
        } catch (JSONException e) {
            // Only malformed JSON lands here; Gson parse errors are handled inside parseChatJson.
            e.printStackTrace();
        }
    }

    /** The bean's field names by their lower-case form: the room server writes keys such as "giftname", "giftcount", "restype". */
    private static final java.util.Map<String, String> FIELD_NAMES = new java.util.HashMap<>();

    static {
        // Runs once when the class loads, over the fields declared in ChatMessage itself, not
        // those of its nested classes; getDeclaredFields lists static fields too, so FIELD_NAMES
        // adds its own entry.
        for (java.lang.reflect.Field field : ChatMessage.class.getDeclaredFields()) {
            // The root locale keeps lower-casing independent of the device language (a Turkish
            // locale would turn "I" into a dotless i). With putIfAbsent, two names that lower-case
            // alike keep whichever getDeclaredFields lists first, and that order is not specified.
            FIELD_NAMES.putIfAbsent(field.getName().toLowerCase(java.util.Locale.ROOT), field.getName());
        }
    }

    /**
     * Builds a new object with keys renamed to the exact field names, so Gson can match them:
     * {"giftname":"Rose","GIFTCOUNT":3} becomes {"giftName":"Rose","giftCount":3}. With plainOnly,
     * nested objects and arrays are left out. A head adds msgId and fills uid and rid only where
     * the body has none. The body itself is not changed.
     */
    private static JSONObject flatten(JSONObject head, JSONObject body, boolean plainOnly) {
        JSONObject flat = new JSONObject();
        try {
            // If two body keys differ only by case, say "giftname" and "GIFTNAME", and neither is
            // the exact field name, both map to "giftName" and whichever the iterator yields last
            // wins.
            for (java.util.Iterator<String> it = body.keys(); it.hasNext(); ) {
                String key = it.next();
                // opt returns JSONObject.NULL for a JSON null; it is copied, and Gson reads it as
                // null, which sets object fields to null and leaves primitives at their defaults.
                Object value = body.opt(key);
                // Only objects and arrays are skipped; texts, numbers, booleans and nulls still
                // pass through in the fallback pass.
                if (plainOnly && (value instanceof JSONObject || value instanceof org.json.JSONArray)) continue;
                // A key with no matching field keeps its spelling, and Gson ignores it because the
                // bean has no such field.
                String field = FIELD_NAMES.get(key.toLowerCase(java.util.Locale.ROOT));
                // When the body also holds the exact field name, that key wins:
                // {"giftName":"A","giftname":"B"} writes "giftName":"A" and copies "giftname"
                // unchanged, which Gson ignores, so the result is "A" whatever the key order.
                flat.put(field == null || body.has(field) ? key : field, value);
            }
            // Without a head (a bare object or a chat-log entry), renaming is all that happens.
            if (head == null) return flat;
            // Written after the body keys whenever there is a head, so it replaces any body msgid;
            // optInt gives 0 when the head lacks msgid or it cannot be read as a number. Head
            // {"msgid":101} with body {"msgid":7} gives msgId 101.
            flat.put("msgId", head.optInt("msgid"));
            // The body wins: the head's uid is used only when no body key mapped to "uid", and a
            // body uid of null still blocks it, leaving 0. If the head has no uid either, opt
            // returns null and put with a null value stores nothing.
            if (!flat.has("uid")) flat.put("uid", head.opt("uid"));
            // Same rule for rid: head {"rid":88} with a body lacking rid ends as rid "88" once
            // Gson writes the number into the String field.
            if (!flat.has("rid")) flat.put("rid", head.opt("rid"));
        } catch (JSONException ignored) {
            // keys come from a JSONObject, so they are valid
        }
        // Also reached after a JSONException, returning the keys copied before it.
        return flat;
    }

    /** Fills this message from one JSON object of the room server (a pushed message or a chat-log entry). */
    public void parseChatJson(JSONObject json) {
        // A null object leaves every field as it was; parseJson never passes null, as it hands
        // over a freshly built object.
        if (json == null) {
            return;
        }
        // A room server packet carries the message id in "msghead" and its fields in "msgbody".
        JSONObject head = json.optJSONObject("msghead");
        // With a head, only msgbody holds fields, and other top-level keys beside msghead are not
        // read; without one, the whole object is the body.
        JSONObject body = head == null ? json : json.optJSONObject("msgbody");
        // A head with no msgbody object (absent, or of another type) gives an empty body, so only
        // msgId, uid and rid come from the packet and the other copied fields fall back to
        // defaults.
        if (body == null) {
            body = new JSONObject();
        }
        ChatMessage m;
        // A scratch ChatMessage is parsed and its fields then copied, because Gson's fromJson
        // makes a new object rather than filling this one. Each call makes a Gson with default
        // settings, which skips transient and static fields.
        try {
            m = new Gson().fromJson(flatten(head, body, false).toString(), ChatMessage.class);
        } catch (JsonParseException e) {
            // In this pass every list and nested-bean field comes back null, even those of the
            // right shape, since all nested values are dropped together.
            try {
                // a nested field of another shape than the bean's: the message keeps its plain fields
                m = new Gson().fromJson(flatten(head, body, true).toString(), ChatMessage.class);
            } catch (JsonParseException e2) {
                // Reached when a plain value has the wrong form, for example "uid":"abc" for the
                // long uid or "gid":"x" for an int; dropping nested values does not help then.
                m = null;
            }
            if (m == null) {
                // Prints the first error, not the second, and returns before any field is touched,
                // so the message keeps all its previous values.
                e.printStackTrace();
                return;
            }
        }
        if (m == null) {
            return;
        }
        // Set on the scratch object before the copy so that the jsonObj line below carries it
        // over; the stored object is body as it stood before flattening (for a packet without a
        // head, the caller's own object), not the renamed copy.
        m.jsonObj = body;
        // From here each line copies one field of m onto this object. Because each is a plain
        // assignment, a key absent from the JSON sets that field back to its default (null, 0,
        // false, or -1 for emotionId), so a reused ChatMessage carries no copied value over from
        // the last packet.
        this.celebrationBean = m.celebrationBean;
        this.celebration_party_notice = m.celebration_party_notice;
        this.chat_path = m.chat_path;
        this.danmuBgUrl = m.danmuBgUrl;
        this.danmu_content = m.danmu_content;
        this.dstuid = m.dstuid;
        // -1 comes from m's initializer when the key was absent.
        this.emotionId = m.emotionId;
        this.emotionResult = m.emotionResult;
        this.eventType = m.eventType;
        this.firstRechangeNewGetBean = m.firstRechangeNewGetBean;
        this.gameName = m.gameName;
        this.accountid = m.accountid;
        this.act_desc = m.act_desc;
        this.activeGuildGameResult = m.activeGuildGameResult;
        this.activitiesData = m.activitiesData;
        this.activityInformation = m.activityInformation;
        this.activityType = m.activityType;
        this.activityUrl = m.activityUrl;
        this.activity_type = m.activity_type;
        this.allRoomUpgradeBean = m.allRoomUpgradeBean;
        this.anchorNickname = m.anchorNickname;
        this.anchorRid = m.anchorRid;
        this.anchorWishBean = m.anchorWishBean;
        this.anchoruseCardDownTime = m.anchoruseCardDownTime;
        this.attCount = m.attCount;
        this.audoData = m.audoData;
        this.avatarUrl120 = m.avatarUrl120;
        this.awardCount = m.awardCount;
        this.awardGiftName = m.awardGiftName;
        // Lists are handed over by reference; m is dropped after this method, so this object alone
        // holds them.
        this.badge = m.badge;
        this.banTimeDesc = m.banTimeDesc;
        this.bgInfo = m.bgInfo;
        this.bhouse = m.bhouse;
        this.cancelType = m.cancelType;
        this.carId = m.carId;
        this.carName = m.carName;
        this.card_text = m.card_text;
        this.card_type = m.card_type;
        this.chatGuideType = m.chatGuideType;
        this.chatPkSocketMsgData = m.chatPkSocketMsgData;
        this.childType = m.childType;
        this.city = m.city;
        this.code = m.code;
        this.commonNoticeChat = m.commonNoticeChat;
        // Filled from "content" in any letter case, as flatten matched it.
        this.content = m.content;
        this.contentMessage = m.contentMessage;
        this.contributionTopUserList = m.contributionTopUserList;
        this.credit = m.credit;
        this.creditlevel = m.creditlevel;
        this.curGeneration = m.curGeneration;
        this.customSystemMsgBubble = m.customSystemMsgBubble;
        this.dan = m.dan;
        this.danmuIsVideoBottom = m.danmuIsVideoBottom;
        this.danmuItem = m.danmuItem;
        this.danmuType = m.danmuType;
        this.doublepackbag = m.doublepackbag;
        this.dstusername = m.dstusername;
        this.eggRewardList = m.eggRewardList;
        this.emojiId = m.emojiId;
        this.emojis = m.emojis;
        this.emotionType = m.emotionType;
        this.enterMsg = m.enterMsg;
        this.enterfrom = m.enterfrom;
        this.event_type = m.event_type;
        this.exhibitionBSocketBean = m.exhibitionBSocketBean;
        this.fool = m.fool;
        this.forward = m.forward;
        this.gameData = m.gameData;
        this.gameHeadLineBean = m.gameHeadLineBean;
        this.game_id = m.game_id;
        this.gepktype = m.gepktype;
        this.gid = m.gid;
        this.giftCount = m.giftCount;
        this.giftName = m.giftName;
        this.giftNum = m.giftNum;
        this.giftPrice = m.giftPrice;
        this.giftUrl = m.giftUrl;
        this.gm_award_day = m.gm_award_day;
        this.gm_name = m.gm_name;
        this.goodTime = m.goodTime;
        this.grade = m.grade;
        this.guardCount = m.guardCount;
        this.guardId = m.guardId;
        this.guardLevel = m.guardLevel;
        this.guideType = m.guideType;
        this.headimage = m.headimage;
        this.hideSmallAnimation = m.hideSmallAnimation;
        this.hit_count = m.hit_count;
        this.hit_time = m.hit_time;
        this.hotWordId = m.hotWordId;
        this.hotprice = m.hotprice;
        this.icon = m.icon;
        this.id = m.id;
        this.identity = m.identity;
        this.img = m.img;
        this.incrtime = m.incrtime;
        this.interactionType = m.interactionType;
        this.iplocation = m.iplocation;
        this.isFly = m.isFly;
        this.isOld = m.isOld;
        this.isSend = m.isSend;
        this.isSuperposeGift = m.isSuperposeGift;
        this.isUpWealthLevel = m.isUpWealthLevel;
        this.isVipSeat = m.isVipSeat;
        this.is_all_kick = m.is_all_kick;
        this.is_force = m.is_force;
        this.is_gift_panel_priority = m.is_gift_panel_priority;
        this.is_hide_chat = m.is_hide_chat;
        this.is_pk = m.is_pk;
        this.is_stealth = m.is_stealth;
        this.isfollow = m.isfollow;
        this.isnew = m.isnew;
        this.isplay = m.isplay;
        this.jsonArray = m.jsonArray;
        // Takes the body set on m above; without that earlier line this would copy null, since
        // Gson never fills a transient field.
        this.jsonObj = m.jsonObj;
        this.jsonStr = m.jsonStr;
        this.jumpUrl = m.jumpUrl;
        this.jump_url = m.jump_url;
        this.levelBadge = m.levelBadge;
        this.liveActivityLocationData = m.liveActivityLocationData;
        this.liveStatus = m.liveStatus;
        this.liveTaskBean = m.liveTaskBean;
        this.loveFansPointsRank = m.loveFansPointsRank;
        this.loveLeaderState = m.loveLeaderState;
        this.loveLevel = m.loveLevel;
        this.loveRep = m.loveRep;
        this.loveTagStyle = m.loveTagStyle;
        this.luckyBagInfo = m.luckyBagInfo;
        this.luckyBagPrizeInfo = m.luckyBagPrizeInfo;
        this.m3v3ResultType = m.m3v3ResultType;
        this.managerLevel = m.managerLevel;
        this.message = m.message;
        this.messageOpenWebBean = m.messageOpenWebBean;
        // The head's msgid when the packet had a head, as flatten wrote it last.
        this.msgId = m.msgId;
        this.msg_level = m.msg_level;
        this.namingData = m.namingData;
        this.needLogin = m.needLogin;
        this.needTop = m.needTop;
        this.newHeadLineBean = m.newHeadLineBean;
        this.newhotprice = m.newhotprice;
        // a chat line names its sender as srcnickname
        this.nickname = m.nickname != null ? m.nickname : m.srcnickname;
        this.nobilityChatBean = m.nobilityChatBean;
        this.nobleHeadImage = m.nobleHeadImage;
        this.nobleType = m.nobleType;
        this.noble_badge = m.noble_badge;
        this.noblelevelName = m.noblelevelName;
        this.on_off = m.on_off;
        this.openType = m.openType;
        this.openurl = m.openurl;
        this.partyDressUpData = m.partyDressUpData;
        this.party_topic = m.party_topic;
        this.party_type = m.party_type;
        this.pecial_text = m.pecial_text;
        this.pkType = m.pkType;
        this.pkUpDateData = m.pkUpDateData;
        this.pk_info = m.pk_info;
        this.pkid = m.pkid;
        this.pkresult = m.pkresult;
        this.playTime = m.playTime;
        this.posterbg = m.posterbg;
        this.posterurl = m.posterurl;
        this.rankDataInfo = m.rankDataInfo;
        this.rankResultBean = m.rankResultBean;
        this.rankType = m.rankType;
        this.rankUpdateUserBean = m.rankUpdateUserBean;
        this.redBagBean = m.redBagBean;
        this.redbag_count = m.redbag_count;
        this.redbag_downtime = m.redbag_downtime;
        this.redbag_key = m.redbag_key;
        this.redbag_status = m.redbag_status;
        this.repeat = m.repeat;
        this.resType = m.resType;
        this.resource = m.resource;
        this.rid = m.rid;
        this.robotLevelHidden = m.robotLevelHidden;
        this.roomType = m.roomType;
        this.roomcount = m.roomcount;
        this.roomheader = m.roomheader;
        this.runWayDes = m.runWayDes;
        this.saveRid = m.saveRid;
        this.saveType = m.saveType;
        this.score = m.score;
        this.sendSuccessUids = m.sendSuccessUids;
        this.sendType = m.sendType;
        this.sevenPic = m.sevenPic;
        this.sharkGameData = m.sharkGameData;
        this.showPic = m.showPic;
        this.show_type = m.show_type;
        this.showdialog = m.showdialog;
        this.sockType = m.sockType;
        this.source_type = m.source_type;
        this.specialId = m.specialId;
        this.specialeffect = m.specialeffect;
        this.srcLoveBadge = m.srcLoveBadge;
        this.srcLoveTitle = m.srcLoveTitle;
        this.srcheadimage = m.srcheadimage;
        this.srcidentity = m.srcidentity;
        this.srclevel = m.srclevel;
        // Copied unchanged even when it also became the nickname above, so both getters then
        // return the same text.
        this.srcnickname = m.srcnickname;
        // A null passes through as null; the boxed type keeps an absent value apart from 0.
        this.srcwealth = m.srcwealth;
        this.star = m.star;
        this.stealthCard = m.stealthCard;
        this.stealthState = m.stealthState;
        this.subType = m.subType;
        this.superFlyScreen = m.superFlyScreen;
        this.svgData = m.svgData;
        this.tenYearDanmuListBean = m.tenYearDanmuListBean;
        this.tenYearsCheckInBean = m.tenYearsCheckInBean;
        this.time = m.time;
        this.timer_num = m.timer_num;
        this.title = m.title;
        this.totalGeneration = m.totalGeneration;
        this.totalRechargeMessageBean = m.totalRechargeMessageBean;
        this.trueLoveCount = m.trueLoveCount;
        this.truelove_numberone = m.truelove_numberone;
        this.type = m.type;
        // The body's uid or, failing that, the head's, as flatten chose.
        this.uid = m.uid;
        this.updateHorWord = m.updateHorWord;
        this.updateUsers = m.updateUsers;
        this.upgrade = m.upgrade;
        this.url = m.url;
        this.userAffectionBean = m.userAffectionBean;
        this.userType = m.userType;
        this.user_list = m.user_list;
        this.username = m.username;
        this.valentineChat = m.valentineChat;
        this.video_domain = m.video_domain;
        this.video_flow = m.video_flow;
        this.video_line = m.video_line;
        this.video_linedown = m.video_linedown;
        this.vipId = m.vipId;
        this.voiceLianMaiInfo = m.voiceLianMaiInfo;
        this.voiceWingsBgUrl = m.voiceWingsBgUrl;
        this.vote_icon = m.vote_icon;
        this.vote_url = m.vote_url;
        this.watchTask = m.watchTask;
        this.wealth = m.wealth;
        this.wealthGradeResult = m.wealthGradeResult;
        this.wealthlevel = m.wealthlevel;
        this.webPageTaskList = m.webPageTaskList;
        this.welcome = m.welcome;
        this.win_beishu = m.win_beishu;
        this.win_price = m.win_price;
        this.wordCombo = m.wordCombo;
        this.yearBossType = m.yearBossType;
        this.mPkData = m.mPkData;
        this.xTime = m.xTime;
        this.giftEffectsText = m.giftEffectsText;
        this.gift_exhibition_svg = m.gift_exhibition_svg;
        this.headimage120 = m.headimage120;
        this.isShowHead = m.isShowHead;
        this.max_time = m.max_time;
        this.min_time = m.min_time;
        this.openFlag = m.openFlag;
        this.partyKingData = m.partyKingData;
        this.partyLiveData = m.partyLiveData;
        this.partyType = m.partyType;
        this.rankTime = m.rankTime;
        this.send_gift_background_url = m.send_gift_background_url;
        this.dstidentity = m.dstidentity;
        this.intoRoomIdentity = m.intoRoomIdentity;
        this.svgRes = m.svgRes;
        this.text_down = m.text_down;
        this.text_up = m.text_up;
        this.toast = m.toast;
        this.upgradeEffectsData = m.upgradeEffectsData;
        this.week_gift_tag = m.week_gift_tag;
        // Last copied field: a field added to the class also needs a line in this block, or
        // parseChatJson leaves it untouched while Gson fills it only on the scratch object.
        this.wish_gift_tag = m.wish_gift_tag;
    }

    /**
     * Wraps the list of HotWord entries; Gson fills it from a nested object whose key must be
     * "words" exactly, since flatten renames only top-level keys.
     */
    public static class UpdateHorWord implements Serializable {

        private List<HotWord> words;

        public List<HotWord> getWords() {
            return words;
        }

        public void setWords(List<HotWord> words) {
            this.words = words;
        }
    }

    /**
     * Party king notice: anchor and user names, head images and ids, an rid, and a topic,
     * description and picture address, all stored as text. Its snake_case fields match server keys
     * only when spelled exactly, and a numeric id arrives as its digits, e.g. 1024 as "1024".
     */
    public static class PartyKingData implements Serializable {

        private String anchor_head_image;
        private String anchor_nick_name;
        private String anchor_uid;
        private String celebration_topic;
        private String desc;
        private String party_pic_url;
        private String rid;
        private String user_head_image;
        private String user_id;
        private String user_nick_name;

        public String getAnchor_head_image() {
            return anchor_head_image;
        }

        public void setAnchor_head_image(String anchor_head_image) {
            this.anchor_head_image = anchor_head_image;
        }

        public String getAnchor_nick_name() {
            return anchor_nick_name;
        }

        public void setAnchor_nick_name(String anchor_nick_name) {
            this.anchor_nick_name = anchor_nick_name;
        }

        public String getAnchor_uid() {
            return anchor_uid;
        }

        public void setAnchor_uid(String anchor_uid) {
            this.anchor_uid = anchor_uid;
        }

        public String getCelebration_topic() {
            return celebration_topic;
        }

        public void setCelebration_topic(String celebration_topic) {
            this.celebration_topic = celebration_topic;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getParty_pic_url() {
            return party_pic_url;
        }

        public void setParty_pic_url(String party_pic_url) {
            this.party_pic_url = party_pic_url;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getUser_head_image() {
            return user_head_image;
        }

        public void setUser_head_image(String user_head_image) {
            this.user_head_image = user_head_image;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }
    }

    /**
     * Holds the StreamRes list; a streamRes value that is an object rather than an array fails the
     * first pass, and the fallback then drops the whole partyLiveData.
     */
    public static class PartyLiveData implements Serializable {

        private List<StreamRes> streamRes;

        public List<StreamRes> getStreamRes() {
            return streamRes;
        }

        public void setStreamRes(List<StreamRes> streamRes) {
            this.streamRes = streamRes;
        }
    }

    /**
     * Upgrade-effect notice: srcuid and dstuid, an rid, description texts and an image address,
     * all Strings. Filled only in the first Gson pass; after the fallback it is null.
     */
    public static class UpgradeEffectsData implements Serializable {

        private String celebration_party_image;
        private String celebration_type_desc;
        private String dstuid;
        private String levelDesc;
        private String rid;
        private String srcuid;
        private String wordDesc;

        public String getCelebration_party_image() {
            return celebration_party_image;
        }

        public void setCelebration_party_image(String celebration_party_image) {
            this.celebration_party_image = celebration_party_image;
        }

        public String getCelebration_type_desc() {
            return celebration_type_desc;
        }

        public void setCelebration_type_desc(String celebration_type_desc) {
            this.celebration_type_desc = celebration_type_desc;
        }

        public String getDstuid() {
            return dstuid;
        }

        public void setDstuid(String dstuid) {
            this.dstuid = dstuid;
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public void setLevelDesc(String levelDesc) {
            this.levelDesc = levelDesc;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getSrcuid() {
            return srcuid;
        }

        public void setSrcuid(String srcuid) {
            this.srcuid = srcuid;
        }

        public String getWordDesc() {
            return wordDesc;
        }

        public void setWordDesc(String wordDesc) {
            this.wordDesc = wordDesc;
        }
    }
}
