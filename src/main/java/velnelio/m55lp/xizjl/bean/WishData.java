package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/** The room's wish payload: the anchor's wish gifts and the top helper. */
public class WishData implements Serializable {
    private WishInfo wishInfo;
    public WishInfo getWishInfo() { return wishInfo; }
    public void setWishInfo(WishInfo wishInfo) { this.wishInfo = wishInfo; }
    private HelpInfo helpInfo;
    public HelpInfo getHelpInfo() { return helpInfo; }
    public void setHelpInfo(HelpInfo helpInfo) { this.helpInfo = helpInfo; }

    /** top1: head image of the top helper. */
    public static class HelpInfo implements Serializable {
        private String top1;
        public String getTop1() { return top1; }
        public void setTop1(String top1) { this.top1 = top1; }
    }
}
