/*
 * The voice room's seat list answer: the host seat (mic0) and the eight guest seats (mic1..mic8),
 * the room background and topic, the viewer's queue state and whether they manage the room.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * renaming a field makes copies serialized before unreadable.
 */
public class VoiceMicListBean extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * The nine seats are named fields, not a list, so code that walks every seat must call each
     * getter from getMic0 to getMic8 in turn. Any seat may be null.
     */
    public static class DataBean implements Serializable {
        private MicBean mic0;
        private MicBean mic1;
        private MicBean mic2;
        private MicBean mic3;
        private MicBean mic4;
        private MicBean mic5;
        private MicBean mic6;
        private MicBean mic7;
        private MicBean mic8;
        private String bgImg;
        private String topicContent;
        /**
         * An int code, 0 when not set; its other values are not defined in this class.
         */
        private int myRequsetStatus;
        /**
         * An int, not a boolean, so callers compare it to a number. It is 0 when not set.
         */
        private int isManageHost;

        public MicBean getMic0() { return mic0; }
        public void setMic0(MicBean mic0) { this.mic0 = mic0; }
        public MicBean getMic1() { return mic1; }
        public void setMic1(MicBean mic1) { this.mic1 = mic1; }
        public MicBean getMic2() { return mic2; }
        public void setMic2(MicBean mic2) { this.mic2 = mic2; }
        public MicBean getMic3() { return mic3; }
        public void setMic3(MicBean mic3) { this.mic3 = mic3; }
        public MicBean getMic4() { return mic4; }
        public void setMic4(MicBean mic4) { this.mic4 = mic4; }
        public MicBean getMic5() { return mic5; }
        public void setMic5(MicBean mic5) { this.mic5 = mic5; }
        public MicBean getMic6() { return mic6; }
        public void setMic6(MicBean mic6) { this.mic6 = mic6; }
        public MicBean getMic7() { return mic7; }
        public void setMic7(MicBean mic7) { this.mic7 = mic7; }
        public MicBean getMic8() { return mic8; }
        public void setMic8(MicBean mic8) { this.mic8 = mic8; }
        public String getBgImg() { return bgImg; }
        public void setBgImg(String bgImg) { this.bgImg = bgImg; }
        public String getTopicContent() { return topicContent; }
        public void setTopicContent(String topicContent) { this.topicContent = topicContent; }
        public int getMyRequsetStatus() { return myRequsetStatus; }
        public void setMyRequsetStatus(int myRequsetStatus) { this.myRequsetStatus = myRequsetStatus; }
        public int getIsManageHost() { return isManageHost; }
        public void setIsManageHost(int isManageHost) { this.isManageHost = isManageHost; }
        /** 0: the user's own mic is open, otherwise muted. */
        private int myQuietStatus;
        /** How many users queue for a mic. */
        private int requestNum;
        /**
         * An int flag, 0 when not set.
         */
        private int isRepeatConnect;
        /** The game played on the mics (1 heartbeat, 2 team PK) and its state. */
        private int gameId;
        /**
         * Held apart from gameId, which stays 0 when unset while gameInfo stays null, so check
         * both before reading game state.
         */
        private GameInfo gameInfo;
        public int getMyQuietStatus() { return myQuietStatus; }
        public void setMyQuietStatus(int myQuietStatus) { this.myQuietStatus = myQuietStatus; }
        public int getRequestNum() { return requestNum; }
        public void setRequestNum(int requestNum) { this.requestNum = requestNum; }
        public int getIsRepeatConnect() { return isRepeatConnect; }
        public void setIsRepeatConnect(int isRepeatConnect) { this.isRepeatConnect = isRepeatConnect; }
        public int getGameId() { return gameId; }
        public void setGameId(int gameId) { this.gameId = gameId; }
        public GameInfo getGameInfo() { return gameInfo; }
        public void setGameInfo(GameInfo gameInfo) { this.gameInfo = gameInfo; }
    }

    /**
     * Brings the fields of GrapHatInfoBean along with the three added here.
     */
    public static class GameInfo extends GrapHatInfoBean implements Serializable {
        private int gameStatus;
        /**
         * Kept as text and not parsed in this class.
         */
        private String heartResult;
        /**
         * A long with no unit given here.
         */
        private long updateTime;
        public int getGameStatus() { return gameStatus; }
        public void setGameStatus(int gameStatus) { this.gameStatus = gameStatus; }
        public String getHeartResult() { return heartResult; }
        public void setHeartResult(String heartResult) { this.heartResult = heartResult; }
        public long getUpdateTime() { return updateTime; }
        public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
    }
}
