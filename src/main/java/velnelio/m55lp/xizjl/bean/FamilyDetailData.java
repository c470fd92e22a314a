/*
 * Serializable payload for a family's details that pulls several other beans together: the
 * family's own FamilyInfoData, a leader as FamilyMemberInfo, the user's UserFamilyDataInfoData and
 * a dazzle list of AnchorInfo. It holds no logic; each field is whatever the parser or a setter
 * put there, so any object or list may be null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FamilyDetailData implements Serializable {

    /**
     * Holds plain strings, one per entry, unlike dazzle, which holds full AnchorInfo objects;
     * memberList is shaped the same way.
     */
    private List<String> anchorList;
    /**
     * Declared as ArrayList rather than List, so setDazzle accepts only that concrete type and
     * callers cannot pass other List implementations.
     */
    private ArrayList<AnchorInfo> dazzle;
    private FamilyInfoData familyInfo;
    /**
     * A single string, not a collection, despite its name; the list field below is also just a
     * string.
     */
    private String familyList;
    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    private int isApply;
    private FamilyMemberInfo leaderInfo;
    private String list;
    private List<String> memberList;
    private String token;
    private UserFamilyDataInfoData userFamilyinfo;

    public List<String> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<String> anchorList) {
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

    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public FamilyMemberInfo getLeaderInfo() {
        return leaderInfo;
    }

    public void setLeaderInfo(FamilyMemberInfo leaderInfo) {
        this.leaderInfo = leaderInfo;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public List<String> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<String> memberList) {
        this.memberList = memberList;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserFamilyDataInfoData getUserFamilyinfo() {
        return userFamilyinfo;
    }

    public void setUserFamilyinfo(UserFamilyDataInfoData userFamilyinfo) {
        this.userFamilyinfo = userFamilyinfo;
    }
}
