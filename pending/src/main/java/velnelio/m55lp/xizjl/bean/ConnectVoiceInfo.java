package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ConnectVoiceInfo implements Serializable {

    private int actRes;
    private int actType;
    private boolean content;
    private String dstMoney;
    private int dstuid;
    private int gameStatus;
    private int srcMicNum;
    private boolean srcuid;
    private int type;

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

    public boolean getContent() {
        return content;
    }

    public void setContent(boolean content) {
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

    public boolean getSrcuid() {
        return srcuid;
    }

    public void setSrcuid(boolean srcuid) {
        this.srcuid = srcuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
