/*
 * What a user card / user dialog is opened for: the anchor or user shown, the room it is opened
 * from, whether it shows an anchor (4), a user (5) or a PK opponent (6), and the viewer's role type.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    private AnchorInfo anchorInfo;
    private UserBase userBase;
    private RoomInfo roomInfo;
    private int roomType;
    private int anchorOrUser;
    private int type;
    private String liveChatNickName;
    private long pkUid;

    public UserBean(AnchorInfo anchorInfo, UserBase userBase, RoomInfo roomInfo, int roomType, int anchorOrUser, int type) {
        this(anchorInfo, userBase, roomInfo, roomType, anchorOrUser, type, null);
    }

    public UserBean(AnchorInfo anchorInfo, UserBase userBase, RoomInfo roomInfo, int roomType, int anchorOrUser, int type,
                    String liveChatNickName) {
        this.anchorInfo = anchorInfo;
        this.userBase = userBase;
        this.roomInfo = roomInfo;
        this.roomType = roomType;
        this.anchorOrUser = anchorOrUser;
        this.type = type;
        this.liveChatNickName = liveChatNickName;
    }

    /** A PK opponent's card: the opponent anchor's uid, opened from this room. */
    public UserBean(RoomInfo roomInfo, long pkUid) {
        this.roomInfo = roomInfo;
        this.pkUid = pkUid;
        this.anchorOrUser = 6;
    }

    public AnchorInfo getAnchorInfo() { return anchorInfo; }
    public UserBase getUserBase() { return userBase; }
    public RoomInfo getRoomInfo() { return roomInfo; }
    public int getRoomType() { return roomType; }
    public int getAnchorOrUser() { return anchorOrUser; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getLiveChatNickName() { return liveChatNickName; }
    public long getPkUid() { return pkUid; }
}
