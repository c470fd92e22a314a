
/*
 * Wraps a nested Data that holds likenum and num as Strings; both are null until set, and any
 * numeric use must parse them first.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MicroVideoLikeBean implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private String likenum;
        public String getLikenum() { return likenum; }
        public void setLikenum(String likenum) { this.likenum = likenum; }
        /**
         * Kept as a separate String beside likenum; nothing here links the two values.
         */
        private String num;
        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
    }
}
