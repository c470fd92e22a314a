/*
 * Serializable wrapper around a list of LiveActivityLocationData entries in data, null until
 * setData is called.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class LiveActivityLocationBean implements Serializable {

    private List<LiveActivityLocationData> data;

    public List<LiveActivityLocationData> getData() {
        return data;
    }

    public void setData(List<LiveActivityLocationData> data) {
        this.data = data;
    }
}
