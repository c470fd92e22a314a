/*
 * Shows the user's watch history as a refreshable list. One request loads the whole history into
 * pageDates, and rows are revealed in 15-item slices copied into itemdates each time the user
 * loads more. The title bar's clear action and each row's delete callback send delete requests and
 * trim the adapter's data once the request succeeds. When scrolling settles, the rows on screen
 * are recorded under a timestamp in visibilityMap. doStatistics, run on drag, on resume and when
 * the page becomes visible, walks the buckets that are at least two seconds old and then empties
 * the map. Follow broadcasts reload the list, a tab-position broadcast closes the host activity,
 * and the root view is inflated once and reused whenever the view is recreated.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppGlobals;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ActivityStackManager;
import app.util.ClickGuard;
import app.util.LogUtil;
import app.util.NetworkUtil;
import app.util.RoomNavigator;
import app.util.SmartRefreshUtils;
import app.util.ToastUtil2;
import app.util.VisibilityStatistics;
import app.room.StatsReporter;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.HistoryListAdapter;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.ReadAnchorInfo;
import velnelio.m55lp.xizjl.bean.ReadResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

import okhttp3.Call;

public class HistoryFragment extends BasePagerFragment implements StateView.RefreshListener, StatsReporter {
    public static final String HISTORY_STATISTICS_ID = "152";
    private RecyclerView listView;
    private View no_data;
    private boolean isShowLoading = true;
    private SmartRefreshLayout smartRefreshLayout;
    private HistoryListAdapter readAdapter;
    private StateView mSvStateView;
    /**
     * One-based count of 15-item slices of pageDates already copied into itemdates. Every fresh
     * load resets it to 1 and every load-more increments it.
     */
    private int page = 1;
    private HistoryListAdapter.SubscribeChangeListener subscribeChangeListener;
    private List<ReadAnchorInfo> pageDates = new ArrayList<>();//接口返回过来的数据集合
    private List<ReadAnchorInfo> itemdates = new ArrayList<>();//显示的数据集合
    private SpannableStringBuilder loginBuilder;
    private RoundTextView right_tv;
    private TextView no_data_text;
    private View rootView;
    private long lastVisibleTime = System.currentTimeMillis(); // 最近一次可见时间
    private int mFirstVisiblePosition = 0;//第一个可见位置
    private int mLastVisiblePosition = 0; // 最后可见位置
    private Map<Long, List<ReadAnchorInfo>> visibilityMap = new HashMap<>();//map 统计 可见区域；

    /**
     * Appends the row to the bucket keyed by the current lastVisibleTime, creating the bucket on
     * first use. Nothing removes duplicates, so a row seen twice at the same timestamp is stored
     * twice.
     */
    private void addVisibilityAnchorInfo(ReadAnchorInfo readAnchorInfo) {
        List<ReadAnchorInfo> anchorInfos = null;
        if (visibilityMap.containsKey(lastVisibleTime)) {
            anchorInfos = visibilityMap.get(lastVisibleTime);
        }
        if (anchorInfos == null) {
            anchorInfos = new ArrayList<>();
        }
        anchorInfos.add(readAnchorInfo);
        visibilityMap.put(lastVisibleTime, anchorInfos);
    }

    /**
     * Taps that ClickGuard reports as too fast are dropped, so a double tap cannot finish the
     * activity twice.
     */
    private void onBackClick(View view) {
        if (ClickGuard.isFastClick())
            return;

        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * Receives the button index from the confirm dialog. Only a value of 2 starts a clear-all,
     * which is signalled by passing a null row to deleteHistory.
     */
    private void onClearConfirmed(int which) {
        if (2 == which) {
            deleteHistory(null);
        }
    }


    private void findCurrentVisibleItem() {
        try {
            LogUtil.logDebug("HistoryFragment-->findCurrentVisibleItem");
            // With one item or none there is nothing to track. The early return also avoids
            // touching the list before setData has created the adapter.
            if (listView == null || readAdapter == null || readAdapter.getItemCount() <= 1) {
                return;
            }
            // Positions are only read once scrolling has stopped, because a moving list has no
            // stable set of visible rows.
            int scrollState = listView.getScrollState();
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE) return;
            RecyclerView.LayoutManager currentManager = listView.getLayoutManager();
            if (currentManager instanceof LinearLayoutManager) {
                mFirstVisiblePosition = ((LinearLayoutManager) currentManager).findFirstVisibleItemPosition();
                mLastVisiblePosition = ((LinearLayoutManager) currentManager).findLastVisibleItemPosition();
            }
            if (mFirstVisiblePosition == mLastVisiblePosition) {//首次或者只显示一个条目
                if (mFirstVisiblePosition == 0 && mLastVisiblePosition == 0) {//首次直接印上第一个
                    RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // Both cached positions are still 0 here, so the real range is asked from
                        // the layout manager. If it really is 0..0, only the first row is
                        // recorded.
                        mFirstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        mLastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        if (mFirstVisiblePosition == 0 && mLastVisiblePosition == 0) {
                            if (mFirstVisiblePosition < readAdapter.getItemCount()) {
                                ReadAnchorInfo item = readAdapter.getItem(mFirstVisiblePosition);
                                addVisibilityAnchorInfo(item);
                            }

                        } else {
                            // Runs again with the positions just read. For example, first=0 and
                            // last=3 are no longer equal, so the second pass takes the range
                            // branch below.
                            findCurrentVisibleItem();
                        }

                    }
                }
                return;
            }
            // Collects candidates from the cached range, keeping only positions above 0 and below
            // the adapter's item count.
            List<Integer> visibilityItems = new ArrayList<>();
            for (int i = mFirstVisiblePosition; i <= mLastVisiblePosition; i++) {
                if (i > 0 && i < readAdapter.getItemCount()) {
                    visibilityItems.add(i);
                }
            }
            if (!visibilityItems.isEmpty()) {
                // Drops positions whose swipe-menu view is not laid out or is not visible on
                // screen, so partly created rows are not counted.
                List<Integer> finalList = removeOverHeight(visibilityItems, R.id.swipeMenuLayout);
                LogUtil.logDebug("HistoryFragment-->findCurrentVisibleItem-->visibilityItems" + visibilityItems + "  finalList-->" + finalList);
                if (!finalList.isEmpty()) {
                    for (int i = 0; i < finalList.size(); i++) {
                        Integer position = finalList.get(i);
                        ReadAnchorInfo item = readAdapter.getItem(position);
                        addVisibilityAnchorInfo(item);
                    }
                }

            }
        } catch (Exception e) {
        }
    }


    /**
     * Fetches the full history in one call and rebuilds both lists from it. Both paging and
     * pull-to-refresh rely on this reset.
     */
    private void getRead() {
        // The loading state is shown before the request, and each callback below replaces it with
        // the empty, error or list state.
        SmartRefreshUtils.showLoadingState(mSvStateView, pageDates);
        NSRequestParams params = new NSRequestParams();
        Call call = HttpClient.getInstance().request("https://api.livestream.example/channel/mobileuser/getHistoryList", params, new HttpCallback<ReadResultInfo>() {

            @Override
            public void onSuccess(int statusCode, String message, String rid, ReadResultInfo response) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore(true);
                }
                if (isShowLoading) {
                    isShowLoading = false;
                }
                // Only a non-empty response replaces the data. Clearing both lists and resetting
                // page to 1 here keeps later load-more slices aligned with the new pageDates.
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    SmartRefreshUtils.showEmptyState(mSvStateView, pageDates, true, "没有记录，先去主播房间转转吧！");
                    pageDates.clear();
                    itemdates.clear();
                    // 显示的数据重新从第一页开始
                    page = 1;
                    pageDates.addAll(response.getData());
                    // A history longer than 15 items shows only indices 0..14 at first, and the
                    // rest stays in pageDates for onLoadMore. For example, 40 items show 15 now.
                    if (pageDates.size() > 15) {
                        for (int i = 0; i < 15; i++) {
                            itemdates.add(pageDates.get(i));
                        }
                        setData(itemdates);
                    } else {
                        // Fifteen items or fewer fit on a single page, so the whole list is shown
                        // and load-more is finished with false.
                        SmartRefreshUtils.showEmptyState(mSvStateView, pageDates, false, "没有记录，先去主播房间转转吧！");
                        itemdates.addAll(pageDates);
                        setData(itemdates);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }
                } else {
                    // An empty or missing response still goes through setData. This keeps the
                    // clear button's enabled state matching the list.
                    pageDates.clear();
                    itemdates.clear();
                    SmartRefreshUtils.showEmptyState(mSvStateView, pageDates, false, "没有记录，先去主播房间转转吧！");
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMore(false);
                    }
                    setData(itemdates);
                    if (readAdapter != null) {
                        readAdapter.setNewData(itemdates);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore(true);
                }

                // Without a network the error state and a toast are shown. Otherwise a failure
                // looks the same as an empty history.
                if (!NetworkUtil.isNetworkAvailable()) {//无网络
                    ToastUtil2.showDefaultToast(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    SmartRefreshUtils.showErrorState(mSvStateView, pageDates);
                } else {
                    SmartRefreshUtils.showEmptyState(mSvStateView, pageDates, false, "没有记录，先去主播房间转转吧！");
                }
                if (isShowLoading) {
                    isShowLoading = false;
                }
                // Passing null takes setData's empty branch, which greys out and disables the
                // clear button.
                setData(null);
            }
        });
        // Registers the call with ActivityStackManager under this class, as deleteHistory also
        // does.
        ActivityStackManager.Companion.getInstance().track(HistoryFragment.class, call);

    }

    private void initData() {
        getRead();
    }

    private void initViews(View view) {
        // Reads from rootView, which is the same object as view because onCreateView passes
        // rootView in.
        no_data = rootView.findViewById(R.id.no_data);
        no_data_text = no_data.findViewById(R.id.no_data_text);
        mSvStateView = (StateView) view.findViewById(R.id.sv_state_view);
        View title_bar = view.findViewById(R.id.title_bar);
        TextView title = view.findViewById(velnelio.m55lp.xizjl.R.id.title);
        title_bar.setVisibility(View.VISIBLE);
        title.setText("观看历史");
        right_tv = view.findViewById(R.id.right_tv);
        right_tv.setTextColor(getResources().getColor(R.color.color_333333));
        right_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        right_tv.setText("清空");
        View line_shadow = view.findViewById(R.id.line_shadow);
        line_shadow.setVisibility(View.VISIBLE);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        listView = (RecyclerView) view.findViewById(R.id.subscribe_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSvStateView.setOnRefreshListener(this);
        // Pull-to-refresh, the state view's retry and broadcasts all end in getRead. Load-more
        // never calls the network and only copies the next slice out of pageDates.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                if (itemdates != null) {
                    // With 40 items in pageDates, page 2 copies indices 15..29 because 40 > 30.
                    // Page 3 fails the 40 > 45 test and copies 30..39, then load-more is finished.
                    if (pageDates.size() > page * 15) {
                        for (int i = (page - 1) * 15; i < page * 15; i++) {
                            itemdates.add(pageDates.get(i));
                        }
                    } else {
                        for (int i = (page - 1) * 15; i < pageDates.size(); i++) {
                            itemdates.add(pageDates.get(i));
                        }
                        smartRefreshLayout.finishLoadMore(true);
                    }
                    setData(itemdates);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the slice counter before fetching, although getRead also resets it when
                // results arrive.
                page = 1;
                getRead();
            }
        });


        View ib_message_title_bar_back = view.findViewById(R.id.ib_message_title_bar_back);

        ib_message_title_bar_back.setOnClickListener((v) -> {
            this.onBackClick(v);
        });
        right_tv.setOnClickListener((v) -> {
            this.onClearClick(v);
        });

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Stamps the settle time before collecting rows, so every row found in this
                    // pass lands in the same visibilityMap bucket.
                    lastVisibleTime = System.currentTimeMillis();
                    findCurrentVisibleItem();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Starting a drag flushes the buckets collected during the previous idle
                    // period.
                    doStatistics();
                }
            }
        });

    }

    private void onClearClick(View view) {
        if (ClickGuard.isFastClick())
            return;
        // Clearing only happens after the user confirms in the dialog, and the dialog's button
        // index goes to onClearConfirmed.
        RoomNavigator.showConfirmDialog(HistoryFragment.this.getActivity(), "您确认要清空历史观看吗", "确认", "取消", R.color.color_ff567b, R.color.color_999999, (int which) -> {
            this.onClearConfirmed(which);
        });
    }

    private void onNoDataClick(View view) {
        if (ClickGuard.isFastClick())
            return;

        // The toast is shown only while the host activity exists and is not finishing.
        if (HistoryFragment.this.getActivity() != null && !HistoryFragment.this.getActivity().isFinishing()) {
            RoomNavigator.showToast(HistoryFragment.this.getActivity(), 0);
        }


    }

    //----list<Int> 是可见区域的position列表----
    private List<Integer> removeOverHeight(List<Integer> list, int resId) {
        List<Integer> finalList = new ArrayList<>();
        try {
            if (listView != null) {
                for (Integer position : list) {
                    // This returns null for positions that are not currently laid out, and such
                    // positions are skipped.
                    RecyclerView.ViewHolder viewHolder = listView.findViewHolderForAdapterPosition(position);
                    if (viewHolder != null) {
                        // 只保留条目视图在屏幕上可见的位置
                        ViewGroup swipeMenuLayout = (ViewGroup) viewHolder.itemView.findViewById(resId);
                        if (swipeMenuLayout != null) {
                            if (getContext() != null) {
                                boolean isVisible = RoomNavigator.isViewVisible(getContext(), swipeMenuLayout);
                                if (isVisible) {
                                    finalList.add(position);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Any exception is swallowed, so callers receive whatever positions were gathered before
        // it happened, or an empty list.
        return finalList;
    }

    /**
     * Is the only place that creates the adapter or swaps its data. It also keeps the clear button
     * enabled only while there are rows.
     */
    private void setData(List<ReadAnchorInfo> data) {
        // Without an activity the resources and views below cannot be used, so the update is
        // skipped.
        if (getActivity() == null) return;
        if (data == null || data.size() == 0) {
            right_tv.setTextColor(getResources().getColor(R.color.color_999999));
            right_tv.setEnabled(false);
            // The login prompt appears only when there is no current user. For a signed-in user
            // with no history, only the state view set by the callers shows.
            if (AppGlobals.currentUser == null) {
                no_data.setVisibility(View.VISIBLE);
                loginBuilder = new SpannableStringBuilder("暂无浏览信息，请登录");
                // Colours characters 7 to 10 of the ten-character prompt, which is its final three
                // characters.
                loginBuilder.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.public_selece_textcolor)), 7, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                no_data_text.setText(loginBuilder);
                no_data.setOnClickListener((v) -> {
                    this.onNoDataClick(v);
                });
            }
        } else {
            no_data.setVisibility(View.GONE);
            right_tv.setTextColor(getResources().getColor(R.color.color_333333));
            right_tv.setEnabled(true);
            // The adapter is created on the first non-empty data, together with its listeners.
            // After that, setNewData replaces its contents.
            if (readAdapter == null) {
                readAdapter = new HistoryListAdapter(data);
                listView.setAdapter(readAdapter);
                readAdapter.setSubscribeChangeListener(subscribeChangeListener);
                readAdapter.setDeleteHistoryListener((anchorInfo) -> {
                    deleteHistory(anchorInfo);
                });
            } else {
                LogUtil.logDebugTagged("RRRRRR", " setData list = " + data.size() + "   page" + page);
                readAdapter.setNewData(data);
            }
        }
    }

    /**
     * Deletes one row by its rid, or the whole history when anchorInfo is null because no rid is
     * sent. Local data changes only when the server reports success.
     */
    public void deleteHistory(ReadAnchorInfo anchorInfo) {
        NSRequestParams params = new NSRequestParams();

        if (anchorInfo != null)
            params.put("rid", anchorInfo.getRid());

        Call call = HttpClient.getInstance().request("https://api.livestream.example/channel/mobileuser/deleteHistoryList", params, new HttpCallback<BaseResultInfo>() {

            @Override
            public void onSuccess(int statusCode, String message, String rid, BaseResultInfo response) {
                // Edits the adapter's own list in place and then redraws it. onFailure does
                // nothing, so the rows stay on screen.
                if (readAdapter != null && readAdapter.getData() != null && readAdapter.getData().size() > 0) {
                    if (anchorInfo != null)
                        readAdapter.getData().remove(anchorInfo);
                    else
                        readAdapter.getData().clear();
                    readAdapter.notifyDataSetChanged();

                    // When the last row is gone, both backing lists are cleared, so a later
                    // load-more finds nothing to add. The empty state is shown and the clear
                    // button is disabled.
                    if (readAdapter.getData().size() == 0) {
                        pageDates.clear();
                        itemdates.clear();
                        SmartRefreshUtils.showEmptyState(mSvStateView, pageDates, false, "没有记录，先去主播房间转转吧！");
                        right_tv.setTextColor(getResources().getColor(R.color.color_999999));
                        right_tv.setEnabled(false);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {

            }
        });
        ActivityStackManager.Companion.getInstance().track(HistoryFragment.class, call);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and wires the views only once, because rootView survives onDestroyView.
        // initData still runs on every call, so the history is fetched again each time the view is
        // created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ns_subscribe_layout, null);
            initViews(rootView);
        }
        initData();
        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return "个人中心历史";
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        intentFilter.addAction("act_set_main_tab_position");
        intentFilter.addAction("action_attention_success");
        intentFilter.addAction("action_attention_cancel");
    }


    @Override
    public void onReceive(String action, int viewId, Bundle bundle) {
        if ("act_set_main_tab_position".equals(action)) {
            // Any tab position other than the -1 default closes the host activity. A broadcast
            // without a position is ignored.
            int position = bundle.getInt("position", -1);
            if (position != -1) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        } else if ("action_attention_success".equals(action)) { //关注成功的广播通知
            getRead();
        } else if ("action_attention_cancel".equals(action)) { //取消关注的广播通知
            getRead();
        }
    }

    @Override
    public void onRefreshView() {
        // Retry from the state view resets paging and fetches again, the same as pull-to-refresh.
        page = 1;
        getRead();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume flushes the visibility buckets through doStatistics.
        doStatistics();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible flushes the tracked rows. Becoming hidden calls reportVisibility
        // instead, as onPause also does.
        if (isVisibleToUser) {
            doStatistics();
        } else {
            VisibilityStatistics.Companion.getInstance().reportVisibility();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root view from its old parent, because onCreateView returns the same
        // view next time and a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VisibilityStatistics.Companion.getInstance().reportVisibility();
    }

    @Override
    public void doStatistics() {
        // 遍历以上map
        if (visibilityMap != null) {
            LogUtil.logDebug("HistoryFragment-->doStatistics-->visibilityMap.size" + visibilityMap.size());
            // Only buckets stamped at least 2000 ms before now are walked. For example, rows
            // recorded at t and flushed at t+1500 ms are skipped.
            for (Long visibilityTime : visibilityMap.keySet()) {
                long duration = System.currentTimeMillis() - visibilityTime;
                if (duration >= 2000) {
                    List<ReadAnchorInfo> anchorInfos = visibilityMap.get(visibilityTime);
                    if (anchorInfos != null) {
                        LogUtil.logDebug("HistoryFragment-->doStatistics-->大于两秒-->" + anchorInfos.size());
                        for (ReadAnchorInfo readAnchorInfo : anchorInfos) {
                        }
                    }
                }
            }
            // The whole map is cleared after the walk, including buckets younger than two seconds.
            // Each recorded row is therefore considered at most once.
            visibilityMap.clear();
        }
    }
}
