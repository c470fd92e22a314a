package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LiveActivityLocationData implements Serializable {

    private String cartoon;
    private int initPosition;
    private int leftLocation;
    private String marginX;
    private String marginY;
    private Proportion proportion;
    private String urlLink;
    private String view_activity_id;

    public String getCartoon() {
        return cartoon;
    }

    public void setCartoon(String cartoon) {
        this.cartoon = cartoon;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
    }

    public int getLeftLocation() {
        return leftLocation;
    }

    public void setLeftLocation(int leftLocation) {
        this.leftLocation = leftLocation;
    }

    public String getMarginX() {
        return marginX;
    }

    public void setMarginX(String marginX) {
        this.marginX = marginX;
    }

    public String getMarginY() {
        return marginY;
    }

    public void setMarginY(String marginY) {
        this.marginY = marginY;
    }

    public Proportion getProportion() {
        return proportion;
    }

    public void setProportion(Proportion proportion) {
        this.proportion = proportion;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public String getView_activity_id() {
        return view_activity_id;
    }

    public void setView_activity_id(String view_activity_id) {
        this.view_activity_id = view_activity_id;
    }

    public static class Proportion implements Serializable {

        private String height;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}
