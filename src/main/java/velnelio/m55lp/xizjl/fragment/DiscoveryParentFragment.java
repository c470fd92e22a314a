/*
 * Hosts a swipeable pager of discovery pages whose set is chosen by two app-config switches: a
 * dynamic feed page and a chat page. The base fragment drives setup in order. initView binds views
 * and may apply the gray theme, initData parses the title configuration and builds titles and
 * fragments in matching order, and initEvents attaches tab listeners. mFragments is the shared
 * list that maps every pager position to its page; refresh, visibility sync, logout handling and
 * page-selection analytics all index into it by the current item. Broadcasts for double-click and
 * logout arrive through onReceive, and the publish button opens a popup that leads either to the
 * dynamic editor or to video publishing.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.core.AppConfig;
import app.tracking.StatisticsUtil;
import app.util.BlackListManager;
import app.util.DebugLog;
import app.util.PageNavigator;
import app.util.RoomNavigator;
import app.event.EventBus;
import app.json.JsonUtilKt;
import app.live.overlay.OnTabClickListener;
import app.input.DynamicPublishPopup;
import app.statusbar.core.StatusBarUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.adapter.DiscoveryParentAdapter;
import velnelio.m55lp.xizjl.bean.DynamicOneTitleBean;
import velnelio.m55lp.xizjl.bean.DynamicTitleBean;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.util.listener.ViewPagerListener;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.photoview.HackyViewPager;

import kotlin.Unit;

/**
 * 描述： 大广场
 * 按配置加载动态广场与友聊两个分页
 */
public class DiscoveryParentFragment extends BaseManagerFragment implements
        View.OnClickListener,
        OnTabClickListener,
        ViewPager.OnPageChangeListener {

    private RelativeLayout mLlTitle;
    private DynamicTitleBean dynamicTitleBean;
    private DiscoveryPagerTipsTabSrip mMoretabIndicator;
    private HackyViewPager mMoretabViewPager;
    /**
     * Pages in pager order, so pager position i is mFragments index i; every lookup by current
     * item relies on this. addFragment appends to it, so a second call would duplicate pages.
     */
    public List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels, built under the same config checks and in the same order as mFragments so each
     * label lines up with its page.
     */
    private ArrayList<String> titles;
    private DiscoveryParentAdapter discoveryParentAdapter;
    /**
     * Kept as concrete references so refreshChildFragment and onActivityResult can call these
     * pages without casting list entries; each stays null when its config switch is off.
     */
    private DiscoveryDynamicFragment mDynamicFragment;
    private LiaoLiaoFragment liaoLiaoFragment;

    /**
     * Request code handed to video publishing; only this request paired with RESULT_CODE_DEMO1
     * makes onActivityResult post the share-type event.
     */
    private static final int REQUEST_CODE_DEMO1 = 17;
    private static final int RESULT_CODE_DEMO1 = 18;

    /**
     * Bound to R.id.ivPublish in initView; it is the publish button and the anchor the popup is
     * shown at.
     */
    private ImageView mIvHallHistory;
    /**
     * Created on the first publish tap and reused on later taps.
     */
    private DynamicPublishPopup dynamicPublishPopWindow;

    public static DiscoveryParentFragment newInstance() {
        DiscoveryParentFragment fragment = new DiscoveryParentFragment();
        return fragment;
    }


    public DiscoveryParentFragment() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_parent;
    }

