package com.livestream.app.view.banner.live;

import java.io.Serializable;

public class BannerBean implements Serializable {

    private String activityHeight;
    private String activityWidth;
    private String bannerUrl;

    public String getActivityHeight() {
        return activityHeight;
    }

    public void setActivityHeight(String activityHeight) {
        this.activityHeight = activityHeight;
    }

    public String getActivityWidth() {
        return activityWidth;
    }

    public void setActivityWidth(String activityWidth) {
        this.activityWidth = activityWidth;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
