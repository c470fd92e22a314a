/*
 * Wraps one DataBean that describes another user as seen from a chat: ids, names and remark names,
 * portrait and badge url, room and stream strings, follow and friend ints, and two string counts.
 * Every member is plain state with a getter and a setter, and nothing is computed or checked. Ints
 * default to 0 and objects to null, so a field absent when the object was filled cannot be told
 * from a zero or null value. The nested PersonData holds nothing.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FriendChatDetails extends BaseResultInfo implements Serializable {

    /**
     * Null until setData runs, so callers check it before reading any field of the details.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so it can be created and serialized apart from FriendChatDetails. All of its
     * fields must stay Serializable for that to keep working, PersonData included.
     */
    public static class DataBean implements Serializable {

        /**
         * accountid and uid are separate strings. Nothing here links them or checks one against
         * the other.
         */
        private String accountid;
        private int anchor;
        private int at_room;
        /**
         * fansNum and followNum are Strings, not numbers. Any arithmetic or comparison needs a
         * parse first, and a value that is not numeric fails at that parse.
         */
        private String fansNum;
        private String followNum;
        /**
         * is_anchor, is_follow, is_friend, is_open_live, is_show_temp_badge and isplay are ints
         * holding whatever number is set. Nothing here limits them to 0 or 1 or reads them as yes
         * or no. A separate int, anchor, sits beside is_anchor, and the class never relates the
         * two.
         */
        private int is_anchor;
        private int is_follow;
        private int is_friend;
        private int is_open_live;
        private int is_show_temp_badge;
        private int isplay;
        private String nickname;
        /**
         * An int that defaults to 0 when never set. Its range is not checked here.
         */
        private int online_status;
        /**
         * Typed as the empty nested PersonData, so holding it adds only presence or null, never
         * values.
         */
        private PersonData personData;
        private String portrait;
        private String remark_name;
        /**
         * rid is an int here, while FrienfListTembean keeps rid as a String. Moving a value
         * between the two needs a conversion, such as Integer.parseInt on the string side.
         */
        private int rid;
        /**
         * room_type and type are ints kept apart from the String msgType. No method here maps one
         * onto another.
         */
        private int room_type;
        /**
         * remark_name and self_remark_name are two separate strings. Neither is filled from the
         * other or from nickname.
         */
        private String self_remark_name;
        /**
         * A plain url string. Whether it is shown is not decided here; is_show_temp_badge is
         * stored independently.
         */
        private String temp_badge_url;
        private int type;
        private String uid;
        /**
         * video_domain and video_flow are stored apart. Nothing here joins them into one address,
         * so callers do any joining themselves.
         */
        private String video_domain;
        private String video_flow;
        private int wealthlevel;
        /**
         * An int, not a boolean, so it can hold any number and reads 0 when unset.
         */
        private int sendVoiceMessage;
        private String msgType;

        public String getAccountid() {
            return accountid;
        }

        public void setAccountid(String accountid) {
            this.accountid = accountid;
        }

        public int getAnchor() {
            return anchor;
        }

        public void setAnchor(int anchor) {
            this.anchor = anchor;
        }

        public int getAt_room() {
            return at_room;
        }

        public void setAt_room(int at_room) {
            this.at_room = at_room;
        }

        public String getFansNum() {
            return fansNum;
        }

        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }

        public String getFollowNum() {
            return followNum;
        }

        public void setFollowNum(String followNum) {
            this.followNum = followNum;
        }

        public int getIs_anchor() {
            return is_anchor;
        }

        public void setIs_anchor(int is_anchor) {
            this.is_anchor = is_anchor;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_friend() {
            return is_friend;
        }

        public void setIs_friend(int is_friend) {
            this.is_friend = is_friend;
        }

        public int getIs_open_live() {
            return is_open_live;
        }

        public void setIs_open_live(int is_open_live) {
            this.is_open_live = is_open_live;
        }

        public int getIs_show_temp_badge() {
            return is_show_temp_badge;
        }

        public void setIs_show_temp_badge(int is_show_temp_badge) {
            this.is_show_temp_badge = is_show_temp_badge;
        }

        public int getIsplay() {
            return isplay;
        }

        public void setIsplay(int isplay) {
            this.isplay = isplay;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getOnline_status() {
            return online_status;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public PersonData getPersonData() {
            return personData;
        }

        public void setPersonData(PersonData personData) {
            this.personData = personData;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public int getRoom_type() {
            return room_type;
        }

        public void setRoom_type(int room_type) {
            this.room_type = room_type;
        }

        public String getSelf_remark_name() {
            return self_remark_name;
        }

        public void setSelf_remark_name(String self_remark_name) {
            this.self_remark_name = self_remark_name;
        }

        public String getTemp_badge_url() {
            return temp_badge_url;
        }

        public void setTemp_badge_url(String temp_badge_url) {
            this.temp_badge_url = temp_badge_url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getVideo_domain() {
            return video_domain;
        }

        public void setVideo_domain(String video_domain) {
            this.video_domain = video_domain;
        }

        public String getVideo_flow() {
            return video_flow;
        }

        public void setVideo_flow(String video_flow) {
            this.video_flow = video_flow;
        }

        public int getWealthlevel() {
            return wealthlevel;
        }

        public void setWealthlevel(int wealthlevel) {
            this.wealthlevel = wealthlevel;
        }

        /**
         * Returns the stored int unchanged, despite the is prefix, so callers test it as a number.
         */
        public int isSendVoiceMessage() {
            return sendVoiceMessage;
        }

        public void setSendVoiceMessage(int sendVoiceMessage) {
            this.sendVoiceMessage = sendVoiceMessage;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        /**
         * Declares no fields. A PersonData instance carries nothing but its type.
         */
        public static class PersonData implements Serializable {


        }
    }
}
