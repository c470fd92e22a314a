/*
 * Adds a list of DressUpGoods, held as data, to the fields of BaseResultInfo; the list stays null
 * until setData is called.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class DressUpGoodsListBean extends BaseResultInfo implements Serializable {

    private List<DressUpGoods> data;

    public List<DressUpGoods> getData() {
        return data;
    }

    public void setData(List<DressUpGoods> data) {
        this.data = data;
    }
}
