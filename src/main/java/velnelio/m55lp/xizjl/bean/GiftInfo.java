/*
 * Carries one gift's display and purchase state as about sixty flat fields: mostly ints and
 * Strings, one List of strings, one long (addtime) and one boolean (downloading). Each method
 * reads or writes a single field and computes nothing, so a value outside its expected codes is
 * stored and returned unchanged. An unset int reads 0, which cannot be told apart from an explicit
 * 0, and an unset String or List reads null. No serialVersionUID is declared, so Java derives the
 * stream id from the class's members; adding, removing or retyping a field stops older serialized
 * copies from reading back.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every field is written when an instance is serialized, including the
 * gift_send_template list, which must then be a serializable List implementation.
 */
public class GiftInfo implements Serializable {

    private String button_type;
    private int clicktype;
    /**
     * discount_price is a String while price is an int, so comparing or subtracting them needs a
     * parse first; Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String discount_price;
    private int extendSignGift;
    private String gameIcon;
    private int gid;
    private int gidLastWeekStatus;
    private int gidNowWeekStatus;
    private String gift_text;
    private int have;
    /**
     * is_diamond, is_discount, is_show_red_dot, isNaming and the other int flags accept any int,
     * not only 0 or 1, because no setter checks its argument.
     */
    private int isNaming;
    private int is_diamond;
    private int is_discount;
    private int is_show_red_dot;
    /**
     * jumpUrl and gmurl are stored as raw strings with no parsing or checking, so an empty or
     * malformed value comes back exactly as it was set.
     */
    private String jumpUrl;
    /**
     * lastCount is text although num, remain and quantity are ints; callers that do arithmetic on
     * it have to parse it and handle null.
     */
    private String lastCount;
    private int level_limits;
    private String ltag;
    /**
     * namIngName, namIngUserheadimage and namIngheadimage are three separate strings; each is null
     * until set, and none is derived from isNaming.
     */
    private String namIngName;
    private String namIngUserheadimage;
    private String namIngheadimage;
    private String name;
    private int num;
    /**
     * price is an int here, unlike the String price in GiftExpireInfo and GiftPictorialGift, so
     * values moved between these beans need a conversion.
     */
    private int price;
    /**
     * progress, remain and target are independent ints; nothing here relates progress to target or
     * computes remain from either.
     */
    private int progress;
    private int remain;
    /**
     * remaintime and show_time are plain ints with no unit fixed by this class, and nothing here
     * counts them down.
     */
    private int remaintime;
    private int showGray;
    private int show_time;
    private int special_gift;
    private int tab;
    /**
     * type, tab, newtab, gift_type and restype are separate ints; setting one never changes
     * another, and each reads 0 until set.
     */
    private int type;
    private int weath_lock;
    private String zhekou_tag;
    private String giftIconImg;
    private String giftIconText;
    /**
     * Stored and returned by reference: setGift_send_template keeps the caller's list and
     * getGift_send_template returns that same object, so edits through either side show in both.
     */
    private List<String> gift_send_template;
    private int gift_type;
    private String gmid;
    private String gmurl;
    private int isAudioInfo;
    /**
     * The only boolean field; it defaults to false and is exposed through both isDownloading and
     * getDownloading.
     */
    private boolean downloading;
    /**
     * No method here applies multiple to price or num. Any product of them is left to callers and
     * can overflow int: for example, 100000 * 30000 = 3,000,000,000, which is above 2,147,483,647.
     */
    private int multiple;
    /**
     * addtime is the only long field; copying it into an int truncates values above 2,147,483,647.
     */
    private long addtime;
    private String desc;
    private int isshow;
    private int newtab;
    private int position;
    private int profit;
    private int quantity;
    private int restype;
    private int streamer_level;
    private int streamer_num;
    private int target;
    private int usemeans;
    /**
     * x and y are separate ints, each 0 until set; no method ties them together.
     */
    private int x;
    private int y;
    private int subIsCheck;

    public String getButton_type() {
        return button_type;
    }

    public void setButton_type(String button_type) {
        this.button_type = button_type;
    }

    public int getClicktype() {
        return clicktype;
    }

