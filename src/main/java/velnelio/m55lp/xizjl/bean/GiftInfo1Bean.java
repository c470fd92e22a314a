/*
 * Offers read-only access to one gift's data. Every field is private and has only a getter, so
 * values come in through deserialization or reflection, not through this class's methods. Prices
 * and money are kept as text, while the flags and counts are Integer objects.
 */
package velnelio.m55lp.xizjl.bean;
import java.io.Serializable;
/** A gift-wall gift as the info page reads it; flags are 0/1 numbers and may be absent (null). */
public class GiftInfo1Bean implements Serializable {
    private String discount_price;
    private String gid;
    private String giftname;
    private String headimage;
    /**
     * Unboxing any of these Integer getters into an int throws NullPointerException when the field
     * is null, so check for null or compare with equals first.
     */
    private Integer is_discount;
    private Integer is_light;
    private Integer is_naming;
    private Integer is_pack;
    private Integer is_pack_gift;
    private Integer is_show;
    private Integer is_show_num;
    private String money;
    private String nickname;
    private Integer num;
    private String price;
    private Integer random_gid;
    private String rid;
    public String getDiscount_price() { return discount_price; }
    public String getGid() { return gid; }
    public String getGiftname() { return giftname; }
    public String getHeadimage() { return headimage; }
    public Integer getIs_discount() { return is_discount; }
    public Integer getIs_light() { return is_light; }
    public Integer getIs_naming() { return is_naming; }
    public Integer getIs_pack() { return is_pack; }
    public Integer getIs_pack_gift() { return is_pack_gift; }
    public Integer getIs_show() { return is_show; }
    public Integer getIs_show_num() { return is_show_num; }
    public String getMoney() { return money; }
    public String getNickname() { return nickname; }
    public Integer getNum() { return num; }
    public String getPrice() { return price; }
    public Integer getRandom_gid() { return random_gid; }
    public String getRid() { return rid; }
}
