
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TeamData implements Serializable {
    /** The anchor's PK team: its creator and members. */
    private TeamInfoData teamInfo;
    public TeamInfoData getTeamInfo() { return teamInfo; }
    public void setTeamInfo(TeamInfoData teamInfo) { this.teamInfo = teamInfo; }
}
