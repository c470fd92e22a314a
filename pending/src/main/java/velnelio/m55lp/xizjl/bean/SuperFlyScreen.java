
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SuperFlyScreen implements Serializable {
    private String rid = "";
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    private String svg_data;
    public String getSvg_data() { return svg_data; }
    public void setSvg_data(String svg_data) { this.svg_data = svg_data; }
    private String img_placeholder;
    public String getImg_placeholder() { return img_placeholder; }
    public void setImg_placeholder(String img_placeholder) { this.img_placeholder = img_placeholder; }
    private String text_placeholder;
    public String getText_placeholder() { return text_placeholder; }
    public void setText_placeholder(String text_placeholder) { this.text_placeholder = text_placeholder; }
    private int event_type;
    public int getEvent_type() { return event_type; }
    public void setEvent_type(int event_type) { this.event_type = event_type; }
    private String enterFrom;
    public String getEnterFrom() { return enterFrom; }
    public void setEnterFrom(String enterFrom) { this.enterFrom = enterFrom; }
}
