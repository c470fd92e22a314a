
/*
 * Wraps a list of AnchorInfo entries, null until set; does not extend BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PKAddBlackListItemBean implements Serializable {
    private List<AnchorInfo> data;
    public List<AnchorInfo> getData() { return data; }
    public void setData(List<AnchorInfo> data) { this.data = data; }
}
