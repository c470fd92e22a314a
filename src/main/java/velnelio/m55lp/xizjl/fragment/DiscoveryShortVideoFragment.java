/*
 * Shows recommended short videos in a two-column grid, with pull-to-refresh, load-more and a state
 * view for the loading, error and empty cases. Every load goes through getDatas, which asks
 * LiveApi for one page. On refresh it replaces the list; on load-more it appends to it, and mPage
 * tracks the next page to fetch. The first load happens on first visibility, and onVisible reloads
 * when SmartRefreshUtils decides the shown state needs it. Tapping a video opens
 * ShortVideoActivity with the whole loaded list and the tapped position.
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

import api.callback.ApiCallbacks;
import live.base.app.module.util.api.LiveApi;
import app.util.ClickGuard;
import app.util.SmartRefreshUtils;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.ShortVideoActivity;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.DiscoveryShortVideoAdapter;
import velnelio.m55lp.xizjl.bean.MicroVideoRecommendBean;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;

public class DiscoveryShortVideoFragment extends BaseManagerFragment implements BaseRecyclerAdapter.OnItemClickListener, RefreshListener, StateView.RefreshListener {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private StateView mSvStateView;

    /**
     * Next page to request on load-more. A refresh resets it to 1, and each non-empty appended
     * page raises it by one.
     */
    private int mPage;
    private DiscoveryShortVideoAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager;

    /**
     * 是否加载完成
     */
    private boolean mIsLoadFinish;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_short_video;
    }

    /**
     * page is the page to request. action true means refresh, which replaces the list; false means
     * load-more, which appends. Returns early before initData has created the adapter. Example: a
     * refresh of page 0 leaves mPage at 1. Load-more then asks for page 1 and, if items come back,
     * appends them and sets mPage to 2. An empty page ends loading with true instead of false and
     * leaves mPage unchanged.
     */
    private void getDatas(final int page, final boolean action) {
        if (mAdapter == null) {
            return;
        }
        // Cleared while a request is in flight and set again by the callback whatever the result,
        // so onVisible can tell a pending load from a finished one.
        mIsLoadFinish = false;
        SmartRefreshUtils.showLoading(mSvStateView, mAdapter.getDatas());
        LiveApi.getInstance().getMicroVideoRecommend(page, new ApiCallbacks.MicroVideoRecommendCallback() {
            @Override
            public void getData(MicroVideoRecommendBean bean, int type) {
                mIsLoadFinish = true;
                // Type 2 shows the error state. Type 3 only ends the loading indicator and shows
                // the existing content. Type 1 carries data.
                if (type == 2) {
                    SmartRefreshUtils.finishRefreshLoad(mRefreshLayout, false);
                    SmartRefreshUtils.showError(mSvStateView, mAdapter.getDatas());
                } else if (type == 3) {
                    SmartRefreshUtils.finishRefreshLoad(mRefreshLayout, false);
                    SmartRefreshUtils.showContent(mSvStateView, mAdapter.getDatas(), false);
                } else if (type == 1) {
                    if (action) {
                        mPage = 1;
                        mAdapter.setData(bean.getData());
                        SmartRefreshUtils.finishRefreshLoad(mRefreshLayout, false);
                    } else {
                        if (bean.getData().size() > 0) {
                            mPage++;
                            mAdapter.addData(bean.getData());
                            SmartRefreshUtils.finishRefreshLoad(mRefreshLayout, false);
                        } else {
                            SmartRefreshUtils.finishRefreshLoad(mRefreshLayout, true);
                        }
                    }
                    // Runs after both refresh and load-more, using the list as it now stands.
                    SmartRefreshUtils.showContent(mSvStateView, mAdapter.getDatas(), bean.getData().size() > 0);
                }
            }
        });
    }

    public static DiscoveryShortVideoFragment newInstance() {
        return new DiscoveryShortVideoFragment();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAdapter = new DiscoveryShortVideoAdapter();
        // Two columns per row.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Load-more is turned on here, and both pull and load-more events come back to this
        // fragment.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListner(this);
        mSvStateView.setOnRefreshListener(this);
    }

    @Override
    public void initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(layoutInflater, container, savedInstanceState);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout);
        mSvStateView = mRootView.findViewById(R.id.sv_state_view);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        getDatas(0, true);
    }

    @Override
    public void onItemClickListner(View view, int position) {
        // Ignores rapid repeated taps, so the player is not opened twice.
        if (ClickGuard.isFastClick()) return;
        // The cast requires the adapter's list to be an ArrayList.
        ShortVideoActivity.Companion.start(getActivity(),4,position,0L,1,false
                ,(ArrayList<velnelio.m55lp.xizjl.bean.VideoRoomBean.VideoInfo>)mAdapter.getDatas(),false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDatas(mPage, false);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // mAdapter is null before initData runs, which is why it is checked here.
        if (mAdapter != null && SmartRefreshUtils.shouldRefreshOnVisible(mSvStateView, mAdapter.getDatas(), mIsLoadFinish)) {
            getDatas(0, true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getDatas(0, true);
    }

    @Override
    public void onRefreshView() {
        getDatas(0, true);
    }

    /**
     * Scrolls to the top before triggering a refresh, so the list starts at the first item when
     * the new data arrives. Does nothing before the views and the layout manager are set.
     */
    public void refreshData() {
        if (this.mRefreshLayout != null && this.mRecyclerView != null && this.mRecyclerView.getLayoutManager() != null) {
            this.mRecyclerView.scrollToPosition(0);
            this.mRefreshLayout.autoRefresh();
        }
    }

}
