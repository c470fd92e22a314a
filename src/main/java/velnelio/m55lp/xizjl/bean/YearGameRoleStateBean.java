
/*
 * Pairs the result fields of BaseResultInfo with a YearGameRoleState payload under data, null
 * until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class YearGameRoleStateBean extends BaseResultInfo implements Serializable {
    private YearGameRoleState data;
    public YearGameRoleState getData() { return data; }
    public void setData(YearGameRoleState data) { this.data = data; }
}
