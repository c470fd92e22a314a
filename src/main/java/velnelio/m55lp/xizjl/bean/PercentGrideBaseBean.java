
/*
 * Holds the list of PercentGrideBean entries as data, null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PercentGrideBaseBean implements Serializable {
    private List<PercentGrideBean> data;
    public List<PercentGrideBean> getData() { return data; }
    public void setData(List<PercentGrideBean> data) { this.data = data; }
}
