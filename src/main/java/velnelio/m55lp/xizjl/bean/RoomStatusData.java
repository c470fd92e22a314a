
/*
 * Wraps a list of StatusData entries on top of BaseResultInfo's result fields; the list is null
 * until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RoomStatusData extends BaseResultInfo implements Serializable {
    private List<StatusData> data;
    public List<StatusData> getData() { return data; }
    public void setData(List<StatusData> data) { this.data = data; }
}
