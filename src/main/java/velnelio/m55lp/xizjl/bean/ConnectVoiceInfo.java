/*
 * Carries one notice as public instance fields, each also reachable through a getter and setter.
 * Next to these sit static fields that hold one state for the whole process. Writing a notice into
 * an instance never touches the statics, and every instance and every reader shares the statics.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/**
 * One mic-queue (lian mai) notice of a voice room, as the room connection sends it; the static fields hold the current user's own mic-queue state for the room being shown.
 */
public class ConnectVoiceInfo implements Serializable {

    /**
     * These statics belong to the class rather than to any notice, so Java serialization of an
     * instance leaves them out. A value set here stays until some code resets it.
     */
    public static int myRequsetStatus;
    public static int myRequsetLianMaiNumber;
    public static int myMicVoiceStutus;
    public static int isRepeatConnect;
    public static boolean isHostMicUser;
    public static int currentOptMicNum;
    public static String agoia_token;
    /**
     * The instance fields are public, so a direct write and a setter call change the same value.
     */
    public int actRes;
    public int actType;
    public String content;
    public String dstMoney;
    /**
     * dstuid and srcuid are ints, while dstMoney is kept as a String.
     */
    public int dstuid;
    public int gameStatus;
    public int srcMicNum;
    public String srcNickname;
    public int srcuid;
    public int type;

    public int getActRes() {
        return actRes;
    }

    public void setActRes(int actRes) {
        this.actRes = actRes;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDstMoney() {
        return dstMoney;
    }

    public void setDstMoney(String dstMoney) {
        this.dstMoney = dstMoney;
    }

    public int getDstuid() {
        return dstuid;
    }

    public void setDstuid(int dstuid) {
        this.dstuid = dstuid;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getSrcMicNum() {
        return srcMicNum;
    }

    public void setSrcMicNum(int srcMicNum) {
        this.srcMicNum = srcMicNum;
    }

    public String getSrcNickname() {
        return srcNickname;
    }

    public void setSrcNickname(String srcNickname) {
        this.srcNickname = srcNickname;
    }

    public int getSrcuid() {
        return srcuid;
    }

    public void setSrcuid(int srcuid) {
        this.srcuid = srcuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
