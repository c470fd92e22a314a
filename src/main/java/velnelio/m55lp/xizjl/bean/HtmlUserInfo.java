/*
 * Serializable bag of user and room values: ids, a nickname, a game name, an anchor uid, room
 * identifiers, a room info string, an int room type and a prize reward count. Each value that has
 * an accessor pair is stored and returned as given, with no validation.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class HtmlUserInfo implements Serializable {

    private String uid;
    private String token;
    private String nickname;
    private String gameName;
    private String anchorUid;
    private String rid;
    /**
     * rid and roomID are separate Strings, and neither is derived from the other, so callers must
     * set each one they need.
     */
    private String roomID;
    /**
     * Held as a single String. Any structure inside it is not parsed by this class.
     */
    private String roomInfo;
    private int roomType;
    /**
     * Primitive int, so it reads 0 until setPrizeRewardCount is called.
     */
    private int prizeRewardCount;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getAnchorUid() {
        return anchorUid;
    }

    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getPrizeRewardCount() {
        return prizeRewardCount;
    }

    public void setPrizeRewardCount(int prizeRewardCount) {
        this.prizeRewardCount = prizeRewardCount;
    }
}
