/*
 * Holds two MicBean references, clownInfo and mvpInfo, and two ints, upMaxMicNum and
 * downMaxMicNum. Java serialization writes both MicBean values too, so it succeeds only if they
 * are serializable. Unset references read null and unset ints read 0.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GrapHatInfoBean implements Serializable {

    private MicBean clownInfo;
    private int downMaxMicNum;
    private MicBean mvpInfo;
    private int upMaxMicNum;

    public MicBean getClownInfo() {
        return clownInfo;
    }

    public void setClownInfo(MicBean clownInfo) {
        this.clownInfo = clownInfo;
    }

    public int getDownMaxMicNum() {
        return downMaxMicNum;
    }

    public void setDownMaxMicNum(int downMaxMicNum) {
        this.downMaxMicNum = downMaxMicNum;
    }

    public MicBean getMvpInfo() {
        return mvpInfo;
    }

    public void setMvpInfo(MicBean mvpInfo) {
        this.mvpInfo = mvpInfo;
    }

    public int getUpMaxMicNum() {
        return upMaxMicNum;
    }

    public void setUpMaxMicNum(int upMaxMicNum) {
        this.upMaxMicNum = upMaxMicNum;
    }
}
