
/*
 * Wraps a TeamData payload on top of BaseResultInfo's result fields; data stays null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RegimentTeamInfo extends BaseResultInfo implements Serializable {
    private TeamData data;
    public TeamData getData() { return data; }
    public void setData(TeamData data) { this.data = data; }
}
