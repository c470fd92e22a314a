/*
 * The star-wish (blind box) answer: the prize drawn (name, gift id, the VIP gift and its count
 * when is_show_vip is 1) and the gifts the box shows. DataBean is Parcelable: it is passed to the
 * blind-box page in a Bundle.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class StarWishBannerBean extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Parcelable {
        private String name;
        private long gid;
        private int is_show_vip;
        private String vip_gid;
        private String vipCount;
        private List<GiftBean> show_gift;

        /**
         * Leaves every field at its default: null strings and list, and 0 for gid and is_show_vip.
         */
        public DataBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: name, gid, is_show_vip,
         * vip_gid, vipCount, show_gift. A Parcel has no field names, so changing one order without
         * the other shifts every later read.
         */
        protected DataBean(Parcel in) {
            name = in.readString();
            gid = in.readLong();
            is_show_vip = in.readInt();
            vip_gid = in.readString();
            vipCount = in.readString();
            // Rebuilds each gift with GiftBean.CREATOR; this pairs with writeTypedList in
            // writeToParcel.
            show_gift = in.createTypedArrayList(GiftBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeLong(gid);
            dest.writeInt(is_show_vip);
            dest.writeString(vip_gid);
            dest.writeString(vipCount);
            // Writes each gift through its own writeToParcel, so GiftBean must stay Parcelable.
            dest.writeTypedList(show_gift);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Lets the platform rebuild a DataBean from a Parcel or allocate an array of them.
         * Parcelable requires this public static field named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getName() { return name; }
        public long getGid() { return gid; }
        public int getIs_show_vip() { return is_show_vip; }
        public String getVip_gid() { return vip_gid; }
        public String getVipCount() { return vipCount; }
        public List<GiftBean> getShow_gift() { return show_gift; }
    }

    public static class GiftBean implements Parcelable {
        /**
         * gid is a String here, while DataBean.gid is a long.
         */
        private String gid;
        private String name;
        private String count;

        public GiftBean() {
        }

        /**
         * The same ordering rule as DataBean applies: gid, name, count must match writeToParcel
         * below.
         */
        protected GiftBean(Parcel in) {
            gid = in.readString();
            name = in.readString();
            count = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gid);
            dest.writeString(name);
            dest.writeString(count);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
            @Override
            public GiftBean createFromParcel(Parcel in) {
                return new GiftBean(in);
            }

            @Override
            public GiftBean[] newArray(int size) {
                return new GiftBean[size];
            }
        };

        public String getGid() { return gid; }
        public String getName() { return name; }
        public String getCount() { return count; }
    }
}
