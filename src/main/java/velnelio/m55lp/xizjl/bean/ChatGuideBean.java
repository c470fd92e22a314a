/*
 * Describes a chat guide prompt: the anchor's uid, name and image, an account id, a user name, and
 * two int codes, chatType and chatShow. ChatGuideResultBean carries one of these in its data
 * field; every member here is a plain stored value.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ChatGuideBean implements Serializable {

    /**
     * Separate from anchorUid; nothing here relates the two ids.
     */
    private String accountid;
    private String anchorImg;
    private String anchorName;
    private String anchorUid;
    /**
     * Codes this class does not interpret; both read 0 when unset.
     */
    private int chatType;
    private int chatShow;
    private String userName;

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getAnchorImg() {
        return anchorImg;
    }

    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorUid() {
        return anchorUid;
    }

    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getChatShow() {
        return chatShow;
    }

    public void setChatShow(int chatShow) {
        this.chatShow = chatShow;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
