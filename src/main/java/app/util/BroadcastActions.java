/*
 * Defines a flat set of public string constants that other code passes around as action
 * identifiers. The class declares no methods and no mutable state, so there is no setup and no
 * call order to keep. Each field is a compile-time constant, so Java copies its value into every
 * class that reads it, and a changed value only reaches code recompiled against this class. Most
 * values are unique, but one pair shares a value, and several values differ from each other only
 * by prefix or by a trailing suffix, which is why matching must use the whole, case-sensitive
 * string.
 */
package app.util;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only static final String fields; there is nothing to initialise before reading them.
 */
public class BroadcastActions {

    /**
     * LOGIN_SUCCESS and LOGIN_OUT are separate strings from the other login-related values further
     * down (WEB_LOGIN_SUCCESS, LOGINING_ACTION, LOGOUT_ACTION, LOGIN_ACTION, LOGOUT_IM,
     * TAB_ACTIVITY_LOGIN), so code matching one of them does not see the others.
     */
    public static final String LOGIN_SUCCESS = "action_login_success";
    public static final String LOGIN_OUT = "action_login_out";
    /**
     * REFRESH is a general value distinct from every more specific refresh constant below; since
     * comparison is on the whole string, matching it catches none of them.
     */
    public static final String REFRESH = "action_refersh";

    //登录成功跳转到相应的页面
    public static final String LOGIN_SUCCESS_OPEN_PAGE = "action_login_success_open_page";

    /**
     * The two PRE_CHANGE values share "action_pre_change_" and differ only in their last word.
     */
    public static final String PRE_CHANGE_BADGE = "action_pre_change_badge";
    public static final String PRE_CHANGE_FRAME = "action_pre_change_frame";

    public static final String SWITCH_NETWORK = "action_switch_network";

    public static final String FOOL_FESTIVAL_HOME_HOT = "action_fool_festival_home_hot";

    public static final String CHANGE_MAIN_BOTTOM = "action_change_main_bottom";

    public static final String REMOVE_DIALOG_MSG = "action_remove_dialog_msg";

    /**
     * The four UPLOAD_*_READ values run their last two words together after "action_upload_";
     * LIVE_ROOM_UPLOAD_ALL_READ further down is a different string and never equals
     * UPLOAD_ALL_READ.
     */
    public static final String UPLOAD_SYSTEM_READ = "action_upload_systemread";
    public static final String UPLOAD_ALL_READ = "action_upload_allread";
    public static final String UPLOAD_FRIEND_READ = "action_upload_friendread";
    public static final String UPLOAD_INTERACTIVE_READ = "action_upload_interactiveread";
    /**
     * READ_SYSTEM_MSG and UNREAD_SYSTEM_MSG are two distinct strings, so each needs its own match.
     */
    public static final String READ_SYSTEM_MSG = "action_read_systemmsg";
    public static final String UNREAD_SYSTEM_MSG = "action_unread_systemmsg";

    public static final String ENTER_READ = "action_enter_read";
    public static final String ADD_MESSAGE_ADD_FRIENDS = "action_addmsg_messageaddfriends";
    public static final String LIVE_ROOM_UPLOAD_ALL_READ = "action_live_room_upload_allread";

    /**
     * CHAT_MESSAGE_UNREAD, CHAT_GREET_MESSAGE_UNREAD and, further down, CHAT_GREET_MESSAGE_NOTIF
     * are three different values.
     */
    public static final String CHAT_MESSAGE_UNREAD = "action_chat_message_unread";
    public static final String CHAT_GREET_MESSAGE_UNREAD = "action_chat_greet_message_unread";
    public static final String MINE_MESSAGE_NUM = "action_mine_message_num";

    public static final String CHAT_HINT = "action_chat_hint";

    /**
     * 小游戏
     */
    public static final String FINISH_PLAY_LITTLE_GAME = "action_finish_play_little_game";
    public static final String WEB_SHOW_LITTLE_GAME_DIALOG = "action_web_show_little_game_dialog";

    public static final String YEAR_GAME_TASK_UNREAD = "action_year_game_task_unread";
    /**
     * YEAR_GAME_TASK_READ ends in "_has_read", so its value is not the unread value with "un"
     * removed.
     */
    public static final String YEAR_GAME_TASK_READ = "action_year_game_task_has_read";
    /**
     * TASK_CLICK uses the shorter "act_" prefix, as do the MB_PLAY, KEY, GUARD and album constants
     * below.
     */
    public static final String TASK_CLICK = "act_task_click";

    /**
     * im
     */
    public static final String IM_FETCH_FRIENDS = "action_im_fetch_friends";
    /**
     * The IM values here start with "action_im_", but FRIEND_LIST_REFRESH and
     * BESTOP_DIALOG_RESTART in the same group carry no "im" segment.
     */
    public static final String IM_REFRESH_FRIENDS = "action_im_refresh_friends";
    public static final String IM_CONVERSATION_REFRESH = "action_im_refersh_conversation";
    public static final String IM_DELETE_ALL_REFRESH = "action_im_delete_all_refersh";
    public static final String IM_DELETE_FRIEND = "action_im_delete_friend";

