
/*
 * Wraps a receive answer on top of BaseResultInfo; its Data holds two ints, status and is_new.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PassCheckReceiveBean extends BaseResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private int status;
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        private int is_new;
        /**
         * is_new() reads and set_new(int) writes the is_new field, which is 0 until set.
         */
        public int is_new() { return is_new; }
        public void set_new(int is_new) { this.is_new = is_new; }
    }
}
