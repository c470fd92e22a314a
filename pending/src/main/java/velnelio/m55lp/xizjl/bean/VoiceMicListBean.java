
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class VoiceMicListBean extends BaseResultInfo implements Serializable {
    private List<Object> data;
    public List<Object> getData() { return data; }
    public void setData(List<Object> data) { this.data = data; }
    private MicBean mic0;
    public MicBean getMic0() { return mic0; }
    public void setMic0(MicBean mic0) { this.mic0 = mic0; }
    private String bgImg;
    public String getBgImg() { return bgImg; }
    public void setBgImg(String bgImg) { this.bgImg = bgImg; }
    private String mic1;
    public String getMic1() { return mic1; }
    public void setMic1(String mic1) { this.mic1 = mic1; }
    private String mic2;
    public String getMic2() { return mic2; }
    public void setMic2(String mic2) { this.mic2 = mic2; }
    private String mic5;
    public String getMic5() { return mic5; }
    public void setMic5(String mic5) { this.mic5 = mic5; }
    private String mic6;
    public String getMic6() { return mic6; }
    public void setMic6(String mic6) { this.mic6 = mic6; }
    private String mic3;
    public String getMic3() { return mic3; }
    public void setMic3(String mic3) { this.mic3 = mic3; }
    private String mic4;
    public String getMic4() { return mic4; }
    public void setMic4(String mic4) { this.mic4 = mic4; }
    private String mic7;
    public String getMic7() { return mic7; }
    public void setMic7(String mic7) { this.mic7 = mic7; }
    private String mic8;
    public String getMic8() { return mic8; }
    public void setMic8(String mic8) { this.mic8 = mic8; }
    private int myRequsetStatus;
    public int getMyRequsetStatus() { return myRequsetStatus; }
    public void setMyRequsetStatus(int myRequsetStatus) { this.myRequsetStatus = myRequsetStatus; }
    private String isManageHost;
    public String getIsManageHost() { return isManageHost; }
    public void setManageHost(String isManageHost) { this.isManageHost = isManageHost; }
    private String topicContent;
    public String getTopicContent() { return topicContent; }
    public void setTopicContent(String topicContent) { this.topicContent = topicContent; }
}
