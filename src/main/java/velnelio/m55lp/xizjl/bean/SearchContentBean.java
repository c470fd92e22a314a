/*
 * The search answer's content: matching video and voice rooms, anchors, activities and topics.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only search_id has a setter; the five result lists have getters alone, so they keep the values
 * the object was built with.
 */
public class SearchContentBean implements Serializable {
    /**
     * Video rooms, voice rooms and anchors share the AnchorInfo type, and any list the answer
     * leaves out stays null.
     */
    private List<AnchorInfo> video_live;
    private List<AnchorInfo> voice_live;
    private List<AnchorInfo> anchor;
    private List<ActivityItem> activity;
    private List<Topic> topic;
    /**
     * search_id is the one value that can be replaced after the object is built.
     */
    private String search_id;

    public List<AnchorInfo> getVideo_live() { return video_live; }
    public List<AnchorInfo> getVoice_live() { return voice_live; }
    public List<AnchorInfo> getAnchor() { return anchor; }
    public List<ActivityItem> getActivity() { return activity; }
    public List<Topic> getTopic() { return topic; }
    public String getSearch_id() { return search_id; }
    public void setSearch_id(String search_id) { this.search_id = search_id; }

    /** A matching activity: its image and link. */
    public static class ActivityItem implements Serializable {
        /**
         * These fields have no setters, so they keep the values the object was built with.
         */
        private String act_img;
        private String link;

        public String getAct_img() { return act_img; }
        public String getLink() { return link; }
    }
}
