
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TotalRechargeResultbean implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private String actUrl;
        public String getActUrl() { return actUrl; }
        public void setActUrl(String actUrl) { this.actUrl = actUrl; }
    }
}
