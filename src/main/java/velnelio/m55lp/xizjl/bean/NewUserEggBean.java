/*
 * The new-user capsule (egg) game answer: whether the game is open, the closed message, rules
 * text, whether today's twist is used (istwist) and the sign-in days list.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NewUserEggBean extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private int isGame;
        private String message;
        private String content;
        private int istwist;
        private List<NewuserEggListDataBean> list;

        public int isGame() { return isGame; }
        public String getMessage() { return message; }
        public String getContent() { return content; }
        public int getIstwist() { return istwist; }
        public List<NewuserEggListDataBean> getList() { return list; }
    }
}
