
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SummerPkData implements Serializable {
    private List<UserListData> user;
    public List<UserListData> getUser() { return user; }
    public void setUser(List<UserListData> user) { this.user = user; }
}
