/*
 * Holds one styled piece as plain fields next to one-line accessors, with no checks. A caller
 * decides from type which of content, color and the sizes apply.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/** One item of a headline's common style: type 0 text, 1 image, 2 html; width is the text size (sp) or image width (dp). */
public class DanmuContent implements Serializable {
    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    private String content;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    private String color;
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    private int width;
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    /**
     * height has no meaning stated in the class comment. Like width, it reads 0 when unset.
     */
    private int height;
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    /**
     * The margins are floats while width and height are ints, so a fractional margin is kept but a
     * fractional size cannot be.
     */
    private float leftMargin;
    public float getLeftMargin() { return leftMargin; }
    public void setLeftMargin(float leftMargin) { this.leftMargin = leftMargin; }
    private float rightMargin;
    public float getRightMargin() { return rightMargin; }
    public void setRightMargin(float rightMargin) { this.rightMargin = rightMargin; }
    /**
     * showBorder and isCircle are ints rather than booleans, so a check on them compares numbers,
     * and an unset value reads as 0.
     */
    private int showBorder;
    public int getShowBorder() { return showBorder; }
    public void setShowBorder(int showBorder) { this.showBorder = showBorder; }
    private int isCircle;
    public int getIsCircle() { return isCircle; }
    public void setIsCircle(int isCircle) { this.isCircle = isCircle; }
}
