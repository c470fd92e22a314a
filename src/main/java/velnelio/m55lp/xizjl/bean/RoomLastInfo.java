
/*
 * Pairs a room id, kept as text, with a head image. RoomInfo holds a list of these in
 * lastRoomInfos.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RoomLastInfo implements Serializable {
    private String roomId;
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
}
