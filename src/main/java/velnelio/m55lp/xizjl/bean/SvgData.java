
/*
 * Describes an SVGA animation to play: its file URL, and the image and text placeholders to fill
 * into it. Both lists may be null when unset, so callers must check them before iterating. Each
 * entry names the key it replaces.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SvgData implements Serializable {
    private String cartoon_url;
    public String getCartoon_url() { return cartoon_url; }
    public void setCartoon_url(String cartoon_url) { this.cartoon_url = cartoon_url; }
    private List<SvgUpdateModel> img_placeholder;
    public List<SvgUpdateModel> getImg_placeholder() { return img_placeholder; }
    public void setImg_placeholder(List<SvgUpdateModel> img_placeholder) { this.img_placeholder = img_placeholder; }
    private List<SvgUpdateTextModel> text_placeholder;
    public List<SvgUpdateTextModel> getText_placeholder() { return text_placeholder; }
    public void setText_placeholder(List<SvgUpdateTextModel> text_placeholder) { this.text_placeholder = text_placeholder; }
}
