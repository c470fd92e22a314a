/*
 * Builds a two-tab screen whose headers and ViewPager are kept in step by setTabSelect, called
 * from tab clicks, page swipes and setup. Page 0 is always TrueLoveAnchorFragment. Page 1 is
 * GuardMeFragment for anchors and MyGuardFragment for everyone else, including when no user is
 * set. Non-anchors also get a reminder dot driven by the stored "mine_guard_overdue" remind,
 * re-read at setup and on every page change. The help icon opens an AdvertiseActivity page chosen
 * by the visible tab.
 */
package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.util.ClickGuard;
import app.util.DomainConfigManager;
import app.analytics.Analytics;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.im.db.NewsRemind;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public class LoveAndGuardFragment extends BasePagerFragment {

    private View rootView;

    private RippleImageButton exitBtn;

    private RelativeLayout myGuardLayout, guardMeLayout;
    private ViewPager viewPager;
    /**
     * Tab index last applied by setTabSelect, 0 or 1.
     */
    private int currentIndex;

    private TextView tv_my_guard, tv_guard_me;
    private ImageView ivGuardRemind;
    private View guard_me_line;
    private View my_guard_line;

    private List<Fragment> fragmentList;
    private GuardMeFragment guardMeFragment;
    private MyGuardFragment myGuardFragment;
    private TrueLoveAnchorFragment loveAnchorFragment;
    private int type = 0;

    /**
     * Opens AdvertiseActivity with the help page for the visible tab; for page 1 the address first
     * goes through DomainConfigManager.replaceDomain. Nothing opens while ClickGuard.isFastClick()
     * reports a fast click, so rapid taps open only one page.
     */
    private void openIntroPage(View view) {
        if (!ClickGuard.isFastClick()) {
            if (viewPager.getCurrentItem() == 0) {
                //真爱团介绍
                Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
                intent.putExtra("url", "https://www.livestream.example/mobileapp/mobile_love");
                intent.putExtra("title", "真爱团");
                intent.putExtra("advertiseMentTitle", "真爱团");
                intent.putExtra("noShare", true);
                startActivity(intent);
            } else {
                //守护介绍
                Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
                intent.putExtra("url", DomainConfigManager.Companion.getInstance().replaceDomain("https://www.livestream.example/mobileapp/guard/guardExplain.html"));
                intent.putExtra("title", "守护说明");
                intent.putExtra("advertiseMentTitle", "守护说明");
                intent.putExtra("noShare", true);
                startActivity(intent);
            }
        }
    }

    private void initViews(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        ivGuardRemind = (ImageView) view.findViewById(R.id.iv_guard_remind);
        tv_guard_me = (TextView) view.findViewById(R.id.tv_guard_me);
        tv_my_guard = (TextView) view.findViewById(R.id.tv_my_guard);
        guard_me_line = view.findViewById(R.id.guard_me_line);
        my_guard_line = view.findViewById(R.id.my_guard_line);
        guardMeLayout = (RelativeLayout) view.findViewById(R.id.rl_guard_me);
        myGuardLayout = (RelativeLayout) view.findViewById(R.id.rl_my_guard);
        viewPager = (ViewPager) view.findViewById(R.id.content_viewpager);

        exitBtn = (RippleImageButton) view.findViewById(R.id.left_btn);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        myGuardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelect(0);
            }
        });

        guardMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelect(1);
            }
        });

        View addGuard = view.findViewById(R.id.iv_manager_remind);
        addGuard.setOnClickListener(v -> LoveAndGuardFragment.this.openIntroPage(v));

        fragmentList = new ArrayList<>();

        // An anchor is a user with getIs_anchor() == 1; only the second tab's fragment and label
        // differ between the two branches.
        UserBase user = AppGlobals.currentUser;
        if (user != null && user.getIs_anchor() == 1) {
            guardMeFragment = new GuardMeFragment();
            fragmentList.add(loveAnchorFragment = TrueLoveAnchorFragment.newInstance(false));
            fragmentList.add(guardMeFragment);
            tv_my_guard.setText("我的真爱");
            tv_guard_me.setText("守护我的");

        } else {
            myGuardFragment = new MyGuardFragment();
            fragmentList.add(loveAnchorFragment = TrueLoveAnchorFragment.newInstance(false));
            fragmentList.add(myGuardFragment);
            tv_my_guard.setText("我的真爱");
            tv_guard_me.setText("我的守护");
            refershRemind();
        }

        // The adapter gets getChildFragmentManager(), so the pages live in this fragment's own
        // child manager.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                UserBase user = AppGlobals.currentUser;
                if (user == null || user.getIs_anchor() != 1) {
                    refershRemind();
                }
                LoveAndGuardFragment.this.setTabSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Start on the first tab so the colours and underline match the pager's initial page.
        setTabSelect(0);
    }

    /**
     * The dot shows only when the remind exists and its status is 1; a missing remind or any other
     * status hides it.
     */
    private void refershRemind() {
        NewsRemind remind = Analytics.getInstance().getRemind("mine_guard_overdue");
        if (remind != null && remind.getStatus() == 1) {
            ivGuardRemind.setVisibility(View.VISIBLE);
        } else {
            ivGuardRemind.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NewApi")
    public void calculateIndexLength(int position) {
        switch (position) {
            case 0:
                my_guard_line.setVisibility(View.VISIBLE);
                guard_me_line.setVisibility(View.INVISIBLE);
                break;
            case 1:
                my_guard_line.setVisibility(View.INVISIBLE);
                guard_me_line.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built once. When the view is created again, the kept root and its pager are
        // returned without rerunning initViews.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_love_guard, container, false);
            initViews(rootView);
        }
        return rootView;
    }

    /**
     * Syncs the headers with one tab index. The chosen title turns color_333333 and the other
     * color_999999, the matching underline is shown, and the pager moves to that page.
     */
    public void setTabSelect(int postion) {
        tv_my_guard.setTextColor(postion == 0 ? getResources().getColor(R.color.color_333333)
                : getResources().getColor(R.color.color_999999));
        tv_guard_me.setTextColor(postion == 1 ? getResources().getColor(R.color.color_333333)
                : getResources().getColor(R.color.color_999999));
        currentIndex = postion;
        calculateIndexLength(currentIndex);
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * Serves the prebuilt fragment list by position. getItem returns the same instances every
     * time, so the list alone fixes the page count and order.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
