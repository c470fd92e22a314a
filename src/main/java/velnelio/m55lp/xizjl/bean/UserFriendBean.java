
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UserFriendBean implements Serializable {
    private List<UserItem> useres;
    public List<UserItem> getUseres() { return useres; }
    public void setUseres(List<UserItem> useres) { this.useres = useres; }

    public static class UserItem implements Serializable {
        private String uid;
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        private String remark_name;
        public String getRemark_name() { return remark_name; }
        public void setRemark_name(String remark_name) { this.remark_name = remark_name; }
    }
}
