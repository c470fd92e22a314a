
/*
 * Holds one day's reward in a sign-in gift list as plain string and int fields, each with a getter
 * and setter. It is Serializable, so it can be passed whole. day, num and days are stored as
 * given, with no parsing or range check here.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SignGiftData implements Serializable {
    private String signMap;
    public String getSignMap() { return signMap; }
    public void setSignMap(String signMap) { this.signMap = signMap; }
    /** Day of the sign-in week, 1-based. */
    private int day;
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    /** Reward picture. */
    private String pic;
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    /** Reward kind ("gift" for a gift). */
    private String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    /**
     * Kept as a String, so callers must parse it before doing any arithmetic with it.
     */
    private String num;
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
    /** Days a time-limited reward lasts. */
    private String days;
    public String getDays() { return days; }
    public void setDays(String days) { this.days = days; }
    private String unit;
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
}
