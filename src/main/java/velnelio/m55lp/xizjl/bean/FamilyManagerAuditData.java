/*
 * Serializable record of one entry of the list in FamilyManagerResult, with every field a string
 * and no logic. Even level is text here, while Family keeps level as an int, so code moving values
 * between them must parse and handle null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FamilyManagerAuditData implements Serializable {

    /**
     * Holds the text as delivered; its accessors keep the underscore, as in getApplytime_formate.
     */
    private String applytime_formate;
    private String fname;
    private String headimage;
    private String identity;
    private String level;
    private String nickname;
    /**
     * Same name as setGrade in FamilyAuditDialogBean, and a string in both.
     */
    private String setGrade;
    private String uid;

    public String getApplytime_formate() {
        return applytime_formate;
    }

    public void setApplytime_formate(String applytime_formate) {
        this.applytime_formate = applytime_formate;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSetGrade() {
        return setGrade;
    }

    public void setSetGrade(String setGrade) {
        this.setGrade = setGrade;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
