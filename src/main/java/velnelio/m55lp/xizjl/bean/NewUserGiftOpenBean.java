
/*
 * Wraps a list of NewUserGiftOpenDataBean items, each a content and url pair; the list is null
 * until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NewUserGiftOpenBean implements Serializable {
    private List<NewUserGiftOpenDataBean> data;
    public List<NewUserGiftOpenDataBean> getData() { return data; }
    public void setData(List<NewUserGiftOpenDataBean> data) { this.data = data; }
}
