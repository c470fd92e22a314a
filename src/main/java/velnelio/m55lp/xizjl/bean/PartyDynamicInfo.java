
/*
 * Holds one party notice entry: a head image, an icon, a nickname, two text parts kept apart, a
 * time value and a link, each with a plain getter and setter.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PartyDynamicInfo implements Serializable {
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    private String icon;
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    /**
     * onePart and twoPart are stored separately and nothing here joins them, so a caller showing
     * the whole text must combine them itself.
     */
    private String onePart;
    public String getOnePart() { return onePart; }
    public void setOnePart(String onePart) { this.onePart = onePart; }
    private String twoPart;
    public String getTwoPart() { return twoPart; }
    public void setTwoPart(String twoPart) { this.twoPart = twoPart; }
    /** Seconds. */
    private long time;
    /**
     * time is a long, so values past the int range fit; it reads 0 until set.
     */
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    private String linkUrl;
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
}
