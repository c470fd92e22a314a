
/*
 * Collects one configuration answer into a single object. The pay settings, the priv message list
 * and the switches are typed fields filled through setters, and the getters hand them out
 * unchanged. Switches are ints that start at 0; URLs and texts are Strings and lists are
 * ArrayLists or Lists, all null until set, so an absent switch reads the same as an explicit 0.
 * Nothing here validates values or keeps fields consistent; PayType is nested and Serializable,
 * like the RoomSystemMessage entries.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The app configuration (v2/common/appConf) the pay pages and AppInitHelper read: the default pay channels, the
 * pay types offered in order (the first is the main one), whether more types are shown, the room entry system
 * messages (priv), the privacy version and two switches (doupic, showwwj).
 */
public class RoomSystemMsgResult implements Serializable {
    /**
     * isDoupic and showwwj are int switches. They hold 0 when never set, the same value as an
     * explicit 0.
     */
    private int isDoupic;
    private PayType payType;
    /**
     * List order is kept as received and nothing here sorts or removes duplicates. A caller taking
     * the first element must check for null and empty first.
     */
    private List<PayTypeShowBean> payTypeShow;
    private int payIsShowMore;
    private int showwwj;
    /**
     * priv is null until set; with Java serialization each RoomSystemMessage in it is written too.
     */
    private List<RoomSystemMessage> priv;
    /**
     * privacy is a plain int; comparing it with any stored value is left to callers.
     */
    private int privacy;

    /**
     * Getters return the stored fields without copying, and setters overwrite them with no checks.
     */
    public int getIsDoupic() { return isDoupic; }
    public void setIsDoupic(int isDoupic) { this.isDoupic = isDoupic; }
    /**
     * Returns the nested PayType, which is null if setPayType was never called, so read its fields
     * behind a null check.
     */
    public PayType getPayType() { return payType; }
    public void setPayType(PayType payType) { this.payType = payType; }
    public List<PayTypeShowBean> getPayTypeShow() { return payTypeShow; }
    public void setPayTypeShow(List<PayTypeShowBean> payTypeShow) { this.payTypeShow = payTypeShow; }
    public int getPayIsShowMore() { return payIsShowMore; }
    public void setPayIsShowMore(int payIsShowMore) { this.payIsShowMore = payIsShowMore; }
    public int getShowwwj() { return showwwj; }
    public void setShowwwj(int showwwj) { this.showwwj = showwwj; }
    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<RoomSystemMessage> getPriv() { return priv; }
    public void setPriv(List<RoomSystemMessage> priv) { this.priv = priv; }
    public int getPrivacy() { return privacy; }
    public void setPrivacy(int privacy) { this.privacy = privacy; }

