/*
 * Wraps one LightGiftInfo under data, which stays null until setData or deserialization fills it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftPictorialLightBaseData implements Serializable {

    private LightGiftInfo data;

    public LightGiftInfo getData() {
        return data;
    }

    public void setData(LightGiftInfo data) {
        this.data = data;
    }
}
