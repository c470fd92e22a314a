/*
 * Shows a banner above an open gift panel for the chosen gift and routes taps on it to the
 * matching in-room action. loadGiftBanner requests banner data for a gift, and its two callbacks
 * go to showGiftBanner, which fills one of four banner sections by showType, or to
 * showTopWeekBanner, which shows only that gift's weekly item. Both reuse one inflated popupView
 * and one TipPopup, so later calls change what the same popup shows instead of building new ones.
 * Weekly items are fetched once at construction into weekItems and looked up by gid. release
 * cancels both requests and drops the held views and listener.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.List;

import app.AppGlobals;
import app.live.overlay.TipPopup;
import app.tracking.StatisticsUtil;
import app.util.CelebrationParty;
import ripple.DensityUtil2;
import app.util.ImageLoader;
import app.util.LiveEventListener;
import app.util.ToastUtil2;
import app.util.AppUtils;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.GiftBannerInfo;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.bean.GiftWeekItem;
import velnelio.m55lp.xizjl.bean.GiftWeekResult;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.view.GiftWeekView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.liveroom.BannerWebView;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public class GiftBannerPopup {

    /**
     * Listener used by click actions. bindClickAction checks it against BaseLiveCommonFragment,
     * MBLiveChatFragment and BannerViewManager.BannerCallback before calling their methods, and
     * release sets it to null.
     */
    private LiveEventListener fragment;
    /**
     * Room data: its rid goes into the banner request, and the whole object goes to BannerWebView
     * when that is created and to openWebPage on taps.
     */
    private RoomInfo roomInfo;
    /**
     * The caller's gift panel. A banner is shown only while this panel is showing, and click
     * actions close it through dismissGiftPopup.
     */
    private PopupWindow giftPopup;
    private TipPopup bannerPopup;
    private View headerView;
    private View parentView;
    private Context context;
    /**
     * Created on the first type 4 or 5 banner and reused after that; release detaches and destroys
     * it.
     */
    private BannerWebView bannerWebView = null;
    /**
     * Inflated once and used as the content of bannerPopup, so every banner type toggles sections
     * inside this same view.
     */
    private View popupView;
    /**
     * Stays null until the weekly request returns data. Until then week views are hidden and
     * showTopWeekBanner shows nothing.
     */
    private List<GiftWeekItem> weekItems = null;
    /**
     * Extra bottom offset for the popup, read once from the navigation bar height at construction.
     */
    private int offsetY;

    public GiftBannerPopup(Context context, LiveEventListener fragment, RoomInfo roomInfo, PopupWindow giftPopup, View headerView, View parentView) {
        this.context = context;
        this.fragment = fragment;
        this.roomInfo = roomInfo;
        this.giftPopup = giftPopup;
        this.headerView = headerView;
        this.parentView = parentView;
        // Starts the weekly item request as soon as the object exists, so the data can arrive
        // before the first banner is asked for.
        registerCallbacks();

        // Because of this cast the constructor needs an Activity as its context; any other Context
        // throws ClassCastException here.
        offsetY = ViewFitterUtilKt.getNavigationBarHeight((Activity) context, false);
    }


    /**
     * Runs as the first callback of fetchBannerByGid and returns null as the Kotlin Unit result.
     * It acts only when the reply's gid equals info's gid and the gift panel is still showing, so
     * a reply for a different gift, or one that arrives after the panel closed, changes nothing. A
     * null gid fails the unboxing and, like any other exception here, ends in the outer catch.
     */
    private Unit showGiftBanner(GiftInfo info, GiftBannerInfo bannerInfo, Integer gid) {
        try {
            if (info != null && info.getGid() == gid.intValue() && giftPopup != null && giftPopup.isShowing()) {
                if (bannerInfo != null) {
                    if (context != null) {
                        // A showType of zero or less builds and shows nothing.
                        if (bannerInfo.getShowType() > 0) {
                            if (popupView == null) {
                                popupView = LayoutInflater.from(context).inflate(R.layout.popup_confession_layout, null);
                            }

                            // All four sections live in the one popupView, and each numbered case
                            // below makes exactly one of them visible.
                            ConstraintLayout rightBannerLayout = (ConstraintLayout) popupView.findViewById(R.id.gift_right_banner_layout);
                            ConstraintLayout topBannerLayout = (ConstraintLayout) popupView.findViewById(R.id.gift_top_banner_layout);
                            ConstraintLayout descBannerLayout = (ConstraintLayout) popupView.findViewById(R.id.gift_desc_banner_layout);
                            ConstraintLayout descBannerWebLayout = (ConstraintLayout) popupView.findViewById(R.id.gift_desc_web_layout);

                            switch (bannerInfo.getShowType()) {
                                case 1: {
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(rightBannerLayout, false);
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(topBannerLayout, true);
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(descBannerLayout, false);
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(descBannerWebLayout, false);

                                    ImageView topBannerImg = (ImageView) popupView.findViewById(R.id.gift_top_banner_iv);
                                    // The top image is forced visible because showTopWeekBanner
                                    // hides it when it reuses this same section.
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(topBannerImg, true);
                                    GiftWeekView giftWeekVIew = (GiftWeekView) popupView.findViewById(R.id.gift_top_week_view);
                                    ImageLoader.loadImage(context, bannerInfo.getBannerUrl(), topBannerImg);

                                    // bindWeekView either fills the week view with this gift's
                                    // weekly item or hides it.
                                    bindWeekView(giftWeekVIew, info);

                                    // Here the click is bound to the image alone; in types 3 to 5
                                    // it is bound to the whole popupView.
                                    bindClickAction(topBannerImg, bannerInfo);
                                    break;
                                }

                                // The right section; unlike type 1, the image visibility is not
                                // touched because no other path hides it.
                                case 2: {
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(rightBannerLayout, true);
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(topBannerLayout, false);
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(descBannerLayout, false);
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(descBannerWebLayout, false);

                                    ImageView rightBannerImg = (ImageView) popupView.findViewById(R.id.gift_right_banner_iv);
                                    GiftWeekView giftWeekVIew = (GiftWeekView) popupView.findViewById(R.id.gift_right_week_view);
                                    ImageLoader.loadImage(context, bannerInfo.getBannerUrl(), rightBannerImg);

                                    bindWeekView(giftWeekVIew, info);

                                    bindClickAction(rightBannerImg, bannerInfo);
                                    break;
                                }

                                case 3: {
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(rightBannerLayout, false);
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(topBannerLayout, false);
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(descBannerWebLayout, false);
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(descBannerLayout, true);

                                    TextView nameTv = (TextView) popupView.findViewById(R.id.gift_name_banner_tv);
                                    TextView descTv = (TextView) popupView.findViewById(R.id.gift_desc_banner_tv);
                                    // The title is wrapped in full-width brackets. A null title
                                    // would show as the text null between them.
                                    nameTv.setText("【" + bannerInfo.getTitle() + "】");
                                    descTv.setText(bannerInfo.getDesc());

                                    GiftWeekView giftWeekVIew = (GiftWeekView) popupView.findViewById(R.id.gift_desc_week_view);
                                    bindWeekView(giftWeekVIew, info);

                                    bindClickAction(popupView, bannerInfo);
                                    break;
                                }

                                // Types 4 and 5 share one path and differ only in the horizontal
                                // constraints and in the width cap.
                                case 4:
                                case 5: {
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(rightBannerLayout, false);
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(topBannerLayout, false);
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(descBannerLayout, false);
                                    ViewFitterUtilKt.setVisibleOrGoneSafely(descBannerWebLayout, true);

                                    int width = 0;
                                    int height = 0;
                                    // The web section is cleared first because the reused
                                    // BannerWebView may already sit in it, and adding a view that
                                    // still has a parent throws IllegalStateException.
                                    descBannerWebLayout.removeAllViews();
                                    if (bannerWebView == null) {
                                        bannerWebView = new BannerWebView(context, roomInfo);
                                    }

                                    // Starts as wrap-content; the real size reaches the web view
                                    // through setBannerWidthHeight below.
                                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Width and height arrive as text. Text that is null or not a
                                    // whole number gives 0, so "300" gives 300 but "300px" gives
                                    // 0.
                                    width = toInt(bannerInfo.getWeb_width());
                                    height = toInt(bannerInfo.getWeb_height());

                                    // Type 4 ties both sides to the parent, which centers the web
                                    // view horizontally. Type 5 ties only the end, which aligns it
                                    // to the end edge.
                                    if (bannerInfo.getShowType() == 4) {
                                        layoutParams.startToStart = ConstraintSet.PARENT_ID;
                                        layoutParams.endToEnd = ConstraintSet.PARENT_ID;
                                    } else if (bannerInfo.getShowType() == 5) {
                                        layoutParams.endToEnd = ConstraintSet.PARENT_ID;
                                    }

                                    descBannerWebLayout.addView(bannerWebView, layoutParams);

                                    // With an empty URL, the reused web view keeps whatever it
                                    // loaded for an earlier banner.
                                    if (bannerInfo.getBannerUrl() != null && !TextUtils.isEmpty(bannerInfo.getBannerUrl())) {
                                        bannerWebView.setBannerWebViewUrl(bannerInfo.getBannerUrl());
                                    }

                                    // Centered banners may not be wider than the available screen width
                                    try {
                                        // Only type 4 is capped; type 5 keeps the width it was
                                        // given.
                                        if (bannerInfo.getShowType() == 4) {
                                            if (AppUtils.isVoiceRoom((Activity) context)) {
                                                // In a voice room the cap is half the short screen
                                                // side minus 12 dp. For example, with
                                                // screenShortSide 1080 and dpToPx giving 36 for 12
                                                // dp, the cap is 540 − 36 = 504 px before pxToDp
                                                // converts it for comparison with width.
                                                int maxWidth = AppGlobals.screenShortSide / 2 - ViewFitterUtilKt.dpToPx(context, 12);
                                                maxWidth = DensityUtil2.pxToDp(context, maxWidth);

                                                if (width > maxWidth) {
                                                    width = maxWidth;
                                                }

                                            } else {
                                                // Elsewhere the cap is the full short side minus 12
                                                // dp. With the same numbers that is 1080 − 36 = 1044
                                                // px before conversion.
                                                int maxWidth = AppGlobals.screenShortSide - ViewFitterUtilKt.dpToPx(context, 12);
                                                maxWidth = DensityUtil2.pxToDp(context, maxWidth);

                                                if (width > maxWidth) {
                                                    width = maxWidth;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // keep the requested width
                                    }

                                    // Height is never capped, and zero values from toInt are
                                    // passed on unchanged.
                                    bannerWebView.setBannerWidthHeight(width, height);
                                    // For web banners the whole popup takes the tap.
                                    bindClickAction(popupView, bannerInfo);
                                    break;
                                }

                                default: {
                                    break;
                                }
                            }


                            // Built once with popupView as its content, so later calls only change
                            // that view. The size -1, -2 matches the values of MATCH_PARENT and
                            // WRAP_CONTENT.
                            if (bannerPopup == null) {
                                bannerPopup = new TipPopup.Builder(context)
                                        .setContentView(popupView)
                                        .setTouchable(false)
                                        .setFocusable(false)
                                        .setAnimationStyle(R.style.rightInAnimation)
                                        .setSize(-1, -2)
                                        .build();
                            }
                        }

                        // Only a positive showType shows the popup, so a popup built by an
                        // earlier gift is not shown again with its old content.
                        if (bannerInfo.getShowType() > 0 && context instanceof Activity) {
                            // A popup that is already showing is left alone. Its content was
                            // updated in place above, so it needs no second show.
                            if (bannerPopup != null && !bannerPopup.isShowing()) {
                                if (headerView != null) {
                                    // Anchored at the bottom end of parentView and lifted by
                                    // headerView's current height plus offsetY. Without headerView
                                    // nothing is shown.
                                    bannerPopup.showAtLocation(parentView, Gravity.END | Gravity.BOTTOM, 0, headerView.getHeight() + offsetY);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // the banner is optional, failures are ignored
        }

        return null;
    }

    /**
     * Second callback of fetchBannerByGid, which receives only the gid. It makes the same gid and
     * open-panel checks as showGiftBanner, then shows the top section with its image hidden and
     * only the weekly view filled, and does so only when weekItems holds an entry for this gift.
     * Unlike showGiftBanner it has no catch, so exceptions reach whoever invokes the callback.
     */
    private Unit showTopWeekBanner(GiftInfo info, Integer gid) {
        if (info != null && info.getGid() == gid.intValue() && giftPopup != null && giftPopup.isShowing()) {
            GiftWeekItem item = findWeekItem(info);
            if (item != null) {
                if (popupView == null) {
                    popupView = LayoutInflater.from(context).inflate(R.layout.popup_confession_layout, null);
                }

                ConstraintLayout rightBannerLayout = popupView.findViewById(R.id.gift_right_banner_layout);
                ConstraintLayout topBannerLayout = popupView.findViewById(R.id.gift_top_banner_layout);
                ConstraintLayout descBannerLayout = popupView.findViewById(R.id.gift_desc_banner_layout);
                ConstraintLayout descBannerWebLayout = popupView.findViewById(R.id.gift_desc_web_layout);

                ViewFitterUtilKt.setVisibleOrGoneSafely(rightBannerLayout, false);
                ViewFitterUtilKt.setVisibleOrGoneSafely(topBannerLayout, true);
                ViewFitterUtilKt.setVisibleOrGoneSafely(descBannerLayout, false);
                ViewFitterUtilKt.setVisibleOrGoneSafely(descBannerWebLayout, false);

                ImageView topBannerImg = (ImageView) popupView.findViewById(R.id.gift_top_banner_iv);
                // The image is hidden so that only the weekly view remains; type 1 in
                // showGiftBanner turns it back on.
                ViewFitterUtilKt.setVisibleOrGoneSafely(topBannerImg, false);

                GiftWeekView giftWeekVIew = popupView.findViewById(R.id.gift_top_week_view);
                // The view is filled directly with the item found above rather than through
                // bindWeekView, which would search the list again.
                giftWeekVIew.setFragment(fragment);
                giftWeekVIew.setWeekInfo(item);

                if (bannerPopup == null) {
                    bannerPopup = new TipPopup.Builder(context)
                            .setContentView(popupView)
                            .setTouchable(false)
                            .setFocusable(false)
                            .setAnimationStyle(R.style.rightInAnimation)
                            .setSize(-1, -2)
                            .build();
                }

                if (context instanceof Activity) {
                    if (bannerPopup != null && !bannerPopup.isShowing()) {
                        if (headerView != null) {
                            bannerPopup.showAtLocation(parentView, Gravity.END | Gravity.BOTTOM, 0, headerView.getHeight() + offsetY);
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Tagged with GiftBannerPopup.class so release can cancel it. A reply with a null result or
     * null data leaves weekItems as it was. A failure only shows the message passed to the second
     * callback as a toast.
     */
    private void registerCallbacks() {
        HttpHelper.Companion.getHelper().fetchLastWeekGiftInfo(GiftBannerPopup.class,
                new Function2<GiftWeekResult, String, Unit>() {
                    @Override
                    public Unit invoke(GiftWeekResult result, String msg) {
                        if (result != null && result.getData() != null) {
                            weekItems = result.getData();
                        }
                        return null;
                    }
                },
                new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer errno, String errmsg) {
                        ToastUtil2.showToast(errmsg);
                        return null;
                    }
                }
        );
    }

    /**
     * Finds the first weekly item whose string gid equals the gift's gid in decimal form. For gid
     * 1205, an item with "1205" matches but "01205" or " 1205" does not. Returns null for gid 0,
     * for an empty or missing list, or when nothing matches.
     */
    private GiftWeekItem findWeekItem(GiftInfo info) {
        GiftWeekItem item = null;
        if (info.getGid() == 0) {
            return item;
        }

        if (weekItems != null && weekItems.size() > 0) {
            for (GiftWeekItem week_item : weekItems) {
                if (TextUtils.equals(String.valueOf(info.getGid()), week_item.getGid())) {
                    item = week_item;
                    break;
                }
            }
        }
        return item;
    }

    /**
     * Uses the same matching rule as findWeekItem. On a match it passes the listener and the item
     * to the view. For gid 0, a missing list or no match, it hides the view instead.
     */
    private void bindWeekView(GiftWeekView giftWeekView, GiftInfo info) {
        if (info.getGid() == 0) {
            ViewFitterUtilKt.setVisibleOrGoneSafely(giftWeekView, false);
            return;
        }

        if (weekItems != null && weekItems.size() > 0) {
            for (GiftWeekItem item : weekItems) {
                if (TextUtils.equals(String.valueOf(info.getGid()), item.getGid())) {
                    if (giftWeekView != null) {
                        giftWeekView.setFragment(fragment);
                        giftWeekView.setWeekInfo(item);
                    }
                    // Stops at the first match, so later entries with the same gid are ignored.
                    return;
                }
            }
        }

        ViewFitterUtilKt.setVisibleOrGoneSafely(giftWeekView, false);
    }

    /**
     * Hides only the banner; the gift panel stays open.
     */
    public void dismissBannerPopup() {
        if (bannerPopup != null && bannerPopup.isShowing()) {
            bannerPopup.dismiss();
        }
    }

    /**
     * Closes the caller's gift panel. Click actions call this after starting their action.
     */
    public void dismissGiftPopup() {
        if (giftPopup != null) {
            giftPopup.dismiss();
        }
    }

    /**
     * Tears down in a set order: the web view leaves its parent before it is destroyed, both
     * pending requests are cancelled by their tags, dismiss listeners are cleared, and held views
     * and the listener are dropped. Any banner reply delivered afterwards stops at the giftPopup
     * null check.
     */
    public void release() {
        if (bannerWebView != null) {
            if (bannerWebView.getParent() != null) {
                ((ViewGroup) bannerWebView.getParent()).removeView(bannerWebView);
            }
            bannerWebView.destroyWebView();
            bannerWebView = null;
        }

        // GiftInfo.class is the tag used by loadGiftBanner, and GiftBannerPopup.class is the one
        // used by registerCallbacks.
        HttpHelper.Companion.getHelper().cancel(GiftInfo.class);
        HttpHelper.Companion.getHelper().cancel(GiftBannerPopup.class);

        if (giftPopup != null) {
            giftPopup.setOnDismissListener(null);
            giftPopup = null;
        }

        if (bannerPopup != null) {
            bannerPopup.setOnDismissListener(null);
            bannerPopup = null;
        }

        if (fragment != null) {
            fragment = null;
        }

        if (roomInfo != null) {
            roomInfo = null;
        }

        if (popupView != null) {
            popupView = null;
        }

        if (headerView != null) {
            headerView = null;
        }

        if (parentView != null) {
            parentView = null;
        }
    }

    /**
     * Used by the next loadGiftBanner request and by click actions. A BannerWebView that already
     * exists keeps the room info it was built with.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Replaces any earlier listener on the view, which matters because the popup views are reused
     * across banners. The listener keeps the given info, so a tap acts on the banner data bound
     * most recently to that view.
     */
    public void bindClickAction(View view, GiftBannerInfo info) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged on every tap, before the type is checked. The second event is added only
                // for banners that have a title.
                StatisticsUtil.onEventDefault("999273");

                if (info != null) {
                    if (!TextUtils.isEmpty(info.getTitle())) {
                        StatisticsUtil.onEventDefault("UserRechargeGrowup_Gift");
                    }

                    // Each case checks the listener's type at tap time and closes the gift panel
                    // only when its action ran. Type 3 needs no listener and always closes the
                    // panel. Types with no case here, such as 7, fall to default.
                    switch (info.getType()) {
                        // showLove is called on the listener itself, so any non-null listener will
                        // do.
                        case 1: {
                            if (fragment != null) {
                                fragment.showLove();
                                dismissGiftPopup();
                            }
                            break;
                        }

                        case 2: {
                            if (fragment instanceof BaseLiveCommonFragment) {
                                ((BaseLiveCommonFragment) fragment).showGuardBuy();
                                dismissGiftPopup();
                            }
                            break;
                        }

                        // Opens the jump URL with the current room info and closes the panel
                        // whatever the URL holds.
                        case 3: {
                            AppUtils.openWebPage(context, roomInfo, info.getJumpUrl(), "礼物banner跳转", 1);
                            dismissGiftPopup();
                            break;
                        }

                        // Also reports through CelebrationParty before closing the panel.
                        case 4: {
                            if (fragment instanceof BaseLiveCommonFragment) {
                                ((BaseLiveCommonFragment) fragment).showOneRecharge();
                                CelebrationParty.instance.reportPackBagEvent(1);
                                dismissGiftPopup();
                            }
                            break;
                        }

                        case 5: {
                            if (fragment instanceof BaseLiveCommonFragment) {
                                ((BaseLiveCommonFragment) fragment).firstCharge(true);
                                dismissGiftPopup();
                            }
                            break;
                        }

                        // Only an MBLiveChatFragment handles this type; with any other listener
                        // the tap only logs the events.
                        case 6: {
                            if (fragment instanceof MBLiveChatFragment) {
                                ((MBLiveChatFragment) fragment).showAlphaVideoPlayer(true);
                                dismissGiftPopup();
                            }
                            break;
                        }

                        case 8: {
                            if (fragment instanceof BaseLiveCommonFragment) {
                                ((BaseLiveCommonFragment) fragment).onDialogShow(9);
                                dismissGiftPopup();
                            }
                            break;
                        }

                        default: {
                            // Needs a non-empty jump URL, an Activity context, room info and a
                            // fragment implementing BannerViewManager.BannerCallback. jump_web_type 1
                            // opens the web activity dialog and 2 starts AdvertiseActivity with
                            // the URL in "url". Any other value does nothing. This path never
                            // closes the gift panel.
                            if (!TextUtils.isEmpty(info.getJumpUrl())) {
                                if (context != null && context instanceof Activity) {
                                    if (roomInfo != null) {
                                        if (fragment != null && fragment instanceof BannerViewManager.BannerCallback) {
                                            if (info != null) {
                                                if (info.getJump_web_type() == 1) {
                                                    // For web type 1, the jump URL becomes the poster
                                                    // URL of an ActivityInformation with activity type 2
                                                    // and zeroed open and generation fields.
                                                    ActivityInformation information = new ActivityInformation();
                                                    information.setActivity_type(2);
                                                    information.setOpenType(0);
                                                    information.setCurGeneration(0);
                                                    information.setTotalGeneration(0);
                                                    information.setPosterurl(info.getJumpUrl());

                                                    ((BannerViewManager.BannerCallback) fragment).onShowWebActivityDialog(information);
                                                    break;
                                                } else if (info.getJump_web_type() == 2) {
                                                    Intent intent = new Intent(context, AdvertiseActivity.class);
                                                    intent.putExtra("url", info.getJumpUrl());

                                                    // Started from the Activity context, so no new-task
                                                    // flag is needed.
                                                    context.startActivity(intent);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the banner for the gift under the GiftInfo.class tag, and does nothing without a
     * context, a gift or room info. Both callbacks capture info, so each reply is checked against
     * the gift it was asked for.
     */
    public void loadGiftBanner(GiftInfo info) {
        if (context != null && info != null) {
            if (roomInfo != null) {
                HttpHelper.Companion.getHelper().fetchBannerByGid(GiftInfo.class, info.getGid(), roomInfo.getRid(),
                        (bannerInfo, gid) -> showGiftBanner(info, bannerInfo, gid),
                        gid -> showTopWeekBanner(info, gid)
                );
            }
        }
    }

    /** The number the text holds, or 0 when it holds none. */
    private static int toInt(String text) {
        try {
            // Trims first, so " 320 " gives 320. An empty or blank string makes parseInt throw and
            // returns 0, as does "abc".
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
