
/*
 * Wraps a Rid as its data field; data is null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TPNSRandomRoomResult implements Serializable {
    private Rid data;
    public Rid getData() { return data; }
    public void setData(Rid data) { this.data = data; }
}
