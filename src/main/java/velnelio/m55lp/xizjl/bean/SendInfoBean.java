
/*
 * Describes a message sender's profile: identity, wealth, credit and credit level, star, love
 * badge and title, account id and avatar. Most values are strings, while managerLevel and
 * stealthCard are ints that read 0 when unset. Every field has only a plain getter and setter, so
 * no derived values or checks live here.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SendInfoBean implements Serializable {
    private String identity;
    public String getIdentity() { return identity; }
    public void setIdentity(String identity) { this.identity = identity; }
    /**
     * wealth, credit and star are kept as text even if numeric, so ordering or comparing them
     * needs parsing by the caller.
     */
    private String wealth;
    public String getWealth() { return wealth; }
    public void setWealth(String wealth) { this.wealth = wealth; }
    private int managerLevel;
    public int getManagerLevel() { return managerLevel; }
    public void setManagerLevel(int managerLevel) { this.managerLevel = managerLevel; }
    private String accountid;
    public String getAccountid() { return accountid; }
    public void setAccountid(String accountid) { this.accountid = accountid; }
    private String credit;
    public String getCredit() { return credit; }
    public void setCredit(String credit) { this.credit = credit; }
    private String loveBadge;
    public String getLoveBadge() { return loveBadge; }
    public void setLoveBadge(String loveBadge) { this.loveBadge = loveBadge; }
    private String loveTitle;
    public String getLoveTitle() { return loveTitle; }
    public void setLoveTitle(String loveTitle) { this.loveTitle = loveTitle; }
    private String star;
    public String getStar() { return star; }
    public void setStar(String star) { this.star = star; }
    /**
     * stealthCard is an int rather than a boolean, so the meaning of each value lies with the code
     * that reads it.
     */
    private int stealthCard;
    public int getStealthCard() { return stealthCard; }
    public void setStealthCard(int stealthCard) { this.stealthCard = stealthCard; }
    private String creditlevel;
    public String getCreditlevel() { return creditlevel; }
    public void setCreditlevel(String creditlevel) { this.creditlevel = creditlevel; }
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
}
