
/*
 * Holds three String fields, giftnamestr, tm and name, each with a plain getter and setter; all
 * start null, so readers must handle a missing value.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NewUserEggLuckyDataBean implements Serializable {
    private String giftnamestr;
    public String getGiftnamestr() { return giftnamestr; }
    public void setGiftnamestr(String giftnamestr) { this.giftnamestr = giftnamestr; }
    private String tm;
    public String getTm() { return tm; }
    public void setTm(String tm) { this.tm = tm; }
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
