/*
 * Holds a background image url, a float font size and an expandText string for one text effect.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftEffectsTextModel implements Serializable {

    private String bgUrl;
    /**
     * A float that defaults to 0f when unset. Nothing here assigns it a unit or bounds it.
     */
    private float font_size;
    private String expandText;

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public float getFont_size() {
        return font_size;
    }

    public void setFont_size(float font_size) {
        this.font_size = font_size;
    }

    public String getExpandText() {
        return expandText;
    }

    public void setExpandText(String expandText) {
        this.expandText = expandText;
    }
}
