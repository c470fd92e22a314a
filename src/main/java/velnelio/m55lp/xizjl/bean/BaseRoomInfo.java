package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BaseRoomInfo implements Serializable {

    private String artistuid;
    private String backGround;
    private String backup_url;
    private String nickname;
    private String rid;
    private int roomType;
    private int status;
    private ThirdGm thirdGm;
    private String uid;
    private String videoType;
    private String video_domain;
    private String video_flow;
    private String video_stream;
    private String videoline;
    private int is_energy;
    private boolean isfollow;
    private String openDialogType;
    // The room's chat server (address, port, token) that the RoomInfo copy hands to ChatClient.
    private String g_ip;
    private String g_port;
    private String roomtoken;
    private String user_crypt;
    // 1: the viewer has blacklisted the anchor; the RoomInfo copy carries it to the follow button.
    private int isBlack;
    // 1: the anchor is signed; the RoomInfo copy carries it to the room head's follow area.
    private int signed;
    // the room's share page; beanCopy hands it to the RoomInfo the share sheet reads
    private ShareInfo share;
    // the anchor's running PK (4: the friend PK); the RoomInfo copy hands it to the room's LivePkManager
    private int pkTag;
    // a voice room's background and announcement; the RoomInfo copy hands it to the voice room and its chat
    private VoiceData audoData;

    public String getArtistuid() {
        return artistuid;
    }

    public void setArtistuid(String artistuid) {
        this.artistuid = artistuid;
    }

    public String getBackGround() {
        return backGround;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public String getBackup_url() {
        return backup_url;
    }

    public void setBackup_url(String backup_url) {
        this.backup_url = backup_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ThirdGm getThirdGm() {
        return thirdGm;
    }

    public void setThirdGm(ThirdGm thirdGm) {
        this.thirdGm = thirdGm;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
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

    public String getVideoline() {
        return videoline;
    }

    public void setVideoline(String videoline) {
        this.videoline = videoline;
    }

    public int getIs_energy() {
        return is_energy;
    }

    public void setIs_energy(int is_energy) {
        this.is_energy = is_energy;
    }

    public boolean getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }

    public String getOpenDialogType() {
        return openDialogType;
    }

    public void setOpenDialogType(String openDialogType) {
        this.openDialogType = openDialogType;
    }

    public ShareInfo getShare() {
        return share;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }
}