    // The switches, URLs and lists AppInitHelper stores (AppConfig, ZalvoTiaApplication, AppSettings, ApiUrls).
    private String oneArAnchorImg;
    public String getOneArAnchorImg() { return oneArAnchorImg; }
    public void setOneArAnchorImg(String oneArAnchorImg) { this.oneArAnchorImg = oneArAnchorImg; }
    /**
     * wearGuideTip and placeholder are Strings returned as set, null until set.
     */
    private String wearGuideTip;
    public String getWearGuideTip() { return wearGuideTip; }
    public void setWearGuideTip(String wearGuideTip) { this.wearGuideTip = wearGuideTip; }
    private int show_audo_tag;
    public int getShow_audo_tag() { return show_audo_tag; }
    public void setShow_audo_tag(int show_audo_tag) { this.show_audo_tag = show_audo_tag; }
    private String placeholder;
    public String getPlaceholder() { return placeholder; }
    public void setPlaceholder(String placeholder) { this.placeholder = placeholder; }
    /**
     * common_status and common_chat_status further down are separate ints; setting one leaves the
     * other unchanged.
     */
    private int common_status;
    public int getCommon_status() { return common_status; }
    public void setCommon_status(int common_status) { this.common_status = common_status; }
    /**
     * The shadow URLs are plain Strings, neither parsed nor checked, and null until set.
     */
    private String shadow_short_video_url;
    public String getShadow_short_video_url() { return shadow_short_video_url; }
    public void setShadow_short_video_url(String shadow_short_video_url) { this.shadow_short_video_url = shadow_short_video_url; }
    private String shadow_facedetection_url;
    public String getShadow_facedetection_url() { return shadow_facedetection_url; }
    public void setShadow_facedetection_url(String shadow_facedetection_url) { this.shadow_facedetection_url = shadow_facedetection_url; }
    /**
     * isShowHostRank, isShowClientRank and isShowGashapon use get-prefixed getters such as
     * getIsShowHostRank, unlike the is-prefixed int getters in the room beans.
     */
    private int isShowHostRank;
    public int getIsShowHostRank() { return isShowHostRank; }
    public void setIsShowHostRank(int isShowHostRank) { this.isShowHostRank = isShowHostRank; }
    private int isShowClientRank;
    public int getIsShowClientRank() { return isShowClientRank; }
    public void setIsShowClientRank(int isShowClientRank) { this.isShowClientRank = isShowClientRank; }
    private int isShowGashapon;
    public int getIsShowGashapon() { return isShowGashapon; }
    public void setIsShowGashapon(int isShowGashapon) { this.isShowGashapon = isShowGashapon; }
    private int show_game_sdk;
    public int getShow_game_sdk() { return show_game_sdk; }
    public void setShow_game_sdk(int show_game_sdk) { this.show_game_sdk = show_game_sdk; }
    private int is_show_liaoliao;
    public int getIs_show_liaoliao() { return is_show_liaoliao; }
    public void setIs_show_liaoliao(int is_show_liaoliao) { this.is_show_liaoliao = is_show_liaoliao; }
    private int is_show_dynamic;
    public int getIs_show_dynamic() { return is_show_dynamic; }
    public void setIs_show_dynamic(int is_show_dynamic) { this.is_show_dynamic = is_show_dynamic; }
    /**
     * Campaign switches like this one are separate ints with no shared enum, so adding one means a
     * field plus its two accessors.
     */
    private int activity_2021newyear_status;
    public int getActivity_2021newyear_status() { return activity_2021newyear_status; }
    public void setActivity_2021newyear_status(int activity_2021newyear_status) { this.activity_2021newyear_status = activity_2021newyear_status; }
    private int party_day_status;
    public int getParty_day_status() { return party_day_status; }
    public void setParty_day_status(int party_day_status) { this.party_day_status = party_day_status; }
    /**
     * jubilee is an int switch like the campaign statuses around it.
     */
    private int jubilee;
    public int getJubilee() { return jubilee; }
    public void setJubilee(int jubilee) { this.jubilee = jubilee; }
    private int year_2021race_status;
    public int getYear_2021race_status() { return year_2021race_status; }
    public void setYear_2021race_status(int year_2021race_status) { this.year_2021race_status = year_2021race_status; }
    private int spring_2022festival_status;
    public int getSpring_2022festival_status() { return spring_2022festival_status; }
    public void setSpring_2022festival_status(int spring_2022festival_status) { this.spring_2022festival_status = spring_2022festival_status; }
    private int isShowFool;
    public int getIsShowFool() { return isShowFool; }
    public void setIsShowFool(int isShowFool) { this.isShowFool = isShowFool; }
    private int show_brill;
    public int getShow_brill() { return show_brill; }
    public void setShow_brill(int show_brill) { this.show_brill = show_brill; }
    private int common_chat_status;
    public int getCommon_chat_status() { return common_chat_status; }
    public void setCommon_chat_status(int common_chat_status) { this.common_chat_status = common_chat_status; }
    /**
     * isShowSign and is_noble_special are ints; how they are compared is left to callers.
     */
    private int isShowSign;
    public int getIsShowSign() { return isShowSign; }
    public void setIsShowSign(int isShowSign) { this.isShowSign = isShowSign; }
    private int is_noble_special;
    public int getIs_noble_special() { return is_noble_special; }
    public void setIs_noble_special(int is_noble_special) { this.is_noble_special = is_noble_special; }
    /**
     * ip_city is plain text, kept as it arrives.
     */
    private String ip_city;
    public String getIp_city() { return ip_city; }
    public void setIp_city(String ip_city) { this.ip_city = ip_city; }
    /**
     * forbid_share is an int switch; 0, its default, is also what an unset value reads.
     */
    private int forbid_share;
    public int getForbid_share() { return forbid_share; }
    public void setForbid_share(int forbid_share) { this.forbid_share = forbid_share; }
    private int s1_activity_status;
    public int getS1_activity_status() { return s1_activity_status; }
    public void setS1_activity_status(int s1_activity_status) { this.s1_activity_status = s1_activity_status; }
    private int yearPageantry2022Skin;
    public int getYearPageantry2022Skin() { return yearPageantry2022Skin; }
    public void setYearPageantry2022Skin(int yearPageantry2022Skin) { this.yearPageantry2022Skin = yearPageantry2022Skin; }
    /**
     * The URL Strings from report_url onward are stored without validation; a null or blank value
     * is returned as is.
     */
    private String report_url;
    public String getReport_url() { return report_url; }
    public void setReport_url(String report_url) { this.report_url = report_url; }
    /**
     * gray_model is an int stored as given; this class applies nothing based on it.
     */
    private int gray_model;
    public int getGray_model() { return gray_model; }
    public void setGray_model(int gray_model) { this.gray_model = gray_model; }
    private String about_us_url;
    public String getAbout_us_url() { return about_us_url; }
    public void setAbout_us_url(String about_us_url) { this.about_us_url = about_us_url; }
    private String customer_url;
    public String getCustomer_url() { return customer_url; }
    public void setCustomer_url(String customer_url) { this.customer_url = customer_url; }
    private String noble_url;
    public String getNoble_url() { return noble_url; }
    public void setNoble_url(String noble_url) { this.noble_url = noble_url; }
    private String anchor_data_center_url;
    public String getAnchor_data_center_url() { return anchor_data_center_url; }
    public void setAnchor_data_center_url(String anchor_data_center_url) { this.anchor_data_center_url = anchor_data_center_url; }
    private String anchor_order_url;
    public String getAnchor_order_url() { return anchor_order_url; }
    public void setAnchor_order_url(String anchor_order_url) { this.anchor_order_url = anchor_order_url; }
    /**
     * The four second_floor URLs are independent, and none is derived from another.
     */
    private String second_floor_url;
    public String getSecond_floor_url() { return second_floor_url; }
    public void setSecond_floor_url(String second_floor_url) { this.second_floor_url = second_floor_url; }
    private String second_floor_bg_url;
    public String getSecond_floor_bg_url() { return second_floor_bg_url; }
    public void setSecond_floor_bg_url(String second_floor_bg_url) { this.second_floor_bg_url = second_floor_bg_url; }
    private String second_floor_back_bg_url;
    public String getSecond_floor_back_bg_url() { return second_floor_back_bg_url; }
    public void setSecond_floor_back_bg_url(String second_floor_back_bg_url) { this.second_floor_back_bg_url = second_floor_back_bg_url; }
    private String second_floor_loading_url;
    public String getSecond_floor_loading_url() { return second_floor_loading_url; }
    public void setSecond_floor_loading_url(String second_floor_loading_url) { this.second_floor_loading_url = second_floor_loading_url; }
    private String calendarh5;
    public String getCalendarh5() { return calendarh5; }
    public void setCalendarh5(String calendarh5) { this.calendarh5 = calendarh5; }
    /**
     * reminder_user_level is a number kept as given; no bounds are applied.
     */
    private int reminder_user_level;
    public int getReminder_user_level() { return reminder_user_level; }
    public void setReminder_user_level(int reminder_user_level) { this.reminder_user_level = reminder_user_level; }
    /**
     * anchor_data_center is an int while anchor_data_center_url above is a String; they are
     * separate fields.
     */
    private int anchor_data_center;
    public int getAnchor_data_center() { return anchor_data_center; }
    public void setAnchor_data_center(int anchor_data_center) { this.anchor_data_center = anchor_data_center; }
    private int is_show_video;
    public int getIs_show_video() { return is_show_video; }
    public void setIs_show_video(int is_show_video) { this.is_show_video = is_show_video; }
    /**
     * Under JavaBeans naming, the property derived from getXCrashUploadConfig and
     * setXCrashUploadConfig is XCrashUploadConfig, because Introspector leaves a name unchanged
     * when its first two letters are upper case. The field itself is named xCrashUploadConfig, so
     * bean tools and the field differ in spelling.
     */
    private int xCrashUploadConfig;
    public int getXCrashUploadConfig() { return xCrashUploadConfig; }
    public void setXCrashUploadConfig(int xCrashUploadConfig) { this.xCrashUploadConfig = xCrashUploadConfig; }
    /**
     * new_user_act_7 is text, not an int switch like its neighbours.
     */
    private String new_user_act_7;
    public String getNew_user_act_7() { return new_user_act_7; }
    public void setNew_user_act_7(String new_user_act_7) { this.new_user_act_7 = new_user_act_7; }
    /**
     * is_always_show_youke and is_open_ninexiu are int switches that default to 0.
     */
    private int is_always_show_youke;
    public int getIs_always_show_youke() { return is_always_show_youke; }
    public void setIs_always_show_youke(int is_always_show_youke) { this.is_always_show_youke = is_always_show_youke; }
    private int is_open_ninexiu;
    public int getIs_open_ninexiu() { return is_open_ninexiu; }
    public void setIs_open_ninexiu(int is_open_ninexiu) { this.is_open_ninexiu = is_open_ninexiu; }
    /**
     * thirdAppConfig is a raw String; any structure inside it is parsed by callers, not here.
     */
    private String thirdAppConfig;
    public String getThirdAppConfig() { return thirdAppConfig; }
    public void setThirdAppConfig(String thirdAppConfig) { this.thirdAppConfig = thirdAppConfig; }
    private int toggleClick;
    public int getToggleClick() { return toggleClick; }
    public void setToggleClick(int toggleClick) { this.toggleClick = toggleClick; }
    private int jump_to_the_home_page;
    public int getJump_to_the_home_page() { return jump_to_the_home_page; }
    public void setJump_to_the_home_page(int jump_to_the_home_page) { this.jump_to_the_home_page = jump_to_the_home_page; }
    private int toggleShareWxMiniProgram;
    public int getToggleShareWxMiniProgram() { return toggleShareWxMiniProgram; }
    public void setToggleShareWxMiniProgram(int toggleShareWxMiniProgram) { this.toggleShareWxMiniProgram = toggleShareWxMiniProgram; }
    /**
     * avoid_user and is_update_version are ints returned as given.
     */
    private int avoid_user;
    public int getAvoid_user() { return avoid_user; }
    public void setAvoid_user(int avoid_user) { this.avoid_user = avoid_user; }
    private int is_update_version;
    public int getIs_update_version() { return is_update_version; }
    public void setIs_update_version(int is_update_version) { this.is_update_version = is_update_version; }
    /**
     * violation_alert_msg is message text returned unchanged; it is null when unset.
     */
    private String violation_alert_msg;
    public String getViolation_alert_msg() { return violation_alert_msg; }
    public void setViolation_alert_msg(String violation_alert_msg) { this.violation_alert_msg = violation_alert_msg; }
    /**
     * glbEmojiOpenStatus is an int status; the camel-case and underscore switches in this class
     * follow no shared naming scheme.
     */
    private int glbEmojiOpenStatus;
    public int getGlbEmojiOpenStatus() { return glbEmojiOpenStatus; }
    public void setGlbEmojiOpenStatus(int glbEmojiOpenStatus) { this.glbEmojiOpenStatus = glbEmojiOpenStatus; }
    private int mobileWidgetIcon;
    public int getMobileWidgetIcon() { return mobileWidgetIcon; }
    public void setMobileWidgetIcon(int mobileWidgetIcon) { this.mobileWidgetIcon = mobileWidgetIcon; }
    private int gift_exhibition_status;
    public int getGift_exhibition_status() { return gift_exhibition_status; }
    public void setGift_exhibition_status(int gift_exhibition_status) { this.gift_exhibition_status = gift_exhibition_status; }
    /**
     * hide_hot_words and open_live_remind_switch are int switches that default to 0.
     */
    private int hide_hot_words;
    public int getHide_hot_words() { return hide_hot_words; }
    public void setHide_hot_words(int hide_hot_words) { this.hide_hot_words = hide_hot_words; }
    private int open_live_remind_switch;
    public int getOpen_live_remind_switch() { return open_live_remind_switch; }
    public void setOpen_live_remind_switch(int open_live_remind_switch) { this.open_live_remind_switch = open_live_remind_switch; }
    /**
     * The accessors keep the field's spelling, so callers use getWebviewRefershSwitch.
     */
    private int webviewRefershSwitch;
    public int getWebviewRefershSwitch() { return webviewRefershSwitch; }
    public void setWebviewRefershSwitch(int webviewRefershSwitch) { this.webviewRefershSwitch = webviewRefershSwitch; }
    /**
     * dump_other_domain is a separate int from domain_white_list below; nothing here ties the
     * switch to the list.
     */
    private int dump_other_domain;
    public int getDump_other_domain() { return dump_other_domain; }
    public void setDump_other_domain(int dump_other_domain) { this.dump_other_domain = dump_other_domain; }
    /**
     * domain_white_list and force_phone are concrete ArrayList<String>, so their setters require
     * ArrayList. Both stay null until set, so check before iterating or calling contains.
     */
    private ArrayList<String> domain_white_list;
    public ArrayList<String> getDomain_white_list() { return domain_white_list; }
    public void setDomain_white_list(ArrayList<String> domain_white_list) { this.domain_white_list = domain_white_list; }
    private ArrayList<String> force_phone;
    public ArrayList<String> getForce_phone() { return force_phone; }
    public void setForce_phone(ArrayList<String> force_phone) { this.force_phone = force_phone; }
    /**
     * view_request_time is an int with no unit conversion here.
     */
    private int view_request_time;
    public int getView_request_time() { return view_request_time; }
    public void setView_request_time(int view_request_time) { this.view_request_time = view_request_time; }
    /**
     * one_key_phone_login is a String, unlike the int switches, so compare it with equals and
     * guard against null.
     */
    private String one_key_phone_login;
    public String getOne_key_phone_login() { return one_key_phone_login; }
    public void setOne_key_phone_login(String one_key_phone_login) { this.one_key_phone_login = one_key_phone_login; }

    /** The default channel of each wallet. */
    public static class PayType implements Serializable {
        /**
         * ali_pay and wx_pay are ints that are 0 when unset; nothing here maps the numbers to
         * channels.
         */
        private int ali_pay;
        private int wx_pay;

        public int getAli_pay() { return ali_pay; }
        public void setAli_pay(int ali_pay) { this.ali_pay = ali_pay; }
        public int getWx_pay() { return wx_pay; }
        public void setWx_pay(int wx_pay) { this.wx_pay = wx_pay; }
    }
}
