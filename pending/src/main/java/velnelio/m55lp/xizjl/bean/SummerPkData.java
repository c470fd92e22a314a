
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SummerPkData implements Serializable {
    private List<Object> user;
    public List<Object> getUser() { return user; }
    public void setUser(List<Object> user) { this.user = user; }
}
