/*
 * Wraps one GiftPictorialEnterData under data; getData returns null until setData or
 * deserialization sets it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftPictorialEnterBaseData implements Serializable {

    private GiftPictorialEnterData data;

    public GiftPictorialEnterData getData() {
        return data;
    }

    public void setData(GiftPictorialEnterData data) {
        this.data = data;
    }
}
