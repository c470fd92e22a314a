/*
 * Holds a list of Integer values. Entries are boxed, so unboxing a null entry into an int throws
 * NullPointerException.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class GiftDanmuIdBean implements Serializable {

    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }

    public void setData(List<Integer> data) {
        this.data = data;
    }
}
