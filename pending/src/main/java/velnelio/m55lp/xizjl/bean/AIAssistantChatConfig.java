package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AIAssistantChatConfig implements Serializable {

    private LastChatLog chat_Log;
    private String receiver_headimage;
    private String receiver_nickname;
    private int switch;

    public LastChatLog getChat_Log() {
        return chat_Log;
    }

    public void setChat_Log(LastChatLog chat_Log) {
        this.chat_Log = chat_Log;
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
        return switch;
    }

    public void setSwitch(int switch) {
        this.switch = switch;
    }
}
