
/*
 * Holds rank PK data: a max success count, the pkid, the remaining time, the team list, a status
 * and an isHead flag. pkid starts as "" rather than null, so it reads empty until set. teamList is
 * typed as a concrete ArrayList, and isHead() returns the raw int.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RankDataInfo implements Serializable {
    private int maxSucNums;
    public int getMaxSucNums() { return maxSucNums; }
    public void setMaxSucNums(int maxSucNums) { this.maxSucNums = maxSucNums; }
    private String pkid = "";
    public String getPkid() { return pkid; }
    public void setPkid(String pkid) { this.pkid = pkid; }
    private int remaintTime;
    public int getRemaintTime() { return remaintTime; }
    public void setRemaintTime(int remaintTime) { this.remaintTime = remaintTime; }
    private java.util.ArrayList<TeamListBean> teamList;
    public java.util.ArrayList<TeamListBean> getTeamList() { return teamList; }
    public void setTeamList(java.util.ArrayList<TeamListBean> teamList) { this.teamList = teamList; }
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private int isHead;
    public int isHead() { return isHead; }
    public void setHead(int isHead) { this.isHead = isHead; }
}
