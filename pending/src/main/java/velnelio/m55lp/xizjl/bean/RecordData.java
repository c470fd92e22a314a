
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RecordData implements Serializable {
    private String headimage;
    public String getHeadimage() { return headimage; }
    public void setHeadimage(String headimage) { this.headimage = headimage; }
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    private String rid;
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    private int is_friend;
    public int is_friend() { return is_friend; }
    public void set_friend(int is_friend) { this.is_friend = is_friend; }
    private List<Object> pkuid;
    public List<Object> getPkuid() { return pkuid; }
    public void setPkuid(List<Object> pkuid) { this.pkuid = pkuid; }
    private String pkresult;
    public String getPkresult() { return pkresult; }
    public void setPkresult(String pkresult) { this.pkresult = pkresult; }
    private String pktime;
    public String getPktime() { return pktime; }
    public void setPktime(String pktime) { this.pktime = pktime; }
}
