package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LoveFansListResult implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private RankListBean rankList;

        public RankListBean getRankList() {
            return rankList;
        }

        public void setRankList(RankListBean rankList) {
            this.rankList = rankList;
        }

        public static class RankListBean implements Serializable {


        }
    }
}
