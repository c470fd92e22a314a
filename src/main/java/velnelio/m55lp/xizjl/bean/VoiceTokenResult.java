
/*
 * Carries a voice room answer under data: nine seats mic0 to mic8, the room background and topic,
 * the viewer's queue, mute and manage flags, a VIP user's id, head image and nickname, money
 * figures, an end time, and a game id with its info. Unlike VoiceMicListBean, myQuietStatus and
 * requestNum are text here and gameInfo is a raw String, so code that copies values between the
 * two must convert them.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The room fields sit in data, beside whatever BaseResultInfo holds; data is null until setData is
 * called.
 */
public class VoiceTokenResult extends BaseResultInfo implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Seats are separate fields rather than a list, and any seat is null when not set. Numbers are
     * 0 when not set.
     */
    public static class DataBean implements Serializable {
        private String bgImg;
        public String getBgImg() { return bgImg; }
        public void setBgImg(String bgImg) { this.bgImg = bgImg; }
        private int gameId;
        public int getGameId() { return gameId; }
        public void setGameId(int gameId) { this.gameId = gameId; }
        private int vipMoney;
        public int getVipMoney() { return vipMoney; }
        public void setVipMoney(int vipMoney) { this.vipMoney = vipMoney; }
        private int myRequsetStatus;
        public int getMyRequsetStatus() { return myRequsetStatus; }
        public void setMyRequsetStatus(int myRequsetStatus) { this.myRequsetStatus = myRequsetStatus; }
        private int vipUid;
        public int getVipUid() { return vipUid; }
        public void setVipUid(int vipUid) { this.vipUid = vipUid; }
        private String headimage;
        public String getHeadimage() { return headimage; }
        public void setHeadimage(String headimage) { this.headimage = headimage; }
        private String nickname;
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        /**
         * This is a String here, not an int, so reading it as a number means parsing it and
         * handling null.
         */
        private String myQuietStatus;
        public String getMyQuietStatus() { return myQuietStatus; }
        public void setMyQuietStatus(String myQuietStatus) { this.myQuietStatus = myQuietStatus; }
        /**
         * Kept as text like myQuietStatus, so it is null, not 0, when missing.
         */
        private String requestNum;
        public String getRequestNum() { return requestNum; }
        public void setRequestNum(String requestNum) { this.requestNum = requestNum; }
        private int isRepeatConnect;
        public int getIsRepeatConnect() { return isRepeatConnect; }
        public void setIsRepeatConnect(int isRepeatConnect) { this.isRepeatConnect = isRepeatConnect; }
        private MicBean mic1;
        public MicBean getMic1() { return mic1; }
        public void setMic1(MicBean mic1) { this.mic1 = mic1; }
        private MicBean mic2;
        public MicBean getMic2() { return mic2; }
        public void setMic2(MicBean mic2) { this.mic2 = mic2; }
        private MicBean mic5;
        public MicBean getMic5() { return mic5; }
        public void setMic5(MicBean mic5) { this.mic5 = mic5; }
        private MicBean mic6;
        public MicBean getMic6() { return mic6; }
        public void setMic6(MicBean mic6) { this.mic6 = mic6; }
        private MicBean mic3;
        public MicBean getMic3() { return mic3; }
        public void setMic3(MicBean mic3) { this.mic3 = mic3; }
        private MicBean mic4;
        public MicBean getMic4() { return mic4; }
        public void setMic4(MicBean mic4) { this.mic4 = mic4; }
        private MicBean mic7;
        public MicBean getMic7() { return mic7; }
        public void setMic7(MicBean mic7) { this.mic7 = mic7; }
        private MicBean mic8;
        public MicBean getMic8() { return mic8; }
        public void setMic8(MicBean mic8) { this.mic8 = mic8; }
        private int isManageHost;
        public int getIsManageHost() { return isManageHost; }
        public void setIsManageHost(int isManageHost) { this.isManageHost = isManageHost; }
        private String topicContent;
        public String getTopicContent() { return topicContent; }
        public void setTopicContent(String topicContent) { this.topicContent = topicContent; }
        /**
         * A second data and code sit inside the payload, apart from the outer data field and
         * BaseResultInfo. DataBean.getData returns this String, not a DataBean.
         */
        private String data;
        public String getData() { return data; }
        public void setData(String data) { this.data = data; }
        private int code;
        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
        private int myMoney;
        public int getMyMoney() { return myMoney; }
        public void setMyMoney(int myMoney) { this.myMoney = myMoney; }
        /**
         * A plain int; its unit is not given in this class.
         */
        private int endTime;
        public int getEndTime() { return endTime; }
        public void setEndTime(int endTime) { this.endTime = endTime; }
        /**
         * Text here, whereas VoiceMicListBean keeps a parsed GameInfo object.
         */
        private String gameInfo;
        public String getGameInfo() { return gameInfo; }
        public void setGameInfo(String gameInfo) { this.gameInfo = gameInfo; }
        private MicBean mic0;
        public MicBean getMic0() { return mic0; }
        public void setMic0(MicBean mic0) { this.mic0 = mic0; }
        /**
         * An int flag, 0 when not set.
         */
        private int isStealth;
        public int getIsStealth() { return isStealth; }
        public void setIsStealth(int isStealth) { this.isStealth = isStealth; }
    }
}
