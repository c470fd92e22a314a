
/*
 * Carries a list of label/value rows, each DataBean pairing itemName with its showData text, on
 * top of BaseResultInfo's result fields.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RelatedLicenseBean extends BaseResultInfo implements Serializable {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * Static nested and Serializable itself, so its rows serialize along with the outer bean.
     */
    public static class DataBean implements Serializable {
        private String itemName;
        public String getItemName() { return itemName; }
        public void setItemName(String itemName) { this.itemName = itemName; }
        private String showData;
        public String getShowData() { return showData; }
        public void setShowData(String showData) { this.showData = showData; }
    }
}
