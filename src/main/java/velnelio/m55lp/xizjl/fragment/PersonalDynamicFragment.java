/*
 * Shows one user's published dynamics in a paged list with pull-to-refresh, load-more and a state
 * view, and auto-plays one short video inside the visible rows. getDatas loads a page through
 * DynamicApi: a first load rebuilds the adapter and replaces its data, and later loads append and
 * advance mPage. Visibility changes, resume and an idle scroll run setRecyScrollVideoPlay. It
 * either keeps the current video or has findNextCanPlayVideo post a delayed MSG_PLAY_VIDEO. The
 * handler then moves the host activity's shared video view into the chosen row's FrameLayout, and
 * releaseVideoView undoes all of this. Broadcasts received in onReceive adjust counts and back
 * handling, or trigger reloads.
 */
package velnelio.m55lp.xizjl.fragment;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;

import java.util.ArrayList;


import app.AppGlobals;
import app.dynamic.DynamicCacheManager;
import app.constants.EnterFromSource;
import app.event.EventBus;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.LogUtil;
import app.util.SmartRefreshUtils;
import app.util.ToastUtil3;
import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.adapter.DynamicDataAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.BaseBean;
import velnelio.m55lp.xizjl.bean.Dynamic;
import velnelio.m55lp.xizjl.bean.DynamicResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;
import velnelio.m55lp.xizjl.view.dialog.CommentListFragmentDialog;
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog;

/**
 * 个人主页  动态  Tab
 */
public class PersonalDynamicFragment extends BaseManagerFragment implements RefreshListener, StateView.OnRefreshListener {

    /**
     * Bundle keys written by newInstance and read back in initData.
     */
    private static final String TYPE = "type";
    private static final String UID = "uid";

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private StateView mSvStateView;
    private NestedScrollView mScrollView;
    /**
     * Next page index for load-more; a first load sets it to 1, and it only grows when a later
     * page returns at least one item, so an empty page leaves it unchanged.
     */
    private int mPage;
    private long mUid;
    private boolean mIsSelf;
    /**
     * Package-visible so DeleteResultListener can remove a row from it and notify it after a
     * delete succeeds.
     */
    DynamicDataAdapter mAdapter;
    /**
     * Backing list handed to the adapter; the handler and the scan index it by data position, not
     * adapter position.
     */
    private ArrayList<Dynamic> mDynamic;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Row container now hosting the video view; null when nothing is playing, which onScrolled
     * checks before measuring visibility.
     */
    private FrameLayout videoFrameLayout;
    /**
     * Taken from the host activity on first play and then reused, moved between row containers
     * rather than created per row.
     */
    private ZalvoTiaVideoView currentPlayVideoView;

