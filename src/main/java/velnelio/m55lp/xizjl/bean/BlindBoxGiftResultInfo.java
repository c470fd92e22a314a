package velnelio.m55lp.xizjl.bean;
import java.io.Serializable;
/** One gift drawn from a blind box (show_gift entry); count is kept as the server sent it. */
public class BlindBoxGiftResultInfo implements Serializable {
    private int gid;
    private String name;
    private String count;
    public int getGid() { return gid; }
    public void setGid(int gid) { this.gid = gid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
}
