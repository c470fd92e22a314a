
/*
 * Describes one user's entry with a uid, a total price, a nickname, a head image, a wealth string
 * and three long levels or counts. Every numeric field is a long, so large totals do not overflow
 * an int. Unset numbers read as 0.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class StarRichInfo implements Serializable {
    private long uid;
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    /**
     * A long, read as 0 when unset.
     */
    private long totalprice;
    public long getTotalprice() { return totalprice; }
    public void setTotalprice(long totalprice) { this.totalprice = totalprice; }
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    /**
     * wealth is text and is kept separate from the numeric wealth_level below.
     */
    private String wealth;
    public String getWealth() { return wealth; }
    public void setWealth(String wealth) { this.wealth = wealth; }
    private long credit_level;
    public long getCredit_level() { return credit_level; }
    public void setCredit_level(long credit_level) { this.credit_level = credit_level; }
    private long wealth_level;
    public long getWealth_level() { return wealth_level; }
    public void setWealth_level(long wealth_level) { this.wealth_level = wealth_level; }
    private long star;
    public long getStar() { return star; }
    public void setStar(long star) { this.star = star; }
}
