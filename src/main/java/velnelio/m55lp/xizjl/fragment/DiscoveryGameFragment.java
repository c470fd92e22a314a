/*
 * Shows a two-column grid of games under a full-width ad header, plus an anchor list kept in the
 * background for one kind of game item. On first showing it reports the game-center open, fetches
 * anchors, and starts a load that fetches ads and, in that callback, reads the game list from
 * GameCenterHelper. Pull-to-refresh and the state view's retry repeat only the ad-and-games load;
 * anchors are fetched again only when an open-type-0 item is tapped while the list is empty. A
 * tapped game either enters a random anchor's live room or goes to GameCenterHelper, chosen by its
 * open type.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import app.util.ClickGuard;
import app.util.NetworkUtil;
import app.util.RoomNavigator;
import app.util.SmartRefreshUtils;
import app.util.ToastUtil2;
import api.callback.ApiCallbacks;
import live.base.app.module.util.api.LiveApi;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.DiscoveryGameAdapter;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.Version;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;

/**
 * 发现 游戏
 */
public class DiscoveryGameFragment extends BaseManagerFragment implements BaseRecyclerAdapter.OnItemClickListener,
        OnRefreshListener, StateView.RefreshListener {


    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private DiscoveryGameAdapter mAdapter;
    private StateView mSvStateView;
    /**
     * Set false when a load starts and true when the ad callback runs; onVisible uses it to decide
     * whether to reload.
     */
    private boolean mIsLoadFinish;

    /**
     * Starts empty and is replaced by each non-null anchor response, so a null response keeps the
     * previous list.
     */
    private List<AnchorInfo> mAnchorInfo; //主播列表


    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_game;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAnchorInfo = new ArrayList<>();
        // 适配器
        mAdapter = new DiscoveryGameAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // Position 0 is the ad header and spans both columns; games take one column each.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void initEvents() {
        super.initEvents();
        if (mRefreshLayout != null) {
            // Only pull-to-refresh is enabled, since the game list is not paged; over-scroll drag
            // is allowed.
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableOverScrollDrag(true);
            mRefreshLayout.setOnRefreshListener(this);
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListner(this);
        }
        if (mSvStateView != null) {
            mSvStateView.setOnRefreshListener(this);
        }
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mSvStateView = mRootView.findViewById(R.id.sv_state_view);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The anchor and ad requests run independently, so a game tap can come before anchors
        // load; startPalay covers that by fetching again.
        LiveApi.instance().reportGameCenterOpen();
        getAnchorList();//获取直播列表
        getAdData();
    }

    //获取主播列表
    private void getAnchorList() {
        LiveApi.instance().getAnchorList(new ApiCallbacks.AnchorListCallback() {
            @Override
            public void getData(List<AnchorInfo> anchors) {
                if (anchors == null) return;
                mAnchorInfo = anchors;
            }
        });
    }

    public void getAdData() {
        if (mAdapter == null) {
            return;
        }
        mIsLoadFinish = false;
        SmartRefreshUtils.showLoading(mSvStateView, mAdapter.getDatas());
        LiveApi.instance().getAdvertiseList("26", new ApiCallbacks.AdvertiseListCallback() {
            @Override
            public void getData(List<AdvertiseInfo> advertiseInfos) {
                // The refresh ends whatever the result. The network check runs only after the ad
                // response, and without a network the error state shows even if games are
                // available.
                mIsLoadFinish = true;
                mRefreshLayout.finishRefresh();
                List<Version> versions = GameCenterHelper.getDiscoveryVersionListData();
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtil2.showAppToast(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    SmartRefreshUtils.showNetworkError(mSvStateView, mAdapter.getDatas());
                } else if (versions != null && versions.size() > 0) {
                    SmartRefreshUtils.showContent(mSvStateView, mAdapter.getDatas(), true);
                    mAdapter.setAdData(advertiseInfos);
                    mAdapter.setData(versions);
                } else {
                    SmartRefreshUtils.showContent(mSvStateView, mAdapter.getDatas(), false);
                }

            }
        });
    }


    // fragment 是否显示
    @Override
    public void onVisible() {
        super.onVisible();
        if (mAdapter == null) {
            return;
        }
        // Reloads ads and games when SmartRefreshUtils judges it needed from the state view, the
        // items and the finished flag.
        if (SmartRefreshUtils.shouldReload(mSvStateView, mAdapter.getDatas(), mIsLoadFinish)) {
            getAdData();
        }
    }

    //开播
    private void startPalay(Version data) {
        if (mAnchorInfo != null && mAnchorInfo.size() > 0) {
            //主播列表有主播，可以开播
            int i = (int) (Math.random() * mAnchorInfo.size());
            if (i >= mAnchorInfo.size() || i < 0) i = 0;
            AnchorInfo anchorInfo = mAnchorInfo.get(i);
            // The anchor object taken from the list is tagged with the entry source before the
            // room opens.
            anchorInfo.setEnterFrom("发现");
            RoomNavigator.enterLiveRoom(getActivity(), anchorInfo);
        } else {
            // With no anchors the user is told and a new fetch starts; the tap is not repeated
            // once that fetch returns.
            ToastUtil2.showActivityToast(getActivity(), "当前列表里没有主播，正在尝试重新获取");
            getAnchorList();//获取直播列表
        }
    }

    @Override
    public void onItemClickListner(View view, int position) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Adapter position 0 is the ad header, so the data index is one less; for example,
        // position 1 maps to the first game. Items without a game name are ignored.
        int pos = position - 1;
        if (mAdapter != null && mAdapter.getDatas() != null && !TextUtils.isEmpty(mAdapter.getDatas().get(pos).getGame_name())) {
            Version version = mAdapter.getDatas().get(pos);
            // Open type 0 enters a random anchor's live room; any other type goes to
            // GameCenterHelper with the discovery game type.
            if (version.getOpenType() == 0) {
                startPalay(version);
            } else {
                GameCenterHelper.onClick(getActivity(), version, null, GameCenterHelper.GAME_TYPE_FIND, false);
            }
        }
    }

    //刷新全部视图
    @Override
    public void onRefreshView() {
        getAdData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getAdData();
    }


    public static DiscoveryGameFragment newInstance() {
        return new DiscoveryGameFragment();
    }

    public void refreshData() {
        // Acts only once the views and layout manager exist; it scrolls to the top, then starts
        // the refresh layout's own refresh.
        if (mRefreshLayout != null && mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
        }
    }
}
