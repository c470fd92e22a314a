package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FirstRechargeBean implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private String content;
        private String giftList;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGiftList() {
            return giftList;
        }

        public void setGiftList(String giftList) {
            this.giftList = giftList;
        }
    }
}
