/*
 * One blacklist entry made of twelve plain fields, each with a getter and setter, describing a
 * user and their room. Nothing is computed or checked, so the values are exactly what was parsed
 * or set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BlackItem implements Serializable {

    private int creditlevel;
    private String headimage;
    private int isanchor;
    /**
     * Spelled nickName with a capital N, unlike nickname in the other beans; beanCopy matches by
     * exact name, so a source field called nickname does not reach this one.
     */
    private String nickName;
    private String phonehallposter;
    private String rid;
    private int room_type;
    /**
     * An int here, while AttentionAnchorBean keeps status as a String.
     */
    private int status;
    /**
     * timeLength and usercount are Strings, not numbers. beanCopy converts them into an Integer or
     * Long field only when the text parses; otherwise it leaves that field unchanged.
     */
    private String timeLength;
    private String uid;
    private String usercount;
    private int wealthlevel;

    public int getCreditlevel() {
        return creditlevel;
    }

    public void setCreditlevel(int creditlevel) {
        this.creditlevel = creditlevel;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getIsanchor() {
        return isanchor;
    }

    public void setIsanchor(int isanchor) {
        this.isanchor = isanchor;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhonehallposter() {
        return phonehallposter;
    }

    public void setPhonehallposter(String phonehallposter) {
        this.phonehallposter = phonehallposter;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsercount() {
        return usercount;
    }

    public void setUsercount(String usercount) {
        this.usercount = usercount;
    }

    public int getWealthlevel() {
        return wealthlevel;
    }

    public void setWealthlevel(int wealthlevel) {
        this.wealthlevel = wealthlevel;
    }
}
