/*
 * Shows one leaderboard, picked by the show type given to newInstance, in a pull-to-refresh list.
 * The adapter gets the full ranking as its top section and the entries after the third as ordinary
 * rows. A load starts on first visibility, on a pull, on the state view's retry, or on becoming
 * visible again when SmartRefreshUtils says a reload is due. The response is cached in
 * mRankingAnchorDatas, and mPosition picks which period list is shown. refreshData(int) switches
 * periods without a request, and a follow-state broadcast patches the cached beans and the adapter
 * rows in place.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;
import app.util.SmartRefreshUtils;
import api.callback.ApiCallbacks;
import app.util.api.ApiClient;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.DiscoveryRankingAdapter;
import velnelio.m55lp.xizjl.bean.AnchorBean;
import velnelio.m55lp.xizjl.bean.RankingAnchorBean;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;

// 发现Fragment - 排行榜Fragment
public class DiscoveryRankingFragment extends BaseManagerFragment implements OnRefreshListener,
                                                                             StateView.RefreshListener {

    /**
     * Argument key shared by newInstance and onCreate; the stored int becomes mShowType.
     */
    private static final String SHOW_TYPE = "show_type";

    private DiscoveryRankingAdapter mAdapter;
    /**
     * Last successful response, holding the day, week, month and super lists, so refreshData(int)
     * can switch periods without a new request; null until the first successful load.
     */
    private RankingAnchorBean.DataBean mRankingAnchorDatas;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private StateView mSvStateView;

    private int mShowType; // 0 明星榜，1 富豪榜，2 PK榜，3 魅力榜
    /**
     * Period index for refreshData(int): 0 day, 1 week, 2 month, 3 super list; every load result
     * is rendered with it.
     */
    private int mPosition;
    /**
     * False while a request is in flight and true once its callback has run; onVisible passes it
     * to SmartRefreshUtils.shouldRefresh.
     */
    private boolean mIsLoadFinish;

    /**
     * Any show type other than 0, 1 or 2 falls to the last branch, so an unexpected value loads
     * the charm board, while missing arguments give type 0 and the star board.
     */
    private void getDatas() {
        if (mShowType == 0) {
            getTypePageData("https://api.streaming.example/rank/getartistrank");
        } else if (mShowType == 1) {
            getTypePageData("https://api.streaming.example/rank/getrichrank");
        } else if (mShowType == 2) {
            getTypePageData("https://api.streaming.example/rank/getPkRank");
        } else {
            getTypePageData("https://api.streaming.example/rank/getCharmRank");
        }
    }

    private void getTypePageData(String api) {
        // mAdapter is created in initData, so a call before that is dropped and mIsLoadFinish is
        // left unchanged.
        if (mAdapter == null) {
            return;
        }
        mIsLoadFinish = false;
        SmartRefreshUtils.showLoading(mSvStateView, mAdapter.getDatas());
        ApiClient.getInstance().requestRanking(api, new ApiCallbacks.RankingAnchorCallback() {
            @Override
            public void onResult(RankingAnchorBean bean, boolean flag) {
                // Set before any branch so a failed or empty response also counts as finished for
                // onVisible's check.
                mIsLoadFinish = true;
                // Stops the refresh animation whether the request came from a pull, a retry or a
                // visibility change.
                mRefreshLayout.finishRefresh();
                // A failed request shows the error state and keeps the previous cache and rows.
                if (!flag) {
                    SmartRefreshUtils.showError(mSvStateView, mAdapter.getDatas());
                    return;
                }
                // A successful response without data shows the empty state and leaves the old
                // mRankingAnchorDatas in place.
                if (bean == null || bean.getData() == null) {
                    SmartRefreshUtils.showResult(mSvStateView, mAdapter.getDatas(), false);
                } else {
                    mRankingAnchorDatas = bean.getData();
                    // Renders with the period last chosen, so a reload keeps the user's period
                    // tab.
                    refreshData(mPosition);
                }
            }
        });
    }

    /**
     * position is stored as the show type: 0 star, 1 rich, 2 PK, anything else charm, as mapped in
     * getDatas.
     */
    public static DiscoveryRankingFragment newInstance(int position) {
        DiscoveryRankingFragment mDiscoveryRankingFragment = new DiscoveryRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SHOW_TYPE, position);
        mDiscoveryRankingFragment.setArguments(bundle);
        return mDiscoveryRankingFragment;
    }


    /**
     * A null or empty list shows the empty state and returns without touching the adapter, so the
     * previous rows stay.
     */
    private void setDatas(List<AnchorBean> mDatas) {
        if (mDatas == null || mDatas.size() <= 0) {
            SmartRefreshUtils.showResult(mSvStateView, mAdapter.getDatas(), false);
            return;
        }
        SmartRefreshUtils.showResult(mSvStateView, mAdapter.getDatas(), true);
        // Only entries from index 3 on become rows. For example, 5 entries give rows for indices 3
        // and 4, and 3 or fewer give no rows at all.
        List<AnchorBean> mListDatas = new ArrayList<AnchorBean>();
        if (mDatas.size() > 2) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (i > 2) {
                    mListDatas.add(mDatas.get(i));
                }
            }
        }
        // The whole list, not just its first three entries, goes in as top data, together with the
        // show type.
        mAdapter.setTopData(mDatas, mShowType);
        mAdapter.setData(mListDatas);
    }

    public int getShowType() {
        return mShowType;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Created after initView has found mRecyclerView; getTypePageData and onVisible return
        // early while it is still null.
        mAdapter = new DiscoveryRankingAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // The ranking arrives in one request with no paging, so load-more is off and only a pull
        // reloads.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Both the layout's pull, through onRefresh, and the state view's retry, through
        // onRefreshView, end in getDatas.
        mRefreshLayout.setOnRefreshListener(this);
        mSvStateView.setOnRefreshListener(this);
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refresh_layout);
        mSvStateView = (StateView) mRootView.findViewById(R.id.sv_state_view);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments default to show type 0.
        mShowType = bundle != null ? bundle.getInt(SHOW_TYPE) : 0;
        // The charm board opens on period 2, the month list; every other board opens on period 0,
        // the day list.
        mPosition = mShowType == 3 ? 2 : 0;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first request waits until the page is first visible rather than running at creation.
        getDatas();
    }

    @Override
    public void onReceive(String action, int num, Bundle bundle) {
        super.onReceive(action, num, bundle);
        // Only the action added in setBroadcastFilter is handled; any other action just reaches
        // the base class.
        if (action.equals("action_rank_follow_state_change")) {
            LogUtil.logDebug("关注状态变化了");
            try {
                // A missing bundle throws below; the catch prints it, and the update stops
                // part-way.
                AnchorBean receiverBean = (AnchorBean) bundle.getSerializable("follow_state_change");
                if (mRankingAnchorDatas != null && mRankingAnchorDatas.getDayRank() != null
                        && !mRankingAnchorDatas.getDayRank().isEmpty()) {
                    // indexOf uses AnchorBean.equals to match the received copy against cached
                    // beans; -1 means the anchor is not in this list.
                    int index = mRankingAnchorDatas.getDayRank().indexOf(receiverBean);
                    if (index >= 0) {
                        mRankingAnchorDatas.getDayRank().get(index).setFollowed(receiverBean.isFollowed());
                        // For show type 3 the separate flag set by setfollow is updated too,
                        // alongside setFollowed.
                        if (mShowType == 3) {
                            mRankingAnchorDatas.getDayRank().get(index).setfollow(receiverBean.isFollowed());
                        }
                    }
                }

                // The same patch is repeated on the month, week and super lists, so a later period
                // switch shows the new state.
                if (mRankingAnchorDatas != null && mRankingAnchorDatas.getMonthRank() != null
                        && !mRankingAnchorDatas.getMonthRank().isEmpty()) {
                    int index = mRankingAnchorDatas.getMonthRank().indexOf(receiverBean);
                    if (index >= 0) {
                        mRankingAnchorDatas.getMonthRank().get(index).setFollowed(receiverBean.isFollowed());
                        if (mShowType == 3) {
                            mRankingAnchorDatas.getMonthRank().get(index).setfollow(receiverBean.isFollowed());
                        }
                    }
                }

                if (mRankingAnchorDatas != null && mRankingAnchorDatas.getWeekRank() != null
                        && !mRankingAnchorDatas.getWeekRank().isEmpty()) {
                    int index = mRankingAnchorDatas.getWeekRank().indexOf(receiverBean);
                    if (index >= 0) {
                        mRankingAnchorDatas.getWeekRank().get(index).setFollowed(receiverBean.isFollowed());
                        if (mShowType == 3) {
                            mRankingAnchorDatas.getWeekRank().get(index).setfollow(receiverBean.isFollowed());
                        }
                    }
                }
                if (mRankingAnchorDatas != null && mRankingAnchorDatas.getSuperRank() != null
                        && !mRankingAnchorDatas.getSuperRank().isEmpty()) {
                    int index = mRankingAnchorDatas.getSuperRank().indexOf(receiverBean);
                    if (index >= 0) {
                        mRankingAnchorDatas.getSuperRank().get(index).setFollowed(receiverBean.isFollowed());
                        if (mShowType == 3) {
                            mRankingAnchorDatas.getSuperRank().get(index).setfollow(receiverBean.isFollowed());
                        }
                    }
                }
                // Adapter rows are patched only while isUserVisible is false; the cached lists
                // above are updated either way.
                if (!this.isUserVisible()) {
                    if (mAdapter.getTopData() != null && !mAdapter.getTopData().isEmpty()) {
                        int index = mAdapter.getTopData().indexOf(receiverBean);
                        if (index >= 0) {
                            mAdapter.getTopData().get(index).setFollowed(receiverBean.isFollowed());
                            if (mShowType == 3) {
                                mAdapter.getTopData().get(index).setfollow(receiverBean.isFollowed());
                            }
                            // All top entries share adapter position 0, so a change among them
                            // refreshes that single item.
                            mAdapter.notifyItemChanged(0);
                        }
                    }
                }
                if (!this.isUserVisible()) {
                    if (mAdapter.getDatas() != null && !mAdapter.getDatas().isEmpty()) {
                        int index = mAdapter.getDatas().indexOf(receiverBean);
                        if (index >= 0) {
                            mAdapter.getDatas().get(index).setFollowed(receiverBean.isFollowed());
                            if (mShowType == 3) {
                                mAdapter.getDatas().get(index).setfollow(receiverBean.isFollowed());
                            }
                            // List rows come after the top section item, hence index + 1.
                            mAdapter.notifyItemChanged(index + 1);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getDatas();
    }

    @Override
    public void onRefreshView() {
        getDatas();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (mAdapter == null) {
            return;
        }
        // A fragment whose views were never set up stops at the null check above; otherwise the
        // helper decides from the state view, current rows and load flag.
        if (SmartRefreshUtils.shouldRefresh(mSvStateView, mAdapter.getDatas(), mIsLoadFinish)) {
            getDatas();
        }
    }

    /**
     * Renders one cached period without a network call and does nothing before the first
     * successful load. A type outside 0..3 is still stored in mPosition but changes nothing shown.
     */
    public void refreshData(int type) {
        if (mAdapter == null || mRankingAnchorDatas == null) {
            return;
        }
        // Stored before the switch so the next network result renders the same period.
        this.mPosition = type;
        switch (type) {
            case 0:
                setDatas(mRankingAnchorDatas.getDayRank());
                break;
            case 1:
                setDatas(mRankingAnchorDatas.getWeekRank());
                break;
            case 2:
                setDatas(mRankingAnchorDatas.getMonthRank());
                break;
            case 3:
                setDatas(mRankingAnchorDatas.getSuperRank());
                break;
        }
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        super.setBroadcastFilter(intentFilter);
        intentFilter.addAction("action_rank_follow_state_change");
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_ranking;
    }

    /**
     * Scrolls to the top and starts the layout's refresh, whose listener is onRefresh. Ignored
     * until the views and the layout manager exist.
     */
    public void refreshData() {
        if (mRefreshLayout == null || mRecyclerView == null) {
            return;
        }
        if (mRecyclerView.getLayoutManager() == null) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
    }
}