    /**
     * Data index of the playing item; releaseVideoView sets it to -1, so the range check in
     * setRecyScrollVideoPlay fails and a new search runs.
     */
    private int currentPlayVideoPos;
    /**
     * Cleared by the intercept-back broadcast; while false, onBackPressed consumes the press and
     * posts a request to hide the photo view.
     */
    private boolean mCanBackPress = true;
    /**
     * 245dp in pixels, set in initRecyScrollVideoPlay and used by fitterVideoVisible as the
     * reference height.
     */
    private int videoHeight = 0;
    /**
     * Plays the item whose data index is in arg1 inside the FrameLayout in obj.
     * findNextCanPlayVideo posts these with a one-second delay, and every scroll-state change
     * cancels them, so only a row that stays put for a second gets played.
     */
    private Handler mHandler  = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == MSG_PLAY_VIDEO && mDynamic != null) {
                int pos = message.arg1;
                // The index is checked again because the list may have been replaced between
                // posting and handling.
                if (pos < mDynamic.size()) {
                    if (mDynamic.get(pos) != null && mDynamic.get(pos).getShortvideo() != null) {
                        DynamicCacheManager.resourceHolder.release();
                        videoFrameLayout = (FrameLayout) message.obj;
                        currentPlayVideoPos = pos;

                        // The video view is fetched lazily and only from PersonalInforActivity;
                        // with any other host it stays null and nothing plays.
                        if (currentPlayVideoView == null) {
                            if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof PersonalInforActivity) {
                                currentPlayVideoView = ((PersonalInforActivity)getActivity()).getVideoCoverView();
                            }
                        }

                        if (currentPlayVideoView != null) {
                            currentPlayVideoView.setLoop(true);
                            currentPlayVideoView.setMute(!ZalvoTiaApplication.soundEnabled);

                            currentPlayVideoView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                            currentPlayVideoView.setVideoPath(mDynamic.get(pos).getShortvideo().getVideoUrl());
                            // Starts fully transparent; setRecyScrollVideoPlay only counts the
                            // video as already running when its alpha is 1.0.
                            currentPlayVideoView.setAlpha(0.0f);
                            currentPlayVideoView.startPlay();

                            if (videoFrameLayout != null) {
                                videoFrameLayout.setVisibility(View.VISIBLE);
                                // A view can have only one parent, so it is detached from its
                                // previous row first, and removeAllViews clears whatever this
                                // container held.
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
            // Always reports the message as handled.
            return true;
        }
    });


    /**
     * type is only stored as a tag on the root layout in initData; uid selects whose dynamics are
     * loaded.
     */
    public static PersonalDynamicFragment newInstance(int type, long uid) {
        PersonalDynamicFragment skillFragment = new PersonalDynamicFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putLong(UID, uid);
        skillFragment.setArguments(args);
        return skillFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_personal_dynamic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Missing arguments fall back to uid 0 and type 0.
        mUid = getArguments()!= null?getArguments().getLong(UID):0;
        int type = getArguments() != null? getArguments().getInt(TYPE):0;
        mRootView.findViewById(R.id.rl_root).setTag(type);
        mDynamic = new ArrayList<>();
        creatAdapter();

        // No logged-in user counts as a visitor.
        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() == mUid) {
            mIsSelf = true;
        } else {
            mIsSelf = false;
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(true);
            // This fragment receives both the pull-down refresh and the load-more callbacks.
            mRefreshLayout.setOnRefreshLoadMoreListener(this);

        }
        if (mSvStateView != null) {
            // Retry from the state view calls onRefreshView, which reloads the first page.
            mSvStateView.setOnRefreshListener(this);
        }
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mSvStateView = mRootView.findViewById(R.id.svState);
        mScrollView = mRootView.findViewById(velnelio.m55lp.xizjl.R.id.scroll_view);
        // Needs mRecyclerView, so it must run after the lookup above.
        initRecyScrollVideoPlay();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Data loads lazily, the first time the tab is shown, as a first load from page 0.
        getDatas(0, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.logVerboseTagged("Discover : ", "" + isVisibleToUser);
        if (isVisibleToUser) {
            // The half-second delay lets the list lay out before visible rows are measured; hiding
            // the tab stops playback at once.
            mHandler.postDelayed(() -> setRecyScrollVideoPlay(), 500);
        } else {
            releaseVideoView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always stops the video.
        releaseVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming re-runs the visible-video choice after the same half-second delay used for tab
        // visibility.
        mHandler.postDelayed(() -> setRecyScrollVideoPlay(), 500);
    }

    /**
     * Builds a new adapter and layout manager around mDynamic each time. Every successful
     * first-page load calls it again, so callbacks are rebound and the scroll position starts
     * over. Does nothing until mRecyclerView has been found.
     */
    private void creatAdapter() {
        if (mRecyclerView != null) {
            boolean isSelf = false;
            // Owner mode needs a logged-in user with a positive uid equal to mUid.
            if (AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() > 0 && AppGlobals.currentUser.getUid() == mUid) {
                isSelf = true;
            }
            mAdapter = new DynamicDataAdapter(getContext(), EnterFromSource.PERSONAL_DYNAMIC,
                    null, mDynamic,
                    3, isSelf);
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnClickDynamicCallBack(new DynamicDataAdapter.OnClickDynamicCallBack() {

                @Override
                public void onClickDynamic(int position, @Nullable Dynamic mDynamic) {
                    // A click toggles the item's pinned state on the server.
                    userTopDynamic(position, mDynamic);
                }

                @Override
                public void onLongClickDynamic(int position, Dynamic dynamic) {
                    // A long press offers deletion.
                    showDeleteDialog(position, dynamic);
                }

                @Override
                public void onClickDynamicAction(int position, Dynamic dynamic) {
                    if (getActivity() == null) {
                        return;
                    }

                    // Needs an attached activity for its fragment manager.
                    CommentListFragmentDialog.create(dynamic).show(getActivity().getSupportFragmentManager(), "CommentListFragmentDialog");
                }

            });
        }

    }

    /**
     * Runs once scrolling stops or the tab shows, and decides whether the current video can keep
     * playing or another visible row should be queued. Pending play messages are dropped first so
     * that only the latest decision posts one.
     */
    private void setRecyScrollVideoPlay() {
        mHandler.removeMessages(MSG_PLAY_VIDEO);

        if (mLinearLayoutManager == null || mAdapter == null || mDynamic == null || mDynamic.isEmpty()) {
            return;
        }

        int first = mLinearLayoutManager.findFirstVisibleItemPosition();
        int last = mLinearLayoutManager.findLastVisibleItemPosition();

        // The current video is kept only if its row is still among the visible positions and its
        // container passes fitterVideoVisible; otherwise the visible range is searched. The number
        // passed to findNextCanPlayVideo only shows in the log, naming which branch started the
        // search.
        if (videoFrameLayout != null && currentPlayVideoPos >= first && currentPlayVideoPos <= last) {
            if (fitterVideoVisible(videoFrameLayout)) {
                // Already playing and opaque, so nothing needs to change.
                if (currentPlayVideoView != null && currentPlayVideoView.isPlaying()
                        && currentPlayVideoView.getAlpha() == 1.0f) {
                    DynamicCacheManager.resourceHolder.release();
                    LogUtil.logVerboseTagged("theStateChanged : result : ", "原来的视频还可以正常播放");
                    return;
                }

                // A position outside the list, such as the -1 left by releaseVideoView, drops the
                // old container and searches again.
                if (currentPlayVideoPos < 0 || currentPlayVideoPos >= mDynamic.size()) {
                    releaseVideoView();
                    findNextCanPlayVideo(first, last, 1);
                } else {
                    LogUtil.logVerboseTagged("theStateChanged : result : ", "原来的视频还可以正常播放 , stop");
                    DynamicCacheManager.resourceHolder.release();
                    // Otherwise the same item restarts in the same container, again from
                    // transparent.
                    videoFrameLayout.setVisibility(View.VISIBLE);
                    if (currentPlayVideoView != null) {
                        currentPlayVideoView.setMute(!ZalvoTiaApplication.soundEnabled);
                        if (mDynamic.get(currentPlayVideoPos) != null && mDynamic.get(currentPlayVideoPos).getShortvideo() != null) {
                            currentPlayVideoView.setVideoPath(mDynamic.get(currentPlayVideoPos).getShortvideo().getVideoUrl());
                        }
                        currentPlayVideoView.setAlpha(0.0f);
                        currentPlayVideoView.startPlay();
                    }
                }
            } else {
                // 去寻找另一个
                findNextCanPlayVideo(first, last, 2);
            }
        } else {
            findNextCanPlayVideo(first, last, 3);
        }
    }

    /**
     * Scans adapter positions first..last for the first item of type 10 whose video container
     * passes fitterVideoVisible, and posts a delayed play message for it. Returns quietly when the
     * range is invalid, for example the -1 that findFirstVisibleItemPosition gives for an empty
     * layout.
     */
    private void findNextCanPlayVideo(int first, int last, int number) {
        LogUtil.logVerboseTagged("theStateChanged : result : ", "寻找可以播放的视频 , number -> " + number);
        if (first < 0 || first >= mAdapter.getItemCount() || last < 0 || last >= mAdapter.getItemCount() || first > last) {
            return;
        }

        for (int i=first; i<=last; i++) {
            int pos = i;

            // 列表头部占一个位置时，数据下标要减一
            if (pos > 0 && mAdapter.getItemViewType(0) == 11) {
                pos = i - 1;
            }

            if (mDynamic.get(pos).getType() == 10) {
                View itemView = mLinearLayoutManager.findViewByPosition(i);
                // A row with no bound view ends the whole scan rather than moving on to the next
                // row.
                if (itemView == null) {
                    return;
                }
                FrameLayout rlVideo = itemView.findViewById(R.id.rlVideo);
                if (rlVideo != null && fitterVideoVisible(rlVideo)) {
                    Message msg = Message.obtain();
                    msg.what = MSG_PLAY_VIDEO;
                    msg.obj = rlVideo;
                    // arg1 carries the data index, which the handler checks again; any
                    // scroll-state change cancels the one-second delay.
                    msg.arg1 = pos;
                    mHandler.sendMessageDelayed(msg, 1000);
                    LogUtil.logVerboseTagged("theStateChanged : result : ", "找到可以播放的 video ... pos -> " + pos + " ... number -> " + number);
                    return;
                }
            }
        }
    }

    /**
     * Uses getLocalVisibleRect to measure how much of the container shows, and accepts it when the
     * rect's bottom lies within 0..videoHeight and more than two thirds of videoHeight is visible.
     * For example, at density 3 videoHeight is 735: a rect from top 200 to bottom 735 is 535 tall,
     * 535/735 ≈ 0.73, so it passes; from top 300 it is 435/735 ≈ 0.59 and fails.
     */
    private boolean fitterVideoVisible(FrameLayout rl) {
        Rect rect = new Rect();
        rl.getLocalVisibleRect(rect);

        int bot = rect.bottom;
        int top = rect.top;

        float height = (bot - top) * 1.0f;

        LogUtil.logVerboseTagged("theStateChanged : rectView : ", "height : " + videoHeight + " , bot : " + bot + " , top : " + top);
        return bot >= 0 && bot <= videoHeight
                && (height / videoHeight) > 0.666666666666666667f;
    }

    /**
     * 刷新接口
     */
    private void getDatas(int pagerIndex, boolean isFirst) {
        // Nothing can be filled until creatAdapter has built the adapter.
        if (mAdapter == null) {
            return;
        }
        SmartRefreshUtils.showLoading(mSvStateView, mAdapter.getDynamicList());
        SmartRefreshUtils.updateScrollView(mScrollView, mAdapter.getDynamicList(), false);

		// state 2 is handled as an error, 3 as no data and 1 as success; any other value changes
		// nothing here.
		ApiManager.getInstance().getArtistDynamicList(true, mUid, pagerIndex, new ApiCallbacks.DynamicResultPageCallback() {
            @Override
            public void onResult(DynamicResultInfo mDynamicResultInfo, int state) {
                if (state == 2) {
                    SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                    SmartRefreshUtils.showError(mSvStateView, mAdapter.getDynamicList());
                    SmartRefreshUtils.updateScrollView(mScrollView, mAdapter.getDynamicList(), false);
                } else if (state == 3) {
                    //没有数据
                    SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                    SmartRefreshUtils.showEmptyOrContent(mSvStateView, mAdapter.getDynamicList(), false, R.drawable.icon_personal_dynamic, "还没有发布过作品");
                    SmartRefreshUtils.updateScrollView(mScrollView, mAdapter.getDynamicList(), false);
                } else if (state == 1) {

                    // A first load rebuilds the adapter and replaces its data; mPage becomes 1 so
                    // the next load-more asks for page 1. The rebuild is skipped if the fragment
                    // is detached.
                    if (isFirst) {
                        mPage = 1;
                        if (getActivity() != null && getContext() != null) {
                            creatAdapter();
                            mAdapter.setDatas(mDynamicResultInfo.getData());
                            SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                        }
                    } else if (!isFirst){
                        // An empty later page passes true instead of false to finishRefresh and
                        // keeps mPage, so the next pull asks for the same page.
                        if (mDynamicResultInfo.getData().size() > 0) {
                            //有数据
                            mPage += 1;
                            mAdapter.addDatas(mDynamicResultInfo.getData());
                            SmartRefreshUtils.finishRefresh(mRefreshLayout, false);
                        } else {
                            SmartRefreshUtils.finishRefresh(mRefreshLayout, true);
                        }
                    }
                    // The content or empty view and the scroll view state follow whether this
                    // response carried any items.
                    SmartRefreshUtils.showEmptyOrContent(mSvStateView, mAdapter.getDynamicList(), mDynamicResultInfo.getData().size() > 0, R.drawable.icon_personal_dynamic, "还没有发布过作品");
                    SmartRefreshUtils.updateScrollView(mScrollView, mAdapter.getDynamicList(), mDynamicResultInfo.getData().size() > 0);
                }
            }
        });

    }

    public void cancleSelect() {
        if (mAdapter != null) {
            mAdapter.cancleSelect();
        }
    }

    /**
     * Returns true when the press was consumed here.
     */
    public boolean onBackPressed() {
        if (!mCanBackPress) {
            EventBus.getInstance().post("action_hide_photo_view");
            return true;
        }
        return false;
    }

    @Override
    public boolean registerReceiver() {
        // Opts into broadcasts; the actions listed in setBroadcastFilter are the ones delivered to
        // onReceive.
        return true;
    }
    @Override
    public void setBroadcastFilter(IntentFilter intentFliter) {
        intentFliter.addAction("android.dynamic.square.refersh");
        intentFliter.addAction("com.zalvotia.dynamic.comment");
        intentFliter.addAction("com.zalvotia.dynamic.praise");
        intentFliter.addAction("com.zalvotia.logout");
        intentFliter.addAction("com.zalvotia.login");
        intentFliter.addAction("photo_share_activity");
        intentFliter.addAction("action_intercept_press_back");
        intentFliter.addAction("action_hide_photo_view");
        intentFliter.addAction("action_video_volume_update");
        intentFliter.addAction("vd_delete_ok");
        intentFliter.addAction("dynamic_publish");
        intentFliter.addAction("vd_publish_ok");
    }


    //上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Requests the page index kept in mPage, which is 1 after a first load.
        getDatas(mPage, false);
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Playback stops and queued play messages are dropped before the reload, so none fires
        // against the old rows.
        releaseVideoView();
        getDatas(0, true);
    }

    /**
     * Cancels queued play messages, resets the position to -1, stops, mutes and hides the shared
     * view, and empties and forgets its container, so the next setRecyScrollVideoPlay starts a
     * fresh search. Any exception is ignored.
     */
    private void releaseVideoView() {
        try {
            mHandler.removeMessages(MSG_PLAY_VIDEO);
            currentPlayVideoPos = -1;
            if (currentPlayVideoView != null) {
                currentPlayVideoView.stopPlay();
                currentPlayVideoView.setMute(true);
                currentPlayVideoView.setAlpha(0.0f);
            }
            if (videoFrameLayout != null) {
                videoFrameLayout.removeAllViews();
                videoFrameLayout = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mRecyclerView != null) {
            // Removes the listener added by initRecyScrollVideoPlay.
            mRecyclerView.clearOnScrollListeners();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the handler is null, and refreshDatas checks for that before posting.
        mHandler = null;
    }


    @Override
    public void onReceive(String action, int state, Bundle bundle) {
        if (bundle != null && mAdapter != null) {
            String uid = bundle.getString("uid");
            // The first block only applies when the bundle's uid equals the uid in the item
            // returned by mAdapter.getData().
            if (uid != null && mAdapter.getData() != null && uid.equals(mAdapter.getData().getInfo().getUid())) {
                if (action.equals("com.zalvotia.dynamic.comment")) {
                    boolean isComment = bundle.getBoolean("isComment");
                    String msg = "onReceive isComment : " + isComment;
                    // The comment count goes up by one when isComment is true and down by one
                    // otherwise.
                    mAdapter.getData().setReplynum(isComment ? mAdapter.getData().getReplynum() + 1 : mAdapter.getData().getReplynum() - 1);
                    mAdapter.notifyDataSetChanged();
                } else if (action.equals("com.zalvotia.dynamic.praise")) {
                    //点赞
                    LogUtil.logDebugTagged("onReceive", "点赞刷新数据");
                    // A praise broadcast always adds one like and marks the item as praised; it
                    // never subtracts.
                    mAdapter.getData().setUpnum(mAdapter.getData().getUpnum() + 1);
                    mAdapter.getData().setIspraise(1);
                    mAdapter.notifyDataSetChanged();

                } else if (action.equals("android.dynamic.square.refersh")) {
                    //刷新列表
                    if (mAdapter != null) {
                        // Removes that item from the shown list and updates the empty view to
                        // match.
                        mAdapter.getDynamicList().remove(mAdapter.getData());
                        mAdapter.notifyDataSetChanged();
                        SmartRefreshUtils.showEmptyOrContent(mSvStateView, mAdapter.getDynamicList(), false, R.drawable.icon_personal_dynamic, "还没有发布过作品");
                        SmartRefreshUtils.updateScrollView(mScrollView, mAdapter.getDynamicList(), false);
                    }
                }
            }
        }


        // Login reloads only if the bundle asks for it and a user is now set; logout reloads only
        // if asked and no user remains.
        if (action.equals("com.zalvotia.login")) {
            if (bundle != null && bundle.getBoolean("isFresh")) {
                if (AppGlobals.currentUser != null) {
                    refreshDatas();
                }
            }
        } else if (action.equals("com.zalvotia.logout")) {
            if (bundle != null && bundle.getBoolean("isFresh")) {
                if (AppGlobals.currentUser == null) {
                    refreshDatas();
                }
            }
        } else if(TextUtils.equals(action, "photo_share_activity")) {
            refreshDatas();
        } else if ("action_intercept_press_back".equals(action)) {
            if (bundle != null) {
                // A missing key defaults to true, which restores normal back handling.
                mCanBackPress = bundle.getBoolean("canBack", true);
            }
        } else if ("action_hide_photo_view".equals(action)) {
            cancleSelect();
        } else if ("action_video_volume_update".equals(action)) {
            if (currentPlayVideoView != null) {
                currentPlayVideoView.setMute(!ZalvoTiaApplication.soundEnabled);
            }
            if (mAdapter != null && mDynamic != null) {
                // Rebinds every row, with mDynamic as the payload, after the sound setting
                // changes.
                mAdapter.notifyItemRangeChanged(0, mDynamic.size(), mDynamic);
            }
        } else if ("vd_delete_ok".equals(action) || "dynamic_publish".equals(action) || "vd_publish_ok".equals(action)) {
            // Deleting or publishing reloads from page 0 and asks a PersonalInforFragment parent
            // to update its title count.
            getDatas(0, true);

            try {
                if (getParentFragment() instanceof PersonalInforFragment) {
                    ((PersonalInforFragment)getParentFragment()).refreshTitleNum();
                }
            } catch (Exception e) {

            }
        }
    }


    //刷新
    private void refreshDatas() {
        // The reload is queued on the handler 800 ms later; once onDestroy has set the handler
        // to null, no reload is scheduled.
        if (mHandler == null) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(0, true);
            }
        }, 800);
    }

    @Override
    public void onRefreshView() {
        getDatas(0, true);
    }

    private void showDeleteDialog(int position, Dynamic dynamic) {
        // Option 1 of the bottom dialog reaches DeleteConfirmListener, which keeps this fragment,
        // the item and its position for the server delete.
        CurrencyBottomDialog.create(getContext()).setFirstText("删除").setFirstTextColor("#E82929").setSecondHideView().setOnClickCallback(new DeleteConfirmListener(this, dynamic, position));
    }


    /**
     * Sends istop 0 when user_top is 1 and 1 otherwise, which toggles the pin. On code 200,
     * playback is released and page 0 reloaded, and the returned data string is shown as a toast
     * whenever the activity is still alive.
     */
    private void userTopDynamic(int position, Dynamic dynamic) {
        NSRequestParams params = new NSRequestParams();
        params.put("id", dynamic.getDynamicid());
        if (dynamic.getUser_top() == 1) {
            params.put("istop", 0);
        } else {
            params.put("istop", 1);
        }
        HttpClient.getInstance().post("https://api.example/dynamic/dynamic/editTop", params, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(int code, String msg, String data, BaseBean baseBean) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (code == 200) {
                    releaseVideoView();
                    getDatas(0, true);
                }
                ToastUtil3.showShort(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                ToastUtil3.showShort("置顶失败" + msg);
            }
        });
    }
    /**
     * The what value of play messages; scrolling, releases and new decisions all cancel them.
     */
    public static final int MSG_PLAY_VIDEO = 0;
    public void initRecyScrollVideoPlay() {
        // Converts 245dp to pixels; for example, density 2.75 gives (int) 673.75 = 673.
        float density = getContext().getResources().getDisplayMetrics().density;
        videoHeight = (int) (245 * density);

        if (videoHeight <= 0) {
            return;
        }

        // Any scroll-state change cancels a queued play, and only reaching idle picks a video
        // again. While the list moves, the playing video is released as soon as its container
        // fails fitterVideoVisible.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mHandler.removeMessages(MSG_PLAY_VIDEO);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setRecyScrollVideoPlay();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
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


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAdapter != null) {
            // Configuration changes are passed on to the adapter.
            mAdapter.onConfigurationChanged();
        }
    }

}
