/*
 * Extends BaseResultInfo and adds a list of AdvertiseInfo under data. getData returns that same
 * list, or null if it was never set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class AdvertiseResultInfo extends BaseResultInfo implements Serializable {

    private List<AdvertiseInfo> data;

    public List<AdvertiseInfo> getData() {
        return data;
    }

    public void setData(List<AdvertiseInfo> data) {
        this.data = data;
    }
}
