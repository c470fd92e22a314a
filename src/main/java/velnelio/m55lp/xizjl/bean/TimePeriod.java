
package velnelio.m55lp.xizjl.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/** An hour a top card can book; the time wheel (MyPropsSelectTimeDialog) shows its time. */
public class TimePeriod implements Serializable, IPickerViewData {
    private String time;
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    /** 1 when the period is already taken. */
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    @Override
    public String getPickerViewText() { return time; }
}
