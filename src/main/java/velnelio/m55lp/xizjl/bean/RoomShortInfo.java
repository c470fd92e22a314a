
/*
 * Holds a room's short status answer. Most fields are int switches and status codes for campaigns,
 * notices and PK modes; a few statuses are text; nested objects cover the week/month card,
 * recharge totals and a web page to open. Every int starts at 0 and every object or String at
 * null, so an unset switch reads the same as a 0 that was sent. Only plain accessors are defined,
 * and no logic links the fields.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID: the JVM derives one from the members, so
 * adding or removing a field changes it and older serialized copies no longer read back.
 */
public class RoomShortInfo implements Serializable {
    private WeekAndMonthCardBean weekAndMonthCardShow;
    public WeekAndMonthCardBean getWeekAndMonthCardShow() { return weekAndMonthCardShow; }
    public void setWeekAndMonthCardShow(WeekAndMonthCardBean weekAndMonthCardShow) { this.weekAndMonthCardShow = weekAndMonthCardShow; }
    private String runWayDes;
    public String getRunWayDes() { return runWayDes; }
    public void setRunWayDes(String runWayDes) { this.runWayDes = runWayDes; }
    /**
     * Like the other int statuses, the raw code is returned unchanged. Nothing here maps it to
     * states, so callers compare the numbers themselves.
     */
    private int summer_2025_status;
    public int getSummer_2025_status() { return summer_2025_status; }
    public void setSummer_2025_status(int summer_2025_status) { this.summer_2025_status = summer_2025_status; }
    private int tenYearStatus;
    public int getTenYearStatus() { return tenYearStatus; }
    public void setTenYearStatus(int tenYearStatus) { this.tenYearStatus = tenYearStatus; }
    /**
     * isShowWatch() returns int, not boolean, so callers test the number. JavaBeans tools do not
     * treat an is-prefixed method that returns int as a getter.
     */
    private int isShowWatch;
    public int isShowWatch() { return isShowWatch; }
    public void setShowWatch(int isShowWatch) { this.isShowWatch = isShowWatch; }
    private int twelve_star_notice;
    public int getTwelve_star_notice() { return twelve_star_notice; }
    public void setTwelve_star_notice(int twelve_star_notice) { this.twelve_star_notice = twelve_star_notice; }
    private int preliminary_pk_status;
    public int getPreliminary_pk_status() { return preliminary_pk_status; }
    public void setPreliminary_pk_status(int preliminary_pk_status) { this.preliminary_pk_status = preliminary_pk_status; }
    private int spring_pk_status;
    public int getSpring_pk_status() { return spring_pk_status; }
    public void setSpring_pk_status(int spring_pk_status) { this.spring_pk_status = spring_pk_status; }
    /**
     * These statuses are Strings rather than ints; compare them with equals and expect null when
     * unset.
     */
    private String send_gift_status;
    public String getSend_gift_status() { return send_gift_status; }
    public void setSend_gift_status(String send_gift_status) { this.send_gift_status = send_gift_status; }
    private String send_chat_status;
    public String getSend_chat_status() { return send_chat_status; }
    public void setSend_chat_status(String send_chat_status) { this.send_chat_status = send_chat_status; }
    private String runWayRid;
    public String getRunWayRid() { return runWayRid; }
    public void setRunWayRid(String runWayRid) { this.runWayRid = runWayRid; }
    /**
     * Also text, unlike the int campaign statuses beside it.
     */
    private String halloween_2024_status;
    public String getHalloween_2024_status() { return halloween_2024_status; }
    public void setHalloween_2024_status(String halloween_2024_status) { this.halloween_2024_status = halloween_2024_status; }
    private int s3_pk_status;
    public int getS3_pk_status() { return s3_pk_status; }
    public void setS3_pk_status(int s3_pk_status) { this.s3_pk_status = s3_pk_status; }
    private int gashapon_notice;
    public int getGashapon_notice() { return gashapon_notice; }
    public void setGashapon_notice(int gashapon_notice) { this.gashapon_notice = gashapon_notice; }
    private int diamond_shop_notice;
    public int getDiamond_shop_notice() { return diamond_shop_notice; }
    public void setDiamond_shop_notice(int diamond_shop_notice) { this.diamond_shop_notice = diamond_shop_notice; }
    private int noble_notice;
    public int getNoble_notice() { return noble_notice; }
    public void setNoble_notice(int noble_notice) { this.noble_notice = noble_notice; }
    private int anchor_level_show;
    public int getAnchor_level_show() { return anchor_level_show; }
    public void setAnchor_level_show(int anchor_level_show) { this.anchor_level_show = anchor_level_show; }
    private int seven_look;
    public int getSeven_look() { return seven_look; }
    public void setSeven_look(int seven_look) { this.seven_look = seven_look; }
    /**
     * Despite the is-prefix, isShowRechargeData() returns a TotalRechargeMessageBean object, null
     * when unset; setShowRechargeData stores it.
     */
    private TotalRechargeMessageBean isShowRechargeData;
    public TotalRechargeMessageBean isShowRechargeData() { return isShowRechargeData; }
    public void setShowRechargeData(TotalRechargeMessageBean isShowRechargeData) { this.isShowRechargeData = isShowRechargeData; }
    private int webview_show;
    public int getWebview_show() { return webview_show; }
    public void setWebview_show(int webview_show) { this.webview_show = webview_show; }
    private int user_recharge_2023_act_status;
    public int getUser_recharge_2023_act_status() { return user_recharge_2023_act_status; }
    public void setUser_recharge_2023_act_status(int user_recharge_2023_act_status) { this.user_recharge_2023_act_status = user_recharge_2023_act_status; }
    /**
     * A nested OpenWebInfo, null until set. Serializing this bean writes it too, so it must be
     * Serializable at run time.
     */
    private OpenWebInfo open_web_info;
    public OpenWebInfo getOpen_web_info() { return open_web_info; }
    public void setOpen_web_info(OpenWebInfo open_web_info) { this.open_web_info = open_web_info; }
    private int show_amount_list_status;
    public int getShow_amount_list_status() { return show_amount_list_status; }
    public void setShow_amount_list_status(int show_amount_list_status) { this.show_amount_list_status = show_amount_list_status; }
}
