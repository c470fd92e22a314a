/*
 * Wraps one RoomBgBean under data, which stays null until parsed or set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BaseRoomBgBean implements Serializable {

    private RoomBgBean data;

    public RoomBgBean getData() {
        return data;
    }

    public void setData(RoomBgBean data) {
        this.data = data;
    }
}
