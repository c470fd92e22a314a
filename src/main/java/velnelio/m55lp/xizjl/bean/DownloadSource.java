/*
 * Holds one resource entry: a name, type, mask and expire ints, a url and clickUrl, a to_click
 * String, and two placeholder lists of SvgUpdateModel and SvgUpdateTextModel. The getters return
 * the stored lists themselves, so edits made through them change this object.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadSource implements Serializable {

    /**
     * expire, mask and type are ints; no unit or range is checked here, and each reads 0 when
     * unset.
     */
    private int expire;
    private String clickUrl;
    /**
     * An unset placeholder list is null rather than empty, so a loop over it needs a null check
     * first.
     */
    private List<SvgUpdateModel> img_placeholder;
    private int mask;
    private String name;
    private List<SvgUpdateTextModel> text_placeholder;
    private String to_click;
    private int type;
    private String url;

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public List<SvgUpdateModel> getImg_placeholder() {
        return img_placeholder;
    }

    public void setImg_placeholder(List<SvgUpdateModel> img_placeholder) {
        this.img_placeholder = img_placeholder;
    }

    public int getMask() {
        return mask;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SvgUpdateTextModel> getText_placeholder() {
        return text_placeholder;
    }

    public void setText_placeholder(List<SvgUpdateTextModel> text_placeholder) {
        this.text_placeholder = text_placeholder;
    }

    public String getTo_click() {
        return to_click;
    }

    public void setTo_click(String to_click) {
        this.to_click = to_click;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
