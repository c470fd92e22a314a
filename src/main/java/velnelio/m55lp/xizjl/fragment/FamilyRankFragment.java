/*
 * Shows one family ranking in a RecyclerView with pull-to-refresh and a state view for loading,
 * empty and error states. One request returns the day, week, month and all-time lists together in
 * mRankData, and refreshData picks one of them by mPosition, so changing the period through
 * refresh needs no new request. The show_type argument is passed to the API and also sets the
 * starting period: 0 starts on all-time (position 3), any other value starts on day (position 0).
 * Loads start on first visibility, on pull-down, on a retry from the state view, and when the page
 * becomes visible again if SmartRefreshUtils.shouldReload says so.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util.SmartRefreshUtils;
import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.DiscoveryFamilyRankAdapter;
import velnelio.m55lp.xizjl.bean.Family;
import velnelio.m55lp.xizjl.bean.FamilyRank;
import velnelio.m55lp.xizjl.bean.FamilyRankData;
import velnelio.m55lp.xizjl.view.StateView;

/**
 * 家族排名
 */
public class FamilyRankFragment extends BaseManagerFragment implements OnRefreshListener, StateView.RefreshListener {

    private static final String SHOW_TYPE = "show_type";

    private velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private StateView mSvStateView;
    private DiscoveryFamilyRankAdapter mAdapter;
    private FamilyRankData mRankData;
    private int mPosition;

    private int mShowType;
    /**
     * False while a request is running and true once its callback has run; it is passed to
     * shouldReload.
     */
    private boolean mIsLoadFinish;

    /**
     * Does nothing until initData has created the adapter. Otherwise it shows the loading state
     * over the current items, ends the pull-down animation when the callback runs, and then shows
     * the error state, the empty state, or stores the data and renders the selected period.
     */
    private void getDatas() {
        if (mAdapter == null) {
            return;
        }
        mIsLoadFinish = false;
        SmartRefreshUtils.showLoading(mSvStateView, mAdapter.getDatas());
        ApiManager.getInstance().getFamilyRank(mShowType, new ApiCallbacks.FamilyRankCallback() {

            @Override
            public void onResult(FamilyRank result, boolean ok) {
                mIsLoadFinish = true;
                mRefreshLayout.finishRefresh();
                if (!ok) {
                    SmartRefreshUtils.showError(mSvStateView, mAdapter.getDatas());
                } else {
                    // A successful call with no payload is shown as empty, and mRankData keeps the
                    // previous load.
                    if ((result == null) || (result.getData() == null)) {
                        SmartRefreshUtils.showResult(mSvStateView, mAdapter.getDatas(), false);
                    } else {
                        mRankData = result.getData();
                        refreshData(mPosition);
                    }
                }
            }
        });
    }

    /**
     * Stores the show type in the fragment arguments, which onCreate reads back; arguments are
     * kept when the framework recreates the fragment.
     */
    public static FamilyRankFragment newInstance(int showType) {
        FamilyRankFragment fragment = new FamilyRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SHOW_TYPE, showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null or empty list shows the empty state without calling setData, so the adapter keeps its
     * previous items.
     */
    private void setDatas(List<Family> families) {
        if ((families != null) && (families.size() > 0)) {
            SmartRefreshUtils.showResult(mSvStateView, mAdapter.getDatas(), true);
            mAdapter.setData(families);
        } else {
            SmartRefreshUtils.showResult(mSvStateView, mAdapter.getDatas(), false);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAdapter = new DiscoveryFamilyRankAdapter();
        // Uses mRecyclerView, so initView must run before this.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Only pull-down refresh is enabled, since each list arrives whole in one response.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollDrag(true);

        mRefreshLayout.setOnRefreshListener(this);
        mSvStateView.setOnRefreshListener(this);
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout);
        mSvStateView = mRootView.findViewById(R.id.stateview);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mShowType = bundle != null ? bundle.getInt(SHOW_TYPE) : 0;
        // Example: show_type 0 gives position 3 (all-time), and show_type 1 gives position 0
        // (day).
        mPosition = (mShowType == 0) ? 3 : 0;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        getDatas();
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
        if ((mAdapter != null) && SmartRefreshUtils.shouldReload(mSvStateView, mAdapter.getDatas(), mIsLoadFinish)) {
            getDatas();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_family_rank;
    }

    /**
     * Called by the parent's period menu. mPosition is stored even when no data has loaded yet, so
     * the first load that arrives later renders the chosen period.
     */
    public void refresh(int position) {
        mPosition = position;
        refreshData(mPosition);
    }

    public void refreshData(int position) {
        if (mAdapter == null || (mRankData == null)) {
            return;
        }
        mPosition = position;
        // Positions 0 to 3 map to day, week, month and all-time. Any other value leaves the list
        // unchanged but is still stored in mPosition.
        switch (position) {
            case 0:
                setDatas(mRankData.getDay());
                break;
            case 1:
                setDatas(mRankData.getWeek());
                break;
            case 2:
                setDatas(mRankData.getMonth());
                break;
            case 3:
                setDatas(mRankData.getAll());
                break;
        }
    }
}