    /**
     * These two share everything up to "action_im_gift_tab_", so a check on that prefix would
     * accept both.
     */
    public static final String IM_GIFT_TAB_UPDATE = "action_im_gift_tab_update";
    public static final String IM_GIFT_TAB_BAG_UPDATE = "action_im_gift_tab_bag_update";

    public static final String IM_OPEN_WEB_PAGE = "action_im_open_web_page";

    public static final String SHOW_IM_DIALOG = "action_show_im_dialog";
    public static final String IM_CHAT_DIALOG_RESTART = "action_im_chat_dialog_restart";
    public static final String FRIEND_LIST_REFRESH = "action_friend_list_refersh";
    public static final String BESTOP_DIALOG_RESTART = "action_bestop_dialog_restart";

    /**
     * Values follow no single prefix: "action_", "act_", "com.zalvotia.", "zalvotia_" and none at
     * all all occur. Match on the full value, never on a prefix.
     */
    public static final String ENTER_VOICE_ROOM = "enter_voice_room";

    /**
     * web
     */
    public static final String WEB_LOGIN_SUCCESS = "action_web_login_success";
    /**
     * The WEB_* values all begin with "action_web_", which keeps WEB_LOGIN_SUCCESS apart from the
     * plain LOGIN_SUCCESS.
     */
    public static final String WEB_PAY_SUCCESS = "action_web_pay_success";
    public static final String WEB_SELECT_TAB = "action_web_select_tab";
    public static final String WEB_OPEN_TAB_PAGE = "action_web_open_tab_page";
    public static final String WEB_DISMISS_GIFT_POPUP = "action_web_dismiss_gift_popup";

    /**
     * BE_SAID_HI ("action_be_say_hi") and SAY_HI differ only by the "be_" segment.
     */
    public static final String BE_SAID_HI = "action_be_say_hi";
    public static final String SAY_HI = "action_say_hi";
    /**
     * AR_SPECIAL_EFFECTS has no prefix, while AR_PAY_SUCCESS further down uses "action_".
     */
    public static final String AR_SPECIAL_EFFECTS = "ar_special_effects";

    /**
     * action_clear_friendrecord    清除好友记录
     * action_show_privatechat  显示私聊
     */
    public static final String CLEAR_FRIEND_RECORD = "action_clear_friendrecord";
    public static final String SHOW_PRIVATE_CHAT = "action_show_privatechat";

    /**
     * The value does not contain the words of the constant name, so search by the value rather
     * than the name when tracing where it is sent or handled.
     */
    public static final String ALARM_CLOCK_OFF = "action_paygame_off";

    public static final String FRIEND_SEARCH_ADD_WAIT = "action_friend_search_add_wait";

    public static final String LIVE_ROOM_SOCKET = "action_live_room_socket";
    public static final String LIVE_ROOM_VIEWPAGE_SCROLL_ENABLED = "action_live_room_viewpage_scroll_enabled";

    /**
     * 系统消息
     */
    public static final String SYSTEM_MESSAGE_REFRESH = "action_systemmessage_refresh";
    /**
     * SYSTEM_MESSAGE_REFRESH is a prefix of this value, so a startsWith test for the first also
     * fires here; this value also holds an uppercase letter, and String.equals is case-sensitive,
     * so a lower-cased copy will not match.
     */
    public static final String SYSTEM_MESSAGE_REFRESH_ONE = "action_systemmessage_refreshOne";

    /**
     * guide
     */
    public static final String CHAT_GUIDE_ATTENTION = "action_chat_guide_attention";
    /**
     * 音频播放开始
     */
    public static final String AUDIO_PLAY_START = "action_audio_play_start";

    public static final String PHONE_COME_IN = "action_phone_comein";

    public static final String PHONE_CANCEL = "action_phone_cacel";
    /**
     * 收藏更改
     */
    public static final String ATTENTION_SUCCESS = "action_attention_success";
    /**
     * The three ATTENTION results share "action_attention_" with ATTENTION_TO_POSITION and
     * ATTENTION_TO_SHORT_VIDEO_POSITION further down, so only the full value tells them apart.
     */
    public static final String ATTENTION_CANCEL = "action_attention_cancel";
    public static final String ATTENTION_FAILED = "action_attention_failed";

    public static final String MB_PLAY_CONTROL = "act_mb_play_control";
    /**
     * MB_PLAY_STATUS and MB_PLAY_STATE are two different values and are never equal.
     */
    public static final String MB_PLAY_STATUS = "act_mb_play_status";
    /**
     * KEY_SHOW and KEY_HIDE are a pair of distinct values.
     */
    public static final String KEY_SHOW = "act_key_show";
    public static final String KEY_HIDE = "act_key_hide";
    public static final String MB_PLAY_STATE = "act_mb_play_state";
    /**
     * MB_VIDEO_DEFAULT ("act_" prefix) and MB_VIDEO_DEFAULT_ACTION ("action_" prefix) share every
     * word after the prefix but are different strings.
     */
    public static final String MB_VIDEO_DEFAULT = "act_mb_video_default";

