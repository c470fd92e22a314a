package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CalendarShowBeanData implements Serializable {

    private String calendar;
    private String calendarh5;
    private String now;
    private String rid;

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getCalendarh5() {
        return calendarh5;
    }

    public void setCalendarh5(String calendarh5) {
        this.calendarh5 = calendarh5;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
