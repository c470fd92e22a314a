/*
 * Content of one assistant message: a text, a title and a list of Item entries whose meaning
 * depends on type. type is held as a String, so the values named on Item, "3" and "4", are
 * compared as text, not numbers.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AIAssistantMsgData implements Serializable {

    private java.util.List<Item> list;
    private String text;
    private String title;
    private String type;

    public java.util.List<Item> getList() {
        return list;
    }

    public void setList(java.util.List<Item> list) {
        this.list = list;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** One entry of a type "3" card (a recommended anchor) or of a type "4" list (a line of text). */
    public static class Item implements Serializable {
        /**
         * Item has getters only, so its fields are filled by reflection-based deserialization,
         * such as Gson's; status is an int that stays 0 when absent.
         */
        private String text;
        private String uid;
        private String rid;
        private String nickname;
        private String city;
        private String phonehallposter;
        private int status;
        public String getText() { return text; }
        public String getUid() { return uid; }
        public String getRid() { return rid; }
        public String getNickname() { return nickname; }
        public String getCity() { return city; }
        public String getPhonehallposter() { return phonehallposter; }
        /** 1 while the anchor is live. */
        public int getStatus() { return status; }
    }
}
