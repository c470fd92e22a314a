/*
 * Adds a BaseRoomInfo, held as data, to the fields of BaseResultInfo; null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class EnterRoomInfoV2 extends BaseResultInfo implements Serializable {

    private BaseRoomInfo data;

    public BaseRoomInfo getData() {
        return data;
    }

    public void setData(BaseRoomInfo data) {
        this.data = data;
    }
}
