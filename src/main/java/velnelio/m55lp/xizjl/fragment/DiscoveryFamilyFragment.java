/*
 * Shows a two-column grid of family halls under a full-width header that holds ads and the user's
 * own family, loaded by two chained requests. A load first fetches the advertisement list, then in
 * its callback asks for the first page of families, so on a refresh the header and the first page
 * are set together. Pull-to-refresh, the state view's retry and onFirstVisible all restart that
 * chain. Load-more asks only for the family list, using the page counter as cursor.
 * mIsShowHeadview and familyinfo are set from responses and decide what the my-family button and
 * item taps do.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import app.AppGlobals;
import app.util.ClickGuard;
import app.util.PageNavigator;
import app.util.RoomNavigator;
import app.util.SmartRefreshUtils;
import app.util.ToastUtil2;
import api.callback.ApiCallbacks;
import live.base.app.module.util.api.LiveApi;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshLoadMoreListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.DiscoveryFamilyAdapter;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.FamilyHallData;
import velnelio.m55lp.xizjl.bean.FamilyHallInfo;
import velnelio.m55lp.xizjl.bean.FamilyHallResultInfo;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

/**
 * 发现 家族
 */
public class DiscoveryFamilyFragment extends BaseManagerFragment implements
        BaseRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener, StateView.RefreshListener {


    /**
     * Arguments key read in initEvents; when true the title bar with its back button is shown,
     * otherwise it is gone.
     */
    public static final String SHOW_TITLE = "show_title";

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private DiscoveryFamilyAdapter mAdapter;
    private StateView mSvStateView;
    /**
     * Set false when a chain starts and true only in the family-list callback, whatever its result
     * type; onVisible passes it to shouldReload.
     */
    private boolean mIsLoadFinish;

    /**
     * True only when the last family-list response held a user family with a non-empty fid; it
     * gates the my-family button and is passed to the detail page on item taps.
     */
    private boolean mIsShowHeadview;
    /**
     * Cursor for the next load-more: a refresh sends 0 and then sets this to 1, and each non-empty
     * extra page raises it by one, so the cursors sent run 0, 1, 2 and so on.
     */
    private int mPage;
    /**
     * Ads from the latest advertisement request, kept until the family response arrives and handed
     * to the adapter header on a refresh.
     */
    private List<AdvertiseInfo> mAdvertiseInfo;
    /**
     * Updated only on a refreshed first page, while mIsShowHeadview is recomputed on every
     * response, including load-more ones.
     */
    private FamilyHallInfo familyinfo;
    private RelativeLayout rlTitle;
    private boolean showTitle = false;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_family;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 适配器
        mAdapter = new DiscoveryFamilyAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // Position 0 is the header and spans both columns; every other item takes one column,
        // giving two cards per row.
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
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListner(this);
        }
        if (mSvStateView != null) {
            mSvStateView.setOnRefreshListener(this);
        }
        // Without arguments showTitle keeps its false default, so the title bar stays hidden.
        if (getArguments() != null) {
            showTitle = getArguments().getBoolean(SHOW_TITLE);
        }
        ViewFitterUtilKt.setVisibleOrGone(rlTitle, showTitle);
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mSvStateView = mRootView.findViewById(R.id.sv_state_view);
        rlTitle = mRootView.findViewById(R.id.rl_title);
        mRootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mRootView.findViewById(R.id.tv_myfamily).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // A logged-out user gets the login dialog, a user without a family gets a toast,
                // and otherwise the stored family's detail page opens if familyinfo is set.
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginDialog(getActivity(), getActivity().getResources().getString(R.string.live_login_more));
                } else {
                    if (!mIsShowHeadview){
                        ToastUtil2.showToast(AppGlobals.appContext,"您还没有加入家族哦~");
                        return;
                    }
                    if (getActivity() != null) {
                        if (familyinfo != null){
                            PageNavigator.INSTANCE.openFamilyDetail(getActivity(), mIsShowHeadview,familyinfo);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first showing starts the ad-then-family load chain.
        getAdData();
    }

    private void getAdData() {
        if (mAdapter == null) {
            return;
        }
        // Marked unfinished for the length of the chain; only the family-list callback sets it
        // back to true.
        mIsLoadFinish = false;
        SmartRefreshUtils.showLoading(mSvStateView, mAdapter.getDatas());
        LiveApi instance = LiveApi.instance();
        instance.getAdvertiseList("25", new ApiCallbacks.AdvertiseListCallback() {
            @Override
            public void getData(List<AdvertiseInfo> list) {
                // The family request is made only after the ads arrive, with cursor 0 in refresh
                // mode, so a refresh replaces both header and list.
                mAdvertiseInfo = list;
                getFamilyInfoData(0, true);
            }
        });
    }


    private void getFamilyInfoData(int cursor, boolean isRefresh) {
        LiveApi instance = LiveApi.instance();
        instance.getFamilyHallList(cursor, new ApiCallbacks.FamilyHallCallback() {
            @Override
            public void onResult(FamilyHallResultInfo mResultInfo, int type) {
                mIsLoadFinish = true;
                // Type 2 keeps the current items and shows the network-error state; type 3 stops
                // the refresh and shows content with the has-data flag false; only type 1 reads
                // the data.
                if (type == 2) {
                    SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                    SmartRefreshUtils.showNetworkError(mSvStateView, mAdapter.getDatas());
                } else if (type == 3) {
                    SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                    SmartRefreshUtils.showContent(mSvStateView, mAdapter.getDatas(), false);
                } else if (type == 1) {
                    FamilyHallData data = mResultInfo.getData();
                    // Membership means a non-null user family whose fid is non-empty.
                    if (data.getUserFamily() != null && !TextUtils.isEmpty(data.getUserFamily().getFid())) {
                        mIsShowHeadview = true;
                    } else {
                        mIsShowHeadview = false;
                    }
                    // A refresh replaces header and list and sets mPage to 1; load-more appends
                    // only non-empty pages, and an empty page calls finishRefresh with true
                    // instead of false.
                    if (isRefresh) {
                        mPage = 1;
                        familyinfo = data.getUserFamily();
                        mAdapter.setAdData(mAdvertiseInfo, data.getUserFamily(), mIsShowHeadview);
                        mAdapter.setData(data.getFamilyList());
                        SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                    } else {
                        if (data.getFamilyList().size() > 0) {
                            mPage++;
                            mAdapter.addData(data.getFamilyList());
                            SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                        } else {
                            SmartRefreshUtils.finishRefresh(mRefreshLayout, true);
                        }
                    }
                    // The has-data flag follows the size of this response's page, not of the whole
                    // adapter list.
                    SmartRefreshUtils.showContent(mSvStateView, mAdapter.getDatas(), data.getFamilyList().size() > 0);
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
        // Restarts the whole chain whenever SmartRefreshUtils judges it needed from the state
        // view, the current items and the finished flag.
        if (SmartRefreshUtils.shouldReload(mSvStateView, mAdapter.getDatas(), mIsLoadFinish)) {
            getAdData();
        }
    }

    @Override
    public void onItemClickListner(View view, int position) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Position 0 is the header, so the list index is one less; for example, tapping adapter
        // position 3 opens getDatas().get(2).
        if (mAdapter == null || position == 0) {
            return;
        }
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        // SubPageActivity gets the fragment class to host and a bundle carrying the membership
        // flag and the tapped family.
        intent.putExtra("CLASSFRAMENT", FamilyDetailFragment.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("myFamily", mIsShowHeadview);
        bundle.putSerializable("familyHallInfo", (Serializable) mAdapter.getDatas().get(position - 1));
        intent.putExtra("bundle", bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends mPage as the cursor; it only grows when a response page is non-empty, so an empty
        // page leaves the next cursor unchanged.
        getFamilyInfoData(mPage, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from the ad request, which also resets paging through the
        // refresh path.
        getAdData();
    }

    @Override
    public void onRefreshView() {
        // The state view's retry runs the same full chain as pull-to-refresh.
        getAdData();
    }

    public static DiscoveryFamilyFragment newInstance() {
        return new DiscoveryFamilyFragment();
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
