
/*
 * One entry of a user list: names, a group, uid, portrait, presence values and a pending counter,
 * plus two boolean flags with is-style accessors. It only stores values and checks none of them.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UserListBean implements Serializable {
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    /**
     * Kept alongside nickname rather than replacing it, so both stay available to callers.
     */
    private String remark_name;
    public String getRemark_name() { return remark_name; }
    public void setRemark_name(String remark_name) { this.remark_name = remark_name; }
    private String groupName;
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    private String uid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    /**
     * These two booleans default to false, and the int fields to 0, when a source leaves them out.
     */
    private boolean isShowRemark;
    public boolean isShowRemark() { return isShowRemark; }
    public void setShowRemark(boolean isShowRemark) { this.isShowRemark = isShowRemark; }
    private int pendingCount;
    public int getPendingCount() { return pendingCount; }
    public void setPendingCount(int pendingCount) { this.pendingCount = pendingCount; }
    private String portrait;
    public String getPortrait() { return portrait; }
    public void setPortrait(String portrait) { this.portrait = portrait; }
    private boolean isSelector;
    public boolean isSelector() { return isSelector; }
    public void setSelector(boolean isSelector) { this.isSelector = isSelector; }
    /**
     * online and is_live are ints, not booleans, so callers compare them against numbers; nothing
     * here limits their range.
     */
    private int online;
    public int getOnline() { return online; }
    public void setOnline(int online) { this.online = online; }
    private int is_live;
    public int getIs_live() { return is_live; }
    public void setIs_live(int is_live) { this.is_live = is_live; }
}
