
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SvgGiftDownBean extends BaseResultInfo implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    private String svgGiftList;
    public String getSvgGiftList() { return svgGiftList; }
    public void setSvgGiftList(String svgGiftList) { this.svgGiftList = svgGiftList; }

    public static class DataBean implements Serializable {
        private String giftList;
        public String getGiftList() { return giftList; }
        public void setGiftList(String giftList) { this.giftList = giftList; }
        private String mp4CarList;
        public String getMp4CarList() { return mp4CarList; }
        public void setMp4CarList(String mp4CarList) { this.mp4CarList = mp4CarList; }
        private String mp4GiftList;
        public String getMp4GiftList() { return mp4GiftList; }
        public void setMp4GiftList(String mp4GiftList) { this.mp4GiftList = mp4GiftList; }
        private String svgaList;
        public String getSvgaList() { return svgaList; }
        public void setSvgaList(String svgaList) { this.svgaList = svgaList; }
    }
}
