
/*
 * Wraps a nested Data object whose only content is a list of AnchorInfo results, so readers call
 * getData before getList, and either level may be null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private List<AnchorInfo> list;
        public List<AnchorInfo> getList() { return list; }
        public void setList(List<AnchorInfo> list) { this.list = list; }
    }
}
