package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class MBLive3V3DataBean implements Serializable {

    private String succTeamName;

    public String getSuccTeamName() {
        return succTeamName;
    }

    public void setSuccTeamName(String succTeamName) {
        this.succTeamName = succTeamName;
    }
}
