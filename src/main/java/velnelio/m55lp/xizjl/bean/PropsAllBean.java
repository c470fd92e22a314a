
/*
 * Adds one PropsListBean payload, holding the PropsList entries, to the inherited BaseResultInfo
 * fields.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PropsAllBean extends BaseResultInfo implements Serializable {
    private PropsListBean data;
    public PropsListBean getData() { return data; }
    public void setData(PropsListBean data) { this.data = data; }
}
