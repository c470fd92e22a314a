package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class EndLiveResult implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The anchor's yield at the end of a live: the percent text, two halves of rows, links. */
    public static class Data implements Serializable {
        private String percent;
        private String data_url;
        private String data_img;
        /** 1 hides the low-level image and, in the row list, 0 dims rows past the fifth. */
        private Integer show;
        private List<EndLiveData> list0;
        private List<EndLiveData> list1;

        public String getPercent() { return percent; }
        public void setPercent(String percent) { this.percent = percent; }
        public String getData_url() { return data_url; }
        public void setData_url(String data_url) { this.data_url = data_url; }
        public String getData_img() { return data_img; }
        public void setData_img(String data_img) { this.data_img = data_img; }
        public Integer getShow() { return show; }
        public void setShow(Integer show) { this.show = show; }
        public List<EndLiveData> getList0() { return list0; }
        public void setList0(List<EndLiveData> list0) { this.list0 = list0; }
        public List<EndLiveData> getList1() { return list1; }
        public void setList1(List<EndLiveData> list1) { this.list1 = list1; }
    }
}
