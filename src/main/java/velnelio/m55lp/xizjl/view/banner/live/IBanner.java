package velnelio.m55lp.xizjl.view.banner.live;

/**
 * An item of the live room's banner: a built-in banner (BannerBean) or an activity from the
 * server (ActivityInformation). The type picks how it is shown and what a tap opens (2 first
 * recharge, 4/11 gift packs, 9 recharge task, 10 web page, 0 poster).
 */
public interface IBanner {
    int getType();
}
