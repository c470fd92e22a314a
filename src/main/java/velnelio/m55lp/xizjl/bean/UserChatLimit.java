
/*
 * Carries a chat-limit answer. The outer class adds a LimitData payload and a free string field to
 * whatever BaseResultInfo holds, and a nested Data type groups a second set of chat-related
 * values. Both are plain holders with no logic, so every check on these values happens in the
 * caller.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UserChatLimit extends BaseResultInfo implements Serializable {
    /**
     * The payload is a LimitData, a separate type, not the nested Data below.
     */
    private LimitData data;
    public LimitData getData() { return data; }
    public void setData(LimitData data) { this.data = data; }
    private String serializable;
    public String getSerializable() { return serializable; }
    public void setSerializable(String serializable) { this.serializable = serializable; }

    public static class Data implements Serializable {
        /** 0 once the user's grade task is done (no more chat limit). */
        private int gradeTaskState;
        public int getGradeTaskState() { return gradeTaskState; }
        public void setGradeTaskState(int gradeTaskState) { this.gradeTaskState = gradeTaskState; }
        /**
         * Kept as a String, so a caller tests it by string comparison; its accessors drop the get
         * prefix and stand as is_open_live and set_open_live.
         */
        private String is_open_live;
        public String is_open_live() { return is_open_live; }
        public void set_open_live(String is_open_live) { this.is_open_live = is_open_live; }
        private String personData;
        public String getPersonData() { return personData; }
        public void setPersonData(String personData) { this.personData = personData; }
        private String portrait;
        public String getPortrait() { return portrait; }
        public void setPortrait(String portrait) { this.portrait = portrait; }
        private String type;
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        /**
         * Despite the is-style getter name the value is an int, not a boolean, so callers compare
         * it against a number.
         */
        private int isSendVoiceMessage;
        public int isSendVoiceMessage() { return isSendVoiceMessage; }
        public void setSendVoiceMessage(int isSendVoiceMessage) { this.isSendVoiceMessage = isSendVoiceMessage; }
        private String msgType;
        public String getMsgType() { return msgType; }
        public void setMsgType(String msgType) { this.msgType = msgType; }
        private String rid;
        public String getRid() { return rid; }
        public void setRid(String rid) { this.rid = rid; }
        private String room_type;
        public String getRoom_type() { return room_type; }
        public void setRoom_type(String room_type) { this.room_type = room_type; }
    }
}
