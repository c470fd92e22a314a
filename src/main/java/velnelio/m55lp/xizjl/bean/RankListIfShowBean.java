
/*
 * Pairs the inherited BaseResultInfo fields with one RankListIfShow payload under data.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RankListIfShowBean extends BaseResultInfo implements Serializable {
    private RankListIfShow data;
    public RankListIfShow getData() { return data; }
    public void setData(RankListIfShow data) { this.data = data; }
}
