/*
 * A BaseResultInfo subtype whose data block carries an int status and a boolean is_new, each
 * stored as given.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class LiveTaskBean extends BaseResultInfo implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private int status;
        private boolean is_new;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * The getter is named is_new(), matching the field, while the setter is setIs_new. Code
         * that calls these by name must use these exact forms.
         */
        public boolean is_new() {
            return is_new;
        }

        public void setIs_new(boolean is_new) {
            this.is_new = is_new;
        }
    }
}
