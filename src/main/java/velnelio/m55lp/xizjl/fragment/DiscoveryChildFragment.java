/*
 * Shows a horizontal row of labels above a ViewPager of discovery pages, both built from the title
 * bean passed through newInstance. initView reads the bean, finds both views and calls
 * initFragment, which sets the label count, attaches the label adapter, creates the four page
 * fragments and then fills labels and pages from the bean's options in the same order. Clicking a
 * label saves its position, highlights it, switches the pager and logs a statistics event. Login
 * and logout broadcasts re-attach the click listener and restore the saved selection. refreshData
 * forwards to the page the pager currently shows.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.tracking.StatisticsUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.DataLableAdapter;
import velnelio.m55lp.xizjl.adapter.DiscoveryLableAdapter;
import velnelio.m55lp.xizjl.bean.DynamicOneTitleBean;
import velnelio.m55lp.xizjl.bean.DynamicTwoTitleBean;
import velnelio.m55lp.xizjl.game.GameCenterHelper;

/**
 * Discovery page hosting the emerging, family, activities and game tabs.
 */
public class DiscoveryChildFragment extends BaseManagerFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private DiscoveryLableAdapter mDiscoveryLableAdapter;
    private ViewPager mViePager;
    private DiscoveryEmergingFragment mDiscoveryEmergingFragment;
    private DiscoveryFamilyFragment mDiscoveryFamilyFragment;
    private DiscoveryActivitiesFragment mDiscoveryActivitiesFragment;
    private DiscoveryGameFragment mDiscoveryGameFragment;

    /**
     * Set to 4 when GameCenterHelper reports any discovery version data and to 3 otherwise; it is
     * used as the pager's offscreen limit and to clamp the selection on logout.
     */
    private int mLableNum;
    /**
     * Index of the last clicked label, starting at 0; login and logout restore it.
     */
    private int mPosition;

    private DynamicOneTitleBean oneTitleBean;

    /**
     * The bean is stored under the same key that initView reads back.
     */
    public static DiscoveryChildFragment newInstance(DynamicOneTitleBean oneTitleBean) {
        DiscoveryChildFragment fragment = new DiscoveryChildFragment();
        Bundle args = new Bundle();
        args.putParcelable("dynamic_one_title_bean", oneTitleBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_child;
    }

    /**
     * Returns early when initFragment found no recycler view. Otherwise the labels and the pages
     * get the same option list, so label i always matches page i. oneTitleBean must be non-null
     * here, which needs the arguments set by newInstance.
     */
    private void getDatas() {
        if (mDiscoveryLableAdapter == null) {
            return;
        }
        mDiscoveryLableAdapter.setData(oneTitleBean.getOptions());
        setFragments();
    }

    public void createFragment() {
        mDiscoveryEmergingFragment = DiscoveryEmergingFragment.newInstance();
        mDiscoveryFamilyFragment = DiscoveryFamilyFragment.newInstance();
        mDiscoveryActivitiesFragment = DiscoveryActivitiesFragment.newInstance();
        mDiscoveryGameFragment = DiscoveryGameFragment.newInstance();
    }

    /**
     * Maps each option's type to a page: "new" gives the emerging page, "famliy" the family page
     * and "activity" the activities page. Any other type, including null, gives the game page. For
     * example, types [new, activity, x] give [emerging, activities, game]. createFragment must run
     * first, or the list holds nulls.
     */
    public List<Fragment> addFragment() {
        List<Fragment> mList = new ArrayList<>();
        for (int i = 0; i < oneTitleBean.getOptions().size(); i++) {
            DynamicTwoTitleBean twoTitleBean = oneTitleBean.getOptions().get(i);
            if (TextUtils.equals(twoTitleBean.getType(), "new")) {
                mList.add(mDiscoveryEmergingFragment);
            } else if (TextUtils.equals(twoTitleBean.getType(), "famliy")) {
                mList.add(mDiscoveryFamilyFragment);
            } else if (TextUtils.equals(twoTitleBean.getType(), "activity")) {
                mList.add(mDiscoveryActivitiesFragment);
            } else {
                mList.add(mDiscoveryGameFragment);
            }
        }
        return mList;
    }

    @Override
    public void onReceive(String str, int i, Bundle bundle) {
        super.onReceive(str, i, bundle);
        if (TextUtils.equals(str, "com.zalvotia.logout")) {
            if (mDiscoveryLableAdapter != null) {
                mDiscoveryLableAdapter.setOnItemClickListner(this);
                // On logout the saved position is kept when it is 0 to 2 or when there are four
                // labels. With three labels, a saved position above 2 is clamped to 2. For
                // example, mPosition 3 with mLableNum 3 selects 2. The pager itself is not moved
                // here.
                if (mPosition <= 2 || mLableNum >= 4) {
                    mDiscoveryLableAdapter.setSelectorPosition(mPosition);
                } else {
                    mDiscoveryLableAdapter.setSelectorPosition(2);
                }
            }
        }
        // On login both the label and the pager return to the saved position, without a page
        // animation.
        if (TextUtils.equals(str, "action_login_success")) {
            if (mDiscoveryLableAdapter != null) {
                mDiscoveryLableAdapter.setOnItemClickListner(this);
                mDiscoveryLableAdapter.setSelectorPosition(mPosition);
                if (mViePager != null) {
                    mViePager.setCurrentItem(mPosition, false);
                }
            }
        }
    }

    /**
     * A new adapter is built on the child fragment manager each time. The offscreen limit of
     * mLableNum keeps that many pages on each side of the current one alive.
     */
    private void setFragments() {
        DataLableAdapter mDataLableAdapter = new DataLableAdapter(getChildFragmentManager());
        mDataLableAdapter.setData(addFragment());
        mViePager.setAdapter(mDataLableAdapter);
        mViePager.setOffscreenPageLimit(mLableNum);
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        super.setBroadcastFilter(intentFilter);
        // onReceive only sees the actions added here.
        intentFilter.addAction("com.zalvotia.logout");
        intentFilter.addAction("action_login_success");
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Needs mDiscoveryLableAdapter to be non-null. initFragment sets it only when
        // recycler_view exists in the layout.
        mDiscoveryLableAdapter.setOnItemClickListner(this);
    }

    @Override
    public void initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        super.initView(layoutInflater, viewGroup, bundle);
        if (getArguments() != null) {
            oneTitleBean = getArguments().getParcelable("dynamic_one_title_bean");
        }
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        mViePager = (ViewPager) mRootView.findViewById(R.id.vp_discovery_child);
        initFragment();
    }

    private void initFragment() {
        if (mRecyclerView == null) {
            return;
        }
        // For example, an empty version list gives 3 labels and a non-empty one gives 4.
        mLableNum = GameCenterHelper.getDiscoveryVersionListData().size() > 0 ? 4 : 3;
        mDiscoveryLableAdapter = new DiscoveryLableAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mDiscoveryLableAdapter);
        createFragment();
        getDatas();
    }

    @Override
    public void onItemClickListner(View view, int i) {
        // The position is saved so that the login and logout broadcasts can restore it.
        mPosition = i;
        mDiscoveryLableAdapter.setSelectorPosition(i);
        mViePager.setCurrentItem(i, false);
        // Positions 0, 1 and 2 each log their own event id. Every higher index logs one shared id.
        if (i == 0) {
            StatisticsUtil.onEventDefault("92908");
        } else if (i == 1) {
            StatisticsUtil.onEventDefault("93004");
        } else if (i == 2) {
            StatisticsUtil.onEventDefault("92909");
        } else {
            StatisticsUtil.onEventDefault("93002");
        }
    }

    /**
     * Picks the page by pager index with a fixed mapping: 0 emerging, 1 family, 2 activities, 3
     * game. The mapping does not depend on the option types. Any other index, or a null pager,
     * does nothing.
     */
    public void refreshData() {
        if (mViePager != null) {
            int position = mViePager.getCurrentItem();
            if (position == 0) {
                if (mDiscoveryEmergingFragment != null) {
                    mDiscoveryEmergingFragment.refreshData();
                    return;
                }
            }
            if (position == 1) {
                if (mDiscoveryFamilyFragment != null) {
                    mDiscoveryFamilyFragment.refreshData();
                    return;
                }
            }
            if (position == 2) {
                if (mDiscoveryActivitiesFragment != null) {
                    mDiscoveryActivitiesFragment.refreshData();
                    return;
                }
            }
            if (position == 3 && mDiscoveryGameFragment != null) {
                mDiscoveryGameFragment.refreshData();
            }
        }
    }
}
