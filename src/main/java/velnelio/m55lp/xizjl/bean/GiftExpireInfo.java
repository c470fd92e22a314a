/*
 * Holds one gift's expiry details as plain fields: a count, a price kept as text beside a numeric
 * price_type, a name, a detail string and a list of expiry lines. Each getter returns the stored
 * value as is, so unset numbers read 0 and unset references read null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GiftExpireInfo implements Serializable {

    private String button_type;
    private int count;
    /**
     * Declared as ArrayList rather than List, so setExpireInfo accepts only that class. The getter
     * hands back the same list object the setter stored, so a caller's edits change this bean.
     */
    private ArrayList<String> expireInfo;
    private String giftName;
    private String gift_detail;
    private String price;
    private int price_type;

    public String getButton_type() {
        return button_type;
    }

    public void setButton_type(String button_type) {
        this.button_type = button_type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<String> getExpireInfo() {
        return expireInfo;
    }

    public void setExpireInfo(ArrayList<String> expireInfo) {
        this.expireInfo = expireInfo;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGift_detail() {
        return gift_detail;
    }

    public void setGift_detail(String gift_detail) {
        this.gift_detail = gift_detail;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }
}
