
/*
 * Extends BaseResultInfo with a nested data block holding two AnchorInfo lists, hot and like, each
 * read and replaced whole through its accessors.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SearchNewRecommendResult extends BaseResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        /**
         * Either list stays null until it is set or filled.
         */
        private List<AnchorInfo> hot;
        public List<AnchorInfo> getHot() { return hot; }
        public void setHot(List<AnchorInfo> hot) { this.hot = hot; }
        private List<AnchorInfo> like;
        public List<AnchorInfo> getLike() { return like; }
        public void setLike(List<AnchorInfo> like) { this.like = like; }
    }
}
