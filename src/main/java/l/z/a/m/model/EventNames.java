/*
 * Holds fixed string keys for events. Each constant's value is its own key with the prefix
 * "event_", so no two constants share a value.
 */
package l.z.a.m.model;

public class EventNames {
    public static final String preChangeFrame = "event_pre_change_frame";
    public static final String preChangeBadge = "event_pre_change_badge";
    public static final String showDefaultBadge = "event_show_default_badge";
    public static final String personalityDressUpNew = "event_personality_dress_up_new";//个人装扮道具
    public static final String mineDress = "event_mine_dress";//个人中心装扮
    public static final String getNewItem = "event_get_new_item";
    public static final String rankFollowStateChange = "event_rank_follow_state_change";
}
