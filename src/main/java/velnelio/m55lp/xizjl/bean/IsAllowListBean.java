/*
 * Serializable holder of one nickname string, stored and returned as given.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class IsAllowListBean implements Serializable {
    private String nickname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
}
