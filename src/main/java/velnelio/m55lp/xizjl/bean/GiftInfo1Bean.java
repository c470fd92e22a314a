package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftInfo1Bean implements Serializable {

    private String discount_price;
    private String gid;
    private String giftname;
    private String headimage;
    private boolean is_discount;
    private boolean is_light;
    private boolean is_naming;
    private int is_pack;
    private boolean is_pack_gift;
    private boolean is_show;
    private boolean is_show_num;
    private String money;
    private String nickname;
    private int num;
    private String price;
    private String random_gid;
    private String rid;

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public boolean getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(boolean is_discount) {
        this.is_discount = is_discount;
    }

    public boolean getIs_light() {
        return is_light;
    }

    public void setIs_light(boolean is_light) {
        this.is_light = is_light;
    }

    public boolean getIs_naming() {
        return is_naming;
    }

    public void setIs_naming(boolean is_naming) {
        this.is_naming = is_naming;
    }

    public int is_pack() {
        return is_pack;
    }

    public int getIs_pack() {
        return is_pack;
    }

    public void setIs_pack(int is_pack) {
        this.is_pack = is_pack;
    }

    public boolean getIs_pack_gift() {
        return is_pack_gift;
    }

    public void setIs_pack_gift(boolean is_pack_gift) {
        this.is_pack_gift = is_pack_gift;
    }

    public boolean getIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public boolean getIs_show_num() {
        return is_show_num;
    }

    public void setIs_show_num(boolean is_show_num) {
        this.is_show_num = is_show_num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRandom_gid() {
        return random_gid;
    }

    public void setRandom_gid(String random_gid) {
        this.random_gid = random_gid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
