/*
 * Unwraps in two levels: BaseResultInfo's fields plus a Data object whose own data field holds the
 * AnchorInfo list, so callers read getData().getData() and must check both steps for null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/** The rooms recommended when the user leaves a live room: {"code":200,"data":{"data":[room, ...]}}. */
public class ExitRecRoomBean extends BaseResultInfo implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private List<AnchorInfo> data;

        public List<AnchorInfo> getData() {
            return data;
        }

        public void setData(List<AnchorInfo> data) {
            this.data = data;
        }
    }
}
