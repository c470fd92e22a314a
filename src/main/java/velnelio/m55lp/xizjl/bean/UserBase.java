/*
 * The signed-in user (and any user a room or list shows): account, profile, wallet, level and badge
 * fields as the login and user-info answers carry them. AppGlobals.currentUser holds the signed-in one.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is a plain value whose setter stores it unchanged: no setter checks ranges, nulls or
 * consistency between related fields. Keeping pairs such as uid and rid, or wealthlevel and
 * wealth_level, in step is left to callers. No serialVersionUID is declared, so Java serialization
 * derives one from the class shape. Adding, removing or retyping a field or method makes copies
 * serialized before the change fail to read back with InvalidClassException.
 */
public class UserBase implements Serializable {
    /**
     * Leaves every field at its Java default. Strings, lists and nested objects are null, numbers
     * are 0 and booleans are false, and getters on a fresh instance return those values until
     * setters run.
     */
    public UserBase() {
    }

    /**
     * Fills only the two identity fields. For example, new UserBase(7L, name) gives getUid() 7 and
     * getNickname() name, while getRid(), getToken() and every other getter still return null, 0
     * or false. Code that needs more than an id and a name must set the rest itself.
     */
    public UserBase(long uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }

    private String os;
    public String getOs() { return os; }
    public void setOs(String os) { this.os = os; }
    /**
     * An int flag kept apart from the boolean robot further down. Setting one never updates the
     * other, so code that reads both can see them disagree.
     */
    private int is_robot;
    public int getIs_robot() { return is_robot; }
    public void setIs_robot(int is_robot) { this.is_robot = is_robot; }

