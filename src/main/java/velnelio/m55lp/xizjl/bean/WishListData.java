
/*
 * Describes one wish: a type code, a gift id as text, a description, and progress as a minProgress
 * and maxProgress pair. No check ties the two bounds together here, and both are 0 until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class WishListData implements Serializable {
    private int fansWishType;
    public int getFansWishType() { return fansWishType; }
    public void setFansWishType(int fansWishType) { this.fansWishType = fansWishType; }
    private String gid;
    public String getGid() { return gid; }
    public void setGid(String gid) { this.gid = gid; }
    private String wishDesc;
    public String getWishDesc() { return wishDesc; }
    public void setWishDesc(String wishDesc) { this.wishDesc = wishDesc; }
    private int maxProgress;
    public int getMaxProgress() { return maxProgress; }
    public void setMaxProgress(int maxProgress) { this.maxProgress = maxProgress; }
    private int minProgress;
    public int getMinProgress() { return minProgress; }
    public void setMinProgress(int minProgress) { this.minProgress = minProgress; }
}
