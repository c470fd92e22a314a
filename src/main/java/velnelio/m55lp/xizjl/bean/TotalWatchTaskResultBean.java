
/*
 * Carries a WatchTask as data plus the ints sign_up and is_sign and the string is_sign_url. The
 * accessors for the last two drop the get prefix: is_sign(), set_sign, is_sign_url() and
 * set_sign_url. Callers must use these names as written.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TotalWatchTaskResultBean implements Serializable {
    private WatchTask data;
    public WatchTask getData() { return data; }
    public void setData(WatchTask data) { this.data = data; }
    private int sign_up;
    public int getSign_up() { return sign_up; }
    public void setSign_up(int sign_up) { this.sign_up = sign_up; }
    private int is_sign;
    public int is_sign() { return is_sign; }
    public void set_sign(int is_sign) { this.is_sign = is_sign; }
    private String is_sign_url;
    public String is_sign_url() { return is_sign_url; }
    public void set_sign_url(String is_sign_url) { this.is_sign_url = is_sign_url; }
}
