
/*
 * Holds the list of PaySuccess entries as data; the list is null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PaySuccessData implements Serializable {
    private List<PaySuccess> data;
    public List<PaySuccess> getData() { return data; }
    public void setData(List<PaySuccess> data) { this.data = data; }
}
