/*
 * Holds one list of AdviseAnchorInfo entries under a single data field, and goes through Java
 * serialization together with that list.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class AdviseAnchorListResult implements Serializable {

    private List<AdviseAnchorInfo> data;

    public List<AdviseAnchorInfo> getData() {
        return data;
    }

    public void setData(List<AdviseAnchorInfo> data) {
        this.data = data;
    }
}
