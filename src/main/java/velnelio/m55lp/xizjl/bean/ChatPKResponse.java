/*
 * Serializable holder that wraps one ChatPkData; getData returns null until setData is called.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ChatPKResponse implements Serializable {

    private ChatPkData data;

    public ChatPkData getData() {
        return data;
    }

    public void setData(ChatPkData data) {
        this.data = data;
    }
}
