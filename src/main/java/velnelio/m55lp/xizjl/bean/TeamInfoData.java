
/*
 * Holds a team's creator uid as a string and the member list of PKAnchorInfo; either may be null
 * when unset.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TeamInfoData implements Serializable {
    private String createUid;
    public String getCreateUid() { return createUid; }
    public void setCreateUid(String createUid) { this.createUid = createUid; }
    private List<PKAnchorInfo> teamList;
    public List<PKAnchorInfo> getTeamList() { return teamList; }
    public void setTeamList(List<PKAnchorInfo> teamList) { this.teamList = teamList; }
}
