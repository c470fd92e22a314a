/*
 * Keeps one room's gift popup and its data: the recipient, the chosen gift and count, the
 * catalogue pages and the bag stock, and sends gifts over HTTP. showGiftPanel builds the popup on
 * first use through initPopup and requests the catalogue through ensureGiftLoaded. When the
 * catalogue answers, tabs is filled and bindTabs builds the tab titles and the pager adapter, with
 * the bag as the page after the last tab. A grid click records selectedGift and whether it came
 * from the bag, and the send bar's hidden callback then calls sendGift with the kept count and
 * target. The static package-level helpers take the manager as an argument and expose this state
 * to code in the same package.
 */
package velnelio.m55lp.xizjl.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import android.util.SparseArray;
import android.widget.GridView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.adapter.GiftGridAdapter2;
import app.live.overlay.GiftPanelListener;
import app.util.ApiUrls;
import app.util.LiveEventListener;
import app.util.LogUtil;
import app.util.ToastUtil2;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog;
import velnelio.m55lp.xizjl.adapter.giftpanel.GiftParentAdapter;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;
import velnelio.m55lp.xizjl.view.GiftBottomLayout;
import velnelio.m55lp.xizjl.view.GiftExperienceLayout;
import velnelio.m55lp.xizjl.databinding.MbLiveGiftBinding;

/**
 * The gift panel of the MB live room: a bottom popup (mb_live_gift) whose pager
 * (GiftParentAdapter -> GiftChildAdapter -> GiftGridAdapter2) holds one page per catalogue tab and
 * the bag as its last page. It keeps the recipient (the anchor, or a mic user in voice rooms) and
 * the chosen gift ("tag"); the bottom layout's send button posts the send request, whose answer
 * GiftSendCallback hands to GiftSendResponseTask.
 */
public class MbLiveGiftManager {
    private static final String TAG = "MbLiveGiftManager";
    private static final String GIFT_LIST_URL = "https://api.live.example/index.php/common/getAllGiftList";

    /** True once the user has looked at the bag since its red dot was last raised. */
    public static boolean sFlag = false;

    /**
     * Cleared by release; initPopup and showGiftPanel do nothing while it is null.
     */
    private Activity activity;
    private View rootView;
    private RoomInfo roomInfo;
    /**
     * sendGift falls back to its room id, and getRoomFragment returns it when it is a fragment.
     */
    private LiveEventListener listener;

    /**
     * Built once by initPopup and nulled by release; every show path returns early while it is
     * null.
     */
    private PopupWindow popup;
    private MbLiveGiftBinding binding;
    /**
     * Holds one gift list per catalogue tab, in server order. Its size is also the pager index of
     * the bag page, because showBag and the click handler treat the page after the last tab as the
     * bag.
     */
    private final List<List<GiftInfo>> tabs = new ArrayList<>();
    /**
     * Holds only bag entries with a count above zero; updateGiftCount removes an entry once its
     * count reaches zero.
     */
    private final List<GiftInfo> bagGifts = new ArrayList<>();
    /**
     * Stops refreshGiftList from starting a second request while one is outstanding; both
     * callbacks clear it.
     */
    private boolean loading;
    /**
     * Makes ensureGiftLoaded reload even when tabs is already filled; refreshGiftList clears it
     * when the request goes out.
     */
    private boolean needRefresh;
    /**
     * dismissPopup sets this only when it hides an open popup, so resumeGiftPanel reopens the
     * panel once.
     */
    private boolean wasShowing;

    /**
     * targetUid prefers this over the room's anchor.
     */
    private UserBase user;
    /**
     * While this is set, updateAnchor does not replace an existing recipient, so a chosen mic user
     * survives anchor changes.
     */
    private MoreVoiceUserInfo selectedMicUser;
    /**
     * A private copy of the last mic list; handleGiftEvent looks recipients up in it by userId.
     */
    private List<MoreVoiceUserInfo> micUsers = new ArrayList<>();
    private GiftInfo selectedGift;
    /**
     * Consumed by applyAutoSelect at its first match; with no match it stays pending for the next
     * catalogue load.
     */
    private String autoSelectTag;
    private String giftMode;
    /**
     * Runs only after a send answer with code 200.
     */
    private Runnable liveListener;
    private PopupWindow.OnDismissListener dismissListener;

