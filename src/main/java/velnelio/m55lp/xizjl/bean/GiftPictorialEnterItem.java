/*
 * Holds a single cover_img string, which is null until setCover_img assigns it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftPictorialEnterItem implements Serializable {

    private String cover_img;

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }
}
