/*
 * The true-love privileges: each privilege's icon, title and the level that unlocks it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The nested beans are getter-only. list is null until filled, and unlockLevel reads 0 when never
 * set.
 */
public class RealLovePrivilegeInfo extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /**
         * unlockLevel is a plain int, so it can be compared directly with an int level such as
         * RealLoveInfo.UserData.getLoveLevel().
         */
        public static class ListBean implements Serializable {
            private String icon;
            private String title;
            private int unlockLevel;

            public String getIcon() { return icon; }
            public String getTitle() { return title; }
            public int getUnlockLevel() { return unlockLevel; }
        }
    }
}
