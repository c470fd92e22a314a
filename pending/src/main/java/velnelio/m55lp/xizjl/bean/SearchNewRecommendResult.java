
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SearchNewRecommendResult extends BaseResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private String hot;
        public String getHot() { return hot; }
        public void setHot(String hot) { this.hot = hot; }
        private String like;
        public String getLike() { return like; }
        public void setLike(String like) { this.like = like; }
    }
}
