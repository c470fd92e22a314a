
/*
 * Wraps one nested Data object carrying content, status, type, is_device and surplus_time; the
 * outer data field is null until set, so callers must check getData() for null before reaching the
 * inner values.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NewUserGetGiftBagBean implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private String content;
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        private String status;
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        private String type;
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        /**
         * An int, so an absent value reads as 0 rather than null, and a missing value cannot be
         * told apart from an explicit zero; it is read through is_device() and written through
         * set_device(), not a get/set pair.
         */
        private int is_device;
        public int is_device() { return is_device; }
        public void set_device(int is_device) { this.is_device = is_device; }
        private String surplus_time;
        public String getSurplus_time() { return surplus_time; }
        public void setSurplus_time(String surplus_time) { this.surplus_time = surplus_time; }
    }
}
