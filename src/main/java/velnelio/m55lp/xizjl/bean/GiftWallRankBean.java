/*
 * Holds one ranking row as four strings, counts included, so num and naming_num need parsing for
 * arithmetic; Integer.parseInt throws NumberFormatException on null or non-numeric text. All four
 * fields read null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftWallRankBean implements Serializable {

    private String headimage;
    private String naming_num;
    private String nickname;
    private String num;

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getNaming_num() {
        return naming_num;
    }

    public void setNaming_num(String naming_num) {
        this.naming_num = naming_num;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
