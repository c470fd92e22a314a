
/*
 * Describes one customer-service contact: its title and comment, a phone number or qq account, an
 * agent type, a level limit, and a flag with a URL for a web service page. Every field has a plain
 * getter and setter.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceAgentInfo implements Serializable {
    private String phone;
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    /**
     * agentType is public as well as having accessors, so it can be written directly, bypassing
     * the setter.
     */
    public int agentType;
    public int getAgentType() { return agentType; }
    public void setAgentType(int agentType) { this.agentType = agentType; }
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    private String qq;
    public String getQq() { return qq; }
    public void setQq(String qq) { this.qq = qq; }
    /**
     * limit_level reads 0 when never set.
     */
    private int limit_level;
    public int getLimit_level() { return limit_level; }
    public void setLimit_level(int limit_level) { this.limit_level = limit_level; }
    /**
     * Despite the is prefix, this getter returns an int, not a boolean, so callers compare it with
     * a number.
     */
    private int isUseQidian;
    public int isUseQidian() { return isUseQidian; }
    public void setUseQidian(int isUseQidian) { this.isUseQidian = isUseQidian; }
    private String qidianUrl;
    public String getQidianUrl() { return qidianUrl; }
    public void setQidianUrl(String qidianUrl) { this.qidianUrl = qidianUrl; }
    private String comment;
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
}
