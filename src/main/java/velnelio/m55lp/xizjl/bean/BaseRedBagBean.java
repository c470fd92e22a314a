/*
 * Wraps one RedBagBean under data, with a getter and setter only.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BaseRedBagBean implements Serializable {

    private RedBagBean data;

    public RedBagBean getData() {
        return data;
    }

    public void setData(RedBagBean data) {
        this.data = data;
    }
}
