/*
 * Holds an int endTime and a remarks text; endTime is 0 when absent, and this code does not fix
 * its unit.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BlackInfo implements Serializable {

    private int endTime;
    private String remarks;

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
