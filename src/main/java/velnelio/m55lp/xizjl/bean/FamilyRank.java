/*
 * Wraps one FamilyRankData beside the fields that BaseResultInfo supplies. Its data stays null
 * until setData is called.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FamilyRank extends BaseResultInfo implements Serializable {

    private FamilyRankData data;

    public FamilyRankData getData() {
        return data;
    }

    public void setData(FamilyRankData data) {
        this.data = data;
    }
}
