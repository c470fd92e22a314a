/*
 * Serializable wrapper around one int data value, which reads 0 until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CheckAnchorInLiveBean implements Serializable {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
