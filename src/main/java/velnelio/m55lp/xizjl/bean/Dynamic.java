/*
 * Models one feed post as carried in DynamicResultInfo's list: ids, counters, text, author info
 * and optional attachments as lists of comments, photos and topics plus a single short video.
 * Beside the data fields it carries view state (unfold, line display, line count, play flags) that
 * nothing in the class derives from the data fields. Getters return the stored object or list
 * itself and setters keep the reference passed in, so changes to a returned list show through this
 * object.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class Dynamic implements Serializable {
    /**
     * Fixed at 1, so Java serialization still reads older copies after fields are added or
     * removed, as long as the types of surviving fields stay compatible; serializing a Dynamic
     * also serializes every referenced comment, photo, video, info and topic object, and each of
     * those must then be Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 动态ID
     */
    private long dynamicid;

    /**
     * 动态类型
     */
    private int type;

    /**
     * 动态所属的主播发布动态时所处的房间ID
     */
    private long rid;

    /**
     * 动态上传的服务器的IP
     */
    public String address;

    /**
     * 发动态时候服务器时间
     */
    private long addtime;

    /**
     * 动态发布用户是否被登录用户关注
     */
    private long isfollow;

    /**
     * 动态是否置顶
     */
    private int istop;

    /**
     * 动态发布用户的粉丝关系
     */
    private long fanscount;

    /**
     * 赞的数量
     */
    private long upnum;

    /**
     * 评论的总数量
     */
    private long replynum;

    /**
     * 动态说的内容
     */
    private String content;

    /**
     * 动态是否被赞
     */
    private int ispraise;

    /**
     * 头像认证
     */
    private int headimgAuth;

    /**
     * A String, while most other flags in this class are ints or longs; it has plain accessors and
     * no initializer, so it is null until set.
     */
    private String status;

    /**
     * 用户性别
     */
    private String sex;

    /**
     * 用户年龄
     */
    private String age;

    /**
     * 贵族等级徽章
     */
    private String noble_badge;

    /**
     * 当前用户身份
     */
    private int identity;

    /**
     * 动态发布者信息
     */
    private AnchorInfo info;

    /**
     * isUnfold, isShowLines and lines start as false, false and 0 on every new object, and no
     * other setter touches them, so each item keeps this default state until view code sets it.
     */
    private boolean isUnfold;// 是否展开
    private boolean isShowLines;// 是否显示行数
    private int lines;

    /**
     * 视频或音频是否在播放中
     */
    private int isplay;


    /**
     * 评论
     */
    private List<DynamicCommentSimple> comment;

    /**
     * 图片动态里的图片List
     */
    private List<DynamicPhotoInfo> photo;

    /**
     * 动态里的短视频
     */
    private DynamicVideoInfo shortvideo;

    /**
     * 直播动态解析标示
     */
    private int roomType = 0;

    /**
     * 当前手机系统
     */
    private int os;

    /**
     * 查看次数
     */
    public int view_num;

    /**
     * Public and without accessors, like view_num, voice_duration, voice_url, isPlayAudio and
     * address, so it is read and written only by direct field access.
     */
    public int fview_num;

    /**
     * 举报时间
     */
    public long report_time;

    /**
     * 话题动态的话题内容
     */
    private List<Topic> topicTitleArr;

    /**
     * An int with its own accessors, separate from istop; nothing here relates the two values.
     */
    private int user_top;

    /**
     * 录音时长
     */
    public int voice_duration;

    /**
     * 录音地址
     */
    public String voice_url;

    /**
     * 是否播放录音动画
     */
    public boolean isPlayAudio;

    public long getAddtime() {
        return addtime;
    }

    public String getAge() {
        return age;
    }

    public List<DynamicCommentSimple> getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public long getDynamicid() {
        return dynamicid;
    }

    public long getFanscount() {
        return fanscount;
    }

    public int getHeadimgAuth() {
        return headimgAuth;
    }

    public int getIdentity() {
        return identity;
    }

    public AnchorInfo getInfo() {
        return info;
    }

    /**
     * The follow state is a long here, unlike the String isfollow of DeluxeRoomAnchorInfo, so it
     * must be converted when copied between the two.
     */
    public long getIsfollow() {
        return isfollow;
    }

    public int getIsplay() {
        return isplay;
    }

    public int getIspraise() {
        return ispraise;
    }

    public int getIstop() {
        return istop;
    }

    public int getLines() {
        return lines;
    }

    public String getNoble_badge() {
        return noble_badge;
    }

    public int getOs() {
        return os;
    }

    public List<DynamicPhotoInfo> getPhoto() {
        return photo;
    }

    public long getReplynum() {
        return replynum;
    }

    /**
     * These accessor names drop the underscore of the public report_time field, so under JavaBeans
     * naming the property is reportTime, while direct field access uses report_time; both reach
     * the same value.
     */
    public long getReportTime() {
        return report_time;
    }

    public long getRid() {
        return rid;
    }

    /**
     * Returns 0 unless setRoomType was called, because of the field initializer.
     */
    public int getRoomType() {
        return roomType;
    }

    public String getSex() {
        return sex;
    }

    public DynamicVideoInfo getShortvideo() {
        return shortvideo;
    }

    public String getStatus() {
        return status;
    }

    public List<Topic> getTopicTitleArr() {
        return topicTitleArr;
    }

    public int getType() {
        return type;
    }

    public long getUpnum() {
        return upnum;
    }

    public int getUser_top() {
        return user_top;
    }

    public boolean isShowLines() {
        return isShowLines;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    /**
     * Returns the same value as isUnfold(), so bean tools that look for either a get-style or an
     * is-style boolean getter both find it.
     */
    public boolean getUnfold() {
        return isUnfold;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setComment(List<DynamicCommentSimple> comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicid(long dynamicid) {
        this.dynamicid = dynamicid;
    }

    public void setFanscount(long fanscount) {
        this.fanscount = fanscount;
    }

    public void setHeadimgAuth(int headimgAuth) {
        this.headimgAuth = headimgAuth;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setInfo(AnchorInfo info) {
        this.info = info;
    }

    public void setIsfollow(long isfollow) {
        this.isfollow = isfollow;
    }

    public void setIsplay(int isplay) {
        this.isplay = isplay;
    }

    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setNoble_badge(String noble_badge) {
        this.noble_badge = noble_badge;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setPhoto(List<DynamicPhotoInfo> photo) {
        this.photo = photo;
    }

    public void setReplynum(long replynum) {
        this.replynum = replynum;
    }

    public void setReportTime(long report_time) {
        this.report_time = report_time;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShortvideo(DynamicVideoInfo shortvideo) {
        this.shortvideo = shortvideo;
    }

    public void setShowLines(boolean showLines) {
        this.isShowLines = showLines;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTopicTitleArr(List<Topic> topicTitleArr) {
        this.topicTitleArr = topicTitleArr;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnfold(boolean unfold) {
        this.isUnfold = unfold;
    }

    public void setUpnum(long upnum) {
        this.upnum = upnum;
    }

    public void setUser_top(int user_top) {
        this.user_top = user_top;
    }


}
