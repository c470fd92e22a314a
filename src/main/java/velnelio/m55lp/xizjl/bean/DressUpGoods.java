/*
 * Holds one dress-up item: its images, ids, deadline text, price and price options, status ints
 * and special SVG info. It can travel as a Java Serializable and as an Android Parcelable. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order with matching
 * types, because a Parcel is a flat stream with no field names. CREATOR is how Android rebuilds an
 * instance from that stream.
 */
package velnelio.m55lp.xizjl.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class DressUpGoods implements Serializable, Parcelable {

    private String background;
    private String badge_id;
    /**
     * chat_path is written with writeStringList and read back with createStringArrayList, so it
     * always returns as an ArrayList, even if another List type was set.
     */
    private List<String> chat_path;
    private String deadLine;
    private String deadLineDetail1;
    private String deadLineDetail2;
    private String desc;
    private String frame_id;
    private String headframeFullUrl;
    private String imgurl;
    private String special_icon;
    private String special_sao;
    private String url;
    private String gid;
    private String id;
    /**
     * These four status values are ints, each 0 when unset, and they cross the Parcel as plain
     * ints.
     */
    private int is_fast_expiration;
    private int is_new_status;
    private int is_resources;
    private int isactive;
    private String labelstr;
    private String link;
    private String name;
    private String nameplate_frame;
    private String nameplate_img;
    private String price;
    /**
     * priceInfo is held by reference, and the getter returns that same list.
     */
    private List<BuyTimeList> priceInfo;
    private String specialId;
    /**
     * specialSvgInfo must be Serializable for writeSerializable below to accept it.
     */
    private SpecialSvgInfo specialSvgInfo;
    private String special_bit_map;
    private int state;
    private String tips;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBadge_id() {
        return badge_id;
    }

    public void setBadge_id(String badge_id) {
        this.badge_id = badge_id;
    }

    public List<String> getChat_path() {
        return chat_path;
    }

    public void setChat_path(List<String> chat_path) {
        this.chat_path = chat_path;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public String getDeadLineDetail1() {
        return deadLineDetail1;
    }

    public void setDeadLineDetail1(String deadLineDetail1) {
        this.deadLineDetail1 = deadLineDetail1;
    }

    public String getDeadLineDetail2() {
        return deadLineDetail2;
    }

    public void setDeadLineDetail2(String deadLineDetail2) {
        this.deadLineDetail2 = deadLineDetail2;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFrame_id() {
        return frame_id;
    }

    public void setFrame_id(String frame_id) {
        this.frame_id = frame_id;
    }

    public String getHeadframeFullUrl() {
        return headframeFullUrl;
    }

    public void setHeadframeFullUrl(String headframeFullUrl) {
        this.headframeFullUrl = headframeFullUrl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getSpecial_icon() {
        return special_icon;
    }

    public void setSpecial_icon(String special_icon) {
        this.special_icon = special_icon;
    }

    public String getSpecial_sao() {
        return special_sao;
    }

    public void setSpecial_sao(String special_sao) {
        this.special_sao = special_sao;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_fast_expiration() {
        return is_fast_expiration;
    }

    public void setIs_fast_expiration(int is_fast_expiration) {
        this.is_fast_expiration = is_fast_expiration;
    }

    public int getIs_new_status() {
        return is_new_status;
    }

    public void setIs_new_status(int is_new_status) {
        this.is_new_status = is_new_status;
    }

    public int getIs_resources() {
        return is_resources;
    }

    public void setIs_resources(int is_resources) {
        this.is_resources = is_resources;
    }

    public int getIsactive() {
        return isactive;
    }

    public void setIsactive(int isactive) {
        this.isactive = isactive;
    }

    public String getLabelstr() {
        return labelstr;
    }

    public void setLabelstr(String labelstr) {
        this.labelstr = labelstr;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameplate_frame() {
        return nameplate_frame;
    }

    public void setNameplate_frame(String nameplate_frame) {
        this.nameplate_frame = nameplate_frame;
    }

    public String getNameplate_img() {
        return nameplate_img;
    }

    public void setNameplate_img(String nameplate_img) {
        this.nameplate_img = nameplate_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<BuyTimeList> getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(List<BuyTimeList> priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public SpecialSvgInfo getSpecialSvgInfo() {
        return specialSvgInfo;
    }

    public void setSpecialSvgInfo(SpecialSvgInfo specialSvgInfo) {
        this.specialSvgInfo = specialSvgInfo;
    }

    public String getSpecial_bit_map() {
        return special_bit_map;
    }

    public void setSpecial_bit_map(String special_bit_map) {
        this.special_bit_map = special_bit_map;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Leaves every field null or 0 for the setters to fill.
     */
    public DressUpGoods() {
    }

    /**
     * Rebuilds an item by reading each field in exactly the order writeToParcel wrote it. A field
     * added, removed or moved in one method but not the other shifts every later read, so values
     * land in the wrong fields or a read fails.
     */
    protected DressUpGoods(Parcel in) {
        background = in.readString();
        badge_id = in.readString();
        // A null chat_path written by writeStringList comes back as null here.
        chat_path = in.createStringArrayList();
        deadLine = in.readString();
        deadLineDetail1 = in.readString();
        deadLineDetail2 = in.readString();
        desc = in.readString();
        frame_id = in.readString();
        headframeFullUrl = in.readString();
        imgurl = in.readString();
        special_icon = in.readString();
        special_sao = in.readString();
        url = in.readString();
        gid = in.readString();
        id = in.readString();
        // These four ints come after fourteen strings and one string list. Each readInt here must
        // line up with the writeInt at the same position in writeToParcel.
        is_fast_expiration = in.readInt();
        is_new_status = in.readInt();
        is_resources = in.readInt();
        isactive = in.readInt();
        labelstr = in.readString();
        link = in.readString();
        name = in.readString();
        nameplate_frame = in.readString();
        nameplate_img = in.readString();
        price = in.readString();
        // readValue returns an untyped object, which is cast to a raw List, so the element type is
        // not checked here. A wrong element surfaces only when it is used as a BuyTimeList. This
        // class's loader is passed so that the element classes can be found.
        priceInfo = (List) in.readValue(getClass().getClassLoader());
        specialId = in.readString();
        // readSerializable runs Java deserialization on this slot, and the cast fixes the result
        // to SpecialSvgInfo; a null that was written comes back as null.
        specialSvgInfo = (SpecialSvgInfo) in.readSerializable();
        special_bit_map = in.readString();
        state = in.readInt();
        tips = in.readString();
    }

    /**
     * Writes every field in the fixed order the Parcel constructor reads them; the strings and the
     * string list may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(background);
        dest.writeString(badge_id);
        dest.writeStringList(chat_path);
        dest.writeString(deadLine);
        dest.writeString(deadLineDetail1);
        dest.writeString(deadLineDetail2);
        dest.writeString(desc);
        dest.writeString(frame_id);
        dest.writeString(headframeFullUrl);
        dest.writeString(imgurl);
        dest.writeString(special_icon);
        dest.writeString(special_sao);
        dest.writeString(url);
        dest.writeString(gid);
        dest.writeString(id);
        dest.writeInt(is_fast_expiration);
        dest.writeInt(is_new_status);
        dest.writeInt(is_resources);
        dest.writeInt(isactive);
        dest.writeString(labelstr);
        dest.writeString(link);
        dest.writeString(name);
        dest.writeString(nameplate_frame);
        dest.writeString(nameplate_img);
        dest.writeString(price);
        // writeValue records that this is a list, then writes each element by its own type. Every
        // BuyTimeList must be a type Parcel accepts, such as Parcelable or Serializable, or the
        // write throws a RuntimeException.
        dest.writeValue(priceInfo);
        dest.writeString(specialId);
        // writeSerializable stores the object through Java serialization, so every object
        // reachable from specialSvgInfo must be serializable as well.
        dest.writeSerializable(specialSvgInfo);
        dest.writeString(special_bit_map);
        dest.writeInt(state);
        dest.writeString(tips);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels the class.
     * createFromParcel hands the Parcel to the constructor above, and newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<DressUpGoods> CREATOR = new Creator<DressUpGoods>() {
        @Override
        public DressUpGoods createFromParcel(Parcel in) {
            return new DressUpGoods(in);
        }

        @Override
        public DressUpGoods[] newArray(int size) {
            return new DressUpGoods[size];
        }
    };
}
