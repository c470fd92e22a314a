/*
 * Account-number bean that is both Serializable and Parcelable, carrying its price options and an
 * int flag for special numbers.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class Account implements Serializable, Parcelable {

    private String accountid;
    private String bit;
    private List<BuyTimeList> priceInfo;
    /** 1: a "good" (靓号) number. */
    private int is_good;

    public int getIs_good() {
        return is_good;
    }

    public void setIs_good(int is_good) {
        this.is_good = is_good;
    }

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getBit() {
        return bit;
    }

    public void setBit(String bit) {
        this.bit = bit;
    }

    public List<BuyTimeList> getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(List<BuyTimeList> priceInfo) {
        this.priceInfo = priceInfo;
    }

    public Account() {
    }

    /**
     * Reads in the same order writeToParcel writes: accountid, bit, priceInfo, is_good. Changing
     * one side without the other scrambles every later field.
     */
    protected Account(Parcel in) {
        accountid = in.readString();
        bit = in.readString();
        // readValue rebuilds the list with Account's class loader; the raw cast is unchecked, so
        // the element types are not verified here.
        priceInfo = (List) in.readValue(getClass().getClassLoader());
        is_good = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountid);
        dest.writeString(bit);
        // writeValue throws a RuntimeException when a list element is of a type Parcel cannot
        // write.
        dest.writeValue(priceInfo);
        dest.writeInt(is_good);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
