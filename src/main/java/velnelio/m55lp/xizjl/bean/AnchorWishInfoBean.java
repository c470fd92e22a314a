/*
 * Carries one anchor wish record both as a Serializable bean and as an Android Parcelable, so it
 * can be passed between components. writeToParcel flattens the twelve fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists of field operations must stay in step. Strings go through writeString, while the boxed
 * Integers and the lists go through writeValue, which records a type tag so a null survives the
 * round trip.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class AnchorWishInfoBean implements Serializable, Parcelable {

    private String anchorH5Url;
    private String anchorName;
    private String emjUrl;
    /**
     * Boxed rather than int so an absent value stays null; writeValue keeps that null across a
     * parcel.
     */
    private Integer type;
    private String userName;
    private List<WishUserInfo> user_info;
    private String wish_desc;
    private List<String> wish_info_five;
    private Integer isComplete;
    private String topOneHeadImage;
    private String userH5Url;
    private List<WishListData> wishList;

    public String getAnchorH5Url() {
        return anchorH5Url;
    }

    public void setAnchorH5Url(String anchorH5Url) {
        this.anchorH5Url = anchorH5Url;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getEmjUrl() {
        return emjUrl;
    }

    public void setEmjUrl(String emjUrl) {
        this.emjUrl = emjUrl;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<WishUserInfo> getUser_info() {
        return user_info;
    }

    public void setUser_info(List<WishUserInfo> user_info) {
        this.user_info = user_info;
    }

    public String getWish_desc() {
        return wish_desc;
    }

    public void setWish_desc(String wish_desc) {
        this.wish_desc = wish_desc;
    }

    public List<String> getWish_info_five() {
        return wish_info_five;
    }

    public void setWish_info_five(List<String> wish_info_five) {
        this.wish_info_five = wish_info_five;
    }

    public Integer getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(Integer isComplete) {
        this.isComplete = isComplete;
    }

    public String getTopOneHeadImage() {
        return topOneHeadImage;
    }

    public void setTopOneHeadImage(String topOneHeadImage) {
        this.topOneHeadImage = topOneHeadImage;
    }

    public String getUserH5Url() {
        return userH5Url;
    }

    public void setUserH5Url(String userH5Url) {
        this.userH5Url = userH5Url;
    }

    public List<WishListData> getWishList() {
        return wishList;
    }

    public void setWishList(List<WishListData> wishList) {
        this.wishList = wishList;
    }

    public AnchorWishInfoBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field in one method but not the
     * other, or at a different position, shifts every later read onto the wrong value.
     */
    protected AnchorWishInfoBean(Parcel in) {
        anchorH5Url = in.readString();
        anchorName = in.readString();
        emjUrl = in.readString();
        type = (Integer) in.readValue(getClass().getClassLoader());
        userName = in.readString();
        // readValue rebuilds the list with whatever element types were written, and the raw cast
        // is unchecked, so a wrong element type only fails when an element is used as
        // WishUserInfo.
        user_info = (List) in.readValue(getClass().getClassLoader());
        wish_desc = in.readString();
        wish_info_five = (List) in.readValue(getClass().getClassLoader());
        isComplete = (Integer) in.readValue(getClass().getClassLoader());
        topOneHeadImage = in.readString();
        userH5Url = in.readString();
        wishList = (List) in.readValue(getClass().getClassLoader());
    }

    /**
     * flags is not consulted; every field is written the same way whatever the flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(anchorH5Url);
        dest.writeString(anchorName);
        dest.writeString(emjUrl);
        dest.writeValue(type);
        dest.writeString(userName);
        dest.writeValue(user_info);
        dest.writeString(wish_desc);
        dest.writeValue(wish_info_five);
        dest.writeValue(isComplete);
        dest.writeString(topOneHeadImage);
        dest.writeString(userH5Url);
        dest.writeValue(wishList);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<AnchorWishInfoBean> CREATOR = new Creator<AnchorWishInfoBean>() {
        @Override
        public AnchorWishInfoBean createFromParcel(Parcel in) {
            return new AnchorWishInfoBean(in);
        }

        @Override
        public AnchorWishInfoBean[] newArray(int size) {
            return new AnchorWishInfoBean[size];
        }
    };
}
