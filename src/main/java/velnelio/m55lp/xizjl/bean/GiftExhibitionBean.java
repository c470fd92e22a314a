package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class GiftExhibitionBean implements Serializable, Parcelable {

    private int collect_status;
    private String h5_url;
    private String light_max;
    private String light_min;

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

    public String getLight_max() {
        return light_max;
    }

    public void setLight_max(String light_max) {
        this.light_max = light_max;
    }

    public String getLight_min() {
        return light_min;
    }

    public void setLight_min(String light_min) {
        this.light_min = light_min;
    }

    public GiftExhibitionBean() {
    }

    protected GiftExhibitionBean(Parcel in) {
        collect_status = in.readInt();
        h5_url = in.readString();
        light_max = in.readString();
        light_min = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(collect_status);
        dest.writeString(h5_url);
        dest.writeString(light_max);
        dest.writeString(light_min);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
