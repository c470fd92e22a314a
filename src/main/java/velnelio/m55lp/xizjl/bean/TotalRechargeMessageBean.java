
/*
 * Holds the values for one recharge message: banner, jump and act url strings, a sevenPic string,
 * an int msgId, an amount kept as a String, and a list of TotalRechargeMessageInfoBean entries. It
 * does not extend BaseResultInfo. Every field starts null or 0 and is stored by its setter without
 * checks, so an amount that is not numeric is kept as given.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TotalRechargeMessageBean implements Serializable {
    private String banner_url;
    public String getBanner_url() { return banner_url; }
    public void setBanner_url(String banner_url) { this.banner_url = banner_url; }
    private String jump_url;
    public String getJump_url() { return jump_url; }
    public void setJump_url(String jump_url) { this.jump_url = jump_url; }
    private String sevenPic;
    public String getSevenPic() { return sevenPic; }
    public void setSevenPic(String sevenPic) { this.sevenPic = sevenPic; }
    private int msgId;
    public int getMsgId() { return msgId; }
    public void setMsgId(int msgId) { this.msgId = msgId; }
    private String act_url;
    public String getAct_url() { return act_url; }
    public void setAct_url(String act_url) { this.act_url = act_url; }
    private String amount;
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    private List<TotalRechargeMessageInfoBean> info;
    public List<TotalRechargeMessageInfoBean> getInfo() { return info; }
    public void setInfo(List<TotalRechargeMessageInfoBean> info) { this.info = info; }
}
