/*
 * Wraps a GiftExhibitionBean as data together with a back_img_app image, an iconImg, a txt string
 * and a type.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftExhibitionBSocketBean implements Serializable {

    private String back_img_app;
    /**
     * Null until setData runs. The nested bean is Serializable, so the whole object can still
     * serialize.
     */
    private GiftExhibitionBean data;
    private String iconImg;
    private String txt;
    /**
     * A boxed Integer, so it stays null when unset rather than 0. Unboxing it into an int before a
     * null check throws NullPointerException.
     */
    private Integer type;

    public String getBack_img_app() {
        return back_img_app;
    }

    public void setBack_img_app(String back_img_app) {
        this.back_img_app = back_img_app;
    }

    public GiftExhibitionBean getData() {
        return data;
    }

    public void setData(GiftExhibitionBean data) {
        this.data = data;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
