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

    public String accountid;
    public String act_desc;
    public ActiveGuildGameResult activeGuildGameResult;
    public ActivitiesData activitiesData;
    public ActivityInformation activityInformation;
    public String activityType;
    public String activityUrl;
    public int activity_type;
    public AllRoomUpgradeBean allRoomUpgradeBean;
    public String anchorNickname;
    public String anchorRid;
    public AnchorWishInfoBean anchorWishBean;
    public long anchoruseCardDownTime;
    public int attCount;
    public VoiceData audoData;
    public String avatarUrl120;
    public int awardCount;
    public String awardGiftName;
    public List<Badge> badge;
    public String banTimeDesc;
    public DownloadSource bgInfo;
    public PKBlackHouse bhouse;
    public int cancelType;
    public int carId;
    public String carName;
    public String card_text;
    public int card_type;
    public CelebrationBean celebrationBean;
    public int celebration_party_notice;
    public int chatGuideType;
    public ChatPkSocketMsgData chatPkSocketMsgData;
    public List<String> chat_path;
    public int childType;
    public String city;
    public int code;
    public CommonNoticeChat commonNoticeChat;
    public String content;
    public String contentMessage;
    public ContributionTopUserList contributionTopUserList;
    public String credit;
    public int creditlevel;
    public String curGeneration;
    public CustomSystemMsgBubble customSystemMsgBubble;
    public String dan;
    public List<Object> danmuBgUrl;
    public int danmuIsVideoBottom;
    public DanmuItem danmuItem;
    public int danmuType;
    public List<Object> danmu_content;
    public String doublepackbag;
    public String dstidentity;
    public String dstuid;
    public String dstusername;
    public List<GiftInfo> eggRewardList;
    public int emojiId;
    public Emojis emojis;
    public int emotionId;
    public String emotionResult;
    public int emotionType;
    public String enterMsg;
    public String enterfrom;
    public int eventType;
    public int event_type;
    public GiftExhibitionBSocketBean exhibitionBSocketBean;
    public FirstRechangeNewGetBean firstRechangeNewGetBean;
    public String fool;
    public String forward;
    public GameData gameData;
    public String gameHeadLineBean;
    public String gameName;
    public String game_id;
    public int gepktype;
    public int gid;
    public int giftCount;
    public String giftName;
    public int giftNum;
    public int giftPrice;
    public String giftUrl;
    public String gm_award_day;
    public String gm_name;
    public String goodTime;
    public String grade;
    public int guardCount;
    public int guardId;
    public int guardLevel;
    public int guideType;
    public String headimage;
    public int hideSmallAnimation;
    public int hit_count;
    public int hit_time;
    public String hotWordId;
    public String hotprice;
    public String icon;
    public String id;
    public String identity;
    public String img;
    public String incrtime;
    public int interactionType;
    public String iplocation;
    public int isFly;
    public int isOld;
    public int isSend;
    public int isSuperposeGift;
    public int isUpWealthLevel;
    public int isVipSeat;
    public int is_all_kick;
    public boolean is_force;
    public int is_gift_panel_priority;
    public int is_hide_chat;
    public int is_pk;
    public int is_stealth;
    public int isfollow;
    public int isnew;
    public boolean isplay;
    public String jsonArray;
    public transient JSONObject jsonObj;
    public String jsonStr;
    public String jumpUrl;
    public String jump_url;
    public String levelBadge;
    public LiveActivityLocationData liveActivityLocationData;
    public int liveStatus;
    public LiveTaskBean liveTaskBean;
    public int loveFansPointsRank;
    public int loveLeaderState;
    public int loveLevel;
    public int loveRep;
    public String loveTagStyle;
    public LuckyBagInfo luckyBagInfo;
    public LuckyBagPrizeInfo luckyBagPrizeInfo;
    public int m3v3ResultType;
    public int managerLevel;
    public String message;
    public MessageOpenWebBean messageOpenWebBean;
    public int msgId;
    public String msg_level;
    public NamingData namingData;
    public int needLogin;
    public int needTop;
    public NewHeadLineBean newHeadLineBean;
    public String newhotprice;
    public String nickname;
    public NobilityChatBean nobilityChatBean;
    public String nobleHeadImage;
    public int nobleType;
    public String noble_badge;
    public String noblelevelName;
    public int on_off;
    public int openType;
    public String openurl;
    public PartyDressUpData partyDressUpData;
    public String party_topic;
    public String party_type;
    public String pecial_text;
    public int pkType;
    public PkUpDateData pkUpDateData;
    public String pk_info;
    public String pkid;
    public PKResult pkresult;
    public int playTime;
    public String posterbg;
    public String posterurl;
    public RankDataInfo rankDataInfo;
    public RankResultBean rankResultBean;
    public int rankType;
    public RankUpdateUserBean rankUpdateUserBean;
    public RedBagBean redBagBean;
    public int redbag_count;
    public String redbag_downtime;
    public String redbag_key;
    public int redbag_status;
    public int repeat;
    public int resType;
    public String resource;
    public String rid;
    public int robotLevelHidden;
    public int roomType;
    public int roomcount;
    public int roomheader;
    public String runWayDes;
    public String saveRid;
    public int saveType;
    public String score;
    public String sendSuccessUids;
    public int sendType;
    public String sevenPic;
    public SharkGameData sharkGameData;
    public String showPic;
    public int show_type;
    public int showdialog;
    public int sockType;
    public int source_type;
    public String specialId;
    public int specialeffect;
    public int srcLoveBadge;
    public String srcLoveTitle;
    public String srcheadimage;
    public String srcidentity;
    public int srclevel;
    public String srcnickname;
    public boolean srcwealth;
    public String star;
    public int stealthCard;
    public int stealthState;
    public int subType;
    public SuperFlyScreen superFlyScreen;
    public SvgData svgData;
    public TenYearDanmuListBean tenYearDanmuListBean;
    public TenYearsCheckInBean tenYearsCheckInBean;
    public String time;
    public String timer_num;
    public String title;
    public String totalGeneration;
    public TotalRechargeMessageBean totalRechargeMessageBean;
    public int trueLoveCount;
    public String truelove_numberone;
    public String type;
    public String uid;
    public Boolean updateHorWord;
    public List<UserBase> updateUsers;
    public int upgrade;
    public String url;
    public UserAffectionBean userAffectionBean;
    public int userType;
    public String user_list;
    public String username;
    public ValentineBean valentineChat;
    public String video_domain;
    public String video_flow;
    public String video_line;
    public String video_linedown;
    public int vipId;
    public ConnectVoiceInfo voiceLianMaiInfo;
    public String voiceWingsBgUrl;
    public String vote_icon;
    public String vote_url;
    public WatchTask watchTask;
    public String wealth;
    public String wealthGradeResult;
    public int wealthlevel;
    public WebPageTaskList webPageTaskList;
    public String welcome;
    public int win_beishu;
    public String win_price;
    public WordCombo wordCombo;
    public int yearBossType;
    public PKData mPkData;
    public String xTime;
    public String giftEffectsText;
    public String gift_exhibition_svg;
    public String headimage120;
    public String intoRoomIdentity;
    public int isShowHead;
    public String max_time;
    public String min_time;
    public boolean openFlag;
    public String partyKingData;
    public String partyLiveData;
    public int partyType;
    public String rankTime;
    public String send_gift_background_url;
    public String svgRes;
    public String text_down;
    public String text_up;
    public String toast;
    public String upgradeEffectsData;
    public String week_gift_tag;
    public String wish_gift_tag;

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

    public List<String> getChat_path() {
        return chat_path;
    }

    public void setChat_path(List<String> chat_path) {
        this.chat_path = chat_path;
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

    public String getContentMessage() {
        return contentMessage;
    }

    public void setContentMessage(String contentMessage) {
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

    public List<Object> getDanmuBgUrl() {
        return danmuBgUrl;
    }

    public void setDanmuBgUrl(List<Object> danmuBgUrl) {
        this.danmuBgUrl = danmuBgUrl;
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

    public List<Object> getDanmu_content() {
        return danmu_content;
    }

    public void setDanmu_content(List<Object> danmu_content) {
        this.danmu_content = danmu_content;
    }

    public String getDoublepackbag() {
        return doublepackbag;
    }

    public void setDoublepackbag(String doublepackbag) {
        this.doublepackbag = doublepackbag;
    }

    public String getDstidentity() {
        return dstidentity;
    }

    public void setDstidentity(String dstidentity) {
        this.dstidentity = dstidentity;
    }

    public String getDstuid() {
        return dstuid;
    }

    public void setDstuid(String dstuid) {
        this.dstuid = dstuid;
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

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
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

    public FirstRechangeNewGetBean getFirstRechangeNewGetBean() {
        return firstRechangeNewGetBean;
    }

    public void setFirstRechangeNewGetBean(FirstRechangeNewGetBean firstRechangeNewGetBean) {
        this.firstRechangeNewGetBean = firstRechangeNewGetBean;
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

    public String getGameHeadLineBean() {
        return gameHeadLineBean;
    }

    public void setGameHeadLineBean(String gameHeadLineBean) {
        this.gameHeadLineBean = gameHeadLineBean;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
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

    public String getHotprice() {
        return hotprice;
    }

    public void setHotprice(String hotprice) {
        this.hotprice = hotprice;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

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

    public boolean getIsplay() {
        return isplay;
    }

    public void setIsplay(boolean isplay) {
        this.isplay = isplay;
    }

    public String getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(String jsonArray) {
        this.jsonArray = jsonArray;
    }

    public JSONObject getJsonObj() {
        return jsonObj;
    }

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

    public String getLoveTagStyle() {
        return loveTagStyle;
    }

    public void setLoveTagStyle(String loveTagStyle) {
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

    public String getPk_info() {
        return pk_info;
    }

    public void setPk_info(String pk_info) {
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

    public String getSendSuccessUids() {
        return sendSuccessUids;
    }

    public void setSendSuccessUids(String sendSuccessUids) {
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

    public boolean getSrcwealth() {
        return srcwealth;
    }

    public void setSrcwealth(boolean srcwealth) {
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Boolean getUpdateHorWord() {
        return updateHorWord;
    }

    public void setUpdateHorWord(Boolean updateHorWord) {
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

    public String getGiftEffectsText() {
        return giftEffectsText;
    }

    public void setGiftEffectsText(String giftEffectsText) {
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

    public String getIntoRoomIdentity() {
        return intoRoomIdentity;
    }

    public void setIntoRoomIdentity(String intoRoomIdentity) {
        this.intoRoomIdentity = intoRoomIdentity;
    }

    public int getIsShowHead() {
        return isShowHead;
    }

    public void setIsShowHead(int isShowHead) {
        this.isShowHead = isShowHead;
    }

    public String getMax_time() {
        return max_time;
    }

    public void setMax_time(String max_time) {
        this.max_time = max_time;
    }

    public String getMin_time() {
        return min_time;
    }

    public void setMin_time(String min_time) {
        this.min_time = min_time;
    }

    public boolean getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public String getPartyKingData() {
        return partyKingData;
    }

    public void setPartyKingData(String partyKingData) {
        this.partyKingData = partyKingData;
    }

    public String getPartyLiveData() {
        return partyLiveData;
    }

    public void setPartyLiveData(String partyLiveData) {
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

    public String getUpgradeEffectsData() {
        return upgradeEffectsData;
    }

    public void setUpgradeEffectsData(String upgradeEffectsData) {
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
        try {
            parseChatJson(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Fills this message from one JSON object of the room server (a pushed message or a chat-log entry). */
    public void parseChatJson(JSONObject json) {
        if (json == null) {
            return;
        }
        ChatMessage m;
        try {
            m = new Gson().fromJson(json.toString(), ChatMessage.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return;
        }
        if (m == null) {
            return;
        }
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
        this.badge = m.badge;
        this.banTimeDesc = m.banTimeDesc;
        this.bgInfo = m.bgInfo;
        this.bhouse = m.bhouse;
        this.cancelType = m.cancelType;
        this.carId = m.carId;
        this.carName = m.carName;
        this.card_text = m.card_text;
        this.card_type = m.card_type;
        this.celebrationBean = m.celebrationBean;
        this.celebration_party_notice = m.celebration_party_notice;
        this.chatGuideType = m.chatGuideType;
        this.chatPkSocketMsgData = m.chatPkSocketMsgData;
        this.chat_path = m.chat_path;
        this.childType = m.childType;
        this.city = m.city;
        this.code = m.code;
        this.commonNoticeChat = m.commonNoticeChat;
        this.content = m.content;
        this.contentMessage = m.contentMessage;
        this.contributionTopUserList = m.contributionTopUserList;
        this.credit = m.credit;
        this.creditlevel = m.creditlevel;
        this.curGeneration = m.curGeneration;
        this.customSystemMsgBubble = m.customSystemMsgBubble;
        this.dan = m.dan;
        this.danmuBgUrl = m.danmuBgUrl;
        this.danmuIsVideoBottom = m.danmuIsVideoBottom;
        this.danmuItem = m.danmuItem;
        this.danmuType = m.danmuType;
        this.danmu_content = m.danmu_content;
        this.doublepackbag = m.doublepackbag;
        this.dstidentity = m.dstidentity;
        this.dstuid = m.dstuid;
        this.dstusername = m.dstusername;
        this.eggRewardList = m.eggRewardList;
        this.emojiId = m.emojiId;
        this.emojis = m.emojis;
        this.emotionId = m.emotionId;
        this.emotionResult = m.emotionResult;
        this.emotionType = m.emotionType;
        this.enterMsg = m.enterMsg;
        this.enterfrom = m.enterfrom;
        this.eventType = m.eventType;
        this.event_type = m.event_type;
        this.exhibitionBSocketBean = m.exhibitionBSocketBean;
        this.firstRechangeNewGetBean = m.firstRechangeNewGetBean;
        this.fool = m.fool;
        this.forward = m.forward;
        this.gameData = m.gameData;
        this.gameHeadLineBean = m.gameHeadLineBean;
        this.gameName = m.gameName;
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
        this.msgId = m.msgId;
        this.msg_level = m.msg_level;
        this.namingData = m.namingData;
        this.needLogin = m.needLogin;
        this.needTop = m.needTop;
        this.newHeadLineBean = m.newHeadLineBean;
        this.newhotprice = m.newhotprice;
        this.nickname = m.nickname;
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
        this.srcnickname = m.srcnickname;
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
        this.intoRoomIdentity = m.intoRoomIdentity;
        this.isShowHead = m.isShowHead;
        this.max_time = m.max_time;
        this.min_time = m.min_time;
        this.openFlag = m.openFlag;
        this.partyKingData = m.partyKingData;
        this.partyLiveData = m.partyLiveData;
        this.partyType = m.partyType;
        this.rankTime = m.rankTime;
        this.send_gift_background_url = m.send_gift_background_url;
        this.svgRes = m.svgRes;
        this.text_down = m.text_down;
        this.text_up = m.text_up;
        this.toast = m.toast;
        this.upgradeEffectsData = m.upgradeEffectsData;
        this.week_gift_tag = m.week_gift_tag;
        this.wish_gift_tag = m.wish_gift_tag;
    }
}
