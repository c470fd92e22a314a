
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The app configuration (v2/common/appConf) the pay pages and AppInitHelper read: the default pay channels, the
 * pay types offered in order (the first is the main one), whether more types are shown, the room entry system
 * messages (priv), the privacy version and two switches (doupic, showwwj).
 */
public class RoomSystemMsgResult implements Serializable {
    private int isDoupic;
    private PayType payType;
    private List<PayTypeShowBean> payTypeShow;
    private int payIsShowMore;
    private int showwwj;
    private List<RoomSystemMessage> priv;
    private int privacy;

    public int getIsDoupic() { return isDoupic; }
    public void setIsDoupic(int isDoupic) { this.isDoupic = isDoupic; }
    public PayType getPayType() { return payType; }
    public void setPayType(PayType payType) { this.payType = payType; }
    public List<PayTypeShowBean> getPayTypeShow() { return payTypeShow; }
    public void setPayTypeShow(List<PayTypeShowBean> payTypeShow) { this.payTypeShow = payTypeShow; }
    public int getPayIsShowMore() { return payIsShowMore; }
    public void setPayIsShowMore(int payIsShowMore) { this.payIsShowMore = payIsShowMore; }
    public int getShowwwj() { return showwwj; }
    public void setShowwwj(int showwwj) { this.showwwj = showwwj; }
    public List<RoomSystemMessage> getPriv() { return priv; }
    public void setPriv(List<RoomSystemMessage> priv) { this.priv = priv; }
    public int getPrivacy() { return privacy; }
    public void setPrivacy(int privacy) { this.privacy = privacy; }

    /** The default channel of each wallet. */
    public static class PayType implements Serializable {
        private int ali_pay;
        private int wx_pay;

        public int getAli_pay() { return ali_pay; }
        public void setAli_pay(int ali_pay) { this.ali_pay = ali_pay; }
        public int getWx_pay() { return wx_pay; }
        public void setWx_pay(int wx_pay) { this.wx_pay = wx_pay; }
    }
}
