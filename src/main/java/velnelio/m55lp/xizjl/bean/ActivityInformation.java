/*
 * Stores twenty-nine values: seventeen ints, ten Strings and two booleans. The class implements
 * IBanner, so instances can be passed wherever that interface type is expected. Every getter
 * returns its field unchanged, and every setter assigns its argument with no check or copy. Each
 * boolean has both an is- reader and a get- reader.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import velnelio.m55lp.xizjl.view.banner.live.IBanner;

public class ActivityInformation implements Serializable, IBanner {

    /**
     * Defaults to 0 like every int field here, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int activityHeight;
    private int activityWidth;
    private String activity_name;
    private int activity_type;
    private int bannerId;
    private int bannerType;
    private String bannerUrl;
    /**
     * curGeneration and totalGeneration are independent ints. Nothing here keeps curGeneration at
     * or below totalGeneration, so any caller that relies on that relation must check it.
     */
    private int curGeneration;
    /**
     * activityId and id are separate String fields, each with its own accessors, and setting one
     * leaves the other unchanged.
     */
    private String activityId;
    private String id;
    /**
     * imageTintColorId, titleBackcolorId and titleColorId are plain ints, and this class performs
     * no lookup or validation on them.
     */
    private int imageTintColorId;
    /**
     * newOpenType and openType are separate fields, so setting one does not change the other.
     */
    private int newOpenType;
    private int show_type;
    private String posterurl;
    private String rid;
    /**
     * subType is a String even though type and activity_type are ints, so comparing it with them
     * needs a conversion.
     */
    private String subType;
    private String tab_id;
    private int titleBackcolorId;
    private int titleColorId;
    private int titleRightType;
    private int titleRoundSize;
    private int webViewHeight;
    /**
     * Both boolean fields are false until their setters run.
     */
    private boolean showTitle;
    private boolean titleRightIsShow;
    private int openType;
    private String posterbg;
    private String dan;
    private int totalGeneration;
    private int type;

    public int getActivityHeight() {
        return activityHeight;
    }

    public void setActivityHeight(int activityHeight) {
        this.activityHeight = activityHeight;
    }

    public int getActivityWidth() {
        return activityWidth;
    }

    public void setActivityWidth(int activityWidth) {
        this.activityWidth = activityWidth;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getCurGeneration() {
        return curGeneration;
    }

    public void setCurGeneration(int curGeneration) {
        this.curGeneration = curGeneration;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImageTintColorId() {
        return imageTintColorId;
    }

    public void setImageTintColorId(int imageTintColorId) {
        this.imageTintColorId = imageTintColorId;
    }

    public int getNewOpenType() {
        return newOpenType;
    }

    public void setNewOpenType(int newOpenType) {
        this.newOpenType = newOpenType;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public String getPosterurl() {
        return posterurl;
    }

    public void setPosterurl(String posterurl) {
        this.posterurl = posterurl;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getTab_id() {
        return tab_id;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    public int getTitleBackcolorId() {
        return titleBackcolorId;
    }

    public void setTitleBackcolorId(int titleBackcolorId) {
        this.titleBackcolorId = titleBackcolorId;
    }

    public int getTitleColorId() {
        return titleColorId;
    }

    public void setTitleColorId(int titleColorId) {
        this.titleColorId = titleColorId;
    }

    public int getTitleRightType() {
        return titleRightType;
    }

    public void setTitleRightType(int titleRightType) {
        this.titleRightType = titleRightType;
    }

    public int getTitleRoundSize() {
        return titleRoundSize;
    }

    public void setTitleRoundSize(int titleRoundSize) {
        this.titleRoundSize = titleRoundSize;
    }

    public int getWebViewHeight() {
        return webViewHeight;
    }

    public void setWebViewHeight(int webViewHeight) {
        this.webViewHeight = webViewHeight;
    }

    /**
     * Returns the same field as getShowTitle, so is-style and get-style accessor lookups both find
     * the value.
     */
    public boolean isShowTitle() {
        return showTitle;
    }

    /**
     * A second reader of showTitle; changing one of these two methods without the other would make
     * them disagree.
     */
    public boolean getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Uses the same pairing as showTitle: isTitleRightIsShow and getTitleRightIsShow both return
     * titleRightIsShow.
     */
    public boolean isTitleRightIsShow() {
        return titleRightIsShow;
    }

    public boolean getTitleRightIsShow() {
        return titleRightIsShow;
    }

    public void setTitleRightIsShow(boolean titleRightIsShow) {
        this.titleRightIsShow = titleRightIsShow;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getPosterbg() {
        return posterbg;
    }

    public void setPosterbg(String posterbg) {
        this.posterbg = posterbg;
    }

    public String getDan() {
        return dan;
    }

    public void setDan(String dan) {
        this.dan = dan;
    }

    public int getTotalGeneration() {
        return totalGeneration;
    }

    public void setTotalGeneration(int totalGeneration) {
        this.totalGeneration = totalGeneration;
    }

    /**
     * type is an int kept separate from activity_type, bannerType and subType, and each setter
     * touches only its own field.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
