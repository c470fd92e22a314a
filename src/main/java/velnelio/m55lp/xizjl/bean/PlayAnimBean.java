
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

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
}
