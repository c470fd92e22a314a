
/*
 * Holds a single int task status, which is 0 when unset.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TaskBadge implements Serializable {
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
