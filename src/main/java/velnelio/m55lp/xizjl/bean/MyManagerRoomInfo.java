/*
 * The rooms the user manages: the anchor (uid, name, avatar, frame, level, followers), room id
 * and type, live status ("1" live) and start time.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MyManagerRoomInfo extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * As in MyManagerInfo, the nested beans expose only getters, so their fields stay at their
     * defaults unless set by reflection or Java deserialization.
     */
    public static class DataBean implements Serializable {
        private List<RoomListBean> list;

        public List<RoomListBean> getList() { return list; }

        public static class RoomListBean implements Serializable {
            private String uid;
            private String rid;
            /**
             * roomtype is the only int field in RoomListBean and reads 0 when absent; the rest,
             * level and follownum included, are Strings and null when absent.
             */
            private int roomtype;
            private String nickname;
            private String headimage;
            private String headframe;
            private String level;
            private String follownum;
            /**
             * Held as text, so a live check must compare it with equals against a string value,
             * not as a number.
             */
            private String status;
            /**
             * Kept as a String; nothing here parses it into a time.
             */
            private String timestr;

            public String getUid() { return uid; }
            public String getRid() { return rid; }
            public int getRoomtype() { return roomtype; }
            public String getNickname() { return nickname; }
            public String getHeadimage() { return headimage; }
            public String getHeadframe() { return headframe; }
            public String getLevel() { return level; }
            public String getFollownum() { return follownum; }
            public String getStatus() { return status; }
            public String getTimestr() { return timestr; }
        }
    }
}