    public static final String LOVE_FANS_PAY_SUCCESS = "act_love_fans_pay_success";

    /*守护*/
    public static final String GUARD_SUCCESS = "act_guard_success";
    /**
     * The GUARD values all begin with "act_guard_"; none is a prefix of another.
     */
    public static final String GUARD_PAY_SUCCESS = "act_guard_pay_success";
    public static final String GUARD_PAY_DIALOG = "act_guard_pay_dialog";
    public static final String GUARD_LIST_DIALOG = "act_guard_list_dialog";

    /**
     * In these refresh values "refresh" comes right after "action_", although the constant names
     * put it last; the same holds for several refresh constants further down.
     */
    public static final String YEAR_BAG_REFRESH = "action_refresh_year_bag";
    public static final String SUMMER_BAG_REFRESH = "action_refresh_summer_bag";
    public static final String GIFT_WALL_SEND_BOX = "action_gift_wall_send_box";

    /*活动中心打开指定tab*/
    public static final String OPEN_ACTIVITY_CENTER_SELECT_TAB = "action_open_activity_center_and_select_tab";



    /**
     * 签到图鉴
     */
    public static final String DAILY_SIGNATURE_STATUS_REFRESH = "action_refresh_daily_signature_status";
    public static final String AI_TIME_REFRESH = "action_refresh_ai_time";
    public static final String AI_ASSISTANT_OPEN_RECOMMEND_ROOM = "action_ai_assistant_open_recommend_room";
    public static final String GIFT_PICTORIAL_REFRESH = "action_refresh_gift_pictorial";
    public static final String ANCHOR_WISH_GIFT_REFRESH = "action_refresh_anchor_wish_gift";
    public static final String ANCHOR_WISH_CLOSE_REFRESH = "action_refresh_anchor_wish_close";
    public static final String JUMP_AI_PAGE = "action_jump_ai_page";

    public static final String MINE_REFRESH_REMIND = "action_mine_refersh_remind";

    public static final String OPEN_FISHPOND_DIALOG = "action_open_fishpond_dialog";

    public static final String REFRESH_BROADCAST_REMINDER_UNREAD_NUM = "action_refresh_broadcast_reminder_un_read_num";

    /**
     * app切换皮肤
     */
    public static final String SKIN_UPDATE = "action_skin_update";

    public static final String OPEN_LIVE_DIALOG = "action_open_live_dialog";

    public static final String VOICE_SETTING_REFRESH = "action_voicesetting_refersh";

    /**
     * PERSONAL_INFO_REFRESH has no "action_" prefix and is unrelated in value to USER_INFO_REFRESH
     * and USER_VIEW_REFRESH.
     */
    public static final String PERSONAL_INFO_REFRESH = "personal_info_refresh";

    public static final String AD_DIALOG = "action_ad_dialog";



    public static final String SAY_HELLO_TO_SETTINGS = "action_say_hello_to_settings";

    public static final String MY_PROPS_CHANGE = "action_my_props_change";

    public static final String SHOW_GIFT_AND_SELECTED_TAB = "action_show_gift_and_selected_tab";

    /**
     * MAIN_PAGE_DOUBLE_CLICK, MAIN_ADD_ATTENTION_DOUBLE_CLICK, MAIN_DISCOVERY_DOUBLE_CLICK and
     * SHORT_VIDEO_DOUBLE_CLICK are four separate double-click values.
     */
    public static final String MAIN_PAGE_DOUBLE_CLICK = "action_main_page_double_click";

    public static final String MAIN_ADD_ATTENTION_DOUBLE_CLICK = "action_main_addiention_double_click";
    public static final String MAIN_TAB_DIALOG_SHOWING = "action_maintab_dialog_isshowing";

    public static final String SHOW_NEXT_URL = "action_show_next_url";

    /**
     * LIVE_ROOM_SEND_CHAT_MSG is a prefix of LIVE_ROOM_SEND_CHAT_MSG_OPEN_INPUT, and the
     * upper-case LIVE_ROOM_SEND_CHAT further down differs from both in case and length.
     */
    public static final String LIVE_ROOM_SEND_CHAT_MSG = "action_live_room_send_chat_msg";

    public static final String LIVE_ROOM_SEND_CHAT_HOT_WORD_MSG = "action_live_room_send_chat_hot_word_msg";

    public static final String LIVE_ROOM_SEND_CHAT_MSG_OPEN_INPUT = "action_live_room_send_chat_msg_open_input";

    /**
     * The value does not contain the words of the constant name.
     */
    public static final String WISH_LOG="action_star_wish_success";


