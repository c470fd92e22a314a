/*
 * Serializable label entry with a String id, a name, an image URL string and an int isvideo flag,
 * each with a getter and setter.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LabelBean implements Serializable {

    /**
     * The id is a String, so compare it with equals; it is not parsed as a number here.
     */
    private String id;
    private String imageurl;
    /**
     * Int flag that reads 0 when never set.
     */
    private int isvideo;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
