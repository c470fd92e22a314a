
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TrueLoveAnchor implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    private String rid;
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    private int is_rep;
    public int is_rep() { return is_rep; }
    public void set_rep(int is_rep) { this.is_rep = is_rep; }
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    private long expire;
    public long getExpire() { return expire; }
    public void setExpire(long expire) { this.expire = expire; }
    private int is_expire;
    public int is_expire() { return is_expire; }
    public void set_expire(int is_expire) { this.is_expire = is_expire; }

    public static class DataBean implements Serializable {
        private String list;
        public String getList() { return list; }
        public void setList(String list) { this.list = list; }
        private String openstatus;
        public String getOpenstatus() { return openstatus; }
        public void setOpenstatus(String openstatus) { this.openstatus = openstatus; }
    }
}
