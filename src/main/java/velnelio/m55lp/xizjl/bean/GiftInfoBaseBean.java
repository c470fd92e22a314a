/*
 * Adds a single GiftInfo1Bean payload to BaseResultInfo; getData returns null until setData or
 * deserialization fills it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftInfoBaseBean extends BaseResultInfo implements Serializable {

    private GiftInfo1Bean data;

    public GiftInfo1Bean getData() {
        return data;
    }

    public void setData(GiftInfo1Bean data) {
        this.data = data;
    }
}