    public void setClicktype(int clicktype) {
        this.clicktype = clicktype;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getExtendSignGift() {
        return extendSignGift;
    }

    public void setExtendSignGift(int extendSignGift) {
        this.extendSignGift = extendSignGift;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getGidLastWeekStatus() {
        return gidLastWeekStatus;
    }

    public void setGidLastWeekStatus(int gidLastWeekStatus) {
        this.gidLastWeekStatus = gidLastWeekStatus;
    }

    public int getGidNowWeekStatus() {
        return gidNowWeekStatus;
    }

    public void setGidNowWeekStatus(int gidNowWeekStatus) {
        this.gidNowWeekStatus = gidNowWeekStatus;
    }

    public String getGift_text() {
        return gift_text;
    }

    public void setGift_text(String gift_text) {
        this.gift_text = gift_text;
    }

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }

    public int getIsNaming() {
        return isNaming;
    }

    public void setIsNaming(int isNaming) {
        this.isNaming = isNaming;
    }

    public int getIs_diamond() {
        return is_diamond;
    }

    public void setIs_diamond(int is_diamond) {
        this.is_diamond = is_diamond;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public int getIs_show_red_dot() {
        return is_show_red_dot;
    }

    public void setIs_show_red_dot(int is_show_red_dot) {
        this.is_show_red_dot = is_show_red_dot;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getLastCount() {
        return lastCount;
    }

    public void setLastCount(String lastCount) {
        this.lastCount = lastCount;
    }

    public int getLevel_limits() {
        return level_limits;
    }

    public void setLevel_limits(int level_limits) {
        this.level_limits = level_limits;
    }

    public String getLtag() {
        return ltag;
    }

    public void setLtag(String ltag) {
        this.ltag = ltag;
    }

    public String getNamIngName() {
        return namIngName;
    }

    public void setNamIngName(String namIngName) {
        this.namIngName = namIngName;
    }

    public String getNamIngUserheadimage() {
        return namIngUserheadimage;
    }

    public void setNamIngUserheadimage(String namIngUserheadimage) {
        this.namIngUserheadimage = namIngUserheadimage;
    }

    public String getNamIngheadimage() {
        return namIngheadimage;
    }

    public void setNamIngheadimage(String namIngheadimage) {
        this.namIngheadimage = namIngheadimage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Stores any int, zero and negatives included; nothing checks it against discount_price or
     * is_discount.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getRemaintime() {
        return remaintime;
    }

    public void setRemaintime(int remaintime) {
        this.remaintime = remaintime;
    }

    public int getShowGray() {
        return showGray;
    }

    public void setShowGray(int showGray) {
        this.showGray = showGray;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public int getSpecial_gift() {
        return special_gift;
    }

    public void setSpecial_gift(int special_gift) {
        this.special_gift = special_gift;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWeath_lock() {
        return weath_lock;
    }

    public void setWeath_lock(int weath_lock) {
        this.weath_lock = weath_lock;
    }

    public String getZhekou_tag() {
        return zhekou_tag;
    }

    public void setZhekou_tag(String zhekou_tag) {
        this.zhekou_tag = zhekou_tag;
    }

    public String getGiftIconImg() {
        return giftIconImg;
    }

    public void setGiftIconImg(String giftIconImg) {
        this.giftIconImg = giftIconImg;
    }

    public String getGiftIconText() {
        return giftIconText;
    }

    public void setGiftIconText(String giftIconText) {
        this.giftIconText = giftIconText;
    }

    public List<String> getGift_send_template() {
        return gift_send_template;
    }

    public void setGift_send_template(List<String> gift_send_template) {
        this.gift_send_template = gift_send_template;
    }

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public String getGmid() {
        return gmid;
    }

    public void setGmid(String gmid) {
        this.gmid = gmid;
    }

    public String getGmurl() {
        return gmurl;
    }

    public void setGmurl(String gmurl) {
        this.gmurl = gmurl;
    }

    public int getIsAudioInfo() {
        return isAudioInfo;
    }

    public void setIsAudioInfo(int isAudioInfo) {
        this.isAudioInfo = isAudioInfo;
    }

    /**
     * isDownloading and getDownloading return the same field, so either name works and the two
     * always agree.
     */
    public boolean isDownloading() {
        return downloading;
    }

    public boolean getDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public int getNewtab() {
        return newtab;
    }

    public void setNewtab(int newtab) {
        this.newtab = newtab;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getRestype() {
        return restype;
    }

    public void setRestype(int restype) {
        this.restype = restype;
    }

    public int getStreamer_level() {
        return streamer_level;
    }

    public void setStreamer_level(int streamer_level) {
        this.streamer_level = streamer_level;
    }

    public int getStreamer_num() {
        return streamer_num;
    }

    public void setStreamer_num(int streamer_num) {
        this.streamer_num = streamer_num;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getUsemeans() {
        return usemeans;
    }

    public void setUsemeans(int usemeans) {
        this.usemeans = usemeans;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getSubIsCheck() {
        return subIsCheck;
    }

    public void setSubIsCheck(int subIsCheck) {
        this.subIsCheck = subIsCheck;
    }
}
