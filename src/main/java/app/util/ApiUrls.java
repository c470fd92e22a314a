package app.util;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;

/**
 * Almost every field here is a compile-time constant: a static final String or int set from a
 * literal. The compiler copies those values into each class that uses them, so a changed value
 * only reaches callers that are recompiled. Reading such a constant does not initialize ApiUrls.
 * Reading any other field does: the face arrays, the non-final Strings, or the seven URLs built
 * from the channel. Initialization runs ZalvoTiaApplication.getInstance().getChannel() once for
 * the whole class.
 */
public class ApiUrls {
    /**
     * Like the other String constants here, mbLive is a constant variable, so it may serve as a
     * case label in a switch on a String. The aliases near the end whose initializers read a
     * non-final field, such as SEND_GIFT_URL, are not constants and cannot be used that way.
     */
    public static final String mbLive = "mblive";
    /**
     * Ends in an underscore with no file name or extension, so on its own it names no file; only
     * text concatenated after it completes the path. wealthGradeIconBaseUrl and
     * newSvgaMgiftPrefixUrl also end in an underscore.
     */
    public static final String anchorGradeUpgradeUrl = "https://img.img.livehub.example/resource/mobile/grade/live/anchor_grade_upgrade_";
    /**
     * Like every api. address in this class, this is a literal of its own; none is formed from
     * apiBaseUrl. Moving the API to another host therefore means editing each such literal
     * separately.
     */
    public static final String familySetNoticeUrl = "https://api.livehub.example/family/familyManage/setNotice";
    public static final String checkNickUrl = "https://api.livehub.example/userPerson/checkNick";
    public static final String followShareDataUrl = "https://api.livehub.example/channel/follow/getShareData";
    public static final String shortVideoGiveLikeUrl = "https://api.livehub.example/dynamic/videoshort/giveLike";
    public static final String sendMvpPkInviteUrl = "https://api.livehub.example/live/roompk/sendMvpPkInvite";
    public static final String anchorTeamPkInitInfoUrl = "https://api.livehub.example/live/anchorTeampk/getPkInitInfo";
    /**
     * A bare file name: no scheme, host or directory, unlike the full .svga URLs such as
     * joyFightLandlordVictorySvga. Whatever loads it must supply the location. Its right-hand
     * partner, dogsGetBeatenUpRightSvga, is declared far below. The fields are not grouped by
     * feature, so find related ones by name rather than by position.
     */
    public static final String dogsGetBeatenUpLeftSvga = "dogs_get_beaten_up_left.svga";
    public static final String frameStateUrl = "https://www.livehub.example/usercenter/dressUp/getFrameState";
    /**
     * The path segment of this address is setSayHiConfig. getSayHiContentUrl points at
     * setSayHiContent, while getSayHiInitUrl points at getSayHiInit. Match endpoints by their path
     * text.
     */
    public static final String getSayHiConfigUrl = "https://api.livehub.example/userRegistChat/setSayHiConfig";
    public static final String audioPkRoomInfoUrl = "https://www.livehub.example/activity/activity_2021AudioPk/getRoomPkInfo";
    public static final String jiMiaoRainInfoUrl = "https://www.livehub.example/activity/activity_2022JiMiao/getRainInfo";
    public static final String celebratePartyZanListUrl = "https://www.livehub.example/activity/activity_2022CelebrateParty/getUserZanList";
    /**
     * Already carries a query (type=1), so a further parameter must be joined with '&'. Appending
     * '&uid=7' gives '...mobile?type=1&uid=7'. Appending '?uid=7' would make the text '1?uid=7'
     * the value of type under usual form parsing.
     */
    public static final String zhongqiuActivityUrl = "https://www.livehub.example/activity/activity_2020zhongqiu/mobile?type=1";
    public static final String bulletScreenGiftIdUrl = "https://api.livehub.example/rooms/bulletScreen/getGiftid";
    public static final String cityListUrl = "https://api.livehub.example/channel/main/getCityList";
    /**
     * One of the v2/room_live endpoints. enterRoomV2Url, enterRoomShortUrl, enterRoomIconUrl,
     * getEndLiveData and getRoomInfo share the same path prefix, and each repeats it in its own
     * literal.
     */
    public static final String enterConfigUrl = "https://api.livehub.example/v2/room_live/enterConfig";
    /**
     * A complete https URL to an .svga file, unlike the bare names such as dog_normal_left.svga.
     * All nine joyFightLandlord fields share the directory joyFightLandlordPk/liveRoom/pk_svga/
     * and differ only in the file name.
     */
    public static final String joyFightLandlordVictorySvga = "https://img.img.livehub.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_farmers_victory_app2.svga";
    /**
     * roomPkFriendListUrl points at getPkFriendList under roompk instead of normalPk. The two
     * strings differ only in that segment and are separate endpoints.
     */
    public static final String normalPkFriendListUrl = "https://api.livehub.example/live/normalPk/getPkFriendList";
    public static final String microVideo = "micro_video";
    /**
     * Ends in 'mgift' with no trailing slash or separator, as do giftMgiftUrl, highGiftMgiftUrl,
     * greyGiftMgiftUrl, chatMgiftUrl, htmlMgiftUrl, packageMgiftUrl and the phoneGift fields. Text
     * appended to it must bring its own '/' if a new path segment is wanted; otherwise it is glued
     * onto 'mgift' itself.
     */
    public static final String senGiftMgiftUrl = "https://img.img.livehub.example/resource/mobile/image/sendgift/mgift";
    public static final String familySetDescUrl = "https://api.livehub.example/family/familyManage/setFdesc";
    public static final String dynamicCommentListUrl = "https://api.livehub.example/dynamic/comment/getDynamicCommentList";
    /**
     * Lives on the stat. subdomain and names a .php script directly instead of a routed path, as
     * ardActivateStatUrl does. statBaseUrl holds that host alone, and neither field is built from
     * it.
     */
    public static final String ardActivateUrl = "https://stat.livehub.example/api/ard_activate.php";
    public static final String shortVideoFollowListUrl = "https://api.livehub.example/dynamic/videoshort/followList";
    public static final String sendGamePkInviteUrl = "https://api.livehub.example/live/roompk/sendGamePkInvite";
    /**
     * Uses the path segment 'audoconnect' without V2, as setPvUvUrl does.
     * audioConnectBackgroundListUrl and most voice-connect endpoints below use 'audoconnectV2'.
     * The two segments lead to different server paths.
     */
    public static final String voiceRoomRankRemindUrl = "https://api.livehub.example/live/audoconnect/getVoiceRoomRankRemind";
    public static final String dogsHittingCatsRightSvga = "dogs_hitting_cats_right.svga";
    public static final String buyHeadframeUrl = "https://www.livehub.example/usercenter/dressUp/buyHeadframe";
    public static final String timUploadTokenUrl = "https://api.livehub.example/tcmsg/tim/getUploadToken";
    public static final String audioPkSetWinBoxUrl = "https://www.livehub.example/activity/activity_2021AudioPk/setUserWinBox";
    public static final String jiMiaoRainAwardUrl = "https://www.livehub.example/activity/activity_2022JiMiao/getRainAward";
    public static final String celebratePartyLastMsgUrl = "https://www.livehub.example/activity/activity_2022CelebrateParty/getLastOtherMsgInfo";
    public static final String recruitQqUrl = "https://api.livehub.example/common/getRecruitQQ";
    public static final String userHeartCheckWatchTaskUrl = "https://api.livehub.example/api/userHeart/checkWatchTask";
    public static final String myIconListUrl = "https://api.livehub.example/ucenter/my/iconList";
    public static final String dataCardSwitchUrl = "https://www.livehub.example/my/datacard/setDataCardSwitch";
    public static final String joyFightLandlordFailSvga = "https://img.img.livehub.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_farmers_fail_app2.svga";
    public static final String normalPkSearchAnchorUrl = "https://api.livehub.example/live/normalPk/searchAnchor";
    /**
     * A key string, not an address. Two reads of this field give the same interned String, so ==
     * between them is true. A key built at run time with the same characters is a different
     * object, so compare keys with equals().
     */
    public static final String roomIdKey = "room_id";
    public static final String packageMgiftUrl = "https://img.img.livehub.example/resource/mobile/Package/mgift";
    public static final String familySetBackgroundUrl = "https://api.livehub.example/family/familyManage/setFbackground";
    public static final String dynamicDetailUrl = "https://api.livehub.example/dynamic/dynamic/getDynamicDetail";
    public static final String ardActivateStatUrl = "https://stat.livehub.example/api/ard_activate_stat.php";
    public static final String shortVideoStatisticShareUrl = "https://api.livehub.example/dynamic/videoshort/statisticShare";
    /**
     * sendPkInviteUrl, sendMvpPkInviteUrl and sendGamePkInviteUrl are three separate actions under
     * live/roompk/. acceptPkInviteUrl, roomPkRefusedUrl, cancelPkUrl and pkInviteTimeOutUrl sit
     * under the same segment.
     */
    public static final String sendPkInviteUrl = "https://api.livehub.example/live/roompk/sendPkInvite";
    public static final String setPvUvUrl = "https://api.livehub.example/live/audoconnect/setPvUv";
    public static final String dogsHittingCatsLeftSvga = "dogs_hitting_cats_left.svga";
    public static final String buyBadgeUrl = "https://www.livehub.example/usercenter/dressUp/buyBadge";
    public static final String audio520RoomWallUrl = "https://www.livehub.example/activity/activity_2021Audio520/getRoomWall";
    public static final String eightYearIndexUrl = "https://www.livehub.example/activity/ac2021/8year/index.html";
    public static final String rainAwardPageUrl = "https://www.livehub.example/liveActivity/index.html#/rainAward";
    public static final String celebratePartyReadMsgUrl = "https://www.livehub.example/activity/activity_2022CelebrateParty/isReadMsg";
    public static final String mobileCustomerUrl = "https://www.livehub.example/mobileapp/mobile_customer/index";
    public static final String newUserCurrentWatchTaskUrl = "https://www.livehub.example/activity/activity_newUserWatch/getCurrentWatchTask";
    public static final String commonPkListUrl = "https://api.livehub.example/v2/common/getPkList";
    public static final String flyScreenNumUrl = "https://api.livehub.example/user/getFlyScreenNum";
    public static final String joyFightLandlordDrawSvga = "https://img.img.livehub.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_draw_app2.svga";
    public static final String normalPkAddBlackUrl = "https://api.livehub.example/live/normalPk/addPkBlack";
    /**
     * A short tag string. receiverUserFilterTag and receiverTencentPressBackTag use the same
     * receiver_ prefix but are distinct values, so a comparison only matches the exact field it
     * names.
     */
    public static final String receiverAnchorFilterTag = "receiver_anchor_filter";
    public static final String zhongqiuTigerImageUrl = "https://img.img.livehub.example/css-js/others/images/ac2020/zhongqiu/m/tiger.png";
    public static final String familyApplyListUrl = "https://api.livehub.example/family/familyManage/applyLists";
    public static final String praiseListUrl = "https://api.livehub.example/dynamic/praise/getPraiseList";
    /**
     * deviceInfoLongUrl2 holds exactly the same text. Equal constant strings are interned, so the
     * two fields refer to one String object. Their literals are still separate: editing one leaves
     * the other as it was.
     */
    public static final String deviceInfoLongUrl = "https://api.livehub.example/api/deviceInfo/long";
    public static final String shortVideoFansListUrl = "https://api.livehub.example/dynamic/videoshort/getFansList";
    public static final String roomPkSubjectListUrl = "https://api.livehub.example/live/roompk/getPkSubjectList";
    public static final String roomPkBhouseInfoUrl = "https://api.livehub.example/live/roompk/getPkBhouseInfo";
    public static final String dogNormalRightSvga = "dog_normal_right.svga";
    public static final String audioConnectBackgroundListUrl = "https://api.livehub.example/live/audoconnectV2/getBackGroundList";
    public static final String seventhFestivalLoveWallUrl = "https://www.livehub.example/activity/activity_2021SeventhFestival/getLoveWall";
    public static final String announcementIconUrl = "https://img.img.livehub.example/resource/mobile/image/activity/icon_opt_announcement.png";
    /**
     * Ends with '/', so a file name is appended directly: cat2021ResourceUrl + "a.png" gives
     * '.../activity/cat2021/a.png'. A name that itself starts with '/' would produce '//' in the
     * path.
     */
    public static final String cat2021ResourceUrl = "https://img.img.livehub.example/resource/mobile/activity/cat2021/";
    public static final String celebratePartyClickNumUrl = "https://www.livehub.example/activity/activity_2022CelebrateParty/addClickNum";
    public static final String resourceVersionUrl = "https://api.livehub.example/common/resourceversion";
    public static final String newUserRechargeTanInfoUrl = "https://www.livehub.example/activity/activity_newUserWatch/getRechargeTanInfo";
    /**
     * Three PK path segments repeat the same action names: anchorVideoPk, regimentPk and normalPk
     * each have addRandomMatch, cancelRandomMatch, sendFriendInvite, refuseFriendInvite,
     * setMicQuietState and setCenterAnchor. getTeamInitInfo appears under anchorVideoPk,
     * regimentPk and activity_2024S3pk. The action name alone does not identify an endpoint; the
     * segment before it does.
     */
    public static final String videoPkTeamInitInfoUrl = "https://api.livehub.example/live/anchorVideoPk/getTeamInitInfo";
    public static final String springContestsPkDataUrl = "https://www.livehub.example/activity/activity_2024springContests/getPkData";
    public static final String joyFightLandlordStartPkSvga = "https://img.img.livehub.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_start_pk_app.svga";
    public static final String normalPkDelBlackUrl = "https://api.livehub.example/live/normalPk/delPkBlack";
    public static final String receiverUserFilterTag = "receiver_user_filter";
    public static final String heartWishFinishedSvga = "https://img.img.livehub.example/resource/mobile/activity/heart2022/wish_finished.svga";
    public static final String familyApplyRefuseUrl = "https://api.livehub.example/family/familyManage/applyRefuse";
    public static final String addBarrageUrl = "https://api.livehub.example/dynamic/comment/addBarrage";
    public static final String guardCarUrl = "https://api.livehub.example/user/guardCar";
    public static final String praiseMeUrl = "https://api.livehub.example/ucenter/my/praiseMe";
    public static final String roomPkDesListUrl = "https://api.livehub.example/live/roompk/getPkDesList";
    /**
     * Has no trailing slash. friendBaseUrl + "/getRankInfo" yields exactly the text of
     * friendRankInfoUrl. That field is its own literal, though, and does not follow a change made
     * here.
     */
    public static final String friendBaseUrl = "https://api.livehub.example/v2/friend";
    public static final String dogDeadRightSvga = "dog_dead_right.svga";
    public static final String audioConnectSetBackgroundUrl = "https://api.livehub.example/live/audoconnectV2/setBackGround";
    public static final String seventhFestivalAnchorInfoUrl = "https://www.livehub.example/activity/activity_2021SeventhFestival/getAnchorActInfo";
    public static final String openActionViewUrl = "https://api.livehub.example/user/isOpenActionView";
    public static final String tiger2022ResourceUrl = "https://img.img.livehub.example/resource/mobile/activity/tiger2022/";
    public static final String celebratePartySetUvPvUrl = "https://www.livehub.example/activity/activity_2022CelebrateParty/setUvPv";
    /**
     * Ends with 'token=' and no value, so the string is incomplete until a token is appended. With
     * token abc the result is '...setFamilyHonor?token=abc'. familyAddHonorUrl and
     * subscribeListUrl end the same way.
     */
    public static final String familySetHonorUrl = "https://api.livehub.example/family/familyManage/setFamilyHonor?token=";
    public static final String newUsersPageUrl = "https://www.livehub.example/mActive/index.html#/new-users";
    public static final String videoPkInitInfoUrl = "https://api.livehub.example/live/anchorVideoPk/getPkInitInfo";
    public static final String preliminaryPkDataUrl = "https://www.livehub.example/activity/activity_2024Preliminary/getPkData";
    public static final String helpChatMenuConfigUrl = "https://api.livehub.example/tcmsg/helpChat/getMenuConfig";
    public static final String normalPkBlackListUrl = "https://api.livehub.example/live/normalPk/getPkBlackList";
    public static final String receiverTencentPressBackTag = "receiver_tencent_press_back";
    public static final String recommendRoomUrl = "https://api.livehub.example/api/common/getRecommendRoom";
    public static final String familyApplySuccessUrl = "https://api.livehub.example/family/familyManage/appysucces";
    /**
     * addCommentUrl2 holds the same text, so both fields are the same interned String. The
     * literals are maintained separately.
     */
    public static final String addCommentUrl = "https://api.livehub.example/dynamic/comment/addComment";
    public static final String certificationUrl = "https://api.livehub.example/oAuth/certification/getUrl";
    public static final String commentMeUrl = "https://api.livehub.example/ucenter/my/commentMe";
    public static final String cancelPkUrl = "https://api.livehub.example/live/roompk/cancelPk";
    public static final String friendRankInfoUrl = "https://api.livehub.example/v2/friend/getRankInfo";
    public static final String dogNormalLeftSvga = "dog_normal_left.svga";
    public static final String trueLovePrivilegesUrl = "https://api.livehub.example/api/truelove/privileges";
    public static final String love520VoiceRoomDataUrl = "https://www.livehub.example/activity/activity_2022Love520/getVoiceRoomData";
    public static final String newUserGiftPackUrl = "https://www.livehub.example/user/isNewUserGiftPack";
    public static final String gaoBaiSetBlessUrl = "https://www.livehub.example/activity/activity_2022GaoBai/setBless";
    public static final String channelAdvertUrl = "https://api.livehub.example/channel/main/advert";
    public static final String familyRichRankInfoUrl = "https://api.livehub.example/family/family/richRankInfo";
    public static final String firstRechargeOneImageUrl = "https://img.img.livehub.example/resource/mobile/activity/chong/first_new_recharge_1.png";
    public static final String videoPkRandomMatchUrl = "https://api.livehub.example/live/anchorVideoPk/addRandomMatch";
    public static final String robStarNamingPanelInfoUrl = "https://www.livehub.example/activity/activity_robstarv2/getNamingPanelInfo";
    public static final String helpChatAnswerUrl = "https://api.livehub.example/tcmsg/helpChat/getAnswer";
    public static final String normalPkSetCenterAnchorUrl = "https://api.livehub.example/live/normalPk/setCenterAnchor";
    /**
     * A String, not an int. It equals only the text "5" under equals(), and
     * Integer.parseInt(fiveCode) gives 5. fiveTypeCode and five hold the same text and, being
     * interned constants, the same object.
     */
    public static final String fiveCode = "5";
    public static final String recRidUrl = "https://api.livehub.example/api/common/getRecRid";
    public static final String familySetMembersHonorUrl = "https://api.livehub.example/family/familyManage/setMembersHonor";
    public static final String addPraiseUrl = "https://api.livehub.example/dynamic/praise/addPraise";
    public static final String certificationVerifyStatusUrl = "https://api.livehub.example/oAuth/certification/verifyStatus";
    public static final String shortVideoDeleteUrl = "https://api.livehub.example/dynamic/videoshort/deleteVideo";
    public static final String acceptPkInviteUrl = "https://api.livehub.example/live/roompk/acceptPkInvite";
    public static final String timUserSigUrl = "https://api.livehub.example/tcmsg/tim/getUserSig";
    public static final String dogDeadLeftSvga = "dog_dead_left.svga";
    /**
     * trueloveTaskListUrl2 repeats this exact address. Changing one literal does not change the
     * other.
     */
    public static final String trueloveTaskListUrl = "https://api.livehub.example/api/truelove/taskList";
    /**
     * Ends getUserListV2 under v2/room_userlist. roomUserListV1Url ends getUserList under the same
     * prefix. roomUserListUrl uses room/getuserlist, a different path altogether.
     */
    public static final String roomUserListV2Url = "https://api.livehub.example/v2/room_userlist/getUserListV2";
    public static final String getNewUserGiftPackUrl = "https://www.livehub.example/user/getNewUserGiftPack";
    public static final String gaoBaiWorShipInfoUrl = "https://www.livehub.example/activity/activity_2022GaoBai/getWorShipInfo";
    public static final String liveCarnivalZipUrl = "https://ocx.img.livehub.example/live_carnival.zip";
    public static final String familyAddHonorUrl = "https://api.livehub.example/family/familyManage/addFamilyHonor?token=";
    public static final String firstRechargeTwoImageUrl = "https://img.img.livehub.example/resource/mobile/activity/chong/first_new_recharge_2.png";
    public static final String videoPkCancelRandomUrl = "https://api.livehub.example/live/anchorVideoPk/cancelRandomMatch";
    public static final String robStarWeekStarGiftLastInfoUrl = "https://www.livehub.example/activity/activity_robstarv2/getWeekStarGiftLastInfo";
    public static final String helpChatLogUrl = "https://api.livehub.example/tcmsg/helpChat/getChatLog";
    public static final String normalPkSetMicQuietUrl = "https://api.livehub.example/live/normalPk/setMicQuietState";
    public static final String fifteenCode = "15";
    public static final String requestViewDataUrl = "https://api.livehub.example/api/common/requestViewData";
    public static final String familyKickOutUrl = "https://api.livehub.example/family/familyManage/kickoutFamily";
    public static final String cancelPraiseUrl = "https://api.livehub.example/dynamic/praise/cancelPraise";
    /**
     * Ends with '?', so a query string is appended without its own leading '?'. Appending
     * 'a=1&b=2' gives '...mylive?a=1&b=2'. rankRuleUrl, giftRules1Url, giftRules2Url,
     * xinyuanActivityUrl, xinyuanAddUrl, qdPartyLiveUrl and dxcysLiveTipUrl end the same way.
     */
    public static final String myLiveResultUrl = "https://www.livehub.example/mobileapp/mobile_result/mylive?";
    /**
     * The same text is written inline, not concatenated, in the app_name parameter of
     * registerAgreementUrl, privacyAgreementUrl and the other argument pages. Changing appNameText
     * therefore does not change those URLs, and the same holds for companyNameText.
     */
    public static final String appNameText = "示例直播";
    public static final String roomPkRefusedUrl = "https://api.livehub.example/live/roompk/refusedPk";
    public static final String timSendFriendRequestUrl = "https://api.livehub.example/tcmsg/tim/sendfriendrequest";
    public static final String catNormalRightSvga = "cat_normal_right.svga";
    public static final String trueLoveInfoUrl = "https://api.livehub.example/api/truelove/getTrueLoveInfo";
    public static final String sendGiftHistoryUrl = "https://api.livehub.example/room/getSendGiftHistory";
    public static final String continuityRewardListUrl = "https://www.livehub.example/user/getContinuityRewardList";
    public static final String gaoBaiBarrageListUrl = "https://www.livehub.example/activity/activity_2022GaoBai/getBarrageList";
    public static final String livePartyBorderZipUrl = "https://ocx.img.livehub.example/live_party_border.zip";
    public static final String notice810Url = "https://www.livehub.example/notice/810";
    public static final String firstRechargeThreeImageUrl = "https://img.img.livehub.example/resource/mobile/activity/chong/first_new_recharge_3.png";
    public static final String videoPkFriendInviteUrl = "https://api.livehub.example/live/anchorVideoPk/sendFriendInvite";
    public static final String robStarCheckGameInfoUrl = "https://www.livehub.example/activity/activity_robstarv2/checkGameInfo";
    public static final String netSafeReqDataUrl = "https://api.livehub.example/oAuth/thirdLogin/getNetSafeReqData";
    public static final String normalPkAnchorRecordUrl = "https://api.livehub.example/live/normalPk/anchorPkRecord";
    public static final String sixteenCode = "16";
    /**
     * Ends with '/'. channelBaseUrl + "main/city" yields the text of channelCityUrl. No field is
     * built from it, so each channel/ endpoint carries its own copy of this prefix.
     */
    public static final String channelBaseUrl = "https://api.livehub.example/channel/";
    public static final String personConfigUrl = "https://api.livehub.example/userPerson/getPersonConfig";
    public static final String delCommentUrl = "https://api.livehub.example/dynamic/comment/delComment";
    public static final String setCarUrl = "https://api.livehub.example/user/setcar";
    public static final String companyNameText = "示例网络科技有限公司";
    public static final String roomPkAnchorConfigUrl = "https://api.livehub.example/live/roompk/getAnchorPkConfig";
    public static final String timAssentFriendRequestUrl = "https://api.livehub.example/tcmsg/tim/assentfriendrequest";
    public static final String addBloodRightSvga = "add_blood_right.svga";
    public static final String buyTrueLoveUrl = "https://api.livehub.example/api/truelove/buyTrueLove";
    public static final String earningsTotalUrl = "https://api.livehub.example/room/earningsTotal";
    public static final String prizeListUrl = "https://www.livehub.example/user/getPrizeList";
    public static final String gaoBaiRoomBgUrl = "https://www.livehub.example/activity/activity_2022GaoBai/getRoomBg";
    public static final String liveUpdateBorderZipUrl = "https://ocx.img.livehub.example/live_update_border.zip";
    public static final String consumptionIndexUrl = "https://www.livehub.example/mobileapp/consumption/index.html";
    /**
     * firstRechargeSixImageUrl2 holds identical text. The two fields share one interned String,
     * but each is its own literal, so keeping them equal means editing both.
     */
    public static final String firstRechargeSixImageUrl = "https://img.img.livehub.example/resource/mobile/activity/chong/first_recharge_six.png";
    public static final String videoPkAcceptFriendUrl = "https://api.livehub.example/live/anchorVideoPk/acceptFriendInvite";
    public static final String userBindListUrl = "https://api.livehub.example/userbindamount/getUserBindLists";
    /**
     * Points at a host unrelated to livehub.example. It is not derived from any of the base-URL
     * fields.
     */
    public static final String cdnInstallGuideUrl = "https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html";
    public static final String normalPkAnchorInfoUrl = "https://api.livehub.example/live/normalPk/anchorInfo";
    public static final String seventeenCode = "17";
    public static final String channelCityUrl = "https://api.livehub.example/channel/main/city";
    /**
     * Ends in 'big' with no trailing slash. carImageUrl, by contrast, ends with '/', so the same
     * file name appended to each gives different path shapes.
     */
    public static final String carBigImageUrl = "https://img.img.livehub.example/public/img/car/big";
    /**
     * Goes through the index.php segment. apiIndexUrl + "/auth/checktoken" reproduces it.
     * allGiftListUrl, giftListByTagUrl, subscribeListUrl and userFollowListUrl also go through
     * index.php, while most api. endpoints omit it.
     */
    public static final String checkTokenUrl = "https://api.livehub.example/index.php/auth/checktoken";
    public static final String dynamicAddBlackUrl = "https://api.livehub.example/dynamic/dynamic/addBlack";
    public static final String sysBadgeUrl = "https://api.livehub.example/ucenter/my/sysBadge";
    /**
     * Shares its query pattern with privacyAgreementUrl, aboutAgreementUrl, anchorAgreementUrl and
     * userAgreementUrl. Only the page name under mobileapp/argument/ differs (zhuce, yinsi, about,
     * anchor, user); the app_name and company_name parameters are identical.
     */
    public static final String registerAgreementUrl = "https://www.livehub.example/mobileapp/argument/zhuce.html?app_name=示例直播&company_name=示例网络科技有限公司";
    public static final String endLiveDataUrl = "https://api.livehub.example/v2/room_live/getEndLiveData";
    public static final String timSetFriendRemarkUrl = "https://api.livehub.example/tcmsg/tim/setFriendRemarkName";
    public static final String catDeadRightSvga = "cat_dead_right.svga";
    public static final String trueLovesListUrl = "https://api.livehub.example/ucenter/lovefans/getTrueLoves";
    public static final String roomFansV2Url = "https://api.livehub.example/room/getRoomFansV2";
    public static final String rechargePackUrl = "https://www.livehub.example/user/getRechargePack";
    public static final String gaoBaiSetWorShipUrl = "https://www.livehub.example/activity/activity_2022GaoBai/setWorShip";
    public static final String yearUpdateBorderZipUrl = "https://ocx.img.livehub.example/year_update_border.zip";
    /**
     * Ends with '#/?', so anything appended lands in the fragment. HTTP clients do not send the
     * fragment to the server; those parameters are visible only to the loaded page.
     * oldUserIndexPageUrl and zodiacGameUrl end the same way.
     */
    public static final String oldUserLivePageUrl = "https://www.livehub.example/activity/ac2022/oldUser/live/index.html#/?";
    /**
     * Same text as firstRechargeSixImageUrl. Comparing the two with == or equals() gives true.
     */
    public static final String firstRechargeSixImageUrl2 = "https://img.img.livehub.example/resource/mobile/activity/chong/first_recharge_six.png";
    public static final String videoPkRefuseFriendUrl = "https://api.livehub.example/live/anchorVideoPk/refuseFriendInvite";
    public static final String addUserBindUrl = "https://api.livehub.example/userbindamount/addUserBindS";
    public static final String giftCatalogListUrl = "https://www.livehub.example/userGiftCatalog/getList";
    public static final String regimentPkPkingDataUrl = "https://api.livehub.example/live/regimentPk/getPkingData";
    public static final String eighteenCode = "18";
    public static final String appVersionUrl = "https://api.livehub.example/common/appVersion";
    public static final String activityListUrl = "https://api.livehub.example/activity/activity_list/index";
    public static final String qqAppId = "YOUR_QQ_APP_ID";
    public static final String delDynamicUrl = "https://api.livehub.example/dynamic/dynamic/delDynamic";
    public static final String myGuardUserUrl = "https://api.livehub.example/ucenter/my/myGuardUser";
    /**
     * PRIVACY_POLICY and PRIVACY_POLICY_URL at the end alias this constant. Editing this literal
     * changes all three.
     */
    public static final String privacyAgreementUrl = "https://www.livehub.example/mobileapp/argument/yinsi.html?app_name=示例直播&company_name=示例网络科技有限公司";
    public static final String currentYieldUrl = "https://www.livehub.example/room/roomdatacentercon/getCurrentYield";
    public static final String timAddBlackStatusUrl = "https://api.livehub.example/tcmsg/tim/addBlackStaus";
    public static final String catNormalLeftSvga = "cat_normal_left.svga";
    /**
     * trueLoveFansRankUrl2 holds the same address. Either field reaches the same endpoint.
     */
    public static final String trueLoveFansRankUrl = "https://api.livehub.example/api/truelove/fansRankList";
    public static final String topUserListUrl = "https://api.livehub.example/room/getTopUserList";
    public static final String firstRechargeListUrl = "https://www.livehub.example/user/getFirstRechargeV1List";
    public static final String brillVideoListUrl = "https://api.livehub.example/dynamic/videoshort/brillVideoList";
    public static final String rankBfwlZipUrl = "https://ocx.img.livehub.example/s2_rank_bfwl.zip";
    public static final String oldUserIndexPageUrl = "https://www.livehub.example/activity/ac2022/oldUser/index/index.html#/?";
    public static final String firstRechargeThirtyImageUrl = "https://img.img.livehub.example/resource/mobile/activity/chong/first_recharge_thirty.png";
    public static final String videoPkSetStartUrl = "https://api.livehub.example/live/anchorVideoPk/setPkStart";
    public static final String delUserBindUrl = "https://api.livehub.example/userbindamount/delUserBinds";
    public static final String giftCatalogCollectListUrl = "https://www.livehub.example/userGiftCatalog/getUserCollectList";
    public static final String regimentPkTeamInitInfoUrl = "https://api.livehub.example/live/regimentPk/getTeamInitInfo";
    /**
     * Same text as fiveCode and five. Since all three are interned constants, fiveTypeCode ==
     * fiveCode is true.
     */
    public static final String fiveTypeCode = "5";
    public static final String userTaskUrl = "https://api.livehub.example/user/getusertask";
    public static final String roomCarUrl = "https://api.livehub.example/room/getRoomCar";
    public static final String userStatusUrl = "https://api.livehub.example/user/userstatus";
    public static final String userMicLiveUrl = "https://api.livehub.example/live/usermic/live";
    public static final String myManagerUrl = "https://api.livehub.example/ucenter/usermanager/myManager";
    public static final String aboutAgreementUrl = "https://www.livehub.example/mobileapp/argument/about.html?app_name=示例直播&company_name=示例网络科技有限公司";
    public static final String roomPkStopPrepareUrl = "https://api.livehub.example/live/roompk/stopPreparePK";
    public static final String timDelBlackStatusUrl = "https://api.livehub.example/tcmsg/tim/delBlackStaus";
    public static final String addBloodLeftSvga = "add_blood_left.svga";
    public static final String setLoveFansUrl = "https://api.livehub.example/api/truelove/setLoveFans";
    public static final String receiveNewUserGiftUrl = "https://api.livehub.example/activity/activity_2021newregister/receiveNewUserGift";
    public static final String firstRechargeCountdownUrl = "https://www.livehub.example/user/getFrCountdown";
    public static final String dynamicEditTopUrl = "https://api.livehub.example/dynamic/dynamic/editTop";
    public static final String rankFjcyZipUrl = "https://ocx.img.livehub.example/s2_rank_fjcy.zip";
    /**
     * manualMobileUrl2 repeats this address. manualMobileTipUrl extends the same path with
     * mobile_tip and a query.
     */
    public static final String manualMobileUrl = "https://www.livehub.example/activity/activity_manual/mobile";
    public static final String firstRechargeHundredImageUrl = "https://img.img.livehub.example/resource/mobile/activity/chong/first_recharge_hundred.png";
    public static final String videoPkDeleteTeamMemberUrl = "https://api.livehub.example/live/anchorVideoPk/deleteTeamMemerRequest";
    public static final String bindSwitchUserUrl = "https://api.livehub.example/userbindamount/switchUser";
    public static final String giftCatalogDetailUrl = "https://www.livehub.example/userGiftCatalog/getDetail";
    public static final String regimentPkRandomMatchUrl = "https://api.livehub.example/live/regimentPk/addRandomMatch";
    public static final String nineteenCode = "19";
    public static final String verifyImageUrl = "https://api.livehub.example/api/getverifyimg/getImg";
    public static final String roomUserListUrl = "https://api.livehub.example/room/getuserlist";
    public static final String addReportUrl = "https://api.livehub.example/homepage/addReport";
    public static final String userMicHeartLiveUrl = "https://api.livehub.example/live/usermic/heartLive";
    public static final String managerRoomUrl = "https://api.livehub.example/ucenter/usermanager/getManagerRoom";
    public static final String anchorAgreementUrl = "https://www.livehub.example/mobileapp/argument/anchor.html?app_name=示例直播&company_name=示例网络科技有限公司";
    public static final String roomPkSetPunishUrl = "https://api.livehub.example/live/roompk/setMvpPkPunish";
    /**
     * timDelFriendLinkUrl2 differs only in letter case ('delFriendLink' against 'delfriendlink').
     * equals() between them is false, and URI path comparison is case-sensitive by the standard.
     */
    public static final String timDelFriendLinkUrl = "https://api.livehub.example/tcmsg/tim/delfriendlink";
    public static final String catDeadLeftSvga = "cat_dead_left.svga";
    public static final String trueLoveSetPushStatusUrl = "https://api.livehub.example/ucenter/lovefans/setPushStatus";
    public static final String familyWarRankInfoUrl = "https://www.livehub.example/activity/activity_2021FamilyWar/getFamilyRankInfo";
    public static final String buyBlindBoxUrl = "https://www.livehub.example/mobileapp/diamondShopV2/buyBlindBox";
    public static final String anchorVideoListUrl = "https://api.livehub.example/anchor/videoList";
    public static final String rankYupmZipUrl = "https://ocx.img.livehub.example/s2_rank_yupm.zip";
    /**
     * Already has id=1 in its query, so any added parameter must start with '&'. For example,
     * '&x=2' gives '...mobile_tip?id=1&x=2'.
     */
    public static final String manualMobileTipUrl = "https://www.livehub.example/activity/activity_manual/mobile_tip?id=1";
    public static final String videoPkSetMicQuietUrl = "https://api.livehub.example/live/anchorVideoPk/setMicQuietState";
    public static final String bindCancelOrdersListUrl = "https://api.livehub.example/userbindamount/cancelOrdersList";
    public static final String giftCatalogOneClickSendUrl = "https://www.livehub.example/userGiftCatalog/getOneClickSendGiftData";
    public static final String regimentPkCancelRandomUrl = "https://api.livehub.example/live/regimentPk/cancelRandomMatch";
    public static final String twentyCode = "20";
    public static final String finishTaskUrl = "https://api.livehub.example/user/new_finishtask";
    public static final String giftMgiftUrl = "https://img.img.livehub.example/resource/mobile/image/gift/mgift";
    public static final String addRoomReportUrl = "https://api.livehub.example/anchreport/addRoomReport";
    public static final String roomLiveInfoUrl = "https://api.livehub.example/live/roomlive/getRoomLiveInfo";
    public static final String delManagerUrl = "https://api.livehub.example/ucenter/usermanager/delManager";
    /**
     * USER_AGREEMENT and USER_AGREEMENT_URL at the end alias this constant. A change to this
     * literal carries to both.
     */
    public static final String userAgreementUrl = "https://www.livehub.example/mobileapp/argument/user.html?app_name=示例直播&company_name=示例网络科技有限公司";
    public static final String pkPunishEffectsUrl = "https://api.livehub.example/common/getPkPunishEffects";
    public static final String timFriendRequestConfigUrl = "https://api.livehub.example/tcmsg/tim/setFriendRequestConfig";
    public static final String combinationCatHitDogLeftSvga = "combination_cat_hit_dog_left.svga";
    public static final String oldUserRecallIconUrl = "https://www.livehub.example/activity/activity_olduserRecallV3/showV4Icon";
    public static final String suitGiftWorShipInfoUrl = "https://www.livehub.example/activity/activity_2021SuitGift/getWorShipInfo";
    public static final String diamondShopReceiveStatusUrl = "https://www.livehub.example/mobileapp/diamondShopV2/getUserReceiveStatus";
    public static final String delAnchorVideoUrl = "https://api.livehub.example/anchor/delVideoInfoById";
    public static final String rankHtsdZipUrl = "https://ocx.img.livehub.example/s2_rank_htsd.zip";
    public static final String xinyuanActivityUrl = "https://www.livehub.example/activity/ac2022/2022xinyuan/index.html?";
    public static final String welfareBagBannerUrl = "https://img.img.livehub.example/resource/mobile/activity/chong/welfare_bag_banner.png";
    public static final String videoPkSetCenterAnchorUrl = "https://api.livehub.example/live/anchorVideoPk/setCenterAnchor";
    public static final String bindSuccessOrderListUrl = "https://api.livehub.example/userbindamount/successOrderList";
    public static final String customReplaceDataUrl = "https://www.livehub.example/userGiftCatalog/getCustomReplaceData";
    public static final String regimentPkFriendInviteUrl = "https://api.livehub.example/live/regimentPk/sendFriendInvite";
    public static final String twentyOneCode = "21";
    public static final String subscribeFollowUrl = "https://api.livehub.example/user/subscribeFollow";
    public static final String highGiftMgiftUrl = "https://img.img.livehub.example/resource/mobile/image/highGift/mgift";
    public static final String setBlackUrl = "https://api.livehub.example/user/setBlack";
    public static final String liveListUrl = "https://api.livehub.example/live/livelist/getLiveList";
    public static final String accountIdUrl = "https://api.livehub.example/user/editAccountId";
    /**
     * Carries the same app_name and company_name pair as the argument/ pages, but under
     * activity_agreement/agreement_33. agreement37Url, under the same path, instead ends with an
     * empty name= parameter.
     */
    public static final String agreement33Url = "https://www.livehub.example/activity/activity_agreement/agreement_33?app_name=示例直播&company_name=示例网络科技有限公司";
    public static final String anchorPkListUrl = "https://api.livehub.example/live/roompk/anchorPkList";
    public static final String timUserConfigUrl = "https://api.livehub.example/tcmsg/tim/getUserConfig";
    public static final String combinationCatHitDogRightSvga = "combination_cat_hit_dog_right.svga";
    public static final String setMessageNoticeUrl = "https://api.livehub.example/user/setMessageNotice";
    public static final String suitGiftSetWorShipUrl = "https://www.livehub.example/activity/activity_2021SuitGift/setWorShip";
    public static final String tenBilliconRidUrl = "https://www.livehub.example/activity/Activity_2021TenBilliconSubsidy/getRidByWeight";
    public static final String foolAnchorRankInfoUrl = "https://www.livehub.example/activity/activity_2022Fool/getAnchorRankInfo";
    public static final String rankCjsjZipUrl = "https://ocx.img.livehub.example/s2_rank_cjsj.zip";
    public static final String trueLovePageUrl = "https://www.livehub.example/activity/activity_trueLove?tab=1";
    public static final String roomBottomGiftInfoUrl = "https://api.livehub.example/common/getRoomBottomGiftInfo";
    public static final String videoPkRewardRankUrl = "https://api.livehub.example/live/anchorVideoPk/getPkRewardRank";
    public static final String bindUserBuyGiftsUrl = "https://api.livehub.example/userbindamount/userBuyGifts";
    public static final String userGiftReplaceUrl = "https://www.livehub.example/userGiftCatalog/setUserGiftReplace";
    /**
     * normalPkAcceptFriendUrl2 holds the same address. The two fields resolve to one interned
     * String.
     */
    public static final String normalPkAcceptFriendUrl = "https://api.livehub.example/live/normalPk/acceptFriendInvite";
    public static final String twentyTwoCode = "22";
    public static final String buyVipUrl = "https://api.livehub.example/shop/buyvip";
    public static final String greyGiftMgiftUrl = "https://img.img.livehub.example/resource/mobile/image/greygift/mgift";
    public static final String dynamicFollowFlagUrl = "https://api.livehub.example/homepage/getDynamicFllowFlag";
    public static final String liveRoomUserListUrl = "https://api.livehub.example/live/userlist/getLiveRoomUserList";
    public static final String roomInfoUrl = "https://api.livehub.example/v2/room_live/getRoomInfo";
    public static final String craneGameMyUrl = "https://www.livehub.example/mobilegame/cranegame/my";
    public static final String roomPkCheckAppointUrl = "https://api.livehub.example/live/roompk/checkAppointAnchor";
    public static final String timGetUserInfoUrl = "https://api.livehub.example/tcmsg/tim/getuserinfo";
    public static final String combinationDogHitCatLeftSvga = "combination_dog_hit_cat_left.svga";
    public static final String getMessageNoticeUrl = "https://api.livehub.example/user/getMessageNotice";
    public static final String dynamicWeightListUrl = "https://api.livehub.example/dynamic/dynamic/getWeightList";
    public static final String liaoliaoIntroduceUrl = "https://api.livehub.example/liaoliao/config/introduce";
    public static final String foolServiceTimeUrl = "https://www.livehub.example/activity/activity_2022Fool/getServiceTime";
    public static final String rankSsbjZipUrl = "https://ocx.img.livehub.example/s3_rank_ssbj.zip";
    public static final String guardExplainUrl = "https://www.livehub.example/mobileapp/guard/guardExplain.html";
    public static final String setRoomBottomGiftStateUrl = "https://api.livehub.example/common/setRoomBottomGiftState";
    public static final String videoPkEditTeamInfoUrl = "https://api.livehub.example/live/anchorVideoPk/editTeamInfo";
    public static final String bindGiveUpSuccessOrderUrl = "https://api.livehub.example/userbindamount/giveUpSuccOrder";
    public static final String giftCatalogEnterInfoUrl = "https://www.livehub.example/userGiftCatalog/getUserGiftCatalogEnterInfo";
    public static final String regimentPkRefuseFriendUrl = "https://api.livehub.example/live/regimentPk/refuseFriendInvite";
    public static final String twentyThreeCode = "23";
    public static final String buyGuardUrl = "https://api.livehub.example/shop/buyGuard";
    public static final String carImageUrl = "https://img.img.livehub.example/resource/mobile/image/car/";
    public static final String allGiftListUrl = "https://api.livehub.example/index.php/common/getAllGiftList";
    /**
     * The path ends getUserList under v2/room_userlist; roomUserListV2Url uses getUserListV2 under
     * the same prefix.
     */
    public static final String roomUserListV1Url = "https://api.livehub.example/v2/room_userlist/getUserList";
    public static final String preUseTopCardUrl = "https://api.livehub.example/user/preUseTopCard";
    public static final String shortVideoNewListUrl = "https://api.livehub.example/dynamic/videoshort/newList";
    public static final String roomPkingDataUrl = "https://api.livehub.example/live/roompk/getPkingData";
    public static final String timFriendRequestListUrl = "https://api.livehub.example/tcmsg/tim/getFriendRequestList";
    public static final String combinationDogHitCatRightSvga = "combination_dog_hit_cat_right.svga";
    public static final String setQuietModesUrl = "https://api.livehub.example/user/setQuietModes";
    public static final String topicTabUrl = "https://api.livehub.example/dynamic/dynamic/getTopicTab";
    public static final String liaoliaoRandVoiceUrl = "https://api.livehub.example/liaoliao/config/getRandVoice";
    public static final String foolFestivalLiveUrl = "https://www.livehub.example/activity/ac2022/foolFestival/live.html";
    public static final String rankYxdpZipUrl = "https://ocx.img.livehub.example/s3_rank_yxdp.zip";
    public static final String qdPartyLiveUrl = "https://www.livehub.example/activity/ac2022/qdParty/live/index.html?";
    public static final String yearTreasureShareUrl = "https://www.livehub.example/activity/activity_2022YearTreasure/userShareAcitvity";
    public static final String searchUrl = "https://api.livehub.example/channel/search/searchRecommend";
    public static final String bindGiveUpFailOrderUrl = "https://api.livehub.example/userbindamount/giveUpFailOrder";
    public static final String giftCatalogNewLightListUrl = "https://www.livehub.example/userGiftCatalog/getNewLightCatalogList";
    public static final String regimentPkCancelFriendUrl = "https://api.livehub.example/live/regimentPk/cancelFriendMatch";
    public static final String twentyFourCode = "24";
    public static final String userInfoUrl = "https://api.livehub.example/user/getuserinfo";
    public static final String activityOpenBoxUrl = "https://img.img.livehub.example/resource/mobile/activity/openbox/";
    public static final String freeListUrl = "https://api.livehub.example/common/getFreeList";
    public static final String userBaseInfoUrl = "https://api.livehub.example/live/userlist/getUserBaseInfo";
    public static final String useTopCardUrl = "https://api.livehub.example/user/useTopCard";
    /**
     * Identical to manualMobileUrl. Both fields give the same interned String.
     */
    public static final String manualMobileUrl2 = "https://www.livehub.example/activity/activity_manual/mobile";
    public static final String liveTagInfoUrl = "https://api.livehub.example/live/roomlive/getLiveTagInfo";
    public static final String timGetRequestUserInfoUrl = "https://api.livehub.example/tcmsg/tim/getRequestUserInfo";
    /**
     * Not a copy of combinationCatHitDogLeftSvga: its file name has 'diedog' where the other has
     * 'dog'. The other three combination ...Svga2 fields differ from their partners in the same
     * way, with 'diedog' or 'diecat'.
     */
    public static final String combinationCatHitDogLeftSvga2 = "combination_cat_hit_diedog_left.svga";
    public static final String oldUserLuckDrawUrl = "https://www.livehub.example/activity/activity_olduserRecallV3/luckDrawIndex";
    public static final String topicTabInfoUrl = "https://api.livehub.example/dynamic/dynamic/getTopicTabInfo";
    public static final String addVoiceSignatureUrl = "https://api.livehub.example/liaoliao/voicesignature/addVoiceSignature";
    public static final String foolFestivalIndexUrl = "https://www.livehub.example/activity/ac2022/foolFestival/index.html";
    public static final String rankLzkjZipUrl = "https://ocx.img.livehub.example/s3_rank_lzkj.zip";
    public static final String dxcysLiveTipUrl = "https://www.livehub.example/activity/ac2021/dxcys/liveTip.html?";
    public static final String honorCeremonyPath = "/mActive/index.html#/ceremony/honour";
    public static final String searchAssociateUrl = "https://api.livehub.example/channel/search/searchAssociate";
    public static final String myPageBannerUrl = "https://api.livehub.example/v2/common/myPageBanner";
    public static final String giftCatalogSendGiftMsgUrl = "https://www.livehub.example/userGiftCatalog/sendOneSendGiftMsg";
    public static final String regimentPkDeleteTeamMemberUrl = "https://api.livehub.example/live/regimentPk/deleteTeamMemerRequest";
    public static final String twentyFiveCode = "25";
    public static final String gameAnchorListUrl = "https://api.livehub.example/game/common/getAnchorList";
    public static final String newUserTreasureUrl = "https://img.img.livehub.example/resource/mobile/activity/newusertreasure/";
    public static final String giftListByTagUrl = "https://api.livehub.example/index.php/common/getALLGiftListByTagV4";
    public static final String setRoomManagerUrl = "https://api.livehub.example/userright/setRoomManager";
    public static final String indianaActivityUrl = "https://www.livehub.example/activity/activity_Indiana";
    public static final String pkS4ShareUrl = "https://api.livehub.example/activity/activity_pk_s4/share";
    public static final String cancelMatchUrl = "https://api.livehub.example/live/roompk/cancelmatch";
    /**
     * Differs from timSendFriendRequestUrl only in letter case ('sendFriendRequest' against
     * 'sendfriendrequest'). The two are distinct strings, so equals() is false, and URI paths are
     * case-sensitive by the standard.
     */
    public static final String timSendFriendRequestUrl2 = "https://api.livehub.example/tcmsg/tim/sendFriendRequest";
    public static final String combinationCatHitDogRightSvga2 = "combination_cat_hit_diedog_right.svga";
    public static final String dayGashaponUrl = "https://www.livehub.example/user/getDayGashapon";
    public static final String topicDynamicIdListUrl = "https://api.livehub.example/dynamic/dynamic/getDynamicIdByTopicIdList";
    public static final String liaoliaoRecommendListUrl = "https://api.livehub.example/liaoliao/liaoliao/getRecommendLiaoLiaoList";
    public static final String foolFestivalTipUrl = "https://www.livehub.example/activity/ac2022/foolFestival/tip.html";
    public static final String bannerByGidUrl = "https://api.livehub.example/common/getBannerByGid";
    public static final String rankRuleUrl = "https://www.livehub.example/mobileapp/rankrule.html?";
    public static final String flowCardNumUrl = "https://www.livehub.example/user/setFlowCardNum";
    public static final String searchSelectedUrl = "https://api.livehub.example/channel/search/searchSelected";
    public static final String oldUserPlayTaskTipsUrl = "https://www.livehub.example/activity/activity_2023OldUserPlay5/taskTips";
    public static final String giftPictorialSvga = "https://img.img.livehub.example/public/webImg/giftCatalog/mLive/gift_pictorial_get2.svga";
    public static final String regimentPkUpTeamTypeUrl = "https://api.livehub.example/live/regimentPk/upTeamType";
    public static final String twentySixCode = "26";
    /**
     * Goes through index.php and ends with an empty token= parameter. Appending a token t gives
     * '...getSubscribeList?token=t'.
     */
    public static final String subscribeListUrl = "https://api.livehub.example/index.php/user/getSubscribeList?token=";
    public static final String chatMgiftUrl = "https://img.img.livehub.example/resource/mobile/image/chat/mgift";
    public static final String robStarLastWeekInfoUrl = "https://www.livehub.example/activity/activity_robstar/getLastWeekInfoList";
    public static final String accountIdInfoUrl = "https://api.livehub.example/shop/getAccountIdInfo";
    public static final String mobileBillUrl = "https://www.livehub.example/mobileapp/mobile_bill";
    public static final String shortVideoActListUrl = "https://api.livehub.example/dynamic/videoshort/actList";
    public static final String robotConfigUrl = "https://api.livehub.example/common/getRobotConfig";
    /**
     * Differs from timAssentFriendRequestUrl only in the case of 'assentFriendRequest'. The two
     * fields are separate strings.
     */
    public static final String timAssentFriendRequestUrl2 = "https://api.livehub.example/tcmsg/tim/assentFriendRequest";
    public static final String combinationDogHitCatLeftSvga2 = "combination_dog_hit_diecat_left.svga";
    public static final String feedbackStatusUrl = "https://api.livehub.example/api/help/getFeedbackStatus";
    public static final String topicConfigUrl = "https://api.livehub.example/dynamic/dynamic/getTopicConfig";
    public static final String liaoliaoUserListUrl = "https://api.livehub.example/liaoliao/liaoliao/getLiaoLiaoUserList";
    public static final String starWishBoxIconDataUrl = "https://www.livehub.example/activity/activity_2022StarWishBox/getIconData";
    public static final String giftExpireInfoUrl = "https://api.livehub.example/common/getGiftExpireInfo";
    public static final String hotRuleUrl = "https://www.livehub.example/room_module/hotrule";
    public static final String badgeLinkShowStatusUrl = "https://api.livehub.example/user/badgeLinkShowStatus";
    public static final String roomLuckyBagInfoUrl = "https://www.livehub.example/room/luckyBag/getRoomLuckyBagInfo";
    public static final String yearSingleRaceUploadTokenUrl = "https://www.livehub.example/activity/activity_2023YearSingleRace/getUploadToken";
    public static final String giftPictorialLightSvga = "https://img.img.livehub.example/public/webImg/giftCatalog/mLive/gift_pictorial_streaming_light.svga";
    public static final String regimentPkSetStartUrl = "https://api.livehub.example/live/regimentPk/setPkStart";
    public static final String twentySevenCode = "27";
    public static final String historyListUrl = "https://api.livehub.example/channel/mobileuser/getHistoryList";
    /**
     * An int constant that callers receive as the literal 10000. As a constant variable it is also
     * valid where Java requires a constant expression, such as a case label or an annotation
     * element. twelveThousand and twentyThousand are declared the same way.
     */
    public static final int tenThousand = 10000;
    public static final String channelTagUrl = "https://api.livehub.example/channel/main/channelTag";
    public static final String searchAccountIdUrl = "https://api.livehub.example/shop/searchAccountid";
    public static final String mobileLiveTaskUrl = "https://www.livehub.example/mobileapp/mobile_liveTask";
    public static final String strangerTalkStatusUrl = "https://api.livehub.example/user/getStrangerTalkStatus";
    public static final String timFollowUserUrl = "https://api.livehub.example/tcmsg/tim/followUser";
    public static final String combinationDogHitCatRightSvga2 = "combination_dog_hit_diecat_right.svga";
    public static final String helpSetValidUrl = "https://api.livehub.example/api/help/setValid";
    public static final String historyTopicUrl = "https://api.livehub.example/dynamic/dynamic/getHistoryTopic";
    public static final String timAcceptSendMsgStateUrl = "https://api.livehub.example/tcmsg/tim/getAcceptSendMsgState";
    public static final String starWishLiveUrl = "https://www.livehub.example/activity/ac2022/2022StarWish/live.html";
    public static final String getGiftExpirTimeUrl = "https://api.livehub.example/common/getGiftExpirTime";
    public static final String annualEventUrl = "https://www.livehub.example/activity/ac2021/20221AnnualEvent/index.html";
    public static final String gameGuideListUrl = "https://api.livehub.example/gmv2/common/getGuideList";
    public static final String luckyBagLotteryInfoUrl = "https://www.livehub.example/room/luckyBag/getOneLuckyBagLotteryInfo";
    public static final String hotAnchorRankUrl = "https://www.livehub.example/room/live/getHotAnchorRank";
    public static final String closeRecRoomUrl = "https://api.livehub.example/api/common/getCloseRecRoom";
    public static final String regimentPkStopPrepareUrl = "https://api.livehub.example/live/regimentPk/stopPreparePK";
    /**
     * The int 9, a compile-time constant like tenThousand. No unit or meaning is attached to it in
     * this class.
     */
    public static final int nine = 9;
    public static final String deleteHistoryListUrl = "https://api.livehub.example/channel/mobileuser/deleteHistoryList";
    /**
     * apiBaseUrl followed by '/index.php', with no trailing slash. Appending '/auth/checktoken'
     * gives the text of checkTokenUrl.
     */
    public static final String apiIndexUrl = "https://api.livehub.example/index.php";
    public static final String openFollowUrl = "https://api.livehub.example/channel/main/openFollow";
    public static final String roomPkStateUrl = "https://api.livehub.example/room/getRoomPkState";
    public static final String mobileNewTaskUrl = "https://www.livehub.example/mobileapp/mobile_newtask";
    public static final String setStrangerTalkStatusUrl = "https://api.livehub.example/user/setStrangerTalkStatus";
    public static final String timRefuseFriendRequestUrl = "https://api.livehub.example/tcmsg/tim/refuseFriendRequest";
    public static final String fittingDogLeftSvga = "fitting_dog_left.svga";
    public static final String payTipsUrl = "https://pay.livehub.example/mobile/pay/getTips";
    public static final String delHistoryTopicUrl = "https://api.livehub.example/dynamic/dynamic/delHistoryTopic";
    public static final String deleteVoiceSignatureUrl = "https://api.livehub.example/liaoliao/voicesignature/deleteVoiceSignature";
    public static final String summerRoomDataUrl = "https://www.livehub.example/activity/activity_2022SummerEvent/getSummerRoomData";
    public static final String firstRechargeDrawGiftsUrl = "https://www.livehub.example/room/firstRecharge/drawGifts";
    public static final String xinyuanAddUrl = "https://www.livehub.example/activity/ac2022/2022xinyuan/add.html?";
    public static final String doubleDenierWishUrl = "https://www.livehub.example/activity/activity_2022DoubleDenier/anchorGetWish";
    public static final String userSevenLookCalendarUrl = "https://www.livehub.example/activity/activity_userSevenLook/calendarShow";
    public static final String actTypeListUrl = "https://www.livehub.example/activity/activity/getActTypeList";
    public static final String afterRankUrl = "https://api.livehub.example/api/common/setCloseWin";
    public static final String regimentPkUpTeamUrl = "https://api.livehub.example/live/regimentPk/upTeam";
    /**
     * The API host alone, without a trailing slash. No literal here is derived from it. apiBaseUrl
     * + "/user/setPassword" would reproduce setPasswordUrl, but the two are maintained separately.
     */
    public static final String apiBaseUrl = "https://api.livehub.example";
    public static final String newSearchUrl = "https://api.livehub.example/channel/search/newSearch";
    public static final String bindingMobileUrl = "https://api.livehub.example/user/bindingMobile";
    public static final String channelAdUrl = "https://api.livehub.example/channel/main/ad";
    public static final String pushSubscribeListUrl = "https://api.livehub.example/user/getPushSubscribeList";
    public static final String roomPkRankUrl = "https://api.livehub.example/live/roompk/getPkRank";
    public static final String setPasswordUrl = "https://api.livehub.example/user/setPassword";
    public static final String pkInviteTimeOutUrl = "https://api.livehub.example/live/roompk/setPkInviteTimeOut";
    public static final String timUserAllInfoUrl = "https://api.livehub.example/tcmsg/tim/getUserAllInfo";
    public static final String fittingDogRightSvga = "fitting_dog_right.svga";
    public static final String rechargeAgreementStatusUrl = "https://pay.livehub.example/mobile/pay/updateUserRechargeAgreementStatus";
    public static final String followTopicUrl = "https://api.livehub.example/dynamic/dynamic/followTopic";
    public static final String setPicLiveUrl2 = "https://api.livehub.example/live/roomlive/setPicLiveUrl";
    public static final String summerHuntUrl = "https://www.livehub.example/activity/activity_2022SummerEvent/getHunt";
    public static final String openSubscribeMsgUrl = "https://www.livehub.example/room/firstRecharge/openSubscribeMsg";
    public static final String videoCoverUrl = "https://www.livehub.example/activity/ac2022/video_cover/index.html";
    public static final String doubleDenierTreeUrl = "https://www.livehub.example/activity/activity_2022DoubleDenier/getAnchorChristmasTree";
    public static final String love520AnchorGiftNumUrl = "https://www.livehub.example/activity/activity_2023Love520/getAnchorGiftNum";
    public static final String quickLoginCodeUrl = "https://api.livehub.example/message/sendQuickLoginCode";
    public static final String liveRemindSwitchStatusUrl = "https://api.livehub.example/api/hotRemindMessage/getLiveRemindMainSwitchStatus";
    public static final String regimentPkSetCenterAnchorUrl = "https://api.livehub.example/live/regimentPk/setCenterAnchor";
    public static final String webBaseUrl = "https://www.livehub.example";
    public static final String recommendRoomV2Url = "https://api.livehub.example/channel/search/getRecommendRoomV2";
    public static final String replaceBindMobileUrl = "https://api.livehub.example/user/replaceBindMobile";
    public static final String userChargeBannerUrl = "https://api.livehub.example/channel/main/getUserChargeBanner";
    public static final String openRemindUrl = "https://api.livehub.example/user/openRemind";
    public static final String pkMatchStatusUrl = "https://api.livehub.example/live/roompk/getPkMatchStatus";
    /**
     * Same address as trueLoveInfoUrl, so both fields are one interned String.
     */
    public static final String trueLoveInfoUrl2 = "https://api.livehub.example/api/truelove/getTrueLoveInfo";
    public static final String turntableInitUrl = "https://api.livehub.example/game/turntable/turntableInit";
    /**
     * Case variant of timDelFriendLinkUrl: 'delFriendLink' here, 'delfriendlink' there.
     */
    public static final String timDelFriendLinkUrl2 = "https://api.livehub.example/tcmsg/tim/delFriendLink";
    public static final String dogVsCatEntrySvga = "dog_vs_cat_entry.svga";
    public static final String jiMiaoUserStockInfoUrl = "https://www.livehub.example/activity/activity_2022JiMiao/getUserStockMiaoInfo";
    public static final String cancelFollowTopicUrl = "https://api.livehub.example/dynamic/dynamic/cancelFollowTopic";
    public static final String oneRechargeNewUserBagUrl = "https://www.livehub.example/activity/Activity_2021OneRecharge/showNewUserBag";
    public static final String connectMicPayIconUrl = "https://api.livehub.example/live/connectMicPay/getIcon";
    public static final String rechargeStatusUrl = "https://www.livehub.example/room/firstRecharge/getRechargeStatus";
    /**
     * Ends with 'type=' and no value. Appending 2 gives '.../Introduction.html?type=2'.
     */
    public static final String autumnAnchorIntroUrl = "https://www.livehub.example/activity/ac2021/AutumnAnchor/Introduction.html?type=";
    public static final String doubleDenierOpenGiftPackUrl = "https://www.livehub.example/activity/activity_2022DoubleDenier/openGiftPack";
    public static final String love520PushConsumeTipUrl = "https://www.livehub.example/activity/activity_2023Love520/pushConsumeTip";
    public static final String quickMobileLoginUrl = "https://api.livehub.example/oAuth/regLogin/quickMobileLogin";
    public static final String liveRemindBatchUrl = "https://api.livehub.example/api/hotRemindMessage/setLiveRemindBatch";
    public static final String regimentPkSetMicQuietUrl = "https://api.livehub.example/live/regimentPk/setMicQuietState";
    /**
     * The ocx.img. host alone. liveCarnivalZipUrl, the rank zip fields and the plugin zip fields
     * begin with this text followed by '/', each written out in full.
     */
    public static final String imgOcxBaseUrl = "https://ocx.img.livehub.example";
    public static final String enterRoomV2Url = "https://api.livehub.example/v2/room_live/enterRoomV2";
    public static final String checkReplaceCodeUrl = "https://api.livehub.example/user/checkReplaceCode";
    /**
     * channelFollowUrl + "/getShareData" yields followShareDataUrl, and channelFollowUrl +
     * "/shareSock" yields shareSockUrl. Neither is built from this field.
     */
    public static final String channelFollowUrl = "https://api.livehub.example/channel/follow";
    public static final String closeRemindUrl = "https://api.livehub.example/user/closeRemind";
    public static final String cancelLoveUrl = "https://api.livehub.example/ucenter/lovefans/cancleLove";
    /**
     * Same address as trueloveTaskListUrl. The two fields compare equal by reference and by
     * equals().
     */
    public static final String trueloveTaskListUrl2 = "https://api.livehub.example/api/truelove/taskList";
    public static final String turntableSendUrl = "https://api.livehub.example/game/turntable/send";
    /**
     * Same text as timSetFriendRemarkUrl, including its case. This differs from the case-variant
     * pairs elsewhere in this class.
     */
    public static final String timSetFriendRemarkUrl2 = "https://api.livehub.example/tcmsg/tim/setFriendRemarkName";
    public static final String catVsDogEntrySvga = "cat_vs_dog_entry.svga";
    public static final String jiMiaoGiveAskerUrl = "https://www.livehub.example/activity/activity_2022JiMiao/giveAskerMiao";
    public static final String goldenFallCanBuyPackUrl = "https://www.livehub.example/activity/activity_2021GoldenFall/getCanBuyPack";
    public static final String dialogImageUrl = "https://img.img.livehub.example/resource/mobile/activity/dialog/";
    public static final String connectMicPayApplyIndexUrl = "https://api.livehub.example/live/connectMicPay/userApplyIndex";
    public static final String updateUserAccountInfoUrl = "https://api.livehub.example/auth/updateUserAccountInfo";
    public static final String zodiacGameUrl = "https://www.livehub.example/activity/ac2022/zodiac/game/index.html#/?";
    public static final String doubleDenierConfessionUrl = "https://www.livehub.example/activity/activity_2022DoubleDenier/setConfessionsWord";
    public static final String getUserConfInitUrl = "https://api.livehub.example/userRegistChat/getUserConfInit";
    public static final String proofUserUrl = "https://api.livehub.example/user/proofUser";
    public static final String tycoonBagInitUrl = "https://www.livehub.example/game/tycoon/bagInit";
    public static final String regimentPkAnchorInfoUrl = "https://api.livehub.example/live/regimentPk/anchorInfo";
    /**
     * The img.img. host alone. badgeImageBaseUrl equals imgBaseUrl + "/public/img/badge/", and
     * headframeImageBaseUrl equals imgBaseUrl + "/public/img/headframe/". Both are written out
     * separately.
     */
    public static final String imgBaseUrl = "https://img.img.livehub.example";
    public static final String enterRoomIconUrl = "https://api.livehub.example/v2/room_live/enterRoomIcon";
    public static final String unBindingUrl = "https://api.livehub.example/message/unBinding";
    public static final String hallListUrl = "https://api.livehub.example/dynamic/dynamic/getHallList";
    public static final String setStealthSettingUrl = "https://api.livehub.example/ucenter/userSetting/setStealthSetting";
    public static final String setGroupFansUrl = "https://api.livehub.example/ucenter/lovefans/setGroupFans";
    public static final String myTrueLoveListUrl = "https://api.livehub.example/api/truelove/myTrueLoveList";
    public static final String turntableCancelUrl = "https://api.livehub.example/game/turntable/cancel";
    public static final String timOnlineFriendListUrl = "https://api.livehub.example/tcmsg/tim/getOnlineFriendList";
    /**
     * A directory base ending with '/', so a file name is appended with no separator. recharge/ +
     * "x.png" gives '.../mobile/recharge/x.png'.
     */
    public static final String rechargeImageBaseUrl = "https://img.img.livehub.example/public/webImg/mobile/recharge/";
    public static final String jiMiaoClaimUrl = "https://www.livehub.example/activity/activity_2022JiMiao/getClaimMiao";
    public static final String retainRoomsUrl = "https://api.livehub.example/v2/room_live/getRetainRooms";
    public static final String giftWallMyIndexUrl = "https://api.livehub.example/giftWall/giftWall/myIndex";
    public static final String connectMicPayApplyMicUrl = "https://api.livehub.example/live/connectMicPay/userApplyMic";
    public static final String logoutUrl = "https://api.livehub.example/auth/loginout";
    public static final String agreementIndexUrl = "https://www.livehub.example/activity/agreement/agreement/index";
    public static final String doubleDenierWallTopUrl = "https://www.livehub.example/activity/activity_2022DoubleDenier/confessionsWallTop";
    public static final String usernoticeinitUrl = "https://api.livehub.example/userRegistChat/getUserNoticeInit";
    public static final String userPackageShowStatusUrl = "https://www.livehub.example/room/userRechargePackage/getUserPackageShowStatus";
    public static final String yearSingleRoomDressUpUrl = "https://www.livehub.example/activity/activity_2024YearSingle/getRoomDressUp";
    public static final String newPkAnchorRuleUrl = "https://www.livehub.example/mobileapp/newPkAnchor/anchorRule.html?isLive=true";
    public static final int twelveThousand = 12000;
    /**
     * The pay. host alone. payTipsUrl and rechargeAgreementStatusUrl start with this text plus
     * '/mobile/pay/'.
     */
    public static final String payBaseUrl = "https://pay.livehub.example";
    public static final String enterRoomShortUrl = "https://api.livehub.example/v2/room_live/enterRoomShort";
    public static final String sendMsgUrl = "https://api.livehub.example/message/msgRegistSend";
    public static final String artistRankUrl = "https://api.livehub.example/rank/getartistrank";
    public static final String getStealthSettingUrl = "https://api.livehub.example/ucenter/userSetting/getStealthSetting";
    public static final String roomFollowDataUrl = "https://api.livehub.example/v2/room_userlist/getFollowData";
    public static final String mobileCharmUrl = "https://www.livehub.example/mobileapp/mobile_charm";
    public static final String turntableAddItemUrl = "https://api.livehub.example/game/turntable/addItem";
    public static final String timGetFriendListUrl = "https://api.livehub.example/tcmsg/tim/getfriendlist";
    public static final String s14ResourceUrl = "https://img.img.livehub.example/resource/mobile/activity/s14/";
    /**
     * Same text as deviceInfoLongUrl. Both fields hold one interned String.
     */
    public static final String deviceInfoLongUrl2 = "https://api.livehub.example/api/deviceInfo/long";
    public static final String anchorInfoCloseRoomUrl = "https://api.livehub.example/v2/main/getAnchorInfoCloseRoom";
    public static final String giftWallAnchorIndexUrl = "https://api.livehub.example/giftWall/giftWall/anchorIndex";
    public static final String connectMicPayCancelApplyUrl = "https://api.livehub.example/live/connectMicPay/cancelUserApply";
    public static final String statPushUrl = "https://api.livehub.example/push/statPush";
    public static final String agreementBaseUrl = "https://www.livehub.example/activity/agreement";
    public static final String webViewAssemblyUrl = "https://api.livehub.example/v2/room_web_view/webViewAssemblyInfo";
    public static final String getUserChatListUrl = "https://api.livehub.example/userRegistChat/getUserChatList";
    public static final String thirdGmCodeUrl = "https://www.livehub.example/gm/thirdGm/getcode";
    public static final String tycoonRoomDressUpUrl = "https://www.livehub.example/game/tycoon/getRoomDressUp";
    public static final String newPkAnchorPlayUrl = "https://www.livehub.example/mobileapp/newPkAnchor/playPk.html?isLive=true";
    public static final int twentyThousand = 20000;
    /**
     * The upload. host alone. uploadPhpUrl and uploadImageUrl add '/upload.php' and
     * '/uploadImage.php' to it in their own literals.
     */
    public static final String uploadBaseUrl = "https://upload.livehub.example";
    public static final String homeListUrl = "https://api.livehub.example/v2/main/getRecommendList";
    public static final String bindMobileUrl = "https://api.livehub.example/message/msgBindingSend";
    public static final String richRankUrl = "https://api.livehub.example/rank/getrichrank";
    public static final String appLogUrl = "https://api.livehub.example/api/statlog/appLog";
    public static final String recordPhotoUrl = "https://api.livehub.example/v2/room_live/recordPhoto";
    public static final String mobileFansUrl = "https://www.livehub.example/mobileapp/mobile_fans";
    public static final String turntableDelItemUrl = "https://api.livehub.example/game/turntable/delItem";
    public static final String timUserInfoUrl = "https://api.livehub.example/tcmsg/tim/getUserInfo";
    public static final String xingyuanResourceUrl = "https://img.img.livehub.example/resource/mobile/activity/xingyuan2022/";
    public static final String goddessActivityListUrl = "https://www.livehub.example/activity/activity_2021goddess/getActivityList";
    public static final String myStockV2Url = "https://api.livehub.example/user/myStockV2";
    public static final String giftWallCardInfoUrl = "https://api.livehub.example/giftWall/giftWall/cardInfoIndex";
    public static final String connectMicPayMicDownUrl = "https://api.livehub.example/live/connectMicPay/userMicDown";
    public static final String delPhotoUrl = "https://api.livehub.example/dynamic/photo/delPhoto";
    public static final String userAgreementPageUrl = "https://www.livehub.example/activity/activity_useragreement";
    public static final String skinConfigUrl = "https://api.livehub.example/v2/common/getSkinConfig";
    /**
     * Named without a Url suffix, as getAnchorChatInfo is, but it still holds a complete endpoint
     * address ending in getAnchorChatList.
     */
    public static final String getAnchorList = "https://api.livehub.example/userRegistChat/getAnchorChatList";
    public static final String thirdGmListUrl = "https://www.livehub.example/gm/thirdGm/getGmList";
    public static final String tycoonHomeRecommendUrl = "https://www.livehub.example/game/tycoon/getHomePageRecommend";
    public static final String newPkAnchorStageListUrl = "https://www.livehub.example/mobileapp/newPkAnchor/stageList.html?isLive=true&uid=";
    public static final String five = "5";
    /**
     * The stat. host alone. ardActivateUrl and ardActivateStatUrl add '/api/' and a .php file
     * name.
     */
    public static final String statBaseUrl = "https://stat.livehub.example";
    public static final String batchRoomStatusUrl = "https://api.livehub.example/v2/main/getBatchRoomStatus";
    public static final String unBindMobileMsgUrl = "https://api.livehub.example/message/msgUnBindingSend";
    public static final String pkRankUrl = "https://api.livehub.example/rank/getPkRank";
    public static final String recordVideoCheckTimesUrl = "https://api.livehub.example/live/recordvideo/checkTimes";
    public static final String flowListUrl = "https://api.livehub.example/api/getflow/getFlowList";
    public static final String mobileLoveUrl = "https://www.livehub.example/mobileapp/mobile_love";
    public static final String turntablePlayUrl = "https://api.livehub.example/game/turntable/play";
    public static final String requestFriendLimitUrl = "https://api.livehub.example/tcmsg/tim/getRequestFriendLimit";
    public static final String userLiveTaskUrl = "https://api.livehub.example/user/userLiveTask";
    public static final String goddessChestUrl = "https://www.livehub.example/activity/activity_2021goddess/getChest";
    public static final String goodsTypeUrl = "https://api.livehub.example/shop/getGoodsType";
    public static final String giftLightIndexUrl = "https://api.livehub.example/giftWall/giftWall/giftLightIndex";
    public static final String connectMicPayCommentUrl = "https://api.livehub.example/live/connectMicPay/addComment";
    public static final String audioConnectSendRequestUrl = "https://api.livehub.example/live/audoconnectV2/sendRequest";
    /**
     * mobilePrivacyUrl1 to mobilePrivacyUrl5 differ only in the type value. They are declared in
     * the order 1, 2, 3, 5, 4, so take the type from the number in the name, not from the
     * position.
     */
    public static final String mobilePrivacyUrl1 = "https://www.livehub.example/mobileapp/mobile_privacy?type=1";
    public static final String webNewUserRoomUrl = "https://www.livehub.example/room/webNewUser/getRooom";
    public static final String getAnchorChatInfo = "https://api.livehub.example/userRegistChat/getAnchorChatInfo";
    public static final String thirdGmInviteUrl = "https://www.livehub.example/gm/thirdGm/inviteUser";
    public static final String recommendTimeSlotUrl = "https://www.livehub.example/room/anchorRecommendApply/getTimeSlot";
    public static final String newPkUserRuleUrl = "https://www.livehub.example/mobileapp/newPkAnchor/userRule.html?isLive=true";
    public static final String three = "3";
    /**
     * Uses the plain http scheme and the livehub-alt.example host, while the addresses around it
     * use https on livehub.example.
     */
    public static final String siteHttpUrl = "http://www.livehub-alt.example";
    public static final String roomcGetUrl = "https://api.livehub.example/api/getroomc/get";
    public static final String findPwdUrl = "https://api.livehub.example/message/msgFindPwdSend";
    public static final String charmRankUrl = "https://api.livehub.example/rank/getCharmRank";
    public static final String recordVideoCheckTitleUrl = "https://api.livehub.example/live/recordvideo/checkTitle";
    public static final String flowRechargeProductUrl = "https://api.livehub.example/api/getflow/rechangeProduct";
    public static final String giftRules1Url = "https://www.livehub.example/application/views/template/mobileapp/giftRules/rules1.html?";
    public static final String turntableInfoUrl = "https://api.livehub.example/game/turntable/getTurntableInfo";
    public static final String timSendMsgStateUrl = "https://api.livehub.example/tcmsg/tim/getSendMsgState";
    public static final String legalItemListUrl = "https://api.livehub.example/common/legal/itemlist";
    public static final String springOutingUrl = "https://www.livehub.example/activity/activity_2021springGame/getSpringOuting";
    public static final String getGoodsResultListUrl = "https://api.livehub.example/shop/getGoodsResultList";
    public static final String giftNotLightIndexUrl = "https://api.livehub.example/giftWall/giftWall/giftNotLightIndex";
    public static final String connectMicPayMicQuietUrl = "https://api.livehub.example/live/connectMicPay/setUserMicQuiet";
    public static final String audioConnectCancelRequestUrl = "https://api.livehub.example/live/audoconnectV2/cancelRequest";
    public static final String mobilePrivacyUrl2 = "https://www.livehub.example/mobileapp/mobile_privacy?type=2";
    public static final String twistEggUrl = "https://www.livehub.example/mobilegame/twistEgg/index";
    public static final String getUserChatInfoUrl = "https://api.livehub.example/userRegistChat/getUserChatInfo";
    public static final String thirdGmCancelInviteUrl = "https://www.livehub.example/gm/thirdGm/cancleInvite";
    public static final String recommendReservationTimeUrl = "https://www.livehub.example/room/anchorRecommendApply/reservationTimeList";
    public static final String newPkWinningStreakUrl = "https://www.livehub.example/mobileapp/newPkAnchor/winningStreak.html?isLive=true";
    public static final String two = "2";
    /**
     * The h5. host alone. h5LiveIndexUrl is the one address in this class on that host.
     */
    public static final String h5BaseUrl = "https://h5.livehub.example";
    public static final String roomGuardListUrl = "https://api.livehub.example/room/getGuardList";
    public static final String resetPwdUrl = "https://api.livehub.example/message/resetPWD";
    public static final String positiveEnergyRecommendUrl = "https://api.livehub.example/mobileapp/positiveEnergy/getRecommendList";
    public static final String recordVideoSetTimeUrl = "https://api.livehub.example/live/recordvideo/setVideoTime";
    public static final String videoDownUrl = "https://api.livehub.example/api/roomvideo/getVideoDownUrl";
    public static final String giftRules2Url = "https://www.livehub.example/application/views/template/mobileapp/giftRules/rules2.html?";
    public static final String turntableNoticeUrl = "https://api.livehub.example/game/turntable/notice";
    public static final String timClearMsgRecordUrl = "https://api.livehub.example/tcmsg/tim/setClearMsgRecord";
    public static final String userFaceInfoUrl = "https://api.livehub.example/tcmsg/imFace/getUserFaceInfo";
    public static final String springGameOpenBoxUrl = "https://www.livehub.example/activity/activity_2021springGame/openBox";
    public static final String dressUpTypeUrl = "https://api.livehub.example/user/getDressUpType";
    public static final String giftPartLightIndexUrl = "https://api.livehub.example/giftWall/giftWall/giftPartLightIndex";
    public static final String connectMicPayMicUpNotifyUrl = "https://api.livehub.example/live/connectMicPay/userMicUpNotify";
    public static final String audioConnectDataUrl = "https://api.livehub.example/live/audoconnectV2/getConnectData";
    public static final String mobilePrivacyUrl3 = "https://www.livehub.example/mobileapp/mobile_privacy?type=3";
    public static final String kickTimeConfigUrl = "https://api.livehub.example/userright/getKickTimeConfig";
    public static final String setActReportUrl = "https://api.livehub.example/userRegistChat/setActReport";
    public static final String thirdGmQuitUrl = "https://www.livehub.example/gm/thirdGm/quitGm";
    public static final String recommendImmediatelyTimeUrl = "https://www.livehub.example/room/anchorRecommendApply/getImmediatelyTime";
    public static final String shakeGmAgreeInviteUrl = "https://www.livehub.example/gm/shakeGm/agreeInvite";
    /**
     * The String "1", whereas numberOne is the int 1. one.equals(1) is false because 1 boxes to an
     * Integer, while Integer.parseInt(one) == numberOne holds. two, three and four relate to
     * numberTwo, numberThree and numberFour the same way.
     */
    public static final String one = "1";
    /**
     * The query isHead=false sits after '#', so it belongs to the fragment and is read only by the
     * page, not sent in the HTTP request.
     */
    public static final String h5LiveIndexUrl = "https://h5.livehub.example/h5live/v4/index.html#/index?isHead=false";
    public static final String kickUserUrl = "https://api.livehub.example/userright/kickuser";
    public static final String buyLoverCardUrl = "https://api.livehub.example/shop/buyLoverCard";
    public static final String wonderfulVideoListUrl = "https://www.livehub.example/mobileapp/positiveEnergy/getWonderfulVideoList";
    public static final String recordVideoSendUrl = "https://api.livehub.example/live/recordvideo/sendVideo";
    public static final String personTokenUrl = "https://api.livehub.example/userPerson/getPersonToken";
    public static final String trueLoveSetRepresentUrl = "https://api.livehub.example/api/truelove/setRepresent";
    public static final String roomPkAddBlackUrl = "https://api.livehub.example/live/roompk/addPkBlack";
    public static final String timPushMessageListUrl = "https://api.livehub.example/tcmsg/tim/getPushMessageList";
    public static final String uploadImFaceUrl = "https://api.livehub.example/tcmsg/imFace/uploadImImageFace";
    public static final String springGameFindTreasureUrl = "https://www.livehub.example/activity/activity_2021springGame/setFindTreasure";
    public static final String myDressUpListUrl = "https://api.livehub.example/user/getMyDressUpList";
    public static final String giftWallMonthListUrl = "https://api.livehub.example/giftWall/giftWall/monthList";
    public static final String connectMicPayAudioMicInfoUrl = "https://api.livehub.example/live/connectMicPay/getAudioMicInfo";
    public static final String audioConnectAcceptActionUrl = "https://api.livehub.example/live/audoconnectV2/acceptRequestAction";
    public static final String mobilePrivacyUrl5 = "https://www.livehub.example/mobileapp/mobile_privacy?type=5";
    public static final String banTimeConfigUrl = "https://api.livehub.example/userright/getBanTimeConfig";
    public static final String diamondChatGuideUrl = "https://www.livehub.example/mobileapp/diamondShopV2/chatGuide";
    public static final String setMacStatUrl = "https://www.livehub.example/gm/thirdGm/setMacStat";
    public static final String putAnchorRecommendUrl = "https://www.livehub.example/room/anchorRecommendApply/putAnchorRecommend";
    public static final String shakeGmRefuseInviteUrl = "https://www.livehub.example/gm/shakeGm/refuseInvite";
    public static final String four = "4";
    /**
     * A java.util.Formatter pattern, not a usable URL as it stands: '%1$s' is replaced by the
     * first argument's string form. String.format(faceSvgFormat, 12) gives
     * '.../face/svga/12.svga'. Passing no argument throws MissingFormatArgumentException, and
     * passing null yields 'null.svga'.
     */
    public static final String faceSvgFormat = "https://img.img.livehub.example/resource/mobile/image/face/svga/%1$s.svga";
    public static final String banSpeakUrl = "https://api.livehub.example/userright/banspeak";
    public static final String buyStealthCardUrl = "https://api.livehub.example/shop/buyStealthCard";
    /**
     * Ends with 'type=' and no value, so the rank type is appended. Appending 1 gives
     * '...getFamilyRank?type=1'.
     */
    public static final String familyRankUrl = "https://api.livehub.example/family/family/getFamilyRank?type=";
    public static final String roomUserInfoUrl = "https://api.livehub.example/v2/room_userlist/getUserInfo";
    public static final String photoUploadTokenUrl = "https://api.livehub.example/dynamic/photo/getUploadToken";
    /**
     * Repeats trueLoveFansRankUrl exactly. Either field resolves to the same String object.
     */
    public static final String trueLoveFansRankUrl2 = "https://api.livehub.example/api/truelove/fansRankList";
    public static final String roomPkDelBlackUrl = "https://api.livehub.example/live/roompk/delPkBlack";
    public static final String timPushMessageInfoUrl = "https://api.livehub.example/tcmsg/tim/getPushMessageInfo";
    public static final String delImFaceUrl = "https://api.livehub.example/tcmsg/imFace/delImImageFace";
    public static final String certifyTipsUrl = "https://api.livehub.example/ucenter/userCertify/tips";
    public static final String vipListV2Url = "https://api.livehub.example/shop/getVipListV2";
    public static final String giftWallSweetRankUrl = "https://api.livehub.example/giftWall/giftWall/getSweetRankIndex";
    public static final String lineMaiIndexUrl = "https://www.livehub.example/mobileapp/lineMai/index.html";
    public static final String audioConnectRequestListUrl = "https://api.livehub.example/live/audoconnectV2/getRequestList";
    public static final String mobilePrivacyUrl4 = "https://www.livehub.example/mobileapp/mobile_privacy?type=4";
    public static final String banListUrl = "https://api.livehub.example/userright/getBanList";
    public static final String diamondChatWordUrl = "https://www.livehub.example/mobileapp/diamondShopV2/chatWord";
    public static final String gameLiveBaseUrl = "https://img.img.livehub.example/public/webImg/gameLive/";
    public static final String recommendApplyListUrl = "https://www.livehub.example/room/anchorRecommendApply/getApplyList";
    public static final String shakeGmQuitUrl = "https://www.livehub.example/gm/shakeGm/quitGm";
    /**
     * The same text as fifteenCode. sixteenType through twentyFourType likewise mirror the ...Code
     * constants with the same digits.
     */
    public static final String fifteenType = "15";
    public static final String videoDownloadHost = "videodowntx.livehubcdn.example";
    public static final String seatUserUrl = "https://api.livehub.example/room/getSeatUser";
    public static final String buyPictureCardUrl = "https://api.livehub.example/shop/buyPictureCard";
    public static final String followDynamicListUrl = "https://api.livehub.example/dynamic/dynamic/getFollowDynamicList";
    public static final String roomAnchorInfoUrl = "https://api.livehub.example/v2/room_userlist/getAnchorInfo";
    public static final String myUploadTokenUrl = "https://api.livehub.example/ucenter/my/getUploadToken";
    public static final String nobleMemberUrl = "https://www.livehub.example/mobileapp/mobile_load/noble";
    public static final String roomPkBlackListUrl = "https://api.livehub.example/live/roompk/getPkBlackList";
    public static final String timIsReadPushMessageUrl = "https://api.livehub.example/tcmsg/tim/isReadPushMessage";
    public static final String isSendUserVoiceMessageUrl = "https://api.livehub.example/tcmsg/imVoice/isSendUserVoiceMessage";
    public static final String certifyVerifyV2Url = "https://api.livehub.example/ucenter/userCertify/verifyV2";
    public static final String buyChatUrl = "https://api.livehub.example/shop/buyChat";
    public static final String giftWallAnchorRankUrl = "https://api.livehub.example/giftWall/giftWall/getAnchorRankIndex";
    public static final String lineMaiUserUrl = "https://www.livehub.example/mobileapp/lineMai/user.html";
    public static final String audioConnectExitActionUrl = "https://api.livehub.example/live/audoconnectV2/exitConnectAction";
    public static final String setUserConfigOnOffUrl = "https://api.livehub.example/user/setUserConfigOnOff";
    public static final String setRemoveBanListUrl = "https://api.livehub.example/userright/setRemoveBanList";
    public static final String customizedPackUrl = "https://www.livehub.example/user/getCustomizedPackUrl";
    public static final String gameLiveRuleUrl = "https://www.livehub.example/mobileapp/gameLive/rule.html";
    public static final String recommendPhotosSizesUrl = "https://www.livehub.example/room/anchorRecommendApply/photosSizes";
    /**
     * Ends with 'gmId=' and no value, so an id must be appended. Appending 9 gives
     * '.../game/shark?gmId=9'.
     */
    public static final String sharkGameUrl = "https://www.livehub.example/mobilegame/game/shark?gmId=";
    public static final String sixteenType = "16";
    public static final String newGameListUrl = "https://api.livehub.example/game/common/newGameList";
    public static final String buySeatUrl = "https://api.livehub.example/send/buySeat";
    public static final String buyCarUrl = "https://api.livehub.example/shop/buyCar";
    public static final String artistDynamicListUrl = "https://api.livehub.example/dynamic/dynamic/getArtistDynamicList";
    /**
     * No trailing slash. mainV2Url + "/getHotRoom" reproduces hotRoomUrl. The other v2/main
     * endpoints repeat the prefix in their own literals.
     */
    public static final String mainV2Url = "https://api.livehub.example/v2/main";
    public static final String shortVideoUploadTokenUrl = "https://api.livehub.example/dynamic/videoshort/getUploadToken";
    public static final String anchorCenterUrl = "https://www.livehub.example/mobileapp/anchorCenter/index.html#/anchorCenter/index";
    public static final String roomPkSearchBlackListUrl = "https://api.livehub.example/live/roompk/searchPkBlcakList";
    /**
     * hotRemindMessageUrl + "/setLiveRemind" gives setLiveRemindUrl. liveRemindSwitchStatusUrl,
     * liveRemindBatchUrl and setLiveRemindMainSwitchUrl share the prefix but are independent
     * literals.
     */
    public static final String hotRemindMessageUrl = "https://api.livehub.example/api/hotRemindMessage";
    public static final String isSendUserVoiceUrl = "https://api.livehub.example/tcmsg/imVoice/isSendUserVoice";
    public static final String reportFaceCertifyUrl = "https://api.livehub.example/ucenter/userCertify/reportFaceCertify";
    public static final String setChatUrl = "https://api.livehub.example/user/setChat";
    public static final String giftWallRandomGiftUrl = "https://api.livehub.example/giftWall/giftWall/randomGift";
    public static final String tpnsUserAccountUrl = "https://api.livehub.example/tcmsg/tim/setTpnsUserAccount";
    public static final String openQuietActionUrl = "https://api.livehub.example/live/audoconnectV2/openQuietAction";
    public static final String honorIndexUrl = "https://www.livehub.example/mobileapp/mobile_load/honorIndex";
    public static final String setDeleteRoomManagerUrl = "https://api.livehub.example/userright/setUserDeleteRoomManager";
    public static final String rechargeAnimationUrl = "https://api.livehub.example/room/getRechargeAnimation";
    public static final String downloadSourceUrl = "https://api.livehub.example/common/getDownloadSource";
    public static final String anchorUpOpenPhotosUrl = "https://www.livehub.example/room/anchorRecommendApply/anchorUpOpenPhotos";
    public static final String summerGmPkInfoUrl = "https://www.livehub.example/activity/activity_2025summerGm/getPkInfo";
    public static final String seventeenType = "17";
    public static final String playTypeGameListUrl = "https://api.livehub.example/gmv2/common/playTypeGmList";
    public static final String fansUrl = "https://api.livehub.example/room/getroomfans";
    public static final String honorListUrl = "https://api.livehub.example/family/familyManage/honorList";
    public static final String warnCommentListUrl = "https://api.livehub.example/dynamic/dynamic/getWarnCommentList";
    public static final String hotRoomUrl = "https://api.livehub.example/v2/main/getHotRoom";
    public static final String dynamicUploadTokenUrl = "https://api.livehub.example/dynamic/dynamic/getUploadToken";
    public static final String userBillUrl = "https://www.livehub.example/mobileapp/mobile_load/anchorBill";
    public static final String setRoomAudioDataUrl = "https://api.livehub.example/live/roomlive/setRoomAudoData";
    public static final String setLiveRemindUrl = "https://api.livehub.example/api/hotRemindMessage/setLiveRemind";
    public static final String voiceUserConfigUrl = "https://api.livehub.example/tcmsg/imVoice/getUserConfig";
    public static final String certifyVerifyUrl = "https://api.livehub.example/ucenter/userCertify/verify";
    public static final String buyVoiceCircleUrl = "https://api.livehub.example/shop/buyVoiceCircle";
    public static final String giftWallGiftInfoUrl = "https://api.livehub.example/giftWall/giftWall/giftInfo";
    public static final String tpnsRoomByIdUrl = "https://api.livehub.example/tcmsg/tim/getTpnsRoomById";
    public static final String openQuietReportUrl = "https://api.livehub.example/live/audoconnectV2/openQuietReport";
    public static final String honorLiveUrl = "https://www.livehub.example/mobileapp/mobile_load/honorLive";
    public static final String s3PkRandomMatchUrl = "https://www.livehub.example/activity/activity_2024S3pk/sendRandomMatchRequest";
    public static final String packRechargeConfigUrl = "https://api.livehub.example/room/getPackRechargeConfig";
    /**
     * A directory base ending with '/'. The springFestival...Path fields start with '/', so
     * concatenating one of them after this value gives '//' in the path.
     */
    public static final String springFestivalSvgaBaseUrl = "https://img.img.livehub.example/public/activity/2024/springFestival/liveRoom/appSvga/";
    public static final String anchorOpenPhotosListUrl = "https://www.livehub.example/room/anchorRecommendApply/anchorOpenPhotosList";
    public static final String summerLeftShipSvga = "https://img.img.livehub.example/public/activity/2025/summerFestival/live/m/leftShip.svga";
    public static final String twentyFourType = "24";
    public static final String springFestivalMainBgPath = "/bg_spring_festival_main_bg.webp";
    public static final String gameUserRankListUrl = "https://api.livehub.example/live/audiogame/getGameUserRankList";
    public static final String carListUrl = "https://api.livehub.example/shop/getCarList";
    public static final String warnCommentCountUrl = "https://api.livehub.example/dynamic/dynamic/getWarnCommentCount";
    public static final String redBagGrabUrl = "https://api.livehub.example/api/redbag/grab";
    public static final String musicTypeListUrl = "https://api.livehub.example/dynamic/music/getMusicTypeList";
    public static final String newPhotoListUrl = "https://api.livehub.example/dynamic/photo/getNewPhotoList";
    public static final String homeTagListUrl = "https://api.livehub.example/common/getHomeTagList";
    public static final String timSetClientIdUrl = "https://api.livehub.example/tcmsg/tim/setClientId";
    public static final String userVoiceListUrl = "https://api.livehub.example/tcmsg/imVoice/getUserVoiceList";
    public static final String certifyResultUrl = "https://api.livehub.example/ucenter/userCertify/getCertifyResult";
    public static final String setVoiceCircleUrl = "https://api.livehub.example/user/setVoiceCircle";
    public static final String loveDayRoomDataUrl = "https://www.livehub.example/activity/activity_2022LoveDay/getLoveDayRoomData";
    public static final String regUserSendChatUrl = "https://www.livehub.example/room/regUserInteract/sendChatMessage";
    public static final String closeQuietActionUrl = "https://api.livehub.example/live/audoconnectV2/closeQuietAction";
    public static final String myMedalUrl = "https://www.livehub.example/usercenter/dressUp/getMymedal";
    public static final String s3PkCancelRandomUrl = "https://www.livehub.example/activity/activity_2024S3pk/cancelRandomMatchRequest";
    public static final String rechargeAnimationStatusUrl = "https://api.livehub.example/room/setRechargeAnimationStatus";
    public static final String shopCarFreeActiveUrl = "https://www.livehub.example/room/wealthV3/setShopCarFreeActive";
    public static final String checkAnchorInLiveUrl = "https://www.livehub.example/room/anchorRecommendApply/checkAnchorInLive";
    public static final String summerRightShipSvga = "https://img.img.livehub.example/public/activity/2025/summerFestival/live/m/rightShip.svga";
    public static final String eighteenType = "18";
    public static final String springFestivalBgPath = "/bg_spring_festival.webp";
    public static final String familyListUrl = "https://api.livehub.example/family/family/getFamilyList";
    public static final String uploadPhpUrl = "https://upload.livehub.example/upload.php";
    public static final String artistInfoUrl = "https://api.livehub.example/dynamic/artist/getArtistInfo";
    public static final String redBagCheckTimeUrl = "https://api.livehub.example/api/redbag/checkTime";
    public static final String searchMusicUrl = "https://api.livehub.example/dynamic/music/searchMusic";
    public static final String mobileMemberUrl = "https://www.livehub.example/mobileapp/mobile_member";
    public static final String logFileUploadTokenUrl = "https://api.livehub.example/homepage/getLogFileUploadToken";
    public static final String timTakeMsgErrorUrl = "https://api.livehub.example/tcmsg/tim/takeMsgError";
    public static final String setImVoiceUrl = "https://api.livehub.example/tcmsg/imVoice/setImVoice";
    public static final String bindThirdAccountUrl = "https://api.livehub.example/oAuth/thirdLogin/bindThirdAccount";
    public static final String buyNameplateUrl = "https://api.livehub.example/shop/buyNameplate";
    public static final String jiMiaoActivityDescUrl = "https://www.livehub.example/activity/activity_2022JiMiao/getActivityDesc";
    public static final String regUserSendGiftUrl = "https://www.livehub.example/room/regUserInteract/sendGift";
    public static final String closeQuietReportUrl = "https://api.livehub.example/live/audoconnectV2/closeQuietReport";
    public static final String anchorExhibitionInfoUrl = "https://www.livehub.example/room/giftExhibition/getAnchorExhibitionInfo";
    public static final String s3PkInitInfoUrl = "https://www.livehub.example/activity/activity_2024S3pk/getPkInitInfo";
    /**
     * Ends with '/', as chargeImageBaseUrl does. The two differ only in the last directory,
     * app-svga/ against app/.
     */
    public static final String chargeSvgaBaseUrl = "https://img.img.livehub.example/public/webImg/liveRoom/charge/app-svga/";
    public static final String initInfoUrl = "https://www.livehub.example/ajax/index/getInitInfo";
    public static final String recommendCheckButtonUrl = "https://www.livehub.example/room/anchorRecommendApply/checkButton";
    public static final String summerPkArticleBlueSvga = "https://img.img.livehub.example/public/activity/2025/summerFestival/live/m/PKArticleBlue.svga";
    public static final String nineteenType = "19";
    public static final String springFestivalTopPath = "/bg_spring_festival_top.webp";
    public static final String familySearchUrl = "https://api.livehub.example/familySearch";
    public static final String updateUserInfoUrl = "https://api.livehub.example/user/updateuserinfo";
    public static final String personIndexUrl = "https://api.livehub.example/userPerson/index";
    public static final String receiveRedPackUrl = "https://api.livehub.example/api/redbag/reveiveRedPack";
    public static final String musicListUrl = "https://api.livehub.example/dynamic/music/getMusicList";
    public static final String userFollowListUrl = "https://api.livehub.example/index.php/user/getUserFollowList";
    public static final String submitAdClickUrl = "https://api.livehub.example/v2/common/submitAdClick";
    public static final String giftListBySvgUrl = "https://api.livehub.example/common/getGiftListBySvg";
    public static final String setUserVoiceUrl = "https://api.livehub.example/tcmsg/imVoice/setUserVoice";
    public static final String unBindThirdAccountUrl = "https://api.livehub.example/oAuth/thirdLogin/unBindThirdAccount";
    public static final String setNameplateUrl = "https://api.livehub.example/user/setNameplate";
    public static final String jiMiaoUserStockListUrl = "https://www.livehub.example/activity/activity_2022JiMiao/getUserStockMiaoList";
    public static final String regUserGiftInfoUrl = "https://www.livehub.example/room/regUserInteract/getGiftInfo";
    public static final String changeConnectUrl = "https://api.livehub.example/live/audoconnectV2/changeConnect";
    public static final String myMedalPcUrl = "https://www.livehub.example/usercenter/dressUp/getMymedalPc";
    public static final String s3PkTeamInitInfoUrl = "https://www.livehub.example/activity/activity_2024S3pk/getTeamInitInfo";
    public static final String chargeImageBaseUrl = "https://img.img.livehub.example/public/webImg/liveRoom/charge/app/";
    public static final String mobileWidgetIconUrl = "https://api.livehub.example/v2/main/mobileWidgetIcon";
    public static final String anchorDataHelpStatUrl = "https://www.livehub.example/room/roomdatacentercon/anchorDataHelpStat?type=1";
    public static final String summerPkArticleOrangeSvga = "https://img.img.livehub.example/public/activity/2025/summerFestival/live/m/PKArticleOrange.svga";
    public static final String twentyType = "20";
    public static final String activityMainBottomPath = "/bg_activity_main_bottom.webp";
    public static final String familyInfoUrl = "https://api.livehub.example/family/family/getFamilyInfo";
    public static final String changePasswordUrl = "https://api.livehub.example/user/changepassword";
    public static final String videosUrl = "https://api.livehub.example/dynamic/video/getVideos";
    public static final String shuffleRoomListUrl = "https://api.livehub.example/v2/main/shuffleRecommend";
    public static final String shortVideoShareUrl = "https://api.livehub.example/dynamic/videoshort/shareUrl";
    public static final String signInfoUrl = "https://api.livehub.example/v2/sign/getSignInfo";
    public static final String statDssUrl = "https://api.livehub.example/v2/common/statDss";
    public static final String userHeartCheckUrl = "https://api.livehub.example/api/userHeart/check";
    public static final String imShareVideoInfoUrl = "https://api.livehub.example/tcmsg/imFace/imShareVideoInfo";
    /**
     * Same address as getStealthSettingUrl. setStealthSettingUrl2 likewise repeats
     * setStealthSettingUrl.
     */
    public static final String getStealthSettingUrl2 = "https://api.livehub.example/ucenter/userSetting/getStealthSetting";
    public static final String buySpecialUrl = "https://api.livehub.example/shop/buySpecial";
    public static final String timChatFriendListUrl = "https://api.livehub.example/tcmsg/tim/getChatFriendList";
    public static final String regUserThrustWordUrl = "https://www.livehub.example/room/regUserInteract/getThrustWord";
    public static final String cleanUserMicScoreUrl = "https://api.livehub.example/live/audoconnectV2/cleanUserMicScore";
    public static final String robStarOpenBoxUrl = "https://www.livehub.example/activity/activity_robstarv2/openBox";
    /**
     * Its query (isLive=true) follows '#/qualifier/live', so it belongs to the fragment and is not
     * part of the request sent to the server.
     */
    public static final String qualifierLiveUrl = "https://www.livehub.example/mActive/index.html#/qualifier/live?isLive=true";
    public static final String useExpireCardUrl = "https://api.livehub.example/user/useExpireCard";
    public static final String relationUrl = "https://api.livehub.example/userPerson/getRelation";
    public static final String recommendUpClickUserUrl = "https://www.livehub.example/room/anchorRecommendApply/upClickUser";
    public static final String messageTipsUrl = "https://api.livehub.example/message/getTips";
    /**
     * The String "7", not an int. Integer.parseInt(sevenCode) is 7, and sevenCode.equals("7") is
     * the text comparison.
     */
    public static final String sevenCode = "7";
    public static final String badgeImageBaseUrl = "https://img.img.livehub.example/public/img/badge/";
    /**
     * Ends with 'fid=' and no value. Appending 42 gives '...familyHonor?fid=42'.
     */
    public static final String familyHonorUrl = "https://api.livehub.example/family/family/familyHonor?fid=";
    public static final String userBlackListUrl = "https://api.livehub.example/user/getUserBlackList";
    public static final String playVideoInfoUrl = "https://api.livehub.example/dynamic/video/getPlayVideoInfo";
    public static final String randOpenRidUrl = "https://api.livehub.example/v2/main/rand_open_rid";
    public static final String videoSquareUrl = "https://api.livehub.example/dynamic/videoshort/videoSquare";
    public static final String signInUrl = "https://api.livehub.example/v2/sign/signIn";
    public static final String openAppAdRandUrl = "https://api.livehub.example/channel/mobileartist/openAppAdRand";
    public static final String activeSvgaBaseUrl = "https://img.img.livehub.example/resource/mobile/activeSvga/";
    public static final String imUserTalkUrl = "https://api.livehub.example/tcmsg/imFace/imUsertalk";
    public static final String setStealthSettingUrl2 = "https://api.livehub.example/ucenter/userSetting/setStealthSetting";
    public static final String setSpecialUrl = "https://api.livehub.example/user/setSpecial";
    public static final String jiMiaoSendFriendUrl = "https://www.livehub.example/activity/activity_2022JiMiao/sendFriendMiao";
    public static final String roomWishInfoUrl = "https://www.livehub.example/room/wishGift/getRoomWishInfo";
    public static final String hostRoomListUrl = "https://api.livehub.example/live/audoconnectV2/getHostRoomList";
    public static final String robStarRoomBoxInfoUrl = "https://www.livehub.example/activity/activity_robstarv2/getRoomBoxInfoByRid";
    public static final String qualifierCompetitionUrl = "https://www.livehub.example/pcActive/qualifier/competitionSystem";
    public static final String showOpenViewUrl = "https://www.livehub.example/user/getShowOpenView";
    public static final String userShareRoomAfterUrl = "https://www.livehub.example/user/userShareRoomAfter";
    public static final String chunJieRedPackInitUrl = "https://www.livehub.example/activity/activity_2025ChunJie/getRoomRedPackInit";
    public static final String weekImRecommendUrl = "https://www.livehub.example/room/week/getImRecommend";
    /**
     * A String ("105"), while oneHundredOne, oneHundredTwo and oneHundredThree are ints. Compare
     * it with equals() or parse it, not with ==, against those.
     */
    public static final String oneHundredFiveCode = "105";
    public static final String chatBubbleBaseUrl = "https://img.img.livehub.example/public/mobile/mobileapp/chatbubble/";
    public static final String familyMemberUrl = "https://api.livehub.example/family/family/getFamilyMember";
    public static final String openAppAdUrl = "https://api.livehub.example/channel/mobileartist/openappad";
    public static final String barrageUrl = "https://api.livehub.example/dynamic/comment/getBarrage";
    /**
     * Its path is shuffleRecommendCloseRoom, while shuffleRoomListUrl ends shuffleRecommend. The
     * two are separate endpoints.
     */
    public static final String shuffleRoomListUrl_CloseRoom = "https://api.livehub.example/v2/main/shuffleRecommendCloseRoom";
    public static final String shortVideoRecommendListUrl = "https://api.livehub.example/dynamic/videoshort/recommendList";
    public static final String repSignInUrl = "https://api.livehub.example/v2/sign/repSignin";
    public static final String comebackWelfareUrl = "https://api.livehub.example/activity/comeback/receWelfrea";
    public static final String old2020ResourceUrl = "https://img.img.livehub.example/resource/mobile/activity/old2020/";
    public static final String imFaceTokenUrl = "https://api.livehub.example/tcmsg/imFace/getImFaceToken";
    public static final String lookedMeListUrl = "https://api.livehub.example/userPerson/getLookedMeList";
    public static final String setSiteSpecialUrl = "https://api.livehub.example/user/setSiteSpecial";
    public static final String jiMiaoAskUrl = "https://www.livehub.example/activity/activity_2022JiMiao/askMiao";
    public static final String roomWishIconInfoUrl = "https://www.livehub.example/room/wishV2/getRoomWishIconInfo";
    public static final String hostLiveActionUrl = "https://api.livehub.example/live/audoconnectV2/setHostLiveAction";
    public static final String jusungIndexUrl = "https://www.livehub.example/activity/ac2022/jusung/index/index.html?type=1";
    public static final String activity2023s2BaseUrl = "https://img.img.livehub.example/resource/mobile/activity/2023s2/";
    public static final String chatTextUrl = "https://api.livehub.example/v2/room_live/getChatText";
    public static final String anchorLightInfoUrl = "https://www.livehub.example/room/giftExhibition/getAnchorLightInfo";
    public static final String normalPkSwitchUrl = "https://api.livehub.example/live/normalPk/pkSwitch";
    public static final String weekendOpenSvga = "https://img.img.livehub.example/public/activity/2025/WeekendActivities/open.svga ";
    /**
     * The int 103. With oneHundredOne (101) and oneHundredTwo (102) it forms a run of int
     * constants usable as case labels.
     */
    public static final int oneHundredThree = 103;
    public static final String phoneGiftCarMgiftUrl = "https://img.img.livehub.example/resource/mobile/phoneGiftCar/mgift";
    public static final String searchFamilyMemberUrl = "https://api.livehub.example/family/family/searchFamilyMember";
    public static final String commentListUrl = "https://api.livehub.example/dynamic/comment/getComment";
    public static final String registerUrl = "https://api.livehub.example/oAuth/regLogin/register";
    public static final String videoFollowUrl = "https://api.livehub.example/dynamic/videoshort/videoFollow";
    public static final String changeSignNoticeUrl = "https://api.livehub.example/v2/sign/changeSignNotice";
    public static final String cardInfoUrl = "https://api.livehub.example/api/useCard/getCardInfo";
    public static final String niudanResourceUrl = "https://img.img.livehub.example/resource/mobile/activity/niudan/";
    public static final String pushStatClickUrl = "https://api.livehub.example/push/statPush/pushstatClick";
    public static final String perfectLookedUrl = "https://api.livehub.example/userPerson/getPerfectLooked";
    public static final String stealthCardUrl = "https://api.livehub.example/shop/getStealthCard";
    public static final String jiMiaoAnchorTasksUrl = "https://www.livehub.example/activity/activity_2022JiMiao/getAnchorTasks";
    public static final String love520VoiceAnchorDataUrl = "https://www.livehub.example/activity/activity_2022Love520/getVoiceAnchorData";
    public static final String hostLiveReportUrl = "https://api.livehub.example/live/audoconnectV2/setHostLiveReport";
    public static final String recommendIndexUrl = "https://www.livehub.example/activity/ac2022/recommend/index.html?from_wecom=1";
    /**
     * activity2023SvgaBaseUrl2 holds the same directory text ending in '/'.
     */
    public static final String activity2023SvgaBaseUrl = "https://img.img.livehub.example/public/activity/2023/s2/appSvga/";
    public static final String diamondBoxTipStatUrl = "https://www.livehub.example/mobileapp/diamondShopV2/boxTipStat";
    public static final String mobileSignUrl = "https://www.livehub.example/mobileapp/mobile_load/sign";
    public static final String normalPkPkingDataUrl = "https://api.livehub.example/live/normalPk/getPkingData";
    public static final int oneHundredOne = 101;
    public static final String userAvatarBaseUrl = "https://img.img.livehub.example/public/img/avatar/user_pho";
    public static final String checkNameAndBadgeUrl = "https://api.livehub.example/family/family/checkNameAndBadge";
    public static final String videoHotRankUrl = "https://api.livehub.example/dynamic/video/getHotRank";
    public static final String loginUrl = "https://api.livehub.example/oAuth/regLogin/login";
    public static final String topicActUrl = "https://api.livehub.example/dynamic/videoshort/getTopicAct";
    public static final String signOpenBoxUrl = "https://api.livehub.example/v2/sign/openBox";
    public static final String anchorUseCardUrl = "https://api.livehub.example/api/useCard/anchorUse";
    public static final String upgradeBaseUrl = "https://img.img.livehub.example/resource/mobile/upgrade/";
    public static final String medalSendMsgUrl = "https://www.livehub.example/usercenter/dressUp/medalSendMsg";
    public static final String setViewNumUrl = "https://api.livehub.example/dynamic/dynamic/setViewNum";
    public static final String checkVipByUidUrl = "https://api.livehub.example/shop/checkVipByUid";
    public static final String jiMiaoSendAssistUrl = "https://www.livehub.example/activity/activity_2022JiMiao/sendAssistMiao";
    public static final String setNoticeStatusUrl = "https://api.livehub.example/user/setNoticeStatus";
    public static final String audioConnectAcceptReportUrl = "https://api.livehub.example/live/audoconnectV2/acceptRequestReport";
    /**
     * Ends with 'uid=' in a real query (there is no '#'), so the appended value is sent to the
     * server. Appending 5 gives '...userInfo.html?uid=5'.
     */
    public static final String userInfoMatchUrl = "https://www.livehub.example/activity/ac2023/s2_match/userInfo.html?uid=";
    public static final String diamondTaskStatUrl = "https://www.livehub.example/mobileapp/diamondShopV2/taskStat";
    public static final String halloweenUserBatInfoUrl = "https://www.livehub.example/activity/activity_2024Halloween/getUserBatInfo";
    public static final String normalPkRandomMatchUrl = "https://api.livehub.example/live/normalPk/addRandomMatch";
    public static final int oneHundredTwo = 102;
    public static final String phoneGiftMp4MgiftUrl = "https://img.img.livehub.example/resource/mobile/phoneGiftMp4/mgift";
    public static final String checkCreateUrl = "https://api.livehub.example/family/family/checkcreate";
    public static final String videoSendGiftUrl = "https://api.livehub.example/dynamic/video/sendGift";
    /**
     * No trailing slash. thirdLoginUrl + "/bindThirdAccount" equals bindThirdAccountUrl.
     * unBindThirdAccountUrl and netSafeReqDataUrl share the prefix.
     */
    public static final String thirdLoginUrl = "https://api.livehub.example/oAuth/thirdLogin";
    public static final String shortVideoPlayUrl = "https://api.livehub.example/dynamic/videoshort/playVideo";
    public static final String allAnchorImgUrl = "https://www.livehub.example/room/diamondShop/getAllAnchorImg";
    public static final String cardHaveTimeUrl = "https://api.livehub.example/api/useCard/getCardHaveTime";
    public static final String headNewSvgaBaseUrl = "https://img.img.livehub.example/resource/mobile/newSvga/head/";
    public static final String goldMasterTimeUrl = "https://api.livehub.example/user/getGoldMasterTm";
    public static final String dynamicMenuUrl = "https://api.livehub.example/dynamic/dynamic/getMenu";
    public static final String accountListUrl = "https://api.livehub.example/shop/accountList";
    public static final String jiMiaoConvertUrl = "https://www.livehub.example/activity/activity_2022JiMiao/converMiao";
    public static final String remaindOptionUrl = "https://api.livehub.example/ucenter/userSetting/getSendGiftRemaindOption";
    public static final String exitConnectReportUrl = "https://api.livehub.example/live/audoconnectV2/exitConnectReport";
    public static final String honorRuleUrl = "https://www.livehub.example/mobileapp/mobile_load/honorRule";
    /**
     * Identical to activity2023SvgaBaseUrl. Both refer to one interned String.
     */
    public static final String activity2023SvgaBaseUrl2 = "https://img.img.livehub.example/public/activity/2023/s2/appSvga/";
    public static final String calendarSetUrl = "https://api.livehub.example/calendar/set";
    public static final String landlordsActivityUrl = "https://www.livehub.example/activity/activity_2024Landlords";
    public static final String normalPkCancelRandomUrl = "https://api.livehub.example/live/normalPk/cancelRandomMatch";
    public static final String whichTabKey = "which_tab";
    public static final String htmlMgiftUrl = "https://img.img.livehub.example/resource/mobile/html5/mgift";
    public static final String checkNoticeUrl = "https://api.livehub.example/family/family/checkNotice";
    public static final String getGuardListUrl = "https://api.livehub.example/shop/getGuardList";
    public static final String archivesUrl = "https://api.livehub.example/dynamic/archives/getArchives";
    public static final String checkPasswordUrl = "https://api.livehub.example/user/checkPassword";
    public static final String shortVideoUserIndexUrl = "https://api.livehub.example/dynamic/videoshort/userIndex";
    public static final String hexTokenValue = "YOUR_APP_ID";
    public static final String useCardRoomUrl = "https://api.livehub.example/v2/main/getUseCardRoom";
    public static final String pkResourceUrl = "https://img.img.livehub.example/resource/mobile/activity/pk/";
    public static final String allBadgeUrl = "https://www.livehub.example/usercenter/dressUp/getAllBadge";
    public static final String chatlogUrl = "https://api.livehub.example/live/roomChatlog/getChatlog";
    public static final String buyAccountIdUrl = "https://api.livehub.example/shop/buyAccoutid";
    public static final String jiMiaoStarUrl = "https://www.livehub.example/activity/activity_2022JiMiao/getMiaoStar";
    public static final String acsV2Url = "https://api.livehub.example/ClientResource/acsV2";
    public static final String audioConnectHeartLiveUrl = "https://api.livehub.example/live/audoconnectV2/setHeartLive";
    public static final String paragraphSvgaBaseUrl = "https://img.img.livehub.example/public/activity/2024/paragraph/liveRoom/appSvga/";
    public static final String calendarGetUrl = "https://api.livehub.example/calendar/get";
    public static final String landlordsPkInitInfoUrl = "https://www.livehub.example/activity/activity_2024Landlords/getPkInitInfo";
    public static final String normalPkFriendInviteUrl = "https://api.livehub.example/live/normalPk/sendFriendInvite";
    /**
     * The int 1. Unlike the String one, it needs no parsing for arithmetic or int switches.
     */
    public static final int numberOne = 1;
    public static final String newSvgaMgiftUrl = "https://img.img.livehub.example/resource/mobile/newSvga/mgift";
    public static final String createFamilyUrl = "https://api.livehub.example/family/family/createFamily";
    public static final String oneRechargeListUrl = "https://api.livehub.example/room/getOneRechargeList";
    public static final String myLiveUrl = "https://api.livehub.example/dynamic/mylive/getMylive";
    public static final String uploadImageUrl = "https://upload.livehub.example/uploadImage.php";
    public static final String topicListUrl = "https://api.livehub.example/dynamic/videoshort/getTopicList";
    public static final String giftVersionUrl = "https://api.livehub.example/common/giftVersion";
    public static final String showJumpFourRoomUrl = "https://api.livehub.example/api/common/showJumpFourRoom";
    /**
     * Same directory text as pkResourceUrl. Editing one does not update the other.
     */
    public static final String pkResourceUrl2 = "https://img.img.livehub.example/resource/mobile/activity/pk/";
    public static final String userHaveBadgeUrl = "https://www.livehub.example/usercenter/dressUp/getUserHaveBadge";
    public static final String chatWordUrl = "https://api.livehub.example/v2/room_live/getChatWord";
    public static final String shopSearchUrl = "https://api.livehub.example/shop/search";
    public static final String jiMiaoAnchorRankUrl = "https://www.livehub.example/activity/activity_2022JiMiao/getAnchorRank";
    public static final String gameConfigUrl = "https://api.livehub.example/live/audiogame/getGameConfig";
    public static final String setVipSeatUrl = "https://api.livehub.example/live/audoconnectV2/setVipSeat";
    public static final String s2PkTopTreeUserUrl = "https://www.livehub.example/activity/activity_2023S2pk/getToptreeUser";
    public static final String visitorReportUrl = "https://www.livehub.example/useryoungsters/setVisitorReport";
    public static final String landlordsPkRewardRankUrl = "https://www.livehub.example/activity/activity_2024Landlords/getPkRewardRank";
    public static final String normalPkRefuseFriendUrl = "https://api.livehub.example/live/normalPk/refuseFriendInvite";
    public static final int numberTwo = 2;
    /**
     * Differs from newSvgaMgiftUrl only by the trailing underscore. Appending 'x' gives
     * '.../mgift_x' here but '.../mgiftx' there.
     */
    public static final String newSvgaMgiftPrefixUrl = "https://img.img.livehub.example/resource/mobile/newSvga/mgift_";
    public static final String familyAnchorsUrl = "https://api.livehub.example/family/family/getFamilyAnchors";
    public static final String packRechargeListUrl = "https://api.livehub.example/room/getPackRechargeList";
    public static final String addDynamicUrl = "https://api.livehub.example/dynamic/dynamic/addDynamicV2";
    public static final String myStockUrl = "https://api.livehub.example/user/myStock";
    public static final String headframeImageBaseUrl = "https://img.img.livehub.example/public/img/headframe/";
    /**
     * The 'uid=' parameter sits inside the fragment after '#', so an appended uid stays on the
     * client and reaches only the page, not the server request.
     */
    public static final String wealthLevelIllustrateUrl = "https://www.livehub.example/mActive/index.html#/wealthLevel/illustrate?uid=";
    public static final String setGameStatusUrl = "https://api.livehub.example/live/audiogame/setGameStatus";
    public static final String happyPkFileUrl = "https://img.img.livehub.example/resource/mobile/pkFile/happy/";
    public static final String setBadgeShowInfoUrl = "https://www.livehub.example/usercenter/dressUp/setBadgeShowInfo";
    public static final String starWishBoxClickCountsUrl = "https://www.livehub.example/activity/activity_2021StarWishBox/setClickCounts";
    public static final String getGuardListV2Url = "https://api.livehub.example/shop/getGuardListV2";
    public static final String jiMiaoRedPackageAwardUrl = "https://www.livehub.example/activity/activity_2022JiMiao/getRedPackageAward";
    public static final String getStealthCardInfoUrl = "https://www.livehub.example/room/stealth/stealthCardInfo";
    public static final String getVipSeatUrl = "https://api.livehub.example/live/audoconnectV2/getVipSeat";
    /**
     * Ends with 'name=' and no value, so a name is appended to complete the query.
     */
    public static final String agreement37Url = "https://www.livehub.example/activity/activity_agreement/agreement_37?name=";
    public static final String s2PkAssaultStartUrl = "https://www.livehub.example/activity/activity_2023S2pkExtend/assaulStart";
    public static final String offsiteSendMessageUrl = "https://api.livehub.example/useryoungsters/offsiteSendMessage";
    public static final String joyFightLandlordPkLeftSvga = "https://img.img.livehub.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_battle_pk_left_app.svga";
    public static final String normalPkCancelFriendUrl = "https://api.livehub.example/live/normalPk/cancelFriendMatch";
    public static final int numberThree = 3;
    public static final String ingotHtmlUrl = "https://img.img.livehub.example/resource/mobile/ios_html5/ingot/index.html";
    public static final String leaveFamilyUrl = "https://api.livehub.example/family/family/leavefamily";
    public static final String firstRechargeNoteUrl = "https://www.livehub.example/room/firstRecharge/firstRechargeNote";
    public static final String personEditUrl = "https://api.livehub.example/userPerson/edit";
    public static final String appConfUrl = "https://api.livehub.example/v2/common/appConf";
    public static final String shortVideoFollowUserUrl = "https://api.livehub.example/dynamic/videoshort/followUser";
    public static final String netEaseCodeStatusUrl = "https://api.livehub.example/common/getNetEaseCodeStatus";
    public static final String heartBeatGuestUrl = "https://api.livehub.example/live/audiogame/setHeartBeatGuest";
    public static final String newPkImageBaseUrl = "https://img.img.livehub.example/public/webImg/liveRoom/newPk/pc/APP/";
    public static final String allFrameUrl = "https://www.livehub.example/usercenter/dressUp/getAllFrame";
    public static final String timUserTrendsUrl = "https://api.livehub.example/tcmsg/tim/getUserTrends";
    public static final String midAutumnRoomShowImgUrl = "https://www.livehub.example/activity/activity_2021MidAutumnFestival/checkRoomShowImg";
    public static final String springFestivalTaskUrl = "https://www.livehub.example/activity/ac2021/2021springFestival/task.html";
    public static final String rankListShowUrl = "https://www.livehub.example/room/stealth/checkRankListIfShow";
    public static final String audioSpeakCallbackUrl = "https://api.livehub.example/live/audoconnectV2/speakCallback";
    public static final String s2MatchPageUrl = "https://www.livehub.example/mActive/index.html#/s2Match/page2?isLive=true&type=3";
    public static final String checkCodeUrl = "https://api.livehub.example/useryoungsters/checkCode";
    public static final String joyFightLandlordPkRightSvga = "https://img.img.livehub.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_battle_pk_right_app.svga";
    public static final String normalPkStopPrepareUrl = "https://api.livehub.example/live/normalPk/stopPreparePK";
    public static final int numberFour = 4;
    public static final String ingot10HtmlUrl = "https://img.img.livehub.example/resource/mobile/ios_html5/ingot_10/index.html";
    public static final String familySignOutUrl = "https://api.livehub.example/family/familyManage/signoutFamily";
    public static final String personUploadImgUrl = "https://api.livehub.example/userPerson/uploadImg";
    public static final String saveAnchorUrl = "https://api.livehub.example/anchorpk/saveAnchor";
    public static final String shortVideoCancelFollowUrl = "https://api.livehub.example/dynamic/videoshort/cancleFollowUser";
    public static final String openFriendInvitePkUrl = "https://api.livehub.example/live/roompk/openFriendInvitePk";
    /**
     * Same address as setGameStatusUrl. Both give the same interned String.
     */
    public static final String setGameStatusUrl2 = "https://api.livehub.example/live/audiogame/setGameStatus";
    public static final String returnOldUsersBaseUrl = "https://img.img.livehub.example/public/activity/2023/returnOldUsers/index/";
    public static final String userHaveFrameUrl = "https://www.livehub.example/usercenter/dressUp/getUserHaveFrame";
    public static final String sendSayIdUrl = "https://api.livehub.example/tcmsg/tim/sendSayId";
    public static final String trueLoveGiftBagUrl = "https://www.livehub.example/activity/activity_2021TrueLoveGroupDay/userBuyTrueLoveGiftBag";
    public static final String springFestivalBoostListUrl = "https://www.livehub.example/activity/ac2021/2021springFestival/boostList.html";
    public static final String roomWishScoreUrl = "https://www.livehub.example/activity/activity_2022CelebrateParty/getRoomWishScore";
    public static final String talkImagesUrl = "https://api.livehub.example/live/audoconnectV2/getTalkImages";
    public static final String paragraphPageUrl = "https://www.livehub.example/mActive/index.html#/paragraph?v=1&isLive=true&type=11 ";
    public static final String setVoiceGiftUrl = "https://api.livehub.example/send/setVoiceGift";
    public static final String joyFightLandlordVictoryPkSvga = "https://img.img.livehub.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_victory_app2.svga";
    /**
     * Repeats normalPkAcceptFriendUrl exactly.
     */
    public static final String normalPkAcceptFriendUrl2 = "https://api.livehub.example/live/normalPk/acceptFriendInvite";
    /**
     * fromKey, whichTabKey, dataBeanKey and roomIdKey are short key strings, not addresses. As
     * constants they are also allowed as switch case labels.
     */
    public static final String fromKey = "from";
    public static final String h5ImageBaseUrl = "https://img.img.livehub.example/resource/mobile/activity/h5/";
    public static final String removeApplyFamilyUrl = "https://api.livehub.example/family/family/removeappyfamily";
    public static final String updateLabelUrl = "https://api.livehub.example/userPerson/updateLabel";
    public static final String shareSockUrl = "https://api.livehub.example/channel/follow/shareSock";
    /**
     * Same address as addCommentUrl. commentListUrl2 likewise repeats commentListUrl.
     */
    public static final String addCommentUrl2 = "https://api.livehub.example/dynamic/comment/addComment";
    public static final String closeFriendInvitePkUrl = "https://api.livehub.example/live/roompk/closeFriendInvitePk";
    public static final String voiceRoomScoreDateUrl = "https://www.livehub.example/room/voiceroom/getVoiceRoomScoreDate";
    public static final String mayDayImageBaseUrl = "https://img.img.livehub.example/public/activity/2024/MayDay/liveRoom/APP/";
    public static final String setFrameShowInfoUrl = "https://www.livehub.example/usercenter/dressUp/setFrameShowInfo";
    public static final String getSayHiInitUrl = "https://api.livehub.example/userRegistChat/getSayHiInit";
    public static final String trueLoveEnterRoomUrl = "https://www.livehub.example/activity/activity_2021TrueLoveGroupDay/enterRoom";
    public static final String springFestivalVideoBoostListUrl = "https://www.livehub.example/activity/ac2021/2021springFestival/videoBoostList.html";
    public static final String celebratePartyAdvanceUrl = "https://www.livehub.example/activity/activity_2022CelebrateParty/getPartyAdvanceShow";
    public static final String heartBeatResultUrl = "https://api.livehub.example/live/audoconnectV2/getHeartBeatResult";
    public static final String rankStatusUrl = "https://api.livehub.example/rooms/setting/getRankStatus";
    public static final String yearTabUrl = "https://www.livehub.example/activity/activity_2023TenYearRace/getYearTab";
    public static final String joyFightLandlordSpringSvga = "https://img.img.livehub.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_spring_app2.svga";
    public static final String normalPkFriendInvitePkUrl = "https://api.livehub.example/live/normalPk/getFriendInvitePk";
    public static final String dataBeanKey = "data_bean";
    /**
     * Ends in an underscore with no file name, so a suffix must be concatenated before it names a
     * resource.
     */
    public static final String wealthGradeIconBaseUrl = "https://img.img.livehub.example/resource/mobile/grade/icon_wealth_grade_";
    public static final String applyFamilyUrl = "https://api.livehub.example/family/family/appyfamily";
    public static final String upCoordinateUrl = "https://www.livehub.example/usercenter/userPerson/upCoordinate";
    public static final String shareDynamicUrl = "https://api.livehub.example/dynamic/dynamic/setShareDynamic";
    public static final String commentListUrl2 = "https://api.livehub.example/dynamic/comment/getComment";
    public static final String roomPkFriendListUrl = "https://api.livehub.example/live/roompk/getPkFriendList";
    public static final String voiceRoomUserScoreUrl = "https://www.livehub.example/room/voiceroom/userScoreToAnthor";
    /**
     * The right-hand partner of dogsGetBeatenUpLeftSvga. Like it, this is a bare file name with no
     * directory or host.
     */
    public static final String dogsGetBeatenUpRightSvga = "dogs_get_beaten_up_right.svga";
    public static final String badgeStateUrl = "https://www.livehub.example/usercenter/dressUp/getBadgeState";
    public static final String getSayHiContentUrl = "https://api.livehub.example/userRegistChat/setSayHiContent";
    public static final String trueLoveFullScreenUrl = "https://www.livehub.example/activity/ac2021/truelove/mFullScreen.html";
    public static final String jiMiaoClickMicTaskUrl = "https://www.livehub.example/activity/activity_2022JiMiao/setClickMicTask";
    public static final String celebratePartyRoomDressUpUrl = "https://www.livehub.example/activity/activity_2022CelebrateParty/getRoomDressUp";
    public static final String agoraTokenUrl = "https://api.livehub.example/live/audoconnectV2/getAgoraToken";
    public static final String switchRankStatusUrl = "https://api.livehub.example/rooms/setting/switchRankStatus";
    public static final String tanAnniversaryCarveupUrl = "https://www.livehub.example/activity/activity_2023TanAnniversary/isCarveupDesc";
    public static final String joyFightLandlordFailedSvga = "https://img.img.livehub.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_failed_app2.svga";
    /**
     * Not the same endpoint as normalPkFriendInvitePkUrl: this path ends friendInvitePk, that one
     * getFriendInvitePk.
     */
    public static final String normalPkFriendInvitePkUrl2 = "https://api.livehub.example/live/normalPk/friendInvitePk";

