
/*
 * Wraps a single int code, 0 until set; it does not extend BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PKStatusInfo implements Serializable {
    private int code;
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
}
