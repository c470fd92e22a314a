
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TimePeriod implements Serializable {
    private String time;
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
