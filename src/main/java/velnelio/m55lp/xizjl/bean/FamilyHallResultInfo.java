/*
 * Adds a FamilyHallData, held as data, to the fields of BaseResultInfo; null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FamilyHallResultInfo extends BaseResultInfo implements Serializable {

    private FamilyHallData data;

    public FamilyHallData getData() {
        return data;
    }

    public void setData(FamilyHallData data) {
        this.data = data;
    }
}
