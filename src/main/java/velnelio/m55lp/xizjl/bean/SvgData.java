
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SvgData implements Serializable {
    private String cartoon_url;
    public String getCartoon_url() { return cartoon_url; }
    public void setCartoon_url(String cartoon_url) { this.cartoon_url = cartoon_url; }
    private String img_placeholder;
    public String getImg_placeholder() { return img_placeholder; }
    public void setImg_placeholder(String img_placeholder) { this.img_placeholder = img_placeholder; }
    private String text_placeholder;
    public String getText_placeholder() { return text_placeholder; }
    public void setText_placeholder(String text_placeholder) { this.text_placeholder = text_placeholder; }
}
