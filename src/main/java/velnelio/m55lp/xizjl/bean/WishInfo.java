/*
 * The gifts are WishListData entries. The list is null until set, and the getter returns the
 * stored list itself.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/** The anchor's wish gifts. */
public class WishInfo implements Serializable {
    private List<WishListData> giftList;
    public List<WishListData> getGiftList() { return giftList; }
    public void setGiftList(List<WishListData> giftList) { this.giftList = giftList; }
}
