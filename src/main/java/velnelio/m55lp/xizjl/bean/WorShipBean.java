
/*
 * Carries a worship result: besides what BaseResultInfo holds, a Data with status and is_new, plus
 * is_bless, over_second, bg_circle and forEach, all as text. The flag accessors
 * is_bless()/set_bless() and is_new()/set_new() return and take String, not boolean, so callers
 * compare text.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class WorShipBean extends BaseResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    private String is_bless;
    public String is_bless() { return is_bless; }
    public void set_bless(String is_bless) { this.is_bless = is_bless; }
    /**
     * Seconds kept as text; a countdown must parse it and handle null.
     */
    private String over_second;
    public String getOver_second() { return over_second; }
    public void setOver_second(String over_second) { this.over_second = over_second; }
    private String bg_circle;
    public String getBg_circle() { return bg_circle; }
    public void setBg_circle(String bg_circle) { this.bg_circle = bg_circle; }
    private String forEach;
    public String getForEach() { return forEach; }
    public void setForEach(String forEach) { this.forEach = forEach; }

    public static class Data implements Serializable {
        private String status;
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        private String is_new;
        public String is_new() { return is_new; }
        public void set_new(String is_new) { this.is_new = is_new; }
    }
}
