
/*
 * Wraps a single RoomSystemMsgResult payload in a data field, with a plain getter and setter and
 * no other logic.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RoomSystemMsgResultInfo implements Serializable {
    private RoomSystemMsgResult data;
    public RoomSystemMsgResult getData() { return data; }
    public void setData(RoomSystemMsgResult data) { this.data = data; }

}
