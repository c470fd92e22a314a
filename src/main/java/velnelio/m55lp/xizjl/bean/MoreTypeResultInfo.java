/*
 * A room list answer with several groups: hot rooms and the rooms using a recommend card.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MoreTypeResultInfo extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private List<AnchorInfo> hot;
        private List<AnchorInfo> useCardRoom;
        private List<AnchorInfo> recommend;

        public List<AnchorInfo> getHot() { return hot; }
        public List<AnchorInfo> getUseCardRoom() { return useCardRoom; }
        public List<AnchorInfo> getRecommend() { return recommend; }
    }
}
