
/*
 * Describes one visitor entry: the visitor's avatar, nickname, uid and description, plus the visit
 * time and count. Every field is a string with a plain getter and setter, so no parsing or
 * validation happens here.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SeeMeData implements Serializable {
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    /**
     * visit_time and visit_count stay as text, so any date or number handling falls to whoever
     * reads them.
     */
    private String visit_time;
    public String getVisit_time() { return visit_time; }
    public void setVisit_time(String visit_time) { this.visit_time = visit_time; }
    private String desc;
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    private String visit_count;
    public String getVisit_count() { return visit_count; }
    public void setVisit_count(String visit_count) { this.visit_count = visit_count; }
    private String uid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
}
