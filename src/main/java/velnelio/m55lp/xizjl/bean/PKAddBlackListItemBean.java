
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PKAddBlackListItemBean implements Serializable {
    private List<Object> data;
    public List<Object> getData() { return data; }
    public void setData(List<Object> data) { this.data = data; }
}
