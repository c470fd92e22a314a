/*
 * Serializable layout record for one activity view. It holds a start position, a location int, X
 * and Y margins, open and folded sizes in Proportion, a link and an activity id, plus a Cartoon
 * describing an animation. The nested Cartoon and Proportion objects are held by reference and are
 * null when absent, so readers should check them before use. No field is validated or derived
 * here.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class LiveActivityLocationData implements Serializable {

    /**
     * Null when no animation was set. See Cartoon for its fields.
     */
    private Cartoon cartoon;
    /**
     * initPosition and leftLocation are ints that read 0 when absent. What each value selects is
     * decided by the code that places the view.
     */
    private int initPosition;
    private int leftLocation;
    /**
     * The margins are plain ints with no unit stated here, and they default to 0.
     */
    private int marginX;
    private int marginY;
    private Proportion proportion;
    private String urlLink;
    /**
     * Kept as a String even though it is an id, so compare it with equals rather than parsing it.
     */
    private String view_activity_id;

    public Cartoon getCartoon() {
        return cartoon;
    }

    public void setCartoon(Cartoon cartoon) {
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

    public int getMarginX() {
        return marginX;
    }

    public void setMarginX(int marginX) {
        this.marginX = marginX;
    }

    public int getMarginY() {
        return marginY;
    }

    public void setMarginY(int marginY) {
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

    /** The fly-in animation played before the activity view shows (cartoon_type 1 scales into the view). */
    public static class Cartoon implements Serializable {
        /**
         * Int type code, 0 when never set. No value is checked in this class.
         */
        private int cartoon_type;
        private String cartoon_url;
        /**
         * List of SvgUpdateModel items, returned by reference and null when absent.
         */
        private List<SvgUpdateModel> img_placeholder;
        public int getCartoon_type() { return cartoon_type; }
        public void setCartoon_type(int cartoon_type) { this.cartoon_type = cartoon_type; }
        public String getCartoon_url() { return cartoon_url; }
        public void setCartoon_url(String cartoon_url) { this.cartoon_url = cartoon_url; }
        public List<SvgUpdateModel> getImg_placeholder() { return img_placeholder; }
        public void setImg_placeholder(List<SvgUpdateModel> img_placeholder) { this.img_placeholder = img_placeholder; }
    }

    /** Size of the activity view in dp, open and folded. */
    public static class Proportion implements Serializable {
        private int width;
        private int height;
        /**
         * The folded size sits beside the open size. Each pair defaults to 0 when absent, so a
         * zero width or height needs handling before it is used.
         */
        private int hide_width;
        private int hide_height;
        public int getWidth() { return width; }
        public void setWidth(int width) { this.width = width; }
        public int getHeight() { return height; }
        public void setHeight(int height) { this.height = height; }
        public int getHide_width() { return hide_width; }
        public void setHide_width(int hide_width) { this.hide_width = hide_width; }
        public int getHide_height() { return hide_height; }
        public void setHide_height(int hide_height) { this.hide_height = hide_height; }
    }
}
