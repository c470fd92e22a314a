
/*
 * Wraps one Data object holding an activity url, the remaining time as a long, and a list of
 * TotalRechargeGifts. The outer class declares no result fields of its own and does not extend
 * BaseResultInfo. Data and the gift entries are both Serializable, so the whole tree serializes
 * together.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TotalRechargeResultbean implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private String actUrl;
        public String getActUrl() { return actUrl; }
        public void setActUrl(String actUrl) { this.actUrl = actUrl; }
        /** Seconds left in the activity. */
        private long remainTime;
        public long getRemainTime() { return remainTime; }
        public void setRemainTime(long remainTime) { this.remainTime = remainTime; }
        private List<TotalRechargeGifts> list;
        public List<TotalRechargeGifts> getList() { return list; }
        public void setList(List<TotalRechargeGifts> list) { this.list = list; }
    }
}
