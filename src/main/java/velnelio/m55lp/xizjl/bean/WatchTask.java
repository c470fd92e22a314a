
/*
 * Holds one watch task for display: its status, a number, icon, animation and action URLs, the
 * remaining time and an isInit flag. The flag's accessors are isInit() and setInit(), and the
 * numbers are 0 until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class WatchTask implements Serializable {
    private int task_status;
    public int getTask_status() { return task_status; }
    public void setTask_status(int task_status) { this.task_status = task_status; }
    private int number;
    public int getNumber() { return number; }
    public void setNumber(int number) { this.number = number; }
    private String icon_url;
    public String getIcon_url() { return icon_url; }
    public void setIcon_url(String icon_url) { this.icon_url = icon_url; }
    private String ani_url;
    public String getAni_url() { return ani_url; }
    public void setAni_url(String ani_url) { this.ani_url = ani_url; }
    private boolean isInit;
    public boolean isInit() { return isInit; }
    public void setInit(boolean isInit) { this.isInit = isInit; }
    private int remain_time;
    public int getRemain_time() { return remain_time; }
    public void setRemain_time(int remain_time) { this.remain_time = remain_time; }
    private String act_url;
    public String getAct_url() { return act_url; }
    public void setAct_url(String act_url) { this.act_url = act_url; }
}
