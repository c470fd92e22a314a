/*
 * Wraps a RankDataInfo under data; no code or message fields are kept.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BaseRankDataInfo implements Serializable {

    private RankDataInfo data;

    public RankDataInfo getData() {
        return data;
    }

    public void setData(RankDataInfo data) {
        this.data = data;
    }
}
