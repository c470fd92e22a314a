
/*
 * Has the same two fields as TotalRechargeGifts. ucname defaults to an empty string and url
 * defaults to null, each with a getter and a setter.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TotalRechargeMessageInfoBean implements Serializable {
    private String ucname = "";
    public String getUcname() { return ucname; }
    public void setUcname(String ucname) { this.ucname = ucname; }
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
