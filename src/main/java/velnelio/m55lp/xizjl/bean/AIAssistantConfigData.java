/*
 * Serializable wrapper whose only field, data, holds the chat configuration.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AIAssistantConfigData implements Serializable {

    private AIAssistantChatConfig data;

    public AIAssistantChatConfig getData() {
        return data;
    }

    public void setData(AIAssistantChatConfig data) {
        this.data = data;
    }
}
