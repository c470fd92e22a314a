/*
 * Shows a paged feed of Dynamic posts in a RecyclerView, taken from the hall list when the show
 * type is 0 and from the follow list otherwise, with pull-to-refresh, load-more, a header of
 * topics and banners, and autoplay of one short video at a time. getDynamicListData feeds the
 * adapter and updates the refresh and state views, while getTopicTopList and getBannerList fill
 * the shared dynamicTopBean and call notifyTopic. Resume, becoming visible and scrolling to rest
 * all call setRecyScrollVideoPlay. It queues a delayed MSG_DYNAMIC_RECORD for the visible range
 * and, through findNextCanPlayVideo, a delayed MSG_PLAY_VIDEO that moves the video view from
 * MainTabActivity into the chosen item's frame. releaseVideoView undoes this on pause, hide,
 * refresh, or when the frame scrolls mostly out of view.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.AppGlobals;
import app.constants.EnterFromSource;
import app.dynamic.DynamicCacheManager;
import app.dynamic.DynamicHelper;
import app.net.topic.TopicApi;
import app.tracking.StatisticsUtil;
import app.util.LogUtil;
import app.util.ToastUtil3;
import app.util.SmartRefreshUtils;
import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshLoadMoreListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.adapter.DynamicDataAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.Dynamic;
import velnelio.m55lp.xizjl.bean.DynamicTopBean;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;
import velnelio.m55lp.xizjl.view.dialog.BaseDialog;
import velnelio.m55lp.xizjl.view.dialog.CommentListFragmentDialog;
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DiscoveryDynamicFragment extends BaseManagerFragment implements RefreshLoadMoreListener, StateView.RefreshListener {

    /**
     * Argument key written by newInstance and read back in initData.
     */
    private final static String SHOW_TYPE = "show_type";
    /**
     * 0 selects the hall list URL and the "发现-推荐" tag, and is the only value that accepts
     * published posts; any other value selects the follow list.
     */
    private int mShowType;
    /**
     * Page number sent by the next load-more; set to 1 after a successful first load and
     * incremented only when a load-more page returns items.
     */
    private int mPage;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private StateView mSvStateView;
    /**
     * Stays null if creatAdapter ran before the views were found, in which case getDynamicListData
     * returns at once.
     */
    private DynamicDataAdapter mAdapter;
    /**
     * Used only for the delayed reloads in refreshDatas; nulled in onDestroy and recreated on
     * demand, separate from the video handler below.
     */
    private Handler mHandler = new Handler();
    /**
     * List handed to the adapter constructor; the video handler and the scroll logic read items
     * from it by index.
     */
    private ArrayList<Dynamic> mDynamic;
    /**
     * Briefly holds the adapter's last item while building a load-more request, then is reset to
     * null.
     */
    private Dynamic dynamic;
    /**
     * Shared with the adapter as its header data; topics and banners are written into it when
     * their requests return.
     */
    private DynamicTopBean dynamicTopBean = new DynamicTopBean();
    /**
     * False while a list request is in flight; onVisible passes it to shouldReload.
     */
    private boolean mIsLoadFinish;


    public static DiscoveryDynamicFragment newInstance(int showType) {
        DiscoveryDynamicFragment contentFragment = new DiscoveryDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SHOW_TYPE, showType);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public String getFragmentTag() {
        // Tag chosen from the show type, so the two feed instances report different names.
        return mShowType == 0 ? "发现-推荐" : "关注主播动态";
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fragment falls back to the hall feed.
        mShowType = bundle != null ? bundle.getInt(SHOW_TYPE) : 0;
        mDynamic = new ArrayList<>();
        creatAdapter();
    }

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Builds the adapter and layout manager only once mRecyclerView has been found; before that it
     * returns and leaves mAdapter null.
     */
    private void creatAdapter() {
        if (mRecyclerView == null) {
            return;
        }
        mAdapter = new DynamicDataAdapter(getActivity(), EnterFromSource.DISCOVERY, dynamicTopBean, mDynamic, 1, false);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickDynamicCallBack(new DynamicDataAdapter.OnClickDynamicCallBack() {
            @Override
            public void onClickDynamic(int position, @Nullable Dynamic dynamic) {
            }

            @Override
            public void onClickDynamicAction(int position, Dynamic dynamic) {
                // The comment dialog needs the activity's fragment manager, so nothing opens while
                // detached.
                if (getActivity() == null) {
                    return;
                }
                CommentListFragmentDialog dialog = CommentListFragmentDialog.create(dynamic);
                dialog.show(getActivity().getSupportFragmentManager(), "CommentListFragmentDialog");
            }

            @Override
            public void onLongClickDynamic(int position, Dynamic dynamic) {
                // A long press always offers deletion; the server decides whether it succeeds.
                showDeleteDialog(position, dynamic);
            }
        });

        // When the adapter reports that audio started, the short video is released so two media
        // sources never play together; the returned null satisfies the Kotlin Unit type.
        mAdapter.setAudioCurrentPlaying(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                releaseVideoView();
                return null;
            }

        });

    }

    /**
     * 显示删除提醒
     *
     * @param position
     * @param dynamic
     */
    private void showDeleteDialog(int position, Dynamic dynamic) {
        // Type 1 is the first, red "删除" entry; after the server callback the row at the position
        // captured when the dialog opened is removed and the removal is animated.
        CurrencyBottomDialog.create(getContext())
                .setFirstText("删除")
                .setFirstTextColor("#E82929")
                .setSecondHideView()
                .setOnClickCallback(new BaseDialog.OnClickCallback() {
                    @Override
                    public void onClickType(int type) {
                        if (type == 1) {
                            ApiManager.getInstance().deleteDynamic(dynamic.getDynamicid(), new ApiCallbacks.IndexDataCallback() {
                                @Override
                                public void getData(int ret) {
                                    mAdapter.getDynamicList().remove(position);
                                    mAdapter.notifyItemRemoved(position);
                                    ToastUtil3.showShort("删除成功");
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void setBroadcastFilter(IntentFilter filter) {
        // Each action added here arrives in onReceive, which branches on it.
        filter.addAction("android.dynamic.square.refersh");
        filter.addAction("com.zalvotia.dynamic.comment");
        filter.addAction("com.zalvotia.dynamic.praise");
        filter.addAction("com.zalvotia.logout");
        filter.addAction("com.zalvotia.login");
        filter.addAction("action_hide_photo_view");
        filter.addAction("dynamic_publish");
        filter.addAction("action_video_volume_update");
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // The state view's retry and the refresh layout's pull and load-more gestures all call
        // back into this fragment.
        mSvStateView.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Index into mDynamic of the item whose frame holds the video; releaseVideoView sets it to -1.
     */
    private int currentPlayVideoPos;
    private ZalvoTiaVideoView currentPlayVideoView;//播放的真实标签
    private FrameLayout videoFrameLayout;//播放的控件布局
    /**
     * what codes for handler: MSG_PLAY_VIDEO carries the data index in arg1 and the target frame
     * in obj; MSG_DYNAMIC_RECORD carries the first and last visible positions in arg1 and arg2.
     */
    public static final int MSG_PLAY_VIDEO = 0;
    public static final int MSG_DYNAMIC_RECORD = 1;//动态热度统计

    /**
     * Cancels any queued play, then stops, mutes and hides the video view with alpha 0, and
     * empties and forgets the frame. The view itself is kept for reuse, and any exception is
     * swallowed so teardown never crashes.
     */
    private void releaseVideoView() {
        try {
            handler.removeMessages(MSG_PLAY_VIDEO);
            currentPlayVideoPos = -1;
            if (currentPlayVideoView != null) {
                currentPlayVideoView.stop();
                currentPlayVideoView.setMute(true);
                currentPlayVideoView.setAlpha(0f);
            }
            if (videoFrameLayout != null) {
                videoFrameLayout.removeAllViews();
                videoFrameLayout = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs the delayed work queued by setRecyScrollVideoPlay and findNextCanPlayVideo; both
     * message types are consumed by returning true.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_PLAY_VIDEO) {
                // arg1 is checked only against the upper bound; the index comes from
                // findNextCanPlayVideo, which never sends a negative value.
                if (mDynamic != null && msg.arg1 < mDynamic.size()) {
                    int pos = msg.arg1;
                    if (mDynamic.get(pos) != null && mDynamic.get(pos).getShortvideo() != null) {
                        // Stops the cached player first so only this video is heard.
                        DynamicCacheManager.resourceHolder.stopPlay();
                        videoFrameLayout = (FrameLayout) msg.obj;
                        currentPlayVideoPos = pos;
                        // The video view is fetched once from MainTabActivity and reused for every
                        // later item.
                        if (currentPlayVideoView == null && getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof MainTabActivity) {
                            currentPlayVideoView = (((MainTabActivity) getActivity()).getVideoCoverView());
                        }
                        if (currentPlayVideoView != null) {
                            // Mute follows the app-wide sound flag, and the same flag is reapplied
                            // when the volume broadcast arrives.
                            currentPlayVideoView.setMute(!ZalvoTiaApplication.videoSoundOn);
                            currentPlayVideoView.setLoop(true);
                            currentPlayVideoView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                            currentPlayVideoView.setVideoPath(mDynamic.get(pos).getShortvideo().getVideoUrl());
                            // Playback starts invisible; setRecyScrollVideoPlay treats alpha 1 as
                            // the sign that the video is already showing.
                            currentPlayVideoView.setAlpha(0f);
                            currentPlayVideoView.start();
                            if (videoFrameLayout != null) {
                                videoFrameLayout.setVisibility(View.VISIBLE);
                                // A View can have only one parent, so it is detached from the
                                // previous item's frame before addView, which would otherwise
                                // throw IllegalStateException.
                                ViewGroup parent = (ViewGroup) currentPlayVideoView.getParent();
                                if (parent != null) {
                                    parent.removeView(currentPlayVideoView);
                                }
                                videoFrameLayout.removeAllViews();
                                videoFrameLayout.addView(currentPlayVideoView);
                            }
                        }
                    }
                }
            }


            // Records the ids of every item in the inclusive range after the 2 s delay, so only
            // rows the user rested on are counted; for example, arg1 3 and arg2 5 add the ids of
            // items 3, 4 and 5.
            if (msg.what == MSG_DYNAMIC_RECORD) {
                if (mDynamic != null) {
                    int after = msg.arg1;
                    int before = msg.arg2;
                    // Both ends must be valid indexes into mDynamic, or the whole range is
                    // skipped.
                    if (after >= 0 && after < mDynamic.size() && before >= 0 && before < mDynamic.size()) {
                        for (int i = after; i <= before; i++) {
                            DynamicHelper.INSTANCE.addId(mDynamic.get(i).getDynamicid());
                        }
                    }
                }
            }


            return true;
        }
    });


    /**
     * Height of a video frame in pixels, used by fitterVideoVisible; stays 0 until
     * initRecyScrollVideoPlay runs.
     */
    private int videoHeight = 0;

    /**
     * Converts 245 dp to pixels (density 3 gives 735) and registers the scroll listener that
     * drives autoplay.
     */
    public void initRecyScrollVideoPlay() {
        videoHeight = (int) (245 * getContext().getResources().getDisplayMetrics().density);
        if (videoHeight <= 0) {
            return;
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change cancels pending play and record messages, so only the
                // position where scrolling comes to rest is acted on.
                handler.removeMessages(MSG_PLAY_VIDEO);
                handler.removeMessages(MSG_DYNAMIC_RECORD);
                LogUtil.logInfo("theStateChanged : state : ", "" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setRecyScrollVideoPlay();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the list moves, the playing video is dropped once its frame is no longer
                // more than two thirds visible.
                if (videoFrameLayout != null) {
                    try {
                        if (!fitterVideoVisible(videoFrameLayout)) {
                            releaseVideoView();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }


    /**
     * -1 until the first resume, so onPause skips the stay-time event if no start time has been
     * recorded.
     */
    private long showStartTime = -1;
    private long watchDuation = 0;

    private boolean isResume = false;
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logInfo("Discover : ", "onResume");
        isResume = true;
        // The autoplay check runs 500 ms after resume rather than during it.
        handler.postDelayed(() -> setRecyScrollVideoPlay(), 500);

        StatisticsUtil.onEventDefault("999104");
        showStartTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logInfo("Discover : ", "onPause");
        releaseVideoView();
        DynamicHelper.INSTANCE.reportCachedIds();
        DynamicCacheManager.resourceHolder.stopPlay();

        if (showStartTime > 0) {
            HashMap<String, Object> data = new HashMap<>();
            // Seconds are taken by truncating each timestamp before subtracting; a start at 10.9 s
            // and a pause at 12.1 s report 12 - 10 = 2.
            data.put("发现-推荐停留时长", (System.currentTimeMillis() / 1000) - (showStartTime / 1000));
            StatisticsUtil.onEventObject("999138", data);
        }
        // Reset on every pause so the next report measures from this point.
        showStartTime = System.currentTimeMillis();
    }


    /**
     * 发现页面判断 item 是否可以播放 , true 可以播放 , false 不可以播放
     *
     * @param rlVideo item 的显示控件 ...
     */
    private boolean fitterVideoVisible(FrameLayout rlVideo) {
        // getLocalVisibleRect gives the visible part of the frame in its own coordinates. The
        // result is true only when that part's bottom lies within 0..videoHeight and its height
        // exceeds two thirds of videoHeight. With videoHeight 735 the cut-off is 490: 500 visible
        // pixels pass, 480 fail.
        Rect rectView = new Rect();
        rlVideo.getLocalVisibleRect(rectView);
        float height = (rectView.bottom - rectView.top) * 1.0f;
        LogUtil.logInfo("theStateChanged : rectView : ", "height : " + videoHeight + " , bot : " + rectView.bottom + " , top : " + rectView.top);
        if (rectView.bottom >= 0 && rectView.bottom <= videoHeight) {
            if ((height / videoHeight) > 0.66666667f) {
                return true;
            }
        }
        return false;
    }

    /**
     * 发现页面滚动时判断显示的视频 ...
     */
    private void setRecyScrollVideoPlay() {
        // Clears older queued messages so a new check replaces, rather than adds to, the previous
        // one.
        handler.removeMessages(MSG_PLAY_VIDEO);
        handler.removeMessages(MSG_DYNAMIC_RECORD);

        if (mLinearLayoutManager == null || mAdapter == null || mDynamic == null || mDynamic.isEmpty()) {
            return;
        }

        // These are adapter positions, which include any header row.
        int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = mLinearLayoutManager.findLastVisibleItemPosition();

        // Visible rows are recorded after 2 s unless another scroll cancels the message first.
        Message msgRecord = Message.obtain();
        msgRecord.what = MSG_DYNAMIC_RECORD;
        msgRecord.arg1 = firstPosition;
        msgRecord.arg2 = lastPosition;
        handler.sendMessageDelayed(msgRecord, 2000);

        // The numbers 1, 2 and 3 passed to findNextCanPlayVideo only tell the log which branch
        // started the search.
        if (videoFrameLayout != null) {
            if (currentPlayVideoPos >= firstPosition && currentPlayVideoPos <= lastPosition) {
                if (fitterVideoVisible(videoFrameLayout)) {
                    // A video already playing and shown is left alone; only the cached player is
                    // stopped.
                    if (currentPlayVideoView != null && currentPlayVideoView.isPlaying() && currentPlayVideoView.getAlpha() == 1) {
                        DynamicCacheManager.resourceHolder.stopPlay();
                        LogUtil.logInfo("theStateChanged : result : ", "原来的视频还可以正常播放");
                        return;
                    }

                    // The current item is still in view but not showing, so its URL is reloaded
                    // and playback restarts invisibly in the same frame.
                    if (currentPlayVideoPos >= 0 && currentPlayVideoPos < mDynamic.size()) {
                        LogUtil.logInfo("theStateChanged : result : ", "原来的视频还可以正常播放 , stop");
                        DynamicCacheManager.resourceHolder.stopPlay();
                        videoFrameLayout.setVisibility(View.VISIBLE);
                        if (currentPlayVideoView != null) {
                            currentPlayVideoView.setMute(!ZalvoTiaApplication.videoSoundOn);
                            if (mDynamic.get(currentPlayVideoPos) != null && mDynamic.get(currentPlayVideoPos).getShortvideo() != null) {
                                currentPlayVideoView.setVideoPath(mDynamic.get(currentPlayVideoPos).getShortvideo().getVideoUrl());
                            }
                            currentPlayVideoView.setAlpha(0f);
                            currentPlayVideoView.start();
                        }
                        return;
                    }
                    findNextCanPlayVideo(firstPosition, lastPosition, 1);
                    return;
                } else {
                    // The current frame is in range but two thirds or less of it is visible, so
                    // another candidate is looked for.
                    findNextCanPlayVideo(firstPosition, lastPosition, 2);
                    return;
                }
            }
        }

        // Reached when no frame is held or the held item has left the visible range.
        findNextCanPlayVideo(firstPosition, lastPosition, 3);

    }

    /**
     * Returns without queuing anything unless both positions lie within the adapter's item count
     * and first is strictly less than last, so a single visible row never autoplays. It scans
     * visible rows in order, maps each to a data index, and treats type 10 items as video. The
     * first video row whose rlVideo is more than two thirds visible is queued for play after 1 s.
     * The scan stops completely if a video row has no view yet.
     */
    private void findNextCanPlayVideo(int firstPosition, int lastPosition, int number) {
        LogUtil.logInfo("theStateChanged : result : ", "寻找可以播放的视频 , number -> " + number);
        if (firstPosition < 0 || firstPosition >= mAdapter.getItemCount()) {
            return;
        }
        if (lastPosition < 0 || lastPosition >= mAdapter.getItemCount()) {
            return;
        }
        if (firstPosition >= lastPosition) {
            return;
        }
        for (int i = firstPosition; i <= lastPosition; i++) {
            // a header item of view type 11 shifts list positions by one
            int position = (i > 0 && mAdapter.getItemViewType(0) == 11) ? (i - 1) : i;
            // Example with a header: adapter rows 0, 1, 2, 3 map to data indexes 0, 0, 1, 2,
            // because row 0 is never shifted.
            if (mDynamic.get(position).getType() == 10) {
                View view = mLinearLayoutManager.findViewByPosition(i);
                if (view == null) {
                    return;
                }
                FrameLayout rlVideo = (FrameLayout) view.findViewById(R.id.rlVideo);
                if (rlVideo != null && fitterVideoVisible(rlVideo)) {
                    Message msg = Message.obtain();
                    msg.what = MSG_PLAY_VIDEO;
                    msg.obj = rlVideo;
                    msg.arg1 = position;
                    // The 1 s delay is cancelled by any scroll state change, so a video only
                    // starts after the list has rested.
                    handler.sendMessageDelayed(msg, 1000);
                    LogUtil.logInfo("theStateChanged : result : ", "找到可以播放的 video ... pos -> " + position + " ... number -> " + number);
                    return;
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.logInfo("Discover : ", "" + isVisibleToUser);
        if (isVisibleToUser) {
            StatisticsUtil.onEventDefault("999104");
            handler.postDelayed(() -> setRecyScrollVideoPlay(), 500);
        } else {
            releaseVideoView();
            DynamicCacheManager.resourceHolder.stopPlay();
        }
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_dynamic;
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout);
        mSvStateView = mRootView.findViewById(R.id.sv_state_view);
        // Needs mRecyclerView and the context, so it runs only after the views are found.
        initRecyScrollVideoPlay();
    }

    /**
     * Does nothing until the view, list and layout manager exist; otherwise it jumps to the top
     * and starts the refresh layout's refresh.
     */
    public void refreshData() {
        if (mRefreshLayout == null || mRecyclerView == null || mRecyclerView.getLayoutManager() == null)
            return;
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public void onRefreshView() {
        getDynamicListData(0, true);
        getTopicTopList();
        getBannerList();
    }


    /**
     * Request and result codes that onActivityResult must both match before it applies returned
     * counts.
     */
    public static final int REQUEST_CODE_SHORT_LIKE = 19;
    public static final int RESULT_CODE_SHORT_LIKE = 20;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SHORT_LIKE && resultCode == RESULT_CODE_SHORT_LIKE && data != null) {
            int position = data.getIntExtra("position", -1);
            int like_num = data.getIntExtra("like_num", 0);
            int is_praise = data.getIntExtra("is_praise", 0);
            int comment_count = data.getIntExtra("comment_count", 0);
            if (position >= 0) {
                if (mAdapter != null && mAdapter.getDynamicList() != null && mAdapter.getDynamicList().size() > position) {
                    LogUtil.logVerbose("onActivityResult test ======================= position" + position);
                    // This local holds the single item and hides the list field of the same name.
                    Dynamic mDynamic = mAdapter.getDynamicList().get(position);
                    mDynamic.setReplynum(comment_count);
                    mDynamic.setUpnum(like_num);
                    mDynamic.setIspraise(is_praise);
                    mAdapter.getDynamicList().set(position, mDynamic);
                    if (mAdapter.getTopicList() != null && mAdapter.getTopicList().size() > 0) {
                        mAdapter.notifyItemChanged(position + 1);

                    } else {
                        mAdapter.notifyItemChanged(position);

                    }
                }
            }
        }
    }

    /**
     * 获取动态列表数据
     *
     * @param page        查询页码
     * @param isFirstLoad 是否是首次加载
     */
    private void getDynamicListData(int page, boolean isFirstLoad) {
        if (mAdapter == null) {
            return;
        }
        // Cleared here and set again in the callback whatever the result, so onVisible can tell a
        // finished load from one in flight.
        mIsLoadFinish = false;

        SmartRefreshUtils.showLoading(mSvStateView, mAdapter.getDynamicList());

        NSRequestParams mRequestParams = new NSRequestParams();
        mRequestParams.put("page", String.valueOf(page));
        if (AppGlobals.currentUser != null) {
            mRequestParams.put("token", AppGlobals.currentUser.getToken());
        }

        //下拉刷新 , dynamicId 置为空
        if (!isFirstLoad && page > 0) {
            if (mAdapter != null) {
                // Only load-more adds the cursor; a first load or refresh asks for page 0 without
                // it.
                dynamic = mAdapter.getLastData();
                if (dynamic != null) {
                    mRequestParams.put("dynamicId", dynamic.getDynamicid());
                    mRequestParams.put("report_time", dynamic.getReportTime());
                    dynamic = null;
                }
            }
        }

        // The endpoint depends only on the show type read in initData.
        String url = mShowType == 0 ? "https://api.showcase.example/dynamic/dynamic/getHallList"
                : "https://api.showcase.example/dynamic/dynamic/getFollowDynamicList";

        ApiManager.getInstance().getDynamicList(mRequestParams, url, (result, loadState) -> {
            //请求完成后改变初次请求标识
            mIsLoadFinish = true;

            if (loadState == 2) {
                SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                SmartRefreshUtils.showList(mSvStateView, mAdapter.getDynamicList());
            } else if (loadState == 3) {
                SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                SmartRefreshUtils.showEmptyState(mSvStateView, mAdapter.getDynamicList(), false, R.drawable.icon_empty_box, AppGlobals.appContext.getResources().getString(R.string.sv_empty));

            } else if (loadState == 1) {
                if (isFirstLoad) {
                    // A first load replaces the whole list, so the next load-more asks for page 1.
                    mPage = 1;
                    mAdapter.setDatas(result.getData());

                    SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                } else {
                    // A load-more that returns no items leaves mPage unchanged and is the only
                    // case that passes true to finishRefresh.
                    if (result.getData().size() > 0) {
                        mPage++;
                        mAdapter.addDatas(result.getData());
                        SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                    } else {
                        SmartRefreshUtils.finishRefresh(mRefreshLayout, true);
                    }
                }
                // Both state calls receive whether this page had items, so an empty page can
                // change what the state view shows.
                SmartRefreshUtils.showEmptyState(mSvStateView, mAdapter.getDynamicList(), result.getData().size() > 0, R.drawable.icon_empty_box, AppGlobals.appContext.getResources().getString(R.string.sv_empty));
                SmartRefreshUtils.showLoadMoreState(mSvStateView, mAdapter.getDynamicList(), result.getData().size() > 0);
            }
        });
    }

    public void cancleSelect() {
        if (mAdapter != null) {
            mAdapter.cancleSelect();
        }
    }

    /**
     * Drops any pending refreshDatas run; handler's own messages are not removed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mRecyclerView != null) {
            mRecyclerView.clearOnScrollListeners();
        }
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this class, such as the topic request, are cancelled before the
        // view goes away.
        HttpHelper.Companion.getInstance().cancelRequest(DiscoveryDynamicFragment.class);
        super.onDestroyView();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        getDynamicListData(0, true);
        getTopicTopList();
        getBannerList();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reloads only when shouldReload decides from the state view, the current list and whether
        // the last load finished.
        if (SmartRefreshUtils.shouldReload(mSvStateView, mAdapter.getDynamicList(), mIsLoadFinish)) {
            getDynamicListData(0, true);
            getTopicTopList();
            getBannerList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        releaseVideoView();
        DynamicCacheManager.resourceHolder.stopPlay();
        getDynamicListData(0, true);
        getTopicTopList();
        getBannerList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDynamicListData(mPage, false);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAdapter != null) {
            // Rebinds every row so items are laid out again for the new configuration.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReceive(String action, int result, Bundle data) {
        if (data == null) {
            return;
        }
        if (mAdapter != null) {
            String uid = data.getString("uid");
            if (mAdapter.getData() != null && mAdapter.getData().getInfo() != null && TextUtils.equals(uid, mAdapter.getData().getInfo().getUid())) {
                if ("com.zalvotia.dynamic.comment".equals(action)) {
                    boolean isComment = data.getBoolean("isComment");
                    mAdapter.getData().setReplynum(isComment ? mAdapter.getData().getReplynum() + 1 : mAdapter.getData().getReplynum() - 1);
                    mAdapter.notifyDataSetChanged();
                } else if ("com.zalvotia.dynamic.praise".equals(action)) {
                    LogUtil.logDebug("onReceive", "点赞刷新数据");
                    mAdapter.getData().setUpnum(mAdapter.getData().getUpnum() + 1);
                    mAdapter.getData().setIspraise(1);
                    mAdapter.notifyDataSetChanged();
                } else if ("android.dynamic.square.refersh".equals(action)) {
                    if (mAdapter != null) {
                        mAdapter.getDynamicList().remove(mAdapter.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        if ("com.zalvotia.login".equals(action)) {
            // Reloads after login only when the sender asked for it and a user is now present.
            if (data != null && data.getBoolean("isFresh")) {
                if (AppGlobals.currentUser != null) {
                    refreshDatas();
                }
            }
        } else if ("com.zalvotia.logout".equals(action)) {
            // Reloads after logout only when the sender asked for it and no user remains.
            if (data != null && data.getBoolean("isFresh")) {
                if (AppGlobals.currentUser == null) {
                    refreshDatas();
                }
            }
        } else if ("action_hide_photo_view".equals(action)) {
            cancleSelect();
        } else if (action.equals("dynamic_publish")) {
            // Only the hall feed takes newly published posts; the post goes to the top and the
            // list scrolls there.
            if (mShowType == 0 && mAdapter != null && mAdapter.getDynamicList() != null && mRecyclerView != null) {
                Dynamic dynamic = (Dynamic) data.getSerializable("dynamic");
                mAdapter.getDynamicList().add(0, dynamic);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.smoothScrollToPosition(0);
            }
        } else if (action.equals("action_video_volume_update")) {

            if (currentPlayVideoView != null) {
                currentPlayVideoView.setMute(!ZalvoTiaApplication.videoSoundOn);
            }
            if (mDynamic != null && mAdapter != null) {
                // The range covers the topic rows as well: 20 posts and 3 topics notify rows
                // 0..22, with the list as payload.
                int addOk = 0;
                if (dynamicTopBean.getTopics() != null) {
                    addOk = dynamicTopBean.getTopics().size();
                }
                mAdapter.notifyItemRangeChanged(0, mDynamic.size() + addOk, mDynamic);
            }
        }
    }

    /**
     * Reloads list, topics and banners after 800 ms, recreating mHandler first if onDestroy has
     * cleared it.
     */
    private void refreshDatas() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDynamicListData(0, true);
                getTopicTopList();
                getBannerList();

            }
        }, 800);
    }

    /**
     * On success the topics are stored in dynamicTopBean and the adapter is told with true;
     * failures are ignored, and both lambdas return null for Kotlin Unit.
     */
    private void getTopicTopList() {

        TopicApi.INSTANCE.getWeightList(DiscoveryDynamicFragment.class, topicTopListBean -> {
            dynamicTopBean.setTopics(topicTopListBean.getData());
            if (mAdapter != null)
                mAdapter.notifyTopic(true);
            return null;
        }, (integer, s) -> {
            return null;
        });

    }

    /**
     * Requests advertisements for the fixed slot id, stores them in dynamicTopBean, and tells the
     * adapter with false so it refreshes the banner part of the header.
     */
    private void getBannerList() {
        ApiManager.getInstance().getAdList("106", new ApiCallbacks.AdvertiseListCallback() {
            @Override
            public void getData(List<AdvertiseInfo> ret) {
                dynamicTopBean.setAdvertiseInfos(ret);
                if (mAdapter != null)
                    mAdapter.notifyTopic(false);
            }
        });
    }


}
