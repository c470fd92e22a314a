/*
 * Serializable holder of one int main switch status, which reads 0 until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LiveRemindMainBean implements Serializable {

    private int mainSwitchStatus;

    public int getMainSwitchStatus() {
        return mainSwitchStatus;
    }

    public void setMainSwitchStatus(int mainSwitchStatus) {
        this.mainSwitchStatus = mainSwitchStatus;
    }
}
