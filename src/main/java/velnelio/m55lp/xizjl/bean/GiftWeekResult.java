/*
 * Wraps a GiftWeekItem list; getData returns the stored list itself, or null when none was set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class GiftWeekResult implements Serializable {

    private List<GiftWeekItem> data;

    public List<GiftWeekItem> getData() {
        return data;
    }

    public void setData(List<GiftWeekItem> data) {
        this.data = data;
    }
}
