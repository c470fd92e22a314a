
/*
 * Adds to BaseResultInfo a list of PKAnchorResult outcomes, an int result and a nested DataBean
 * holding the follow flag; every reference field is null until set, and result reads 0 when
 * absent.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PKAttentionResult extends BaseResultInfo implements Serializable {
    private List<PKAnchorResult> pkresult;
    public List<PKAnchorResult> getPkresult() { return pkresult; }
    public void setPkresult(List<PKAnchorResult> pkresult) { this.pkresult = pkresult; }
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    /**
     * This result is separate from each PKAnchorResult.result inside pkresult.
     */
    private int result;
    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }

    public static class DataBean implements Serializable {
        /** 1 when the user already follows the anchor, 0 otherwise. */
        private int isFollow;
        public int getIsFollow() { return isFollow; }
        public void setIsFollow(int isFollow) { this.isFollow = isFollow; }
    }
}
