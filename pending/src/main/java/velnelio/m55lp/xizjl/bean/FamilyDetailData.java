package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyDetailData implements Serializable {

    private List<FamilyMemberInfo> anchorList;
    private String familyInfo;
    private String leaderInfo;
    private List<FamilyMemberInfo> memberList;

    public List<FamilyMemberInfo> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<FamilyMemberInfo> anchorList) {
        this.anchorList = anchorList;
    }

    public String getFamilyInfo() {
        return familyInfo;
    }

    public void setFamilyInfo(String familyInfo) {
        this.familyInfo = familyInfo;
    }

    public String getLeaderInfo() {
        return leaderInfo;
    }

    public void setLeaderInfo(String leaderInfo) {
        this.leaderInfo = leaderInfo;
    }

    public List<FamilyMemberInfo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<FamilyMemberInfo> memberList) {
        this.memberList = memberList;
    }
}
