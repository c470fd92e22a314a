/*
 * Adds a RoomShortInfo, held as data, to the fields of BaseResultInfo; it is null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class EnterRoomShort extends BaseResultInfo implements Serializable {

    private RoomShortInfo data;

    public RoomShortInfo getData() {
        return data;
    }

    public void setData(RoomShortInfo data) {
        this.data = data;
    }
}
