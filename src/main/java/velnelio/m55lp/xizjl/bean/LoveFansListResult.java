package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class LoveFansListResult implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<RankListBean> rankList;

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public void setRankList(List<RankListBean> rankList) {
            this.rankList = rankList;
        }

        public static class RankListBean implements Serializable {


        }
    }
}
