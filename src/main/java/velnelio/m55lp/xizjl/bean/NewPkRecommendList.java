
/*
 * Adds a RecommendData list, null until set, to the fields inherited from BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NewPkRecommendList extends BaseResultInfo implements Serializable {
    private List<RecommendData> data;
    public List<RecommendData> getData() { return data; }
    public void setData(List<RecommendData> data) { this.data = data; }
}
