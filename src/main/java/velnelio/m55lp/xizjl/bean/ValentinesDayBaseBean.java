
/*
 * Wraps a SocketValentinesDay payload with its own String code instead of extending
 * BaseResultInfo, so callers compare code as text.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ValentinesDayBaseBean implements Serializable {
    private SocketValentinesDay data;
    public SocketValentinesDay getData() { return data; }
    public void setData(SocketValentinesDay data) { this.data = data; }
    private String code;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
