
/*
 * Pairs a GiftInfo with a PKBlackHouse payload under data; both are null until set, and the class
 * does not extend BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PKBlackHouseBean implements Serializable {
    private GiftInfo giftInfo;
    public GiftInfo getGiftInfo() { return giftInfo; }
    public void setGiftInfo(GiftInfo giftInfo) { this.giftInfo = giftInfo; }
    private PKBlackHouse data;
    public PKBlackHouse getData() { return data; }
    public void setData(PKBlackHouse data) { this.data = data; }
}
