
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RobotManegerInfo extends BaseResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private String hellList;
        public String getHellList() { return hellList; }
        public void setHellList(String hellList) { this.hellList = hellList; }
        private String talkList;
        public String getTalkList() { return talkList; }
        public void setTalkList(String talkList) { this.talkList = talkList; }
    }
}
