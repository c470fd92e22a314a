/*
 * Holds seven String fields, each with a getter and setter and no logic. Any field left unset
 * reads as null, so callers must check before using it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CommonJumpBean implements Serializable {

    private String chatText;
    private String extraData;
    /**
     * h5Url is stored exactly as given; nothing here checks that it is a well-formed URL.
     */
    private String h5Url;
    private String jump;
    private String openRid;
    /**
     * tip_msg keeps its underscore in the field and in getTip_msg/setTip_msg, so callers use those
     * spellings.
     */
    private String tip_msg;
    private String uid;

    public String getChatText() {
        return chatText;
    }

    public void setChatText(String chatText) {
        this.chatText = chatText;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getOpenRid() {
        return openRid;
    }

    public void setOpenRid(String openRid) {
        this.openRid = openRid;
    }

    public String getTip_msg() {
        return tip_msg;
    }

    public void setTip_msg(String tip_msg) {
        this.tip_msg = tip_msg;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
