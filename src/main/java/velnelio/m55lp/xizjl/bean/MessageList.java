
/*
 * Holds one message entry: its text content, the sender nickname and head image, addTime as a
 * long, a sound flag and a duration kept as Strings, and deviceId.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MessageList implements Serializable {
    /**
     * Read through isSound() and written through setSound(); despite the is prefix it is a String,
     * not a boolean, so it can be null.
     */
    private String isSound;
    public String isSound() { return isSound; }
    public void setSound(String isSound) { this.isSound = isSound; }
    private String content;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    /**
     * The only long field here, and it reads 0 until set.
     */
    private long addTime;
    public long getAddTime() { return addTime; }
    public void setAddTime(long addTime) { this.addTime = addTime; }
    private String headImg;
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    private String duration;
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    /** IM id of the user the greeting went to. */
    private String deviceId;
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
}
