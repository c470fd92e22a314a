
/*
 * Holds the same is_bless, over_second, bg_circle and forEach text fields as WorShipBean, plus a
 * message, but with no result base class and no Data. Every value is a String, null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class WorShipInfoBean implements Serializable {
    private String is_bless;
    public String is_bless() { return is_bless; }
    public void set_bless(String is_bless) { this.is_bless = is_bless; }
    private String over_second;
    public String getOver_second() { return over_second; }
    public void setOver_second(String over_second) { this.over_second = over_second; }
    private String bg_circle;
    public String getBg_circle() { return bg_circle; }
    public void setBg_circle(String bg_circle) { this.bg_circle = bg_circle; }
    private String forEach;
    public String getForEach() { return forEach; }
    public void setForEach(String forEach) { this.forEach = forEach; }
    private String message;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
