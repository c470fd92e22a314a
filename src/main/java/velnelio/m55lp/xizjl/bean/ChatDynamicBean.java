/*
 * Reply wrapper: the base result fields plus one ChatDynamicData post in data.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ChatDynamicBean extends BaseResultInfo implements Serializable {

    private ChatDynamicData data;

    public ChatDynamicData getData() {
        return data;
    }

    public void setData(ChatDynamicData data) {
        this.data = data;
    }
}
