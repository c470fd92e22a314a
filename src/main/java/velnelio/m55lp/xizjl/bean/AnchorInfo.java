/*
 * Bundles an anchor entry's attributes into one object that Android can pass either through Java
 * serialization or through a Parcel. The attributes cover identity, images, room and stream
 * addresses, follow and guard state, entry source, tags and viewing times. The Parcel path is
 * spelled out by hand: the protected constructor reads every field back in exactly the order
 * writeToParcel wrote it, and CREATOR is how the platform reaches that constructor. Nested
 * entities and lists go through writeValue and readValue, so their own types decide how they are
 * stored. getItemType lets a multi-type list adapter from the com.chad adapter library choose a
 * layout for each entry.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An anchor (host) as the room lists, search, follow lists and the live room pass it around; also carries how the room was entered.
 */
public class AnchorInfo implements Serializable, Parcelable, com.chad.library.adapter.base.entity.MultiItemEntity {

    private String autoOpenUrl;
    /**
     * Public, so callers can assign it directly as well as through setChildVideoUrl; the Parcel
     * code copies it like any other field.
     */
    public String childVideoUrl;
    /**
     * Public count with a matching getter and setter; it is written to the Parcel as a plain int,
     * so a count of 0 and a count never set look the same.
     */
    public int count;
    private String dynamicVideo;
    private String enterFrom;
    /**
     * Booleans like this one travel through the Parcel as a single byte, 1 for true and 0 for
     * false, and the constructor decodes them by comparing with 0.
     */
    private boolean existRedpacks;
    private int fanscount;
    private int flowcardId;
    private String from;
    private String fromSoucre;
    private int creditLevel;
    /** The anchor's personal signature (search results show it as the description). */
    private String signature;
    private int fromType;
    /**
     * Nested entity written with writeValue. When it is non-null, Parcel must be able to marshal
     * its class, and for Java serialization it must be Serializable; otherwise the write throws.
     */
    private GuardEntity guardInfo;
    /**
     * List of guard entries; the Parcel constructor reads it back through a raw List cast, so its
     * element types are whatever was written.
     */
    private List<GuardEntity> guardList;
    private String headimage;
    private String headimage120;
    private String identityLabelName;
    private int isBlack;
    private int isTop;
    /**
     * Follow state held as an int here, unlike the boolean flags in AnchorBean, so any number the
     * source supplies is kept as it is.
     */
    private int isfollow;
    private boolean luckBagIdent;
    /**
     * mainTag and subTag share the SubLabelsAnchor type, and each goes through writeValue on its
     * own.
     */
    private SubLabelsAnchor mainTag;
    private String nickname;
    private String openDialogType;
    private String phonehallposter;
    private String rid;
    private int roomType;
    private int showType;
    private int status;
    private SubLabelsAnchor subTag;
    private int tagId;
    private TodayHost todayHost;
    private int type;
    private String uid;
    /**
     * usercount is kept as text rather than a number, so any arithmetic or sorting on it needs a
     * parse first.
     */
    private String usercount;
    private String video_domain;
    private String video_flow;
    private String video_stream;
    private String headframe;
    private String headframeFullUrl;
    /**
     * hot is a String like usercount, stored as delivered and not converted to a number.
     */
    private String hot;
    private int execStrategy;
    private boolean needShowRecommendTips;
    private boolean random;
    private boolean showPosterVideo;
    /**
     * Public and backs getItemType; it stays 0 unless something sets it, so entries that are never
     * assigned a type all report type 0.
     */
    public int itemType;
    /**
     * Declared as ArrayList, which matches the ArrayList cast in the Parcel constructor, because
     * readValue returns a written list as an ArrayList.
     */
    private ArrayList<RoomLastInfo> lastRoomInfos;
    private boolean anchorLiaoLiao;
    private int anchor_level_show;
    private String artistuid;
    private String enterSource;
    private String image;
    private int isSlideSwitch;
    private int isplay;
    /**
     * opentime, like seeDate and seeTime below, is plain text with no parsing or format check in
     * this class.
     */
    private String opentime;
    private String ownernickname;
    private String publicnotice;
    private String seeDate;
    private String seeTime;
    private String subEnterSource;
    private int tag;
    private int show_poster_video;
    /**
     * Nested anchors of this same class. On parcelling, each element is written as a Parcelable
     * through this class's writeToParcel and is rebuilt through CREATOR.
     */
    public List<AnchorInfo> subscribeAnchorInfoList;
    /**
     * Boxed Integer, unlike the other numbers, so it can be null. writeValue and readValue carry
     * that null through a Parcel, and unboxing a null from getAt_room throws NullPointerException.
     */
    private Integer at_room;
    private int online_status;

