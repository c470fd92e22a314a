
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RandomRoomBean implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private String ali;
        public String getAli() { return ali; }
        public void setAli(String ali) { this.ali = ali; }
    }
}
