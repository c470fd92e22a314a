
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PropsList implements Serializable {
    private String list = "";
    public String getList() { return list; }
    public void setList(String list) { this.list = list; }
    private boolean isEmpty;
    public boolean isEmpty() { return isEmpty; }
    public void setEmpty(boolean isEmpty) { this.isEmpty = isEmpty; }
}
