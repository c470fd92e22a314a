
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An animation the app plays full screen (PlaySvgActivity): an SVGA (type 1, from url, with images and texts put
 * into it and an optional clickable key) or a video animation (type 2, video_url / video_name).
 */
public class PlayAnimBean implements Serializable {
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    private int close_time;
    public int getClose_time() { return close_time; }
    public void setClose_time(int close_time) { this.close_time = close_time; }
    private String jump_url;
    public String getJump_url() { return jump_url; }
    public void setJump_url(String jump_url) { this.jump_url = jump_url; }
    private int autoJump;
    public int getAutoJump() { return autoJump; }
    public void setAutoJump(int autoJump) { this.autoJump = autoJump; }
    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    /** 0: close the page when the animation ends; otherwise it stays on its last frame. */
    private int setLastFrame;
    public int getSetLastFrame() { return setLastFrame; }
    public void setSetLastFrame(int setLastFrame) { this.setLastFrame = setLastFrame; }
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private String to_click;
    public String getTo_click() { return to_click; }
    public void setTo_click(String to_click) { this.to_click = to_click; }
    private String video_url;
    public String getVideo_url() { return video_url; }
    public void setVideo_url(String video_url) { this.video_url = video_url; }
    private String video_name;
    public String getVideo_name() { return video_name; }
    public void setVideo_name(String video_name) { this.video_name = video_name; }
    private SpecialSvgInfo specialSvgInfo;
    public SpecialSvgInfo getSpecialSvgInfo() { return specialSvgInfo; }
    public void setSpecialSvgInfo(SpecialSvgInfo specialSvgInfo) { this.specialSvgInfo = specialSvgInfo; }

    /** The images and texts put into the animation. */
    public static class SpecialSvgInfo implements Serializable {
        private List<SvgUpdateModel> img_placeholder;
        public List<SvgUpdateModel> getImg_placeholder() { return img_placeholder; }
        public void setImg_placeholder(List<SvgUpdateModel> img_placeholder) { this.img_placeholder = img_placeholder; }
        private List<SvgUpdateTextModel> text_placeholder;
        public List<SvgUpdateTextModel> getText_placeholder() { return text_placeholder; }
        public void setText_placeholder(List<SvgUpdateTextModel> text_placeholder) { this.text_placeholder = text_placeholder; }
    }
}
