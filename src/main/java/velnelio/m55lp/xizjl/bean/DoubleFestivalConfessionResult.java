/*
 * Wraps a single String under data, null until set; nothing else is kept.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class DoubleFestivalConfessionResult implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
