
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/** One pay type offered on the recharge pages (0 WeChat, 1 Alipay) and the tip shown beside it. */
public class PayTypeShowBean implements Serializable {
    private int type;
    private String rightsrc;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getRightsrc() { return rightsrc; }
    public void setRightsrc(String rightsrc) { this.rightsrc = rightsrc; }
}
