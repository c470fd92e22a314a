
/*
 * Holds a list of DataBean guard entries under data, each with fbadge, nickname, headimage,
 * wealthlevel, gid and level.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MyGuardInfo implements Serializable {
    /**
     * Not wrapped in BaseResultInfo; the list is stored and returned as given.
     */
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * Every field is a String, wealthlevel and level included, so comparing or sorting by level
     * needs parsing first; each is null when absent.
     */
    public static class DataBean implements Serializable {
        private String fbadge;
        public String getFbadge() { return fbadge; }
        public void setFbadge(String fbadge) { this.fbadge = fbadge; }
        private String nickname;
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        private String headimage;
        public String getHeadimage() { return headimage; }
        public void setHeadimage(String headimage) { this.headimage = headimage; }
        private String wealthlevel;
        public String getWealthlevel() { return wealthlevel; }
        public void setWealthlevel(String wealthlevel) { this.wealthlevel = wealthlevel; }
        private String gid;
        public String getGid() { return gid; }
        public void setGid(String gid) { this.gid = gid; }
        private String level;
        public String getLevel() { return level; }
        public void setLevel(String level) { this.level = level; }
    }
}
