package com.tencent.qcloud.tim.uikit.bean;

import java.io.Serializable;

/** Whether the user may message this anchor (sendlimitState 0: not allowed) and the message saying why. */
public class SendChatLimit implements Serializable {
    private int sendlimitState;
    private String sendlimitMessage;

    public int getSendlimitState() {
        return sendlimitState;
    }

    public void setSendlimitState(int sendlimitState) {
        this.sendlimitState = sendlimitState;
    }

    public String getSendlimitMessage() {
        return sendlimitMessage;
    }

    public void setSendlimitMessage(String sendlimitMessage) {
        this.sendlimitMessage = sendlimitMessage;
    }
}
