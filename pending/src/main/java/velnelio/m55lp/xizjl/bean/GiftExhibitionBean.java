package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftExhibitionBean implements Serializable {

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
}
