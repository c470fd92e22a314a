/*
 * Calendar payload: the list of day entries, a page address in calendarh5, an rid and a value now.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class CalendarShowBeanData implements Serializable {

    private List<Calendar> calendar;
    private String calendarh5;
    /**
     * Boxed Integer, so it stays null when unset, unlike the int rid, which reads 0; unbox it only
     * after a null check.
     */
    private Integer now;
    private int rid;

    public List<Calendar> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<Calendar> calendar) {
        this.calendar = calendar;
    }

    public String getCalendarh5() {
        return calendarh5;
    }

    public void setCalendarh5(String calendarh5) {
        this.calendarh5 = calendarh5;
    }

    public Integer getNow() {
        return now;
    }

    public void setNow(Integer now) {
        this.now = now;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
