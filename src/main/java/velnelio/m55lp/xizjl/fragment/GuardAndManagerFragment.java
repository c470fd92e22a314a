/*
 * Shows either the anchor's list of administrators or the list of rooms the user administers,
 * chosen once from the is_anchor flag of AppGlobals.currentUser. onCreateView inflates the layout
 * only once and keeps it in rootView, so initViews wires the header buttons, tab rows and
 * ViewPager a single time. setTabSelect is the one place tab state changes: it recolors both tab
 * labels, records currentIndex, toggles the underline views through calculateIndexLength and moves
 * the pager. Both tab-row clicks and page swipes go through it. currentIndex later decides which
 * help page the right-hand icon opens, and remind dots come from Analytics remind records.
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

public class GuardAndManagerFragment extends BasePagerFragment {

    private RelativeLayout guardMeLayout;
    private RelativeLayout myGuardLayout;
    private ViewPager viewPager;

    private TextView tv_guard_me;
    private TextView tv_my_guard;

    private ImageView ivManagerRemind;
    private ImageView ivGuardRemind;

    private List<Fragment> fragmentList;

    private MyManagerFragment myManagerFragment;

    private MyManagerRoomFragment myManagerRoomFragment;

    private View guard_me_line;

    private View my_guard_line;

    private int currentIndex;

    private View rootView;


    private TextView tittle;


    private RippleImageButton exitBtn;

    private ImageView iv_right;

    private int type = 0;

    private void initViews(View view) {

        // getInt returns 0 when the "type" key is missing, so type stays 0 both with no arguments
        // and with arguments that lack the key.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        ivManagerRemind = view.findViewById(R.id.iv_manager_remind);
        ivGuardRemind = view.findViewById(R.id.iv_guard_remind);
        tv_guard_me = view.findViewById(R.id.tv_guard_me);
        tv_my_guard = view.findViewById(R.id.tv_my_guard);
        guard_me_line = view.findViewById(R.id.guard_me_line);
        my_guard_line = view.findViewById(R.id.my_guard_line);
        guardMeLayout = view.findViewById(R.id.rl_guard_me);
        myGuardLayout = view.findViewById(R.id.rl_my_guard);
        viewPager = view.findViewById(R.id.content_viewpager);
        exitBtn = view.findViewById(R.id.exit_btn);
        iv_right = view.findViewById(R.id.iv_right);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent below needs a Context, so taps that arrive after the fragment has
                // left its activity are ignored.
                if (getActivity() == null) {
                    return;
                }
                // ClickGuard.isFastClick drops rapid repeat taps, so a quick double tap starts at
                // most one help page.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Tab 0 opens the administrator help page at a fixed URL. Any other index opens
                // the guard explanation, whose URL first passes through
                // DomainConfigManager.replaceDomain.
                if (currentIndex == 0) {//管理员
                    Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
                    intent.putExtra("url", "https://www.liveshow.example/mobileapp/mobile_member");
                    intent.putExtra("title", "管理员");
                    intent.putExtra("advertiseMentTitle", "管理员");
                    intent.putExtra("noShare", true);
                    startActivity(intent);
                } else {//守护说明
                    Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
                    intent.putExtra("url", DomainConfigManager.Companion.getInstance().replaceDomain("https://www.liveshow.example/mobileapp/guard/guardExplain.html"));
                    intent.putExtra("title", "守护说明");
                    intent.putExtra("advertiseMentTitle", "守护说明");
                    intent.putExtra("noShare", true);
                    startActivity(intent);
                }
            }
        });
        tittle = view.findViewById(velnelio.m55lp.xizjl.R.id.title);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // myGuardLayout selects tab 0 and guardMeLayout selects tab 1. Both go through
        // setTabSelect, so label colors, underline, currentIndex and pager stay in step.
        myGuardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelect(0);
            }
        });
        guardMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentList.size() > 1) {
                    setTabSelect(1);
                }
            }
        });
        // Exactly one page is added in either branch below, so the adapter count is always 1.
        fragmentList = new ArrayList<>();

        UserBase user = AppGlobals.currentUser;
        // A null user or any is_anchor value other than 1 takes the room branch. For example,
        // is_anchor 0 shows MyManagerRoomFragment.
        if (user != null && user.getIs_anchor() == 1) {//如果是主播显示我管理的用户
            myManagerFragment = new MyManagerFragment();
            fragmentList.add(myManagerFragment);
            tv_my_guard.setText("我的管理员");
            tittle.setText("我的管理员");
        } else {//如果不是，就显示我管理的直播间
            myManagerRoomFragment = new MyManagerRoomFragment();
            tv_my_guard.setText("我管理的直播间");
            tittle.setText("我管理的直播间");
            fragmentList.add(myManagerRoomFragment);
            // Remind dots are only refreshed here for non-anchors. For anchors they keep whatever
            // visibility the layout gives them.
            refershRemind();
        }


        // The adapter keeps a reference to this same fragmentList object rather than a copy of its
        // contents.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragmentList));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // currentUser is read again on every page change, so a user change after setup
                // affects remind refreshing but not which page was built.
                UserBase user = AppGlobals.currentUser;
                if (user != null && user.getIs_anchor() != 1) {
                    refershRemind();
                }
                // ViewPager returns early when asked to select the item it already shows, so
                // calling setTabSelect from here does not fire onPageSelected again.
                setTabSelect(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // This must run after the adapter is set, because setTabSelect moves the pager. It sets
        // the starting label colors, the underline and currentIndex 0.
        setTabSelect(0);

    }


    /**
     * Each dot is shown only when its remind record exists and has status 1. For example,
     * "mine_guard_room" with status 1 shows ivManagerRemind, and a missing "mine_guard_overdue"
     * record hides ivGuardRemind.
     */
    private void refershRemind() {
        NewsRemind remind = Analytics.getInstance().getRemind("mine_guard_room");
        if (remind != null && remind.getStatus() == 1) {
            ivManagerRemind.setVisibility(View.VISIBLE);
        } else {
            ivManagerRemind.setVisibility(View.GONE);
        }
        NewsRemind guardRemind = Analytics.getInstance().getRemind("mine_guard_overdue");
        if (guardRemind != null && guardRemind.getStatus() == 1) {
            ivGuardRemind.setVisibility(View.VISIBLE);
        } else {
            ivGuardRemind.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NewApi")
    public void calculateIndexLength(int offset) {
        switch (offset) {
            case 0:
                my_guard_line.setVisibility(View.VISIBLE);
                guard_me_line.setVisibility(View.INVISIBLE);
                break;

            case 1:
                my_guard_line.setVisibility(View.INVISIBLE);
                guard_me_line.setVisibility(View.VISIBLE);
                break;

        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the fragment's view is requested again, the cached view is returned and initViews is
        // skipped, so listeners, adapter and titles keep their first setup.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.myguard_layout, container, false);
            initViews(rootView);
        }
        return rootView;
    }

    public void setTabSelect(int tab) {

        // Tab 0 gives tv_my_guard the selected color and tab 1 gives it to tv_guard_me. Any other
        // value leaves both in the unselected color.
        tv_my_guard.setTextColor(getResources()
                .getColor(tab == 0 ? R.color.hall_tab_selece_textcolor : R.color.livehall_mainpage_title_color));
        tv_guard_me.setTextColor(getResources().getColor(tab == 1 ? R.color.hall_tab_selece_textcolor : R.color.livehall_mainpage_title_color));

        // currentIndex is stored before the pager moves, so the help icon always reads the latest
        // tab.
        currentIndex = tab;

        calculateIndexLength(tab);
        viewPager.setCurrentItem(tab);
    }

    /**
     * getItem returns the fragment already in the list instead of creating a new one, so every
     * position must be less than the list size.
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