    /**
     * These two begin with "refresh_" and have no "action_" prefix.
     */
    public static final String LOGIN_VIEW_REFRESH = "refresh_login_view";
    public static final String USER_INFO_REFRESH = "refresh_user_info";

    /**
     * 退出房间
     */
    public static final String EXIT_LIVE_ROOM = "action_exit_live_room";

    public static final String HOME_ONLINE_STATUS_REFRESH = "action_refresh_home_online_status";

    /**
     * This block mixes values with no prefix (such as "show_", "pk_", "first_", "end_",
     * "recommend_") and values with "action_" or "act_".
     */
    public static final String SHOW_GIFT_DIALOG = "show_gift_dialog";
    public static final String SHOW_GUARD = "show_guard";
    /**
     * PK_GO, END_PK, PK_VIDEO_SCREEN_CONTROL and the later PK_IMMORTAL_WATER_* values have no
     * "action_" prefix, while PK_VIEW_SHOWN and PK_ATTENTION_CHECK do, so no single PK prefix
     * matches them all.
     */
    public static final String PK_GO="pk_go_pk";
    public static final String FIRST_PAY_SUCCESS = "first_pay_succeed";
    public static final String SHOW_TRUE_LOVE = "show_true_love";
    public static final String END_PK="end_the_pk";
    public static final String SILK_NUM_CHANGE="action_silk_num_change";
    public static final String SHOW_OPT_DIALOG = "show_opt_dialog";
    public static final String RECOMMEND_HIDE="recommend_hide";
    public static final String PK_VIDEO_SCREEN_CONTROL="pk_video_screen_control";
    public static final String PK_VIEW_SHOWN = "action_pk_view_is_show";
    public static final String RANK_FOLLOW_STATE_CHANGE = "action_rank_follow_state_change";
    public static final String MAIN_TAB_POSITION_SET = "act_set_main_tab_position";
    /**
     * FOLLOW_CHANGE is one of four follow values, with RANK_FOLLOW_STATE_CHANGE, MV_FOLLOW_CHANGE
     * and TOPIC_FOLLOW_CHANGE, and each is a different string.
     */
    public static final String FOLLOW_CHANGE = "action_follow_change";

    public static final String WEB_URL_REFRESH = "action_refresh_web_url";

    public static final String SUPER_FLY_SCREEN = "action_super_fly_screen";
    public static final String ATTENTION_TO_POSITION = "action_attention_to_position";
    public static final String BUY_VIP = "action_buy_vip";

    public static final String OPEN_PORTRAIT_LOGIN_DIALOG = "action_open_orientation_portrait_login_dialog";
    /**
     * These two use a "zalvotia_" prefix instead of "action_"; keep them as they are.
     */
    public static final String VOICE_OFF = "zalvotia_voice_off";
    public static final String COIN_UPDATE = "zalvotia_coin_updata";
    public static final String NEED_PAUSE_PLAYER = "action_needpause_player";
    /* 配置改变 */
    public static final String CONFIGURATION_CHANGED = "action_configuration_changed";

    public static final String TIPS_START_DOWNLOAD_APK = "tips_start_download_apk";

    public static final String NEWS_UPDATE = "action_news_updata";
    /**
     * The music values have no prefix; MUSIC_LIST_UPDATE and MUSIC_PATTERN_UPDATE put the verb
     * first in the value.
     */
    public static final String MUSIC_LIST_UPDATE = "updata_list_music";
    public static final String MUSIC_PATTERN_UPDATE = "updata_music_pattern";
    public static final String START_PLAYING_MUSIC = "start_playing_music";
    public static final String REMOVE_PLAYING_MUSIC = "remove_playing_music";
    public static final String CLOSE_TRANSLUCENT_PAY_ACTIVITY = "action_colose_tranclucent_pay_activity";

    /**
     * REMOVE_BROADCAST_REMINDER, BROADCAST_REMINDER and REFRESH_BROADCAST_REMINDER_UNREAD_NUM are
     * three distinct strings.
     */
    public static final String REMOVE_BROADCAST_REMINDER = "action_remove_broadcast_reminder";
    public static final String MORE_LIVE_CHAT_DISABLE_SCROLL = "more_live_chat_disable_scroll";
    /**
     * 广播提醒
     */
    @Nullable
    public static final String BROADCAST_REMINDER = "action_broadcast_reminder";


    public static final String CHANGE_REGION = "action_change_region";


    /**
     * 图片选择返回
     */
    public static final String SELECT_IMAGE_RETURN = "select_image_return";
    public static final String SHOW_PRIVATE_CHAT_POP = "action_show_private_chat_pop";

    public static final String BUY_SONG_REFRESH = "act_buy_song_refresh";

    /**
     * The three RECOGNIZER values share one prefix and differ only in their final words.
     */
    public static final String RECOGNIZER_LONG_PRESS = "action_recogniszer_long_press";
    public static final String RECOGNIZER_ACTION_UP = "action_recogniszer_action_up";
    public static final String RECOGNIZER_ACTION_MOVE = "action_recogniszer_action_move";

