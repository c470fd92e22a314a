/*
 * Reply wrapper that holds one ChatGuideBean in data, which stays null until it is set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ChatGuideResultBean implements Serializable {

    private ChatGuideBean data;

    public ChatGuideBean getData() {
        return data;
    }

    public void setData(ChatGuideBean data) {
        this.data = data;
    }
}
