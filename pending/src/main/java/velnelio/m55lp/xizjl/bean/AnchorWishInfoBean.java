package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class AnchorWishInfoBean implements Serializable {

    private String anchorH5Url;
    private String anchorName;
    private String emjUrl;
    private Integer type;
    private String userName;
    private List<WishUserInfo> user_info;
    private String wish_desc;
    private List<String> wish_info_five;
    private boolean complete;
    private String topOneHeadImage;
    private String userH5Url;
    private String wishList;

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

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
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

    public String getWishList() {
        return wishList;
    }

    public void setWishList(String wishList) {
        this.wishList = wishList;
    }
}
