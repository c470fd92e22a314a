/*
 * Serializable pair of a PKData and a TeamInfo held independently; each stays null until set, and
 * serializing needs both referenced objects serializable.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ChatPkData implements Serializable {

    private PKData pkData;
    private TeamInfo teamInfo;

    public PKData getPkData() {
        return pkData;
    }

    public void setPkData(PKData pkData) {
        this.pkData = pkData;
    }

    public TeamInfo getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(TeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }
}
