/*
 * The comments of a short video: the count, whether the viewer owns the video, and each comment
 * (author, text, time, the comment it replies to).
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only data is added to BaseResultInfo, and it stays null until set.
 */
public class VideoCommentBean extends BaseResultInfo implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Getters only, no setters, so only something that writes private fields directly can fill
     * these values.
     */
    public static class DataBean implements Serializable {
        /**
         * commentCount is stored, not taken from commentList, so the two are not kept equal here.
         */
        private int commentCount;
        /**
         * isowner appears at three levels, here on DataBean, on each comment and on the replied
         * comment, and each is read on its own.
         */
        private int isowner;
        private List<CommentListBean> commentList;

        public int getCommentCount() { return commentCount; }
        public int getIsowner() { return isowner; }
        public List<CommentListBean> getCommentList() { return commentList; }

        public static class CommentListBean implements Serializable {
            private String commentId;
            private String uid;
            private String touid;
            private String nickname;
            private String headimage;
            private String content;
            /**
             * addtime is a String, so ordering comments by time needs parsing; the list keeps
             * whatever order it was given in.
             */
            private String addtime;
            private int isanchor;
            private int isowner;
            private ReplyInfo replyInfo;

            public String getCommentId() { return commentId; }
            public String getUid() { return uid; }
            public String getTouid() { return touid; }
            public String getNickname() { return nickname; }
            public String getHeadimage() { return headimage; }
            public String getContent() { return content; }
            public String getAddtime() { return addtime; }
            public int getIsanchor() { return isanchor; }
            public int getIsowner() { return isowner; }
            public ReplyInfo getReplyInfo() { return replyInfo; }
        }

        /** The comment replied to; status 2 marks it deleted. */
        public static class ReplyInfo implements Serializable {
            /**
             * Spelled commetid, with getter getCommetid, unlike commentId above; anything that
             * maps names onto these fields must use this spelling.
             */
            private String commetid;
            private String nickname;
            private String content;
            private int isowner;
            private int status;

            public String getCommetid() { return commetid; }
            public String getNickname() { return nickname; }
            public String getContent() { return content; }
            public int getIsowner() { return isowner; }
            public int getStatus() { return status; }
        }
    }
}
