
/*
 * Holds a notice-settings answer on top of BaseResultInfo, with four int switches in the nested
 * DataBean: comment_status, attention_status, private_status and follow_status.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MessageNoticeSetBean extends BaseResultInfo implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Every field is a primitive int, so a missing value reads as 0 and cannot be told from a sent
     * 0; a null data on the outer bean means no settings came at all.
     */
    public static class DataBean implements Serializable {
        private int comment_status;
        public int getComment_status() { return comment_status; }
        public void setComment_status(int comment_status) { this.comment_status = comment_status; }
        private int attention_status;
        public int getAttention_status() { return attention_status; }
        public void setAttention_status(int attention_status) { this.attention_status = attention_status; }
        private int private_status;
        public int getPrivate_status() { return private_status; }
        public void setPrivate_status(int private_status) { this.private_status = private_status; }
        private int follow_status;
        public int getFollow_status() { return follow_status; }
        public void setFollow_status(int follow_status) { this.follow_status = follow_status; }
    }
}
