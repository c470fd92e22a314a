/*
 * Wraps a single GiftBannerInfo as its data and declares no result fields of its own.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftBannerInfoBase implements Serializable {

    private GiftBannerInfo data;

    public GiftBannerInfo getData() {
        return data;
    }

    public void setData(GiftBannerInfo data) {
        this.data = data;
    }
}
