/*
 * Serializable record of a comment's string, int, long and boolean fields, with a nested Info
 * holding its own enterFrom, rid and uid, and an optional CommentReplyInfo. Every accessor reads
 * or assigns one field directly, with no validation, so ints and longs default to 0, booleans to
 * false and references to null until set. No serialVersionUID is declared, so the JVM computes one
 * from the class shape; adding, removing or retyping a field changes it, and copies serialized
 * earlier then fail to deserialize.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CommentData implements Serializable {

    private String addtime;
    private int commentid;
    private String content;
    private String dynamicid;
    private int guardgid;
    private int isowner;
    private String nickname;
    private int replynum;
    private int toisowner;
    private String touid;
    private String uid;
    private String headimage;
    /**
     * Info is declared Serializable below, so a non-null info does not block serializing the whole
     * comment.
     */
    private Info info;
    /**
     * isfollow is a long while isowner and toisowner are int; getIsfollow and setIsfollow keep
     * that width, so callers must pass and compare long values.
     */
    private long isfollow;
    private boolean isplay;
    private boolean ispraise;
    /**
     * Serializing a CommentData with a non-null replyInfo requires CommentReplyInfo to implement
     * Serializable; otherwise writeObject throws NotSerializableException.
     */
    private CommentReplyInfo replyInfo;
    /**
     * This rid is separate from Info's rid; setting one never updates the other.
     */
    private String rid;
    private long curtime;
    private int toguardgid;
    private String tonickname;
    private boolean unfold;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getCommentid() {
        return commentid;
    }

    public void setCommentid(int commentid) {
        this.commentid = commentid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDynamicid() {
        return dynamicid;
    }

    public void setDynamicid(String dynamicid) {
        this.dynamicid = dynamicid;
    }

    public int getGuardgid() {
        return guardgid;
    }

    public void setGuardgid(int guardgid) {
        this.guardgid = guardgid;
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

    public int getReplynum() {
        return replynum;
    }

    public void setReplynum(int replynum) {
        this.replynum = replynum;
    }

    public int getToisowner() {
        return toisowner;
    }

    public void setToisowner(int toisowner) {
        this.toisowner = toisowner;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public long getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(long isfollow) {
        this.isfollow = isfollow;
    }

    /**
     * Boolean accessors here are named getX rather than isX, so callers must use getIsplay,
     * getIspraise and getUnfold.
     */
    public boolean getIsplay() {
        return isplay;
    }

    public void setIsplay(boolean isplay) {
        this.isplay = isplay;
    }

    public boolean getIspraise() {
        return ispraise;
    }

    public void setIspraise(boolean ispraise) {
        this.ispraise = ispraise;
    }

    public CommentReplyInfo getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(CommentReplyInfo replyInfo) {
        this.replyInfo = replyInfo;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public long getCurtime() {
        return curtime;
    }

    public void setCurtime(long curtime) {
        this.curtime = curtime;
    }

    public int getToguardgid() {
        return toguardgid;
    }

    public void setToguardgid(int toguardgid) {
        this.toguardgid = toguardgid;
    }

    public String getTonickname() {
        return tonickname;
    }

    public void setTonickname(String tonickname) {
        this.tonickname = tonickname;
    }

    public boolean getUnfold() {
        return unfold;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing CommentData and can be created
     * and serialized on its own; its uid and rid are independent of the outer fields of the same
     * names.
     */
    public static class Info implements Serializable {

        private String enterFrom;
        private String rid;
        private String uid;

        public String getEnterFrom() {
            return enterFrom;
        }

        public void setEnterFrom(String enterFrom) {
            this.enterFrom = enterFrom;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
