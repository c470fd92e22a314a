
/*
 * Holds the private chat list answer: a Data wrapper with the messages and one list-level unread
 * count, with no logic or checks.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/** The private chat list: {"code":200,"data":{"messageList":[...],"totalNewMsgNum":n}}. */
public class UserChatMessageInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private List<UserMessage> messageList;
        public List<UserMessage> getMessageList() { return messageList; }
        public void setMessageList(List<UserMessage> messageList) { this.messageList = messageList; }
        /**
         * Stored apart from each UserMessage's own newMsgNum; nothing here sums or checks one
         * against the other.
         */
        private int totalNewMsgNum;
        public int getTotalNewMsgNum() { return totalNewMsgNum; }
        public void setTotalNewMsgNum(int totalNewMsgNum) { this.totalNewMsgNum = totalNewMsgNum; }
    }
}
