
/*
 * Holds whether the week or month card shows and a tip URL. isShow() returns the int itself, not a
 * boolean.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class WeekAndMonthCardBean implements Serializable {
    private int isShow;
    public int isShow() { return isShow; }
    public void setShow(int isShow) { this.isShow = isShow; }
    private String tipShowUrl;
    public String getTipShowUrl() { return tipShowUrl; }
    public void setTipShowUrl(String tipShowUrl) { this.tipShowUrl = tipShowUrl; }
}
