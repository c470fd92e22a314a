/*
 * A dynamic/video topic ("#topic"): id, title, introduction, activity link and follow state.
 * Parcelable: the topic pages pass it in their arguments.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Topic is Parcelable but not Serializable, so it travels through Parcel only, and the byte layout
 * is fixed by the paired constructor and writeToParcel below.
 */
public class Topic implements Parcelable {
    private int topicid;
    private String id;
    private String title;
    private String topic_title;
    private String introduce;
    private String url;
    private int type;
    private int total;
    private int isfollow;
    private int is_activity;
    private String ac_title;
    private String ac_url;
    private String name;
    private String cover_url;
    /** The topic group a search hit belongs to; above 0 it opens that group's list. */
    private int tab_id;

    /**
     * Leaves every String field null and every int field 0, including tab_id and isfollow, until
     * the setters fill them.
     */
    public Topic() {
    }

    /**
     * Sets only the numeric topicid and topic_title. id, title, url and the rest stay null or 0,
     * and writeToParcel sends those defaults as they are.
     */
    public Topic(int topicid, String topic_title) {
        this.topicid = topicid;
        this.topic_title = topic_title;
    }

    /**
     * Reads 6 ints and 9 strings in exactly the order writeToParcel writes them, because a Parcel
     * carries no field names. If a new field is written after cover_url but read after tab_id,
     * tab_id would be read from the wrong bytes and every later value would shift.
     */
    protected Topic(Parcel in) {
        topicid = in.readInt();
        id = in.readString();
        title = in.readString();
        topic_title = in.readString();
        introduce = in.readString();
        url = in.readString();
        type = in.readInt();
        total = in.readInt();
        isfollow = in.readInt();
        is_activity = in.readInt();
        ac_title = in.readString();
        ac_url = in.readString();
        name = in.readString();
        cover_url = in.readString();
        tab_id = in.readInt();
    }

    /**
     * Writes null Strings as they are, and Parcel.readString returns them as null, so an unset
     * title or url stays null on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topicid);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(topic_title);
        dest.writeString(introduce);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeInt(total);
        dest.writeInt(isfollow);
        dest.writeInt(is_activity);
        dest.writeString(ac_title);
        dest.writeString(ac_url);
        dest.writeString(name);
        dest.writeString(cover_url);
        dest.writeInt(tab_id);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a Topic from a Parcel.
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    public int getTopicid() { return topicid; }
    public void setTopicid(int topicid) { this.topicid = topicid; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTopic_title() { return topic_title; }
    public void setTopic_title(String topic_title) { this.topic_title = topic_title; }
    public String getIntroduce() { return introduce; }
    public void setIntroduce(String introduce) { this.introduce = introduce; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public int getIsfollow() { return isfollow; }
    public void setIsfollow(int isfollow) { this.isfollow = isfollow; }
    /**
     * The getter is named is_activity() with no get prefix, while the setter is setIs_activity, so
     * callers must use these names as written.
     */
    public int is_activity() { return is_activity; }
    public void setIs_activity(int is_activity) { this.is_activity = is_activity; }
    public String getAc_title() { return ac_title; }
    public void setAc_title(String ac_title) { this.ac_title = ac_title; }
    public String getAc_url() { return ac_url; }
    public void setAc_url(String ac_url) { this.ac_url = ac_url; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCover_url() { return cover_url; }
    public void setCover_url(String cover_url) { this.cover_url = cover_url; }

    public int getTab_id() {
        return tab_id;
    }

    public void setTab_id(int tab_id) {
        this.tab_id = tab_id;
    }
}
