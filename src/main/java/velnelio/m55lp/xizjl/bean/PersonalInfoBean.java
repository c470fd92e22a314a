
/*
 * Holds a user's profile as one flat value object: ids and names, levels, badges, head images in
 * several sizes, background images, location, age and birthday, a voice signature, counts of fans,
 * follows, dynamics and videos, label lists, and nested wealth, trade, credit, dan and gift
 * exhibition objects. Each field has a getter and setter with no checks, but several fields are
 * also public and can be written directly. It does not extend BaseResultInfo, so it carries no
 * status of its own. Two nested types, BadgeListBean and TradeInfo, hold the badge entries and one
 * trade entry.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalInfoBean implements Serializable {
    /**
     * uid, rid, accountid, userId and toRid are separate strings, and nothing here derives one
     * from another.
     */
    private String uid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    /**
     * userlevel, level and vipLevel are three independent ints, each 0 until set; none is computed
     * from another.
     */
    private int userlevel;
    public int getUserlevel() { return userlevel; }
    public void setUserlevel(int userlevel) { this.userlevel = userlevel; }
    private String noble_badge;
    public String getNoble_badge() { return noble_badge; }
    public void setNoble_badge(String noble_badge) { this.noble_badge = noble_badge; }
    private String rid;
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    private String identity;
    public String getIdentity() { return identity; }
    public void setIdentity(String identity) { this.identity = identity; }
    /**
     * dan_conf holds a DanLevelBean, while dan_status further down is a separate int; the two are
     * not linked here.
     */
    private DanLevelBean dan_conf;
    public DanLevelBean getDan_conf() { return dan_conf; }
    public void setDan_conf(DanLevelBean dan_conf) { this.dan_conf = dan_conf; }
    private int vipLevel;
    public int getVipLevel() { return vipLevel; }
    public void setVipLevel(int vipLevel) { this.vipLevel = vipLevel; }
    /**
     * badgeList stays null until set; each entry is a BadgeListBean with a link and an int status.
     */
    private List<BadgeListBean> badgeList;
    public List<BadgeListBean> getBadgeList() { return badgeList; }
    public void setBadgeList(List<BadgeListBean> badgeList) { this.badgeList = badgeList; }
    /**
     * backimg is a list of plain strings, null until set.
     */
    private List<String> backimg;
    public List<String> getBackimg() { return backimg; }
    public void setBackimg(List<String> backimg) { this.backimg = backimg; }
    private WealthBean wealth;
    public WealthBean getWealth() { return wealth; }
    public void setWealth(WealthBean wealth) { this.wealth = wealth; }
    /**
     * sex is kept as a String, so any test on it is a string comparison.
     */
    private String sex;
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    private String signature;
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    /**
     * The boolean field is named isIsfollow and its pair is isIsfollow()/setIsfollow(boolean); it
     * reads false until set.
     */
    private boolean isIsfollow;
    public boolean isIsfollow() { return isIsfollow; }
    public void setIsfollow(boolean isIsfollow) { this.isIsfollow = isIsfollow; }
    private TradeInfo trade;
    public TradeInfo getTrade() { return trade; }
    public void setTrade(TradeInfo trade) { this.trade = trade; }
    private CreditLevel creditLevel;
    public CreditLevel getCreditLevel() { return creditLevel; }
    public void setCreditLevel(CreditLevel creditLevel) { this.creditLevel = creditLevel; }
    /**
     * at_room is a public boxed Integer, so it can be null as well as any number, and unboxing it
     * into an int throws NullPointerException when null; it can also be written without the
     * setter.
     */
    public Integer at_room;
    public Integer getAt_room() { return at_room; }
    public void setAt_room(Integer at_room) { this.at_room = at_room; }
    private int level;
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    private String room_type;
    public String getRoom_type() { return room_type; }
    public void setRoom_type(String room_type) { this.room_type = room_type; }
    private String accountid;
    public String getAccountid() { return accountid; }
    public void setAccountid(String accountid) { this.accountid = accountid; }
    private String headframe;
    public String getHeadframe() { return headframe; }
    public void setHeadframe(String headframe) { this.headframe = headframe; }
    /**
     * fansNum, followNum, dynamicNum and videoNum are independent ints, each 0 until set.
     */
    private int fansNum;
    public int getFansNum() { return fansNum; }
    public void setFansNum(int fansNum) { this.fansNum = fansNum; }
    /**
     * Head images come in three separate strings, headimage120, headimage200 and headimage0, and
     * none falls back to another here.
     */
    private String headimage120;
    public String getHeadimage120() { return headimage120; }
    public void setHeadimage120(String headimage120) { this.headimage120 = headimage120; }
    private String remark_name;
    public String getRemark_name() { return remark_name; }
    public void setRemark_name(String remark_name) { this.remark_name = remark_name; }
    private String familyBadge;
    public String getFamilyBadge() { return familyBadge; }
    public void setFamilyBadge(String familyBadge) { this.familyBadge = familyBadge; }
    /**
     * nameplate_img, fm_badge and nameplate_frame are public, so code can change them directly as
     * well as through their setters.
     */
    public String nameplate_img;
    public String getNameplate_img() { return nameplate_img; }
    public void setNameplate_img(String nameplate_img) { this.nameplate_img = nameplate_img; }
    private String voice_signature_url;
    public String getVoice_signature_url() { return voice_signature_url; }
    public void setVoice_signature_url(String voice_signature_url) { this.voice_signature_url = voice_signature_url; }
    /**
     * voice_duration is a String rather than a number, so any arithmetic on it needs a parse that
     * can fail.
     */
    private String voice_duration;
    public String getVoice_duration() { return voice_duration; }
    public void setVoice_duration(String voice_duration) { this.voice_duration = voice_duration; }
    private int age;
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    /**
     * ip_province and province are separate strings, and neither is filled from the other.
     */
    private String ip_province;
    public String getIp_province() { return ip_province; }
    public void setIp_province(String ip_province) { this.ip_province = ip_province; }
    private int headimgAuth;
    public int getHeadimgAuth() { return headimgAuth; }
    public void setHeadimgAuth(int headimgAuth) { this.headimgAuth = headimgAuth; }
    private int followNum;
    public int getFollowNum() { return followNum; }
    public void setFollowNum(int followNum) { this.followNum = followNum; }
    private String headimage200;
    public String getHeadimage200() { return headimage200; }
    public void setHeadimage200(String headimage200) { this.headimage200 = headimage200; }
    private String headimage0;
    public String getHeadimage0() { return headimage0; }
    public void setHeadimage0(String headimage0) { this.headimage0 = headimage0; }
    /**
     * name_len is stored, not computed from nickname or userName, so it can differ from the length
     * of either string.
     */
    private int name_len;
    public int getName_len() { return name_len; }
    public void setName_len(int name_len) { this.name_len = name_len; }
    private String city;
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    /**
     * birthday is kept as an unparsed String; age is a separate int and is not derived from it.
     */
    private String birthday;
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    /**
     * label, interest and dynamicImg each hold a list of LabelBean, and each is null until set.
     */
    private List<LabelBean> label;
    public List<LabelBean> getLabel() { return label; }
    public void setLabel(List<LabelBean> label) { this.label = label; }
    private List<LabelBean> interest;
    public List<LabelBean> getInterest() { return interest; }
    public void setInterest(List<LabelBean> interest) { this.interest = interest; }
    private String userId;
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String fm_badge;
    public String getFm_badge() { return fm_badge; }
    public void setFm_badge(String fm_badge) { this.fm_badge = fm_badge; }
    public String nameplate_frame;
    public String getNameplate_frame() { return nameplate_frame; }
    public void setNameplate_frame(String nameplate_frame) { this.nameplate_frame = nameplate_frame; }
    private int medal_status;
    public int getMedal_status() { return medal_status; }
    public void setMedal_status(int medal_status) { this.medal_status = medal_status; }
    private String half_wall_url;
    public String getHalf_wall_url() { return half_wall_url; }
    public void setHalf_wall_url(String half_wall_url) { this.half_wall_url = half_wall_url; }
    private String badgeUrl;
    public String getBadgeUrl() { return badgeUrl; }
    public void setBadgeUrl(String badgeUrl) { this.badgeUrl = badgeUrl; }
    private String toRid;
    public String getToRid() { return toRid; }
    public void setToRid(String toRid) { this.toRid = toRid; }
    private int showTag;
    public int getShowTag() { return showTag; }
    public void setShowTag(int showTag) { this.showTag = showTag; }
    /**
     * voice_status is an int kept apart from voice_signature_url and voice_duration, and nothing
     * here checks that they agree.
     */
    private int voice_status;
    public int getVoice_status() { return voice_status; }
    public void setVoice_status(int voice_status) { this.voice_status = voice_status; }
    private int dynamicNum;
    public int getDynamicNum() { return dynamicNum; }
    public void setDynamicNum(int dynamicNum) { this.dynamicNum = dynamicNum; }
    private int videoNum;
    public int getVideoNum() { return videoNum; }
    public void setVideoNum(int videoNum) { this.videoNum = videoNum; }
    /**
     * online_status and is_show_gift_catalog are public ints that can be written without their
     * setters.
     */
    public int online_status;
    public int getOnline_status() { return online_status; }
    public void setOnline_status(int online_status) { this.online_status = online_status; }
    private int isMic;
    public int getIsMic() { return isMic; }
    public void setIsMic(int isMic) { this.isMic = isMic; }
    private String province;
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    private String userName;
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public int is_show_gift_catalog;
    /**
     * The accessors are named is_show_gift_catalog() for reading and set_show_gift_catalog(int)
     * for writing.
     */
    public int is_show_gift_catalog() { return is_show_gift_catalog; }
    public void set_show_gift_catalog(int is_show_gift_catalog) { this.is_show_gift_catalog = is_show_gift_catalog; }
    /**
     * trueLoveCount is a String rather than a number, unlike the int counts in this class.
     */
    private String trueLoveCount;
    public String getTrueLoveCount() { return trueLoveCount; }
    public void setTrueLoveCount(String trueLoveCount) { this.trueLoveCount = trueLoveCount; }
    /**
     * anchor_level_show keeps its underscore name in both accessors, as in PersonalBannerBean.
     */
    private int anchor_level_show;
    public int getAnchor_level_show() { return anchor_level_show; }
    public void setAnchor_level_show(int anchor_level_show) { this.anchor_level_show = anchor_level_show; }
    /**
     * light_info holds a GiftExhibitionBean and is null until set.
     */
    private GiftExhibitionBean light_info;
    public GiftExhibitionBean getLight_info() { return light_info; }
    public void setLight_info(GiftExhibitionBean light_info) { this.light_info = light_info; }
    private int dan_status;
    public int getDan_status() { return dan_status; }
    public void setDan_status(int dan_status) { this.dan_status = dan_status; }
    private List<LabelBean> dynamicImg;
    public List<LabelBean> getDynamicImg() { return dynamicImg; }
    public void setDynamicImg(List<LabelBean> dynamicImg) { this.dynamicImg = dynamicImg; }

    /**
     * Each badge entry pairs a link string with an int user_status, which is 0 until set.
     */
    public static class BadgeListBean implements Serializable {
        private String url;
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        private int user_status;
        public int getUser_status() { return user_status; }
        public void setUser_status(int user_status) { this.user_status = user_status; }
    }

    /**
     * TradeInfo holds two strings, id and name, and both are null until set.
     */
    public static class TradeInfo implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
