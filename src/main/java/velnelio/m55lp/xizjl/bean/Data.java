/*
 * Gathers values named for recharge and payment: an amount, lists of options, banners and pay-type
 * entries, agreement text with status ints, the pay channels in PayType and the user's money in
 * User_info. Every member is a plain accessor, so nested objects and lists stay null until set.
 * Callers must check each level before reading into it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private String agreement_name;
    private int amount;
    /**
     * banner is a single String while banners is a list; the two are separate fields and are set
     * separately.
     */
    private String banner;
    private String channel_name;
    private String forbid_tip;
    /**
     * options, banners and payTypeShow are held by reference. Each getter returns the same list
     * object, so a change made through it also shows in this object.
     */
    private List<Option> options;
    /**
     * payOperationInfo is kept as a raw String; nothing here parses it.
     */
    private String payOperationInfo;
    private String recharge_agreement;
    /**
     * recharge_agreement_status, show_agreement and payIsShowMore are ints, so an unset value
     * reads as 0.
     */
    private int recharge_agreement_status;
    private String selected;
    private int show_agreement;
    private String tips;
    private User_info user_info;
    private List<Banner> banners;
    /**
     * isDoupic is an Integer, not an int, so it is null when never set. Unboxing it into an int
     * without a null check throws NullPointerException.
     */
    private Integer isDoupic;
    private PayType payType;
    private List<PayTypeShowBean> payTypeShow;
    private int payIsShowMore;

    public String getAgreement_name() {
        return agreement_name;
    }

    public void setAgreement_name(String agreement_name) {
        this.agreement_name = agreement_name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getForbid_tip() {
        return forbid_tip;
    }

    public void setForbid_tip(String forbid_tip) {
        this.forbid_tip = forbid_tip;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public String getPayOperationInfo() {
        return payOperationInfo;
    }

    public void setPayOperationInfo(String payOperationInfo) {
        this.payOperationInfo = payOperationInfo;
    }

    public String getRecharge_agreement() {
        return recharge_agreement;
    }

    public void setRecharge_agreement(String recharge_agreement) {
        this.recharge_agreement = recharge_agreement;
    }

    public int getRecharge_agreement_status() {
        return recharge_agreement_status;
    }

    public void setRecharge_agreement_status(int recharge_agreement_status) {
        this.recharge_agreement_status = recharge_agreement_status;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public int getShow_agreement() {
        return show_agreement;
    }

    public void setShow_agreement(int show_agreement) {
        this.show_agreement = show_agreement;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public User_info getUser_info() {
        return user_info;
    }

    public void setUser_info(User_info user_info) {
        this.user_info = user_info;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public Integer getIsDoupic() {
        return isDoupic;
    }

    public void setIsDoupic(Integer isDoupic) {
        this.isDoupic = isDoupic;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public List<PayTypeShowBean> getPayTypeShow() {
        return payTypeShow;
    }

    public void setPayTypeShow(List<PayTypeShowBean> payTypeShow) {
        this.payTypeShow = payTypeShow;
    }

    public int getPayIsShowMore() {
        return payIsShowMore;
    }

    public void setPayIsShowMore(int payIsShowMore) {
        this.payIsShowMore = payIsShowMore;
    }

    /** Which channel each pay way charges through ("payType"). */
    public static class PayType implements Serializable {
        /**
         * ali_pay and wx_pay are ints that read 0 when unset; this class stores them without
         * interpreting them.
         */
        private int ali_pay;
        private int wx_pay;

        public int getAli_pay() {
            return ali_pay;
        }

        public void setAli_pay(int ali_pay) {
            this.ali_pay = ali_pay;
        }

        public int getWx_pay() {
            return wx_pay;
        }

        public void setWx_pay(int wx_pay) {
            this.wx_pay = wx_pay;
        }
    }

    /**
     * Holds money as a String, so any arithmetic first needs a parse, and that parse fails on text
     * that is not a number.
     */
    public static class User_info implements Serializable {

        private String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