    public String getAutoOpenUrl() {
        return autoOpenUrl;
    }

    public void setAutoOpenUrl(String autoOpenUrl) {
        this.autoOpenUrl = autoOpenUrl;
    }

    public String getChildVideoUrl() {
        return childVideoUrl;
    }

    public void setChildVideoUrl(String childVideoUrl) {
        this.childVideoUrl = childVideoUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDynamicVideo() {
        return dynamicVideo;
    }

    public void setDynamicVideo(String dynamicVideo) {
        this.dynamicVideo = dynamicVideo;
    }

    public String getEnterFrom() {
        return enterFrom;
    }

    public void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public boolean getExistRedpacks() {
        return existRedpacks;
    }

    public void setExistRedpacks(boolean existRedpacks) {
        this.existRedpacks = existRedpacks;
    }

    public int getFanscount() {
        return fanscount;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public int getFlowcardId() {
        return flowcardId;
    }

    public void setFlowcardId(int flowcardId) {
        this.flowcardId = flowcardId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromSoucre() {
        return fromSoucre;
    }

    public void setFromSoucre(String fromSoucre) {
        this.fromSoucre = fromSoucre;
    }

    public int getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(int creditLevel) {
        this.creditLevel = creditLevel;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public GuardEntity getGuardInfo() {
        return guardInfo;
    }

    public void setGuardInfo(GuardEntity guardInfo) {
        this.guardInfo = guardInfo;
    }

    public List<GuardEntity> getGuardList() {
        return guardList;
    }

    public void setGuardList(List<GuardEntity> guardList) {
        this.guardList = guardList;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getHeadimage120() {
        return headimage120;
    }

    public void setHeadimage120(String headimage120) {
        this.headimage120 = headimage120;
    }

    public String getIdentityLabelName() {
        return identityLabelName;
    }

    public void setIdentityLabelName(String identityLabelName) {
        this.identityLabelName = identityLabelName;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public boolean getLuckBagIdent() {
        return luckBagIdent;
    }

    public void setLuckBagIdent(boolean luckBagIdent) {
        this.luckBagIdent = luckBagIdent;
    }

    public SubLabelsAnchor getMainTag() {
        return mainTag;
    }

    public void setMainTag(SubLabelsAnchor mainTag) {
        this.mainTag = mainTag;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenDialogType() {
        return openDialogType;
    }

    public void setOpenDialogType(String openDialogType) {
        this.openDialogType = openDialogType;
    }

    public String getPhonehallposter() {
        return phonehallposter;
    }

    public void setPhonehallposter(String phonehallposter) {
        this.phonehallposter = phonehallposter;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SubLabelsAnchor getSubTag() {
        return subTag;
    }

    public void setSubTag(SubLabelsAnchor subTag) {
        this.subTag = subTag;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public TodayHost getTodayHost() {
        return todayHost;
    }

    public void setTodayHost(TodayHost todayHost) {
        this.todayHost = todayHost;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsercount() {
        return usercount;
    }

    public void setUsercount(String usercount) {
        this.usercount = usercount;
    }

    public String getVideo_domain() {
        return video_domain;
    }

    public void setVideo_domain(String video_domain) {
        this.video_domain = video_domain;
    }

    public String getVideo_flow() {
        return video_flow;
    }

    public void setVideo_flow(String video_flow) {
        this.video_flow = video_flow;
    }

    public String getVideo_stream() {
        return video_stream;
    }

    public void setVideo_stream(String video_stream) {
        this.video_stream = video_stream;
    }

    public String getHeadframe() {
        return headframe;
    }

    public void setHeadframe(String headframe) {
        this.headframe = headframe;
    }

    public String getHeadframeFullUrl() {
        return headframeFullUrl;
    }

    public void setHeadframeFullUrl(String headframeFullUrl) {
        this.headframeFullUrl = headframeFullUrl;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    /**
     * Returns the int stored by setExecStrategy in spite of the is prefix; the class has no
     * boolean form of this value.
     */
    public int isExecStrategy() {
        return execStrategy;
    }

    public void setExecStrategy(int execStrategy) {
        this.execStrategy = execStrategy;
    }

    /**
     * isNeedShowRecommendTips and getNeedShowRecommendTips return the same field, as do the paired
     * accessors for random and showPosterVideo below.
     */
    public boolean isNeedShowRecommendTips() {
        return needShowRecommendTips;
    }

    public boolean getNeedShowRecommendTips() {
        return needShowRecommendTips;
    }

    public void setNeedShowRecommendTips(boolean needShowRecommendTips) {
        this.needShowRecommendTips = needShowRecommendTips;
    }

    public boolean isRandom() {
        return random;
    }

    public boolean getRandom() {
        return random;
    }

    public void setRandom(boolean random) {
        this.random = random;
    }

    public boolean isShowPosterVideo() {
        return showPosterVideo;
    }

    public boolean getShowPosterVideo() {
        return showPosterVideo;
    }

    public void setShowPosterVideo(boolean showPosterVideo) {
        this.showPosterVideo = showPosterVideo;
    }

    /**
     * Implements MultiItemEntity; the adapter calls this for each item to decide which view type
     * to build for it.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ArrayList<RoomLastInfo> getLastRoomInfos() {
        return lastRoomInfos;
    }

    public void setLastRoomInfos(ArrayList<RoomLastInfo> lastRoomInfos) {
        this.lastRoomInfos = lastRoomInfos;
    }

    public boolean getAnchorLiaoLiao() {
        return anchorLiaoLiao;
    }

    public void setAnchorLiaoLiao(boolean anchorLiaoLiao) {
        this.anchorLiaoLiao = anchorLiaoLiao;
    }

    public int getAnchor_level_show() {
        return anchor_level_show;
    }

    public void setAnchor_level_show(int anchor_level_show) {
        this.anchor_level_show = anchor_level_show;
    }

    public String getArtistuid() {
        return artistuid;
    }

    public void setArtistuid(String artistuid) {
        this.artistuid = artistuid;
    }

    public String getEnterSource() {
        return enterSource;
    }

    public void setEnterSource(String enterSource) {
        this.enterSource = enterSource;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsSlideSwitch() {
        return isSlideSwitch;
    }

    public void setIsSlideSwitch(int isSlideSwitch) {
        this.isSlideSwitch = isSlideSwitch;
    }

    public int getIsplay() {
        return isplay;
    }

    public void setIsplay(int isplay) {
        this.isplay = isplay;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public String getOwnernickname() {
        return ownernickname;
    }

    public void setOwnernickname(String ownernickname) {
        this.ownernickname = ownernickname;
    }

    public String getPublicnotice() {
        return publicnotice;
    }

    public void setPublicnotice(String publicnotice) {
        this.publicnotice = publicnotice;
    }

    public String getSeeDate() {
        return seeDate;
    }

    public void setSeeDate(String seeDate) {
        this.seeDate = seeDate;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    public String getSubEnterSource() {
        return subEnterSource;
    }

    public void setSubEnterSource(String subEnterSource) {
        this.subEnterSource = subEnterSource;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Separate int beside the boolean showPosterVideo; each has its own setter, and neither setter
     * updates the other field.
     */
    public int getShow_poster_video() {
        return show_poster_video;
    }

    public void setShow_poster_video(int show_poster_video) {
        this.show_poster_video = show_poster_video;
    }

    public List<AnchorInfo> getSubscribeAnchorInfoList() {
        return subscribeAnchorInfoList;
    }

    public void setSubscribeAnchorInfoList(List<AnchorInfo> subscribeAnchorInfoList) {
        this.subscribeAnchorInfoList = subscribeAnchorInfoList;
    }

    /**
     * May return null when at_room was never set or when null came through the Parcel.
     */
    public Integer getAt_room() {
        return at_room;
    }

    public void setAt_room(Integer at_room) {
        this.at_room = at_room;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    /**
     * Leaves strings and objects null, numbers 0 and booleans false. An explicit no-arg
     * constructor is needed because declaring the Parcel constructor removes the implicit default
     * one.
     */
    public AnchorInfo() {
    }

    /**
     * Rebuilds an instance by reading every field in declaration order, which is the order
     * writeToParcel writes them. Reading out of order would assign values to the wrong fields or
     * misread their types. Being protected, it is reached from outside the package and subclasses
     * only through CREATOR.
     */
    protected AnchorInfo(Parcel in) {
        autoOpenUrl = in.readString();
        childVideoUrl = in.readString();
        count = in.readInt();
        dynamicVideo = in.readString();
        enterFrom = in.readString();
        // Any nonzero byte decodes as true; writeToParcel writes only 1 or 0.
        existRedpacks = in.readByte() != 0;
        fanscount = in.readInt();
        flowcardId = in.readInt();
        from = in.readString();
        fromSoucre = in.readString();
        creditLevel = in.readInt();
        signature = in.readString();
        fromType = in.readInt();
        // readValue needs a class loader that can see the app's classes in order to rebuild nested
        // Parcelable or Serializable values, so it gets this class's loader.
        guardInfo = (GuardEntity) in.readValue(getClass().getClassLoader());
        // Raw List cast: the element types are not checked here and come from whatever writeValue
        // stored.
        guardList = (List) in.readValue(getClass().getClassLoader());
        headimage = in.readString();
        headimage120 = in.readString();
        identityLabelName = in.readString();
        isBlack = in.readInt();
        isTop = in.readInt();
        isfollow = in.readInt();
        luckBagIdent = in.readByte() != 0;
        mainTag = (SubLabelsAnchor) in.readValue(getClass().getClassLoader());
        nickname = in.readString();
        openDialogType = in.readString();
        phonehallposter = in.readString();
        rid = in.readString();
        roomType = in.readInt();
        showType = in.readInt();
        status = in.readInt();
        subTag = (SubLabelsAnchor) in.readValue(getClass().getClassLoader());
        tagId = in.readInt();
        todayHost = (TodayHost) in.readValue(getClass().getClassLoader());
        type = in.readInt();
        uid = in.readString();
        usercount = in.readString();
        video_domain = in.readString();
        video_flow = in.readString();
        video_stream = in.readString();
        headframe = in.readString();
        headframeFullUrl = in.readString();
        hot = in.readString();
        execStrategy = in.readInt();
        needShowRecommendTips = in.readByte() != 0;
        random = in.readByte() != 0;
        showPosterVideo = in.readByte() != 0;
        itemType = in.readInt();
        // readValue gives back a written list as an ArrayList, so this cast holds whether
        // lastRoomInfos was a list or null.
        lastRoomInfos = (ArrayList) in.readValue(getClass().getClassLoader());
        anchorLiaoLiao = in.readByte() != 0;
        anchor_level_show = in.readInt();
        artistuid = in.readString();
        enterSource = in.readString();
        image = in.readString();
        isSlideSwitch = in.readInt();
        isplay = in.readInt();
        opentime = in.readString();
        ownernickname = in.readString();
        publicnotice = in.readString();
        seeDate = in.readString();
        seeTime = in.readString();
        subEnterSource = in.readString();
        tag = in.readInt();
        show_poster_video = in.readInt();
        // Each nested AnchorInfo comes back through CREATOR and this constructor, so lists held
        // inside nested anchors are rebuilt the same way.
        subscribeAnchorInfoList = (List) in.readValue(getClass().getClassLoader());
        // Casting to Integer keeps a null when a null was written.
        at_room = (Integer) in.readValue(getClass().getClassLoader());
        // Last field read. Any field added to the class must be added here and in writeToParcel at
        // the same position.
        online_status = in.readInt();
    }

    /**
     * Writes every field in declaration order and does not look at flags. Strings go through
     * writeString, which keeps null. Objects go through writeValue, which tags each value with its
     * type so that readValue can rebuild it or return null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(autoOpenUrl);
        dest.writeString(childVideoUrl);
        dest.writeInt(count);
        dest.writeString(dynamicVideo);
        dest.writeString(enterFrom);
        // One byte, 1 or 0, matched by the != 0 test in the constructor.
        dest.writeByte((byte) (existRedpacks ? 1 : 0));
        dest.writeInt(fanscount);
        dest.writeInt(flowcardId);
        dest.writeString(from);
        dest.writeString(fromSoucre);
        dest.writeInt(creditLevel);
        dest.writeString(signature);
        dest.writeInt(fromType);
        // writeValue throws at runtime if guardInfo is non-null and of a type Parcel cannot
        // marshal.
        dest.writeValue(guardInfo);
        dest.writeValue(guardList);
        dest.writeString(headimage);
        dest.writeString(headimage120);
        dest.writeString(identityLabelName);
        dest.writeInt(isBlack);
        dest.writeInt(isTop);
        dest.writeInt(isfollow);
        dest.writeByte((byte) (luckBagIdent ? 1 : 0));
        dest.writeValue(mainTag);
        dest.writeString(nickname);
        dest.writeString(openDialogType);
        dest.writeString(phonehallposter);
        dest.writeString(rid);
        dest.writeInt(roomType);
        dest.writeInt(showType);
        dest.writeInt(status);
        dest.writeValue(subTag);
        dest.writeInt(tagId);
        dest.writeValue(todayHost);
        dest.writeInt(type);
        dest.writeString(uid);
        dest.writeString(usercount);
        dest.writeString(video_domain);
        dest.writeString(video_flow);
        dest.writeString(video_stream);
        dest.writeString(headframe);
        dest.writeString(headframeFullUrl);
        dest.writeString(hot);
        dest.writeInt(execStrategy);
        dest.writeByte((byte) (needShowRecommendTips ? 1 : 0));
        dest.writeByte((byte) (random ? 1 : 0));
        dest.writeByte((byte) (showPosterVideo ? 1 : 0));
        dest.writeInt(itemType);
        dest.writeValue(lastRoomInfos);
        dest.writeByte((byte) (anchorLiaoLiao ? 1 : 0));
        dest.writeInt(anchor_level_show);
        dest.writeString(artistuid);
        dest.writeString(enterSource);
        dest.writeString(image);
        dest.writeInt(isSlideSwitch);
        dest.writeInt(isplay);
        dest.writeString(opentime);
        dest.writeString(ownernickname);
        dest.writeString(publicnotice);
        dest.writeString(seeDate);
        dest.writeString(seeTime);
        dest.writeString(subEnterSource);
        dest.writeInt(tag);
        dest.writeInt(show_poster_video);
        // Each element is an AnchorInfo, so writing this list calls this same method once for
        // every nested anchor.
        dest.writeValue(subscribeAnchorInfoList);
        // Uses writeValue rather than writeInt so that a null at_room stays null on the other
        // side.
        dest.writeValue(at_room);
        dest.writeInt(online_status);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field when unparcelling. createFromParcel defers
     * to the protected constructor, and newArray creates a typed array whose slots all start null.
     */
    public static final Creator<AnchorInfo> CREATOR = new Creator<AnchorInfo>() {
        @Override
        public AnchorInfo createFromParcel(Parcel in) {
            return new AnchorInfo(in);
        }

        @Override
        public AnchorInfo[] newArray(int size) {
            return new AnchorInfo[size];
        }
    };

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
