/*
 * Adds a RoomIconInfo, held as data, to the fields of BaseResultInfo; null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class EnterRoomIcon extends BaseResultInfo implements Serializable {

    private RoomIconInfo data;

    public RoomIconInfo getData() {
        return data;
    }

    public void setData(RoomIconInfo data) {
        this.data = data;
    }
}
