
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ShareInfo implements Serializable {
    private String rid;
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    private String lastRoomInfos;
    public String getLastRoomInfos() { return lastRoomInfos; }
    public void setLastRoomInfos(String lastRoomInfos) { this.lastRoomInfos = lastRoomInfos; }
    private String enterFrom;
    public String getEnterFrom() { return enterFrom; }
    public void setEnterFrom(String enterFrom) { this.enterFrom = enterFrom; }
}
