/*
 * Shows a personal ranking screen as a horizontal strip of tab labels over a ViewPager of
 * DiscoveryRankingFragment pages, both built from the options of the DynamicOneTitleBean passed in
 * the arguments. On first visibility the options lose their star and rich entries, then feed the
 * label adapter and produce one page per pk or charm option. Label taps and page swipes both go
 * through itemClick, which keeps the highlighted label, the visible page and the host activity's
 * rank title in step. refresh and refreshData pass reload requests from outside to the page for a
 * given ranking type or to the current page.
 */
package velnelio.m55lp.xizjl.fragment;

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
import java.util.Iterator;
import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.PersonRankActivity;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.DataLableAdapter;
import velnelio.m55lp.xizjl.adapter.DiscoveryLableAdapter;
import velnelio.m55lp.xizjl.bean.DynamicOneTitleBean;
import velnelio.m55lp.xizjl.bean.DynamicTwoTitleBean;

public class DiscoveryRankingPersonFragment extends BaseManagerFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private ViewPager mViewPager;

    private DiscoveryLableAdapter mDiscoveryLableAdapter;
    /**
     * Read from the arguments in initView and may stay null; in that case no labels are set and no
     * pages are created.
     */
    private DynamicOneTitleBean oneTitleBean;
    private DiscoveryRankingFragment mStarfragment;
    private DiscoveryRankingFragment mRichfragment;
    private DiscoveryRankingFragment mPkfragment;
    private DiscoveryRankingFragment mCharmfragment;
    /**
     * Period label currently chosen for each ranking. refresh changes these and setFilterTitle
     * reads them when a page is selected; changing one does not by itself update the activity.
     */
    private String mStarTitle = "日榜";
    private String mRichTitle = "日榜";
    private String mPkTitle = "本周";
    private String mCharmTitle = "月榜";
    /**
     * Pages in ViewPager order. setFilterTitle looks up a page's type by tab position in this
     * list.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_rangking_lable;
    }

    /**
     * Runs from the delayed post in initData. If the pages are not built yet, mFragments is empty
     * and nothing is reported.
     */
    private void selectDefaultFilter() {
        setFilterTitle(0);
    }

    /**
     * Filters the options in place. createFragment reads the same list afterwards, so it never
     * sees star or rich entries, and the labels come from the filtered list.
     */
    private void getDatas() {
        if (oneTitleBean != null) {
            List<DynamicTwoTitleBean> options = oneTitleBean.getOptions();
            // Any exception thrown while filtering is swallowed below, and the list, in whatever
            // state it is left, still goes to the adapter.
            try {
                Iterator<DynamicTwoTitleBean> iterator = options.iterator();
                while (iterator.hasNext()) {
                    DynamicTwoTitleBean dynamicTwoTitleBean = iterator.next();
                    if (TextUtils.equals("star", dynamicTwoTitleBean.getType())) {
                        iterator.remove();
                    } else {
                        if (TextUtils.equals("rich", dynamicTwoTitleBean.getType())) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e) {
            }

            mDiscoveryLableAdapter.setData(options);
        }
        // Pages are built even when oneTitleBean is null, which leaves the ViewPager with no
        // pages.
        setFragments();
    }

    /**
     * Shared by label taps and page swipes, and positions past the label count are ignored. The
     * page is set with smooth scrolling off, so it jumps straight there. ViewPager does not fire
     * onPageSelected again for the page that is already current, so the swipe path does not loop
     * back here.
     */
    private void itemClick(int position) {
        if (position >= mDiscoveryLableAdapter.getItemCount())
            return;
        mDiscoveryLableAdapter.setSelectorPosition(position);
        mViewPager.setCurrentItem(position, false);
        setFilterTitle(position);
    }

    /**
     * Stores the bean in the arguments under the key that initView reads back, so the framework
     * keeps it if the fragment is recreated.
     */
    public static DiscoveryRankingPersonFragment newInstance(DynamicOneTitleBean oneTitleBean) {

        DiscoveryRankingPersonFragment discoveryDynamicFragment = new DiscoveryRankingPersonFragment();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("dynamic_one_title_bean", oneTitleBean);
        discoveryDynamicFragment.setArguments(mBundle);
        return discoveryDynamicFragment;
    }

    /**
     * Reports the selected page's ranking type and its current period label to PersonRankActivity.
     * Does nothing under any other host or when position is outside mFragments. Example: a charm
     * page has type 3, so with mCharmTitle unchanged it sends selectedRank(3, "月榜"); a pk page
     * sends selectedRank(2, "本周").
     */
    private void setFilterTitle(int position) {
        if (mFragments != null && mFragments.size() > 0 && position < mFragments.size()) {
            Fragment fragment = mFragments.get(position);
            if (fragment != null && fragment instanceof DiscoveryRankingFragment) {
                int type = ((DiscoveryRankingFragment) fragment).getShowType();
                if (getActivity() instanceof PersonRankActivity) {
                    // Types outside 0 to 3 keep this rich title as a fallback.
                    String title = mRichTitle;
                    if (type == 0 || type == 1) {
                        title = mRichTitle;
                    } else if (type == 2) {
                        title = mPkTitle;
                    } else if (type == 3) {
                        title = mCharmTitle;
                    }
                    ((PersonRankActivity) getActivity()).selectedRank(type, title);
                }
            }
        }
    }

    /**
     * Each call sets a new DataLableAdapter backed by the child fragment manager, so the pages
     * belong to this fragment.
     */
    private void setFragments() {
        DataLableAdapter dataAdapter = new DataLableAdapter(getChildFragmentManager());
        dataAdapter.setData(createFragment());
        mViewPager.setAdapter(dataAdapter);
        // Keeps up to four pages on each side of the current one attached.
        mViewPager.setOffscreenPageLimit(4);//设置预加载页
        mViewPager.setCurrentItem(0, false);
    }

    /**
     * Makes a type 2 page for each pk option and a type 3 page for each charm option, in option
     * order; other types add no page. The pages are appended to mFragments, and that same list is
     * returned.
     */
    public List<Fragment> createFragment() {
        if (oneTitleBean != null) {
            for (int i = 0; i < oneTitleBean.getOptions().size(); i++) {
                DynamicTwoTitleBean dynamicTwoTitleBean = oneTitleBean.getOptions().get(i);
                if (TextUtils.equals(dynamicTwoTitleBean.getType(), "pk")) {
                    mPkfragment = DiscoveryRankingFragment.newInstance(2);
                    mFragments.add(mPkfragment);
                } else if (TextUtils.equals(dynamicTwoTitleBean.getType(), "charm")) {
                    mCharmfragment = DiscoveryRankingFragment.newInstance(3);
                    mFragments.add(mCharmfragment);
                }
            }
        }

        return mFragments;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requires initView to have run first, because the RecyclerView and ViewPager fields are
        // set there.
        mDiscoveryLableAdapter = new DiscoveryLableAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mDiscoveryLableAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes take the same path as label taps, so the label highlight and the activity
                // title follow the page.
                itemClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Delayed by one second rather than run now, because the pages are only created in
        // getDatas on first visibility. If they still do not exist by then, nothing is reported.
        mViewPager.postDelayed(() -> selectDefaultFilter(),1000);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mDiscoveryLableAdapter.setOnItemClickListner(this);
    }

    @Override
    public void initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(layoutInflater, container, savedInstanceState);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mViewPager = mRootView.findViewById(R.id.vp_discovery_child);
        if (getArguments() != null) {
            oneTitleBean = getArguments().getParcelable("dynamic_one_title_bean");
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Labels and pages are built lazily on first visibility, not in initData.
        getDatas();
    }

    @Override
    public void onItemClickListner(View view, int position) {
        itemClick(position);
    }

    /**
     * showType picks the ranking (0 star, 1 rich, 2 pk, 3 charm, matching the page types), and
     * starRichPkType is the period passed to that page's refreshData. Star and rich map 0 to 3, pk
     * only 0 and 1, charm only 2 and 3; any other value still reloads the page but keeps the old
     * label. Example: refresh(2, 1) reloads the pk page and sets mPkTitle to "上周".
     */
    public void refresh(int showType, int starRichPkType) {
        if (showType == 0) {
            if (mStarfragment != null) {
                mStarfragment.refreshData(starRichPkType);
            }
            if (starRichPkType == 0) {
                mStarTitle = "日榜";
            } else if (starRichPkType == 1) {
                mStarTitle = "周榜";
            } else if (starRichPkType == 2) {
                mStarTitle = "月榜";
            } else if (starRichPkType == 3) {
                mStarTitle = "总榜";
            }
        } else if (showType == 1) {
            if (mRichfragment != null) {
                mRichfragment.refreshData(starRichPkType);
            }
            if (starRichPkType == 0) {
                mRichTitle = "日榜";
            } else if (starRichPkType == 1) {
                mRichTitle = "周榜";
            } else if (starRichPkType == 2) {
                mRichTitle = "月榜";
            } else if (starRichPkType == 3) {
                mRichTitle = "总榜";
            }
        } else if (showType == 2) {
            if (mPkfragment != null) {
                mPkfragment.refreshData(starRichPkType);
            }
            if (starRichPkType == 0) {
                mPkTitle = "本周";
            } else if (starRichPkType == 1) {
                mPkTitle = "上周";
            }
        } else if (showType == 3) {
            if (mCharmfragment != null) {
                mCharmfragment.refreshData(starRichPkType);
            }
            if (starRichPkType == 2) {
                mCharmTitle = "月榜";
            } else if (starRichPkType == 3) {
                mCharmTitle = "总榜";
            }
        }
    }

    /**
     * Reloads only the page at the ViewPager's current index, looked up in mFragments. A missing
     * page is skipped, and nothing happens before initView has set
     * the ViewPager.
     */
    public void refreshData() {
        if (mViewPager == null) {
            return;
        }
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem < mFragments.size() && mFragments.get(currentItem) instanceof DiscoveryRankingFragment) {
            ((DiscoveryRankingFragment) mFragments.get(currentItem)).refreshData();
        }
    }
}
