/*
 * The PK invitations list answer: each invitation's id, type, duration (minutes), time and the
 * inviting anchor's name.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills code and message in the inherited envelope and the invitation list in data.
 */
public class PKListBean extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Inside PKListBean this nested class shadows the package's top-level DataBean, so data has
     * this type.
     */
    public static class DataBean implements Serializable {
        /**
         * Stays null when the answer carries no list, so check it before iterating.
         */
        private List<PklistBean> pklist;

        public List<PklistBean> getPklist() { return pklist; }

        /**
         * No setters; the fields are filled by deserialization.
         */
        public static class PklistBean implements Serializable {
            private String pkid;
            private int type;
            private int duration;
            private String pktime;
            private String srcnickname;

            public String getPkid() { return pkid; }
            public int getType() { return type; }
            public int getDuration() { return duration; }
            public String getPktime() { return pktime; }
            public String getSrcnickname() { return srcnickname; }
        }
    }
}
