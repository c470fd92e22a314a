/*
 * Gson bean for the AI assistant chat configuration that AIAssistantConfigData wraps. Under Gson's
 * default naming each field binds to the JSON key of its own name, underscores included.
 */
package velnelio.m55lp.xizjl.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class AIAssistantChatConfig implements Serializable {

    private LastChatLog chat_Log;
    private List<MessageList> messageList;
    private String receiver_headimage;
    private String receiver_nickname;
    /**
     * switch is a Java keyword, so the field carries a trailing underscore and this annotation
     * binds it to the JSON key; its accessors are getSwitch and setSwitch.
     */
    @SerializedName("switch")
    private int switch_;

    public LastChatLog getChat_Log() {
        return chat_Log;
    }

    public void setChat_Log(LastChatLog chat_Log) {
        this.chat_Log = chat_Log;
    }

    public List<MessageList> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageList> messageList) {
        this.messageList = messageList;
    }

    public String getReceiver_headimage() {
        return receiver_headimage;
    }

    public void setReceiver_headimage(String receiver_headimage) {
        this.receiver_headimage = receiver_headimage;
    }

    public String getReceiver_nickname() {
        return receiver_nickname;
    }

    public void setReceiver_nickname(String receiver_nickname) {
        this.receiver_nickname = receiver_nickname;
    }

    public int getSwitch() {
        return switch_;
    }

    public void setSwitch(int switch_) {
        this.switch_ = switch_;
    }
}