/****************************init start*************************************/

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        StatusBarUtil.setTitleBarPadding(getActivity(), mLlTitle);
        // Prefers the remotely supplied title JSON; when that is null or empty, the bundled raw
        // resource is read instead, so there is always some text to parse.
        String json = AppConfig.getInstance().getDynamicTitle();
        if (TextUtils.isEmpty(json)) {
            json = RoomNavigator.readStream(getResources().openRawResource(R.raw.dynamic_title));
        }
        dynamicTitleBean = JsonUtilKt.parseJson(json, DynamicTitleBean.class);
        // If parsing fails or yields no data list, the whole block is skipped and the pager never
        // gets an adapter.
        if (dynamicTitleBean != null && dynamicTitleBean.getData() != null) {

            // Keeps pages alive offscreen so switching tabs does not recreate them; the limit
            // comes from the size of the title configuration, not from the number of fragments
            // added.
            mMoretabViewPager.setOffscreenPageLimit(dynamicTitleBean.getData().size());

            titles = new ArrayList<>();

            // ShowDynamic == 1 adds the plaza tab first and ShowLiaoLiao == 1 adds the chat tab
            // after it. For example, with only ShowLiaoLiao set, titles is ["友聊"] and the single
            // chat page sits at position 0.
            if (AppConfig.getInstance().getShowDynamic() == 1) {
                titles.add("动态广场");
            }
            if (AppConfig.getInstance().getShowLiaoLiao() == 1) {
                titles.add("友聊");
            }

            // addFragment applies the same two checks in the same order, so titles and fragments
            // have equal length and matching indexes.
            discoveryParentAdapter = new DiscoveryParentAdapter(getChildFragmentManager(), addFragment(dynamicTitleBean.getData()), titles);

            mMoretabViewPager.setAdapter(discoveryParentAdapter);

            mMoretabIndicator.selectTab(0);
            mMoretabIndicator.setTabBottomMargin(0, 10, 0);
            mMoretabIndicator.setTextColorResources(R.color.hall_indcator_select, R.color.hall_indcator_unselect);
            mMoretabIndicator.setTextSize(getResources().getDimensionPixelSize(R.dimen.ns_textsize_16));
            mMoretabIndicator.setTextSelectSize(getResources().getDimensionPixelSize(R.dimen.ns_textsize_22));
            mMoretabIndicator.setTypeface(Typeface.DEFAULT_BOLD, 0);
            mMoretabIndicator.setViewPager(mMoretabViewPager);
            DebugLog.logError("MinTabActivity:test2");
            // Opens on the first page without a scroll animation.
            mMoretabViewPager.setCurrentItem(0, false);

        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mIvHallHistory.setOnClickListener(this);

        // Highlights the chosen tab and sends an analytics event picked by the type of the title
        // entry at that index. The index is checked against the configuration list before use, and
        // types other than the four listed send nothing.
        mMoretabIndicator.setOnPageChangeListener(new ViewPagerListener() {
            @Override
            public void onPageSelected(int pos) {
                mMoretabIndicator.selectTab(pos);
                DynamicOneTitleBean view = null;
                if (dynamicTitleBean != null && dynamicTitleBean.getData() != null && dynamicTitleBean.getData().size() > pos) {
                    view = dynamicTitleBean.getData().get(pos);
                }
                if (view != null) {
                    if (TextUtils.equals(view.getType(), "find")) {
                        StatisticsUtil.onEventDefault("999003");
                    } else if (TextUtils.equals(view.getType(), "dynamic")) {
                        StatisticsUtil.onEventDefault("999004");
                    } else if (TextUtils.equals(view.getType(), "video_short")) {
                        StatisticsUtil.onEventDefault("999005");
                    } else if (TextUtils.equals(view.getType(), "rank")) {
                        StatisticsUtil.onEventDefault("93001");
                    }
                }
            }
        });

        // A double tap on a tab reloads that page's data.
        mMoretabIndicator.setTabDoubleClickListener(pos -> refreshChildFragment(pos));
        // Passes this fragment as the strip's OnTabClickListener, so onTabDoubleClick below is
        // called for tab clicks.
        mMoretabIndicator.setTabClickInterListener(this);
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        // Runs before the views are looked up, since it needs only mRootView.
        setAppTheme();

        mLlTitle = mRootView.findViewById(R.id.ll_title);
        mMoretabIndicator = mRootView.findViewById(R.id.moretab_indicator);
        mIvHallHistory = mRootView.findViewById(R.id.ivPublish);

        mMoretabViewPager = mRootView.findViewById(R.id.moretab_viewPager);
        // Registered here and removed in onDestroyView.
        mMoretabViewPager.addOnPageChangeListener(this);

    }

    @Override
    public void initVisible() {
        super.initVisible();
    }

    /****************************other start*************************************/
    @Override
    public void onResume() {
        super.onResume();
        if (mMoretabViewPager != null) {
            // Locks swiping while no user is logged in. It is re-checked on every resume, so
            // logging in elsewhere unlocks the pager when the user returns.
            mMoretabViewPager.setLocked(AppGlobals.currentUser == null);
        }

        // Sends an analytics event keyed by the raw pager index; indexes above 3 send nothing.
        int currentItem = mMoretabViewPager.getCurrentItem();
        switch (currentItem) {
            case 0:
                StatisticsUtil.onEventDefault("999003");
                break;
            case 1:
                StatisticsUtil.onEventDefault("999004");
                break;
            case 2:
                StatisticsUtil.onEventDefault("999005");
                break;
            case 3:
                StatisticsUtil.onEventDefault("93001");
                break;
        }
    }


    /**
     * Posts the switch to run 200 ms later on the pager's queue instead of switching at once;
     * nothing is posted while the pager is null.
     */
    private void setCurrentPosition(final int pos) {
        DebugLog.logError("MinTabActivity:test1");
        if (mMoretabViewPager != null) {
            mMoretabViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMoretabViewPager.setCurrentItem(pos, false);
                }
            }, 200);

        }

    }


    /**
     * Reloads the page at pos. The instanceof check decides which stored reference to refresh, so
     * an out-of-range pos, or a page of any other type, does nothing.
     */
    private void refreshChildFragment(int pos) {
        if (mFragments != null && mFragments.size() > pos) {
            Fragment fragment = mFragments.get(pos);
            if (fragment instanceof DiscoveryDynamicFragment && mDynamicFragment != null) {
                mDynamicFragment.refreshData();
            }
            if (fragment instanceof LiaoLiaoFragment && liaoLiaoFragment != null) {
                liaoLiaoFragment.refreshData();
            }


        }

    }

    public void setGrayTheme() {
        if (mRootView != null) {
            // Draws the whole root view through a hardware layer with the gray paint, so every
            // child view renders in gray.
            mRootView.setLayerType(View.LAYER_TYPE_HARDWARE, RoomNavigator.getGrayPaint());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, before the request code is checked.
        AppConfig.getInstance().resetLegacyFlag(false);
        // A matching video-publish result whose share_type is not -1 is rebroadcast as "vd_up_ok"
        // carrying that type; -1 is the default used when the extra is absent.
        if (requestCode == REQUEST_CODE_DEMO1 && resultCode == RESULT_CODE_DEMO1) {
            int type = data.getIntExtra("share_type", -1);
            if (type != -1) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("share_type", type);
                EventBus.getInstance().post("vd_up_ok", mBundle);
            }

        } else if (requestCode == 19 && resultCode == 20) {
            if (mDynamicFragment != null) {
                mDynamicFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility change on to the page being shown; any exception it throws is
        // swallowed so the parent keeps going.
        try {
            // 将可见状态同步给当前显示的子页面
            if (mMoretabViewPager != null) {
                int currentItem = mMoretabViewPager.getCurrentItem();
                if (mFragments.size() > currentItem) {
                    Fragment fragment = mFragments.get(currentItem);
                    if (fragment != null) {
                        fragment.setUserVisibleHint(isVisibleToUser);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hall_search:
                PageNavigator.INSTANCE.openSearch(getActivity());
                break;
            case R.id.ivPublish:
                // Publishing needs a logged-in user; otherwise the main activity's login layout is
                // shown and the popup is not opened.
                if (AppGlobals.currentUser == null) {
                    if (getActivity() != null && getActivity() instanceof MainTabActivity) {
                        ((MainTabActivity) getActivity()).showLoginLayout();
                    }
                    return;
                }
                showPublishPopWindow();
                break;
        }
    }

    private void showPublishPopWindow() {
        // Returns early when there is no activity or no anchor view to show the popup at.
        if (getActivity() == null || mIvHallHistory == null) {
            return;
        }
        UserBase currentUser = AppGlobals.currentUser;

        {
            if (this.dynamicPublishPopWindow == null)
                this.dynamicPublishPopWindow = new DynamicPublishPopup(getActivity(), true, selected -> handlePublishChoice(selected));
            this.dynamicPublishPopWindow.showAtAnchor(mIvHallHistory, 0, 0);
        }
    }

    /**
     * Popup callback: 0 opens the dynamic editor in a sub page, and 1 starts video publishing with
     * REQUEST_CODE_DEMO1 so that onActivityResult receives its result. Any other value does
     * nothing, and the return value is always null.
     */
    private Unit handlePublishChoice(int selected) {
        if (selected == 0) {//发布动态
            SubPageActivity.start(getActivity(), new Bundle(), DynamicPublicFragment.class);
        } else if (selected == 1) {//发视频
            BlackListManager.getInstance().startVideoPublish(getActivity(), REQUEST_CODE_DEMO1);
        }
        return null;
    }

    @Override
    public void onReceive(String action, int type, Bundle bundle) {
        // A double-click broadcast refreshes whichever page is currently shown.
        if (action.equals("action_main_discovery_double_click")) {
            if (mMoretabViewPager != null) {
                refreshChildFragment(mMoretabViewPager.getCurrentItem());
            }
        }
        // On logout, if the chat page is showing, the pager jumps back to position 0 and the chat
        // page's isFirstVisible flag is set to true again.
        if (action.equals("com.zalvotia.logout")) {
            if (mMoretabViewPager != null) {
                if (mFragments != null && mFragments.size() > mMoretabViewPager.getCurrentItem()) {
                    Fragment fragment = mFragments.get(mMoretabViewPager.getCurrentItem());
                    if (fragment instanceof LiaoLiaoFragment) {
                        mMoretabViewPager.setCurrentItem(0);//跳转到广场tab
                        ((LiaoLiaoFragment) fragment).isFirstVisible = true;
                    }

                }

            }
        }
    }

    @Override
    public void setBroadcastFilter(IntentFilter filter) {
        // Only these two actions reach onReceive.
        filter.addAction("action_main_discovery_double_click");
        filter.addAction("com.zalvotia.logout");
    }

    @Override
    public boolean registerReceiver() {
        // Returning true opts into broadcast registration, which is what makes setBroadcastFilter
        // and onReceive take effect.
        return true;
    }

    public void setAppTheme() {
        // Gray mode applies only when the config value is exactly 1.
        if (AppConfig.getInstance().getGrayAppModel() == 1) {
            setGrayTheme();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMoretabViewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the chat page sends its analytics event only when the chat fragment was
        // actually created.
        if (mFragments != null && mFragments.size() > position && mFragments.get(position) instanceof LiaoLiaoFragment) {
            if (liaoLiaoFragment != null) {
                StatisticsUtil.onEventDefault("999187");
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Appends to the shared mFragments and returns that same list, so the adapter and this
     * fragment work on one list.
     */
    private List<Fragment> addFragment(List<DynamicOneTitleBean> titles) {

        if (AppConfig.getInstance().getShowDynamic() == 1) {
            mDynamicFragment = DiscoveryDynamicFragment.newInstance(0);
            mFragments.add(mDynamicFragment);
        }

        if (AppConfig.getInstance().getShowLiaoLiao() == 1) {
            liaoLiaoFragment = LiaoLiaoFragment.Companion.newInstance("DiscoveryParentFragment");
            mFragments.add(liaoLiaoFragment);
        }
        return mFragments;
    }

    @Override
    public boolean onTabDoubleClick(int pos) {
        switch (mFragments.size() > pos && mFragments.get(pos) instanceof LiaoLiaoFragment ? 1 : 0) {
            case 0:

                break;
            case 1:
                if (AppGlobals.currentUser == null) {
                    if (getActivity() != null && getActivity() instanceof MainTabActivity) {
                        ((MainTabActivity) getActivity()).showLoginLayout();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    public void setcurrentItem(int first, int second) {
        // -1 means leave it unchanged; any other value for first selects that page after the 200
        // ms delay in setCurrentPosition.
        if (first != -1) {
            setCurrentPosition(first);
        }
        if (second != -1) {

            if (mMoretabViewPager == null) return;
            PagerAdapter pagerAdapter = mMoretabViewPager.getAdapter();
            if (pagerAdapter != null) {
                Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mMoretabViewPager, 1);
            }
        }
    }

}
