
/*
 * Wraps two string lists, hellList and talkList, in a nested Data object on top of
 * BaseResultInfo's result fields.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RobotManegerInfo extends BaseResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        /**
         * Typed as the concrete ArrayList rather than List, so the setters accept only ArrayList.
         * Each list is null until set and is written out when Data is serialized.
         */
        private java.util.ArrayList<String> hellList;
        public java.util.ArrayList<String> getHellList() { return hellList; }
        public void setHellList(java.util.ArrayList<String> hellList) { this.hellList = hellList; }
        private java.util.ArrayList<String> talkList;
        public java.util.ArrayList<String> getTalkList() { return talkList; }
        public void setTalkList(java.util.ArrayList<String> talkList) { this.talkList = talkList; }
    }
}
