
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RealLoveDailyTaskInfo extends BaseResultInfo implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private boolean isIsTrueLove;
        public boolean isIsTrueLove() { return isIsTrueLove; }
        public void setIsTrueLove(boolean isIsTrueLove) { this.isIsTrueLove = isIsTrueLove; }
        private String badge;
        public String getBadge() { return badge; }
        public void setBadge(String badge) { this.badge = badge; }
        private String anchorHeadimage;
        public String getAnchorHeadimage() { return anchorHeadimage; }
        public void setAnchorHeadimage(String anchorHeadimage) { this.anchorHeadimage = anchorHeadimage; }
        private String anchorNickname;
        public String getAnchorNickname() { return anchorNickname; }
        public void setAnchorNickname(String anchorNickname) { this.anchorNickname = anchorNickname; }
        private String points;
        public String getPoints() { return points; }
        public void setPoints(String points) { this.points = points; }
        private int fans;
        public int getFans() { return fans; }
        public void setFans(int fans) { this.fans = fans; }
        private String loveTagStyle;
        public String getLoveTagStyle() { return loveTagStyle; }
        public void setLoveTagStyle(String loveTagStyle) { this.loveTagStyle = loveTagStyle; }
        private String recordStatus;
        public String getRecordStatus() { return recordStatus; }
        public void setRecordStatus(String recordStatus) { this.recordStatus = recordStatus; }
        private String userData;
        public String getUserData() { return userData; }
        public void setUserData(String userData) { this.userData = userData; }
        private String list;
        public String getList() { return list; }
        public void setList(String list) { this.list = list; }
    }
}
