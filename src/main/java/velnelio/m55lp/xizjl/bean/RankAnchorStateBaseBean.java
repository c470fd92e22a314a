
/*
 * Wraps a nested Data holding one boxed Integer requestStatus. That value is null when unset, so
 * unboxing it into an int without a check throws NullPointerException.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RankAnchorStateBaseBean implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private Integer requestStatus;
        public Integer getRequestStatus() { return requestStatus; }
        public void setRequestStatus(Integer requestStatus) { this.requestStatus = requestStatus; }
    }
}
