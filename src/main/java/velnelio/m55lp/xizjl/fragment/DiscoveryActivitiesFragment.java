/*
 * Shows a list of activities fetched page by page from ApiManager in a pull-to-refresh
 * RecyclerView, with a StateView for the loading, error and content states. initView looks up the
 * views that initData and initEvents use, so it must run before them. The first visible call loads
 * page 0, and onVisible reloads when shouldRefresh agrees. Every response is collected in mDatas,
 * while the adapter gets a copy reordered by state, so item clicks index that copy. mPage tracks
 * the next page for load-more, and mIsLoadFinish is false while a request is in flight.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import app.util.SmartRefreshUtils;
import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshLoadMoreListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.DiscoveryActivitiesAdapter;
import velnelio.m55lp.xizjl.bean.ActivitiesResult;
import velnelio.m55lp.xizjl.bean.ActivityInfo;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

public class DiscoveryActivitiesFragment extends BaseManagerFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener, StateView.RefreshListener {

    /**
     * This is the argument key for the title bar. newInstance sets no arguments, so the title bar
     * stays hidden unless a caller adds this flag.
     */
    public static final String SHOW_TITLE = "show_title";
    private DiscoveryActivitiesAdapter mAdapter;
    private List<ActivityInfo> mDatas;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private StateView mSvStateView;
    /**
     * Set false when a request starts and true when its callback runs; onVisible passes it to
     * shouldRefresh.
     */
    private boolean mIsLoadFinish;
    /**
     * The page requested by load-more. A successful refresh fetches page 0 and then sets this to
     * 1, and each non-empty load-more page adds one.
     */
    private int mPage;
    private RelativeLayout rlTitle;
    private ImageView left_btn;

    public static DiscoveryActivitiesFragment newInstance() {
        DiscoveryActivitiesFragment fragment = new DiscoveryActivitiesFragment();

        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_activities;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        boolean showTitle = false;
        if (getArguments() != null) {
            showTitle = getArguments().getBoolean(SHOW_TITLE);
        }

        ViewFitterUtilKt.setVisibleOrGone(rlTitle, showTitle);
        if (showTitle) {
            // Runs only when the title is shown, and both callback outcomes are ignored.
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_300000", 0, 0, new V2TIMCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        }

        // The list and adapter start empty; nothing is fetched until onFirstVisible.
        mDatas = new ArrayList<>();
        mAdapter = new DiscoveryActivitiesAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initEvents() {
        super.initEvents();
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListner(this);
        }
        if (mSvStateView != null) {
            mSvStateView.setOnRefreshListener(this);
        }
        // Unlike the other views, left_btn is used here without a null check, so the layout must
        // contain it.
        left_btn.setOnClickListener(v->finishActivity(v));
    }

    private void finishActivity(View view) {
        if (null == getActivity()) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mSvStateView = mRootView.findViewById(R.id.stateView);
        rlTitle = mRootView.findViewById(R.id.rl_title);
        left_btn = mRootView.findViewById(R.id.left_btn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                if (null != getActivity()) {
                    getActivity().finish();
                }
                break;
        }

    }


    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        getDatas(0, true);
    }

    private void getDatas(int page, boolean isRefresh) {
        if (null == mAdapter) {
            return;
        }
        // Marks a request in flight until the callback below sets it back to true.
        mIsLoadFinish = false;
        //显示加载中
        SmartRefreshUtils.showLoadingState(mSvStateView, mAdapter.getDatas());

        ApiManager.getInstance().getActivityList(page, new ApiCallbacks.ActivitiesCallback() {
            @Override
            public void onResult(ActivitiesResult data, int result) {
                mIsLoadFinish = true;
                // Result 2 shows the error state, and result 3 shows the content state with false;
                // both stop the refresh or load-more with false. Only result 1 reads the returned
                // list, and any other value only sets mIsLoadFinish.
                if (result == 2) {
                    SmartRefreshUtils.finishRefreshLoad(mRefreshLayout, false);
                    //显示错误
                    SmartRefreshUtils.showErrorState(mSvStateView, mAdapter.getDatas());
                } else if (result == 3) {
                    SmartRefreshUtils.finishRefreshLoad(mRefreshLayout, false);
                    //显示空
                    SmartRefreshUtils.showContentState(mSvStateView, mAdapter.getDatas(), false);
                } else if (result == 1) {
                    if (mDatas == null) {
                        mDatas = new ArrayList<>();
                    }
                    // A refresh replaces all rows, so a later load-more asks for page 1 after the
                    // page 0 just loaded.
                    if (isRefresh) { //表明下拉刷新,清空列表数据
                        mPage = 1;
                        mDatas.clear();
                        mDatas.addAll(data.getData().getList());
                        mAdapter.setData(getListData());
                        SmartRefreshUtils.finishRefreshLoad(mRefreshLayout, false);
                    } else {    //上拉加载更多
                        // An empty load-more page stops loading with true instead of false and
                        // leaves mPage unchanged, so the next load-more asks for the same page
                        // again.
                        if (data.getData().getList().size() > 0) {
                            mPage = mPage + 1;
                            mDatas.addAll(data.getData().getList());
                            mAdapter.setData(getListData());
                            SmartRefreshUtils.finishRefreshLoad(mRefreshLayout, false);
                        } else {
                            SmartRefreshUtils.finishRefreshLoad(mRefreshLayout, true);
                        }
                    }
                    // The last argument is true only when this response carried at least one item.
                    SmartRefreshUtils.showContentState(mSvStateView, mAdapter.getDatas(), data.getData().getList().size() <= 0 ? false : true);
                }
            }
        });
    }

    /**
     * Builds a new list in three passes: state 2 first, then 1, then 0, keeping arrival order
     * within each group and dropping any other state. For example, states [0, 2, 1, 2] give [2, 2,
     * 1, 0].
     */
    private List<ActivityInfo> getListData() {
        List<ActivityInfo> datas = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getState() == 2) {
                datas.add(mDatas.get(i));
            }
        }

        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getState() == 1) {
                datas.add(mDatas.get(i));
            }
        }

        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getState() == 0) {
                datas.add(mDatas.get(i));
            }
        }
        return datas;
    }

    @Override
    public void onItemClickListner(View view, int position) {
        // Taps that ClickGuard reports as too fast are ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }
        StatisticsUtil.onEventDefault("91203");
        // Position indexes the adapter's reordered list rather than mDatas, so the opened link
        // belongs to the tapped row.
        AdvertiseActivity.start(getActivity(), false, mAdapter.getDatas().get(position).getLink(), mAdapter.getDatas().get(position).getAct_name());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Appends the page held in mPage; mPage only advances when that page returns rows.
        getDatas(mPage, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down refresh and the StateView retry below both reload from page 0 and replace
        // the list.
        getDatas(0, true);
    }

    @Override
    public void onRefreshView() {
        getDatas(0, true);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Does nothing before initView and initData have set up the views and layout manager.
        if (mRefreshLayout == null || mRecyclerView == null || mRecyclerView.getLayoutManager() == null) {
            return;
        }

        // Scrolls to the top, then asks the refresh layout to start a refresh.
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reloads page 0 when shouldRefresh decides so from the state view, the current rows and
        // whether the last request has finished.
        if (null != mAdapter && SmartRefreshUtils.shouldRefresh(mSvStateView, mAdapter.getDatas(), mIsLoadFinish)) {
            getDatas(0, true);
        }
    }

}
