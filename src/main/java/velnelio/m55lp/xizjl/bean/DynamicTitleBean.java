/*
 * Serializable wrapper for a list of DynamicOneTitleBean under data; unlike several beans here it
 * does not extend BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicTitleBean implements Serializable {

    private List<DynamicOneTitleBean> data;

    public List<DynamicOneTitleBean> getData() {
        return data;
    }

    public void setData(List<DynamicOneTitleBean> data) {
        this.data = data;
    }
}