    // Face icon resources: the full set, then the same set split into two pages.
    public static Integer[] faceIconResIds = {
            R.drawable.live_face1, R.drawable.live_face2, R.drawable.live_face3, R.drawable.live_face4, R.drawable.live_face5,
            R.drawable.live_face6, R.drawable.live_face7, R.drawable.live_face8, R.drawable.live_face9, R.drawable.live_face10,
            R.drawable.live_face11, R.drawable.live_face12, R.drawable.live_face13, R.drawable.live_face14, R.drawable.live_face15,
            R.drawable.live_face16, R.drawable.live_face17, R.drawable.live_face18, R.drawable.live_face19, R.drawable.live_face20,
            R.drawable.live_face21, R.drawable.live_face22, R.drawable.live_face23, R.drawable.live_face24, R.drawable.live_face25,
            R.drawable.live_face26, R.drawable.live_face27, R.drawable.live_face28, R.drawable.live_face29, R.drawable.live_face30,
            R.drawable.live_face31, R.drawable.live_face32, R.drawable.live_face33, R.drawable.live_face34, R.drawable.live_face35,
            R.drawable.live_face36, R.drawable.live_face37, R.drawable.live_face38, R.drawable.live_face39, R.drawable.live_face40,
            R.drawable.live_face41, R.drawable.live_face42, R.drawable.live_face43, R.drawable.live_face44, R.drawable.live_face45,
            R.drawable.live_face46, R.drawable.live_face47, R.drawable.live_face48, R.drawable.live_face49, R.drawable.live_face50,
            R.drawable.live_face52, R.drawable.live_face53, R.drawable.live_face54, R.drawable.live_face55, R.drawable.live_face56,
            R.drawable.live_face57, R.drawable.live_face58, R.drawable.live_face59, R.drawable.live_face60,
            R.drawable.live_face61, R.drawable.live_face62, R.drawable.live_face63, R.drawable.live_face64, R.drawable.live_face65,
            R.drawable.live_face66, R.drawable.live_face67, R.drawable.live_face68,
            R.drawable.live_face70, R.drawable.live_face71, R.drawable.live_face72, R.drawable.live_face73, R.drawable.live_face74,
            R.drawable.live_face76, R.drawable.live_face77, R.drawable.live_face79, R.drawable.live_face80,
            R.drawable.live_face81, R.drawable.live_face82, R.drawable.live_face83, R.drawable.live_face84, R.drawable.live_face85,
            R.drawable.live_face86, R.drawable.live_face87, R.drawable.live_face88, R.drawable.live_face89, R.drawable.live_face90,
            R.drawable.live_face91, R.drawable.live_face92, R.drawable.live_face93, R.drawable.live_face94, R.drawable.live_face95,
            R.drawable.live_face96, R.drawable.live_face97, R.drawable.live_face98, R.drawable.live_face99, R.drawable.live_face100,
            R.drawable.live_face101, R.drawable.live_face102, R.drawable.live_face103, R.drawable.live_face104, R.drawable.live_face105,
            R.drawable.live_face106, R.drawable.live_face107, R.drawable.live_face108, R.drawable.live_face109, R.drawable.live_face110,
            R.drawable.live_face111, R.drawable.live_face112, R.drawable.live_face113, R.drawable.live_face114, R.drawable.live_face115,
            R.drawable.live_face116, R.drawable.live_face117, R.drawable.live_face118, R.drawable.live_face119, R.drawable.live_face120,
            R.drawable.live_face121, R.drawable.live_face122, R.drawable.live_face123, R.drawable.live_face124, R.drawable.live_face125,
            R.drawable.live_face126, R.drawable.live_face127, R.drawable.live_face128, R.drawable.live_face129, R.drawable.live_face130,
            R.drawable.live_face131, R.drawable.live_face132, R.drawable.live_face133, R.drawable.live_face134, R.drawable.live_face135
    };
    /**
     * This list is written out by hand, not cut from faceIconResIds. Together with
     * faceIconResIdsSecondPart it must equal faceIconResIds element for element. Here there are 84
     * entries: faces 1 to 88 without 51, 69, 75 and 78. The second page adds 47, giving the 131 of
     * the full list. Adding or removing a face means editing the full list and exactly one page.
     * Array index and face number drift apart after the first gap. faceIconResIds[50] is
     * live_face52, and faceIconResIds[67] is live_face70.
     */
    public static Integer[] faceIconResIdsFirstPart = {
            R.drawable.live_face1, R.drawable.live_face2, R.drawable.live_face3, R.drawable.live_face4, R.drawable.live_face5,
            R.drawable.live_face6, R.drawable.live_face7, R.drawable.live_face8, R.drawable.live_face9, R.drawable.live_face10,
            R.drawable.live_face11, R.drawable.live_face12, R.drawable.live_face13, R.drawable.live_face14, R.drawable.live_face15,
            R.drawable.live_face16, R.drawable.live_face17, R.drawable.live_face18, R.drawable.live_face19, R.drawable.live_face20,
            R.drawable.live_face21, R.drawable.live_face22, R.drawable.live_face23, R.drawable.live_face24, R.drawable.live_face25,
            R.drawable.live_face26, R.drawable.live_face27, R.drawable.live_face28, R.drawable.live_face29, R.drawable.live_face30,
            R.drawable.live_face31, R.drawable.live_face32, R.drawable.live_face33, R.drawable.live_face34, R.drawable.live_face35,
            R.drawable.live_face36, R.drawable.live_face37, R.drawable.live_face38, R.drawable.live_face39, R.drawable.live_face40,
            R.drawable.live_face41, R.drawable.live_face42, R.drawable.live_face43, R.drawable.live_face44, R.drawable.live_face45,
            R.drawable.live_face46, R.drawable.live_face47, R.drawable.live_face48, R.drawable.live_face49, R.drawable.live_face50,
            R.drawable.live_face52, R.drawable.live_face53, R.drawable.live_face54, R.drawable.live_face55, R.drawable.live_face56,
            R.drawable.live_face57, R.drawable.live_face58, R.drawable.live_face59, R.drawable.live_face60,
            R.drawable.live_face61, R.drawable.live_face62, R.drawable.live_face63, R.drawable.live_face64, R.drawable.live_face65,
            R.drawable.live_face66, R.drawable.live_face67, R.drawable.live_face68,
            R.drawable.live_face70, R.drawable.live_face71, R.drawable.live_face72, R.drawable.live_face73, R.drawable.live_face74,
            R.drawable.live_face76, R.drawable.live_face77, R.drawable.live_face79, R.drawable.live_face80,
            R.drawable.live_face81, R.drawable.live_face82, R.drawable.live_face83, R.drawable.live_face84, R.drawable.live_face85,
            R.drawable.live_face86, R.drawable.live_face87, R.drawable.live_face88
    };
    /**
     * The second page has 47 entries, faces 89 to 135 with no gaps. So faceIconResIdsSecondPart[i]
     * is live_face(89 + i) and matches faceIconResIds[84 + i]: [0] is live_face89, equal to
     * faceIconResIds[84], and [46] is live_face135, equal to faceIconResIds[130]. Each initializer
     * creates its own array, so writing an element of one table does not change the others.
     * Elements are Integer objects: use equals() or unboxing rather than == between two elements.
     */
    public static Integer[] faceIconResIdsSecondPart = {
            R.drawable.live_face89, R.drawable.live_face90,
            R.drawable.live_face91, R.drawable.live_face92, R.drawable.live_face93, R.drawable.live_face94, R.drawable.live_face95,
            R.drawable.live_face96, R.drawable.live_face97, R.drawable.live_face98, R.drawable.live_face99, R.drawable.live_face100,
            R.drawable.live_face101, R.drawable.live_face102, R.drawable.live_face103, R.drawable.live_face104, R.drawable.live_face105,
            R.drawable.live_face106, R.drawable.live_face107, R.drawable.live_face108, R.drawable.live_face109, R.drawable.live_face110,
            R.drawable.live_face111, R.drawable.live_face112, R.drawable.live_face113, R.drawable.live_face114, R.drawable.live_face115,
            R.drawable.live_face116, R.drawable.live_face117, R.drawable.live_face118, R.drawable.live_face119, R.drawable.live_face120,
            R.drawable.live_face121, R.drawable.live_face122, R.drawable.live_face123, R.drawable.live_face124, R.drawable.live_face125,
            R.drawable.live_face126, R.drawable.live_face127, R.drawable.live_face128, R.drawable.live_face129, R.drawable.live_face130,
            R.drawable.live_face131, R.drawable.live_face132, R.drawable.live_face133, R.drawable.live_face134, R.drawable.live_face135
    };
    /**
     * Not final, so this is no compile-time constant. Each read goes through ApiUrls at run time
     * and first triggers class initialization, including the channel lookups; assigning to it does
     * the same. A new address assigned here is seen by later reads of this field, but
     * SEND_GIFT_URL keeps the value copied during initialization.
     */
    public static String sendGiftUrl = "https://api.livehub.example/send/sendGift";
    public static String headFrameInfoUrl = "https://www.livehub.example/headframe/getHeadFrameInfo";
    /**
     * ACCOUNT_CLEAR_CHECK_URL at the end copies this field during class initialization. Because
     * this field stays assignable, the two can differ after a reassignment.
     * accountClearSendMessageUrl and accountClearApplyUrl share its accountClear/ prefix.
     */
    public static String accountClearCheckUrl = "https://api.livehub.example/oAuth/accountClear/checkApply";
    public static String accountClearSendMessageUrl = "https://api.livehub.example/oAuth/accountClear/sendmessage";
    public static String accountClearApplyUrl = "https://api.livehub.example/oAuth/accountClear/applyClear";
    public static String userGiftUrl = "https://api.livehub.example/user/usergift";
    /**
     * SEND_BROADCAST is initialized from this field during initialization, so it receives this
     * literal. Assigning sendLoudspeakerUrl later leaves SEND_BROADCAST unchanged.
     */
    public static String sendLoudspeakerUrl = "https://api.livehub.example/send/sendloudspeaker";
    /**
     * SEND_FLY_SCREEN copies this value when the class initializes. Because the source is not
     * final, that alias is not a constant either, and reading it triggers class initialization,
     * unlike SHOWRECHARGE, whose source is a constant.
     */
    public static String sendFlywordUrl = "https://api.livehub.example/send/sendflyword";
    /** The same send URLs under the names the room input uses. */
    public static final String SEND_FLY_SCREEN = sendFlywordUrl;
    /**
     * Must stay below sendLoudspeakerUrl. Naming that field by its simple name in an earlier
     * initializer is an illegal forward reference and does not compile. Writing
     * ApiUrls.sendLoudspeakerUrl there would compile but read null, because static initializers
     * run in textual order.
     */
    public static final String SEND_BROADCAST = sendLoudspeakerUrl;
    /** The recharge-history banner of the room (shown to users who have recharged). */
    public static final String SHOWRECHARGE = userChargeBannerUrl;
    /** The banner link of the room's last banner message. */
    public static String bannerUrl;
    /**
     * Unlike bannerUrl just above, which holds null until some code assigns it, this field starts
     * with a literal. myGuardV2Url on the next line points at getGuardV2 under the same path.
     */
    public static String myGuardUrl = "https://api.livehub.example/ucenter/my/getGuard";
    public static String myGuardV2Url = "https://api.livehub.example/ucenter/my/getGuardV2";
    /**
     * Points at the WeChat open API host and ends with '?', so the query is appended without
     * another '?'. Like its neighbours it is non-final, and reading it initializes ApiUrls first.
     */
    public static String weixinAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?";
    /**
     * Also ends with '?' and expects its query appended. It is assignable like
     * weixinAccessTokenUrl.
     */
    public static String weixinUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?";
    /**
     * An assignable archive address on the ocx.img. host, with a version number inside the file
     * name. faceDetectionPluginZipUrl below has the same shape.
     */
    public static String shortVideoPluginZipUrl = "https://ocx.img.livehub.example/plugin-release-short-video-4.0.3.zip";
    public static String faceDetectionPluginZipUrl = "https://ocx.img.livehub.example/plugin-release-facedetection-4.0.2.zip";
    /**
     * The first of seven initializers that call ZalvoTiaApplication.getInstance().getChannel()
     * during class initialization. If getInstance() returns null then, the NullPointerException
     * surfaces as ExceptionInInitializerError, and later accesses that need initialization fail
     * with NoClassDefFoundError. If getChannel() returns null, concatenation writes the text
     * 'null', giving '...&channel=null&version=5.8.0'. A channel 'abc' gives
     * '...os=1&channel=abc&version=5.8.0'.
     */
    public static final String aboutAppUrl = "https://www.livehub.example/activity/activity_official/aboutApp?package_name=com.example.livehub&os=1&channel="
            + ZalvoTiaApplication.getInstance().getChannel() + "&version=5.8.0";
    /**
     * Calls getChannel() again rather than reusing a stored value, so each of the seven URLs takes
     * the channel as it stands when its own initializer runs. AGREEMENT_16_URL copies the finished
     * string.
     */
    public static final String agreement16Url = "https://www.livehub.example/activity/activity_agreement/agreement_16_1?bundId=com.example.livehub&channel="
            + ZalvoTiaApplication.getInstance().getChannel() + "&version=5.8.0";
    /**
     * Identical in shape to agreement16Url except for the page segment. A channel 'abc' gives
     * '.../agreement_17_1?bundId=com.example.livehub&channel=abc&version=5.8.0'.
     */
    public static final String agreement17Url = "https://www.livehub.example/activity/activity_agreement/agreement_17_1?bundId=com.example.livehub&channel="
            + ZalvoTiaApplication.getInstance().getChannel() + "&version=5.8.0";
    /**
     * Shares the activity_official/ path and the bundId, channel and version parameters with
     * userTreatyUrl and anchorTreatyUrl; only the page segment about1 differs. aboutAppUrl uses
     * package_name and os=1 in place of bundId.
     */
    public static final String aboutUrl = "https://www.livehub.example/activity/activity_official/about1?bundId=com.example.livehub&channel="
            + ZalvoTiaApplication.getInstance().getChannel() + "&version=5.8.0";
    /**
     * Built once during class initialization and final. Its text, channel included, stays fixed
     * while this class stays loaded, even if the channel reported later would differ.
     */
    public static final String userTreatyUrl = "https://www.livehub.example/activity/activity_official/user_treaty1?bundId=com.example.livehub&channel="
            + ZalvoTiaApplication.getInstance().getChannel() + "&version=5.8.0";
    /**
     * Same query shape as userTreatyUrl with the anchor_treaty1 page. Reading it, like reading any
     * channel-built field, forces class initialization if that has not happened yet.
     */
    public static final String anchorTreatyUrl = "https://www.livehub.example/activity/activity_official/anchor_treaty1?bundId=com.example.livehub&channel="
            + ZalvoTiaApplication.getInstance().getChannel() + "&version=5.8.0";
    /**
     * The only one of the seven on a mobileapp/ path, mobile_cancel/argument3, rather than an
     * activity_ path. Its query carries the same bundId, channel and version.
     */
    public static final String cancelArgumentUrl = "https://www.livehub.example/mobileapp/mobile_cancel/argument3?bundId=com.example.livehub&channel="
            + ZalvoTiaApplication.getInstance().getChannel() + "&version=5.8.0";
    /**
     * Runs after the seven channel initializers in textual order. If one of them throws, this
     * field is never assigned, because initialization fails as a whole. It is non-final and may be
     * reassigned later.
     */
    public static String totalRechargeImageUrl = "https://img.img.livehub.example/resource/mobile/activity/chong/total_recharge.png";

