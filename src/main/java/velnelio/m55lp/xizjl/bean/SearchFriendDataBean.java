
/*
 * Extends BaseResultInfo with a data payload describing one found user: a numeric label, a
 * nickname and a portrait. The nested DataBean holds these values, and the outer class only adds
 * its getter and setter.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SearchFriendDataBean extends BaseResultInfo implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        /**
         * label is a plain int, so it reads 0 when never set.
         */
        private int label;
        public int getLabel() { return label; }
        public void setLabel(int label) { this.label = label; }
        private String nickname;
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        private String portrait;
        public String getPortrait() { return portrait; }
        public void setPortrait(String portrait) { this.portrait = portrait; }
    }
}
