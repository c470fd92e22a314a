
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PKAnchorResult extends BaseResultInfo implements Serializable {
    private int result;
    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
    private String totalprice;
    public String getTotalprice() { return totalprice; }
    public void setTotalprice(String totalprice) { this.totalprice = totalprice; }
    private List<Object> pkresult;
    public List<Object> getPkresult() { return pkresult; }
    public void setPkresult(List<Object> pkresult) { this.pkresult = pkresult; }
    private String uid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    private int succnum;
    public int getSuccnum() { return succnum; }
    public void setSuccnum(int succnum) { this.succnum = succnum; }
    private int spring;
    public int getSpring() { return spring; }
    public void setSpring(int spring) { this.spring = spring; }
    private String rankNum;
    public String getRankNum() { return rankNum; }
    public void setRankNum(String rankNum) { this.rankNum = rankNum; }
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    private int is_bhouse;
    public int is_bhouse() { return is_bhouse; }
    public void set_bhouse(int is_bhouse) { this.is_bhouse = is_bhouse; }
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
}
