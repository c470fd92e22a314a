/*
 * Nests its data in two levels. The outer object holds a DataBean, which holds a status String and
 * a list of ContentBean entries, each with say_content text, a say_type int and a speech_tm int.
 * Reading an entry means walking getData().getContent(), and any level can be null if it was never
 * set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class CustomGreetBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Within this file the name DataBean refers to this nested class, which shadows the top-level
     * DataBean of the same package.
     */
    public static class DataBean implements Serializable {

        private List<ContentBean> content;
        private String status;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public static class ContentBean implements Serializable {

            private String say_content;
            private int say_type;
            private int speech_tm;

            public String getSay_content() {
                return say_content;
            }

            public void setSay_content(String say_content) {
                this.say_content = say_content;
            }

            public int getSay_type() {
                return say_type;
            }

            public void setSay_type(int say_type) {
                this.say_type = say_type;
            }

            public int getSpeech_tm() {
                return speech_tm;
            }

            public void setSpeech_tm(int speech_tm) {
                this.speech_tm = speech_tm;
            }
        }
    }
}
