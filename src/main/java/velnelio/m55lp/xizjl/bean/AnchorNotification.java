/*
 * Holds one notification entry, including a message id, a title and a body. It also holds the
 * sender's uid, name, avatar and images, the room id, type and tag, the time and status, and the
 * flags check, isReadReminder, is_friend and isInMessageList. Every value is a plain field behind
 * a getter and a setter, and the class supports Java serialization. Nothing is derived or
 * validated, and most values, including time, status and room_type, are kept as Strings.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AnchorNotification implements Serializable {

    private String body;
    /**
     * db is public, so it can be read or written without the accessors; getDb and setDb work on
     * the same field.
     */
    public String db;
    private String audice;
    private String avatar;
    /**
     * clicked is text, not a boolean, so any check on it has to compare strings.
     */
    private String clicked;
    private String headImage;
    private String hostimage;
    /**
     * isReadReminder, is_friend and isInMessageList are ints rather than booleans, so they default
     * to 0 and can hold any number.
     */
    private int isReadReminder;
    private int is_friend;
    private String messageId;
    private String name;
    private String room_type;
    private String roomid;
    private String roomtag;
    private String status;
    /**
     * time is a String, and this class does not parse it, so ordering entries by time needs a
     * parse elsewhere.
     */
    private String time;
    private String uid;
    private String wealth;
    /**
     * check is the only boolean here; isCheck reads it, and it is false until setCheck is called.
     */
    private boolean check;
    private int isInMessageList;
    private String title;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDb() {
        return db;
    }

    public void setDb(String db) {
        this.db = db;
    }

    public String getAudice() {
        return audice;
    }

    public void setAudice(String audice) {
        this.audice = audice;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getClicked() {
        return clicked;
    }

    public void setClicked(String clicked) {
        this.clicked = clicked;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getHostimage() {
        return hostimage;
    }

    public void setHostimage(String hostimage) {
        this.hostimage = hostimage;
    }

    public int getIsReadReminder() {
        return isReadReminder;
    }

    public void setIsReadReminder(int isReadReminder) {
        this.isReadReminder = isReadReminder;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomtag() {
        return roomtag;
    }

    public void setRoomtag(String roomtag) {
        this.roomtag = roomtag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getIsInMessageList() {
        return isInMessageList;
    }

    public void setIsInMessageList(int isInMessageList) {
        this.isInMessageList = isInMessageList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
