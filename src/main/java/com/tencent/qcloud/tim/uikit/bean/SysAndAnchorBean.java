package com.tencent.qcloud.tim.uikit.bean;

import java.io.Serializable;

/**
 * A pinned row of the conversation list that is not an IM conversation: the system messages, or the anchor of the
 * live room the user is in (title, content, icon, conversation id, unread count, last message time in seconds).
 */
public class SysAndAnchorBean implements Serializable {
    private String title;
    private String content;
    private int messagType;
    private int unReadCount;
    private long lastMessageTime;
    private String conversationId;
    private String messageIcon;
    private long tm_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMessagType() {
        return messagType;
    }

    public void setMessagType(int messagType) {
        this.messagType = messagType;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getMessageIcon() {
        return messageIcon;
    }

    public void setMessageIcon(String messageIcon) {
        this.messageIcon = messageIcon;
    }

    public long getTm_id() {
        return tm_id;
    }

    public void setTm_id(long tm_id) {
        this.tm_id = tm_id;
    }
}
