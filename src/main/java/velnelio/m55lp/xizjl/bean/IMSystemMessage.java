/*
 * Plain holder for a page of system messages. Unlike most beans beside it, it does not implement
 * Serializable, so it can't be put into a Serializable extra as is.
 */
package velnelio.m55lp.xizjl.bean;

import java.util.List;

/**
 * A page of system messages: data.list holds the messages; each one's content is the JSON of a
 * {@link SystemMessageContentBean}.
 */
public class IMSystemMessage {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data block. getList returns null when the list field was never set, so check it before
     * iterating.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One message, with a title and a content string, both null when absent.
         */
        public static class ListBean {

            private String title;
            /**
             * Kept as a raw String. Turning it into a SystemMessageContentBean is left to the
             * caller, which must handle null or malformed text.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
