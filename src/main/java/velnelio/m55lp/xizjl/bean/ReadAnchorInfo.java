
/*
 * One recently visited room entry: visit date and time, the room id and type, the anchor's uid,
 * nickname and head image, levels, notice, user count and a subscribe flag. It implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, and getItemType returns 0 for every
 * instance, so all entries share one view type. Most fields are Strings with a plain getter and
 * setter.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReadAnchorInfo implements Serializable, MultiItemEntity {
    /** The recent-visit list has one item type, 0. */
    @Override
    public int getItemType() { return 0; }

    /**
     * seeTime and seeDate are kept as separate Strings, so sorting or grouping by date has to
     * parse them.
     */
    private String seeTime;
    public String getSeeTime() { return seeTime; }
    public void setSeeTime(String seeTime) { this.seeTime = seeTime; }
    /**
     * Starts as "" rather than null, so getRid() returns an empty string until it is set; it can
     * still return null if setRid(null) is called.
     */
    private String rid = "";
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    private String opentime;
    public String getOpentime() { return opentime; }
    public void setOpentime(String opentime) { this.opentime = opentime; }
    private String seeDate;
    public String getSeeDate() { return seeDate; }
    public void setSeeDate(String seeDate) { this.seeDate = seeDate; }
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    private String artistuid;
    public String getArtistuid() { return artistuid; }
    public void setArtistuid(String artistuid) { this.artistuid = artistuid; }
    /**
     * The getter is isIssubscribe() and the setter is setIssubscribe, so bean tools see the
     * property as "issubscribe"; it defaults to false.
     */
    private boolean isIssubscribe;
    public boolean isIssubscribe() { return isIssubscribe; }
    public void setIssubscribe(boolean isIssubscribe) { this.isIssubscribe = isIssubscribe; }
    /**
     * Like rid, it starts as "" and stays non-null unless set to null.
     */
    private String roomType = "";
    public String getRoomType() { return roomType; }
    public void setRoomType(String roomType) { this.roomType = roomType; }
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    /**
     * The int fields read 0 when never set.
     */
    private int anchor_level_show;
    public int getAnchor_level_show() { return anchor_level_show; }
    public void setAnchor_level_show(int anchor_level_show) { this.anchor_level_show = anchor_level_show; }
    private int creditlevel;
    public int getCreditlevel() { return creditlevel; }
    public void setCreditlevel(int creditlevel) { this.creditlevel = creditlevel; }
    private String publicnotice;
    public String getPublicnotice() { return publicnotice; }
    public void setPublicnotice(String publicnotice) { this.publicnotice = publicnotice; }
    /**
     * The user count is a String, so numeric use needs parsing.
     */
    private String usercount;
    public String getUsercount() { return usercount; }
    public void setUsercount(String usercount) { this.usercount = usercount; }
}
