
/*
 * One gift wall entry: a lit flag held as an int, a gid string and a gift name.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalGiftWall implements Serializable {
    private int is_light;
    /**
     * is_light() reads and set_light(int) writes the is_light field.
     */
    public int is_light() { return is_light; }
    public void set_light(int is_light) { this.is_light = is_light; }
    private String gid;
    public String getGid() { return gid; }
    public void setGid(String gid) { this.gid = gid; }
    private String giftname;
    public String getGiftname() { return giftname; }
    public void setGiftname(String giftname) { this.giftname = giftname; }
}
