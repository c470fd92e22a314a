/*
 * Serializable profile snapshot of one user: age, city, head image, nickname and sex, all held as
 * Strings with getters and setters.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LeaveRoomDialogUserInfo implements Serializable {

    /**
     * Age is a String here, not a number, so callers that compare it or do arithmetic with it must
     * parse it and handle null or non-numeric text.
     */
    private String age;
    private String city;
    private String headimage;
    private String nickname;
    /**
     * Also a String, so its values are compared as text by whoever reads it.
     */
    private String sex;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
