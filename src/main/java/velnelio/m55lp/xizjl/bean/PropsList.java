/*
 * One tab of "my props": the props in it. Parcelable: it is handed to the tab's fragment.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * title and list are parceled in this order, and both Parcel methods must keep it.
 */
public class PropsList implements Parcelable {
    private String title;
    private List<Props> list;

    public PropsList() {
    }

    protected PropsList(Parcel in) {
        title = in.readString();
        // Each prop is read back through Props.CREATOR, using Props' own field order; a list
        // written as null comes back null.
        list = in.createTypedArrayList(Props.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PropsList> CREATOR = new Creator<PropsList>() {
        @Override
        public PropsList createFromParcel(Parcel in) {
            return new PropsList(in);
        }

        @Override
        public PropsList[] newArray(int size) {
            return new PropsList[size];
        }
    };

    /**
     * title has no setter, and in this class only the Parcel constructor assigns it.
     */
    public String getTitle() { return title; }
    public List<Props> getList() { return list; }
    public void setList(List<Props> list) { this.list = list; }
}
