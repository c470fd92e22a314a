/*
 * A resource to put into a gift's SVGA animation: the SVGA key, the image URL or text, and for
 * text (resType 1) its size, colour and alignment (0 left, 2 right, else centred).
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class SvgResBean implements Serializable {
    private String key;
    private String resUrl;
    private int resType;
    private int textSize;
    private String textColor;
    private int textAlign;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getResUrl() { return resUrl; }
    public void setResUrl(String resUrl) { this.resUrl = resUrl; }
    public int getResType() { return resType; }
    public void setResType(int resType) { this.resType = resType; }
    public int getTextSize() { return textSize; }
    public void setTextSize(int textSize) { this.textSize = textSize; }
    public String getTextColor() { return textColor; }
    public void setTextColor(String textColor) { this.textColor = textColor; }
    public int getTextAlign() { return textAlign; }
    public void setTextAlign(int textAlign) { this.textAlign = textAlign; }
}
