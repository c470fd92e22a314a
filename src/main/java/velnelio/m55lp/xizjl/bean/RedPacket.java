
/*
 * Holds a room's red-packet state as a key, a down time, a count and a status text; RoomInfo nests
 * one as its redbag field.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RedPacket implements Serializable {
    private String redbag_key;
    public String getRedbag_key() { return redbag_key; }
    public void setRedbag_key(String redbag_key) { this.redbag_key = redbag_key; }
    /**
     * Both counters are boxed Integer, so null marks a value that was never set; check for null
     * before unboxing.
     */
    private Integer redbag_downtime;
    public Integer getRedbag_downtime() { return redbag_downtime; }
    public void setRedbag_downtime(Integer redbag_downtime) { this.redbag_downtime = redbag_downtime; }
    private Integer redbag_count;
    public Integer getRedbag_count() { return redbag_count; }
    public void setRedbag_count(Integer redbag_count) { this.redbag_count = redbag_count; }
    private String redbag_status;
    public String getRedbag_status() { return redbag_status; }
    public void setRedbag_status(String redbag_status) { this.redbag_status = redbag_status; }
}
