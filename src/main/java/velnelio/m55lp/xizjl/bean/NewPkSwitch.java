
/*
 * Adds one PkSwitch payload, null until set, to the fields inherited from BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NewPkSwitch extends BaseResultInfo implements Serializable {
    private PkSwitch data;
    public PkSwitch getData() { return data; }
    public void setData(PkSwitch data) { this.data = data; }
}
