
/*
 * Holds a purchase answer's description and a nested GiftInfo whose only value is the big image
 * link; both stay null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PassCheckBuy implements Serializable {
    private String desc;
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    private GiftInfo giftInfo;
    public GiftInfo getGiftInfo() { return giftInfo; }
    public void setGiftInfo(GiftInfo giftInfo) { this.giftInfo = giftInfo; }

    public static class GiftInfo implements Serializable {
        private String bigImg;
        public String getBigImg() { return bigImg; }
        public void setBigImg(String bigImg) { this.bigImg = bigImg; }
    }
}
