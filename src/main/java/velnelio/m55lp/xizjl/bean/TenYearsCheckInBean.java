
/*
 * Holds check-in state: a nested Data with an activity URL and a task status, sign_up with its
 * URL, and is_sign with its URL. The is_sign fields use accessors named is_sign, set_sign,
 * is_sign_url and set_sign_url instead of get/set names, while sign_up uses getSign_up.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TenYearsCheckInBean implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    private int sign_up;
    public int getSign_up() { return sign_up; }
    public void setSign_up(int sign_up) { this.sign_up = sign_up; }
    private int is_sign;
    public int is_sign() { return is_sign; }
    public void set_sign(int is_sign) { this.is_sign = is_sign; }
    private String is_sign_url;
    public String is_sign_url() { return is_sign_url; }
    public void set_sign_url(String is_sign_url) { this.is_sign_url = is_sign_url; }

    private String sign_up_url;
    public String getSign_up_url() { return sign_up_url; }
    public void setSign_up_url(String sign_up_url) { this.sign_up_url = sign_up_url; }

    public static class Data implements Serializable {
        private String act_url;
        public String getAct_url() { return act_url; }
        public void setAct_url(String act_url) { this.act_url = act_url; }
        /**
         * task_status is a String, unlike the int flags above.
         */
        private String task_status;
        public String getTask_status() { return task_status; }
        public void setTask_status(String task_status) { this.task_status = task_status; }
    }
}
