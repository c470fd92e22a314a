/*
 * Serializable rank list result: data holds rankList, a list of RankListBean rows. Each row has a
 * love level, a tag style, a temporary badge flag and URL, a badge title, points, a nickname, a
 * noble badge and a head image. The rows are kept in the order they were set; nothing here sorts
 * or ranks them.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class LoveFansListResult implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data block. rankList is null when it was never set, so check it before iterating or
     * counting.
     */
    public static class DataBean implements Serializable {

        private List<RankListBean> rankList;

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public void setRankList(List<RankListBean> rankList) {
            this.rankList = rankList;
        }

        /**
         * One row. Its String fields are null when absent and its ints read 0.
         */
        public static class RankListBean implements Serializable {
            private int loveLevel;
            public int getLoveLevel() { return loveLevel; }
            public void setLoveLevel(int loveLevel) { this.loveLevel = loveLevel; }
            private String loveTagStyle;
            public String getLoveTagStyle() { return loveTagStyle; }
            public void setLoveTagStyle(String loveTagStyle) { this.loveTagStyle = loveTagStyle; }
            /**
             * Int flag stored beside temp_badge_url. The class doesn't tie the two together, so
             * the URL can be set while the flag is 0, and the reader decides how to treat that.
             */
            private int is_show_temp_badge;
            public int getIs_show_temp_badge() { return is_show_temp_badge; }
            public void setIs_show_temp_badge(int is_show_temp_badge) { this.is_show_temp_badge = is_show_temp_badge; }
            private String temp_badge_url;
            public String getTemp_badge_url() { return temp_badge_url; }
            public void setTemp_badge_url(String temp_badge_url) { this.temp_badge_url = temp_badge_url; }
            private String badgeTitle;
            public String getBadgeTitle() { return badgeTitle; }
            public void setBadgeTitle(String badgeTitle) { this.badgeTitle = badgeTitle; }
            /**
             * Points arrive as a String, so a caller that sorts or sums them must parse each one
             * and handle null or non-numeric text. As strings, "100" sorts before "20", because
             * '1' comes before '2'.
             */
            private String points;
            public String getPoints() { return points; }
            public void setPoints(String points) { this.points = points; }
            private String nickname;
            public String getNickname() { return nickname; }
            public void setNickname(String nickname) { this.nickname = nickname; }
            /**
             * A badge string kept separate from the temporary badge fields above. It is not
             * combined with them here.
             */
            private String noble_badge;
            public String getNoble_badge() { return noble_badge; }
            public void setNoble_badge(String noble_badge) { this.noble_badge = noble_badge; }
            private String headimage;
            public String getHeadimage() { return headimage; }
            public void setHeadimage(String headimage) { this.headimage = headimage; }
        }
    }
}
