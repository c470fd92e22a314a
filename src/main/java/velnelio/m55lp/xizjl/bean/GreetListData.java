/*
 * Reaching the messages takes getData().getMessageList(), and either step returns null when unset.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class GreetListData implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so a Data holds no reference to an enclosing GreetListData and can be built or
     * serialized on its own.
     */
    public static class Data implements Serializable {

        private List<MessageList> messageList;

        public List<MessageList> getMessageList() {
            return messageList;
        }

        public void setMessageList(List<MessageList> messageList) {
            this.messageList = messageList;
        }
    }
}
