
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SkinBaseBean extends BaseResultInfo implements Serializable {
    private SkinConfigBean data;
    public SkinConfigBean getData() { return data; }
    public void setData(SkinConfigBean data) { this.data = data; }
}
