/*
 * Maps an answer whose data is a map from String keys to lists of Account, and also makes it
 * Parcelable. The whole map goes through a single writeValue and readValue pair, so the parcel
 * carries only data. The code and message from BaseResultInfo are not written and come back as 0
 * and null.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BeautyNumberList extends BaseResultInfo implements Serializable, Parcelable {

    private HashMap<String, ArrayList<Account>> data;

    public HashMap<String, ArrayList<Account>> getData() {
        return data;
    }

    public void setData(HashMap<String, ArrayList<Account>> data) {
        this.data = data;
    }

    public BeautyNumberList() {
    }

    protected BeautyNumberList(Parcel in) {
        // The raw cast is unchecked; Parcel rebuilds a map value as a HashMap.
        data = (HashMap) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data);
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
