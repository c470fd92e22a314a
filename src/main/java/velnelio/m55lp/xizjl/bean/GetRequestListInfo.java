/*
 * Wraps a Data whose only value is an int, reqNum.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GetRequestListInfo extends BaseResultInfo implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * Defaults to 0 when unset, so an absent value reads the same as zero.
         */
        private int reqNum;

        public int getReqNum() {
            return reqNum;
        }

        public void setReqNum(int reqNum) {
            this.reqNum = reqNum;
        }
    }
}
