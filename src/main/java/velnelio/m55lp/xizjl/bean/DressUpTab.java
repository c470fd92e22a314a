/*
 * Holds a tab's name and id and can travel both by Java serialization and as an Android
 * Parcelable. writeToParcel writes name and then id, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two must always change together.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class DressUpTab implements Serializable, Parcelable {

    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DressUpTab() {
    }

    protected DressUpTab(Parcel in) {
        name = in.readString();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are flattened here, so the mask is 0.
        return 0;
    }

    public static final Creator<DressUpTab> CREATOR = new Creator<DressUpTab>() {
        @Override
        public DressUpTab createFromParcel(Parcel in) {
            return new DressUpTab(in);
        }

        @Override
        public DressUpTab[] newArray(int size) {
            return new DressUpTab[size];
        }
    };
}
