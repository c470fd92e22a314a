
/*
 * Holds one PayError as data; unlike the result beans it does not extend BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PayErrorData implements Serializable {
    private PayError data;
    public PayError getData() { return data; }
    public void setData(PayError data) { this.data = data; }
}
