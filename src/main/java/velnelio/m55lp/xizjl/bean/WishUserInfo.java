
/*
 * Names one user by nickname and numeric uid. uid is an int, so it reads 0 until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class WishUserInfo implements Serializable {
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    private int uid;
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
}
