/*
 * Describes one dynamic post together with its author: post fields (id, content, image and voice
 * urls, duration, province, post time), profile fields (head image, nickname, age, sex, identity,
 * trade, signature, image list) and live-room fields (is_open_live, rid, room_type, type, msgType,
 * portrait). PersonData extends this class, so the nested personData object has every field listed
 * here and may hold another personData in turn. All members are plain stored values; nothing is
 * computed.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ChatDynamicData implements Serializable {

    /**
     * A primitive boolean, so an unset value reads false.
     */
    private boolean is_open_live;
    /**
     * Same type as the outer object, since PersonData adds no fields, so the data can nest to any
     * depth; null until set.
     */
    private PersonData personData;
    private String portrait;
    /**
     * type is an int while msgType is text; the two are separate values.
     */
    private int type;
    /**
     * Held as text, though its getter is named isSendVoiceMessage; callers get a String, not a
     * boolean.
     */
    private String sendVoiceMessage;
    private String msgType;
    private int rid;
    private int room_type;

    public boolean getIs_open_live() {
        return is_open_live;
    }

    public void setIs_open_live(boolean is_open_live) {
        this.is_open_live = is_open_live;
    }

    public PersonData getPersonData() {
        return personData;
    }

    public void setPersonData(PersonData personData) {
        this.personData = personData;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String isSendVoiceMessage() {
        return sendVoiceMessage;
    }

    public void setSendVoiceMessage(String sendVoiceMessage) {
        this.sendVoiceMessage = sendVoiceMessage;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    /**
     * Post fields: id is text, so a numeric id is stored as its digits.
     */
    private String id;
    private String content;
    private String imageurl;
    private String voiceurl;
    private int duration;
    private String province;
    private String tm;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImageurl() { return imageurl; }
    public void setImageurl(String imageurl) { this.imageurl = imageurl; }
    public String getVoiceurl() { return voiceurl; }
    public void setVoiceurl(String voiceurl) { this.voiceurl = voiceurl; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    /** Post time in seconds. */
    public String getTm() { return tm; }
    public void setTm(String tm) { this.tm = tm; }

    private String headimage;
    private String nickname;
    private int age;
    private String sex;
    /**
     * An int here, while ChatMessage keeps its identity as a String.
     */
    private int identity;
    private String trade;
    private String signature;
    /**
     * Image addresses of the profile, apart from the single headimage.
     */
    private List<String> img;

    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public int getIdentity() { return identity; }
    public void setIdentity(int identity) { this.identity = identity; }
    public String getTrade() { return trade; }
    public void setTrade(String trade) { this.trade = trade; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public List<String> getImg() { return img; }
    public void setImg(List<String> img) { this.img = img; }

    /** The person card: the same fields as the top level (Gson reads and writes it alike). */
    public static class PersonData extends ChatDynamicData {
    }
}