    /**
     * Pager index on screen; a value equal to tabs.size() is the bag page.
     */
    private int currentTabIndex;
    /** The count the send bar shows for the chosen gift. */
    private int selectNum = 1;
    /**
     * Set by the grid click; sendGift sends isstock 1 when it is true and 2 otherwise.
     */
    private boolean selectedFromBag;
    /** Flowers (gid 2000424) the user holds, as the last send answer gave them. */
    private int haveFlowerCount;
    /** Morning dew (gid 2001530) the user holds, as the last send answer gave them. */
    private int flowerCount;
    /** Ticks the free-gift countdown once a second (what 1) while the first cell has time left. */
    private Handler flowerHandler;

    /**
     * Only stores its arguments; nothing is inflated until initPopup runs.
     */
    public MbLiveGiftManager(Activity activity, View rootView, RoomInfo roomInfo, LiveEventListener listener) {
        this.activity = activity;
        this.rootView = rootView;
        this.roomInfo = roomInfo;
        this.listener = listener;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /** The recipient of the next gift. */
    public void setUser(UserBase user) {
        this.user = user;
    }

    public void setSendGiftUser(UserBase user) {
        setUser(user);
    }

    /** The anchor changed (e.g. a new host on the main mic): the recipient follows when it was the anchor. */
    public void updateAnchor(String uid, String nickname) {
        // An empty uid changes nothing.
        if (TextUtils.isEmpty(uid)) return;
        try {
            // The recipient is replaced when there is none yet or no mic user is chosen. A uid
            // that does not parse as a long is logged and the recipient stays as it was, e.g.
            // "12a" leaves user unchanged.
            if (user == null || selectedMicUser == null) {
                user = new UserBase(Long.parseLong(uid), nickname);
            }
        } catch (NumberFormatException e) {
            LogUtil.logDebugTagged(TAG, "updateAnchor: bad uid " + uid);
        }
    }

    /** The recipient goes back to the room's anchor. */
    public void onAnchorChanged() {
        // Clearing the mic choice first is what lets updateAnchor replace the recipient. A room
        // without a positive artist uid leaves the previous recipient in place.
        selectedMicUser = null;
        if (roomInfo != null && roomInfo.getArtistuid() > 0) {
            updateAnchor(String.valueOf(roomInfo.getArtistuid()), roomInfo.getNickname());
        }
    }

    public void setMicUserList(List<MoreVoiceUserInfo> users) {
        // Copying means later changes to the caller's list do not alter the lookups here; null
        // becomes an empty list.
        micUsers = users == null ? new ArrayList<>() : new ArrayList<>(users);
    }

    public void setMoreVoiceUsers(List<MoreVoiceUserInfo> users) {
        setMicUserList(users);
    }

    public void setSelectedMicUser(MoreVoiceUserInfo info) {
        selectedMicUser = info;
        // A null info clears the mic choice. An info without a userId is still kept as the mic
        // choice but does not change the recipient.
        if (info != null && !TextUtils.isEmpty(info.userId)) {
            updateAnchorFromMic(info);
        }
    }

    public void setSelectedMoreUser(MoreVoiceUserInfo info) {
        setSelectedMicUser(info);
    }

    private void updateAnchorFromMic(MoreVoiceUserInfo info) {
        try {
            // On a bad id, selectedMicUser is already set while user keeps its previous value.
            user = new UserBase(Long.parseLong(info.userId), info.userName);
        } catch (NumberFormatException e) {
            LogUtil.logDebugTagged(TAG, "mic user with bad id " + info.userId);
        }
    }

    public void setLiveListener(Runnable liveListener) {
        this.liveListener = liveListener;
    }

    public void setOnDismissListener2(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setPopDismissListener(PopupWindow.OnDismissListener listener) {
        setOnDismissListener2(listener);
    }

    /** A gift id (the room's gift extras) chosen as soon as the catalogue is loaded. */
    public void setAutoSelectTag(String giftExtras) {
        this.autoSelectTag = giftExtras;
    }

    public void setGiftMode(String mode) {
        this.giftMode = mode;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /** Builds the popup once; the grids are filled when the catalogue arrives. */
    public void initPopup() {
        // Returns at once when the popup is already built or after release has nulled activity, so
        // listeners are attached a single time.
        if (popup != null || activity == null) return;
        binding = MbLiveGiftBinding.inflate(LayoutInflater.from(activity));
        // The popup is full width, as tall as its content, and focusable (last argument true).
        popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // A non-null background together with outside touch lets a tap outside the popup close it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Reads dismissListener at dismiss time, so a listener set after the popup is built still
        // gets the call.
        popup.setOnDismissListener(() -> {
            if (dismissListener != null) dismissListener.onDismiss();
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab position is used directly as the pager page, because bindTabs adds tabs in
                // the same order as tabs.
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.llGiftBag.setOnClickListener(v -> showBag());
        binding.giftBottomLayout.refreshMoneyView();
        if (binding.giftBottomLayout.getSendLayout() != null) {
            binding.giftBottomLayout.getSendLayout().setGiftRootView(binding.getRoot());
            binding.giftBottomLayout.getSendLayout().setGiftSendListener(new GiftPanelListener() {
                @Override
                public void onGiftSelected(int num, boolean isShowGift) {
                    // Keeps the count the send bar chose; sendGift sends it as text.
                    selectNum = num;
                }

                @Override
                public void onGiftPanelShown() {
                    // dismissPopup also sets wasShowing, so resumeGiftPanel can bring the panel
                    // back.
                    dismissPopup();
                }

                @Override
                public void onGiftPanelHidden() {
                    // sendGift returns without a request when no gift is chosen or no target is
                    // known.
                    sendGift(selectedGift, String.valueOf(selectNum), targetUid(), selectedFromBag);
                }
            });
        }
    }

    /**
     * The chosen recipient comes first, then the room's anchor; with neither it returns null, and
     * sendGift then does nothing.
     */
    private String targetUid() {
        return user != null ? String.valueOf(user.getUid())
                : roomInfo != null ? String.valueOf(roomInfo.getArtistuid()) : null;
    }

    public void ensureGiftLoaded() {
        // An answer with no tabs leaves tabs empty, so the next call asks again.
        if (tabs.isEmpty() || needRefresh) refreshGiftList();
    }

    /** Requests the catalogue for this room: "data" is an array of tabs, each an array of gifts. */
    public void refreshGiftList() {
        if (loading) return;
        loading = true;
        // Cleared before the answer arrives; after a failure, ensureGiftLoaded retries only while
        // tabs is still empty.
        needRefresh = false;
        NSRequestParams params = new NSRequestParams();
        // Without a room, type 0 and an empty rid are sent.
        params.put("roomType", roomInfo == null ? 0 : roomInfo.getRoomType());
        params.put("rid", roomInfo == null ? "" : String.valueOf(roomInfo.getRid()));
        HttpClient.getInstance().request(GIFT_LIST_URL, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String body, String message, BaseResultInfo info) {
                loading = false;
                try {
                    // A missing data array yields zero tabs. An entry that is not an array throws
                    // after tabs was cleared and partly refilled, and then neither auto-select nor
                    // binding runs.
                    JSONArray data = new JSONObject(body).optJSONArray("data");
                    tabs.clear();
                    for (int i = 0; data != null && i < data.length(); i++) {
                        JSONArray page = data.getJSONArray(i);
                        List<GiftInfo> gifts = new ArrayList<>();
                        for (int j = 0; j < page.length(); j++) gifts.add(parseGift(page.getJSONObject(j)));
                        tabs.add(gifts);
                    }
                    // Runs on every successful load but only acts while autoSelectTag is pending.
                    applyAutoSelect();
                    bindTabs();
                } catch (Exception e) {
                    LogUtil.logDebugTagged(TAG, "gift list not readable: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                loading = false;
            }
        });
    }

    /** Reloads the bag (stock gifts). */
    public void refreshBag() {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomInfo == null ? "" : String.valueOf(roomInfo.getRid()));
        // This request has no in-flight guard, so calls can overlap, and each answer clears and
        // rebuilds bagGifts.
        HttpClient.getInstance().request(ApiUrls.userGiftUrl, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String body, String message, BaseResultInfo info) {
                try {
                    JSONArray data = new JSONObject(body).optJSONArray("data");
                    bagGifts.clear();
                    for (int i = 0; data != null && i < data.length(); i++) {
                        GiftInfo gift = parseGift(data.getJSONObject(i));
                        // The count is read from the same entry's num; entries with zero or a
                        // negative count are dropped.
                        gift.setNum(data.getJSONObject(i).optInt("num"));
                        if (gift.getNum() > 0) bagGifts.add(gift);
                    }
                } catch (Exception e) {
                    LogUtil.logDebugTagged(TAG, "bag not readable: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(int status, String errorMsg) {
            }
        });
    }

    /**
     * Raising the dot resets sFlag, so the dot shows even if the bag was seen before, and it also
     * reloads the bag; show false hides the dot without a reload. sFlag is static, so every
     * manager shares it.
     */
    public void refreshRedDot(String reason, boolean show) {
        LogUtil.logDebugTagged(TAG, "refreshRedDot " + reason + " " + show);
        if (show) sFlag = false;
        if (binding != null) binding.viewDotBag.setVisibility(show && !sFlag ? View.VISIBLE : View.GONE);
        if (show) refreshBag();
    }

    /** The bag count of one gift changed by a room message (a gift from the bag was sent). */
    public void updateGiftCount(int gid, int count) {
        // Walks backwards so that removing an entry does not skip the next one. Each entry with
        // that gid loses count: 5 held and 2 sent leaves 3, while 2 held and 2 sent removes the
        // entry.
        for (int i = bagGifts.size() - 1; i >= 0; i--) {
            GiftInfo gift = bagGifts.get(i);
            if (gift.getGid() != gid) continue;
            int left = gift.getNum() - count;
            if (left > 0) gift.setNum(left);
            else bagGifts.remove(i);
        }
        // Redraws the pager so the changed bag is shown.
        refreshTag();
    }

    public void updateGiftNum(int gid, int count) {
        updateGiftCount(gid, count);
    }

    /** The cached balance changed: the bottom layout shows it again. */
    public void refreshMoneyView() {
        if (binding != null) binding.giftBottomLayout.refreshMoneyView();
    }

    public void refreshBalance() {
        refreshMoneyView();
    }

    public void selectTabByName(String name, String reason) {
        LogUtil.logDebugTagged(TAG, "selectTabByName " + name + " (" + reason + ")");
        // Tab text must match exactly and the first match wins; tab.select moves the pager through
        // the tab listener.
        if (binding == null || TextUtils.isEmpty(name)) return;
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null && tab.getText() != null && name.contentEquals(tab.getText())) {
                tab.select();
                return;
            }
        }
    }

    /** Forgets the chosen gift. */
    public void clearTag() {
        selectedGift = null;
        refreshTag();
    }

    /** Shows the chosen gift's mark again in the grid on screen. */
    public void refreshTag() {
        // Hands the adapter the current bag and tab count; does nothing before bindTabs has set an
        // adapter.
        if (binding != null && binding.mbliveRoomGiftViewpager.getAdapter() != null) {
            ((GiftParentAdapter) binding.mbliveRoomGiftViewpager.getAdapter()).setNewData(bagGifts, tabs.size());
        }
    }

    /**
     * initPopup and ensureGiftLoaded run before the early returns, so the catalogue is requested
     * even when the popup is already open.
     */
    public void showGiftPanel() {
        initPopup();
        ensureGiftLoaded();
        if (popup == null || rootView == null || popup.isShowing()) return;
        if (activity == null || activity.isFinishing()) return;
        refreshMoneyView();
        // Opening the panel counts as having seen the bag, so its dot is hidden.
        sFlag = true;
        if (binding != null) binding.viewDotBag.setVisibility(View.GONE);
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void showGiftPop() {
        showGiftPanel();
    }

    /** Opens the panel with the given user (a mic user in voice rooms) as recipient. */
    public void handleGiftEvent(String selectUid) {
        // An empty or unknown uid opens the panel with the current recipient unchanged.
        if (!TextUtils.isEmpty(selectUid)) {
            for (MoreVoiceUserInfo info : micUsers) {
                if (info != null && selectUid.equals(info.userId)) {
                    setSelectedMicUser(info);
                    break;
                }
            }
        }
        showGiftPanel();
    }

    /** Shows the panel again if it was open when the room went to the background. */
    public void resumeGiftPanel() {
        if (wasShowing) {
            wasShowing = false;
            showGiftPanel();
        }
    }

    public void dismissPopup() {
        // Only an open popup sets wasShowing, so a later resume does not open a panel that was
        // closed.
        if (popup != null && popup.isShowing()) {
            wasShowing = true;
            popup.dismiss();
        }
    }

    /**
     * Afterwards initPopup returns at once because activity is null. A catalogue answer that
     * arrives later still fills tabs, but bindTabs returns without a binding.
     */
    public void release() {
        if (popup != null && popup.isShowing()) popup.dismiss();
        popup = null;
        binding = null;
        activity = null;
        rootView = null;
        listener = null;
        liveListener = null;
        dismissListener = null;
    }

    /** Sends one of the chosen gift (the footer's combo and quick-send buttons). */
    public void sendGiftRequest(GiftInfo giftInfo) {
        // Sends a count of one to the current target, as a catalogue gift rather than from the
        // bag.
        sendGift(giftInfo, "1");
    }

    public void sendGift(GiftInfo giftInfo, String count) {
        sendGift(giftInfo, count, targetUid(), false);
    }

    /**
     * Posts the send request; GiftSendResponseTask applies the answer (balance, bag counts, the
     * quick recharge when the balance is short). On success the live listener is told.
     */
    public void sendGift(GiftInfo giftInfo, String count, String targetUid, boolean isStock) {
        // No request is made without a gift or a target.
        if (giftInfo == null || TextUtils.isEmpty(targetUid)) return;
        NSRequestParams params = new NSRequestParams();
        params.put("dstuid", targetUid);
        // rid comes from the room when it is known, else from the listener, else it is empty.
        params.put("rid", roomInfo != null ? String.valueOf(roomInfo.getRid()) : listener != null ? listener.getRoomId() : "");
        params.put("gid", "" + giftInfo.getGid());
        params.put("count", count);
        params.put("isstock", isStock ? "1" : "2");
        // The callback receives the count both as text and as the number parseCount gives.
        HttpClient.getInstance().request(ApiUrls.sendGiftUrl, params, new GiftSendCallback(this, giftInfo, isStock, null, count, parseCount(count)) {
            @Override
            public void onSuccess(int code, String body, String message, BaseResultInfo info) {
                super.onSuccess(code, body, message, info);
                // Runs after the shared handling in GiftSendCallback, and only for code 200.
                if (code == 200 && liveListener != null) liveListener.run();
            }
        });
    }

    /**
     * Text that is not an integer, including null, counts as 1: "10" gives 10 and "x" gives 1.
     */
    private static int parseCount(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Searches tabs in order and takes the first gift whose gid, as text, equals the tag: tag "42"
     * matches gid 42.
     */
    private void applyAutoSelect() {
        if (TextUtils.isEmpty(autoSelectTag)) return;
        for (List<GiftInfo> tab : tabs) {
            for (GiftInfo gift : tab) {
                if (autoSelectTag.equals(String.valueOf(gift.getGid()))) {
                    selectedGift = gift;
                    autoSelectTag = null;
                    return;
                }
            }
        }
    }

    /**
     * Missing keys become 0 for numbers or an empty string for text; the bag's num is read by the
     * caller.
     */
    private GiftInfo parseGift(JSONObject object) {
        GiftInfo info = new GiftInfo();
        info.setGid(object.optInt("gid"));
        info.setName(object.optString("name"));
        info.setType(object.optInt("type"));
        info.setPrice(object.optInt("price"));
        info.setTab(object.optInt("tab"));
        info.setDesc(object.optString("desc"));
        return info;
    }

    private void bindTabs() {
        if (binding == null) return;
        // Old tabs are removed first, so repeated loads do not stack titles.
        binding.tabLayout.removeAllTabs();
        // Pages are keyed by tab index, and the bag is passed to the adapter separately.
        SparseArray<List<GiftInfo>> pages = new SparseArray<>();
        for (int i = 0; i < tabs.size(); i++) {
            pages.put(i, tabs.get(i));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitle(i)));
        }
        GiftParentAdapter adapter = new GiftParentAdapter(activity, pages, bagGifts, 0);
        adapter.setOnChildItemClickListener((parent, view, pageIndex, itemIndex, childPage) -> {
            GiftGridAdapter2 grid = (GiftGridAdapter2) parent.getAdapter();
            selectedGift = (GiftInfo) grid.getItem(itemIndex);
            // The page after the last tab is the bag: with 3 tabs, page 3 means stock.
            selectedFromBag = pageIndex == tabs.size();
            // The key joins page, child page and gid with commas: page 1, child page 0 and gid 42
            // give "1,0,42".
            grid.selectItem(pageIndex + "," + childPage + "," + selectedGift.getGid(), itemIndex);
            grid.parseSelection();
            if (binding.giftBottomLayout.getSendLayout() != null) {
                binding.giftBottomLayout.getSendLayout().setSelectGiftInfo(selectedGift, getSelectedUserCount(this), roomInfo);
            }
        });
        binding.mbliveRoomGiftViewpager.setAdapter(adapter);
        // Swiping is off, so pages change only through the tabs, the bag button and switchTab.
        binding.mbliveRoomGiftViewpager.setUserInputEnabled(false);
        // Starts on page 0; with an empty catalogue, page 0 is the bag.
        showTab(0);
    }

    private String tabTitle(int index) {
        List<GiftInfo> tab = tabs.get(index);
        // Uses the first gift's desc as the title. An empty tab or empty desc gets a fixed label
        // followed by the 1-based index, so index 2 ends in 3.
        return tab.isEmpty() || TextUtils.isEmpty(tab.get(0).getDesc()) ? "礼物" + (index + 1) : tab.get(0).getDesc();
    }

    private void showTab(int index) {
        // Index tabs.size() is accepted because it is the bag page.
        if (binding == null || index < 0 || index > tabs.size()) return;
        currentTabIndex = index;
        binding.mbliveRoomGiftViewpager.setCurrentItem(index, false);
    }

    private void showBag() {
        // The dot stays hidden until refreshRedDot raises it again.
        sFlag = true;
        if (binding != null) binding.viewDotBag.setVisibility(View.GONE);
        showTab(tabs.size());
    }

    /** The grid of the first page of the tab on screen, whose first cell holds the free gifts' counters. */
    public GiftGridAdapter2 getCurrentChildAdapter() {
        // Returns null before the popup is built, or when the found view is not a grid backed by
        // GiftGridAdapter2.
        View grid = binding == null ? null : binding.mbliveRoomGiftViewpager.findViewById(R.id.mblive_room_gift_gridview);
        return grid instanceof GridView && ((GridView) grid).getAdapter() instanceof GiftGridAdapter2
                ? (GiftGridAdapter2) ((GridView) grid).getAdapter() : null;
    }

    /** Forgets the chosen gift and redraws the grid without its mark. */
    public void clearSelection() {
        selectedGift = null;
        refreshTag();
    }

    static GiftBottomLayout getBottomLayout(MbLiveGiftManager manager) {
        return manager.binding == null ? null : manager.binding.giftBottomLayout;
    }

    static GiftExperienceLayout getExperienceLayout(MbLiveGiftManager manager) {
        return manager.binding == null ? null : manager.binding.experienceLayout;
    }

    static Handler getFlowerHandler(MbLiveGiftManager manager) {
        if (manager.flowerHandler == null) {
            // Created on first use on the main looper and reused afterwards; messages other than 1
            // are left unhandled.
            manager.flowerHandler = new Handler(Looper.getMainLooper(), msg -> {
                if (msg.what != 1) return false;
                GiftGridAdapter2 adapter = manager.getCurrentChildAdapter();
                // Without a grid, the tick stops and is not scheduled again.
                if (adapter == null) return true;
                int left = adapter.tickFirstCountdown();
                GiftBottomLayout bottom = getBottomLayout(manager);
                if (bottom != null && bottom.getSendLayout() != null) bottom.getSendLayout().notifyFlowerTime(left);
                // Keeps ticking each second until tickFirstCountdown returns zero or less: a tick
                // returning 3 schedules another, and the one returning 0 ends the chain.
                if (left > 0) manager.flowerHandler.sendEmptyMessageDelayed(1, 1000);
                return true;
            });
        }
        return manager.flowerHandler;
    }

    /** Shows tab {@code index} again (its page of the pager). */
    static void switchTab(MbLiveGiftManager manager, int index, boolean smooth, String reason) {
        LogUtil.logDebugTagged(TAG, "switchTab " + index + " " + reason);
        // The index is stored even when there is no binding.
        manager.currentTabIndex = index;
        if (manager.binding == null) return;
        TabLayout.Tab tab = manager.binding.tabLayout.getTabAt(index);
        // Selecting an unselected tab moves the pager through the tab listener. An already
        // selected tab, or an index with no tab such as the bag, goes to showTab directly.
        if (tab != null && !tab.isSelected()) tab.select();
        else manager.showTab(index);
    }

    static int getCurrentTabIndex(MbLiveGiftManager manager) {
        return manager.currentTabIndex;
    }

    static void setHaveFlowerCount(MbLiveGiftManager manager, int count) {
        manager.haveFlowerCount = count;
    }

    static int getHaveFlowerCount(MbLiveGiftManager manager) {
        return manager.haveFlowerCount;
    }

    static void setFlowerCount(MbLiveGiftManager manager, int count) {
        manager.flowerCount = count;
    }

    static int getFlowerCount(MbLiveGiftManager manager) {
        return manager.flowerCount;
    }

    static GiftInfo getSelectedGift(MbLiveGiftManager manager) {
        return manager.selectedGift;
    }

    /** One recipient: the chosen user or mic user, else the room's anchor; none without a room. */
    static int getSelectedUserCount(MbLiveGiftManager manager) {
        // Also counts one with only roomInfo set, matching targetUid's fallback to the anchor.
        return manager.user != null || manager.selectedMicUser != null || manager.roomInfo != null ? 1 : 0;
    }

    static RoomInfo getRoomInfo2(MbLiveGiftManager manager) {
        return manager.roomInfo;
    }

    /** The room screen that opened the panel (its live listener), when it is a fragment. */
    static Object getRoomFragment(MbLiveGiftManager manager) {
        return manager.listener instanceof androidx.fragment.app.Fragment ? manager.listener : null;
    }

    static Context getContext2(MbLiveGiftManager manager) {
        return manager.activity;
    }

    static void setLoading(MbLiveGiftManager manager, boolean loading) {
        // Lets the send-response side set or clear the in-flight flag that refreshGiftList checks.
        manager.loading = loading;
    }

    /** Reloads the catalogue ({@code source} says who asked, for the log). */
    static void requestGiftList(MbLiveGiftManager manager, int source) {
        LogUtil.logDebugTagged(TAG, "requestGiftList " + source);
        // If a request is already in flight, this call is blocked and needRefresh stays set for
        // the next ensureGiftLoaded.
        manager.needRefresh = true;
        manager.refreshGiftList();
    }

    /** Code 4202, the balance does not cover the gift: says so and opens the quick recharge. */
    static void handleSendFailure(MbLiveGiftManager manager, Context context, JSONObject response) {
        ToastUtil2.show(context.getString(R.string.yue_not_enough));
        ZhiFuFastCDialog.show(context);
    }

    /** Codes 9002/9003: the account must bind a phone or prove its identity first. */
    static void showAccountDialog(MbLiveGiftManager manager, Context context, String code, String message) {
        AccountIdentityDialog.Companion.showDialog(context, code, message);
    }
}
