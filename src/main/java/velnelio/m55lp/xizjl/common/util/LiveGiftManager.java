/*
 * Runs the gift panel of a live room: a bottom popup that loads the gift catalogue from the
 * server, shows it as one paged grid per tab plus a stock tab, tracks the chosen gift, count and
 * recipient, and posts the send request. showPanel creates the popup. While no pagers exist it
 * also calls bindViews and loadGiftList, whose callback fills giftMap and calls initPager, which
 * builds the parallel pagers and pageLayouts lists through createPage. Grid taps go through
 * bindGridClick into selectedGift and the static selectedGiftKey, and then through
 * giveSelectedGift, giveGift and an optional confirm dialog into sendGift. The stock tab is
 * rebuilt by refreshPages whenever loadStockGifts, addStockGift or updateStockCount changes
 * stockGifts.
 */
package velnelio.m55lp.xizjl.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.AppGlobals;
import app.constants.AppSettings;
import app.adapter.GiftGridAdapter;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ToastUtil2;
import app.util.LogUtil;
import app.util.LiveEventListener;
import app.util.ClickGuard;
import app.util.RoomNavigator;
import app.util.ApiUrls;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog;
import velnelio.m55lp.xizjl.adapter.LiveFaceGiftPagerAdapter;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.util.manager.MBInputGiftNumberDialogHelper;
import velnelio.m55lp.xizjl.lib.indicator.CirclePageIndicator;
import velnelio.m55lp.xizjl.pay.ZhiFuActivity;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 礼物管理器
 */
public class LiveGiftManager implements View.OnClickListener {
    /**
     * Log tag passed to the LogUtil calls in loadGiftList.
     */
    private static String TAG = "LiveGiftManager";
    /**
     * Supplies the context, room id, current root view, room info and recipient list this manager
     * reads; every popup is shown on room.getCurrentView().
     */
    private LiveEventListener room;
    private PopupWindow giftPopup;
    private PopupWindow wealthPopup;
    private Context context;
    /**
     * Fixed height given to giftPopup; showPanel also rebuilds the popup when its height exceeds
     * this value.
     */
    private int popupHeight;
    private ViewPager mainPager;
    private TextView tabHot, tabFun, tabSuper, tabLuxury, tabStore, tabSpecial;
    private TextView countText, moneyText, coinText;
    public TextView sendNameText;
    public Button giveButton;
    private List<View> views = new ArrayList<>();
    /**
     * Index of the outer pager page that is showing; tab clicks compare against it so they can
     * ignore a tap on the tab already open.
     */
    private int currentTab = 0;
    private View anchorView;
    /**
     * Number of gifts sent per request; it starts at 1, the count list, the custom input and the
     * number dialog set it, and resetGiftState puts it back to 1.
     */
    private int giftCount = 1;
    private LinearLayout tabLayout;
    private View indicatorView;
    /**
     * Width of the tab strip, read lazily in updateTabColors; while it is 0 every indicator offset
     * computes to 0.
     */
    private int tabWidth;
    private int roomType;
    private String roomId;
    public View customNumberLayout;
    public TranslateAnimation indicatorAnimation;
    /**
     * Tab the indicator was last moved to, used as the start point of the next indicator
     * animation.
     */
    private int selectedTabIndex = 0;
    /**
     * Catalogue tabs keyed 0..n-1 in server order; null until loadGiftList succeeds.
     */
    private Map<Integer, List<GiftInfo>> giftMap;
    /**
     * pageLayouts and pagers are parallel lists indexed by outer page, filled in creation order
     * with the server tabs first and the stock page last.
     */
    private List<LinearLayout> pageLayouts;
    private List<ViewPager> pagers;
    private LinearLayout walletLayout;
    private EditText numberInputEdit;
    private EditText customNumberEdit;
    private TextView customNumberConfirm;
    private UserBase currentUser;
    private InputMethodManager inputMethodManager;
    private GiftGridAdapter giftAdapter;
    private GiftInfo selectedGift;
    private View selectedView;
    /**
     * Static "tab,page,position" key of the selected grid cell, shared by every instance; a
     * position of -1 means nothing is selected, and giveSelectedGift reads its first field to
     * decide whether the gift comes from stock.
     */
    public static String selectedGiftKey = "0,0,-1";
    /**
     * Stock gifts shown on the store page; loadStockGifts refills this same list in place, while
     * initPager replaces it with a new empty list.
     */
    private ArrayList<GiftInfo> stockGifts = new ArrayList<>();
    private List<GiftInfo> currentPageGifts;
    private ViewStub customNumberStub;
    /**
     * Gid of the last tapped gift; a later tap on a gift with the same gid sends it at once.
     */
    private int selectedGiftId = -1;
    /**
     * Outer page index of the store tab and the number of tabs the indicator width is divided by;
     * the constructor lowers both by one for room type 3.
     */
    private int storeTabIndex = 5;
    private int tabCount = 6;
    /**
     * Sent as isrunway 1 or 0; the runway checkbox holds the inverse, so checking the box turns
     * this off.
     */
    private boolean isRunway = true;
    private CheckBox runwayCheck;
    /**
     * True while the custom number overlay is visible; cleared by each path that hides it.
     */
    public boolean customNumberShowing = false;

    public LiveGiftManager(LiveEventListener room, View view, int roomType,
                           String roomId, ViewStub customNumberStub) {
        this.room = room;
        this.context = room.getContext();
        this.anchorView = view;
        this.roomType = roomType;
        this.roomId = roomId;
        this.customNumberStub = customNumberStub;
        // Popup height is the long screen side minus three quarters of the short side minus the
        // status bar, e.g. 1920 - 1080*3/4 - 60 = 1920 - 810 - 60 = 1050 px.
        this.popupHeight = AppGlobals.getScreenLongSide(this.context) - ((AppGlobals.getScreenShortSide(this.context) * 3) / 4) - AppGlobals.getStatusBarHeight(this.context);
        // Room type 3 has one tab fewer, so the store page moves to index 4 and the indicator
        // divides the strip into 5 slots.
        if (roomType == 3) {
            storeTabIndex = 4;
            tabCount = 5;
        }
    }

