
/*
 * Adds one PKData payload, with a plain getter and setter, to the BaseResultInfo fields; it stays
 * null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PKResponse extends BaseResultInfo implements Serializable {
    private PKData data;
    public PKData getData() { return data; }
    public void setData(PKData data) { this.data = data; }
}
