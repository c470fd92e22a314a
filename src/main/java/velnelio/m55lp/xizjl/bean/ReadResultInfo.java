
/*
 * Holds the list of ReadAnchorInfo entries under data, without extending BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ReadResultInfo implements Serializable {
    private List<ReadAnchorInfo> data;
    public List<ReadAnchorInfo> getData() { return data; }
    public void setData(List<ReadAnchorInfo> data) { this.data = data; }
}
