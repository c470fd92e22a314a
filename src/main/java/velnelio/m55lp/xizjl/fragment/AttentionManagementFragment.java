/*
 * Shows a two-page follow list for the user whose uid and sex arrive in the host activity's intent
 * extras: page 0 is an anchor list and page 1 a user list, each child getting the same uid in its
 * own arguments. Both the custom header tabs and pager swipes go through setTabSelect, which
 * recolours the tab texts, switches the underline views through calculateIndexLength and moves the
 * pager. The title changes depending on whether uid belongs to the logged-in user and on sex. The
 * root view is inflated once and cached.
 */
package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public class AttentionManagementFragment extends BasePagerFragment {

    private View rootView;
    private RippleImageButton exitBtn;
    private TextView tittle;
    private TextView tv_attention_anchor;
    private TextView tv_attention_user;
    private int currentIndex;
    private View guard_me_line, my_guard_line;
    /**
     * Read from intent extras with default "0"; both stay null when the intent has no extras.
     */
    private String uid;
    private String sex;
    private RelativeLayout rl_attention_anchor, rl_attention_user;
    private ViewPager viewPager;
    private List<Fragment> fragmentList;
    private AttentionAnchorFragment myManagerFragment;
    private AttentionUserFragment attentionUserFragment;


    private void initViews(View rootView) {
        this.tv_attention_anchor = (TextView) rootView.findViewById(R.id.tv_attention_anchor);
        this.tv_attention_user = (TextView) rootView.findViewById(R.id.tv_attention_user);
        this.guard_me_line = rootView.findViewById(R.id.guard_me_line);
        this.my_guard_line = rootView.findViewById(R.id.my_guard_line);
        this.rl_attention_anchor = (RelativeLayout) rootView.findViewById(R.id.rl_attention_anchor);
        this.rl_attention_user = (RelativeLayout) rootView.findViewById(R.id.rl_attention_user);
        this.viewPager = (ViewPager) rootView.findViewById(R.id.content_viewpager);
        this.exitBtn = (RippleImageButton) rootView.findViewById(R.id.btn_exit);
        this.tittle = (TextView) rootView.findViewById(velnelio.m55lp.xizjl.R.id.title);
        tittle.setText("我的关注");

        // With no logged-in user the title stays "我的关注"; for another user's uid, sex "1" gives 他,
        // "2" gives 她, and anything else, including the default "0", gives Ta.
        UserBase userBase = AppGlobals.currentUser;
        if (userBase != null && !TextUtils.equals(uid,String.valueOf( userBase.getUid()))) {//不是自己
            if (TextUtils.equals(sex, "1")) {
                tittle.setText("他的关注");
            } else if(TextUtils.equals(sex, "2")) {
                tittle.setText("她的关注");
            }else{
                tittle.setText("Ta的关注");
            }
        }

        // Closes the whole host activity, not just this fragment.
        this.exitBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AttentionManagementFragment.this.getActivity() != null) {
                    AttentionManagementFragment.this.getActivity().finish();
                }
            }
        });
        this.rl_attention_anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelect(0);
            }
        });
        this.rl_attention_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelect(1);
            }
        });
        // Each child gets a separate Bundle carrying the same uid, so each one queries the same
        // person.
        fragmentList = new ArrayList<>();
        myManagerFragment = new AttentionAnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        myManagerFragment.setArguments(bundle);

        attentionUserFragment = new AttentionUserFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("uid", uid);
        attentionUserFragment.setArguments(bundle2);
        fragmentList.add(myManagerFragment);
        fragmentList.add(attentionUserFragment);
        this.viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragmentList));
        // A swipe calls setTabSelect, which sets the pager to the index it already shows, so the
        // headers follow swipes as well as taps.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set so tab 0 is highlighted and shown on first display.
        setTabSelect(0);

    }

    @SuppressLint({"NewApi"})
    public void calculateIndexLength(int index) {
        switch (index) {
            case 0:
                this.my_guard_line.setVisibility(View.VISIBLE);
                this.guard_me_line.setVisibility(View.INVISIBLE);
                return;
            case 1:
                this.my_guard_line.setVisibility(View.INVISIBLE);
                this.guard_me_line.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.userpage_fans_attention_layout, container, false);
            // Extras come from the host activity, so the fragment must be attached here; they must
            // be read before initViews, which uses uid and sex.
            Bundle bundle = getActivity().getIntent().getExtras();
            if (null != bundle) {
                uid = bundle.getString("uid", "0");
                sex= bundle.getString("sex", "0");
            }
            initViews(rootView);
        }
        return rootView;
    }


    /**
     * Each tab's colour is picked by comparing with its own index; an index other than 0 or 1
     * leaves both texts in the unselected colour.
     */
    public void setTabSelect(final int index) {

        this.tv_attention_anchor.setTextColor(index == 0 ? getResources().getColor(R.color.hall_tab_selece_textcolor) : getResources().getColor(R.color.livehall_mainpage_title_color));
        this.tv_attention_user.setTextColor(index == 1 ? getResources().getColor(R.color.hall_tab_selece_textcolor) : getResources().getColor(R.color.livehall_mainpage_title_color));

        currentIndex = index;
        calculateIndexLength(index);
        this.viewPager.setCurrentItem(index);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        /**
         * Keeps the list reference it is given, so the page count is the size of that list.
         */
        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
