
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/** One friend of the IM friend list (tcmsg/tim/getfriendlist): uid and the remark the user gave. */
public class UserFriendBean implements Serializable {
    private String uid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    private String remark_name;
    public String getRemark_name() { return remark_name; }
    public void setRemark_name(String remark_name) { this.remark_name = remark_name; }
}
