package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftInfoBaseBean extends BaseResultInfo implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private boolean is_pack;

        public boolean is_pack() {
            return is_pack;
        }

        public void setIs_pack(boolean is_pack) {
            this.is_pack = is_pack;
        }
    }
}
