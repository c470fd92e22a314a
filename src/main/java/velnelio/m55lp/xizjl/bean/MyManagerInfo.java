/*
 * The managers of the user's room: uid, name, avatar, frame and wealth level.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseResultInfo and nests the managers as data.list of ListBean entries.
 */
public class MyManagerInfo extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * DataBean and ListBean have getters only, so their fields keep their defaults unless written
     * by reflection or Java deserialization; callers must check data and list for null.
     */
    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean implements Serializable {
            private String uid;
            private String nickname;
            private String headimage120;
            private String headframe;
            private String wealthlevel;

            public String getUid() { return uid; }
            public String getNickname() { return nickname; }
            /**
             * headimage120 is used as it stands; ListBean has no plain headimage field.
             */
            public String getHeadimage120() { return headimage120; }
            public String getHeadframe() { return headframe; }
            public String getWealthlevel() { return wealthlevel; }
        }
    }
}
