/*
 * Wraps one WorShipInfoBean under data, without the envelope's code and message.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BaseWorShipInfoBean implements Serializable {

    private WorShipInfoBean data;

    public WorShipInfoBean getData() {
        return data;
    }

    public void setData(WorShipInfoBean data) {
        this.data = data;
    }
}
