/*
 * Holds one comment of the kind a Dynamic keeps in its comment list, with the same set of fields
 * twice: the plain names describe the commenter and the to-prefixed names the person being
 * answered. Levels, identity and guard gid values are ints that read 0 until set, while the two
 * nicknames start as empty strings.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/**
 * 评论
 */
public class DynamicCommentSimple implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 评论人的id
     */
    private String uid;

    /**
     * 评论人的昵称
     */
    private String nickname = "";


    /**
     * 评论人的房管等级
     */
    private int manageLevel;

    /**
     * 评论人的守护等级
     */
    private int guardLevel;

    /**
     * 评论人的身份
     */
    private int isowner;

    /**
     * 被评论的人的id
     */
    private String touid;


    /**
     * 评论人的守护gid
     */
    private int guardgid;

    /**
     * 被评论的人的守护gid
     */
    private int toguardgid;


    /**
     * 被评论的人的昵称
     */
    private String tonickname = "";

    /**
     * 被评论的人的房管等级
     */
    private int tomanageLevel;

    /**
     * 被评论的人的守护等级
     */
    private int toguardLevel;

    /**
     * 被评论的人的身份
     */
    private int toisowner;

    /**
     * 评论内容
     */
    private String content;

    /**
     * Stored as an int here, whereas DeluxeRoomAnchorInfo keeps its os as a String; it is 0 until
     * setOs runs.
     */
    private int os;

    public String getContent() {
        return content;
    }

    public int getGuardLevel() {
        return guardLevel;
    }

    public int getGuardgid() {
        return guardgid;
    }

    public int getIsowner() {
        return isowner;
    }

    public int getManageLevel() {
        return manageLevel;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOs() {
        return os;
    }

    public int getToguardLevel() {
        return toguardLevel;
    }

    public int getToguardgid() {
        return toguardgid;
    }

    public int getToisowner() {
        return toisowner;
    }

    public int getTomanageLevel() {
        return tomanageLevel;
    }

    public String getTonickname() {
        return tonickname;
    }

    public String getTouid() {
        return touid;
    }

    public String getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGuardLevel(int guardLevel) {
        this.guardLevel = guardLevel;
    }

    public void setGuardgid(int guardgid) {
        this.guardgid = guardgid;
    }

    public void setIsowner(int isowner) {
        this.isowner = isowner;
    }

    public void setManageLevel(int manageLevel) {
        this.manageLevel = manageLevel;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setToguardLevel(int toguardLevel) {
        this.toguardLevel = toguardLevel;
    }

    public void setToguardgid(int toguardgid) {
        this.toguardgid = toguardgid;
    }

    public void setToisowner(int toisowner) {
        this.toisowner = toisowner;
    }

    public void setTomanageLevel(int tomanageLevel) {
        this.tomanageLevel = tomanageLevel;
    }

    public void setTonickname(String tonickname) {
        this.tonickname = tonickname;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
