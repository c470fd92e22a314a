
/*
 * One user-list row with a nickname, a head image and room identifiers, every field a String and
 * no logic.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UserListData implements Serializable {
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    /**
     * rid, uid and roomtype are Strings here, while VideoRoomBean.VideoInfo keeps rid as an int
     * and uid as a long, so comparing them needs parsing.
     */
    private String rid;
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    private String uid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    private String roomtype;
    public String getRoomtype() { return roomtype; }
    public void setRoomtype(String roomtype) { this.roomtype = roomtype; }
}
