/*
 * Serializable wrapper for a list of FamilyManagerAuditData under data; it does not extend
 * BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyManagerResult implements Serializable {

    private List<FamilyManagerAuditData> data;

    public List<FamilyManagerAuditData> getData() {
        return data;
    }

    public void setData(List<FamilyManagerAuditData> data) {
        this.data = data;
    }
}