    /**
     * LOGINING_ACTION and LOGOUT_ACTION use a dotted value rather than underscores, as do
     * LOGIN_ACTION and MAIN_TAB_ACTIVITY_ACTION further down; LOGINING_ACTION and LOGIN_ACTION are
     * different strings.
     */
    public static final String LOGINING_ACTION = "com.zalvotia.logining";
    public static final String LOGOUT_ACTION = "com.zalvotia.logout";
    /**
     * 刷新动态广场
     */
    public static final String DYNAMIC_SQUARE_REFRESH = "android.dynamic.square.refersh";

    /**
     * 评论更新
     */
    public static final String DYNAMIC_COMMENT_ACTION = "com.zalvotia.dynamic.comment";
    /**
     * 点赞
     */
    public static final String DYNAMIC_PRAISE_ACTION = "com.zalvotia.dynamic.praise";

    /**
     * 小视频分享成功
     */
    public static final String SHORT_VIDEO_SHARE = "ACTION_SHORT_VIDEO_SHARE";


    /**
     * 推送打开消息
     */
    public static final String PUSH_OPEN_MESSAGE = "action_push_open_message";


    public static final String TEENS_MODE_TIMER = "action_teens_model_timer";

    public static final String LIVE_OPEN_CAMERA = "live_open_camera";

    public static final String CUT_SCREEN_TYPE = "cut_screen_type";

    /**
     * The MV values use an "mv_" prefix with no "action_".
     */
    public static final String MV_FOLLOW_CHANGE = "mv_follow_change";

    public static final String MV_TAB_CHANGE = "mv_tab_change";
    public static final String MV_HIDE_COVER = "mv_hide_cover";
    public static final String LIVE_FLOAT_FRAGMENT = "action_live_folat_fragment";

    /**
     * 分享拍照
     */
    public static final String PHOTO_SHARE_ACTIVITY = "photo_share_activity";

    /**
     * 儿童模式
     */
    public static final String CHILDREN_MODE_LOGIN = "action_childrenmodle_login";
    /**
     * The three CHILDREN_MODE values share "action_childrenmodle_" and differ in the last word.
     */
    public static final String CHILDREN_MODE_LIGHT = "action_childrenmodle_light";
    public static final String CHILDREN_MODE_NIGHT = "action_childrenmodle_night";

    /**
     *
     未成年人
     */
    public static final String TEENAGERS_IS_LOGIN = "action_teenagers_is_login";
    public static final String TEENAGERS_STATE = "action_teenagers_state";

    /**
     *截屏
     */
    public static final String SCREEN_SHOT= "action_screen_shot";




    public static final String TEENS_CONTENT_TALENT_USE_CARD_INFO ="action_teens_contenttalent_usecardinformation"; //内容才华专用房间-->发贴
    public static final String TEENS_CONTENT_TALENT_USE_ROOM ="action_teens_contenttalent_useroom"; //内容才华专用房间-->使用房间

    public static final String TEENS_PARENTS_MODE_REFRESH = "action_teens_parentsmodel_refresh";


    public static final String SEARCH_CONCERN_CLICK = "search_concern_clicke";


    /**
     * The VIDEO_* values here use a "vd_" prefix, which the prefix list above does not name, while
     * VIDEO_VOLUME_UPDATE and VIDEO_COVER_UPLOAD_SUCCESS use "action_".
     */
    public static final String VIDEO_CLOSE = "vd_r_e_close";
    public static final String VIDEO_DELETE_OK = "vd_delete_ok";
    public static final String VIDEO_UP_OK = "vd_up_ok";
    public static final String VIDEO_PUBLISH_OK = "vd_publish_ok";



    public static final String BOTTOM_SKIN_OK = "action_bottom_skin_ok";

    public static final String UPDATE_VIP_ID = "action_update_vip_id";
    public static final String ATTENTION_TO_SHORT_VIDEO_POSITION = "action_attention_to_short_video_position";
    public static final String NOTIFY_BLACK_LIST_REFRESH = "action_notify_refresh_black_list";
    public static final String AR_PAY_SUCCESS = "action_on_ar_pay_succes";
    public static final String VOICE_HOST_OFFLINE = "action_voice_hostoffline";
    public static final String SHORT_VIDEO_DOUBLE_CLICK = "action_short_video_double_click";

    /**
     * LOGOUT_IM puts "_action" at the end of its value instead of the start.
     */
    public static final String LOGOUT_IM = "logout_im_action";
    public static final String USER_BASE_FOR_LIVE_DIALOG_UPDATE = "action_updataed_userbase_for_livedialog";

    /**
     * The four SHOW/HIDE values are separate strings, so a show and its matching hide each need
     * their own match.
     */
    public static final String SHOW_MBLIVE_CLOSE_BUTTON = "action_show_mblive_close_btn";
    public static final String HIDE_MBLIVE_CLOSE_BUTTON = "action_hide_mblive_close_btn";
    public static final String SHOW_BACKGROUND_VIEW = "action_show_background_view";
    public static final String HIDE_BACKGROUND_VIEW = "action_hide_background_view";


