/*
 * Builds a tabbed follow page whose pager holds a user-dynamics list and, only when the app
 * config's show-video flag is 1, a video list, with a custom tab strip bound to the pager.
 * onCreateView inflates once, caches the root and runs setAppTheme, initFragment, initView and
 * initFaceView in that order. initFragment must fill the shared fragments list before initView
 * builds the adapter that reads it. The current child is refreshed either by double-tapping its
 * tab or by the broadcast action "action_main_addiention_double_click" arriving in onReceive.
 * Tapping the click view hides it and the status bar, then posts a flag bundle over the event bus.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.statusbar.core.StatusBarUtil;
import app.event.EventBus;
import app.core.AppConfig;
import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import app.util.LogUtil;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.ResizeLayout;

public class AttentionCardFragment extends BaseFragment implements View.OnClickListener {

    private ResizeLayout rootView;
    private DiscoveryPagerTipsTabSrip indicator;
    private ViewPager dynamicViewpager;
    private MyPagerAdapter myPagerAdapter;
    private AttentionUserDynamicFragment attentionUserDynamicFragment;
    private AttentionVideoListFragment videoListFragment;
    /**
     * Shared with MyPagerAdapter; list order is the page index, 0 for the dynamics page and 1 for
     * the video page when it exists.
     */
    private ArrayList<Fragment> fragments = new ArrayList(2);
    private View clickBtn;
    /**
     * Mirrors the pager's current index; written by setTabSelect and by the pager's page-change
     * listener.
     */
    private int select = 0;
    /**
     * One instance is reused, so every click posts the same bundle object again with hiddenOrShow
     * set to true.
     */
    private Bundle bundle = new Bundle();

    public static AttentionCardFragment newInstance() {
        Bundle args = new Bundle();
        AttentionCardFragment instance = new AttentionCardFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        return null;
    }

    /**
     * Needs the inflated root; the R.id.click view routes its taps to onClick.
     */
    private void initFaceView(View rootView) {
        clickBtn = rootView.findViewById(R.id.click);
        clickBtn.setOnClickListener(this);
    }

    private void initFragment() {
        attentionUserDynamicFragment = new AttentionUserDynamicFragment();
        fragments.add(attentionUserDynamicFragment);

        // With the flag off the list holds one page, so the adapter count is 1, videoListFragment
        // stays null and refreshChildFragment(1) does nothing.
        if (AppConfig.getInstance().getShowVideo() == 1) {
            videoListFragment = AttentionVideoListFragment.Companion.newInstance();
            fragments.add(videoListFragment);
        }
    }

    private void initView(View rootView) {
        indicator = (DiscoveryPagerTipsTabSrip) rootView.findViewById(R.id.moretab_indicator);
        StatusBarUtil.setStatusBarOverlay(getActivity(), indicator);
        dynamicViewpager = rootView.findViewById(R.id.dynamic_viewPager);
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        dynamicViewpager.setAdapter(myPagerAdapter);
        // With a limit of 2 and at most two pages, both child pages stay in memory.
        dynamicViewpager.setOffscreenPageLimit(2);
        dynamicViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                setTabSelect(i);
                select = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Calls setCurrentItem, so dynamicViewpager must already be assigned above.
        setTabSelect(0);

        // Uses the field rather than the parameter; onCreateView assigns the field before calling
        // initView, and every keyboard callback is empty.
        this.rootView.setOnKeyboardShowListener(new ResizeLayout.KeyboardShowListener() {
            @Override
            public void onKeyboardHide() {

            }

            @Override
            public void onKeyboardChanged(int i) {

            }

            @Override
            public void onKeyboardShow() {

            }
        });
        indicator.selectTab(0);
        indicator.setTabBottomMargin(0, 10, 0);
        indicator.setTextColorResources(R.color.color_333333, R.color.c_999999);
        indicator.setTextSize(this.getResources().getDimensionPixelSize(R.dimen.ns_textsize_16));
        //文字粗体
        indicator.setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL);
        indicator.setTextSelectSize(this.getResources().getDimensionPixelSize(R.dimen.ns_textsize_22));
        // This listener on the strip keeps the highlighted tab in step and sends one statistics
        // event for page 0 and another for page 1; other positions send none.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicator.selectTab(position);
                if (position == 0) {
                    StatisticsUtil.onEventDefault("999011");
                } else if (position == 1) {
                    StatisticsUtil.onEventDefault("999238");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The lambda receives the double-tapped tab's index and refreshes only that page.
        indicator.setTabDoubleClickListener(integer -> {
            refreshChildFragment(integer);
        });
        indicator.setViewPager(dynamicViewpager);
    }

    /**
     * Maps an index to its child: 0 refreshes the dynamics list, 1 refreshes the video list; the
     * null checks cover a child that was never created, and any other index is ignored.
     */
    private void refreshChildFragment(int index) {
        if (index == 0 && attentionUserDynamicFragment != null) {
            attentionUserDynamicFragment.refreshData();
        }
        if (index == 1 && videoListFragment != null) {
            videoListFragment.refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no activity, and hideStatusBar needs one.
        if (getActivity() == null) return;

        if (v.getId() == R.id.click) {
            clickBtn.setVisibility(View.GONE);
            ClickGuard.hideStatusBar(getActivity());
            bundle.putBoolean("hiddenOrShow", true);
            // Only the hiddenOrShow=true flag is ever put into the bundle here.
            EventBus.getInstance().post("com.zalvotia.maintabactivity", 1048581, bundle);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root survives view re-creation, so the fragments are created and added only once and
        // are not added twice.
        if (rootView == null) {
            rootView = (ResizeLayout) inflater.inflate(R.layout.fragment_attention_card_layout, container, false);
            setAppTheme();
            initFragment();
            initView(rootView);
            initFaceView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root is detached from its old parent so onCreateView can return it again;
        // adding a view that still has a parent throws IllegalStateException.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
    }

    @Override
    public void onReceive(String action, int what, Bundle data) {
        LogUtil.log("onReceive", "onReceive = " + action + "1 = " + what);
        // Only this action triggers work, refreshing whichever page the pager currently shows; the
        // other registered actions are only logged.
        if (action.equals("action_main_addiention_double_click")) {
            if (dynamicViewpager != null) {
                refreshChildFragment(dynamicViewpager.getCurrentItem());
            }
        }
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public void setBroadcastFilter(IntentFilter filter) {
        filter.addAction("android.dynamic.square.refersh");
        filter.addAction("com.zalvotia.logout");
        filter.addAction("com.zalvotia.login");
        filter.addAction("com.zalvotia.dynamic.praise");
        filter.addAction("action_main_addiention_double_click");
    }

    /**
     * 设置灰色主题
     */
    public void setAppTheme() {
        // Gray mode applies only when the config value is 1; it must run after inflation because
        // setGrayTheme skips a null root.
        if (AppConfig.getInstance().getGrayAppModel() == 1) {
            setGrayTheme();
        }
    }

    public void setGrayTheme() {
        if (rootView != null) {
            // A hardware layer drawn with the gray paint renders the whole view tree through that
            // paint.
            rootView.setLayerType(View.LAYER_TYPE_HARDWARE, RoomNavigator.getGrayPaint());
        }
    }

    /**
     * 设置选中时的操作
     *
     * @param position 表项位置
     */
    public void setTabSelect(int position) {
        this.select = position;
        dynamicViewpager.setCurrentItem(select);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sends the video page's statistics event only when the fragment becomes visible while
        // page 1 is showing.
        if (isVisibleToUser && dynamicViewpager != null && dynamicViewpager.getCurrentItem() == 1) {
            StatisticsUtil.onEventDefault("999238");
        }
        if (dynamicViewpager != null) {
            int item = dynamicViewpager.getCurrentItem();
            // Passes the visibility hint down to the current child; the count check keeps getItem
            // from indexing past the list.
            if(myPagerAdapter != null && myPagerAdapter.getCount() > item){
                Fragment fragment = myPagerAdapter.getItem(item);
                if(fragment != null){
                    fragment.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    /**
     * Pages come from the outer fragments list, so the count follows whatever initFragment added.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            // Titles are fixed once at construction and read through getContext, so the adapter
            // must be built while the fragment is attached.
            titles = getTitles();
        }

        private String[] getTitles() {
            // Flag 1 loads the title array; otherwise there is a single title, matching the single
            // page.
            if (AppConfig.getInstance().getShowVideo() == 1) {
                return getContext().getResources().getStringArray(R.array.attention_card_tags);
            }
            return new String[]{"关注"};
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Before the standard removal, every child of the pager's parent is removed.
            ViewGroup vp = (ViewGroup) container.getParent();
            if (vp != null) {
                vp.removeAllViews();
            }
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the titles array directly, so it must have at least as many entries as
            // getCount.
            return titles[position];
        }
    }

}
