
/*
 * Describes one sub-label: a name, tag, cover and background images, and a colour string. All five
 * are strings with a getter and setter each and no defaults. Any unset field is null, so callers
 * must handle that before loading images or parsing the colour.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SubLabelsAnchor implements Serializable {
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private String tagImg;
    public String getTagImg() { return tagImg; }
    public void setTagImg(String tagImg) { this.tagImg = tagImg; }
    private String coverImg;
    public String getCoverImg() { return coverImg; }
    public void setCoverImg(String coverImg) { this.coverImg = coverImg; }
    private String color;
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    private String bkImg;
    public String getBkImg() { return bkImg; }
    public void setBkImg(String bkImg) { this.bkImg = bkImg; }
}
