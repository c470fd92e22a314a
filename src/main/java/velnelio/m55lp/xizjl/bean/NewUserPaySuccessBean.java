/*
 * The "first pay succeeded" notice: the medal won (name, picture, text), the gifts granted, and
 * the anchor/room the payment was made for (owner, rid) with whether the user follows them.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class NewUserPaySuccessBean implements Serializable {
    private Long owner;
    private Long rid;
    private int isFollow;
    private String content;
    private String name;
    private String pic;
    private String img;
    private String gid;
    private String giftName;
    private List<GiftItem> giftData;

    public Long getOwner() { return owner; }
    public void setOwner(Long owner) { this.owner = owner; }
    public Long getRid() { return rid; }
    public void setRid(Long rid) { this.rid = rid; }
    public int isFollow() { return isFollow; }
    public void setFollow(int isFollow) { this.isFollow = isFollow; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getGid() { return gid; }
    public void setGid(String gid) { this.gid = gid; }
    public String getGiftName() { return giftName; }
    public void setGiftName(String giftName) { this.giftName = giftName; }
    public List<GiftItem> getGiftData() { return giftData; }
    public void setGiftData(List<GiftItem> giftData) { this.giftData = giftData; }

    /** A granted gift: picture URL, name and the tip text shown when it is tapped. */
    public static class GiftItem implements Serializable {
        private String url;
        private String name;
        private String content;

        public String getUrl() { return url; }
        public String getName() { return name; }
        public String getContent() { return content; }
    }
}
