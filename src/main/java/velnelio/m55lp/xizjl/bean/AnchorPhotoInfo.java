/*
 * Describes one photo with a long id, an int photo type, a thumbnail URL and a select flag.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AnchorPhotoInfo implements Serializable {

    private long id;
    private int photoType;
    private String photothumburl;
    /**
     * select defaults to false; isSelect and getSelect both return it, and only setSelect changes
     * it.
     */
    private boolean select;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public String getPhotothumburl() {
        return photothumburl;
    }

    public void setPhotothumburl(String photothumburl) {
        this.photothumburl = photothumburl;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
