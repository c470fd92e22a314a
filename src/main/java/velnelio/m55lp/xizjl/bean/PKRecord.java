/*
 * The PK record answer: win count and rate, total PKs and the list of past PKs, each with its
 * time and the anchors (uid, name, avatar, result) that took part.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PKRecord extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String succPkNum;
        private String succPkPro;
        private String totalPkNum;
        private List<PkRecordInfo> pkList;

        public String getSuccPkNum() { return succPkNum; }
        public String getSuccPkPro() { return succPkPro; }
        public String getTotalPkNum() { return totalPkNum; }
        public List<PkRecordInfo> getPkList() { return pkList; }
    }

    public static class PkRecordInfo implements Serializable {
        private String pktime;
        private List<PkuidBean> pkuid;

        public String getPktime() { return pktime; }
        public List<PkuidBean> getPkuid() { return pkuid; }

        public static class PkuidBean implements Serializable {
            private String uid;
            private String nickname;
            private String headimage;
            private String pkresult;

            public String getUid() { return uid; }
            public String getNickname() { return nickname; }
            public String getHeadimage() { return headimage; }
            public String getPkresult() { return pkresult; }
        }
    }
}
