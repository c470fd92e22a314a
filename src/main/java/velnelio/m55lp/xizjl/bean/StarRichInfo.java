
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class StarRichInfo implements Serializable {
    private String uid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    private String totalprice;
    public String getTotalprice() { return totalprice; }
    public void setTotalprice(String totalprice) { this.totalprice = totalprice; }
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    private String wealth;
    public String getWealth() { return wealth; }
    public void setWealth(String wealth) { this.wealth = wealth; }
    private String credit_level;
    public String getCredit_level() { return credit_level; }
    public void setCredit_level(String credit_level) { this.credit_level = credit_level; }
    private String wealth_level;
    public String getWealth_level() { return wealth_level; }
    public void setWealth_level(String wealth_level) { this.wealth_level = wealth_level; }
    private String star;
    public String getStar() { return star; }
    public void setStar(String star) { this.star = star; }
}
