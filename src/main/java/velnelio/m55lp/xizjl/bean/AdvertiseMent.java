/*
 * Holds one String link_url, which is null until setLink_url stores the value passed in.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AdvertiseMent implements Serializable {

    private String link_url;

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
