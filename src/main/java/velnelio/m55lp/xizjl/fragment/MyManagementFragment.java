/*
 * Hosts a two-tab management screen: two header labels with underline views sit above a ViewPager
 * holding two list fragments. setTabSelect is the single place that recolors the labels, resizes
 * and swaps the underline, and moves the pager. Header taps and page swipes both route through it.
 * onCreateView inflates and initialises once, then returns the cached root view on later calls.
 */
package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.ClickUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

//主播管理
public class MyManagementFragment extends BasePagerFragment {

    private View rootView;
    private TextView my_manager_room;// 我的管理员
    private TextView my_manager;// 我管理的直播间
    private View guard_me_line, my_guard_line;
    private RelativeLayout managerRoomLayout, managerLayout;
    private RippleImageButton exitBtn;
    private ViewPager viewPager;
    private TextView tittle;

    private MyManagerFragment myManagerFragment;
    private MyManagerRoomFragment myManagerRoomFragment;
    private GuardMeFragment guardMeFragment;
    private MyGuardFragment myGuardFragment;

    /**
     * Kept in step with the last index passed to setTabSelect.
     */
    private int currentIndex;
    private List<Fragment> fragmentList;
    private boolean isAnchor = false;

    private void initViews(View view) {
        my_manager_room = (TextView) view.findViewById(R.id.tv_guard_me);
        my_manager = (TextView) view.findViewById(R.id.tv_my_guard);
        // isAnchor starts false; the labels are only rewritten when it is true, otherwise the
        // texts from the layout stay.
        if (isAnchor) {
            my_manager.setText("我管理的直播间");
            my_manager_room.setText("我的管理员");
        }
        guard_me_line = view.findViewById(R.id.guard_me_line);
        my_guard_line = view.findViewById(R.id.my_guard_line);
        managerRoomLayout = (RelativeLayout) view
                .findViewById(R.id.rl_guard_me);
        managerLayout = (RelativeLayout) view
                .findViewById(R.id.rl_my_guard);
        viewPager = (ViewPager) view.findViewById(R.id.content_viewpager);
        exitBtn = (RippleImageButton) view.findViewById(R.id.exit_btn);
        // The title is looked up with an id from the com.therouter R class, so the inflated layout
        // must contain a view with that id.
        tittle = (TextView) view.findViewById(velnelio.m55lp.xizjl.R.id.title);
        tittle.setText("管理");
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
        // managerLayout, which holds the my_manager label, selects index 0, and managerRoomLayout
        // selects index 1. These indexes are shared with the pager pages and with
        // calculateIndexLength.
        managerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setTabSelect(0);
            }
        });
        managerRoomLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setTabSelect(1);
            }
        });
        fragmentList = new ArrayList<Fragment>();
        myManagerFragment = new MyManagerFragment();
        myManagerRoomFragment = new MyManagerRoomFragment();
        myGuardFragment = new MyGuardFragment();
        guardMeFragment = new GuardMeFragment();
        // Insertion order fixes what each index means: page 0 is myManagerRoomFragment and page 1
        // is myManagerFragment, so only 0 and 1 are valid.
        fragmentList.add(myManagerRoomFragment);
        fragmentList.add(myManagerFragment);
        // FragmentPagerAdapter looks for an existing fragment for each position in the given
        // manager and only calls getItem when none is found.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(
                getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Swipes reuse setTabSelect. Its setCurrentItem then targets the page already
                // selected, which ViewPager does not report again, so the callback does not loop.
                setTabSelect(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
        // Initial state: tab 0 highlighted, its underline sized, pager on page 0.
        setTabSelect(0);
    }

    /**
     * An index other than 0 or 1 grays both labels and leaves the underlines as they were, but is
     * still passed to the pager.
     */
    public void setTabSelect(int index) {
        my_manager.setTextColor(index == 0 ? getResources().getColor(
                R.color.public_selece_textcolor) : getResources().getColor(
                R.color.live_tab_title_normal));
        my_manager_room.setTextColor(index == 1 ? getResources().getColor(
                R.color.public_selece_textcolor) : getResources().getColor(
                R.color.live_tab_title_normal));
        currentIndex = index;
        calculateIndexLength(index);
        viewPager.setCurrentItem(index);
    }

    /**
     * Sizes the active underline to the measured label width plus dpToPx of 8, shows it, and hides
     * the other with INVISIBLE, which keeps its space so the header does not shift. Example: a
     * label measuring 150px with dpToPx returning 24 gives a 174px underline.
     */
    @SuppressLint("NewApi")
    public void calculateIndexLength(int index) {
        switch (index) {
            case 0:
                ViewGroup.LayoutParams params = my_guard_line
                        .getLayoutParams();
                params.width = AppUtils.getTextWidth(my_manager, my_manager.getText()
                        .toString())
                        + ClickUtil.dpToPx(getActivity(), 8.0F);
                my_guard_line.setVisibility(View.VISIBLE);
                guard_me_line.setVisibility(View.INVISIBLE);
                my_guard_line.setLayoutParams(params);
                break;
            case 1:
                ViewGroup.LayoutParams params1 = guard_me_line.getLayoutParams();
                params1.width = AppUtils.getTextWidth(my_manager_room, my_manager_room.getText()
                        .toString())
                        + ClickUtil.dpToPx(getActivity(), 8.0F);
                my_guard_line.setVisibility(View.INVISIBLE);
                guard_me_line.setVisibility(View.VISIBLE);
                guard_me_line.setLayoutParams(params1);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Because rootView is cached on the instance, initViews, the adapter and all listeners are
        // created once; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.myguard_layout, container,
                    false);
            initViews(rootView);
        }
        return rootView;
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm,
                              List<Fragment> fragmentList) {
            super(fm);
            // Stores the given list itself, so getCount and getItem read whatever it holds at call
            // time.
            fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
