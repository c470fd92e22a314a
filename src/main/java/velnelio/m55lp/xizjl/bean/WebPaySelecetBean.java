
/*
 * Carries a web payment choice: a sub-type, a pay count kept as text and a room id. roomId is an
 * Integer, so it can be null, and unboxing a null to int throws.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class WebPaySelecetBean implements Serializable {
    private String subType;
    public String getSubType() { return subType; }
    public void setSubType(String subType) { this.subType = subType; }
    private String payCount;
    public String getPayCount() { return payCount; }
    public void setPayCount(String payCount) { this.payCount = payCount; }
    private Integer roomId;
    public Integer getRoomId() { return roomId; }
    public void setRoomId(Integer roomId) { this.roomId = roomId; }
}
