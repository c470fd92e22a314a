/*
 * Fills a looping, auto-playing banner pager from a room's activity list and routes taps on those
 * banners to screens, dialogs, events or host callbacks. showBanners must run first. It stores the
 * pager and rebuilds the shared banners list. onBannerClick indexes that list by position, and
 * removeBanner, removeBannersBySubType and updateBanner edit it before pushing it back to the
 * pager. The webViews list is handed to the image loader and torn down in release, while login,
 * dialogs and floats go out through BannerCallback.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.LinkedList;

import app.AppGlobals;
import app.constants.EnterFromSource;
import app.util.CelebrationParty;
import app.util.ClickGuard;
import app.util.DomainConfigManager;
import app.util.RoomNavigator;
import app.event.EventDispatcher;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseRoomInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.activity.LiveRoomWebCenterDialogActivity;
import velnelio.m55lp.xizjl.view.banner.live.IBanner;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.banner.pager2banner.imageLoader.DefaultLoader;
import velnelio.m55lp.xizjl.view.liveroom.BannerWebView;

import kotlin.Unit;

public class BannerViewManager {
    private Activity activity;
    private MVPager2 pager;
    /**
     * The one list handed to the pager and to the look-more callback; pager positions index
     * straight into it, so edits here reach the screen only through updatePages.
     */
    private LinkedList<IBanner> banners = new LinkedList<>();
    /**
     * Given to DefaultLoader to collect web views; release destroys each entry.
     */
    private LinkedList<BannerWebView> webViews = new LinkedList<>();
    /**
     * May stay null; every use checks it first, so actions that need the host then do nothing.
     */
    private BannerCallback listener;

    /**
     * Host hooks for work this class does not do itself; onDialogShow receives 1 or 2 by banner
     * type, and onShowFloat receives 16 plus a bundle.
     */
    public interface BannerCallback {
        void onStartLogin();
        void onBannerLookMoreClick(LinkedList<IBanner> list, View view);
        void onDialogShow(int type);
        void onShowWebActivityDialog(ActivityInformation item);
        void onShowFloat(int float_type, Bundle bundle);
        void onSendDialogEvent();
    }

    public BannerViewManager(Activity activity) {
        this.activity = activity;
    }

    public void setListener(BannerCallback listener) {
        this.listener = listener;
    }

    /**
     * The pager is stored before the null check, so a null pager also clears the reference that
     * removeBannersBySubType, setPagerVisible and updateBanner rely on.
     */
    public void showBanners(RoomInfo room, MVPager2 pager) {
        this.pager = pager;
        if (pager == null || room == null) return;

        // Rebuilt on every call, so repeated calls never duplicate entries.
        banners.clear();
        if (room.getActivity() != null) {
            for (ActivityInformation activity1 : room.getActivity()) {
                // The type is overwritten from the data: an entry with a banner URL becomes 10 and
                // any other becomes 0, so entries added here never carry the 2, 4, 9 or -1 types
                // checked elsewhere.
                if (!TextUtils.isEmpty(activity1.getBannerUrl())) {
                    activity1.setType(10);
                } else {
                    activity1.setType(0);
                }
                banners.add(activity1);
            }
        }
        // An empty list or room type 8 hides the pager, but it is still configured and started
        // below.
        if (banners.size() <= 0 || room.getRoomType() == 8) {
            this.pager.setVisibility(View.GONE);
        } else {
            this.pager.setVisibility(View.VISIBLE);
            // The size is overridden only when both maxima are non-zero, and both are converted
            // through ClickGuard.dpToPx before being applied.
            if (room.getActivityMaxWidth() != 0 && room.getActivityMaxHeight() != 0) {
                ViewGroup.LayoutParams params = this.pager.getLayoutParams();
                if (params != null) {
                    int _w = ClickGuard.dpToPx(activity, room.getActivityMaxWidth());
                    int _h = ClickGuard.dpToPx(activity, room.getActivityMaxHeight());
                    params.width = _w;
                    params.height = _h;
                    this.pager.setLayoutParams(params);
                }
            }
        }
        // Configuration is chained and start comes last. The loader gets the room and webViews and
        // calls removeBanner for an entry it drops. The two click lambdas return null to satisfy
        // the listener return type.
        this.pager.setPages(banners, 5)
                .setAutoPlay(true)
                .setIndicatorStyle(1)
                .setImageLoader(new DefaultLoader(room, webViews, information -> removeBanner(information)))
                .setIndicatorGravity(0)
                .setLoop(true)
                .setIndicatorVisible(true)
                .setAutoPlayInterval(5000)
                .setOnLookMoreClickListener(view -> {
                    notifyLookMore(view);
                    return null;
                })
                .setOnBannerClickListener(position -> {
                    handleBannerClick(position, room);
                    return null;
                })
                .start();
    }

    /**
     * Passes an empty gameUrl, which startLiveRoomGames never reads.
     */
    public void openGames(RoomInfo room, String roomId, String gameId, int anchorUid, int roomType, String url) {
        startLiveRoomGames(room, roomId, gameId, anchorUid, roomType, url, "");
    }

    /**
     * Does nothing without a room, a current user or a live activity. The room's own id, artist
     * uid and type fill roomId, anchorUid and roomType. The roomId, anchorUid and gameId
     * parameters go into url, show_type and gameName. Any exception, including from startActivity,
     * is swallowed.
     */
    private void startLiveRoomGames(RoomInfo room, String roomId, String gameId, int anchorUid, int roomType, String url, String gameUrl) {
        try {
            if (room == null || AppGlobals.currentUser == null) return;
            if (this.activity == null || this.activity.isFinishing()) return;
            Intent intent = new Intent(this.activity, LiveRoomWebCenterDialogActivity.class);
            intent.putExtra("roomId", room.getRid());
            intent.putExtra("anchorUid", room.getArtistuid());
            intent.putExtra("roomType", room.getRoomType());
            // A serialization failure only drops the roomInfo extra; the launch still proceeds.
            try {
                intent.putExtra("roomInfo", new Gson().toJson(room));
            } catch (Exception unused) {}
            intent.putExtra("url", roomId);
            intent.putExtra("show_type", anchorUid);
            intent.putExtra("gameName", gameId);
            intent.putExtra("isIntercept", false);
            intent.putExtra("isResumeLoad", false);
            // The roomType parameter, not the room's own type, decides the title flag.
            if (roomType == 3) {
                intent.putExtra("isShowTitle", 1);
            }
            this.activity.startActivity(intent);
            // Called right after startActivity so the bottom slide animations apply to this
            // launch.
            this.activity.overridePendingTransition(R.anim.activity_games_bottom_in, R.anim.activity_games_bottom_out);
        } catch (Exception unused) {}
    }

    // Removes the given banner, then every banner marked for web deletion.
    private Unit removeBanner(ActivityInformation item) {
        // The pager is refreshed here when the given banner was removed, and also inside
        // removeBannersBySubType when a webDelete entry was found there.
        boolean removed = false;
        if (banners != null && banners.size() > 0) {
            removed = banners.remove(item);
        }
        removeBannersBySubType("webDelete");
        if (removed && pager != null) pager.updatePages(banners);
        return null;
    }

    private void notifyLookMore(View view) {
        if (listener != null) {
            listener.onBannerLookMoreClick(banners, view);
        }
    }

    public void handleBannerClick(int position, java.io.Serializable room) {
        onBannerClick(position, room);
    }

    /**
     * position must be a valid index into banners, or get throws. Each branch first returns when
     * ClickGuard.getPaySwitch() is true. Type 2 requests dialog 2 and type 9 opens a web page.
     * Type 4 needs login, then reports, counts and requests dialog 1. Every other type is handled
     * as an activity.
     */
    public void onBannerClick(int position, java.io.Serializable room) {
        IBanner iBanner = banners.get(position);
        if (iBanner.getType() == 2) {
            if (ClickGuard.getPaySwitch()) return;
            if (listener != null) listener.onDialogShow(2);
        } else if (iBanner.getType() == 9) {
            if (ClickGuard.getPaySwitch()) return;
            RoomNavigator.openWebPage(activity,
                    room,
                    DomainConfigManager.Companion.getInstance().replaceDomain("https://www.liveshow.example/mActive/index.html#/new-users"),
                    "充值任务", 1);
        } else if (iBanner.getType() == 4) {
            if (ClickGuard.getPaySwitch()) return;
            // A logged-out user is sent to login, and nothing is reported or counted.
            if (!ZalvoTiaApplication.instance.isLogin()) {
                if (listener != null) listener.onStartLogin();
                return;
            }
            // The report and the global counter increment happen even when no listener is set.
            CelebrationParty.INSTANCE.reportPackBagEvent(1);
            AppGlobals.packBagClickCount++;
            if (listener != null) listener.onDialogShow(1);
        } else {
            if (ClickGuard.getPaySwitch()) return;
            if (iBanner == null || !(iBanner instanceof ActivityInformation)) return;
            ActivityInformation item = (ActivityInformation) iBanner;
            if (item == null) return;
            // A newOpenType of 0 falls back to the web activity dialog. Values 1, 3, 4 and 5 each
            // have their own action, and any other value does nothing.
            int newOpenType = item.getNewOpenType();
            if (newOpenType != 0) {
                if (newOpenType == 1) {
                    Intent intent = new Intent(activity, AdvertiseActivity.class);
                    intent.putExtra("url", item.getPosterurl());
                    activity.startActivity(intent);
                } else if (newOpenType == 3) {
                    // An empty rid skips room entry. Otherwise the anchor gets status 0 and room
                    // type 0 and is tagged as entering from the live room banner.
                    if (!TextUtils.isEmpty(item.getRid())) {
                        AnchorInfo anchor = new AnchorInfo();
                        anchor.setRid(item.getRid());
                        anchor.setStatus(0);
                        anchor.setRoomType(0);
                        anchor.setEnterFrom(EnterFromSource.LIVE_ROOM_BANNER);
                        RoomNavigator.enterRoom(activity, anchor);
                    }
                } else if (newOpenType == 4) {
                    // Needs a listener; the room and tab id travel in the bundle for float 16.
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("roomInfo", room);
                        bundle.putInt("tab_id", toInt(item.getTab_id()));
                        listener.onShowFloat(16, bundle);
                    }
                } else if (newOpenType == 5) {
                    // Goes through EventDispatcher instead of the listener, so it runs even with
                    // no host callback set.
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", item.getActivityId());
                    EventDispatcher.getInstance().post("action_open_activity_center_and_select_tab", bundle);
                }
            } else if (listener != null) {
                listener.onShowWebActivityDialog(item);
            }
        }
    }

    /**
     * Removes every activity whose subType equals the key, and TextUtils.equals counts two nulls
     * as equal. Nothing happens without a stored pager and a non-empty list. Removal goes through
     * the iterator so the loop does not hit a ConcurrentModificationException.
     */
    public void removeBannersBySubType(String keyToRemove) {
        if (banners != null && pager != null && banners.size() > 0) {
            boolean hasRemove = false;
            Iterator<IBanner> iterator = banners.iterator();
            while (iterator.hasNext()) {
                IBanner item = iterator.next();
                if (item != null && item instanceof ActivityInformation) {
                    String subType = ((ActivityInformation) item).getSubType();
                    if (TextUtils.equals(subType, keyToRemove)) {
                        iterator.remove();
                        hasRemove = true;
                    }
                }
            }
            if (hasRemove) {
                // An emptied list hides the pager before the update.
                if (banners.size() == 0) pager.setVisibility(View.GONE);
                pager.updatePages(banners);
            }
        }
    }

    /**
     * webViews is destroyed and set to null only when it held entries; banners is cleared in every
     * case.
     */
    public void release() {
        if (pager != null) pager.release();
        if (webViews != null && webViews.size() > 0) {
            for (BannerWebView wv : webViews) {
                if (wv != null) wv.destroyWebView();
            }
            webViews.clear();
            webViews = null;
        }
        banners.clear();
    }

    public void setPagerVisible(boolean visible) {
        if (pager == null) return;
        pager.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the pager even if it was hidden, and refreshes it whether or not any entry matched.
     * Fields are copied only into type -1 entries with a matching id, and those entries are cast
     * to ActivityInformation directly.
     */
    public void updateBanner(ChatMessage messageInfo) {
        if (pager == null) return;
        pager.setVisibility(View.VISIBLE);
        for (IBanner banner : banners) {
            if (banner.getType() == -1) {
                ActivityInformation item = (ActivityInformation) banner;
                if (item.getId() == messageInfo.getId()) {
                    item.setId(messageInfo.getId());
                    item.setActivity_type(messageInfo.getActivity_type());
                    item.setCurGeneration(toInt(messageInfo.getCurGeneration()));
                    item.setOpenType(messageInfo.getOpenType());
                    item.setPosterbg(messageInfo.getPosterbg());
                    item.setPosterurl(messageInfo.getPosterurl());
                    item.setTotalGeneration(toInt(messageInfo.getTotalGeneration()));
                }
            }
        }
        pager.updatePages(banners);
    }

    /** The number the text holds, or 0 when it holds none. */
    private static int toInt(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
