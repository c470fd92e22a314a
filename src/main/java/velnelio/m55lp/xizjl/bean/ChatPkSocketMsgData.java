/*
 * Serializable flat record of a source and a destination uid and head image, a message, a source
 * nickname and two int flags; every accessor reads or assigns one field directly, with no checks.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ChatPkSocketMsgData implements Serializable {

    private String dstHeadimage;
    private String dstUid;
    private String message;
    /**
     * Left unset, quietState reads as 0, the int default; the setter stores whatever int it is
     * given, with no range check.
     */
    private int quietState;
    private String srcUid;
    /**
     * show_black keeps its underscore in both the field and the accessor names
     * (getShow_black/setShow_black), so renaming either side breaks callers of the accessors.
     */
    private int show_black;
    private String srcHeadimage;
    private String srcNickname;

    public String getDstHeadimage() {
        return dstHeadimage;
    }

    public void setDstHeadimage(String dstHeadimage) {
        this.dstHeadimage = dstHeadimage;
    }

    public String getDstUid() {
        return dstUid;
    }

    public void setDstUid(String dstUid) {
        this.dstUid = dstUid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getQuietState() {
        return quietState;
    }

    public void setQuietState(int quietState) {
        this.quietState = quietState;
    }

    public String getSrcUid() {
        return srcUid;
    }

    public void setSrcUid(String srcUid) {
        this.srcUid = srcUid;
    }

    public int getShow_black() {
        return show_black;
    }

    public void setShow_black(int show_black) {
        this.show_black = show_black;
    }

    public String getSrcHeadimage() {
        return srcHeadimage;
    }

    public void setSrcHeadimage(String srcHeadimage) {
        this.srcHeadimage = srcHeadimage;
    }

    public String getSrcNickname() {
        return srcNickname;
    }

    public void setSrcNickname(String srcNickname) {
        this.srcNickname = srcNickname;
    }
}
