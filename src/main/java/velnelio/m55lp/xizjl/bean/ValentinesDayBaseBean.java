
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ValentinesDayBaseBean implements Serializable {
    private String data;
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    private String code;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
