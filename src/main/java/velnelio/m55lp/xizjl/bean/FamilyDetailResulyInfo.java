/*
 * The family-detail answer: code and message come from the envelope, the family's details under
 * data.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FamilyDetailResulyInfo extends BaseResultInfo implements Serializable {

    private FamilyDetailData data;

    public FamilyDetailData getData() {
        return data;
    }

    public void setData(FamilyDetailData data) {
        this.data = data;
    }
}
