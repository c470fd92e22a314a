
/*
 * Holds status, endtime, paycoin, type and succnum; endtime is a boxed Long that stays null when
 * absent, and succnum is a String here though PKAnchorResult keeps it as an int.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PKBlackHouse implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private Long endtime;
    public Long getEndtime() { return endtime; }
    public void setEndtime(Long endtime) { this.endtime = endtime; }
    private String paycoin;
    public String getPaycoin() { return paycoin; }
    public void setPaycoin(String paycoin) { this.paycoin = paycoin; }
    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    private String succnum;
    public String getSuccnum() { return succnum; }
    public void setSuccnum(String succnum) { this.succnum = succnum; }
}
