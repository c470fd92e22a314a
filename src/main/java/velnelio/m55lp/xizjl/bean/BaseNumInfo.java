/*
 * Envelope whose data object holds replynum. Data has only a getter, so nothing in this code sets
 * replynum; it reads 0 unless it is filled when the answer is parsed.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class BaseNumInfo extends BaseResultInfo implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private int replynum;

        public int getReplynum() {
            return replynum;
        }
    }
}
