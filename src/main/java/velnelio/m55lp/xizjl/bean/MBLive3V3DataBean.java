package velnelio.m55lp.xizjl.bean;
import java.io.Serializable;
import java.util.List;

/**
 * A finished 3v3 PK: the winning side ("red" or "blue"), each side's gift total, and the two
 * teams' members (teamList[0] red, teamList[1] blue).
 */
public class MBLive3V3DataBean implements Serializable {
    private String succTeamName;
    private int redTotalPrice;
    private int blueTotalPrice;
    private List<List<MBLive3V3ListBean>> teamList;

    public String getSuccTeamName() {
        return succTeamName;
    }
    public void setSuccTeamName(String succTeamName) {
        this.succTeamName = succTeamName;
    }
    public int getRedTotalPrice() {
        return redTotalPrice;
    }
    public void setRedTotalPrice(int redTotalPrice) {
        this.redTotalPrice = redTotalPrice;
    }
    public int getBlueTotalPrice() {
        return blueTotalPrice;
    }
    public void setBlueTotalPrice(int blueTotalPrice) {
        this.blueTotalPrice = blueTotalPrice;
    }
    public List<List<MBLive3V3ListBean>> getTeamList() {
        return teamList;
    }
    public void setTeamList(List<List<MBLive3V3ListBean>> teamList) {
        this.teamList = teamList;
    }
}
