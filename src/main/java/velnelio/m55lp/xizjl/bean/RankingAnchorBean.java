
/*
 * Adds to BaseResultInfo a DataBean holding four separate AnchorBean lists: dayRank, weekRank,
 * monthRank and superRank. Each list is independent and stays null until set, so code that
 * switches between them should check for null before iterating or sizing one.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RankingAnchorBean extends BaseResultInfo implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Nothing here links the four lists; an anchor may appear in several of them or in none.
     */
    public static class DataBean implements Serializable {
        private List<AnchorBean> dayRank;
        public List<AnchorBean> getDayRank() { return dayRank; }
        public void setDayRank(List<AnchorBean> dayRank) { this.dayRank = dayRank; }
        private List<AnchorBean> monthRank;
        public List<AnchorBean> getMonthRank() { return monthRank; }
        public void setMonthRank(List<AnchorBean> monthRank) { this.monthRank = monthRank; }
        private List<AnchorBean> weekRank;
        public List<AnchorBean> getWeekRank() { return weekRank; }
        public void setWeekRank(List<AnchorBean> weekRank) { this.weekRank = weekRank; }
        private List<AnchorBean> superRank;
        public List<AnchorBean> getSuperRank() { return superRank; }
        public void setSuperRank(List<AnchorBean> superRank) { this.superRank = superRank; }
    }
}
