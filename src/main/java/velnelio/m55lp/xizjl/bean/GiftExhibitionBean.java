/*
 * Holds an int collect_status, an h5_url and two nullable bounds, light_max and light_min, and can
 * travel both by Java serialization and by Android Parcel. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order. A Parcel is read back by position, so
 * a mismatch would shift every later value.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class GiftExhibitionBean implements Serializable, Parcelable {

    private int collect_status;
    private String h5_url;
    /**
     * Boxed Integer, so an unset bound is null rather than 0, and the parcel code keeps that null.
     */
    private Integer light_max;
    private Integer light_min;

    public int getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(int collect_status) {
        this.collect_status = collect_status;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public Integer getLight_max() {
        return light_max;
    }

    public void setLight_max(Integer light_max) {
        this.light_max = light_max;
    }

    public Integer getLight_min() {
        return light_min;
    }

    public void setLight_min(Integer light_min) {
        this.light_min = light_min;
    }

    /**
     * Leaves light_max and light_min null and collect_status 0.
     */
    public GiftExhibitionBean() {
    }

    protected GiftExhibitionBean(Parcel in) {
        collect_status = in.readInt();
        h5_url = in.readString();
        // readValue returns what writeValue stored, boxed value or null. A bound written as null
        // comes back as null, not 0.
        light_max = (Integer) in.readValue(Integer.class.getClassLoader());
        light_min = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(collect_status);
        dest.writeString(h5_url);
        dest.writeValue(light_max);
        dest.writeValue(light_min);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel.
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<GiftExhibitionBean> CREATOR = new Creator<GiftExhibitionBean>() {
        @Override
        public GiftExhibitionBean createFromParcel(Parcel in) {
            return new GiftExhibitionBean(in);
        }

        @Override
        public GiftExhibitionBean[] newArray(int size) {
            return new GiftExhibitionBean[size];
        }
    };
}
