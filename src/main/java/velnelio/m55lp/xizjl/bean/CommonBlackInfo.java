/*
 * Wraps a single BlackInfo under data, which stays null until it is set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CommonBlackInfo implements Serializable {
    private BlackInfo data;
    public BlackInfo getData() { return data; }
    public void setData(BlackInfo data) { this.data = data; }

}
