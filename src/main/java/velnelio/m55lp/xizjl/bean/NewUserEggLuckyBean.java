
/*
 * Wraps a list of NewUserEggLuckyDataBean entries, null until set; unlike several neighbouring
 * result classes it does not extend BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NewUserEggLuckyBean implements Serializable {
    private List<NewUserEggLuckyDataBean> data;
    public List<NewUserEggLuckyDataBean> getData() { return data; }
    public void setData(List<NewUserEggLuckyDataBean> data) { this.data = data; }
}
