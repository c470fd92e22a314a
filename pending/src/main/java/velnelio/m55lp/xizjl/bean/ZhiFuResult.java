
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ZhiFuResult implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private String banners;
        public String getBanners() { return banners; }
        public void setBanners(String banners) { this.banners = banners; }
        private String isDoupic;
        public String isDoupic() { return isDoupic; }
        public void setDoupic(String isDoupic) { this.isDoupic = isDoupic; }
        private String payIsShowMore;
        public String getPayIsShowMore() { return payIsShowMore; }
        public void setPayIsShowMore(String payIsShowMore) { this.payIsShowMore = payIsShowMore; }
        private String payType;
        public String getPayType() { return payType; }
        public void setPayType(String payType) { this.payType = payType; }
        private String payTypeShow;
        public String getPayTypeShow() { return payTypeShow; }
        public void setPayTypeShow(String payTypeShow) { this.payTypeShow = payTypeShow; }
        private String showwwj;
        public String getShowwwj() { return showwwj; }
        public void setShowwwj(String showwwj) { this.showwwj = showwwj; }
    }
}
