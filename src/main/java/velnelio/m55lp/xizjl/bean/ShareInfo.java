
/*
 * Holds room-sharing data: the room id rid, a url, a numeric playType, an entry source and a
 * string of last room infos, all through plain accessors.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ShareInfo implements Serializable {
    private String rid;
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    /**
     * lastRoomInfos is a single string, so any structured content in it must be parsed by the
     * reader.
     */
    private String lastRoomInfos;
    public String getLastRoomInfos() { return lastRoomInfos; }
    public void setLastRoomInfos(String lastRoomInfos) { this.lastRoomInfos = lastRoomInfos; }
    private String enterFrom;
    public String getEnterFrom() { return enterFrom; }
    public void setEnterFrom(String enterFrom) { this.enterFrom = enterFrom; }
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /**
     * playType reads 0 when never set.
     */
    private int playType;
    public int getPlayType() { return playType; }
    public void setPlayType(int playType) { this.playType = playType; }
}
