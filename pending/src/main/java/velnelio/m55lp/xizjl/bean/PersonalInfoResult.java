
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalInfoResult extends BaseResultInfo implements Serializable {
    private List<Object> data = new java.util.ArrayList<>();
    public List<Object> getData() { return data; }
    public void setData(List<Object> data) { this.data = data; }
    private String string;
    public String getString() { return string; }
    public void setString(String string) { this.string = string; }
    private String intExtra;
    public String getIntExtra() { return intExtra; }
    public void setIntExtra(String intExtra) { this.intExtra = intExtra; }
    private String parcelableArrayListExtra;
    public String getParcelableArrayListExtra() { return parcelableArrayListExtra; }
    public void setParcelableArrayListExtra(String parcelableArrayListExtra) { this.parcelableArrayListExtra = parcelableArrayListExtra; }
}