    /**
     * See MB_VIDEO_DEFAULT: this is the "action_" form and never equals the "act_" one.
     */
    public static final String MB_VIDEO_DEFAULT_ACTION = "action_mb_video_default";

    /**
     *
     停止主播在线状态刷新
     */
    public static final String STOP_HOME_ONLINE_STATUS = "action_stop_home_online_status";


    public static final String NEW_USER_OPEN_RANDOM_ROOM = "action_new_user_open_random_room";

    public static final String CLOSE_PAGE_AND_RESTART_DIALOG = "action_close_page_and_restart_dialog";

    public static final String VIDEO_COVER_UPLOAD_SUCCESS = "action_video_cover_upload_success";

    /**
     * Most NEW_USER values end in "_event", but NEW_USER_OPEN_RANDOM_ROOM and
     * NEW_USER_INTERACTION_CALL_GONE do not.
     */
    public static final String NEW_USER_DISMISS_HOT_ICON = "action_new_user_dismiss_hot_icon_event";
    public static final String NEW_USER_SHOW_HOT_ICON = "action_new_user_show_hot_icon_event";
    public static final String NEW_USER_PAY_SUCCESS = "action_new_user_pay_success_event";
    public static final String INTERCEPT_PRESS_BACK = "action_intercept_press_back";
    /**
     * RANDOM_OPEN_LIVE_ROOM and NEW_USER_OPEN_RANDOM_ROOM are different values.
     */
    public static final String RANDOM_OPEN_LIVE_ROOM = "action_random_openliveroom";

    public static final String LIVE_SHOW_GIFT_POP = "action_live_show_gift_pop";

    public static final String UPDATE_HALL_TITLE = "action_update_hall_title";

    public static final String RECORD_MUSIC_DOWNLOAD = "record_music_download";
    public static final String RECORD_MUSIC_USE = "record_music_use";


    public static final String PLAY_GIFT_DANMU = "action_play_gift_danmu";

    public static final String LIVE_MORE_VOICE_LOG_UPLOAD = "live_more_voice_log_upload";

    public static final String GO_TO_SECRET_ALBUM = "act_go_to_secret_album";
    public static final String REPLACE_SONGS = "replace_the_songs";
    public static final String PK_ATTENTION_CHECK = "action_is_pk_attention";
    public static final String LIVE_ROOM_SEND_GIFT = "action_live_room_send_gift";

    public static final String NEW_USER_SHOW_DIALOG = "action_new_user_show_dialog_event";
    public static final String SHARK_GAME_INVITE = "action_shark_game_invite";
    public static final String SET_GIFT_WORD = "action_set_gift_word";
    public static final String INSERT_SCHEDULE = "action_insert_schedule";
    public static final String RECHARGE_SUCCESS_REFRESH = "action_recharge_success_to_refresh";
    public static final String NEW_USER_INTERACTION_CALL_GONE = "action_new_user_interaction_call_gone";
    public static final String NEW_USER_DISMISS_DIALOG = "action_new_user_dismiss_dialog_event";
    /**
     * These values are in upper case ("ACTION_" or "ACTION_REFERSH_"); comparison is
     * case-sensitive, so they never match a lower-case "action_" string with the same words.
     */
    public static final String NEW_GIFT_COUNT_REFRESH = "ACTION_REFRESH_NEW_GIFT_COUNT";
    public static final String NEW_YEAR_REDPACKET_REFRESH = "ACTION_REFRESH_NEW_YEAR_REDPACKET";
    public static final String GAME_LIVE_RATIO_REFRESH = "ACTION_REFERSH_GAME_LIVE_RATIO";
    public static final String HIDE_CHAT_AND_FOOTER_VIEW = "action_hide_chat_and_footer_view";
    public static final String SHOW_CHAT_AND_FOOTER_VIEW = "action_show_chat_and_footer_view";
    public static final String DOWN_MIC = "action_down_mic";

    public static final String  OPEN_LIVE_ROOM_ACTIVITY_DIALOG = "action_open_live_room_activity_dialog";

    public static final String  USER_RETURN_PUSH_DIALOG = "ACTION_USER_RETURN_PUSH_DIALOG";

