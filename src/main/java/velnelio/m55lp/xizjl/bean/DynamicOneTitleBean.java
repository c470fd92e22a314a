/*
 * Groups a type string with a list of DynamicTwoTitleBean options and supports both Java
 * serialization and Android parceling. writeToParcel writes options with writeValue and then type
 * with writeString, and the Parcel constructor, used by CREATOR, reads them in that same order.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class DynamicOneTitleBean implements Serializable, Parcelable {

    private List<DynamicTwoTitleBean> options;
    private String type;

    public List<DynamicTwoTitleBean> getOptions() {
        return options;
    }

    public void setOptions(List<DynamicTwoTitleBean> options) {
        this.options = options;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DynamicOneTitleBean() {
    }

    protected DynamicOneTitleBean(Parcel in) {
        // readValue yields a raw List, so this cast is unchecked; this class's loader is passed so
        // that the stored elements can be re-created.
        options = (List) in.readValue(getClass().getClassLoader());
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(options);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DynamicOneTitleBean> CREATOR = new Creator<DynamicOneTitleBean>() {
        @Override
        public DynamicOneTitleBean createFromParcel(Parcel in) {
            return new DynamicOneTitleBean(in);
        }

        @Override
        public DynamicOneTitleBean[] newArray(int size) {
            return new DynamicOneTitleBean[size];
        }
    };
}