    /**
     * From here on the fields are constants again, even though they follow the channel-built ones.
     * Textual position does not matter for constant variables: callers get their literals
     * directly, so these stay readable even if initializing ApiUrls failed.
     */
    public static final String hotWordListUrl = "https://api.livehub.example/v2/room_chat/getHotWordList";
    public static final String searchClickUrl = "https://api.livehub.example/channel/search/searchClick";
    public static final String liveActivityLocationUrl = "https://www.livehub.example/room/activity/getLiveActivityLocation";
    public static final String pkBlackHouseInfoUrl = "https://www.livehub.example/room/pk/getBlackHouseInfo";
    public static final String tenYearsCheckInUrl = "https://www.livehub.example/activity/activity_2023TenYearRace/checkIn";
    public static final String customDialogUrl = "https://api.livehub.example/v2/room/getCustomDialog";
    public static final String envelopeNumUrl = "https://www.livehub.example/room/envelope/getEnvelopeNum";
    public static final String oldUserMessageUrl = "https://www.livehub.example/activity/activity_olduserRecallV3/getOldUserMessage";
    public static final String summerLuckyBagUrl = "https://www.livehub.example/room/luckyBag/getSummerLuckyBag";
    public static final String anchorDynamicInfoUrl = "https://api.livehub.example/v2/room_userlist/getAnchorDynamicInfo";
    public static final String setLiveRemindMainSwitchUrl = "https://api.livehub.example/api/hotRemindMessage/setLiveRemindMainSwitch";
    public static final String reportClickUrl = "https://api.livehub.example/v2/common/reportClick";
    public static final String live3V3InfoUrl = "https://www.livehub.example/room/pk3v3/getLive3V3Info";

