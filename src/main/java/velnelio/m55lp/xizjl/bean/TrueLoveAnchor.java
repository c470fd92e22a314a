/*
 * The anchors whose true-love groups the user belongs to: per group the anchor (uid, rid, name,
 * avatar, frame), the user's level, points (total, today, cap), expiry, and whether it is the
 * group the user represents (is_rep 1) or has expired (is_expire 1).
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * data wraps a DataBean holding the group list and an openstatus string. Every getter returns its
 * field directly, not a copy. The one setter below the top level is setIs_rep, so is_rep is the
 * only per-group value code can change on a loaded instance.
 */
public class TrueLoveAnchor extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * DataBean has no setters, so list and openstatus keep whatever they held when the object was
     * created. getList hands back that same list object.
     */
    public static class DataBean implements Serializable {
        private List<ListBean> list;
        /**
         * openstatus is held as a String, unlike the int flags in each ListBean.
         */
        private String openstatus;

        public List<ListBean> getList() { return list; }
        public String getOpenstatus() { return openstatus; }

        public static class ListBean implements Serializable {
            private String uid;
            private String rid;
            private String nickname;
            private String headimage;
            private String headframe;
            private int loveLevel;
            private String loveTagStyle;
            private String badgeTitle;
            private int points;
            private int day_points;
            private int max_points;
            private int love_chg_range;
            private int status;
            private int is_rep;
            private int is_expire;
            /**
             * expire is a long and expireStr is a separate String. Nothing in this class converts
             * one into the other, so the two can disagree if only one is filled.
             */
            private long expire;
            private String expireStr;

            public String getUid() { return uid; }
            public String getRid() { return rid; }
            public String getNickname() { return nickname; }
            public String getHeadimage() { return headimage; }
            public String getHeadframe() { return headframe; }
            public int getLoveLevel() { return loveLevel; }
            public String getLoveTagStyle() { return loveTagStyle; }
            public String getBadgeTitle() { return badgeTitle; }
            public int getPoints() { return points; }
            public int getDay_points() { return day_points; }
            public int getMax_points() { return max_points; }
            public int getLove_chg_range() { return love_chg_range; }
            public int getStatus() { return status; }
            public int getIs_rep() { return is_rep; }
            /**
             * Changes is_rep on this one entry only. No other entry in the list is updated by this
             * call.
             */
            public void setIs_rep(int is_rep) { this.is_rep = is_rep; }
            public int getIs_expire() { return is_expire; }
            public long getExpire() { return expire; }
            public String getExpireStr() { return expireStr; }
        }
    }
}
