
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RankResultBean implements Serializable {
    private String activeUrl;
    /** 1 win, 2 lose, anything else a draw (for the own team). */
    private int succ;
    /** The two teams' results: own team first, then the opponent. */
    private List<TeamListBean> pkResult;
    /** Each team's MVP users, in the same order as pkResult. */
    private List<List<TeamListBean>> userMvp;

    public String getActiveUrl() { return activeUrl; }
    public void setActiveUrl(String activeUrl) { this.activeUrl = activeUrl; }
    public int getSucc() { return succ; }
    public void setSucc(int succ) { this.succ = succ; }
    public List<TeamListBean> getPkResult() { return pkResult; }
    public void setPkResult(List<TeamListBean> pkResult) { this.pkResult = pkResult; }
    public List<List<TeamListBean>> getUserMvp() { return userMvp; }
    public void setUserMvp(List<List<TeamListBean>> userMvp) { this.userMvp = userMvp; }
}
