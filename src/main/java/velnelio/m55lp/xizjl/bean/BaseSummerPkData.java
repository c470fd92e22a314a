/*
 * Adds a SummerPkData data field to the code and message inherited from BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BaseSummerPkData extends BaseResultInfo implements Serializable {

    private SummerPkData data;

    public SummerPkData getData() {
        return data;
    }

    public void setData(SummerPkData data) {
        this.data = data;
    }
}
