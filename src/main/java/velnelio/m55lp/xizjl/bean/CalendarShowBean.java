/*
 * Reply wrapper whose data holds one CalendarShowInfo, which carries only an int show flag.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CalendarShowBean implements Serializable {

    private CalendarShowInfo data;

    public CalendarShowInfo getData() {
        return data;
    }

    public void setData(CalendarShowInfo data) {
        this.data = data;
    }

    public static class CalendarShowInfo implements Serializable {

        /**
         * Defaults to 0 when never set; no value is given a meaning here.
         */
        private int show;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }
    }
}
