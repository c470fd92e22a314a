/*
 * The true-love group answer for a room: the group (badge name, anchor, monthly points, member
 * count), whether the user is a member (isIsTrueLove), whether joining is blocked (recordStatus
 * "1"), whether the 1000-coin fee can be paid from the coin balance, and the user's own membership
 * (level, points to next level, expiry in seconds, week rank, days together, times opened).
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class RealLoveInfo extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private boolean isIsTrueLove;
        private String badge;
        private String anchorHeadimage;
        private String anchorNickname;
        private String points;
        private int fans;
        private String loveTagStyle;
        private String recordStatus;
        private int canPayByCoin;
        private UserData userData;

        public boolean isIsTrueLove() { return isIsTrueLove; }
        public String getBadge() { return badge; }
        public String getAnchorHeadimage() { return anchorHeadimage; }
        public String getAnchorNickname() { return anchorNickname; }
        public String getPoints() { return points; }
        public int getFans() { return fans; }
        public String getLoveTagStyle() { return loveTagStyle; }
        public String getRecordStatus() { return recordStatus; }
        public UserData getUserData() { return userData; }

        /** 1 from the server when the coin balance covers the fee. */
        public boolean canPayByCoin() { return canPayByCoin == 1; }
    }

    public static class UserData implements Serializable {
        private int loveLevel;
        private int points;
        private int nextlevelpoints;
        private long expire;
        private int weekrank;
        private int accompanydays;
        private int opencount;
        private String headimage;

        public int getLoveLevel() { return loveLevel; }
        public int getPoints() { return points; }
        public int getNextlevelpoints() { return nextlevelpoints; }
        public long getExpire() { return expire; }
        public int getWeekrank() { return weekrank; }
        public int getAccompanydays() { return accompanydays; }
        public int getOpencount() { return opencount; }
        public String getHeadimage() { return headimage; }
    }
}
