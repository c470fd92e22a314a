
/*
 * Holds a room id, a status string and an is_friend flag stored as an int. The is_friend accessors
 * do not follow the get/set naming of the others.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class StatusData implements Serializable {
    private String rid;
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private int is_friend;
    public int is_friend() { return is_friend; }
    public void set_friend(int is_friend) { this.is_friend = is_friend; }
}
