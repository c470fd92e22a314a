/*
 * Adds a RoomInfo, held as data, to the fields of BaseResultInfo; null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class EnterRoomResultInfo extends BaseResultInfo implements Serializable {

    private RoomInfo data;

    public RoomInfo getData() {
        return data;
    }

    public void setData(RoomInfo data) {
        this.data = data;
    }
}
