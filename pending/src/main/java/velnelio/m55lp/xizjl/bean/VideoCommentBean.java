
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class VideoCommentBean implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String commentCount;
        public String getCommentCount() { return commentCount; }
        public void setCommentCount(String commentCount) { this.commentCount = commentCount; }
        private String commentList;
        public String getCommentList() { return commentList; }
        public void setCommentList(String commentList) { this.commentList = commentList; }
        private String isowner;
        public String getIsowner() { return isowner; }
        public void setIsowner(String isowner) { this.isowner = isowner; }
    }
}
