package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class WeekStartBoxTimeBaseBean implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    /** The week-star box: lastTime is the time left until it opens. */
    public static class Data implements Serializable {
        private long lastTime;
        public long getLastTime() { return lastTime; }
        public void setLastTime(long lastTime) { this.lastTime = lastTime; }
    }
}
