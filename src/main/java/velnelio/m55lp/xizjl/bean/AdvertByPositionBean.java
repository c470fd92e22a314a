/*
 * Holds a list of AdvertByPositiondata under data. The getter returns that same list, or null if
 * it was never set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class AdvertByPositionBean implements Serializable {

    private List<AdvertByPositiondata> data;

    public List<AdvertByPositiondata> getData() {
        return data;
    }

    public void setData(List<AdvertByPositiondata> data) {
        this.data = data;
    }
}
