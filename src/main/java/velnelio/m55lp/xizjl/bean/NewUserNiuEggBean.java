
/*
 * Wraps one nested DataBean, null until set, whose fields are all Strings except the long gid,
 * which reads 0 when absent.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;


public class NewUserNiuEggBean implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String url;
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        private long gid;
        public long getGid() { return gid; }
        public void setGid(long gid) { this.gid = gid; }
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        private String content;
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        /**
         * isGame is a String read by isGame() and written by setGame(), so callers compare text,
         * not a boolean or number.
         */
        private String isGame;
        public String isGame() { return isGame; }
        public void setGame(String isGame) { this.isGame = isGame; }
        /**
         * list is one String rather than a collection; turning it into items is left to the
         * caller.
         */
        private String list;
        public String getList() { return list; }
        public void setList(String list) { this.list = list; }
        private String message;
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
