/*
 * Pairs a gmid string with an img_url. Both start as null, and nothing ties one to the other.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GameGuideBean implements Serializable {

    private String gmid;
    private String img_url;

    public String getGmid() {
        return gmid;
    }

    public void setGmid(String gmid) {
        this.gmid = gmid;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
