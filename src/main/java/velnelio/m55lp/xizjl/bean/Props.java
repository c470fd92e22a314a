/*
 * A prop (item) the user owns, as "my props" lists it: gift id, name, stock type, active and
 * status flags, time left, tips and its renewal prices. Parcelable: prop lists go into Bundles.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The Parcel constructor must read the fields in exactly the order writeToParcel writes them, or
 * every later value is read into the wrong field.
 */
public class Props implements Parcelable {
    private String gid;
    private String name;
    private int stocktype;
    private int isactive;
    private int status;
    private int is_has_info;
    private String deadLine;
    private String tips;
    private List<BuyTimeList> priceInfo;

    /**
     * An empty prop whose fields keep their defaults (null strings, 0 ints) until setters fill
     * them.
     */
    public Props() {
    }

    /**
     * Reads the nine fields declared at the top first, then imgurl, background, num and
     * is_fast_expiration, which are declared lower down; a new field has to go at the same
     * position here and in writeToParcel.
     */
    protected Props(Parcel in) {
        gid = in.readString();
        name = in.readString();
        stocktype = in.readInt();
        isactive = in.readInt();
        status = in.readInt();
        is_has_info = in.readInt();
        deadLine = in.readString();
        tips = in.readString();
        // Builds a new ArrayList with BuyTimeList.CREATOR; a list that was written as null comes
        // back as null, not as an empty list.
        priceInfo = in.createTypedArrayList(BuyTimeList.CREATOR);
        imgurl = in.readString();
        background = in.readString();
        num = in.readInt();
        is_fast_expiration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        dest.writeString(name);
        dest.writeInt(stocktype);
        dest.writeInt(isactive);
        dest.writeInt(status);
        dest.writeInt(is_has_info);
        dest.writeString(deadLine);
        dest.writeString(tips);
        // Each BuyTimeList element is written with its own writeToParcel, so BuyTimeList must be
        // Parcelable and read back in its own matching order.
        dest.writeTypedList(priceInfo);
        dest.writeString(imgurl);
        dest.writeString(background);
        dest.writeInt(num);
        dest.writeInt(is_fast_expiration);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR to rebuild a Props from a Parcel; newArray gives typed
     * arrays of the requested size, filled with nulls.
     */
    public static final Creator<Props> CREATOR = new Creator<Props>() {
        @Override
        public Props createFromParcel(Parcel in) {
            return new Props(in);
        }

        @Override
        public Props[] newArray(int size) {
            return new Props[size];
        }
    };

    public String getGid() { return gid; }
    public void setGid(String gid) { this.gid = gid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getStocktype() { return stocktype; }
    public void setStocktype(int stocktype) { this.stocktype = stocktype; }
    public int getIsactive() { return isactive; }
    public void setIsactive(int isactive) { this.isactive = isactive; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getIs_has_info() { return is_has_info; }
    public void setIs_has_info(int is_has_info) { this.is_has_info = is_has_info; }
    public String getDeadLine() { return deadLine; }
    public void setDeadLine(String deadLine) { this.deadLine = deadLine; }
    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }
    public List<BuyTimeList> getPriceInfo() { return priceInfo; }
    public void setPriceInfo(List<BuyTimeList> priceInfo) { this.priceInfo = priceInfo; }
    /**
     * These four fields are declared after the accessors above, but they are still parceled last,
     * after priceInfo, in this order: imgurl, background, num, is_fast_expiration.
     */
    private String imgurl;
    public String getImgurl() { return imgurl; }
    public void setImgurl(String imgurl) { this.imgurl = imgurl; }
    private String background;
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    private int num;
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    private int is_fast_expiration;
    public int getIs_fast_expiration() { return is_fast_expiration; }
    public void setIs_fast_expiration(int is_fast_expiration) { this.is_fast_expiration = is_fast_expiration; }
}
