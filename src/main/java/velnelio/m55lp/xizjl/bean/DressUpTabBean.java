/*
 * Adds a list of DressUpTab, held as data, to the fields of BaseResultInfo; it is null until
 * setData is called.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class DressUpTabBean extends BaseResultInfo implements Serializable {

    private List<DressUpTab> data;

    public List<DressUpTab> getData() {
        return data;
    }

    public void setData(List<DressUpTab> data) {
        this.data = data;
    }
}
