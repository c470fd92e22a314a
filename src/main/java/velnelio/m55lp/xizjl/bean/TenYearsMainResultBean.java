
/*
 * Wraps a nested Data whose only field, tabs, is one String rather than a list, so the caller must
 * parse the tabs out of it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TenYearsMainResultBean implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private String tabs;
        public String getTabs() { return tabs; }
        public void setTabs(String tabs) { this.tabs = tabs; }
    }
}
