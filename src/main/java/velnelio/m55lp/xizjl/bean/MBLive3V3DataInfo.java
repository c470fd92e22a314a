/*
 * Carries a single int code, which reads 0 until setCode is called.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class MBLive3V3DataInfo implements Serializable {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
