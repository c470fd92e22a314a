package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class BeautyNumberList extends BaseResultInfo implements Serializable, Parcelable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public BeautyNumberList() {
    }

    protected BeautyNumberList(Parcel in) {
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BeautyNumberList> CREATOR = new Creator<BeautyNumberList>() {
        @Override
        public BeautyNumberList createFromParcel(Parcel in) {
            return new BeautyNumberList(in);
        }

        @Override
        public BeautyNumberList[] newArray(int size) {
            return new BeautyNumberList[size];
        }
    };
}
