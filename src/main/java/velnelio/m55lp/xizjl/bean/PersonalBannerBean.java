
/*
 * Holds one banner on a personal page: the int type, level, show status and anchor level switch, a
 * fan nickname, description and image, a head link, a live name and a SeeDanBean. All are plain
 * values with getters and setters and no logic.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalBannerBean implements Serializable {
    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    private int level;
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    private String fansNickname;
    public String getFansNickname() { return fansNickname; }
    public void setFansNickname(String fansNickname) { this.fansNickname = fansNickname; }
    private String fansDesc;
    public String getFansDesc() { return fansDesc; }
    public void setFansDesc(String fansDesc) { this.fansDesc = fansDesc; }
    private int showStatus;
    public int getShowStatus() { return showStatus; }
    public void setShowStatus(int showStatus) { this.showStatus = showStatus; }
    /**
     * anchor_level_show keeps its underscore name in both accessors and is 0 until set.
     */
    private int anchor_level_show;
    public int getAnchor_level_show() { return anchor_level_show; }
    public void setAnchor_level_show(int anchor_level_show) { this.anchor_level_show = anchor_level_show; }
    private String head;
    public String getHead() { return head; }
    public void setHead(String head) { this.head = head; }
    private String liveName;
    public String getLiveName() { return liveName; }
    public void setLiveName(String liveName) { this.liveName = liveName; }
    private String fansImg;
    public String getFansImg() { return fansImg; }
    public void setFansImg(String fansImg) { this.fansImg = fansImg; }
    /**
     * getSeeDan() returns null until setSeeDan has been called.
     */
    private SeeDanBean seeDan;
    public SeeDanBean getSeeDan() { return seeDan; }
    public void setSeeDan(SeeDanBean seeDan) { this.seeDan = seeDan; }
}
