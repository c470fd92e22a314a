/*
 * Hosts the ranking pages for one discovery category: a horizontal label strip above a ViewPager
 * of DiscoveryRankingFragment pages built from the category's options. The options bean comes
 * through newInstance and is read in initView. On first visibility it fills both the labels and
 * the pages. Tapping a label selects it and moves the pager to the same index. refresh(type,
 * position) sends a period choice to the page of that show type and records a title, and
 * refreshData() scrolls the current page to the top and reloads it.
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
import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.DataLableAdapter;
import velnelio.m55lp.xizjl.adapter.DiscoveryLableAdapter;
import velnelio.m55lp.xizjl.bean.DynamicOneTitleBean;
import velnelio.m55lp.xizjl.bean.DynamicTwoTitleBean;

// 发现Fragment - 排行榜标签Fragment
public class DiscoveryRankingLableFragment extends BaseManagerFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private DiscoveryLableAdapter mDiscoveryLableAdapter;
    /**
     * Page references by show type, used by refresh and refreshData. Each stays null when the
     * options have no matching type; if a type repeats, the later page is kept.
     */
    private DiscoveryRankingFragment mStarfragment;
    private DiscoveryRankingFragment mRichfragment;
    private DiscoveryRankingFragment mPkfragment;
    private DiscoveryRankingFragment mCharmfragment;
    private RecyclerView mRecyclerView;
    private ViewPager mViewPager;
    private DiscoveryParentFragment parentFragment;
    private DynamicOneTitleBean oneTitleBean;
    /**
     * Current period title for each board, updated by refresh; the starting values are the titles
     * refresh gives each board's opening period (position 0, or 2 for charm).
     */
    private String mStarTitle = "日榜";
    private String mRichTitle = "日榜";
    private String mPkTitle = "本周";
    private String mCharmTitle = "月榜";

    private void getDatas() {
        // Without the bean the labels stay empty, but setFragments still installs a pager with no
        // pages.
        if (oneTitleBean != null) {
            mDiscoveryLableAdapter.setData(oneTitleBean.getOptions());
        }
        setFragments();
    }

    public static DiscoveryRankingLableFragment newInstance(DynamicOneTitleBean oneTitleBean) {
        DiscoveryRankingLableFragment mDiscoveryRankingLableFragment = new DiscoveryRankingLableFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dynamic_one_title_bean", oneTitleBean);
        mDiscoveryRankingLableFragment.setArguments(bundle);
        return mDiscoveryRankingLableFragment;
    }

    private void setFragments() {
        DataLableAdapter mAdapter;
        // The child fragment manager ties the pages to this fragment's lifecycle.
        mAdapter = new DataLableAdapter(getChildFragmentManager());
        mAdapter.setData(createFragment());
        mViewPager.setAdapter(mAdapter);
        // A limit of 4 keeps up to four pages on either side alive, so with at most four boards
        // every page stays created.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0, false);
    }

    /**
     * Options become pages in list order. An option of any other type adds no page. Each call
     * builds new fragments and overwrites the four fields.
     */
    public List<Fragment> createFragment() {
        List<Fragment> mListFragment = new ArrayList<Fragment>();
        if (oneTitleBean != null) {
            for (int i = 0; i < oneTitleBean.getOptions().size(); i++) {
                DynamicTwoTitleBean fragmentPage = oneTitleBean.getOptions().get(i);
                if (TextUtils.equals(fragmentPage.getType(), "star")) {
                    mStarfragment = DiscoveryRankingFragment.newInstance(0);
                    mListFragment.add(mStarfragment);
                } else if (TextUtils.equals(fragmentPage.getType(), "rich")) {
                    mRichfragment = DiscoveryRankingFragment.newInstance(1);
                    mListFragment.add(mRichfragment);
                } else if (TextUtils.equals(fragmentPage.getType(), "pk")) {
                    mPkfragment = DiscoveryRankingFragment.newInstance(2);
                    mListFragment.add(mPkfragment);
                } else if (TextUtils.equals(fragmentPage.getType(), "charm")) {
                    mCharmfragment = DiscoveryRankingFragment.newInstance(3);
                    mListFragment.add(mCharmfragment);
                }
            }
        }
        return mListFragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This fragment must be nested in a DiscoveryParentFragment; any other parent throws a
        // ClassCastException here.
        parentFragment = (DiscoveryParentFragment) getParentFragment();
        mDiscoveryLableAdapter = new DiscoveryLableAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mDiscoveryLableAdapter);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mDiscoveryLableAdapter.setOnItemClickListner(this);
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        mViewPager = (ViewPager) mRootView.findViewById(R.id.vp_discovery_child);
        if (getArguments() != null) {
            // Read here so getDatas finds it on first visibility; with no arguments it stays null.
            oneTitleBean = getArguments().getParcelable("dynamic_one_title_bean");
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        getDatas();
    }

    @Override
    public void onItemClickListner(View view, int position) {
        // The label index is used directly as the page index, and the page switches without
        // animation.
        mDiscoveryLableAdapter.setSelectorPosition(position);
        mViewPager.setCurrentItem(position, false);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_rangking_lable;
    }

    /**
     * type is the show type (0 star, 1 rich, 2 PK, 3 charm) and position the period sent to that
     * page's refreshData(int). Titles change only for positions 0-3 on star and rich, 0-1 on PK,
     * and 2-3 on charm; other positions still reach the page but keep the title.
     */
    public void refresh(int type, int position) {
        switch (type) {
            case 0:
                if (mStarfragment != null) {
                    mStarfragment.refreshData(position);
                }
                if (position == 0) {
                    mStarTitle = "日榜";
                } else if (position == 1) {
                    mStarTitle = "周榜";
                } else if (position == 2) {
                    mStarTitle = "月榜";
                } else if (position == 3) {
                    mStarTitle = "总榜";
                }
                break;
            case 1:
                if (mRichfragment != null) {
                    mRichfragment.refreshData(position);
                }
                if (position == 0) {
                    mRichTitle = "日榜";
                } else if (position == 1) {
                    mRichTitle = "周榜";
                } else if (position == 2) {
                    mRichTitle = "月榜";
                } else if (position == 3) {
                    mRichTitle = "总榜";
                }
                break;
            case 2:
                if (mPkfragment != null) {
                    mPkfragment.refreshData(position);
                }
                if (position == 0) {
                    mPkTitle = "本周";
                } else if (position == 1) {
                    mPkTitle = "上周";
                }
                break;
            case 3:
                if (mCharmfragment != null) {
                    mCharmfragment.refreshData(position);
                }
                if (position == 2) {
                    mCharmTitle = "月榜";
                } else if (position == 3) {
                    mCharmTitle = "总榜";
                }
                break;
        }
    }

    public void refreshData() {
        if (mViewPager == null) {
            return;
        }
        // The pager index is read as a show type: 0 reloads the star page, 1 rich, 2 PK, 3 charm.
        // This matches only when the options list those types in that order, and a null field for
        // the index means nothing reloads.
        int position = mViewPager.getCurrentItem();
        if (position == 0 && mStarfragment != null) {
            mStarfragment.refreshData();
            return;
        }
        if (position == 1 && mRichfragment != null) {
            mRichfragment.refreshData();
            return;
        }
        if (position == 2 && mPkfragment != null) {
            mPkfragment.refreshData();
            return;
        }
        if (position == 3 && mCharmfragment != null) {
            mCharmfragment.refreshData();
        }
    }
}
