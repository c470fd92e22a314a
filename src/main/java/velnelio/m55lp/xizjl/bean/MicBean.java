
/*
 * Holds one mic seat's occupant: nickname, uid, head image and frame, sex, city, wealth, money and
 * voice circle url, plus micNum, connectStatus and the quiet and stealth flags.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MicBean implements Serializable {
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    /**
     * An int here, while MoreVoiceUserInfo keeps micNum as a String.
     */
    private int micNum;
    public int getMicNum() { return micNum; }
    public void setMicNum(int micNum) { this.micNum = micNum; }
    private String uid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    /**
     * Read through getIsQuiet but written through setQuiet, so the two accessors do not share one
     * property name; it is a String here, unlike the int isQuiet in MoreVoiceUserInfo.
     */
    private String isQuiet;
    public String getIsQuiet() { return isQuiet; }
    public void setQuiet(String isQuiet) { this.isQuiet = isQuiet; }
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    /**
     * sex, connectStatus and isStealth are primitive ints that read 0 until set.
     */
    private int sex;
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    private int connectStatus;
    public int getConnectStatus() { return connectStatus; }
    public void setConnectStatus(int connectStatus) { this.connectStatus = connectStatus; }
    private String wealth;
    public String getWealth() { return wealth; }
    public void setWealth(String wealth) { this.wealth = wealth; }
    private String city;
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    private String setQuietUid;
    public String getSetQuietUid() { return setQuietUid; }
    public void setSetQuietUid(String setQuietUid) { this.setQuietUid = setQuietUid; }
    private int isStealth;
    public int getIsStealth() { return isStealth; }
    public void setIsStealth(int isStealth) { this.isStealth = isStealth; }
    private String headframe;
    public String getHeadframe() { return headframe; }
    public void setHeadframe(String headframe) { this.headframe = headframe; }
    /**
     * Its getter is getGetMoney, made by putting get in front of the field name as it stands.
     */
    private String getMoney;
    public String getGetMoney() { return getMoney; }
    public void setGetMoney(String getMoney) { this.getMoney = getMoney; }
    private String voice_circle_url;
    public String getVoice_circle_url() { return voice_circle_url; }
    public void setVoice_circle_url(String voice_circle_url) { this.voice_circle_url = voice_circle_url; }
}
