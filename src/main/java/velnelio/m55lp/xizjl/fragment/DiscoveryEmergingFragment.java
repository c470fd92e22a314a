/*
 * Loads an advertisement list and then the first page of anchors, and shows them in a two-column
 * grid with the ads as a header at position 0. Pull-to-refresh, load more and retry from the state
 * view are all supported. getAdData starts every reload: it requests the ads first, and only in
 * their callback calls getTypePageData(0, true), so the ads and page 0 are applied together. mPage
 * holds the next page to request, and mIsLoadFinish records whether the last anchor request has
 * answered. onVisible uses that flag with the current data to decide whether to reload. Clicking
 * an anchor opens its room.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import app.util.RoomConst;
import app.util.RoomNavigator;
import app.util.SmartRefreshUtils;
import api.callback.ApiCallbacks;
import live.base.app.module.util.api.LiveApi;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.DiscoveryEmergingAdapter;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.SingleTypeResultInfo;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;

/**
 * Discovery tab listing emerging anchors below an advertisement header.
 */
public class DiscoveryEmergingFragment extends BaseManagerFragment implements BaseRecyclerAdapter.OnItemClickListener, RefreshListener, StateView.RefreshListener {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private StateView mSvStateView;
    private DiscoveryEmergingAdapter mAdapter;
    /**
     * Holds the latest ad list until the page-0 response applies it to the adapter. It is cleared
     * in onDestroyView.
     */
    private List<AdvertiseInfo> mAdvertiseInfo;
    /**
     * Next page to load: set to 1 after a refresh loads page 0, then increased by one for each
     * non-empty load more.
     */
    private int mPage;
    /**
     * False from the start of a reload until an anchor response of any result code arrives.
     */
    private boolean mIsLoadFinish;

    public static DiscoveryEmergingFragment newInstance() {
        return new DiscoveryEmergingFragment();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_emerging;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        mAdapter = new DiscoveryEmergingAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The header item spans the full width
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (i == 0) {
                    return 2;
                }
                // Anchors take one of the two spans, so they sit two per row.
                return 1;
            }
        });
        // Uses mRecyclerView, so initView must already have found it.
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(true);
            // Pull-to-refresh reaches onRefresh and reloads from the ads, while load more reaches
            // onLoadMore with mPage.
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListner(this);
        }
        if (mSvStateView != null) {
            mSvStateView.setOnRefreshListener(this);
        }
    }

    @Override
    public void initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        super.initView(layoutInflater, viewGroup, bundle);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(2131300232);
        mSvStateView = (StateView) mRootView.findViewById(2131300851);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRefreshLayout != null) {
            // Once this is null, refreshData does nothing.
            mRefreshLayout = null;
        }
        if (mAdvertiseInfo != null) {
            mAdvertiseInfo.clear();
            mAdvertiseInfo = null;
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first load waits until the page is first visible rather than running at creation.
        getAdData();
    }

    @Override
    public void onItemClickListner(View view, int i) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // With missing or empty data, a click does nothing.
        if (mAdapter == null || mAdapter.getDatas() == null || mAdapter.getDatas().size() == 0) {
        } else if (i != 0) {
            // Position 0 is the header, anchors start at 1
            int i2 = i - 1;
            // Entering the room stops here when RoomConst.prepareActivityState returns false.
            if (!RoomConst.prepareActivityState(getActivity())) {
                return;
            }
            ArrayList<AnchorInfo> datas = (ArrayList) mAdapter.getDatas();
            // Bounds check on the shifted index. For example, clicking position 3 reads anchor 2,
            // which needs at least 3 anchors.
            if (datas.size() > i2) {
                AnchorInfo anchorInfo = datas.get(i2);
                // Stamps source and entry labels on the anchor before it is handed to
                // RoomNavigator.
                anchorInfo.setFromSoucre("\u53d1\u73b0-\u53d1\u73b0");
                anchorInfo.setEnterFrom("\u53d1\u73b0");
                RoomNavigator.enterRoom(getActivity(), anchorInfo);
            }
            StatisticsUtil.onEventDefault("91136");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After a refresh sets mPage to 1, the first load more asks for page 1.
        getTypePageData(mPage, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh and state-view retry both restart from the ad request.
        getAdData();
    }

    @Override
    public void onRefreshView() {
        getAdData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (mAdapter == null) {
            return;
        }
        // Whether to reload is decided by SmartRefreshUtils from the state view, the current data
        // and mIsLoadFinish.
        if (SmartRefreshUtils.shouldReload(mSvStateView, mAdapter.getDatas(), mIsLoadFinish)) {
            getAdData();
        }
    }

    private void getAdData() {
        if (mAdapter == null) {
            return;
        }
        // Cleared first, so a visit during the request sees an unfinished load.
        mIsLoadFinish = false;
        SmartRefreshUtils.showLoading(mSvStateView, mAdapter.getDatas());
        LiveApi.instance().getAdvertiseList("24", new ApiCallbacks.AdvertiseListCallback() {
            @Override
            public void getData(List<AdvertiseInfo> list) {
                mAdvertiseInfo = list;
                getTypePageData(0, true);
            }
        });
    }

    private void getTypePageData(final int page, final boolean isFromRefresh) {
        LiveApi.instance().getSingleTypeResult("17", page, new ApiCallbacks.SingleTypeResultCallback() {
            @Override
            public void onResult(SingleTypeResultInfo singleTypeResultInfo, int i) {
                mIsLoadFinish = true;
                // Code 2 ends load more and shows the error state. Code 3 ends it and shows the
                // no-anchor hint. Code 1 carries data. Any other code only sets mIsLoadFinish.
                if (i == 2) {
                    SmartRefreshUtils.finishLoadMore(mRefreshLayout, false);
                    SmartRefreshUtils.showError(mSvStateView, mAdapter.getDatas());
                } else if (i == 3) {
                    SmartRefreshUtils.finishLoadMore(mRefreshLayout, false);
                    setLoadHint(false, AppGlobals.appContext.getResources().getString(R.string.sv_show_no_anchor));
                } else if (i == 1) {
                    // A refresh replaces both the ads and the anchors and resets mPage to 1.
                    if (isFromRefresh) {
                        mPage = 1;
                        mAdapter.setAdData(mAdvertiseInfo);
                        mAdapter.setData(singleTypeResultInfo.getData());
                        SmartRefreshUtils.finishLoadMore(mRefreshLayout, false);
                    } else if (singleTypeResultInfo.getData().size() > 0) {
                        mPage++;
                        mAdapter.addData(singleTypeResultInfo.getData());
                        SmartRefreshUtils.finishLoadMore(mRefreshLayout, false);
                    } else {
                        // An empty load-more page leaves mPage unchanged; this is the only call
                        // that passes true.
                        SmartRefreshUtils.finishLoadMore(mRefreshLayout, true);
                    }
                    // The hint flag follows this response's size. For example, a refresh returning
                    // 10 anchors sets mPage to 1 and passes true, while an empty load-more page
                    // passes false.
                    setLoadHint(singleTypeResultInfo.getData().size() > 0, AppGlobals.appContext.getResources().getString(R.string.sv_show_no_anchor));
                }
            }
        });
    }

    private void setLoadHint(boolean z, String str) {
        // Does nothing when the fragment is no longer added or the state view or adapter is null.
        if (isAdded() && mSvStateView != null && mAdapter != null) {
            SmartRefreshUtils.showHint(mSvStateView, mAdapter.getDatas(), z, str);
        }
    }

    public void refreshData() {
        if (mRefreshLayout != null && mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            // Scrolls back to the header before starting the layout's refresh.
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
        }
    }
}
