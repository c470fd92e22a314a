/*
 * Serializable wrapper around one list of GuardItem entries, which stays null until setData stores
 * it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class GuardItemInfo implements Serializable {

    private List<GuardItem> data;

    public List<GuardItem> getData() {
        return data;
    }

    public void setData(List<GuardItem> data) {
        this.data = data;
    }
}
