/*
 * Holds one reply to a comment as plain Serializable state, with one getter and one setter per
 * field. Nothing is checked or derived, so a field that is never set stays null for the strings
 * and 0 for the ints.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CommentReplyInfo implements Serializable {

    private String commetid;
    private String content;
    /**
     * isowner and status are plain ints, so a value that is never supplied reads as 0.
     */
    private int isowner;
    private String nickname;
    private int status;

    public String getCommetid() {
        return commetid;
    }

    public void setCommetid(String commetid) {
        this.commetid = commetid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsowner() {
        return isowner;
    }

    public void setIsowner(int isowner) {
        this.isowner = isowner;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
