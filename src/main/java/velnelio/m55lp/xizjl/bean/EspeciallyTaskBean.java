/*
 * Adds a nested Data object, held as data, to the fields of BaseResultInfo; Data carries only one
 * string, rid, and callers must check both levels for null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class EspeciallyTaskBean extends BaseResultInfo implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private String rid;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }
    }
}
