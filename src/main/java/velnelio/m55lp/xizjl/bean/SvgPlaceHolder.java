package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One placeholder of a recharge-activity SVGA: the SVGA key and its value (an image url, a text,
 * or what a click on it opens); text placeholders also carry their colour ("#RRGGBB") and size.
 */
public class SvgPlaceHolder implements Serializable {
    private String key;
    private String value;
    private String textColor;
    private int textSize;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getTextColor() { return textColor; }
    public void setTextColor(String textColor) { this.textColor = textColor; }
    public int getTextSize() { return textSize; }
    public void setTextSize(int textSize) { this.textSize = textSize; }
}
