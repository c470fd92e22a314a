/*
 * Unwraps an answer whose data object holds a recommend list of package-level AnchorInfo. Reach it
 * as getData().getRecommend(), where data itself may be null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class AttentionRecommendedResultInfo implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The "data" object of the answer: the recommended anchors. */
    public static class DataBean implements Serializable {
        /**
         * Null, not empty, when the key is absent.
         */
        private List<AnchorInfo> recommend;

        public List<AnchorInfo> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<AnchorInfo> recommend) {
            this.recommend = recommend;
        }
    }
}
