/*
 * Describes one gift within a catalog entry: ids, names, a picture, a price kept as text, and
 * counters such as count and need_count. Accessors only store and return fields; nothing compares
 * count with need_count or derives gift_status.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftPictorialGift implements Serializable {

    private int count;
    private String dstuid;
    private int gid;
    private int gift_status;
    private String gname;
    /**
     * is_light is an int read through is_light(), while is_stock is a boolean read through
     * is_stock(); the two look alike but need different checks.
     */
    private int is_light;
    private boolean is_stock;
    private String name;
    /**
     * count and need_count are independent ints, each 0 until set. A completion check such as
     * count >= need_count is therefore true for an unset pair, because 0 >= 0.
     */
    private int need_count;
    private String pic;
    /**
     * price is text here, so arithmetic needs a parse, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric values.
     */
    private String price;
    private String send_gift_from;
    private String send_gift_from_desc;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDstuid() {
        return dstuid;
    }

    public void setDstuid(String dstuid) {
        this.dstuid = dstuid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getGift_status() {
        return gift_status;
    }

    public void setGift_status(int gift_status) {
        this.gift_status = gift_status;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public int is_light() {
        return is_light;
    }

    public void setIs_light(int is_light) {
        this.is_light = is_light;
    }

    public boolean is_stock() {
        return is_stock;
    }

    public void setIs_stock(boolean is_stock) {
        this.is_stock = is_stock;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNeed_count() {
        return need_count;
    }

    public void setNeed_count(int need_count) {
        this.need_count = need_count;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSend_gift_from() {
        return send_gift_from;
    }

    public void setSend_gift_from(String send_gift_from) {
        this.send_gift_from = send_gift_from;
    }

    public String getSend_gift_from_desc() {
        return send_gift_from_desc;
    }

    public void setSend_gift_from_desc(String send_gift_from_desc) {
        this.send_gift_from_desc = send_gift_from_desc;
    }
}
