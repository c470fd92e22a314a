package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FloatConfig implements Serializable {

    private String audioMode;
    private String defaultScaleRatio;
    private String filterSet;
    private String floatTag;
    private RoomInfo roomInfo;
    private String gravity;
    private String layoutId;
    private String layoutView;
    private boolean pkVideoIsShow;
    private String pkVideoRtmp;
    private String pkVideoType;
    private int realRoomType;
    private String startX;
    private String startY;
    private String videoRtmp;

    public String getAudioMode() {
        return audioMode;
    }

    public void setAudioMode(String audioMode) {
        this.audioMode = audioMode;
    }

    public String getDefaultScaleRatio() {
        return defaultScaleRatio;
    }

    public void setDefaultScaleRatio(String defaultScaleRatio) {
        this.defaultScaleRatio = defaultScaleRatio;
    }

    public String getFilterSet() {
        return filterSet;
    }

    public void setFilterSet(String filterSet) {
        this.filterSet = filterSet;
    }

    public String getFloatTag() {
        return floatTag;
    }

    public void setFloatTag(String floatTag) {
        this.floatTag = floatTag;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getGravity() {
        return gravity;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getLayoutView() {
        return layoutView;
    }

    public void setLayoutView(String layoutView) {
        this.layoutView = layoutView;
    }

    public boolean getPkVideoIsShow() {
        return pkVideoIsShow;
    }

    public void setPkVideoIsShow(boolean pkVideoIsShow) {
        this.pkVideoIsShow = pkVideoIsShow;
    }

    public String getPkVideoRtmp() {
        return pkVideoRtmp;
    }

    public void setPkVideoRtmp(String pkVideoRtmp) {
        this.pkVideoRtmp = pkVideoRtmp;
    }

    public String getPkVideoType() {
        return pkVideoType;
    }

    public void setPkVideoType(String pkVideoType) {
        this.pkVideoType = pkVideoType;
    }

    public int getRealRoomType() {
        return realRoomType;
    }

    public void setRealRoomType(int realRoomType) {
        this.realRoomType = realRoomType;
    }

    public String getStartX() {
        return startX;
    }

    public void setStartX(String startX) {
        this.startX = startX;
    }

    public String getStartY() {
        return startY;
    }

    public void setStartY(String startY) {
        this.startY = startY;
    }

    public String getVideoRtmp() {
        return videoRtmp;
    }

    public void setVideoRtmp(String videoRtmp) {
        this.videoRtmp = videoRtmp;
    }
}
