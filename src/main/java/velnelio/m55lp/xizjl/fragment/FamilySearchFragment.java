/*
 * Searches families by a typed query and shows the results in a RecyclerView with load-more
 * paging. initData uses the views found in initView, and initEvents uses the adapter made in
 * initData, so they need that order. The search icon, the Enter key and the state view's retry all
 * go through getSearchContent. That method validates the text and requests page 0; load-more then
 * requests later pages with the same stored query. Tapping a result opens the family detail
 * fragment inside SubPageActivity.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import app.util.SmartRefreshUtils;
import app.util.ToastUtil2;
import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.FamilySearchAdapter;
import velnelio.m55lp.xizjl.bean.FamilyHallResultInfo;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.ClearableEditText;
import velnelio.m55lp.xizjl.view.StateView;

public class FamilySearchFragment extends BaseManagerFragment implements BaseRecyclerAdapter.OnItemClickListener, RefreshListener, View.OnClickListener, View.OnKeyListener, StateView.RefreshListener {

    private ImageView mIvSearch;
    private ClearableEditText mEtSearchContent;
    private TextView mTvCacle;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private StateView mSvStateView;
    /**
     * This is the last query that passed validation. Load-more reuses it, so later pages keep the
     * original search even if the box text changes.
     */
    private String content;
    private FamilySearchAdapter mAdapter;
    /**
     * The next page to request. A fresh search sets it to 1. For example: page 0 loads and mPage
     * becomes 1; load-more fetches page 1 and mPage becomes 2; an empty page leaves it at 2.
     */
    private int mPage;

    public static FamilySearchFragment newInstance(){
        return new FamilySearchFragment();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_family_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAdapter = new FamilySearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // Opens the keyboard 400 ms after setup. onDestroyView removes this pending callback.
        mEtSearchContent.postDelayed(mRunnable, 400);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mTvCacle.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        // Pull-to-refresh is disabled, so only load-more reaches this listener and onRefresh stays
        // empty.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListner(this);
        mSvStateView.setOnRefreshListener(this);
        mEtSearchContent.setOnKeyListener(this);
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mIvSearch = (ImageView) mRootView.findViewById(R.id.iv_search);
        mEtSearchContent = (ClearableEditText) mRootView.findViewById(R.id.et_search_content);
        mTvCacle = (TextView) mRootView.findViewById(R.id.tv_cacle);
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        mSvStateView = (StateView) mRootView.findViewById(R.id.sv_state_view);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any action runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_search:
                getSearchContent();
                break;
            case R.id.tv_cacle:
                getActivity().finish();
                break;
        }
    }

    /**
     * 获取文本内容
     */
    private void getSearchContent() {
        // The keyboard is hidden before validation, so it closes even when the input is rejected.
        ClickGuard.hideKeyboard(getActivity());
        content = mEtSearchContent.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input gets the "enter content" message.
        // After that, "a" is rejected for length and "ab" is accepted.
        if (TextUtils.isEmpty(content)) {
            ToastUtil2.show(getActivity(), "请输入内容");
            return;
        }

        if (content.length() < 2) {
            ToastUtil2.show(getActivity(), "输入不能少于2个字");
            return;
        }

        // Requests page 0 with isPull true, so the results replace the current list.
        getDatas(0, true);
    }

    private void getDatas(int num, final boolean isPull) {
        // mAdapter is null until initData runs, and a search before then does nothing.
        if (mAdapter == null) {
            return;
        }
        SmartRefreshUtils.setLoading(mSvStateView, mAdapter.getDatas());
        ApiManager.getInstance().searchFamily(num, content, new ApiCallbacks.FamilyHallCallback() {
            @Override
            public void onResult(FamilyHallResultInfo result, int retCode) {
                // 2 finishes loading and shows the current content, 3 shows the "not found" empty
                // state, and 1 is the success path. Any other code changes nothing.
                if (retCode == 2) {
                    SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                    SmartRefreshUtils.showContent(mSvStateView, mAdapter.getDatas());
                } else if (retCode == 3) {
                    SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                    SmartRefreshUtils.showEmpty(mSvStateView, mAdapter.getDatas(), false, "未找到相关家族");
                } else if (retCode == 1) {
                    if (isPull) {
                        // A fresh search resets paging and clears the no-more-data state left by
                        // the previous query.
                        mPage = 1;
                        mAdapter.setData(result.getData().getFamilyList());
                        mRefreshLayout.resetNoMoreData();
                        SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                    } else {
                        // A non-empty page is appended and advances mPage. An empty page keeps
                        // mPage and calls finishRefresh with true instead of false.
                        if (result.getData().getFamilyList().size() > 0) {
                            mPage++;
                            mAdapter.addData(result.getData().getFamilyList());
                            SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                        } else {
                            SmartRefreshUtils.finishRefresh(mRefreshLayout, true);
                        }
                    }
                    // The third argument is true when this response itself contained families.
                    SmartRefreshUtils.showEmpty(mSvStateView, mAdapter.getDatas(), result.getData().getFamilyList().size() > 0 ? true : false, "未找到相关家族");
                }
            }
        });
    }


    @Override
    public void onItemClickListner(View view, int position) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        // myFamily false tells the detail page that this family was opened from search.
        intent.putExtra("CLASSFRAMENT", FamilyDetailFragment.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("myFamily",false);
        // The adapter item is cast to Serializable to go into the bundle, so its class must
        // implement Serializable.
        bundle.putSerializable("familyHallInfo", (Serializable) mAdapter.getDatas().get(position));
        intent.putExtra("bundle", bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is acted on, so one Enter press triggers a single search. Returning
        // true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
            getSearchContent();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page in mPage using the stored query.
        getDatas(mPage, false);
    }

    @Override
    public void onRefreshView() {
        // Retry reruns validation on the current box text, not on the stored query.
        getSearchContent();
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            ClickGuard.showKeyboard(mEtSearchContent);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending keyboard runnable so it cannot run after the view is gone.
        mEtSearchContent.removeCallbacks(mRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page-end and page-start use the same page name, so the statistics calls pair up.
        StatisticsUtil.onPageEnd("家族搜索");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart("家族搜索");
    }
}
