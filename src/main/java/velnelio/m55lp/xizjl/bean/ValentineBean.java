
/*
 * Describes one Valentine card: icon and background images, a pair of left and right head images
 * each with a matching _bc image, a title and a description, a jump flag, a web page address and a
 * room id. Every field is plain data, no checks happen here, and the accessors for is_jump are
 * named is_jump and set_jump.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ValentineBean implements Serializable {
    private String icon_img;
    public String getIcon_img() { return icon_img; }
    public void setIcon_img(String icon_img) { this.icon_img = icon_img; }
    /**
     * An int flag read through is_jump(), so callers compare it against a number.
     */
    private int is_jump;
    public int is_jump() { return is_jump; }
    public void set_jump(int is_jump) { this.is_jump = is_jump; }
    private String bg_img;
    public String getBg_img() { return bg_img; }
    public void setBg_img(String bg_img) { this.bg_img = bg_img; }
    /**
     * Left and right head images come in pairs with their _bc counterparts, and each of the four
     * has its own setter, so nothing keeps a pair in step.
     */
    private String left_headimg;
    public String getLeft_headimg() { return left_headimg; }
    public void setLeft_headimg(String left_headimg) { this.left_headimg = left_headimg; }
    private String right_headimg;
    public String getRight_headimg() { return right_headimg; }
    public void setRight_headimg(String right_headimg) { this.right_headimg = right_headimg; }
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    private String desc;
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    private String left_headimg_bc;
    public String getLeft_headimg_bc() { return left_headimg_bc; }
    public void setLeft_headimg_bc(String left_headimg_bc) { this.left_headimg_bc = left_headimg_bc; }
    private String right_headimg_bc;
    public String getRight_headimg_bc() { return right_headimg_bc; }
    public void setRight_headimg_bc(String right_headimg_bc) { this.right_headimg_bc = right_headimg_bc; }
    private String h5_url;
    public String getH5_url() { return h5_url; }
    public void setH5_url(String h5_url) { this.h5_url = h5_url; }
    private String rid;
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
}