    // The names some callers use for the constants above.
    public static final String ACCOUNT_CLEAR_CHECK_URL = accountClearCheckUrl;
    /**
     * An alias computed from agreement16Url during initialization. It holds the same
     * channel-bearing string, is not a compile-time constant, and reading it triggers class
     * initialization just as reading agreement16Url does.
     */
    public static final String AGREEMENT_16_URL = agreement16Url;
    /**
     * Copies agreement17Url during initialization. Both are final and set once, so
     * AGREEMENT_17_URL == agreement17Url holds by reference.
     */
    public static final String AGREEMENT_17_URL = agreement17Url;
    /**
     * Aliases a true constant, so PRIVACY_POLICY is itself a constant variable: callers get the
     * literal inlined, and reading it does not initialize ApiUrls. PRIVACY_POLICY ==
     * PRIVACY_POLICY_URL is true because both are the same interned string.
     */
    public static final String PRIVACY_POLICY = privacyAgreementUrl;
    public static final String PRIVACY_POLICY_URL = privacyAgreementUrl;
    /**
     * A constant alias of userAgreementUrl, as USER_AGREEMENT_URL on the next line is. Changing
     * userAgreementUrl's literal changes all three.
     */
    public static final String USER_AGREEMENT = userAgreementUrl;
    public static final String USER_AGREEMENT_URL = userAgreementUrl;
    /**
     * Copied from the assignable sendGiftUrl, so unlike the aliases around it this one is not a
     * constant. It cannot be a case label, reading it initializes the class, and it keeps the
     * initial address even if sendGiftUrl is later reassigned.
     */
    public static final String SEND_GIFT_URL = sendGiftUrl;
    /**
     * A constant alias of setVoiceGiftUrl, a final literal on the same send/ path as sendGiftUrl.
     * This alias is therefore inlined into callers and needs no class initialization.
     */
    public static final String MORE_VOICE_SEND_GIFT = setVoiceGiftUrl;
}
