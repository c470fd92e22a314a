
/*
 * Holds a BaseResultInfo answer whose nested Data carries an anchor image, a user image and a user
 * nickname, all Strings that stay null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MidAutumnReunionBean extends BaseResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private String anchorImg;
        public String getAnchorImg() { return anchorImg; }
        public void setAnchorImg(String anchorImg) { this.anchorImg = anchorImg; }
        private String userImg;
        public String getUserImg() { return userImg; }
        public void setUserImg(String userImg) { this.userImg = userImg; }
        /**
         * The name is spelled userNcikName, and its getter and setter follow that spelling.
         */
        private String userNcikName;
        public String getUserNcikName() { return userNcikName; }
        public void setUserNcikName(String userNcikName) { this.userNcikName = userNcikName; }
    }
}
