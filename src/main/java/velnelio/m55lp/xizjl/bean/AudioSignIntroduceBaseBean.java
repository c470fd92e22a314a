/*
 * Holds a data object with two texts, desc and slave_title, reached through getData(). No envelope
 * fields are declared, so the answer's code and message are not kept.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AudioSignIntroduceBaseBean implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private String desc;
        private String slave_title;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSlave_title() {
            return slave_title;
        }

        public void setSlave_title(String slave_title) {
            this.slave_title = slave_title;
        }
    }
}
