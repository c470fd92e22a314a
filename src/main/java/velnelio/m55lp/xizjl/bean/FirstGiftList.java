/*
 * Names one gift with two image urls, image and after_image, plus a name. The underscore spelling
 * carries into the accessors getAfter_image and setAfter_image.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FirstGiftList implements Serializable {

    private String after_image;
    private String image;
    private String name;

    public String getAfter_image() {
        return after_image;
    }

    public void setAfter_image(String after_image) {
        this.after_image = after_image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
