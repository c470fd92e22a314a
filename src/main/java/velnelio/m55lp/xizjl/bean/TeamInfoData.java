
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TeamInfoData implements Serializable {
    private String createUid;
    public String getCreateUid() { return createUid; }
    public void setCreateUid(String createUid) { this.createUid = createUid; }
    private List<Object> teamList;
    public List<Object> getTeamList() { return teamList; }
    public void setTeamList(List<Object> teamList) { this.teamList = teamList; }
}
