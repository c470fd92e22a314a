/*
 * Holds the profile, balances, VIP, vehicle and stream details of one anchor in a deluxe room as a
 * plain mutable record; every value goes in through a setter and comes out through the matching
 * getter or toString, with no logic between. Almost every field is a String, so numbers and flags
 * arrive as text and are never parsed here. Java serialization is supported, but with no declared
 * serialVersionUID the runtime derives one from the class shape, so adding, removing or retyping a
 * field makes earlier serialized copies unreadable.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/**
 * 豪华房间里主持人的信息
 */
public class DeluxeRoomAnchorInfo implements Serializable {

    // 用户id
    private String uid;
    // 昵称
    private String nickname;
    // 爱心币
    private String credit;
    // 钻石
    private String money;
    // 铜币
    private String tokencoin;
    // 身份
    private String identity;
    // 是否是收藏（0为未收藏，1为已收藏）
    private String isfollow = "0";
    // 星级
    private String star;
    // 头像
    private String headimage;
    // 铜币排行荣誉
    private String wealth;
    // vip等级
    private String viplevel;
    // vip信息
    private String vipName;
    // vip的id
    private String vipId;
    // 座驾id
    private String carId;
    // 座驾名称
    private String carName;
    /**
     * Kept as a String like the neighbouring ids and read back only through getGuardId and
     * getGuardName; nothing links the two values, so callers must set them together.
     */
    private String guardId;
    private String guardName;
    // 情侣卡种类
    private String loverCard;
    // 隐身卡
    private String stealthCard;
    private String managerlevel;
    // 贵族徽章
    private String badge;
    private String os;
    // 推流地址
    private String video_lineup;
    // 拉流地址
    private String video_linedown;
    /**
     * Stored and returned as given, but left out of toString, so it never shows up in logged
     * output of this object.
     */
    private String video_flow;
    // 话筒图片
    private String mic;
    // 在线房间id
    private String rid;
    // 排位
    private String weight;
    // 开播时间
    private String time;
    // 账号id
    private String accountid;
    /**
     * An int, not a String like the other flags here, so it reads 0 until setIs_love is called;
     * the getter and setter keep the underscore, which makes the bean property name is_love.
     */
    private int is_love;

    public int getIs_love() {
        return is_love;
    }

    public void setIs_love(int is_love) {
        this.is_love = is_love;
    }

    /**
     * 是否可见
     */
    private boolean isVisiable;


    /**
     * Under JavaBeans naming, isVisiable and setVisiable expose a boolean property called
     * visiable, not isVisiable; the value starts false and is also absent from toString.
     */
    public boolean isVisiable() {
        return isVisiable;
    }

    public void setVisiable(boolean isVisiable) {
        this.isVisiable = isVisiable;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Like money, tokencoin and wealth, the credit value is kept exactly as set; nothing here
     * parses or validates it, so arithmetic needs a parse at the call site that copes with null or
     * non-numeric text.
     */
    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTokencoin() {
        return tokencoin;
    }

    public void setTokencoin(String tokencoin) {
        this.tokencoin = tokencoin;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Returns "0" on a fresh object because of the field initializer, whereas every other String
     * getter here returns null until its setter runs; the setter accepts any text, including null,
     * without checking it.
     */
    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getViplevel() {
        return viplevel;
    }

    public void setViplevel(String viplevel) {
        this.viplevel = viplevel;
    }


    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getLoverCard() {
        return loverCard;
    }

    public void setLoverCard(String loverCard) {
        this.loverCard = loverCard;
    }

    public String getStealthCard() {
        return stealthCard;
    }

    public void setStealthCard(String stealthCard) {
        this.stealthCard = stealthCard;
    }

    public String getManagerlevel() {
        return managerlevel;
    }

    public void setManagerlevel(String managerlevel) {
        this.managerlevel = managerlevel;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getVideo_lineup() {
        return video_lineup;
    }

    public void setVideo_lineup(String video_lineup) {
        this.video_lineup = video_lineup;
    }

    public String getVideo_linedown() {
        return video_linedown;
    }

    public void setVideo_linedown(String video_linedown) {
        this.video_linedown = video_linedown;
    }

    public String getVideo_flow() {
        return video_flow;
    }

    public void setVideo_flow(String video_flow) {
        this.video_flow = video_flow;
    }


    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getGuardId() {
        return guardId;
    }

    public void setGuardId(String guardId) {
        this.guardId = guardId;
    }

    public String getGuardName() {
        return guardName;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMic() {
        return mic;
    }

    public void setMic(String mic) {
        this.mic = mic;
    }

    @Override
    public String toString() {
        // Joins 28 of the 32 fields in a fixed order and prints unset ones as the text null, so a
        // fresh object gives "DeluxeRoomAnchorInfo [uid=null, nickname=null, ..."; isfollow,
        // video_flow, is_love and the visibility flag are not included.
        return "DeluxeRoomAnchorInfo [uid=" + uid + ", nickname=" + nickname
                + ", accountid=" + accountid + ", identity=" + identity
                + ", headimage=" + headimage + ", money=" + money + ", tokencoin=" + tokencoin + ", wealth=" + wealth + ", credit=" + credit
                + ", vipId=" + vipId + ", viplevel=" + viplevel + ", vipName=" + vipName + ", carId=" + carId
                + ", carName=" + carName + ", guardId=" + guardId + ", guardName=" + guardName + ", loverCard="
                + loverCard + ", stealthCard=" + stealthCard + ", managerlevel=" + managerlevel + ", star=" + star + ", badge=" + badge
                + ", os=" + os + ", video_lineup=" + video_lineup + ", video_linedown=" + video_linedown + ", mic=" + mic
                + ", rid=" + rid + ", weight=" + weight + ", time=" + time + "]";
    }


}
