
/*
 * Holds nicknames and anchor and friend flags in two sets: nickName, isAnchor and isFriend, and
 * the self-prefixed selfNickName and isSelfAnchor. All are strings with plain accessors.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SelfExt implements Serializable {
    private String nickName;
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    /**
     * The flags are strings, not booleans, so callers compare their text, and an unset flag reads
     * null.
     */
    private String isAnchor;
    public String getIsAnchor() { return isAnchor; }
    public void setIsAnchor(String isAnchor) { this.isAnchor = isAnchor; }
    private String isFriend;
    public String getIsFriend() { return isFriend; }
    public void setIsFriend(String isFriend) { this.isFriend = isFriend; }
    private String selfNickName;
    public String getSelfNickName() { return selfNickName; }
    public void setSelfNickName(String selfNickName) { this.selfNickName = selfNickName; }
    private String isSelfAnchor;
    public String getIsSelfAnchor() { return isSelfAnchor; }
    public void setIsSelfAnchor(String isSelfAnchor) { this.isSelfAnchor = isSelfAnchor; }
}
