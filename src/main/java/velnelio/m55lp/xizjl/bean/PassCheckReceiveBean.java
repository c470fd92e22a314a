
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PassCheckReceiveBean extends BaseResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private String status;
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        private String is_new;
        public String is_new() { return is_new; }
        public void set_new(String is_new) { this.is_new = is_new; }
    }
}
