
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PKAttentionResult extends BaseResultInfo implements Serializable {
    private List<Object> pkresult;
    public List<Object> getPkresult() { return pkresult; }
    public void setPkresult(List<Object> pkresult) { this.pkresult = pkresult; }
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    private int result;
    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
}