    /**
     * The accessor names keep the lowercase m of the field name, getmLoginCoinKey and
     * setmLoginCoinKey, so callers must use them as written.
     */
    private String mLoginCoinKey;
    public String getmLoginCoinKey() { return mLoginCoinKey; }
    public void setmLoginCoinKey(String mLoginCoinKey) { this.mLoginCoinKey = mLoginCoinKey; }
    /**
     * accountid is a String, as are accountname and username further down. None of them is derived
     * from uid, from rid or from each other in this class.
     */
    private String accountid;
    public String getAccountid() { return accountid; }
    public void setAccountid(String accountid) { this.accountid = accountid; }
    private int anchor_level_show;
    public int getAnchor_level_show() { return anchor_level_show; }
    public void setAnchor_level_show(int anchor_level_show) { this.anchor_level_show = anchor_level_show; }
    /**
     * avatarUrl120 is stored apart from headimage and headimage120 below. Nothing here derives one
     * from another, so updating one leaves the others as they were, and any of them can be null
     * while the others are set.
     */
    private String avatarUrl120;
    public String getAvatarUrl120() { return avatarUrl120; }
    public void setAvatarUrl120(String avatarUrl120) { this.avatarUrl120 = avatarUrl120; }
    /**
     * The three bind_ ints are separate values. The boolean bind and the qq_nickname,
     * weibo_nickname and weixin_nickname strings further down are stored independently and are
     * never computed from these.
     */
    private int bind_qq;
    public int getBind_qq() { return bind_qq; }
    public void setBind_qq(int bind_qq) { this.bind_qq = bind_qq; }
    private int bind_weibo;
    public int getBind_weibo() { return bind_weibo; }
    public void setBind_weibo(int bind_weibo) { this.bind_weibo = bind_weibo; }
    private int bind_weixin;
    public int getBind_weixin() { return bind_weixin; }
    public void setBind_weixin(int bind_weixin) { this.bind_weixin = bind_weixin; }
    /**
     * Unlike every other field, this one is public, so code can read or assign certify_status
     * directly without the accessors. A value written that way is the same one getCertify_status
     * returns. It is also separate from isCert and from UserPersonInfo's certify_rate.
     */
    public int certify_status;
    public int getCertify_status() { return certify_status; }
    public void setCertify_status(int certify_status) { this.certify_status = certify_status; }
    private String creditlevel;
    public String getCreditlevel() { return creditlevel; }
    public void setCreditlevel(String creditlevel) { this.creditlevel = creditlevel; }
    private String dstnickname;
    public String getDstnickname() { return dstnickname; }
    public void setDstnickname(String dstnickname) { this.dstnickname = dstnickname; }
    /**
     * An int kept alongside the firstrechargev1 object below. The two are not linked here, so
     * updating one does not change the other.
     */
    private int first_recharge;
    public int getFirst_recharge() { return first_recharge; }
    public void setFirst_recharge(int first_recharge) { this.first_recharge = first_recharge; }
    /**
     * Kept as a String, like totalprice and wealth, so any arithmetic on it needs parsing by the
     * caller, and a null or non-numeric value has to be handled there.
     */
    private String gapPrice;
    public String getGapPrice() { return gapPrice; }
    public void setGapPrice(String gapPrice) { this.gapPrice = gapPrice; }
    private String accountname;
    public String getAccountname() { return accountname; }
    public void setAccountname(String accountname) { this.accountname = accountname; }
    private int age;
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    private String applytime;
    public String getApplytime() { return applytime; }
    public void setApplytime(String applytime) { this.applytime = applytime; }
    private int avoid_user;
    public int getAvoid_user() { return avoid_user; }
    public void setAvoid_user(int avoid_user) { this.avoid_user = avoid_user; }
    /**
     * Declared as Object, so it holds whatever type was put in, and callers must test the type
     * before casting. When a UserBase is Java-serialized, a non-null value here that is not
     * Serializable makes writeObject throw NotSerializableException.
     */
    private Object badge;
    public Object getBadge() { return badge; }
    public void setBadge(Object badge) { this.badge = badge; }
    /**
     * badgeNew and taskBadge further down are two separate lists of the same element type. Each
     * getter returns its own list reference, and neither list is filled from the other.
     */
    private List<TaskBadge> badgeNew;
    public List<TaskBadge> getBadgeNew() { return badgeNew; }
    public void setBadgeNew(List<TaskBadge> badgeNew) { this.badgeNew = badgeNew; }
    private String badgeTitle;
    public String getBadgeTitle() { return badgeTitle; }
    public void setBadgeTitle(String badgeTitle) { this.badgeTitle = badgeTitle; }
    private String credit;
    public String getCredit() { return credit; }
    public void setCredit(String credit) { this.credit = credit; }
    private int dan;
    public int getDan() { return dan; }
    public void setDan(int dan) { this.dan = dan; }
    private String datacard_switch;
    public String getDatacard_switch() { return datacard_switch; }
    public void setDatacard_switch(String datacard_switch) { this.datacard_switch = datacard_switch; }
    private String dstGradeStar;
    public String getDstGradeStar() { return dstGradeStar; }
    public void setDstGradeStar(String dstGradeStar) { this.dstGradeStar = dstGradeStar; }
    private String dt_ticket;
    public String getDt_ticket() { return dt_ticket; }
    public void setDt_ticket(String dt_ticket) { this.dt_ticket = dt_ticket; }
    private int editUserBind;
    public int getEditUserBind() { return editUserBind; }
    public void setEditUserBind(int editUserBind) { this.editUserBind = editUserBind; }
    private String familyBadge;
    public String getFamilyBadge() { return familyBadge; }
    public void setFamilyBadge(String familyBadge) { this.familyBadge = familyBadge; }
    /**
     * fansNum and followNum are longs, while friend_count and visitor_total_num are ints. A count
     * above 2147483647 fits only in the long fields.
     */
    private long fansNum;
    public long getFansNum() { return fansNum; }
    public void setFansNum(long fansNum) { this.fansNum = fansNum; }
    /**
     * Null until set, so callers must check getFirstrechargev1() for null before reading status,
     * taskday or banner_url from it.
     */
    private Firstrechargev1Info firstrechargev1;
    public Firstrechargev1Info getFirstrechargev1() { return firstrechargev1; }
    public void setFirstrechargev1(Firstrechargev1Info firstrechargev1) { this.firstrechargev1 = firstrechargev1; }
    private long followNum;
    public long getFollowNum() { return followNum; }
    public void setFollowNum(long followNum) { this.followNum = followNum; }
    private int follow_module;
    public int getFollow_module() { return follow_module; }
    public void setFollow_module(int follow_module) { this.follow_module = follow_module; }
    private String fpackBagType;
    public String getFpackBagType() { return fpackBagType; }
    public void setFpackBagType(String fpackBagType) { this.fpackBagType = fpackBagType; }
    private String fpackBagbanner;
    public String getFpackBagbanner() { return fpackBagbanner; }
    public void setFpackBagbanner(String fpackBagbanner) { this.fpackBagbanner = fpackBagbanner; }
    private int friend_count;
    public int getFriend_count() { return friend_count; }
    public void setFriend_count(int friend_count) { this.friend_count = friend_count; }
    private String grade;
    public String getGrade() { return grade; }
    public void setGrade(String grade) { this.grade = grade; }
    private int guardId;
    public int getGuardId() { return guardId; }
    public void setGuardId(int guardId) { this.guardId = guardId; }
    private int guardLevel;
    public int getGuardLevel() { return guardLevel; }
    public void setGuardLevel(int guardLevel) { this.guardLevel = guardLevel; }
    private int hasBuyOneAr;
    public int getHasBuyOneAr() { return hasBuyOneAr; }
    public void setHasBuyOneAr(int hasBuyOneAr) { this.hasBuyOneAr = hasBuyOneAr; }
    private String headframe;
    public String getHeadframe() { return headframe; }
    public void setHeadframe(String headframe) { this.headframe = headframe; }
    /** The full url of the head frame (headframe holds its id). */
    private String headframeFullUrl;
    public String getHeadframeFullUrl() { return headframeFullUrl; }
    public void setHeadframeFullUrl(String headframeFullUrl) { this.headframeFullUrl = headframeFullUrl; }
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    private String headimage120;
    public String getHeadimage120() { return headimage120; }
    public void setHeadimage120(String headimage120) { this.headimage120 = headimage120; }
    private String identity;
    public String getIdentity() { return identity; }
    public void setIdentity(String identity) { this.identity = identity; }
    private int isCert;
    public int getIsCert() { return isCert; }
    public void setIsCert(int isCert) { this.isCert = isCert; }
    private int isCharge;
    public int getIsCharge() { return isCharge; }
    public void setIsCharge(int isCharge) { this.isCharge = isCharge; }
    private int isOneBag;
    public int getIsOneBag() { return isOneBag; }
    public void setIsOneBag(int isOneBag) { this.isOneBag = isOneBag; }
    private int isPackBag;
    public int getIsPackBag() { return isPackBag; }
    public void setIsPackBag(int isPackBag) { this.isPackBag = isPackBag; }
    private int isPerfectLooked;
    public int getIsPerfectLooked() { return isPerfectLooked; }
    public void setIsPerfectLooked(int isPerfectLooked) { this.isPerfectLooked = isPerfectLooked; }
    private int isShowGashapon;
    public int getIsShowGashapon() { return isShowGashapon; }
    public void setIsShowGashapon(int isShowGashapon) { this.isShowGashapon = isShowGashapon; }
    private int isShowRecharge;
    public int getIsShowRecharge() { return isShowRecharge; }
    public void setIsShowRecharge(int isShowRecharge) { this.isShowRecharge = isShowRecharge; }
    private int isVipSeat;
    public int getIsVipSeat() { return isVipSeat; }
    public void setIsVipSeat(int isVipSeat) { this.isVipSeat = isVipSeat; }
    private int is_anchor;
    public int getIs_anchor() { return is_anchor; }
    public void setIs_anchor(int is_anchor) { this.is_anchor = is_anchor; }
    private String is_first_gift_popup;
    public String getIs_first_gift_popup() { return is_first_gift_popup; }
    public void setIs_first_gift_popup(String is_first_gift_popup) { this.is_first_gift_popup = is_first_gift_popup; }
    private int is_newer;
    public int getIs_newer() { return is_newer; }
    public void setIs_newer(int is_newer) { this.is_newer = is_newer; }
    private int is_show_temp_badge;
    public int getIs_show_temp_badge() { return is_show_temp_badge; }
    public void setIs_show_temp_badge(int is_show_temp_badge) { this.is_show_temp_badge = is_show_temp_badge; }
    private int isfpackBag;
    public int getIsfpackBag() { return isfpackBag; }
    public void setIsfpackBag(int isfpackBag) { this.isfpackBag = isfpackBag; }
    /**
     * loveLevel is an int, while srcLoveLevel, srcLoveTitle and srcLoveBadge further down are
     * Strings, and loveTitle and loveTagStyle are separate again. None of them is computed from
     * another in this class.
     */
    private int loveLevel;
    public int getLoveLevel() { return loveLevel; }
    public void setLoveLevel(int loveLevel) { this.loveLevel = loveLevel; }
    private int managerLevel;
    public int getManagerLevel() { return managerLevel; }
    public void setManagerLevel(int managerLevel) { this.managerLevel = managerLevel; }
    private String memberType;
    public String getMemberType() { return memberType; }
    public void setMemberType(String memberType) { this.memberType = memberType; }
    /**
     * money and tokencoin are longs, so balances beyond the int range do not overflow. totalprice
     * and wealth nearby are Strings with no numeric type check.
     */
    private long money;
    public long getMoney() { return money; }
    public void setMoney(long money) { this.money = money; }
    private int needBind;
    public int getNeedBind() { return needBind; }
    public void setNeedBind(int needBind) { this.needBind = needBind; }
    /**
     * Null until set. The nested NewRecharge has getters only, so its two ints stay as loaded.
     */
    private NewRecharge newRecharge;
    public NewRecharge getNewRecharge() { return newRecharge; }
    public void setNewRecharge(NewRecharge newRecharge) { this.newRecharge = newRecharge; }
    private String nextlevelvalues;
    public String getNextlevelvalues() { return nextlevelvalues; }
    public void setNextlevelvalues(String nextlevelvalues) { this.nextlevelvalues = nextlevelvalues; }
    /**
     * Besides setNickname, the two-argument constructor is the only other place in this class that
     * assigns this field.
     */
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    private String noble_badge;
    public String getNoble_badge() { return noble_badge; }
    public void setNoble_badge(String noble_badge) { this.noble_badge = noble_badge; }
    private String packBagBanner;
    public String getPackBagBanner() { return packBagBanner; }
    public void setPackBagBanner(String packBagBanner) { this.packBagBanner = packBagBanner; }
    private String packBagType;
    public String getPackBagType() { return packBagType; }
    public void setPackBagType(String packBagType) { this.packBagType = packBagType; }
    /**
     * Stored as a plain String with a getter and setter. Because it is not transient, it is
     * written out with the rest of the object whenever a UserBase is Java-serialized, as are token
     * and youngster_password.
     */
    private String password;
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    private String person_task_url;
    public String getPerson_task_url() { return person_task_url; }
    public void setPerson_task_url(String person_task_url) { this.person_task_url = person_task_url; }
    private int personality_module;
    public int getPersonality_module() { return personality_module; }
    public void setPersonality_module(int personality_module) { this.personality_module = personality_module; }
    private String phone;
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    private String pictureDueTime;
    public String getPictureDueTime() { return pictureDueTime; }
    public void setPictureDueTime(String pictureDueTime) { this.pictureDueTime = pictureDueTime; }
    private String pictureState;
    public String getPictureState() { return pictureState; }
    public void setPictureState(String pictureState) { this.pictureState = pictureState; }
    private int privateChatBind;
    public int getPrivateChatBind() { return privateChatBind; }
    public void setPrivateChatBind(int privateChatBind) { this.privateChatBind = privateChatBind; }
    /**
     * The field and its accessors are spelled publieChatBind, and callers must use that spelling.
     * It is a separate int from privateChatBind above.
     */
    private int publieChatBind;
    public int getPublieChatBind() { return publieChatBind; }
    public void setPublieChatBind(int publieChatBind) { this.publieChatBind = publieChatBind; }
    /**
     * Null until set, so callers must check getRegNewUserInfo() for null before reading its flags.
     */
    private RegNewUserInfo regNewUserInfo;
    public RegNewUserInfo getRegNewUserInfo() { return regNewUserInfo; }
    public void setRegNewUserInfo(RegNewUserInfo regNewUserInfo) { this.regNewUserInfo = regNewUserInfo; }
    private String remark_name;
    public String getRemark_name() { return remark_name; }
    public void setRemark_name(String remark_name) { this.remark_name = remark_name; }
    private int request_bind;
    public int getRequest_bind() { return request_bind; }
    public void setRequest_bind(int request_bind) { this.request_bind = request_bind; }
    /**
     * rid is a String while uid further down is a long. Nothing in this class converts between
     * them or keeps them in step.
     */
    private String rid;
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    private int roomType;
    public int getRoomType() { return roomType; }
    public void setRoomType(int roomType) { this.roomType = roomType; }
    private String score;
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    private int send_im_img_grade;
    public int getSend_im_img_grade() { return send_im_img_grade; }
    public void setSend_im_img_grade(int send_im_img_grade) { this.send_im_img_grade = send_im_img_grade; }
    private String seven_look;
    public String getSeven_look() { return seven_look; }
    public void setSeven_look(String seven_look) { this.seven_look = seven_look; }
    private String sex;
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    private int show_gift_ident;
    public int getShow_gift_ident() { return show_gift_ident; }
    public void setShow_gift_ident(int show_gift_ident) { this.show_gift_ident = show_gift_ident; }
    private int showchargesvg;
    public int getShowchargesvg() { return showchargesvg; }
    public void setShowchargesvg(int showchargesvg) { this.showchargesvg = showchargesvg; }
    private int showfpacksvg;
    public int getShowfpacksvg() { return showfpacksvg; }
    public void setShowfpacksvg(int showfpacksvg) { this.showfpacksvg = showfpacksvg; }
    private String srcGradeStar;
    public String getSrcGradeStar() { return srcGradeStar; }
    public void setSrcGradeStar(String srcGradeStar) { this.srcGradeStar = srcGradeStar; }
    private String srcLoveBadge;
    public String getSrcLoveBadge() { return srcLoveBadge; }
    public void setSrcLoveBadge(String srcLoveBadge) { this.srcLoveBadge = srcLoveBadge; }
    private String srcLoveLevel;
    public String getSrcLoveLevel() { return srcLoveLevel; }
    public void setSrcLoveLevel(String srcLoveLevel) { this.srcLoveLevel = srcLoveLevel; }
    private String srcLoveTitle;
    public String getSrcLoveTitle() { return srcLoveTitle; }
    public void setSrcLoveTitle(String srcLoveTitle) { this.srcLoveTitle = srcLoveTitle; }
    private String star;
    public String getStar() { return star; }
    public void setStar(String star) { this.star = star; }
    private int stealthCard;
    public int getStealthCard() { return stealthCard; }
    public void setStealthCard(int stealthCard) { this.stealthCard = stealthCard; }
    /**
     * stealthDueTime is held as a long, while pictureDueTime above is held as a String, so callers
     * must handle the two due times differently.
     */
    private long stealthDueTime;
    public long getStealthDueTime() { return stealthDueTime; }
    public void setStealthDueTime(long stealthDueTime) { this.stealthDueTime = stealthDueTime; }
    private int stealthState;
    public int getStealthState() { return stealthState; }
    public void setStealthState(int stealthState) { this.stealthState = stealthState; }
    private List<TaskBadge> taskBadge;
    public List<TaskBadge> getTaskBadge() { return taskBadge; }
    public void setTaskBadge(List<TaskBadge> taskBadge) { this.taskBadge = taskBadge; }
    private int taskStatus;
    public int getTaskStatus() { return taskStatus; }
    public void setTaskStatus(int taskStatus) { this.taskStatus = taskStatus; }
    private String temp_badge_url;
    public String getTemp_badge_url() { return temp_badge_url; }
    public void setTemp_badge_url(String temp_badge_url) { this.temp_badge_url = temp_badge_url; }
    /**
     * Stored like any other String field. This class never clears or refreshes it, so a serialized
     * copy carries whatever value was set at the moment of serialization.
     */
    private String token;
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    private long tokencoin;
    public long getTokencoin() { return tokencoin; }
    public void setTokencoin(long tokencoin) { this.tokencoin = tokencoin; }
    private String totalprice;
    public String getTotalprice() { return totalprice; }
    public void setTotalprice(String totalprice) { this.totalprice = totalprice; }
    /**
     * The only long identifier in the class. The two-argument constructor and setUid are its only
     * writers here.
     */
    private long uid;
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    private int unread_looked;
    public int getUnread_looked() { return unread_looked; }
    public void setUnread_looked(int unread_looked) { this.unread_looked = unread_looked; }
    private int userOld5;
    public int getUserOld5() { return userOld5; }
    public void setUserOld5(int userOld5) { this.userOld5 = userOld5; }
    private int user_quiet_mode;
    public int getUser_quiet_mode() { return user_quiet_mode; }
    public void setUser_quiet_mode(int user_quiet_mode) { this.user_quiet_mode = user_quiet_mode; }
    private String username;
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    /**
     * vipId and viplevel further down are separate ints. Setting one leaves the other unchanged.
     */
    private int vipId;
    public int getVipId() { return vipId; }
    public void setVipId(int vipId) { this.vipId = vipId; }
    private int visitor_total_num;
    public int getVisitor_total_num() { return visitor_total_num; }
    public void setVisitor_total_num(int visitor_total_num) { this.visitor_total_num = visitor_total_num; }
    private String wealth;
    public String getWealth() { return wealth; }
    public void setWealth(String wealth) { this.wealth = wealth; }
    /**
     * wealthlevel here and wealth_level further down are two separate int fields with
     * near-identical names, each with its own getter and setter. This class never copies one into
     * the other, so code must read the one its source actually fills.
     */
    private int wealthlevel;
    public int getWealthlevel() { return wealthlevel; }
    public void setWealthlevel(int wealthlevel) { this.wealthlevel = wealthlevel; }
    private String wealthleveltoppath;
    public String getWealthleveltoppath() { return wealthleveltoppath; }
    public void setWealthleveltoppath(String wealthleveltoppath) { this.wealthleveltoppath = wealthleveltoppath; }
    /**
     * youngster_module is an int and youngster_password is a String. The class stores both without
     * linking them or checking one against the other.
     */
    private int youngster_module;
    public int getYoungster_module() { return youngster_module; }
    public void setYoungster_module(int youngster_module) { this.youngster_module = youngster_module; }
    private String youngster_password;
    public String getYoungster_password() { return youngster_password; }
    public void setYoungster_password(String youngster_password) { this.youngster_password = youngster_password; }
    /**
     * gid, giftcount, giftname and icon_url are plain values with no link to any other field here.
     * giftcount is an int and is not checked for zero or negatives.
     */
    private int gid;
    public int getGid() { return gid; }
    public void setGid(int gid) { this.gid = gid; }
    private int giftcount;
    public int getGiftcount() { return giftcount; }
    public void setGiftcount(int giftcount) { this.giftcount = giftcount; }
    private String giftname;
    public String getGiftname() { return giftname; }
    public void setGiftname(String giftname) { this.giftname = giftname; }
    private String icon_url;
    public String getIcon_url() { return icon_url; }
    public void setIcon_url(String icon_url) { this.icon_url = icon_url; }
    /**
     * The boolean fields from here on use is-prefixed getters such as isAcceptPackageFlag and
     * isBind, and they default to false, unlike the int flags above, which default to 0.
     */
    private boolean acceptPackageFlag;
    public boolean isAcceptPackageFlag() { return acceptPackageFlag; }
    public void setAcceptPackageFlag(boolean acceptPackageFlag) { this.acceptPackageFlag = acceptPackageFlag; }
    /**
     * Sits among the booleans, but it is an int with a get-prefixed getter, so callers compare its
     * value rather than test it as true or false.
     */
    private int isBanSpeak;
    public int getIsBanSpeak() { return isBanSpeak; }
    public void setIsBanSpeak(int isBanSpeak) { this.isBanSpeak = isBanSpeak; }
    private boolean bind;
    public boolean isBind() { return bind; }
    public void setBind(boolean bind) { this.bind = bind; }
    private boolean editedPwd;
    public boolean isEditedPwd() { return editedPwd; }
    public void setEditedPwd(boolean editedPwd) { this.editedPwd = editedPwd; }
    private boolean firstLogin;
    public boolean isFirstLogin() { return firstLogin; }
    public void setFirstLogin(boolean firstLogin) { this.firstLogin = firstLogin; }
    private boolean manageHost;
    public boolean isManageHost() { return manageHost; }
    public void setManageHost(boolean manageHost) { this.manageHost = manageHost; }
    /**
     * A boolean kept apart from the int is_robot above. The two are never synchronized in this
     * class.
     */
    private boolean robot;
    public boolean isRobot() { return robot; }
    public void setRobot(boolean robot) { this.robot = robot; }
    private int is_show_icon;
    public int getIs_show_icon() { return is_show_icon; }
    public void setIs_show_icon(int is_show_icon) { this.is_show_icon = is_show_icon; }
    private String loveTagStyle;
    public String getLoveTagStyle() { return loveTagStyle; }
    public void setLoveTagStyle(String loveTagStyle) { this.loveTagStyle = loveTagStyle; }
    private String loveTitle;
    public String getLoveTitle() { return loveTitle; }
    public void setLoveTitle(String loveTitle) { this.loveTitle = loveTitle; }
    private String noble_bg_url;
    public String getNoble_bg_url() { return noble_bg_url; }
    public void setNoble_bg_url(String noble_bg_url) { this.noble_bg_url = noble_bg_url; }
    private String qq_nickname;
    public String getQq_nickname() { return qq_nickname; }
    public void setQq_nickname(String qq_nickname) { this.qq_nickname = qq_nickname; }
    private int rank;
    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }
    private String sendGiftTime;
    public String getSendGiftTime() { return sendGiftTime; }
    public void setSendGiftTime(String sendGiftTime) { this.sendGiftTime = sendGiftTime; }
    private int carId;
    public int getCarId() { return carId; }
    public void setCarId(int carId) { this.carId = carId; }
    private int unRead;
    public int getUnRead() { return unRead; }
    public void setUnRead(int unRead) { this.unRead = unRead; }
    private int viplevel;
    public int getViplevel() { return viplevel; }
    public void setViplevel(int viplevel) { this.viplevel = viplevel; }
    private int wealth_level;
    public int getWealth_level() { return wealth_level; }
    public void setWealth_level(int wealth_level) { this.wealth_level = wealth_level; }
    private int tab_type;
    public int getTab_type() { return tab_type; }
    public void setTab_type(int tab_type) { this.tab_type = tab_type; }
    /**
     * Null until set. Its nested class exposes only getCertify_rate.
     */
    private UserPersonInfo userPersonInfo;
    public UserPersonInfo getUserPersonInfo() { return userPersonInfo; }
    public void setUserPersonInfo(UserPersonInfo userPersonInfo) { this.userPersonInfo = userPersonInfo; }
    private String weibo_nickname;
    public String getWeibo_nickname() { return weibo_nickname; }
    public void setWeibo_nickname(String weibo_nickname) { this.weibo_nickname = weibo_nickname; }
    private String weixin_nickname;
    public String getWeixin_nickname() { return weixin_nickname; }
    public void setWeixin_nickname(String weixin_nickname) { this.weixin_nickname = weixin_nickname; }

    /** New-user state of a freshly registered account. */
    public static class RegNewUserInfo implements Serializable {
        private boolean new_user_flag;
        private boolean finishChatTask;
        private boolean hasSendGiftPop;
        public boolean getNew_user_flag() { return new_user_flag; }
        public boolean getFinishChatTask() { return finishChatTask; }
        public boolean getHasSendGiftPop() { return hasSendGiftPop; }
        public void setHasSendGiftPop(boolean hasSendGiftPop) { this.hasSendGiftPop = hasSendGiftPop; }
    }

    /** First-recharge offer state: status (0 none .. 4 done), banner and the reward day. */
    public static class Firstrechargev1Info implements Serializable {
        /**
         * status and taskday are plain ints with no range check, so a status outside the range
         * given above is kept as is.
         */
        private int status;
        private int taskday;
        private String banner_url;
        public int getStatus() { return status; }
        public int getTaskday() { return taskday; }
        public String getBanner_url() { return banner_url; }
    }

    /** Recharge offer for new users: day reached and seconds left to take the gift. */
    public static class NewRecharge implements Serializable {
        private int recharge_day;
        /**
         * With no setter in NewRecharge, this value stays as loaded and is never counted down by
         * this class.
         */
        private int get_gift_last_time;
        public int getRecharge_day() { return recharge_day; }
        public int getGet_gift_last_time() { return get_gift_last_time; }
    }

    /**
     * Holds only certify_rate, a String with a getter and no setter, kept apart from the outer
     * certify_status and isCert ints.
     */
    public static class UserPersonInfo implements Serializable {
        private String certify_rate;
        public String getCertify_rate() { return certify_rate; }
    }
}
