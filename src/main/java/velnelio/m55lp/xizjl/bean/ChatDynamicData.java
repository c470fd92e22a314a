package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ChatDynamicData implements Serializable {

    private boolean is_open_live;
    private PersonData personData;
    private String portrait;
    private int type;
    private String sendVoiceMessage;
    private String msgType;
    private String rid;
    private int room_type;

    public boolean getIs_open_live() {
        return is_open_live;
    }

    public void setIs_open_live(boolean is_open_live) {
        this.is_open_live = is_open_live;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String isSendVoiceMessage() {
        return sendVoiceMessage;
    }

    public void setSendVoiceMessage(String sendVoiceMessage) {
        this.sendVoiceMessage = sendVoiceMessage;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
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

    public static class PersonData implements Serializable {


    }
}
