package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FamilyDetailData implements Serializable {

    private List<FamilyMemberInfo> anchorList;
    private ArrayList<AnchorInfo> dazzle;
    private FamilyInfoData familyInfo;
    private String familyList;
    private boolean isApply;
    private String leaderInfo;
    private String list;
    private List<FamilyMemberInfo> memberList;
    private String token;
    private String userFamilyinfo;

    public List<FamilyMemberInfo> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<FamilyMemberInfo> anchorList) {
        this.anchorList = anchorList;
    }

    public ArrayList<AnchorInfo> getDazzle() {
        return dazzle;
    }

    public void setDazzle(ArrayList<AnchorInfo> dazzle) {
        this.dazzle = dazzle;
    }

    public FamilyInfoData getFamilyInfo() {
        return familyInfo;
    }

    public void setFamilyInfo(FamilyInfoData familyInfo) {
        this.familyInfo = familyInfo;
    }

    public String getFamilyList() {
        return familyList;
    }

    public void setFamilyList(String familyList) {
        this.familyList = familyList;
    }

    public boolean getIsApply() {
        return isApply;
    }

    public void setIsApply(boolean isApply) {
        this.isApply = isApply;
    }

    public String getLeaderInfo() {
        return leaderInfo;
    }

    public void setLeaderInfo(String leaderInfo) {
        this.leaderInfo = leaderInfo;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public List<FamilyMemberInfo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<FamilyMemberInfo> memberList) {
        this.memberList = memberList;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserFamilyinfo() {
        return userFamilyinfo;
    }

    public void setUserFamilyinfo(String userFamilyinfo) {
        this.userFamilyinfo = userFamilyinfo;
    }
}
