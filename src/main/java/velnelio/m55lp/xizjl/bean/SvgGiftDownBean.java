/*
 * The downloadable gift animation lists (gifts, SVGA, MP4 gifts, MP4 cars) to fetch ahead (gift id and version).
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SvgGiftDownBean extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        /**
         * Any of the four lists may be null, not just empty, when absent; check before looping.
         */
        private List<SvgaListBean> mp4CarList;
        private List<SvgaListBean> giftList;
        private List<SvgaListBean> svgaList;
        private List<SvgaListBean> mp4GiftList;

        public List<SvgaListBean> getMp4CarList() { return mp4CarList; }
        public List<SvgaListBean> getGiftList() { return giftList; }
        public List<SvgaListBean> getSvgaList() { return svgaList; }
        public List<SvgaListBean> getMp4GiftList() { return mp4GiftList; }

        /**
         * One downloadable entry; its gid is a String.
         */
        public static class SvgaListBean implements Serializable {
            private String gid;
            /**
             * The version mark is kept as text; comparing it with a stored value is left to the
             * caller.
             */
            private String updatetime;

            public String getGid() { return gid; }
            public String getUpdatetime() { return updatetime; }
            /**
             * isshow is also text, not a boolean, so callers compare its string value.
             */
            private String isshow;
            public String getIsshow() { return isshow; }
        }
    }
}
