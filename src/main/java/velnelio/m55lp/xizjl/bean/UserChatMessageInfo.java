
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UserChatMessageInfo implements Serializable {
    private List<UserMessage> data;
    public List<UserMessage> getData() { return data; }
    public void setData(List<UserMessage> data) { this.data = data; }

    public static class Data implements Serializable {
        private String messageList;
        public String getMessageList() { return messageList; }
        public void setMessageList(String messageList) { this.messageList = messageList; }
        private String totalNewMsgNum;
        public String getTotalNewMsgNum() { return totalNewMsgNum; }
        public void setTotalNewMsgNum(String totalNewMsgNum) { this.totalNewMsgNum = totalNewMsgNum; }
    }
}
