/*
 * The voice room state a room message carries: background, topic (announcement) and whether the
 * topic is to be sent into the chat (isSend 1).
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class VoiceData implements Serializable {
    private String bgImg;
    private String topicContent;
    private int isSend;

    public String getBgImg() { return bgImg; }
    public void setBgImg(String bgImg) { this.bgImg = bgImg; }
    public String getTopicContent() { return topicContent; }
    public void setTopicContent(String topicContent) { this.topicContent = topicContent; }
    public int getIsSend() { return isSend; }
    public void setIsSend(int isSend) { this.isSend = isSend; }
}
