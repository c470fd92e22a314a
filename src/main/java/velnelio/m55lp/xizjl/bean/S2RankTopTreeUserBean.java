
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class S2RankTopTreeUserBean implements Serializable {
    /** The top users of the two teams: list 0 the left team, list 1 the right. */
    private List<List<TeamListBean>> data;
    public List<List<TeamListBean>> getData() { return data; }
    public void setData(List<List<TeamListBean>> data) { this.data = data; }
}
