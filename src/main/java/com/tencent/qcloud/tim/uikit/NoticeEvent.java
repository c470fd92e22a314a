package com.tencent.qcloud.tim.uikit;

/**
 * A notice for the message center's entries (posted on EventBus, also stored as JSON): its kind (the id of the
 * notice conversation it comes from, e.g. 2 for friend requests), name, content, display time, message time
 * (seconds) and read flag.
 */
public class NoticeEvent {
    private int noticeType;
    private String noticeName;
    private String noticeContent;
    private String noticeTime;
    private long msgTime;
    private boolean isRead;

    public NoticeEvent(int noticeType, String noticeName, String noticeContent, String noticeTime, long msgTime, boolean isRead) {
        this.noticeType = noticeType;
        this.noticeName = noticeName;
        this.noticeContent = noticeContent;
        this.noticeTime = noticeTime;
        this.msgTime = msgTime;
        this.isRead = isRead;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