    public static final String OPEN_SURPRISE_GIFT_BAG = "ACTION_OPEN_THE_SURPRISE_GIFT_BAG";
    public static final String LIVE_ROOM_SEND_CHAT = "ACTION_LIVE_ROOM_SEND_CHAT";
    /**
     * GO_CLOSE_LIVE_ROOM, NEW_CLOSE_LIVE_ROOM and CLOSING_LIVE_ROOM are three distinct values,
     * separate again from EXIT_LIVE_ROOM and ANCHOR_EXIT_LIVE_ROOM.
     */
    public static final String GO_CLOSE_LIVE_ROOM = "action_gotoclose_liveroom";
    public static final String NEW_CLOSE_LIVE_ROOM = "action_new_toclose_liveroom";
    public static final String CLOSING_LIVE_ROOM = "action_closeing_liveroom";
        public static final String RED_PACKAGE_HINT = "action_red_package_hint";
    /**
     * LUCKY_BAG_HINT's value is a prefix of RECHARGE_TWO's ("..._hint" and "..._hint2"), so a
     * startsWith test for the first would also fire for the second.
     */
    public static final String LUCKY_BAG_HINT = "action_lucky_bag_hint";
    public static final String RECHARGE_TWO = "action_lucky_bag_hint2";
    public static final String ONE_KEY_SEND_GIFT_TO_NAMING = "action_one_key_send_gift_to_naming";
    public static final String ANCHOR_EXIT_LIVE_ROOM = "action_anchor_exit_live_room";
    /**
     * SHOW_GIFT_SECOND ends in "2", and no other constant here holds the same value without it.
     */
    public static final String SHOW_GIFT_SECOND = "action_show_gift2";
    public static final String SHOW_BORDER = "action_show_border";
    public static final String DYNAMIC_PUBLISH = "dynamic_publish";
    public static final String MORE_VOICE_MIC_OPERATION = "action_more_voice_mic_operation_per";
    public static final String SECRET_ALBUM_REFRESH = "act_refresh_secret_album";
    public static final String RESTART_DIALOG_MSG =  "action_restart_dialog_msg";
    public static final String VIDEO_VOLUME_UPDATE =  "action_video_volume_update";
    /*首页用户游戏入口状态刷新*/
    public static final String HOME_PAGE_USER_GAME = "action_home_page_user_game";

    /*直播页面顶部周星榜提示*/
    public static final String WEEK_STAR_BOX_HINT = "action_week_star_box_hint";

    public static final String TURNTABLE_SHOW_POPUP = "turntable_show_popup";

    public static final String ALL_LABEL_REFRESH = "action_refresh_all_label";
    public static final String OLD_USER_ICON_REFRESH = "action_refresh_old_user_icon";
    public static final String USER_VIEW_REFRESH = "action_user_refresh_view";

    public static final String NEW_AUTUMN_BUY_SUCCESS = "action_new_autumn_buy_success";

    public static final String START_NJ_GAME_IN_MAIN_TAB = "start_nj_game_in_maintab";

    public static final String NOTIFY_INVITE_FRIEND = "action_notify_invite_friend";

    /**
     * Although the constant name starts with ACTION_, its value has no "action_" prefix.
     */
    public static final String ACTION_NAVICE_PAY_SUCCESS = "navice_pay_succeed";
    public static final String NAVICE_LAYOUT_DISMISS = "navice_layout_dismiss";

    public static final String RE_INITIALIZE_VIEW = "action_re_initialize_view";

    public static final String SET_LIVE_BOTTOM_SHADOW_VISIBLE = "action_set_live_bottom_shadow_visible";

    public static final String MESSAGE_CENTER_REFRESH = "action_refersh_message_center";

    public static final String TOPIC_FOLLOW_CHANGE = "ACTION_TOPIC_FOLLOW_CHANGE";

    /**
     * USER_MEDAL_UPGRADE and DATA_USER_MEDAL_UPGRADE differ only in their first segment, "action_"
     * versus "data_".
     */
    public static final String USER_MEDAL_UPGRADE = "action_user_medal_upgrade";
    public static final String DATA_USER_MEDAL_UPGRADE = "data_user_medal_upgrade";
    public static final String NOTIFY_OPEN_EXIT_REC_ROOM_PAGE = "action_notify_open_exit_rec_room_page";
    /**
     * NOTIFY_RANDOM_MATCH and NOTIFY_CANCEL_RANDOM_MATCH are separate values; the first is not a
     * prefix of the second.
     */
    public static final String NOTIFY_CANCEL_RANDOM_MATCH = "action_notify_cancel_random_match";
    public static final String NOTIFY_RANDOM_MATCH = "action_notify_random_match";
    public static final String NOTIFY_LIVING_PAUSE = "action_notify_living_pause";

