/*
 * The play-video answer: one short video with its author, counters and sharing texts. VideoInfo
 * travels in Bundles (Serializable) between the video list and the player pages.
 */

package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The payload under data is the VideoInfo below; the class adds nothing else to BaseResultInfo.
 */
public class VideoRoomBean extends BaseResultInfo implements Serializable {
    private VideoInfo data;
    public VideoInfo getData() { return data; }
    public void setData(VideoInfo data) { this.data = data; }

    /**
     * Static nested, so it serializes without the outer VideoRoomBean. Putting it in a Bundle also
     * serializes topicTitleArr, so the list and every Topic in it must be serializable too.
     */
    public static class VideoInfo implements Serializable {
        /**
         * videoid is an int while dynamicid is a long; they are separate ids and neither is
         * derived from the other.
         */
        private int videoid;
        public int getVideoid() { return videoid; }
        public void setVideoid(int videoid) { this.videoid = videoid; }
        private long dynamicid;
        public long getDynamicid() { return dynamicid; }
        public void setDynamicid(long dynamicid) { this.dynamicid = dynamicid; }
        private String type;
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        private int status;
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        private String desc;
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        /**
         * videourl, imageurl, video_domain and video_flow are separate Strings; nothing here joins
         * a domain to a path, so callers decide how they combine.
         */
        private String videourl;
        public String getVideourl() { return videourl; }
        public void setVideourl(String videourl) { this.videourl = videourl; }
        private String imageurl;
        public String getImageurl() { return imageurl; }
        public void setImageurl(String imageurl) { this.imageurl = imageurl; }
        private String video_domain;
        public String getVideo_domain() { return video_domain; }
        public void setVideo_domain(String video_domain) { this.video_domain = video_domain; }
        private String video_flow;
        public String getVideo_flow() { return video_flow; }
        public void setVideo_flow(String video_flow) { this.video_flow = video_flow; }
        private String sharetitle;
        public String getSharetitle() { return sharetitle; }
        public void setSharetitle(String sharetitle) { this.sharetitle = sharetitle; }
        private String shareurl;
        public String getShareurl() { return shareurl; }
        public void setShareurl(String shareurl) { this.shareurl = shareurl; }
        /**
         * A topic appears both as topicid with topic_title and as the topicTitleArr list, and
         * setting one does not change the other.
         */
        private int topicid;
        public int getTopicid() { return topicid; }
        public void setTopicid(int topicid) { this.topicid = topicid; }
        private String topic_title;
        public String getTopic_title() { return topic_title; }
        public void setTopic_title(String topic_title) { this.topic_title = topic_title; }
        private List<Topic> topicTitleArr;
        public List<Topic> getTopicTitleArr() { return topicTitleArr; }
        public void setTopicTitleArr(List<Topic> topicTitleArr) { this.topicTitleArr = topicTitleArr; }
        /**
         * The counters are plain ints with setters and no method ties them together. A page that
         * toggles islike must also change likenum itself, for example from islike 1 with likenum
         * 10 to islike 0 with likenum 9.
         */
        private int viewnum;
        public int getViewnum() { return viewnum; }
        public void setViewnum(int viewnum) { this.viewnum = viewnum; }
        private int likenum;
        public int getLikenum() { return likenum; }
        public void setLikenum(int likenum) { this.likenum = likenum; }
        private int replynum;
        public int getReplynum() { return replynum; }
        public void setReplynum(int replynum) { this.replynum = replynum; }
        private int islike;
        public int getIslike() { return islike; }
        public void setIslike(int islike) { this.islike = islike; }
        /** The author: anchor flag, live now, followed by me. */
        private long uid;
        /**
         * uid is a long and rid an int here, while UserListData keeps both as Strings, so lookups
         * across these types need conversion.
         */
        public long getUid() { return uid; }
        public void setUid(long uid) { this.uid = uid; }
        private int rid;
        public int getRid() { return rid; }
        public void setRid(int rid) { this.rid = rid; }
        private String nickname;
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        private String headimage;
        public String getHeadimage() { return headimage; }
        public void setHeadimage(String headimage) { this.headimage = headimage; }
        /**
         * anchor, live and isfollow are int flags rather than booleans, so callers compare numbers
         * and nothing limits them to 0 or 1.
         */
        private int anchor;
        public int getAnchor() { return anchor; }
        public void setAnchor(int anchor) { this.anchor = anchor; }
        private int live;
        public int getLive() { return live; }
        public void setLive(int live) { this.live = live; }
        /**
         * room_usercount is set apart from live, so a count may remain when live says the author
         * is not live.
         */
        private int room_usercount;
        public int getRoom_usercount() { return room_usercount; }
        public void setRoom_usercount(int room_usercount) { this.room_usercount = room_usercount; }
        private int isfollow;
        public int getIsfollow() { return isfollow; }
        public void setIsfollow(int isfollow) { this.isfollow = isfollow; }
    }
}
