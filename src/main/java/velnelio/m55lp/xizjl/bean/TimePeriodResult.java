/*
 * Wraps the time list in a nested Data under the BaseResultInfo answer. Callers reach it through
 * getData().getTimelist() and must check both steps for null.
 */
package velnelio.m55lp.xizjl.bean;
import java.io.Serializable;
import java.util.List;
/** The top-card time periods of one day (status 1 = already taken). */
public class TimePeriodResult extends BaseResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private List<TimePeriod> timelist;
        public List<TimePeriod> getTimelist() { return timelist; }
        public void setTimelist(List<TimePeriod> timelist) { this.timelist = timelist; }
    }
}
