
/*
 * Wraps one PassCheckBuy as the data payload of a BaseResultInfo answer.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PassCheckBuyBean extends BaseResultInfo implements Serializable {
    private PassCheckBuy data;
    public PassCheckBuy getData() { return data; }
    public void setData(PassCheckBuy data) { this.data = data; }
}
