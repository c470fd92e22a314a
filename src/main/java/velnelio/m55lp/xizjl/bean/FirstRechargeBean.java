/*
 * Wraps a nested Data that holds a content string and a list of FirstGiftList entries. Both levels
 * start as null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class FirstRechargeBean implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it serializes on its own. getGiftList returns the stored list, not a copy,
     * so edits through it show here.
     */
    public static class Data implements Serializable {

        private String content;
        private List<FirstGiftList> giftList;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<FirstGiftList> getGiftList() {
            return giftList;
        }

        public void setGiftList(List<FirstGiftList> giftList) {
            this.giftList = giftList;
        }
    }
}
