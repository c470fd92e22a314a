
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SpendingLimitOptionBean implements Serializable {
    private String list = "";
    public String getList() { return list; }
    public void setList(String list) { this.list = list; }
}
