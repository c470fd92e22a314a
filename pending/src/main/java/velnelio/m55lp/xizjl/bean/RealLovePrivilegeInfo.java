
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RealLovePrivilegeInfo extends BaseResultInfo implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String list;
        public String getList() { return list; }
        public void setList(String list) { this.list = list; }
    }
}
