/*
 * The true-love daily tasks answer: each task's id (6 watch, 7 ... 9), progress (completed of
 * total) and status (1 done).
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * DataBean and ListBean have only getters, and no code in this class assigns their fields.
 */
public class RealLoveDailyTaskInfo extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /**
         * For example, completed 2 of total 5 gives 2 * 100 / 5 = 40 percent. With int division, a
         * total of 0 throws ArithmeticException, so check total before dividing.
         */
        public static class ListBean implements Serializable {
            private int id;
            private int completed;
            private int total;
            private int status;

            public int getId() { return id; }
            public int getCompleted() { return completed; }
            public int getTotal() { return total; }
            public int getStatus() { return status; }
        }
    }
}