    public static final String SETTING_PERSONAL_RECOMMEND_REFRESH = "action_setting_personal_recommend_refresh";
    public static final String UNLOCK_GIFT_NOTIFY_MONEY = "action_unlock_gift_notify_money";
    public static final String SETTING_WITHDRAW_PRIVACY_AGREEMENT = "action_setting_withdraw_privacy_agreement";
    public static final String SEND_TO_GIFT = "action_send_to_gift";
    public static final String TAB_ACTIVITY_LOGIN = "action_tabactivity_login";
    public static final String MAIN_DISCOVERY_DOUBLE_CLICK = "action_main_discovery_double_click";
    public static final String DOWN_APK_FAIL = "action_down_apk_fail";
    public static final String OPEN_MAIN_TAB_SELECT_ATTENTION = "action_open_maintab_select_attention";
    public static final String SHOW_PAY = "action_show_pay";
    public static final String SHOW_SHARE = "action_show_share";
    public static final String PK_IMMORTAL_WATER_VISIBLE = "pk_immortal_water_visible";
    public static final String PK_IMMORTAL_WATER_INVISIBLE = "pk_immortal_water_invisible";
    public static final String SYSTEM_CLICK_GAME = "action_system_click_game";
    /**
     * SHORT_VIDEO_DOWNLOAD is a prefix of the FAILED and SUCCESS values after it, and none of the
     * four download values uses "action_".
     */
    public static final String SHORT_VIDEO_DOWNLOAD = "short_video_download";
    public static final String SHORT_VIDEO_DOWNLOAD_FAILED = "short_video_download_failed";
    public static final String SHORT_VIDEO_DOWNLOAD_SUCCESS = "short_video_download_success";
    public static final String DOWNLOAD_SHORT_VIDEO_PROGRESS = "download_short_video_progress";
    public static final String PARTY_MESSAGE_REFRESH = "action_party_mmessage_refresh";
    public static final String SELECT_GIFT_DOWNLOAD = "action_select_gift_download";
    public static final String DYNAMIC_MESSAGE_UNREAD = "action_dynamic_message_unread";
    public static final String UPDATE_PLAYBACK_JACKET = "update_playback_jacket";
    public static final String LUCKY_BAG_COMMAND_LIST_REFRESH = "action_refresh_lucky_bag_command_list";
    public static final String LOGIN_ACTION = "com.zalvotia.login";
    public static final String CHAT_GREET_MESSAGE_NOTIF = "action_chat_greet_message_notif";
    public static final String MAIN_TAB_ACTIVITY_ACTION = "com.zalvotia.maintabactivity";
    /**
     * GIFT_REFRESH is a prefix of GIFT_PICTORIAL_REFRESH ("action_refresh_gift" and
     * "action_refresh_gift_pictorial").
     */
    public static final String GIFT_REFRESH = "action_refresh_gift";
    public static final String MBPLAY_OPEN_PK_PANEL = "mbplay_open_pk_pannel";
    public static final String MBLIVE_BACK = "action_mblive_back";
    public static final String OPEN_CHAT_GUIDE = "action_open_chat_guide";
    public static final String OPEN_LIVE_OPTION = "action_open_live_option";
    public static final String BAN_ANCHOR_REFRESH = "action_ban_anchorrefresh";
    public static final String NORMAL_ALBUM_REFRESH = "act_refresh_narmal_album";
    public static final String HIDE_PHOTO_VIEW = "action_hide_photo_view";
    public static final String TRUE_LOVE_LEVEL_REFRESH = "action_refresh_true_love_level";
    public static final String TDUP_LIVE_DURATION = "action_tdup_liveduation";
    /**
     * Holds exactly the same value as TDUP_LIVE_DURATION, so a receiver comparing strings cannot
     * tell which constant the sender used, and a switch on strings cannot list both as separate
     * case labels.
     */
    public static final String TDUP_LIVE_DURATION_SECOND = "action_tdup_liveduation";
    public static final String TDUP_MAKE_FRIEND_DURATION = "action_tdup_makefriendduation";
    public static final String TDUP_CITY_DURATION = "action_tdup_cityduation";
    public static final String OPEN_LIVE_ROOM_WEB = "action_open_live_room_web";
    public static final String OPEN_LIVE_ROOM_THAN_MORE = "action_open_live_room_than_more";
    public static final String OPEN_LIVE_ROOM_GAME = "action_open_live_room_game";
    public static final String EXPAND_NATIVE_WIDGET = "action_expand_native_widget";
    public static final String CHAT_EMOJI_ANIMATION = "action_chat_emojy_animation";
    public static final String NAMING_DATA_REFRESH = "action_refresh_naming_data";
    public static final String TASK_REFRESH_GAME_LIST = "action_task_refresh_gamelist";
    /**
     * The four AD_GDT values share "action_ad_gdt_on_" and differ in their last words; AD_DIALOG
     * is unrelated in value.
     */
    public static final String AD_GDT_ON_DISMISS = "action_ad_gdt_on_dismiss";
    public static final String AD_GDT_ON_CLICK = "action_ad_gdt_on_click";
    public static final String AD_GDT_ON_PRESENT = "action_ad_gdt_on_present";
    public static final String AD_GDT_ON_NO_AD = "action_ad_gdt_on_no_ad";
    public static final String CLOSE_DRAW_BANNER = "action_close_draw_bannner";
    /**
     * This value differs from ATTENTION_TO_SHORT_VIDEO_POSITION even though both end in
     * "short_video_position".
     */
    public static final String HOME_SHORT_VIDEO_POSITION_REFRESH = "action_refresh_home_short_video_position";

}
