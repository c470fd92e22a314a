/*
 * Serializable user card holding profile, location, online and voice signature data, plus lists of
 * LiaoLiaoDynamic images and LiaoLiaoLabel labels. Values are stored as given, with no checks. The
 * two booleans playAudio and showLabel can each be read through both an is- accessor and a get-
 * accessor, and both return the same field. Boxed Integer and Long fields can be null, while the
 * primitive int fields read 0 when never set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LiaoLiaoBean implements Serializable {

    private String accountid;
    /**
     * Boxed Integer, so getAge can return null. Unboxing it straight into an int throws
     * NullPointerException when the age was never set.
     */
    private Integer age;
    /**
     * Boxed Long that stays null when absent. Compare it with equals, since == on boxed values
     * checks identity outside the small cached range.
     */
    private Long at_room;
    private String city;
    private String constellat;
    /**
     * Both lists are returned by reference, not copied, so a caller that edits them edits this
     * bean.
     */
    private java.util.List<LiaoLiaoDynamic> dynamicImg;
    private String headframe;
    private String headframeFullUrl;
    private String headimage;
    /**
     * These primitive ints read 0 when the value was never set, so 0 can't tell an absent value
     * apart from a real 0.
     */
    private int headimgAuth;
    private int isAnchor;
    private int isOnline;
    /**
     * Both booleans default to false when never set.
     */
    private boolean playAudio;
    private boolean showLabel;
    private int isplay;
    private java.util.List<LiaoLiaoLabel> label;
    private int level;
    private String nickname;
    /**
     * A boxed Integer that may be null, kept beside the int isOnline. The class does not keep the
     * two in step, so they can disagree.
     */
    private Integer online_status;
    private String province;
    private String rid;
    private String sex;
    private String signature;
    private String uid;
    private int viplevel;
    /**
     * The duration is a String, so a caller that needs a number must parse it and handle null.
     */
    private String voice_duration;
    private String voice_signature_url;

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Long getAt_room() {
        return at_room;
    }

    public void setAt_room(Long at_room) {
        this.at_room = at_room;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getConstellat() {
        return constellat;
    }

    public void setConstellat(String constellat) {
        this.constellat = constellat;
    }

    public java.util.List<LiaoLiaoDynamic> getDynamicImg() {
        return dynamicImg;
    }

    public void setDynamicImg(java.util.List<LiaoLiaoDynamic> dynamicImg) {
        this.dynamicImg = dynamicImg;
    }

    public String getHeadframe() {
        return headframe;
    }

    public void setHeadframe(String headframe) {
        this.headframe = headframe;
    }

    public String getHeadframeFullUrl() {
        return headframeFullUrl;
    }

    public void setHeadframeFullUrl(String headframeFullUrl) {
        this.headframeFullUrl = headframeFullUrl;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getHeadimgAuth() {
        return headimgAuth;
    }

    public void setHeadimgAuth(int headimgAuth) {
        this.headimgAuth = headimgAuth;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * isPlayAudio and getPlayAudio both return the same field. Changing the logic of one accessor
     * without the other would make them disagree.
     */
    public boolean isPlayAudio() {
        return playAudio;
    }

    public boolean getPlayAudio() {
        return playAudio;
    }

    public void setPlayAudio(boolean playAudio) {
        this.playAudio = playAudio;
    }

    /**
     * Same pairing as playAudio: both accessors read the one showLabel field.
     */
    public boolean isShowLabel() {
        return showLabel;
    }

    public boolean getShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public int getIsplay() {
        return isplay;
    }

    public void setIsplay(int isplay) {
        this.isplay = isplay;
    }

    public java.util.List<LiaoLiaoLabel> getLabel() {
        return label;
    }

    public void setLabel(java.util.List<LiaoLiaoLabel> label) {
        this.label = label;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getOnline_status() {
        return online_status;
    }

    public void setOnline_status(Integer online_status) {
        this.online_status = online_status;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getViplevel() {
        return viplevel;
    }

    public void setViplevel(int viplevel) {
        this.viplevel = viplevel;
    }

    public String getVoice_duration() {
        return voice_duration;
    }

    public void setVoice_duration(String voice_duration) {
        this.voice_duration = voice_duration;
    }

    public String getVoice_signature_url() {
        return voice_signature_url;
    }

    public void setVoice_signature_url(String voice_signature_url) {
        this.voice_signature_url = voice_signature_url;
    }
}
