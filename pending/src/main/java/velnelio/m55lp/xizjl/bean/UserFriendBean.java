
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UserFriendBean implements Serializable {
    private List<Object> useres;
    public List<Object> getUseres() { return useres; }
    public void setUseres(List<Object> useres) { this.useres = useres; }
}
