
/*
 * Holds a user's family reference: the fid and an mtype, both kept as raw Strings with no parsing
 * or checks.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UserFamilyDataInfoData implements Serializable {
    private String fid;
    public String getFid() { return fid; }
    public void setFid(String fid) { this.fid = fid; }
    private String mtype;
    public String getMtype() { return mtype; }
    public void setMtype(String mtype) { this.mtype = mtype; }
}
