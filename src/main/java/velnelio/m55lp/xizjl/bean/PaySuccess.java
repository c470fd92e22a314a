
/*
 * Describes one paid item: text to show, a name, a send count, an image link, the paid money as a
 * string and a buyid string, each with a plain getter and setter.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PaySuccess implements Serializable {
    private String show_text;
    public String getShow_text() { return show_text; }
    public void setShow_text(String show_text) { this.show_text = show_text; }
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private int send_count;
    public int getSend_count() { return send_count; }
    public void setSend_count(int send_count) { this.send_count = send_count; }
    private String img_url;
    public String getImg_url() { return img_url; }
    public void setImg_url(String img_url) { this.img_url = img_url; }
    /**
     * buy_money is the only field given a start value, so getBuy_money() is non-null until
     * setBuy_money(null) is called; the other strings start null.
     */
    private String buy_money = "";
    public String getBuy_money() { return buy_money; }
    public void setBuy_money(String buy_money) { this.buy_money = buy_money; }
    private String buyid;
    public String getBuyid() { return buyid; }
    public void setBuyid(String buyid) { this.buyid = buyid; }
}
