
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TimePeriod implements Serializable {
    private String time;
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    /** 1 when the period is already taken. */
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
