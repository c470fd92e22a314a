/*
 * Adds a LiveRemindMainBean data field to the code and message inherited from BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BaseLiveRemindMainBean extends BaseResultInfo implements Serializable {

    private LiveRemindMainBean data;

    public LiveRemindMainBean getData() {
        return data;
    }

    public void setData(LiveRemindMainBean data) {
        this.data = data;
    }
}
