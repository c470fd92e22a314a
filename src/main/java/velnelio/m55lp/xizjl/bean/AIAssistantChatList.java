/*
 * One entry of the assistant chat history: who sent it, when, its structured content and the
 * sender's head image. addtime is kept as a String, and nothing here parses it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AIAssistantChatList implements Serializable {

    private String addtime;
    /** 1 = sent by the user, anything else = the assistant. */
    private int isSelf;
    private AIAssistantMsgData message_content;
    private String sender_headimage;
    private int showLoading;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public AIAssistantMsgData getMessage_content() {
        return message_content;
    }

    public void setMessage_content(AIAssistantMsgData message_content) {
        this.message_content = message_content;
    }

    public String getSender_headimage() {
        return sender_headimage;
    }

    public void setSender_headimage(String sender_headimage) {
        this.sender_headimage = sender_headimage;
    }

    public int getShowLoading() {
        return showLoading;
    }

    public void setShowLoading(int showLoading) {
        this.showLoading = showLoading;
    }
}
