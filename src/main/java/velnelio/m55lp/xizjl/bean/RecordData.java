/*
 * One PK of the anchor's PK record: result ("1" won), time and the anchors that took part.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RecordData implements Serializable {
    private String pkresult;
    private String pktime;
    private List<PkUid> pkuid;

    public String getPkresult() { return pkresult; }
    public void setPkresult(String pkresult) { this.pkresult = pkresult; }
    public String getPktime() { return pktime; }
    public void setPktime(String pktime) { this.pktime = pktime; }
    public List<PkUid> getPkuid() { return pkuid; }
    public void setPkuid(List<PkUid> pkuid) { this.pkuid = pkuid; }
}