    /**
     * Builds one outer page holding an inner pager and a circle indicator, with one GridView per
     * eight gifts, and appends both to pagers and pageLayouts. The order of calls therefore fixes
     * the page index, and initPager must have created the lists first.
     */
    private void createPage(final int tabIndex, List<GiftInfo> giftList) {
        List<View> pageViews = new ArrayList<>();
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.ns_live_gift_page, null);
        ViewPager pager = (ViewPager) layout.findViewById(R.id.viewpager);
        CirclePageIndicator indicator = (CirclePageIndicator) layout.findViewById(R.id.live_room_gift_viewpager_indicator);
        // Ceiling division into pages of eight: 17 gifts give 17/8 = 2 with remainder 1, so 3
        // grids; an empty list gives 0 grids and an empty inner pager.
        int pageCount = giftList.size() / 8;
        int extra = giftList.size() % 8;
        // 如果有余数，说明多一页
        if (extra > 0) pageCount = pageCount + 1;
        for (int i = 0; i < pageCount; i++) {
            View pageView = View.inflate(context, R.layout.ns_live_gift_gridfview, null);
            final GridView gridView = pageView.findViewById(R.id.live_room_gift_gridview);
            // Each adapter receives the whole gift list together with its tab and page index
            // rather than a slice of the list.
            GiftGridAdapter adapter = new GiftGridAdapter(context, gridView, tabIndex, i, giftList);
            gridView.setAdapter(adapter);
            // Grids built here are bound as non-stock, even for the stock page that initPager
            // creates; refreshPages rebinds the stock grids with isStock true.
            bindGridClick(gridView, tabIndex, i, false);
            pageViews.add(gridView);
        }
        LiveFaceGiftPagerAdapter adapter = new LiveFaceGiftPagerAdapter(pageViews);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        pagers.add(pager);
        pageLayouts.add(layout);
    }

    /**
     * Gives the tab at index the selected colour and every other tab the title colour, slides the
     * indicator from the previous tab to this one, then records the index; the index-to-tab
     * mapping is hot 0, fun 1, luxury 2, super 3, special 4, store 5.
     */
    private void updateTabColors(int index) {
        //1.初始化偏移量
        if (tabWidth == 0) {
            tabWidth = tabLayout.getWidth();
        }
        tabHot.setTextColor(index == 0 ? context.getResources().getColor(R.color.public_selece_textcolor) : context.getResources().getColor(R.color.text_color_title));
        tabFun.setTextColor(index == 1 ? context.getResources().getColor(R.color.public_selece_textcolor) : context.getResources().getColor(R.color.text_color_title));
        tabLuxury.setTextColor(index == 2 ? context.getResources().getColor(R.color.public_selece_textcolor) : context.getResources().getColor(R.color.text_color_title));
        tabSuper.setTextColor(index == 3 ? context.getResources().getColor(R.color.public_selece_textcolor) : context.getResources().getColor(R.color.text_color_title));
        tabSpecial.setTextColor(index == 4 && storeTabIndex != 4 ? context.getResources().getColor(R.color.public_selece_textcolor) : context.getResources().getColor(R.color.text_color_title));
        tabStore.setTextColor(index == storeTabIndex ? context.getResources().getColor(R.color.public_selece_textcolor) : context.getResources().getColor(R.color.text_color_title));

        this.animateTabIndicator(selectedTabIndex, index);

        selectedTabIndex = index;
    }

    /**
     * Called while the catalogue loads so a tab tap cannot switch pages before initPager has built
     * them; initPager enables the tabs again.
     */
    private void disableTabs() {
        tabHot.setEnabled(false);
        tabFun.setEnabled(false);
        tabLuxury.setEnabled(false);
        tabSuper.setEnabled(false);
        tabSpecial.setEnabled(false);
        tabStore.setEnabled(false);
    }

    private void enableTabs() {
        tabHot.setEnabled(true);
        tabFun.setEnabled(true);
        tabLuxury.setEnabled(true);
        tabSuper.setEnabled(true);
        tabSpecial.setEnabled(true);
        tabStore.setEnabled(true);
    }

    /**
     * Looks up the panel's views in the popup content and registers this manager as their click
     * listener; showPanel calls it only while no pagers exist.
     */
    private void bindViews(View layout) {
        LogUtil.logInfoTagged("LiveGiftManager", "点击事件");
        mainPager = (ViewPager) layout.findViewById(R.id.live_room_gift_viewpager);
        tabHot = (TextView) layout.findViewById(R.id.live_room_gift_tab_hot);
        tabFun = (TextView) layout.findViewById(R.id.live_room_gift_tab_fun);
        tabLuxury = (TextView) layout.findViewById(R.id.live_room_gift_tab_luxury);
        tabSuper = (TextView) layout.findViewById(R.id.live_room_gift_tab_super);
        tabSpecial = (TextView) layout.findViewById(R.id.live_room_gift_tab_special);
        tabStore = (TextView) layout.findViewById(R.id.live_room_gift_tab_store);
        runwayCheck = layout.findViewById(R.id.is_runway_btn);
        // The checkbox shows the inverse of isRunway, so with the initial value true the box
        // starts unchecked, and each check change writes the negated state back.
        runwayCheck.setChecked(!isRunway);
        runwayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isRunway = !isChecked;
            }
        });
        tabLayout = (LinearLayout) layout.findViewById(R.id.ll_view);
        indicatorView = layout.findViewById(R.id.iv_index);
        // Room type 3 hides the special tab and the end_index view to match its smaller tab count.
        if (roomType == 3) {
            layout.findViewById(R.id.end_index).setVisibility(View.GONE);
            tabSpecial.setVisibility(View.GONE);
        }
        countText = (TextView) layout.findViewById(R.id.live_room_gift_count);
        sendNameText = (TextView) layout.findViewById(R.id.live_room_gift_sendname);
        giveButton = (Button) layout.findViewById(R.id.iv_giftGiveing_button);

        layout.findViewById(R.id.ll_wallet_layout).setOnClickListener(this);
        walletLayout = (LinearLayout) layout.findViewById(R.id.tv_chongzhi_wallet);
        walletLayout.setOnClickListener(this);
        tabHot.setOnClickListener(this);
        tabFun.setOnClickListener(this);
        tabSuper.setOnClickListener(this);
        tabLuxury.setOnClickListener(this);
        tabSpecial.setOnClickListener(this);
        tabStore.setOnClickListener(this);
        giveButton.setOnClickListener(this);
        layout.findViewById(R.id.send_name_layout).setOnClickListener(this);
        layout.findViewById(R.id.count_layout).setOnClickListener(this);
    }

    /**
     * Does nothing until a grid cell has been tapped. The tab field of selectedGiftKey chooses the
     * stock path: a key such as "S,0,3", where S equals AppSettings.stockTabIndex, sends from
     * stock, and any other tab sends a normal gift.
     */
    private void giveSelectedGift() {
        if (selectedGift != null && selectedView != null) {
            String[] arr = selectedGiftKey.split(",");
            int tab = Integer.parseInt(arr[0]);
            if (tab == AppSettings.stockTabIndex) {
                giveGift(selectedGift, true, selectedView);
            } else {
                giveGift(selectedGift, false, selectedView);
            }
        }
    }

    /**
     * Runs from the catalogue callback: it creates one outer page per server tab and then the
     * stock page, and wires the outer pager so that each page's layout is both the view and the
     * key returned by instantiateItem.
     */
    private void initPager() {
        this.enableTabs();
        pagers = new ArrayList<>();
        pageLayouts = new ArrayList<>();
        // The local tabCount hides the field of the same name. Room type 3 skips the last server
        // tab, so the stock page lands on storeTabIndex only when the server returns five tab
        // arrays: 5 tabs plus stock puts stock at index 5, and 5 - 1 plus stock puts it at index
        // 4.
        int tabCount = giftMap.size();
        if (roomType == 3) {
            tabCount = tabCount - 1;
        }
        for (int i = 0; i < tabCount; i++) {
            currentPageGifts = giftMap.get(i);
            createPage(i, currentPageGifts);
        }
        // The stock page starts empty; loadStockGifts fills it when the store tab is selected.
        stockGifts = new ArrayList<>();
        createPage(AppSettings.stockTabIndex, stockGifts);
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageLayouts.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Pages are keyed by their own view object, so identity comparison matches a page
                // to its layout.
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pageLayouts.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageLayouts.get(position));
                return pageLayouts.get(position);
            }
        };
        mainPager.setAdapter(adapter);
        // With a limit of 5 pages on each side of the current one, all six outer pages stay
        // attached once created.
        mainPager.setOffscreenPageLimit(5);
        // Fires for swipes and for setCurrentItem calls from onClick; selecting the store page
        // reloads the stock list every time.
        mainPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int index) {
                updateTabColors(index);
                currentTab = index;
                if (currentTab == storeTabIndex) {
                    loadStockGifts();
                }
            }

            public void onPageScrolled(int index, float offset, int extra) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        // Highlights the first tab and resets the indicator once the pages exist.
        updateTabColors(0);
    }

    /**
     * Requests the full catalogue for this room type and room id with the tabs disabled. It
     * expects "data" to be an array of tab arrays, each holding gift objects, and builds giftMap
     * keyed by tab position before calling initPager.
     */
    private void loadGiftList() {
        LogUtil.logDebugTagged(TAG, "加载加载礼物**********************");
        this.disableTabs();
        HttpClient client = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("roomType", this.roomType);
        params.put("rid", this.roomId);
        client.request("https://api.live.example/index.php/common/getAllGiftList", params, new HttpCallback<BaseResultInfo>() {
            public void onSuccess(int statusCode, String body, String message, BaseResultInfo result) {
                LogUtil.logDebugTagged(TAG, "礼物" + body);
                // A parse error is swallowed and a failed request is ignored, so pagers stay null
                // and the next showPanel runs bindViews and loadGiftList again.
                if (body != null) {
                    try {
                        JSONObject object = new JSONObject(body);
                        JSONArray tabs = object.optJSONArray("data");
                        giftMap = new HashMap<>();
                        for (int i2 = 0; i2 < tabs.length(); i2++) {
                            JSONArray pages = tabs.getJSONArray(i2);
                            List<GiftInfo> gifts = new ArrayList<>();
                            for (int j = 0; j < pages.length(); j++) {
                                JSONObject giftObj = pages.getJSONObject(j);
                                GiftInfo info = parseGift(giftObj);
                                gifts.add(info);
                            }
                            giftMap.put(i2, gifts);
                        }
                        initPager();
                    } catch (Exception unused) {
                    }
                }
            }

            public void onFailure(int statusCode, String errorMsg) {
            }
        });
    }

    /**
     * Copies each known key into a new GiftInfo; opt getters turn a missing key into 0, 0L or an
     * empty string, and a null object gives a null result.
     */
    private GiftInfo parseGift(JSONObject object) {
        GiftInfo info = null;
        if (object != null) {
            info = new GiftInfo();
            info.setGid(object.optInt("gid"));
            info.setName(object.optString("name"));
            info.setType(object.optInt("type"));
            info.setPrice(object.optInt("price"));
            info.setProfit(object.optInt("profit"));
            info.setTab(object.optInt("tab"));
            info.setNewtab(object.optInt("newtab"));
            info.setRestype(object.optInt("restype"));
            info.setIsshow(object.optInt("isshow"));
            info.setAddtime(object.optLong("addtime"));
            info.setDesc(object.optString("desc"));
            info.setStreamer_num(object.optInt("streamer_num"));
            info.setStreamer_level(object.optInt("streamer_level"));
            info.setX(object.optInt("x"));
            info.setY(object.optInt("y"));
            info.setTarget(object.optInt("target"));
            info.setUsemeans(object.optInt("usemeans"));
            info.setQuantity(object.optInt("quantity"));
            info.setPosition(object.optInt("position"));
        }
        return info;
    }

    /**
     * Handles taps on one grid page: it records the tapped gift and cell, marks the selection in
     * that grid's adapter, and treats a second tap on the same gid as a send.
     */
    private void bindGridClick(final GridView gridView, final int tab, final int page, final boolean isStock) {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps arriving too quickly after the previous one are dropped before any state
                // changes.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The gift and view are recorded before the login check, so they are set even when
                // no one is logged in; only the adapter highlight and the static key need a user.
                LiveGiftManager.this.selectedGift = (GiftInfo) parent.getAdapter().getItem(position);
                selectedView = view;
                if (AppGlobals.currentUser != null) {
                    giftAdapter = (GiftGridAdapter) parent.getAdapter();
                    // The key combines tab, grid page and position within that page, e.g. tab 1,
                    // page 2, cell 3 gives "1,2,3".
                    StringBuffer key = new StringBuffer().append(tab + "," + page + "," + position);
                    selectedGiftKey = key.toString();
                    giftAdapter.selectGift(selectedGiftKey, position);
                    // Stock grids ask their adapter to parse the selection, while normal grids
                    // clear the adapter's static selectedParts.
                    if (isStock) {
                        giftAdapter.parseSelectedGift();
                    } else {
                        GiftGridAdapter.selectedParts = null;
                    }
                } else {
                    RoomNavigator.showLoginToast((Activity) context, AppGlobals.appContext.getResources().getString(R.string.live_login_gift));
                }
                // The first tap only stores the gid and a repeat tap sends. selectedGiftId is not
                // cleared after sending, so each further tap on the same gift sends again, even
                // from another page.
                if (selectedGift.getGid() == selectedGiftId) {
                    LiveGiftManager.this.giveSelectedGift();
                } else {
                    selectedGiftId = selectedGift.getGid();
                }
            }
        });
    }

    /**
     * Copies the global user's money and token coin into the wealth popup; the texts are empty
     * when logged out, and the method does nothing before that popup exists.
     */
    private void updateMoneyText() {
        LogUtil.logDebugTagged("setMoney", "setMoney");
        if (moneyText != null && coinText != null) {
            String money = "";
            String coin = "";
            if (AppGlobals.currentUser != null) {
                money = "" + AppGlobals.currentUser.getMoney();
                coin = "" + AppGlobals.currentUser.getTokencoin();
            }
            moneyText.setText(money);
            coinText.setText(coin);
        }
    }

    /**
     * Posts the toast through the view's message queue, so the network callbacks in this class can
     * call it.
     */
    private void showToast(View view, final String msg) {
        view.post(new Runnable() {
            public void run() {
                ToastUtil2.showToastSafe(LiveGiftManager.this.context, msg);
            }
        });
    }

    /**
     * Always shows the balance toast; the fast charge dialog opens only when the response carries
     * a data object, using its diffMoney value and an empty completion callback.
     */
    private void showNotEnoughMoney(Context context, final JSONObject json) {
        ToastUtil2.showDefaultToast(context.getString(R.string.yue_not_enough));
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return;
        }
        ZhiFuFastCDialog.Companion.showFastCharge(context, 0, data.optLong("diffMoney"), () -> {
        });
    }

    /**
     * Inflates the custom count overlay from the stub on first use and wires its watcher, IME
     * action and buttons once; every call shows the overlay, focuses the field and requests the
     * keyboard.
     */
    private void showCustomNumberInput() {
        if (context == null || giftPopup == null) return;
        if (customNumberLayout == null) {
            customNumberStub.setLayoutResource(R.layout.live_custom_giftnum_layout);
            customNumberLayout = customNumberStub.inflate();
            customNumberEdit = (EditText) customNumberLayout.findViewById(R.id.et_gift_othernum);
            customNumberConfirm = (TextView) customNumberLayout.findViewById(R.id.tv_confirm);

            customNumberEdit.addTextChangedListener(new TextWatcher() {
                // Holds the numeric value before each edit, or -1 when the field was empty or
                // longer than five digits, so afterTextChanged can tell whether the value changed.
                int temp = 0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (TextUtils.isEmpty(s) || s.length() > 5) {
                        temp = -1;
                    } else {
                        temp = Integer.valueOf(s.toString());
                    }
                    LogUtil.logDebugTagged("sch", "temp=" + temp);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Returns when the value is unchanged, which ends the re-entry caused by
                    // setText below. Typing 5 after "0" gives "05" with temp 0, so it is stripped
                    // to "5" and set; that setText re-enters with temp 5 and text "5" and returns
                    // here.
                    if ((TextUtils.isEmpty(s) && temp == -1) || (!TextUtils.isEmpty(s) && s.length() <= 5
                            && (Integer.valueOf(s.toString()) != 0 || s.toString().length() <= 1)
                            && temp == Integer.valueOf(s.toString()))) {
                        return;
                    }
                    // Strips leading zeros but keeps one digit: "007" becomes "7" and "000"
                    // becomes "0".
                    while (s.toString().length() > 1 && s.toString().startsWith("0")) {
                        s.delete(0, 1);
                    }

                    // More than five digits clamps the field to "99999". The toast appears only
                    // when the previous value was already 99999: typing another 9 into "99999"
                    // gives "999999", which shows the toast and clamps.
                    if (s.length() > 5) {
                        if (temp == 99999) {
                            RoomNavigator.showMaxCountToast("已到最大数量99999个");
                            customNumberEdit.setText("99999");
                            customNumberEdit.setSelection(5);
                        } else {
                            customNumberEdit.setText("99999");
                            customNumberEdit.setSelection(5);
                        }
                    } else {
                        // Writes the stripped text back with the cursor at the end; the watcher
                        // then re-enters and stops at the equality check.
                        customNumberEdit.setText(s);
                        customNumberEdit.setSelection(s.length());
                    }
                }
            });

            customNumberEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        String chatMsg = customNumberEdit.getText().toString().trim();
                        // An empty or zero value is not accepted and the action is left to the
                        // IME. An accepted Done updates only countText; giftCount changes through
                        // the confirm button.
                        if (!TextUtils.isEmpty(chatMsg) && Integer.valueOf(chatMsg) != 0) {
                            countText.setText(chatMsg);
                        } else {
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
            });

            customNumberConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String chatMsg = customNumberEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(chatMsg) && Integer.valueOf(chatMsg) != 0) {
                        // Confirm hides the overlay, reopens the panel, stores the count in
                        // countText and giftCount, and clears the field for the next use.
                        customNumberLayout.setVisibility(View.INVISIBLE);
                        showPanel();
                        countText.setText(chatMsg);
                        giftCount = Integer.valueOf(countText.getText().toString().trim());
                        customNumberEdit.setText("");
                        ClickGuard.hideStatusBar(context);
                        customNumberShowing = false;
                    }
                }
            });

            // Tapping the overlay's own background cancels: the field is cleared and the panel
            // reopens with the count unchanged.
            this.customNumberLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    customNumberLayout.setVisibility(View.INVISIBLE);
                    customNumberEdit.setText("");
                    showPanel();
                    ClickGuard.hideStatusBar(context);
                    customNumberShowing = false;
                }
            });
        }

        this.customNumberLayout.setVisibility(View.VISIBLE);
        customNumberShowing = true;
        customNumberEdit.setFocusable(true);
        customNumberEdit.requestFocus();
        // The keyboard request runs 200 ms later on the UI thread rather than immediately after
        // requestFocus.
        customNumberEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                Context context = customNumberEdit.getContext();
                ClickGuard.showSoftKeyboard(context);
            }
        }, 200);
    }

    /**
     * Needs a recipient in currentUser. For the four listed gids a count above 5 first asks for
     * confirmation: a count of 10 opens the dialog, while 5 sends directly. The count is sent as a
     * decimal string.
     */
    public void giveGift(GiftInfo gift, boolean isStock, View topLayout) {
        if (currentUser == null) {
            showToast(topLayout, "请选择一个送礼对象");
        } else {
            if ((gift.getGid() == 2000257 || gift.getGid() == 2000084 || gift.getGid() == 2000085 || gift.getGid() == 2000086) && giftCount > 5) { // 这几种礼物超过5个要再次确认
                showGiftCountConfirm(gift, isStock, topLayout, "您确定要在本房间发放" + giftCount + "个" + gift.getName() + "?");
            } else {
                String number = "" + giftCount;
                sendGift(gift, number, String.valueOf(currentUser.getUid()), isStock, topLayout);
            }
        }
    }

    /**
     * Shows a confirm dialog and sends giftCount to currentUser on confirm, showing the
     * choose-recipient toast if currentUser has become null by then.
     */
    private void showSendConfirm(final GiftInfo gift,
                                 final boolean isStock,
                                 final View topLayout,
                                 final String title) {
        // The dialog is shown with one inflated layout, and then its window content is replaced by
        // a second inflated copy; only the second copy's buttons are wired.
        AlertDialog alert = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        alert.setView(((Activity) context).getLayoutInflater().inflate(R.layout.ns_live_alert_dialog, null));
        alert.show();

        Window window = alert.getWindow();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.ns_live_alert_dialog, null);
        WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
        WindowManager wm = (WindowManager) dialogView.getContext().getSystemService(Context.WINDOW_SERVICE);
        float deviceWidth = wm.getDefaultDisplay().getWidth();
        // The dialog is 80 percent of the display width, e.g. 1080 / 10 * 8 = 864 px.
        lp.width = (int) (deviceWidth / 10 * 8);
        alert.getWindow().setAttributes(lp);
        window.setContentView(dialogView);

        TextView titleTV = (TextView) dialogView.findViewById(velnelio.m55lp.xizjl.R.id.title);
        TextView cancelBut = (TextView) dialogView.findViewById(R.id.cancel);
        TextView confirmBut = (TextView) dialogView.findViewById(R.id.confirm);

        titleTV.setText(title);

        cancelBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alert != null) {
                    alert.dismiss();
                }
            }
        });

        confirmBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alert != null) {
                    alert.dismiss();
                }
                if (currentUser != null) {
                    sendGift(gift, "" + giftCount, String.valueOf(currentUser.getUid()), isStock, topLayout);
                } else {
                    showToast(topLayout, "请选择一个送礼对象");
                }
            }
        });
    }

    /**
     * Same dialog as showSendConfirm, used by giveGift for the large count case; confirm reads
     * giftCount and currentUser at tap time.
     */
    private void showGiftCountConfirm(final GiftInfo gift,
                                      final boolean isStock,
                                      final View topLayout,
                                      final String title) {
        // Returns without a dialog while the activity is finishing, because a window cannot be
        // shown for an activity that is going away.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        AlertDialog alert = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        alert.setView(((Activity) context).getLayoutInflater().inflate(R.layout.ns_live_alert_dialog, null));
        alert.show();

        Window window = alert.getWindow();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.ns_live_alert_dialog, null);
        WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
        WindowManager wm = (WindowManager) dialogView.getContext().getSystemService(Context.WINDOW_SERVICE);
        float deviceWidth = wm.getDefaultDisplay().getWidth();
        lp.width = (int) (deviceWidth / 10 * 8);
        alert.getWindow().setAttributes(lp);
        window.setContentView(dialogView);

        TextView titleTV = (TextView) dialogView.findViewById(velnelio.m55lp.xizjl.R.id.title);
        TextView cancelBut = (TextView) dialogView.findViewById(R.id.cancel);
        TextView confirmBut = (TextView) dialogView.findViewById(R.id.confirm);

        titleTV.setText(title);

        cancelBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alert != null) {
                    alert.dismiss();
                }
            }
        });

        confirmBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alert != null) {
                    alert.dismiss();
                }
                sendGift(gift, "" + giftCount, String.valueOf(currentUser.getUid()), isStock, topLayout);
            }
        });
    }

    /**
     * Merges a received gift into the stock list by gid: an existing entry gets num added (3 held
     * plus 2 received gives 5), and otherwise a new entry with price 0 is appended; each path
     * rebuilds the stock page once.
     */
    public void addStockGift(int gid, int num, String name) {
        for (GiftInfo gift : stockGifts) {
            if (gift.getGid() == gid) {
                int old = gift.getNum();
                gift.setNum(old + num);
                refreshPages(stockGifts);
                return;
            }
        }

        GiftInfo gift = new GiftInfo();
        gift.setGid(gid);
        gift.setName(name);
        gift.setPrice(0);
        gift.setNum(num);
        stockGifts.add(gift);
        refreshPages(stockGifts);
    }

    /**
     * Rebuilds only the stock page's inner pager from list, with new selectable adapters and stock
     * click handlers. It does nothing before initPager has created the page lists, and it looks
     * the page up by storeTabIndex.
     */
    public void refreshPages(ArrayList<GiftInfo> list) {
        if (pageLayouts == null || pagers == null) {
            return;
        }
        List<View> pageViews = new ArrayList<>();
        LinearLayout layout = pageLayouts.get(storeTabIndex);
        ViewPager pager = pagers.get(storeTabIndex);
        CirclePageIndicator indicator = (CirclePageIndicator) layout.findViewById(R.id.live_room_gift_viewpager_indicator);
        // Same ceiling division as createPage: 9 items give 2 grids, and an empty list gives none.
        int pageCount = list.size() / 8;
        int extra = list.size() % 8;
        // 如果有余数，说明多一页
        if (extra > 0) pageCount = pageCount + 1;
        for (int i = 0; i < pageCount; i++) {
            View pageView = View.inflate(context, R.layout.ns_live_gift_gridfview, null);
            final GridView gridView = pageView.findViewById(R.id.live_room_gift_gridview);
            GiftGridAdapter adapter = new GiftGridAdapter(context, gridView, AppSettings.stockTabIndex, i, list);
            adapter.setSelectable(true);
            gridView.setAdapter(adapter);
            bindGridClick(gridView, AppSettings.stockTabIndex, i, true);
            pageViews.add(gridView);
        }
        LiveFaceGiftPagerAdapter adapter = new LiveFaceGiftPagerAdapter(pageViews);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
    }

    /**
     * Fetches the logged-in user's stock for this room; it does nothing when logged out.
     */
    public void loadStockGifts() {
        if (AppGlobals.currentUser != null) {
            // 请求当前房间用户的库存礼物信息
            NSRequestParams params = new NSRequestParams();
            params.add("rid", roomId);
            HttpClient.getInstance().request(ApiUrls.userGiftUrl, params, new HttpCallback<BaseResultInfo>() {
                @Override
                public void onSuccess(int code, String response, String errorMsg, BaseResultInfo data) {
                    if (response != null) {
                        try {
                            JSONObject json = new JSONObject(response);
                            int result = json.optInt("code");
                            if (result == 200) {
                                JSONArray array = json.getJSONArray("data");
                                // On code 200 the same stockGifts object is cleared and refilled,
                                // so adapters holding it see the new contents.
                                stockGifts.clear();
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject item = array.getJSONObject(i);
                                    GiftInfo gift = new GiftInfo();
                                    gift.setGid(item.optInt("gid"));
                                    gift.setName(item.optString("name"));
                                    gift.setPrice(item.optInt("price"));
                                    gift.setNum(item.optInt("num"));
                                    stockGifts.add(gift);
                                }
                                // A non-empty list rebuilds the stock page. An empty list only
                                // shows a toast and re-highlights the store tab, leaving the
                                // existing stock grids in place.
                                if (stockGifts.size() > 0) {
                                    refreshPages(stockGifts);
                                } else {
                                    views.clear();
                                    views.add(new GridView(context));
                                    ToastUtil2.showToastSafe(context, "你没有库存礼物");
                                    updateTabColors(storeTabIndex);
                                }
                            } else {
                                String msg = json.optString("msg");
                                ToastUtil2.showToastSafe(context, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int status, String errorMsg) {
                }
            });
        }
    }

    /**
     * Posts a send request only when topLayout is given. For stock sends the gift_num text, with
     * "x" removed, must be above 0, so "x0" stops with the out-of-stock toast. isstock is "1" for
     * stock and "2" otherwise.
     */
    public void sendGift(GiftInfo giftInfo, final String number,
                         String destUId,
                         final boolean isStock,
                         final View topLayout) {
        if (topLayout != null) {
            final TextView sendNumTV = topLayout.findViewById(R.id.gift_num);
            if (isStock) {
                if (sendNumTV != null && !TextUtils.isEmpty(sendNumTV.getText()) &&
                        Integer.valueOf(sendNumTV.getText().toString().replace("x", "")) <= 0) {
                    this.showToast(sendNumTV, "库存道具不足");
                    return;
                }
            }
            NSRequestParams params = new NSRequestParams();
            params.put("dstuid", destUId);
            params.put("rid", room.getRoomId());
            params.put("gid", "" + giftInfo.getGid());
            params.put("count", number);
            params.put("source", "旧版本直播间送礼");
            params.put("isrunway", isRunway ? 1 : 0);
            LogUtil.logDebugTagged("setMoney", "isRunway=" + isRunway);
            if (isStock) {
                params.put("isstock", "1");
            } else {
                params.put("isstock", "2");
            }

            HttpClient.getInstance().request(ApiUrls.sendGiftUrl, params, new HttpCallback<BaseResultInfo>() {
                @Override
                public void onSuccess(int code, String response, String errorMsg, BaseResultInfo data) {
                    if (response != null) {
                        try {
                            final JSONObject json = new JSONObject(response);
                            int result = json.optInt("code");
                            // Each result code maps to one reaction: 200 updates the cached
                            // balances, some codes open a dialog or a page, the rest show a toast,
                            // and codes not listed are ignored.
                            switch (result) {
                                case 200:
                                    JSONObject jData = json.optJSONObject("data");
                                    long userMoney = jData.optLong("srcmoney");
                                    long userTokenCoin = jData.optLong("srctokencoin");
                                    int srcwealthlevel = jData.optInt("srcwealthlevel");
                                    LogUtil.logDebugTagged("setMoney", "userMoney=" + userMoney + "; userTokenCoin=" + userTokenCoin);

                                    // 刷新自己余额缓存
                                    AppGlobals.currentUser.setMoney(userMoney);
                                    AppGlobals.currentUser.setTokencoin(userTokenCoin);
                                    AppGlobals.currentUser.setWealthlevel(srcwealthlevel);

                                    // The displayed stock count is updated only while the panel is
                                    // open: "8" minus a count of "3" shows 5, and "3" minus "3"
                                    // leaves 0, which refreshes the adapter and clears the
                                    // selection and count.
                                    if (giftPopup.isShowing()) {
                                        // 如果是赠送库存礼物，更新UI上的库存数量
                                        if (isStock) {
                                            long oldNum = Long.valueOf(sendNumTV.getText().toString().replace("x", ""));
                                            long newNum = 0;
                                            // 剩余数量大于0的情况下，更新界面上的数量UI
                                            if ((newNum = (oldNum - Integer.valueOf(number))) > 0) {
                                                sendNumTV.setText("" + newNum);
                                            } else {
                                                // UI减少一个礼物
                                                // 刷新界面，删除这个礼物
                                                if (giftAdapter != null) {
                                                    giftAdapter.notifyDataSetChanged();
                                                }
                                                resetGiftState();
                                            }
                                        }
                                    }
                                    showToast(sendNumTV, "赠送成功");
                                    break;
                                case 4210:
                                    showToast(sendNumTV, "该房间没有接受礼物人，赠送失败");
                                    break;
                                case 4201:
                                    showToast(sendNumTV, "赠送人不存在");
                                    break;
                                case 4200:
                                    showToast(sendNumTV, "房间不存在");
                                    break;
                                case 4203:
                                    showToast(sendNumTV, "库存道具不足");
                                    break;
                                case 4204:
                                    showToast(sendNumTV, "爱心不足");
                                    break;
                                case 4205:
                                    showToast(sendNumTV, "用户已经在房间中");
                                    break;
                                case 4206:
                                    showToast(sendNumTV, "此礼物为vip专属道具，请先购买vip");
                                    break;
                                case 4211:
                                    showToast(sendNumTV, "此礼物为家族专属道具，请先加入家族");
                                    break;
                                case 4212:
                                    showToast(sendNumTV, "此礼物为主播守护专属道具，请先购买守护");
                                    break;
                                case 4213:
                                    showToast(sendNumTV, "此礼物为国公以上专属道具，请先升级");
                                    break;
                                // The fast charge flow needs the full response for diffMoney and
                                // runs posted through sendNumTV.
                                case 4202:
                                    sendNumTV.post(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    showNotEnoughMoney(context, json);
                                                }
                                            }
                                    );
                                    break;
                                case 4209:
                                    showToast(sendNumTV, "此类道具不能赠送");
                                    break;
                                // Codes 9002 and 9003 both open the identity dialog with the code
                                // and the server message.
                                case 9002:
                                case 9003:
                                    AccountIdentityDialog.Companion.showDialog(context, String.valueOf(result), json.optString("message"));
                                    break;
                                case 9004:
                                    RoomNavigator.openAccountBindPage(context);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int status, String errorMsg) {
                }
            });
        }
    }

    /**
     * Shows the panel at the bottom of the room view. The popup is built on first use or when its
     * height exceeds popupHeight. While no pagers exist, views are bound and the catalogue
     * requested; the recipient label is then refreshed from currentUser.
     */
    public void showPanel() {
        if (context == null || room == null) return;
        ClickGuard.hideStatusBar(context);
        if (giftPopup == null || giftPopup.getHeight() > popupHeight) {
            LayoutInflater inflater = LayoutInflater.from(room.getContext());
            View view = inflater.inflate(R.layout.ns_live_gift, null);
            giftPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            giftPopup.setHeight(popupHeight);
            giftPopup.setTouchable(true);
            giftPopup.setOutsideTouchable(true);
            giftPopup.setFocusable(true);
            giftPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // In room type 0 every dismissal resets the recipient to the room's artist, built from
            // the room info's artist uid and nickname.
            giftPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    if (roomType == 0) {
                        currentUser = new UserBase(Long.valueOf(room.getRoomInfo().getArtistuid()),
                                room.getRoomInfo().getNickname());
                    }
                }
            });
            giftPopup.setAnimationStyle(R.style.bottomAnimation);//设置弹窗弹入弹出动画
            giftPopup.update();
        }
        // Binding and loading repeat until initPager has produced pages, so a failed catalogue
        // load is retried on the next open.
        if (pagers == null || pagers.size() < 1) {
            this.bindViews(giftPopup.getContentView());
            loadGiftList();
        }
        if (currentUser != null) {
            sendNameText.setText(currentUser.getNickname());
        } else {
            sendNameText.setText("");
        }
        // Replays the indicator move from tab 0 to the last selected tab each time the panel is
        // shown.
        this.animateTabIndicator(0, selectedTabIndex);
        giftPopup.showAtLocation(room.getCurrentView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows a small balance popup near the bottom left of the room view; it is built once and
     * filled again from the global user on every call.
     */
    private void showWealthPopup() {
        if (context == null || giftPopup == null) return;
        if (wealthPopup == null) {
            // 财富值等级弹出框
            LayoutInflater inflater = LayoutInflater.from(room.getContext());
            final View popView = inflater.inflate(R.layout.live_giftview_wealthpop_layout, null);
            // The width is a quarter of the short screen side, but at least 104 dp; the height
            // keeps a 182:108 ratio, e.g. a width of 270 gives 270 * 108 / 182 = 160.
            int width = AppGlobals.getScreenShortSide(this.context) / 4;
            // 宽度不小于104dp
            if (width < ClickGuard.dpToPx(this.context, 104)) {
                width = ClickGuard.dpToPx(this.context, 104);
            }
            // 生成相应的宽高
            wealthPopup = new PopupWindow(popView, width,
                    width * 108 / 182, true);
            wealthPopup.setTouchable(true);
            wealthPopup.setOutsideTouchable(true);
            wealthPopup.setFocusable(true);
            wealthPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wealthPopup.setAnimationStyle(R.style.dialogWindowAnim);
            wealthPopup.update();
            moneyText = (TextView) popView.findViewById(R.id.live_room_gift_money);
            coinText = (TextView) popView.findViewById(R.id.live_room_gift_coin);
        }
        updateMoneyText();
        // The vertical offset takes 9/67 of the panel height left after 41.5 dp, then adds 38.5 dp
        // minus 3 dp, all measured up from the bottom of the window.
        int yOffset = (this.giftPopup.getHeight() - ClickGuard.dpToPx(this.context, 41.5f)) * 9 / 67 + ClickGuard.dpToPx(this.context, 38.5f) - ClickGuard.dpToPx(this.context, 3);
        int xOffset = ClickGuard.dpToPx(this.context, 5);
        wealthPopup.showAtLocation(this.room.getCurrentView(), (Gravity.BOTTOM | Gravity.LEFT), xOffset, yOffset);
    }

    /**
     * Slides the indicator between slot offsets tabWidth * index / tabCount: a 600 px strip with 6
     * tabs moves from 0 to 200 px going from tab 0 to tab 2. Fill-after keeps it at the end
     * position, and a tabWidth of 0 leaves it still.
     */
    private void animateTabIndicator(int selectedIndex, int currrentIndex) {
        int width1 = this.tabWidth * selectedIndex / this.tabCount;
        int width2 = this.tabWidth * currrentIndex / this.tabCount;
        this.indicatorAnimation = new TranslateAnimation((float) width1, (float) width2, 0.0F, 0.0F);
        this.indicatorAnimation.setDuration(100L);
        this.indicatorAnimation.setFillEnabled(true);
        this.indicatorAnimation.setFillAfter(true);
        this.indicatorView.startAnimation(this.indicatorAnimation);
    }

    /**
     * Closes the custom count overlay without changing the count and reopens the panel; the
     * overlay must already have been inflated by showCustomNumberInput.
     */
    public void resetCustomNumber() {
        customNumberLayout.setVisibility(View.INVISIBLE);
        customNumberEdit.setText("");
        showPanel();
        customNumberShowing = false;
    }

    /**
     * Clears both this manager's selection and GiftGridAdapter's static selection, and resets the
     * count to 1 in the label and in giftCount.
     */
    private void resetGiftState() {
        selectedGift = null;
        selectedView = null;
        selectedGiftKey = "0,0,-1";
        GiftGridAdapter.selectedGiftFrame = null;
        GiftGridAdapter.selectedGiftKey = "";
        GiftGridAdapter.selectedParts = null;
        countText.setText("1");
        giftCount = 1;
    }

    /**
     * Same selection clearing as resetGiftState, but the count is kept.
     */
    public void clearSelection() {
        selectedGift = null;
        selectedView = null;
        selectedGiftKey = "0,0,-1";
        GiftGridAdapter.selectedGiftFrame = null;
        GiftGridAdapter.selectedGiftKey = "";
        GiftGridAdapter.selectedParts = null;
    }

    /**
     * Sets an absolute stock count for a gid: 0 removes the entry, and any other value replaces
     * num; both rebuild the stock page, and an unknown id changes nothing.
     */
    public void updateStockCount(int id, int num) {
        for (GiftInfo gift : stockGifts) {
            if (gift.getGid() == id) {
                if (num == 0) {
                    // UI减少一个礼物
                    // 刷新界面，删除这个礼物
                    stockGifts.remove(gift);
                    refreshPages(stockGifts);
                } else {
                    // 更新界面上的数量UI
                    gift.setNum(num);
                    refreshPages(stockGifts);
                }
                // The loop stops right after a possible remove, so the for-each iterator is never
                // advanced over the modified list.
                break;
            }
        }
    }

    /**
     * The recipient label is updated only after bindViews has run, and it reads userBase's
     * nickname, so userBase must be non-null once the panel has been bound.
     */
    public void setCurrentUser(UserBase userBase) {
        this.currentUser = userBase;
        if (sendNameText != null) {
            sendNameText.setText(userBase.getNickname());
        }
    }

    public UserBase getCurrentUser() {
        return this.currentUser;
    }

    /**
     * Returns null until the first catalogue load has parsed.
     */
    public Map<Integer, List<GiftInfo>> getGiftMap() {
        return giftMap;
    }

    @Override
    public void onClick(View v) {
        // Tab cases return when their page is already current or when the pages are not built yet.
        // Otherwise they switch the outer page, rewind its inner pager to the first grid and
        // recolour the tabs; setCurrentItem has already run onPageSelected, so the explicit
        // recolour finds selectedTabIndex equal and does not move the indicator.
        switch (v.getId()) {
            case R.id.live_room_gift_tab_hot: {
                if (currentTab == 0) {
                    return;
                }
                if (null == pagers) {
                    return;
                }
                currentTab = 0;
                mainPager.setCurrentItem(currentTab);
                pagers.get(currentTab).setCurrentItem(0);
                updateTabColors(currentTab);
                break;
            }
            case R.id.live_room_gift_tab_fun:
                if (currentTab == 1) {
                    return;
                }
                if (null == pagers) {
                    return;
                }
                currentTab = 1;
                mainPager.setCurrentItem(currentTab);
                pagers.get(currentTab).setCurrentItem(0);
                updateTabColors(currentTab);
                break;
            case R.id.live_room_gift_tab_luxury:
                if (currentTab == 2) {
                    return;
                }
                if (null == pagers) {
                    return;
                }
                currentTab = 2;
                mainPager.setCurrentItem(currentTab);
                pagers.get(currentTab).setCurrentItem(0);
                updateTabColors(currentTab);
                break;
            case R.id.live_room_gift_tab_special:
                if (currentTab == 4) {
                    return;
                }
                if (null == pagers) {
                    return;
                }
                currentTab = 4;
                mainPager.setCurrentItem(currentTab);
                pagers.get(currentTab).setCurrentItem(0);
                updateTabColors(currentTab);
                break;
            case R.id.live_room_gift_tab_super:
                if (currentTab == 3) {
                    return;
                }
                if (null == pagers) {
                    return;
                }
                currentTab = 3;
                mainPager.setCurrentItem(currentTab);
                pagers.get(currentTab).setCurrentItem(0);
                updateTabColors(currentTab);
                break;
            case R.id.live_room_gift_tab_store:
                // Store index computed the same way as storeTabIndex; selecting it also makes the
                // page listener reload the stock list.
                int store = 5;
                if (roomType == 3) {
                    store = 4;
                }
                if (currentTab == store) {
                    return;
                }
                if (null == pagers) {
                    return;
                }
                currentTab = store;
                mainPager.setCurrentItem(currentTab);
                pagers.get(currentTab).setCurrentItem(0);
                updateTabColors(currentTab);
                break;
            case R.id.iv_giftGiveing_button:    //  赠送礼物
                giveSelectedGift();
                break;
            case R.id.ll_wallet_layout:
                showWealthPopup();
                break;
            case R.id.tv_chongzhi_wallet:
                // Taps arriving too quickly after the previous one do not open the recharge
                // screen.
                if (ClickGuard.isFastClick()) return;
                ZhiFuActivity.Companion.start(context);
                break;
            case R.id.count_layout:
                // Opens a list of preset counts from resources. Entry 0 opens the custom number
                // dialog, and every other entry is parsed as the new count.
                final String[] countArray = context.getResources().getStringArray(R.array.gift_group_count);
                final View countLayout = giftPopup.getContentView().findViewById(R.id.count_layout);
                LayoutInflater inflater = room.getContext().getLayoutInflater();
                View pop_chat_listView = inflater.inflate(R.layout.room_pop_chat_to, null);
                ListView mListView_pop = pop_chat_listView.findViewById(R.id.chat_list);
                // The list is at least six 13 dp units wide. A wider count layout sets the width
                // and the left edge; otherwise the list is centred over it, e.g. 78 px over a 60
                // px layout at left 100 gives 100 - 9 = 91.
                int itemWidth = ClickGuard.dpToPx(context, 13) * 6;
                int mWidth = countLayout.getWidth();
                int offx;
                if (mWidth > itemWidth) {
                    itemWidth = mWidth;
                    offx = countLayout.getLeft();
                } else {
                    offx = countLayout.getLeft() - (itemWidth - mWidth) / 2;
                }

                int pop_Height = (int) (context.getResources().getDimension(R.dimen.pop_group_gift_height));

                final PopupWindow popupWindow_countList = new PopupWindow(pop_chat_listView, itemWidth, pop_Height);
                mListView_pop.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return countArray.length;
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Rows are recycled through a tag holder, so each call only sets the
                        // colour and text.
                        ViewHolder holder;
                        if (convertView == null) {
                            holder = new ViewHolder();
                            convertView = View.inflate(context, R.layout.ns_live_pop_chat_to_item1, null);
                            holder.label = (TextView) convertView.findViewById(R.id.text1);
                            convertView.setTag(holder);
                        } else {
                            holder = (ViewHolder) convertView.getTag();
                        }

                        holder.label.setTextColor(context.getResources().getColor(R.color.black));
                        holder.label.setText(countArray[position]);

                        return convertView;
                    }

                    class ViewHolder {
                        public TextView label;
                    }
                });


                mListView_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        // A preset sets the label and giftCount and closes the list.
                        if (position != 0) {
                            countText.setText(countArray[position]);
                            giftCount = Integer.valueOf(countArray[position]);
                            popupWindow_countList.dismiss(); // 关闭PopupWindow
                        } else { // 点击自定义
                            // The custom entry closes both popups before opening the number
                            // dialog; its callback stores the number and reopens the panel,
                            // returning null for the Kotlin Unit result.
                            popupWindow_countList.dismiss();
                            if (giftPopup != null && giftPopup.isShowing()) {
                                giftPopup.dismiss();
                            }
                            new MBInputGiftNumberDialogHelper(context, new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer integer) {
                                    countText.setText(integer.toString());
                                    giftCount = integer;
                                    showPanel();
                                    return null;
                                }
                            }).show();
                            LogUtil.logDebug("弹出软键盘");
                        }
                    }

                });

                popupWindow_countList.setOutsideTouchable(true);
                popupWindow_countList.setTouchable(true);
                popupWindow_countList.setFocusable(true);
                popupWindow_countList.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // 设置好参数之后再show
                View countLayoutView = giftPopup.getContentView().findViewById(R.id.gift_count_layout);
                // The list is anchored at the bottom left of anchorView, raised by the count bar's
                // height minus its top padding, measured up from the bottom.
                popupWindow_countList.showAtLocation(anchorView,            // 要依附的控件
                        Gravity.LEFT | Gravity.BOTTOM,
                        offx,
                        countLayoutView.getHeight() - countLayoutView.getPaddingTop());
                break;
            // Lists the room's recipients by nickname; tapping one sets the label and currentUser,
            // and an entry with uid 0 becomes a UserBase built from the room info's artist uid and
            // nickname.
            case R.id.send_name_layout:
                final View leftLayout = giftPopup.getContentView().findViewById(R.id.send_name_layout);
                LayoutInflater inflater1 = room.getContext().getLayoutInflater();
                View pop_chat_listView1 = inflater1.inflate(R.layout.room_pop_chat_to, null);
                ListView mListView_pop1 = pop_chat_listView1.findViewById(R.id.chat_list);

                int popMenuWidth = leftLayout.getWidth();
                int popMenuHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                final PopupWindow popupWindow_sendlist = new PopupWindow(pop_chat_listView1, popMenuWidth, popMenuHeight);
                final List<String> nameList = new ArrayList<>();
                for (UserBase user : room.getmToData()) {
                    nameList.add(user.getNickname());
                }

                ArrayAdapter<String> chatListAdapter = new ArrayAdapter<String>(
                        context, R.layout.ns_live_pop_chat_to_item, nameList);
                mListView_pop1.setAdapter(chatListAdapter);

                mListView_pop1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        popupWindow_sendlist.dismiss(); // 关闭PopupWindow
                        sendNameText.setText(room.getmToData().get(position).getNickname());
                        if (room.getmToData().get(position).getUid() == 0) {
                            currentUser = new UserBase(Long.valueOf(room.getRoomInfo().getArtistuid()),
                                    room.getRoomInfo().getNickname());
                        } else {
                            currentUser = room.getmToData().get(position);
                        }
                    }

                });

                popupWindow_sendlist.setOutsideTouchable(true);
                popupWindow_sendlist.setTouchable(true);
                popupWindow_sendlist.setFocusable(true);
                popupWindow_sendlist.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // 设置好参数之后再show
                View giftCountLayout1 = giftPopup.getContentView().findViewById(R.id.gift_count_layout);
                LogUtil.logDebugTagged("sch", "popupWindow.getWidth=" + giftPopup.getWidth());
                // The x offset is the send name layout's left edge plus a third of the content
                // width less 20 dp, e.g. 1080 px content with 20 dp equal to 60 px adds 1020 / 3 =
                // 340.
                int xoffx = giftPopup.getContentView().findViewById(R.id.send_name_layout).getLeft() +
                        (giftPopup.getContentView().getWidth() - ClickGuard.dpToPx(context, 20)) / 3;
                popupWindow_sendlist.showAtLocation(anchorView, // 要依附的控件
                        Gravity.LEFT | Gravity.BOTTOM,
                        xoffx + 0,
                        giftCountLayout1.getHeight() - giftCountLayout1.getPaddingTop());
                break;
        }
    }
}
