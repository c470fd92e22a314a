
/*
 * Holds the fields of one open-web message: its content, link and anchor urls, activity, lucky bag
 * and game ids, two type Strings, a tab id and gift_extra.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MessageOpenWebBean implements Serializable {
    private String content;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    /**
     * An Integer rather than an int, so it stays null when unset, and callers that unbox it must
     * check for null first.
     */
    private Integer userType;
    public Integer getUserType() { return userType; }
    public void setUserType(Integer userType) { this.userType = userType; }
    private String activityType;
    public String getActivityType() { return activityType; }
    public void setActivityType(String activityType) { this.activityType = activityType; }
    private String luckyBagId;
    public String getLuckyBagId() { return luckyBagId; }
    public void setLuckyBagId(String luckyBagId) { this.luckyBagId = luckyBagId; }
    private String anchorUrl;
    public String getAnchorUrl() { return anchorUrl; }
    public void setAnchorUrl(String anchorUrl) { this.anchorUrl = anchorUrl; }
    /**
     * Reuses NewHeadLineBean.GameIdInfo, so it carries the same single and field as the headline's
     * gameId.
     */
    private NewHeadLineBean.GameIdInfo gameId;
    public NewHeadLineBean.GameIdInfo getGameId() { return gameId; }
    public void setGameId(NewHeadLineBean.GameIdInfo gameId) { this.gameId = gameId; }
    private String gift_extra;
    public String getGift_extra() { return gift_extra; }
    public void setGift_extra(String gift_extra) { this.gift_extra = gift_extra; }
    /**
     * A primitive int, so it reads 0 when not set.
     */
    private int tab_id;
    public int getTab_id() { return tab_id; }
    public void setTab_id(int tab_id) { this.tab_id = tab_id; }
    private String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    /**
     * Kept apart from type; both are plain Strings, and nothing here checks one against the other.
     */
    private String newType;
    public String getNewType() { return newType; }
    public void setNewType(String newType) { this.newType = newType; }
    private String linkUrl;
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
    private String activityId;
    public String getActivityId() { return activityId; }
    public void setActivityId(String activityId) { this.activityId = activityId; }
}
