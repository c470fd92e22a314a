
/*
 * Holds one headline message: its text, whole or as colored TextItem pieces, text and name colors,
 * a room id and url, images, activity and game ids, and timing values. CommonStyleInfo carries the
 * background pieces, the in and out animation times and the DanmuContent lists. The nested
 * GameIdInfo is also reused by MessageOpenWebBean. Primitive int fields read 0 when absent, while
 * the String, Integer, Float and list fields read null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NewHeadLineBean implements Serializable {
    /**
     * Null when no common style is sent; callers that read its animation times or lists must check
     * it first.
     */
    private CommonStyleInfo commonStyle;
    public CommonStyleInfo getCommonStyle() { return commonStyle; }
    public void setCommonStyle(CommonStyleInfo commonStyle) { this.commonStyle = commonStyle; }
    private String gid;
    public String getGid() { return gid; }
    public void setGid(String gid) { this.gid = gid; }
    private String text;
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    /**
     * type, myBannerId, showRoomType, stayTime, activityId and eventType are primitive ints, so a
     * missing value reads 0 and cannot be told from a sent 0.
     */
    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    private String textColor;
    public String getTextColor() { return textColor; }
    public void setTextColor(String textColor) { this.textColor = textColor; }
    private String nicknameColor;
    public String getNicknameColor() { return nicknameColor; }
    public void setNicknameColor(String nicknameColor) { this.nicknameColor = nicknameColor; }
    private int myBannerId;
    public int getMyBannerId() { return myBannerId; }
    public void setMyBannerId(int myBannerId) { this.myBannerId = myBannerId; }
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    private int showRoomType;
    public int getShowRoomType() { return showRoomType; }
    public void setShowRoomType(int showRoomType) { this.showRoomType = showRoomType; }
    /**
     * An int here, while CommonStyleInfo keeps its stay_time as a String; the two are separate
     * fields, and nothing here relates them.
     */
    private int stayTime;
    public int getStayTime() { return stayTime; }
    public void setStayTime(int stayTime) { this.stayTime = stayTime; }
    private String rid;
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    /**
     * Each TextItem brings its own color, separate from the bean-wide textColor and nicknameColor
     * Strings.
     */
    private List<TextItem> textList;
    public List<TextItem> getTextList() { return textList; }
    public void setTextList(List<TextItem> textList) { this.textList = textList; }
    /**
     * An int here, while MessageOpenWebBean keeps activityId as a String.
     */
    private int activityId;
    public int getActivityId() { return activityId; }
    public void setActivityId(int activityId) { this.activityId = activityId; }
    private String extend;
    public String getExtend() { return extend; }
    public void setExtend(String extend) { this.extend = extend; }
    private String image;
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    private String anchorImage;
    public String getAnchorImage() { return anchorImage; }
    public void setAnchorImage(String anchorImage) { this.anchorImage = anchorImage; }
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private int eventType;
    public int getEventType() { return eventType; }
    public void setEventType(int eventType) { this.eventType = eventType; }
    private GameIdInfo gameId;
    public GameIdInfo getGameId() { return gameId; }
    public void setGameId(GameIdInfo gameId) { this.gameId = gameId; }
    /**
     * linkingWordsColor goes with the linkingWords String declared further down.
     */
    private String linkingWordsColor;
    public String getLinkingWordsColor() { return linkingWordsColor; }
    public void setLinkingWordsColor(String linkingWordsColor) { this.linkingWordsColor = linkingWordsColor; }
    /**
     * An Integer, so it is null rather than 0 when absent and must be checked before unboxing.
     */
    private Integer hit_count;
    public Integer getHit_count() { return hit_count; }
    public void setHit_count(Integer hit_count) { this.hit_count = hit_count; }
    /**
     * gift_extra also appears, as a String, on MessageOpenWebBean.
     */
    private String gift_extra;
    public String getGift_extra() { return gift_extra; }
    public void setGift_extra(String gift_extra) { this.gift_extra = gift_extra; }
    /**
     * A String, so any numeric use of delayNum must parse it first.
     */
    private String delayNum;
    public String getDelayNum() { return delayNum; }
    public void setDelayNum(String delayNum) { this.delayNum = delayNum; }
    private String linkingWords;
    public String getLinkingWords() { return linkingWords; }
    public void setLinkingWords(String linkingWords) { this.linkingWords = linkingWords; }
    /**
     * anchorName and anchorImage sit beside name and image as separate fields; setting one does
     * not fill the other.
     */
    private String anchorName;
    public String getAnchorName() { return anchorName; }
    public void setAnchorName(String anchorName) { this.anchorName = anchorName; }
    private String bannerBg;
    public String getBannerBg() { return bannerBg; }
    public void setBannerBg(String bannerBg) { this.bannerBg = bannerBg; }

    /**
     * The animation times are nullable Float objects, while bgLeftMargin is a primitive float that
     * reads 0 when absent.
     */
    public static class CommonStyleInfo implements Serializable {
        private Float in_anim_time;
        public Float getIn_anim_time() { return in_anim_time; }
        public void setIn_anim_time(Float in_anim_time) { this.in_anim_time = in_anim_time; }
        private Float out_anim_time;
        public Float getOut_anim_time() { return out_anim_time; }
        public void setOut_anim_time(Float out_anim_time) { this.out_anim_time = out_anim_time; }
        /**
         * headList and contentList hold DanmuContent entries and are null when not sent.
         */
        private List<DanmuContent> headList;
        public List<DanmuContent> getHeadList() { return headList; }
        public void setHeadList(List<DanmuContent> headList) { this.headList = headList; }
        private List<DanmuContent> contentList;
        public List<DanmuContent> getContentList() { return contentList; }
        public void setContentList(List<DanmuContent> contentList) { this.contentList = contentList; }
        private String app_svga;
        public String getApp_svga() { return app_svga; }
        public void setApp_svga(String app_svga) { this.app_svga = app_svga; }
        private float bgLeftMargin;
        public float getBgLeftMargin() { return bgLeftMargin; }
        public void setBgLeftMargin(float bgLeftMargin) { this.bgLeftMargin = bgLeftMargin; }
        /**
         * bgHead, bgMiddle and bgEnd are three separate Strings, each null until set.
         */
        private String bgHead;
        public String getBgHead() { return bgHead; }
        public void setBgHead(String bgHead) { this.bgHead = bgHead; }
        private String bgMiddle;
        public String getBgMiddle() { return bgMiddle; }
        public void setBgMiddle(String bgMiddle) { this.bgMiddle = bgMiddle; }
        private String bgEnd;
        public String getBgEnd() { return bgEnd; }
        public void setBgEnd(String bgEnd) { this.bgEnd = bgEnd; }
        private String stay_time;
        public String getStay_time() { return stay_time; }
        public void setStay_time(String stay_time) { this.stay_time = stay_time; }
    }


    /**
     * One piece of text with its own color String; both are null until set.
     */
    public static class TextItem implements Serializable {
        private String text;
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        private String color;
        public String getColor() { return color; }
        public void setColor(String color) { this.color = color; }
    }

    /** The game a headline points at: its id on Android ("and"). */
    public static class GameIdInfo implements Serializable {
        /**
         * The field is named and, so its accessors are getAnd and setAnd.
         */
        private String and;
        public String getAnd() { return and; }
        public void setAnd(String and) { this.and = and; }
    }
}
