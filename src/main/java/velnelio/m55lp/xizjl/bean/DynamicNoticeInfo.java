/*
 * Carries one notice: title and content text, a String msgType, the push_source, an int send_time
 * and acttype, and an ExtraBean with the details of the user, room and media the notice refers to.
 * Values go in through setters and come out through getters with no checks, so any field the
 * source left out stays null or 0. Java serialization of a notice succeeds only while extra is
 * null, because ExtraBean does not implement Serializable and writing one raises
 * NotSerializableException.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class DynamicNoticeInfo implements Serializable {

    private String title;
    private String content;
    /**
     * A String, while ExtraBean's type and the acttype below are ints, so tests on it need equals
     * rather than ==.
     */
    private String msgType;
    private ExtraBean extra;
    private String push_source;
    /**
     * A 32-bit int, so it cannot hold any value above 2147483647; it reads 0 when never set.
     */
    private int send_time;
    private int acttype;

    public int getActtype() {
        return acttype;
    }

    public void setActtype(int acttype) {
        this.acttype = acttype;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getPush_source() {
        return push_source;
    }

    public void setPush_source(String push_source) {
        this.push_source = push_source;
    }

    public int getSend_time() {
        return send_time;
    }

    public void setSend_time(int send_time) {
        this.send_time = send_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declared static, so code and reflection-based mappers can construct it on its own with the
     * default constructor, without an enclosing DynamicNoticeInfo.
     */
    public static class ExtraBean {

        private int type;
        private int subid;
        /**
         * uid, name, acttime, isAnchor and portrait have the same names and types as the fields of
         * DynamicNoticeUserBean, but the two classes are unrelated, so moving values between them
         * means copying field by field.
         */
        private String name;
        private String msgContent;
        private int acttime;
        private String uid;
        private String rid;
        /**
         * fromuid, fromname and fromheadimage form a second set beside uid, name and portrait;
         * nothing here fills one set from the other.
         */
        private String fromheadimage;
        private String fromname;
        private String portrait;
        private String image;
        private String videourl;
        /**
         * An int count that reads 0 when unset and is kept apart from the image field; nothing
         * here checks that the two agree.
         */
        private int photo_num;
        private String dynamicContent;
        private int action_type;
        private int from_type;
        private String fromuid;
        private int isAnchor;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSubid() {
            return subid;
        }

        public void setSubid(int subid) {
            this.subid = subid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public int getActtime() {
            return acttime;
        }

        public void setActtime(int acttime) {
            this.acttime = acttime;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getFromheadimage() {
            return fromheadimage;
        }

        public void setFromheadimage(String fromheadimage) {
            this.fromheadimage = fromheadimage;
        }

        public String getFromname() {
            return fromname;
        }

        public void setFromname(String fromname) {
            this.fromname = fromname;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public int getPhoto_num() {
            return photo_num;
        }

        public void setPhoto_num(int photo_num) {
            this.photo_num = photo_num;
        }

        public String getDynamicContent() {
            return dynamicContent;
        }

        public void setDynamicContent(String dynamicContent) {
            this.dynamicContent = dynamicContent;
        }

        public int getAction_type() {
            return action_type;
        }

        public void setAction_type(int action_type) {
            this.action_type = action_type;
        }

        public int getFrom_type() {
            return from_type;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public String getFromuid() {
            return fromuid;
        }

        public void setFromuid(String fromuid) {
            this.fromuid = fromuid;
        }

        public int getIsAnchor() {
            return isAnchor;
        }

        public void setIsAnchor(int isAnchor) {
            this.isAnchor = isAnchor;
        }
    }
}
