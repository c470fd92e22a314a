/*
 * Runs the multi-anchor PK panel of a live room. It inflates a layout into the given container,
 * places two to four anchor tiles with ConstraintSet, and shows a chat-phase timer and a
 * punish-phase timer. Incoming PK messages go through PkMessageHandler on the main looper, which
 * dispatches to showPkInfo, tickCountdown, updatePunishCountdown or handlePkEnd; each timer
 * re-posts itself once a second. The fields remainTime, punishTime, centerUid, centerLeftTime and
 * anchorInfos are shared by these entry points and by the update methods, so showPkInfo must run
 * first to inflate the tiles. After a result, the rank-1 anchor gets an expandable anchor list for
 * choosing a center anchor, and release() tears everything down.
 */
package velnelio.m55lp.xizjl.common.pk;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.AppGlobals;
import app.event.EventBus;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.pk.PkModeManager;
import app.util.AppUtils;
import app.util.BaseReceiverFragment;
import app.util.ClickUtil;
import app.util.HomeHotHelper;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.PkHost;
import app.util.TextViewUtil;
import app.util.ToastUtil2;
import app.live.overlay.ViewHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import com.blankj.utilcode.util.SizeUtils;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.PKAnchorInfo;
import velnelio.m55lp.xizjl.bean.PKAnchorResult;
import velnelio.m55lp.xizjl.bean.PKAttentionResult;
import velnelio.m55lp.xizjl.bean.PKData;
import velnelio.m55lp.xizjl.bean.PKResult;
import velnelio.m55lp.xizjl.bean.PkUpDateData;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment;
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment;
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

/**
 * Receives follow broadcasts through the BaseReceiverFragment hooks (configureFilter, onReceive).
 * It gets PK events through PkModeManager and handles the anchor-list toggle button through
 * View.OnClickListener.
 */
public class PKChatModeManager extends BaseReceiverFragment implements PkModeManager, View.OnClickListener {

    private static final String TAG = PKChatModeManager.class.getSimpleName();

    /**
     * Holds either an MBPlayLiveFragment or an MBLiveChatFragment. The constructor casts to one of
     * the two, so any other Fragment type throws ClassCastException there.
     */
    private PkHost liveFragment;

    private View parentView;
    private RelativeLayout pkContainer;
    private ImageView selectAnchorIv;
    private LinearLayout anchorListLayout;
    private RecyclerView anchorRecycler;
    private View rootView, timeLayout;
    private TextView timeTv, titleTv;
    private ImageView gifView;
    private PkStartSvgManagerView svgManagerView;
    /**
     * remainTime and punishTime are in seconds and are decremented by the handler ticks.
     * centerLeftTime is also in seconds; it gates the center highlight and seeds the picker
     * cooldown in the punish phase.
     */
    private int remainTime, punishTime, centerLeftTime;
    /**
     * centerUid is "" outside phases "2" and "3" and "0" after handlePkEnd. bindAnchorUsers treats
     * both values as "no center anchor".
     */
    private String pkId, centerUid;
    /**
     * Display switches taken from server fields equal to 1; handlePkEnd puts all four back to
     * true.
     */
    private boolean showUserRank = true, showPkScore = true, showPunishRank = true, showResultMovie = true;

    private List<PKAnchorInfo> anchorInfos = new ArrayList<>();
    /**
     * pkState is copied into every anchor info on bind. It becomes 1 in phases "2" and "3" and on
     * every tick, and resetViews sets it back to 0. A micState of 1 triggers the per-anchor follow
     * lookups.
     */
    private int pkState = 0, micState = 0;
    private Dialog loadingDialog;
    private PkMessageHandler handler;
    private Disposable countdownDisposable;
    private Typeface typeface = null;
    private BaseQuickAdapter<PKAnchorInfo, BaseViewHolder> anchorAdapter;
    private RoomInfo roomInfo;
    private ConstraintLayout constraintLayout;
    private PkChatModeUserLayout user1Layout, user2Layout, user3Layout, user4Layout;
    /**
     * Set as soon as an animation is requested and cleared only by resetViews. It stops the start
     * animation from replaying within one PK and decides whether showPkInfo re-shows rootView.
     */
    private boolean svgShown = false;
    private ObjectAnimator widthAnimator;
    private WidthAnimatorListener widthListener;
    private Activity activity;

    /**
     * Only stores references and creates the handler; no view is touched until initViews runs.
     */
    public PKChatModeManager(Activity activity, Fragment liveFragment, View parentView,
                             RelativeLayout pkContainer, RoomInfo roomInfo, PkStartSvgManagerView svgManagerView) {
        this.activity = activity;
        if (liveFragment instanceof MBPlayLiveFragment) {
            this.liveFragment = (MBPlayLiveFragment) liveFragment;
        } else {
            this.liveFragment = (MBLiveChatFragment) liveFragment;
        }
        this.parentView = parentView;
        this.pkContainer = pkContainer;
        this.roomInfo = roomInfo;
        this.svgManagerView = svgManagerView;
        // Created here, before any view exists, so onPkMessage can queue messages right after
        // construction.
        this.handler = new PkMessageHandler(this);
    }

    /**
     * Inflates the panel once, while rootView is still null. On every call, including later ones,
     * it hides the timer, title, gif and anchor list so the phase code can reveal only what it
     * needs.
     */
    private void initViews() {
        // Room types 18, 19 and 8, or a missing or finishing host activity, skip inflation
        // entirely. rootView and the tiles then stay null, and the methods that null-check them do
        // nothing.
        if (roomInfo == null ||
                roomInfo.getRoomType() == 18 ||
                roomInfo.getRoomType() == 19 ||
                roomInfo.getRoomType() == 8 ||
                activity == null || liveFragment == null || liveFragment.getActivity() == null || liveFragment.getActivity().isFinishing()) {
            return;
        }

        // inflate(int, ViewGroup) attaches to pkContainer and returns the container itself, so
        // rootView and pkContainer are the same view from here on.
        if (activity != null && rootView == null && pkContainer != null) {
            // Clears whatever the container held before, so the PK layout is its only content.
            pkContainer.removeAllViews();
            rootView = LayoutInflater.from(activity).inflate(R.layout.layout_pk_chat_mode, pkContainer);

            // The typeface is cached across calls and shared by the timer text and all four tiles.
            if (typeface == null) {
                typeface = HomeHotHelper.INSTANCE.getDinTypeface(activity);
            }
            timeLayout = rootView.findViewById(R.id.pk_time_layout);
            timeTv = rootView.findViewById(R.id.pk_time_tv);
            titleTv = rootView.findViewById(R.id.pk_title_tv);
            timeTv.setTypeface(typeface);
            gifView = rootView.findViewById(R.id.gifView);

            RequestOptions options = new RequestOptions()
                    .priority(Priority.NORMAL)
                    .centerCrop();
            // Loads the preparing gif only while the activity is not finishing.
            if (activity != null && !activity.isFinishing()) {
                Glide.with(activity).load(R.drawable.pk_prepare_gif).apply(options).into(gifView);
            }

            constraintLayout = rootView.findViewById(R.id.constraint_layout);
            // The tile grid is hidden in landscape and shown in portrait; updateLayoutOrientation
            // repeats this check after a rotation.
            if (ClickUtil.isLandscape(activity)) {
                ViewFitterUtilKt.setVisibleOrGoneSafely(constraintLayout, false);
            } else {
                ViewFitterUtilKt.setVisibleOrGoneSafely(constraintLayout, true);
            }
            user1Layout = rootView.findViewById(R.id.user1);
            user2Layout = rootView.findViewById(R.id.user2);
            user3Layout = rootView.findViewById(R.id.user3);
            user4Layout = rootView.findViewById(R.id.user4);
            user1Layout.setTypeFace(typeface);
            user2Layout.setTypeFace(typeface);
            user3Layout.setTypeFace(typeface);
            user4Layout.setTypeFace(typeface);

            selectAnchorIv = rootView.findViewById(R.id.selectAnchorIv);
            anchorListLayout = rootView.findViewById(R.id.anchorListLayout);
            anchorRecycler = rootView.findViewById(R.id.anchorList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            anchorRecycler.setLayoutManager(linearLayoutManager);

            // Binds the picker items. The current center anchor gets a gradient background and the
            // others get a transparent one. Each item shows its remaining cooldown in seconds over
            // the avatar, for example "15s".
            anchorAdapter = new BaseQuickAdapter<PKAnchorInfo, BaseViewHolder>(R.layout.item_select_anchor_layout) {
                @Override
                public void convert(BaseViewHolder helper, PKAnchorInfo item) {
                    RoundConstraintLayout itemRoot = helper.getView(R.id.itemRoot);
                    if (TextUtils.equals(centerUid, String.valueOf(item.getUid()))) {
                        itemRoot.getDelegate().setGradientColors(Color.parseColor("#FF89AF"), Color.parseColor("#F3477E"));
                    } else {
                        itemRoot.getDelegate().setGradientColors(Color.parseColor("#00000000"), Color.parseColor("#00000000"));
                    }
                    helper.setText(R.id.userName, item.getNickname());
                    ImageLoader.loadWithPlaceholderBitmap(mContext, item.getHeadimage(), helper.getView(R.id.userIv));
                    TextView maskView = helper.getView(R.id.maskView);
                    // The cooldown writes the same value into every item, so all items are masked
                    // together, and a value of 0 hides the mask.
                    if (item.getCollingTime() > 0) {
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setText(String.format("%ss", item.getCollingTime()));
                    } else {
                        maskView.setVisibility(View.GONE);
                    }
                }
            };
            anchorRecycler.setAdapter(anchorAdapter);
            // Clicks are routed through onAnchorItemClick, which applies the switching rules.
            anchorAdapter.setOnItemClickListener((adapter, view, position) -> onAnchorItemClick(adapter, view, position));

            selectAnchorIv.setOnClickListener(this);

        }

        // On the first call, or after the guard above returned early, some of these views can
        // still be null.
        ViewFitterUtilKt.setViewsGone(timeLayout, titleTv, gifView, timeTv, anchorRecycler);
    }

    /**
     * Rejects a pick in four cases: a fast repeat click, a missing item, a punish time of 20
     * seconds or less (which also shows a toast), and an item still on cooldown (ignored
     * silently). With punishTime 20 the pick is refused; with 21 it goes on to the confirmation
     * dialog.
     */
    private void onAnchorItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        PKAnchorInfo item = anchorAdapter.getItem(position);
        if (item == null) {
            return;
        }
        if (punishTime <= 20) {
            ToastUtil2.showDefaultToast("高光时刻即将结束，无法切换主播");
            return;
        }
        if (item.getCollingTime() > 0) {
            return;
        }

        // The callback receives the button type chosen in the dialog; onCenterSelected acts only
        // on type 2.
        CurrencyDialog.create(activity)
                .setTitleText("确定要设置该主播霸屏吗？")
                .setOnClickCallback(type -> onCenterSelected(item, type));
    }

    /**
     * Returns null in place of kotlin Unit because it is used as a Kotlin lambda. Any button type
     * other than 2 does nothing.
     */
    private Unit onCenterSelected(PKAnchorInfo item, int integer) {
        if (integer == 2) {
            setCenterAnchor(String.valueOf(item.getUid()));
        }
        return null;
    }

    /**
     * Sends the chosen anchor uid as dstUid and shows the loading dialog until either callback
     * runs.
     */
    private void setCenterAnchor(String roomUid) {
        final NSRequestParams nsRequestParams = new NSRequestParams();
        nsRequestParams.put("dstUid", roomUid);
        showLoading();
        HttpClient.getClient().post("https://api.live.example/live/anchorVideoPk/setCenterAnchor", nsRequestParams, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int statusCode, String errorMsg) {
                dismissLoading();
            }

            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo result) {
                dismissLoading();
                // A status of 200 starts a local 20-second cooldown on every picker item. Any
                // other status shows the server's message.
                if (statusCode == 200) {
                    startCollingCountdown(20);
                } else {
                    ToastUtil2.showDefaultToast(message);
                }
            }
        });
    }

    /**
     * Maps anchorInfos entries 0..3 onto tiles user1..user4; entries beyond the fourth are not
     * shown. Each tile receives the total anchor count as pkNum. Then the layout is chosen: three
     * anchors use the three-tile layout and four anchors use one of the four-tile layouts. Two
     * anchors leave the existing constraints untouched.
     */
    private void bindAnchorUsers(boolean isPking) {
        if (anchorInfos == null || user1Layout == null || user2Layout == null || user3Layout == null || user4Layout == null) {
            return;
        }
        // Re-shows the container on every bind, which undoes the hiding done in resetViews.
        TextViewUtil.setViewVisibility(rootView, View.VISIBLE);
        int index;
        int i = anchorInfos.size();
        PKAnchorInfo pKAnchorInfo;
        boolean isCenter;
        LogUtil.logDebugTagged(TAG, "setUserData-->" + i);
        for (index = 0; index < i; index++) {
            pKAnchorInfo = anchorInfos.get(index);
            // Each info is stamped with the current pkId and pkState before it reaches a tile, so
            // tiles read the state of this PK.
            pKAnchorInfo.setPkId(this.pkId);
            pKAnchorInfo.setPkState(this.pkState);
            // A tile is marked as center only when three things hold: its uid matches centerUid,
            // centerLeftTime is above 0, and the PK is in phase "2". For example, with centerUid
            // "1001" and centerLeftTime 0, anchor 1001 is drawn as a normal tile.
            isCenter = TextUtils.equals(centerUid, String.valueOf(pKAnchorInfo.getUid())) && centerLeftTime > 0 && isPking;
            switch (index) {
                case 0:
                    this.user1Layout.setPkNum(i);
                    this.user1Layout.setShowPkScore(this.showPkScore);
                    this.user1Layout.setShowPunishRank(this.showPunishRank);
                    this.user1Layout.setShowUserRankPopup(this.showUserRank);
                    this.user1Layout.setAnchorInfo(this.liveFragment, this.roomInfo, pKAnchorInfo, isCenter, centerLeftTime);
                    break;
                case 1:
                    this.user2Layout.setPkNum(i);
                    this.user2Layout.setShowPkScore(this.showPkScore);
                    this.user2Layout.setShowPunishRank(this.showPunishRank);
                    this.user2Layout.setShowUserRankPopup(this.showUserRank);
                    this.user2Layout.setAnchorInfo(this.liveFragment, this.roomInfo, pKAnchorInfo, isCenter, centerLeftTime);
                    break;
                case 2:
                    this.user3Layout.setPkNum(i);
                    this.user3Layout.setShowPkScore(this.showPkScore);
                    this.user3Layout.setShowPunishRank(this.showPunishRank);
                    this.user3Layout.setShowUserRankPopup(this.showUserRank);
                    this.user3Layout.setAnchorInfo(this.liveFragment, this.roomInfo, pKAnchorInfo, isCenter, centerLeftTime);
                    break;
                case 3:
                    this.user4Layout.setPkNum(i);
                    this.user4Layout.setShowPkScore(this.showPkScore);
                    this.user4Layout.setShowPunishRank(this.showPunishRank);
                    this.user4Layout.setShowUserRankPopup(this.showUserRank);
                    this.user4Layout.setAnchorInfo(this.liveFragment, this.roomInfo, pKAnchorInfo, isCenter, centerLeftTime);
                    break;
                default:
                    break;
            }
        }
        // With four anchors, an empty centerUid or "0" gives the even 2x2 grid; any other value
        // gives the layout with one large tile.
        if (i == 3) {
            layoutThreeAnchors();
        } else if (i == 4) {
            if (TextUtils.isEmpty(centerUid) || TextUtils.equals(centerUid, "0")) {
                layoutFourAnchors();
            } else {
                layoutFourAnchorsWithCenter();
            }
        }
    }

    /**
     * Puts user1 in a full-height left column that ends at the 62.5% guideline. user2, user3 and
     * user4 are stacked on the right, split at the 33.3% and 66.6% guidelines.
     */
    private void layoutFourAnchorsWithCenter() {
        ConstraintSet constraintSet = new ConstraintSet();
        // Each arrangement clones the current constraints and clears all four tiles first, so
        // connections left from a previous arrangement cannot mix with the new ones.
        constraintSet.clone(constraintLayout);
        constraintSet.clear(R.id.user1);
        constraintSet.clear(R.id.user2);
        constraintSet.clear(R.id.user3);
        constraintSet.clear(R.id.user4);
        constraintSet.setGuidelinePercent(R.id.verticalLine, 0.625f);
        constraintSet.setGuidelinePercent(R.id.horizontalLine, 0.333f);
        constraintSet.setGuidelinePercent(R.id.horizontalLine2, 0.666f);

        constraintSet.connect(R.id.user1, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(R.id.user1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(R.id.user1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.user1, ConstraintSet.RIGHT, R.id.verticalLine, ConstraintSet.LEFT);

        constraintSet.connect(R.id.user2, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.connect(R.id.user2, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(R.id.user2, ConstraintSet.BOTTOM, R.id.horizontalLine, ConstraintSet.TOP);
        constraintSet.connect(R.id.user2, ConstraintSet.LEFT, R.id.verticalLine, ConstraintSet.RIGHT);
        constraintSet.setVerticalWeight(R.id.user2, 1.0f);

        constraintSet.connect(R.id.user3, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.connect(R.id.user3, ConstraintSet.TOP, R.id.horizontalLine, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.user3, ConstraintSet.BOTTOM, R.id.horizontalLine2, ConstraintSet.TOP);
        constraintSet.connect(R.id.user3, ConstraintSet.LEFT, R.id.verticalLine, ConstraintSet.RIGHT);
        constraintSet.setVerticalWeight(R.id.user3, 1.0f);

        constraintSet.connect(R.id.user4, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.connect(R.id.user4, ConstraintSet.TOP, R.id.horizontalLine2, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.user4, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.user4, ConstraintSet.LEFT, R.id.verticalLine, ConstraintSet.RIGHT);
        constraintSet.setVerticalWeight(R.id.user4, 1.0f);
        constraintSet.applyTo(constraintLayout);
        user3Layout.setMuteMicIvConstraintRule(1);
    }

    /**
     * Places the tiles in an even 2x2 grid split at 50% in both directions: user1 top-left, user2
     * top-right, user3 bottom-left, user4 bottom-right. user3 gets mute-icon rule 0 here, while
     * the other two arrangements give it rule 1.
     */
    private void layoutFourAnchors() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.clear(R.id.user1);
        constraintSet.clear(R.id.user2);
        constraintSet.clear(R.id.user3);
        constraintSet.clear(R.id.user4);
        constraintSet.setGuidelinePercent(R.id.verticalLine, 0.5f);
        constraintSet.setGuidelinePercent(R.id.horizontalLine, 0.5f);

        constraintSet.connect(R.id.user1, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(R.id.user1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(R.id.user1, ConstraintSet.BOTTOM, R.id.horizontalLine, ConstraintSet.TOP);
        constraintSet.connect(R.id.user1, ConstraintSet.RIGHT, R.id.verticalLine, ConstraintSet.LEFT);

        constraintSet.connect(R.id.user2, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.connect(R.id.user2, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(R.id.user2, ConstraintSet.BOTTOM, R.id.horizontalLine, ConstraintSet.TOP);
        constraintSet.connect(R.id.user2, ConstraintSet.LEFT, R.id.verticalLine, ConstraintSet.RIGHT);

        constraintSet.connect(R.id.user3, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(R.id.user3, ConstraintSet.TOP, R.id.horizontalLine, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.user3, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.user3, ConstraintSet.RIGHT, R.id.verticalLine, ConstraintSet.LEFT);

        constraintSet.connect(R.id.user4, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.connect(R.id.user4, ConstraintSet.TOP, R.id.horizontalLine, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.user4, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.user4, ConstraintSet.LEFT, R.id.verticalLine, ConstraintSet.RIGHT);

        constraintSet.applyTo(constraintLayout);
        user3Layout.setMuteMicIvConstraintRule(0);
    }

    /**
     * Puts user1 in a full-height left column that ends at 62.5%. user2 and user3 split the right
     * column at 50%.
     */
    private void layoutThreeAnchors() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.clear(R.id.user1);
        constraintSet.clear(R.id.user2);
        constraintSet.clear(R.id.user3);
        constraintSet.clear(R.id.user4);
        constraintSet.setGuidelinePercent(R.id.verticalLine, 0.625f);
        constraintSet.setGuidelinePercent(R.id.horizontalLine, 0.5f);

        constraintSet.connect(R.id.user1, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(R.id.user1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(R.id.user1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.user1, ConstraintSet.RIGHT, R.id.verticalLine, ConstraintSet.LEFT);

        constraintSet.connect(R.id.user2, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.connect(R.id.user2, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(R.id.user2, ConstraintSet.BOTTOM, R.id.horizontalLine, ConstraintSet.TOP);
        constraintSet.connect(R.id.user2, ConstraintSet.LEFT, R.id.verticalLine, ConstraintSet.RIGHT);
        constraintSet.setVerticalWeight(R.id.user2, 1.0f);

        constraintSet.connect(R.id.user3, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.connect(R.id.user3, ConstraintSet.TOP, R.id.horizontalLine, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.user3, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.user3, ConstraintSet.LEFT, R.id.verticalLine, ConstraintSet.RIGHT);
        constraintSet.setVerticalWeight(R.id.user3, 1.0f);

        constraintSet.applyTo(constraintLayout);
        user3Layout.setMuteMicIvConstraintRule(1);
        // The fourth tile is hidden because only three entries were bound.
        user4Layout.setVisibility(View.GONE);
    }

    /**
     * Emits timeLength, timeLength-1, ..., 0, starting at once and then one value a second;
     * take(timeLength + 1) yields exactly that many values. For example, 20 gives 21 values over
     * 20 seconds, the last being 0, which clears the masks.
     */
    private void startCollingCountdown(int timeLength) {
        // Any running cooldown is disposed first, so only one countdown ever writes to the
        // adapter.
        disposeCountdown();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(timeLength + 1)
                .map(aLong -> timeLength - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The disposable is kept so disposeCountdown and release can stop the
                        // countdown early.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (anchorAdapter != null) {
                            for (PKAnchorInfo datum : anchorAdapter.getData()) {
                                // Writes the same remaining time into every picker item and then
                                // redraws the whole list.
                                datum.setCollingTime(aLong);
                            }
                            anchorAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        disposeCountdown();
                    }

                    @Override
                    public void onComplete() {
                        disposeCountdown();
                    }
                });
    }

    private void disposeCountdown() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    /**
     * The dialog is created lazily and reused while it stays cached. dismissLoading drops it, so
     * the next call builds a fresh one.
     */
    private void showLoading() {
        if (activity != null) {
            if (loadingDialog == null) {
                loadingDialog = AppUtils.showLoadingDialog(activity, "", true);
            }
            loadingDialog.show();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // The reference is dropped only when the dialog was showing at that moment.
            loadingDialog = null;
        }
    }

    /**
     * 播放PK特效动画
     */
    private void playResultSvga(String url) {
        // svgShown is set before playback starts, which blocks showPkInfo from requesting the
        // start animation again. The boolean argument is true only on API 23+ and in a voice room.
        if (svgManagerView != null) {
            svgShown = true;
            svgManagerView.showHappyPkSvga(url,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && AppUtils.isVoiceRoom(activity),
                    o -> onSvgPlayed(o));

        }
    }

    /**
     * Playback callback: it marks rootView through ViewHelper and logs the flag. It returns null
     * in place of kotlin Unit.
     */
    private Unit onSvgPlayed(Boolean isPlay) {
        ViewHelper.markPlayed(rootView);
        LogUtil.logVerboseTagged(TAG, "showStartPkSvga isPlay" + isPlay);
        return null;
    }

    /**
     * Can be called after a configuration change and does nothing before inflation. It applies the
     * same landscape rule as initViews.
     */
    public void updateLayoutOrientation() {
        if (constraintLayout == null) {
            return;
        }

        if (ClickUtil.isLandscape(activity)) {
            ViewFitterUtilKt.setVisibleOrGoneSafely(constraintLayout, false);
        } else {
            ViewFitterUtilKt.setVisibleOrGoneSafely(constraintLayout, true);
        }
    }

    /**
     * Static, so it holds no implicit reference to the manager; it reaches the manager through a
     * SoftReference instead. It is bound to the main looper, so every manager call below runs on
     * the UI thread.
     */
    public static class PkMessageHandler extends Handler {

        /**
         * Message codes. Only MSG_SHOW_PK carries a payload, a PKData in obj; the others are empty
         * ticks or end signals.
         */
        public static final int MSG_TICK = 3;
        public static final int MSG_SHOW_PK = 1;
        public static final int MSG_PK_END = 2;
        public static final int MSG_PUNISH_TICK = 6;
        public static final int MSG_PK_END_DELAY = 7;

        /**
         * Set to null by clearManagerRef, after which every branch below does nothing.
         */
        private SoftReference<PKChatModeManager> managerRef;

        public PkMessageHandler(PKChatModeManager manager) {
            super(Looper.getMainLooper());
            this.managerRef = new SoftReference<>(manager);
        }

        /**
         * Called from release so the handler no longer reaches the manager.
         */
        public void clearManagerRef() {
            managerRef = null;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Stays null when the reference was cleared or its referent was reclaimed; every
            // branch checks for this.
            PKChatModeManager manager = null;
            // 获取Handler持有的外部类软引用
            if (managerRef != null && managerRef.get() != null) {
                manager = managerRef.get();
            }

            switch (msg.what) {
                // Both end codes do the same thing. MSG_PK_END_DELAY is the one posted five
                // seconds after a draw result.
                case MSG_PK_END_DELAY:
                case MSG_PK_END:
                    if (manager != null) {
                        manager.handlePkEnd();
                    }
                    break;
                case MSG_SHOW_PK:
                    // A payload is shown only when is_pk is non-zero or the state is "11". A null
                    // obj or any other state ends the PK. When obj is set it must be a PKData,
                    // because it is cast without a check.
                    if (msg.obj != null && (((PKData) msg.obj).is_pk() != 0 || TextUtils.equals(((PKData) msg.obj).getState(), "11"))) {
                        PKData pKData = (PKData) msg.obj;
                        if (manager != null) {
                            manager.showPkInfo(pKData);
                        }
                    } else if (manager != null) {
                        manager.handlePkEnd();
                    }

                    break;

                case MSG_PUNISH_TICK:
                    if (manager != null) {
                        manager.updatePunishCountdown();
                    }
                    break;
                case MSG_TICK:
                    if (manager != null) {
                        manager.tickCountdown();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Enqueues the caller's Message object itself, so the caller must not pass a message that is
     * already queued.
     */
    @Override
    public void onPkMessage(Message msg) {
        LogUtil.logVerboseTagged(TAG, "setPKData" + msg);
        if (this.handler != null) {
            this.handler.sendMessage(msg);
        }
    }

    /**
     * These three interface callbacks do nothing in this manager.
     */
    @Override
    public void onPkUpdate(PkUpDateData pkUpDateData) {

    }

    @Override
    public void onPkModeChanged(boolean enabled) {

    }

    @Override
    public void resetPkView() {

    }

    /**
     * Main entry for PK data; it needs at least two anchors. States "1" and "11" only bind tiles.
     * State "2" also starts the chat timer. State "3" shows the result, seeds the picker cooldown
     * and starts the punish timer.
     */
    @Override
    public void showPkInfo(PKData pKData) {
        LogUtil.logVerboseTagged(TAG, "showPKAnchorInfo-->" + pKData.toString());
        // Inflates on the first call; on later calls it hides the timing views before they are
        // revealed again below.
        initViews();
        if (pKData.getUser() != null && pKData.getUser().size() > 1) {
            this.pkId = pKData.getPkid();

            // Keeps the list object from PKData; resetViews later empties that same list in place.
            this.anchorInfos = pKData.getUser();
            this.micState = pKData.isMic();
            this.remainTime = pKData.getRemaintime();
            this.punishTime = pKData.getPunishtime();
            this.centerLeftTime = pKData.getCenterLeftTime();
            this.showUserRank = pKData.getShowUserRank() == 1;
            this.showResultMovie = pKData.getShowResultMoive() == 1;
            this.showPkScore = pKData.getShowPkScore() == 1;
            // Only state "3" refreshes this switch; in every other state it keeps its previous
            // value.
            if (!TextUtils.isEmpty(pKData.getState()) && pKData.getState().equals("3")) {
                //惩罚阶段
                this.showPunishRank = pKData.getShowPunishRank() == 1;
            }
            // States "2" and "3" mark the PK as running and take the server's center anchor. Every
            // other state clears both.
            if (!TextUtils.isEmpty(pKData.getState()) && (pKData.getState().equals("2") || pKData.getState().equals("3"))) {
                this.pkState = 1;
                this.centerUid = pKData.getCenterUid();
            } else {
                this.pkState = 0;
                this.centerUid = "";
            }
            LogUtil.logVerboseTagged(TAG, "showPKAnchorInfo pkState-->" + this.pkState);

            // isPking is true only in state "2", so tiles never show the center highlight in the
            // punish phase.
            bindAnchorUsers(!TextUtils.isEmpty(pKData.getState()) && pKData.getState().equals("2"));
            // A follow lookup is made for every anchor outside this room. The list index is passed
            // along so the reply reaches the tile in the same slot.
            if (this.micState == 1) {
                for (int i = 0; i < anchorInfos.size(); i++) {
                    PKAnchorInfo pKAnchorInfo = anchorInfos.get(i);
                    if (pKAnchorInfo != null && pKAnchorInfo.getRid() != roomInfo.getRid()) {
                        requestFollowStatus(pKAnchorInfo, i);
                    }
                }
            }

            // showRankResult(true) posts a punish tick for one second later. This block then
            // removes it and posts one at once, so the countdown starts immediately. The early
            // return skips the start animation and the chat timer.
            if (!TextUtils.isEmpty(pKData.getState()) && pKData.getState().equals("3")) {
                if (rootView != null) {
                    showRankResult(true);
                    if (centerLeftTime > 0) {
                        startCollingCountdown(centerLeftTime);
                    }
                    TextViewUtil.setViewVisibility(rootView, View.VISIBLE);
                    if (handler != null) {
                        // Stops the chat timer before the punish timer starts, so only one
                        // countdown runs.
                        handler.removeMessages(PkMessageHandler.MSG_TICK);
                        handler.removeMessages(PkMessageHandler.MSG_PUNISH_TICK);
                        handler.sendEmptyMessage(PkMessageHandler.MSG_PUNISH_TICK);
                    }
                }
                return;
            }

            //pk阶段
            if (!svgShown) {
                // Plays the start animation only when the server flag is 1 and the state is "2";
                // svgShown keeps it to once per PK.
                if (pKData.getShowStartMoive() == 1 && !TextUtils.isEmpty(pKData.getState()) && pKData.getState().equals("2")) {
                    playResultSvga("svg_happy_pk.svga");
                }
            }

            // Preparation states stop here, after the tiles are bound and before any timer.
            if (!TextUtils.isEmpty(pKData.getState()) && (pKData.getState().equals("1") || pKData.getState().equals("11"))) {
                return;
            }
            if (timeTv == null) {
                return;
            }
            // Shows the remaining time at once. The queued MSG_TICK renders it again and starts
            // decrementing.
            ViewFitterUtilKt.setViewsVisible(timeLayout, timeTv);
            timeTv.setText(AppUtils.formatTime(remainTime));
            if (rootView != null) {
                // The container is re-shown here only when no animation has been requested in this
                // PK.
                if (!svgShown) {
                    TextViewUtil.setViewVisibility(rootView, View.VISIBLE);
                }

                if (handler != null) {
                    this.handler.removeMessages(PkMessageHandler.MSG_TICK);
                    this.handler.sendEmptyMessage(PkMessageHandler.MSG_TICK);
                }
            }
        } else {
            // Payloads with fewer than two anchors are sent to the crash reporter as a caught
            // exception and change nothing else.
            CrashReport.postCatchedException(new Exception(" pk数据异常" + pKData.toString()));
        }
    }

    /**
     * Each tick shows remainTime and then decrements it, re-posting itself after one second while
     * the value is still 0 or more. For example, 2 renders 2, 1 and 0, then the chain stops at -1
     * without sending an end message.
     */
    private void tickCountdown() {
        // Any tick marks the PK as running, even when it arrives before showPkInfo set the state.
        pkState = 1;
        if (remainTime >= 0) {
            if (timeTv != null) {
                ViewFitterUtilKt.setViewsVisible(timeLayout, timeTv, titleTv, gifView);
                titleTv.setText("畅聊中");
                timeTv.setText(AppUtils.formatTime(this.remainTime));
            } else {
                initViews();
            }
            // The decrement happens even on a tick that only inflated the views, so that second is
            // not rendered.
            remainTime--;

            if (this.handler != null) {
                // Removing before re-posting keeps at most one pending tick, so repeated
                // showPkInfo or updatePkRemainTime calls never stack timers.
                this.handler.removeMessages(PkMessageHandler.MSG_TICK);
                this.handler.sendEmptyMessageDelayed(PkMessageHandler.MSG_TICK, 1000L);
            }
        }
    }

    /**
     * 惩罚阶段计时
     */
    private void updatePunishCountdown() {
        // Reveals the title and gif and sets the title text on every tick.
        pkState = 1;
        ViewFitterUtilKt.setViewsVisible(timeLayout, titleTv, gifView);
        TextViewUtil.setText(titleTv, "高光时刻");
        // Renders the current value and then decrements it. For example, punishTime 1 shows 1 and
        // 0, and the tick after that (at -1) calls handlePkEnd, about two seconds later.
        if (punishTime >= 0) {
            ViewFitterUtilKt.setViewsVisible(timeTv);
            LogUtil.logVerboseTagged(TAG, "punishTime-->" + punishTime);
            TextViewUtil.setText(timeTv, AppUtils.formatTime(punishTime));
            punishTime--;
            if (handler != null) {
                handler.removeMessages(PkMessageHandler.MSG_PUNISH_TICK);
                handler.sendEmptyMessageDelayed(PkMessageHandler.MSG_PUNISH_TICK, 1000L);
            }
        } else {
            // Reaching below zero ends the PK from inside the tick itself.
            handlePkEnd();
        }
    }


    /**
     * When hasWin is true, it finds this room's anchor result (1 plays the win animation, 2 the
     * lose animation, anything else nothing). It shows the picker if the signed-in user is the
     * rank-1 anchor, then hands over from the chat timer to the punish timer. When hasWin is
     * false, it plays the draw animation and ends the PK five seconds later.
     */
    private void showRankResult(boolean hasWin) {
        if (hasWin) {
            if (roomInfo == null) {
                return;
            }
            LogUtil.logDebugTagged(TAG, "switchRankShow roomInfo.uid-->" + roomInfo.getUid() + "  roomInfo.rid-->" + roomInfo.getRid());
            int pkResult = 0;
            // An empty list ends the PK immediately. pkResult then stays 0, so no win or lose
            // animation follows.
            if (anchorInfos.size() > 0) {
                for (PKAnchorInfo pKAnchorInfo : anchorInfos) {
                    if (pKAnchorInfo.getRid() == roomInfo.getRid()) {
                        pkResult = pKAnchorInfo.getResult();
                        break;
                    }
                }
            } else {
                handlePkEnd();
                return;
            }
            LogUtil.logDebugTagged(TAG, "switchRankShow isMeet-->pkResult" + pkResult);
            // The result animations depend only on the showResultMovie switch.
            if (showResultMovie) {
                if (pkResult == 1) {
                    playResultSvga("happy_chat_pk_result_win.svga");
                } else if (pkResult == 2) {
                    playResultSvga("happy_chat_pk_result_lose.svga");
                }
            }

            for (PKAnchorInfo pKAnchorInfo : anchorInfos) {

                // Only the first rank-1 entry is checked; the picker opens only when its uid
                // equals the signed-in user's uid.
                if (pKAnchorInfo != null && pKAnchorInfo.getRankNum() == 1) {

                    if (AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() == pKAnchorInfo.getUid()) {

                        showCollapsedList();
                    }
                    break;
                }
            }

            // The punish timer starts one second from now, and any pending chat tick is dropped.
            if (handler != null) {
                handler.removeMessages(PkMessageHandler.MSG_PUNISH_TICK);
                handler.sendEmptyMessageDelayed(PkMessageHandler.MSG_PUNISH_TICK, 1000);
                handler.removeMessages(PkMessageHandler.MSG_TICK);
            }
            return;
        }
        // The draw path is reached only when hasWinner found no result above 0.
        if (showResultMovie) {
            playResultSvga("happy_chat_pk_result_draw.svga");
        }
        LogUtil.logDebugTagged(TAG, "switchRankShow isMeet-->平局");
        // Without a handler, the PK ends at once instead of after the delay.
        if (handler != null) {
            handler.removeMessages(PkMessageHandler.MSG_PK_END_DELAY);
            handler.sendEmptyMessageDelayed(PkMessageHandler.MSG_PK_END_DELAY, 5 * 1000L);
        } else {
            handlePkEnd();
        }
    }

    /**
     * Requires initViews to have inflated the picker views. It shows the toggle button and the
     * list container, loads anchorInfos into the adapter, keeps the list itself hidden, and then
     * runs the expand animation from the collapsed width.
     */
    private void showCollapsedList() {
        selectAnchorIv.setVisibility(View.VISIBLE);
        anchorListLayout.setVisibility(View.VISIBLE);
        anchorAdapter.setNewData(anchorInfos);
        anchorRecycler.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = anchorListLayout.getLayoutParams();
        // Sets the collapsed starting width by hand, because the animator below starts from that
        // same value.
        layoutParams.width = SizeUtils.dp2px(21.0F);
        animateAnchorList(true);
    }

    /**
     * Restarts the chat timer. Only remainTime is used; the other two arguments are only logged.
     */
    @Override
    public void updatePkRemainTime(int remainTime, int mPkTime, int mRoomCount) {
        LogUtil.logVerboseTagged(TAG, "updataPKRemainTime:" + remainTime + " xTime:" + mPkTime + " incrTime:" + mRoomCount);
        if (this.handler != null) {
            this.handler.removeMessages(PkMessageHandler.MSG_TICK);
            this.handler.sendEmptyMessage(PkMessageHandler.MSG_TICK);
        }
        // When this runs on the main thread, the tick queued above is handled after this
        // assignment, so a server value of 60 first renders as 59.
        this.remainTime = remainTime - 1;

    }

    /**
     * Ends the PK. It resets the identifiers and switches, drops every pending handler message
     * (both timers and any delayed end), hides the PK video in a chat fragment, resets the views
     * and sends the "end_the_pk" event.
     */
    @Override
    public void handlePkEnd() {
        LogUtil.logVerboseTagged(TAG, "handlePkViewOnEnd");
        // centerUid becomes "0", which bindAnchorUsers treats the same as an empty value.
        this.pkId = "";
        centerUid = "0";
        this.showUserRank = true;
        this.showPkScore = true;
        this.showPunishRank = true;
        this.showResultMovie = true;
        if (this.handler != null) {
            // Passing null removes every callback and message, not just one code.
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.liveFragment instanceof MBLiveChatFragment) {
            ((MBLiveChatFragment) this.liveFragment).hiddenPKVideo(null);
        }

        resetViews();
        EventBus.getInstance().send("end_the_pk");

    }

    @Override
    public boolean shouldRegister() {
        return true;
    }

    /**
     * Hides the container and every timing and picker view. It resets pkState, and it clears
     * svgShown so the next PK can play its start animation again.
     */
    private void resetViews() {
        ViewFitterUtilKt.setViewsGone(rootView,
                timeLayout,
                titleTv,
                gifView,
                timeTv,
                anchorRecycler,
                selectAnchorIv,
                anchorListLayout);
        pkState = 0;
        svgShown = false;

        // Empties the list object in place, which is the same list that was taken from PKData.
        anchorInfos.clear();
    }

    /**
     * Clears only the data list; views and timers are left as they are.
     */
    @Override
    public void hideAnchorInfo() {
        LogUtil.logVerboseTagged(TAG, "hidePKAnchorInfo");
        if (anchorInfos != null) {
            anchorInfos.clear();
        }
    }

    /**
     * Compares the pkId parameter with each anchor's uid. The first matching anchor's state goes
     * to whichever tile shows that uid, and the method returns after that first match even if no
     * tile matched.
     */
    public void updateMuteState(String pkId, int muteState) {
        for (PKAnchorInfo pKAnchorInfo : anchorInfos) {
            if (pkId.equals(String.valueOf(pKAnchorInfo.getUid()))) {
                if (isSameAnchor(user1Layout, pKAnchorInfo)) {
                    user1Layout.setMuteState(muteState, liveFragment);
                } else if (isSameAnchor(user2Layout, pKAnchorInfo)) {
                    user2Layout.setMuteState(muteState, liveFragment);
                } else if (isSameAnchor(user3Layout, pKAnchorInfo)) {
                    user3Layout.setMuteState(muteState, liveFragment);
                } else if (isSameAnchor(user4Layout, pKAnchorInfo)) {
                    user4Layout.setMuteState(muteState, liveFragment);
                }
                return;
            }
        }
    }

    /**
     * Updates the switches and, in place, each tile's rank and total price. There is no rebind and
     * no relayout, and anchorInfos is not changed. Anchors that are not shown on any tile are
     * skipped.
     */
    public void updateAnchorRank(PKData pKData) {
        if (pKData.getUser() != null) {
            int pkNum = pKData.getUser().size();
            if (pkNum > 1) {
                LogUtil.logDebugTagged(TAG, "updateAnchorValue:" + pKData.getUser().toString());
                this.showUserRank = pKData.getShowUserRank() == 1;
                this.showResultMovie = pKData.getShowResultMoive() == 1;
                this.showPkScore = pKData.getShowPkScore() == 1;
                for (PKAnchorInfo pKAnchorInfo : pKData.getUser()) {
                    if (pKAnchorInfo != null) {
                        if (isSameAnchor(user1Layout, pKAnchorInfo)) {
                            user1Layout.updateRankNum(pKAnchorInfo.getRankNum(), pKAnchorInfo.getTotalprice());
                        } else if (isSameAnchor(user2Layout, pKAnchorInfo)) {
                            user2Layout.updateRankNum(pKAnchorInfo.getRankNum(), pKAnchorInfo.getTotalprice());
                        } else if (isSameAnchor(user3Layout, pKAnchorInfo)) {
                            user3Layout.updateRankNum(pKAnchorInfo.getRankNum(), pKAnchorInfo.getTotalprice());
                        } else if (isSameAnchor(user4Layout, pKAnchorInfo)) {
                            user4Layout.updateRankNum(pKAnchorInfo.getRankNum(), pKAnchorInfo.getTotalprice());
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the timers, the center anchor and the anchor list from new data, then rebinds. A
     * change of center can switch between the grid and the one-large-tile layout.
     */
    public void updateCenterAnchor(PKData pKData) {
        if (pKData.getUser() != null) {
            int pkNum = pKData.getUser().size();
            if (pkNum > 1) {
                this.remainTime = pKData.getRemaintime();
                this.punishTime = pKData.getPunishtime();
                this.centerUid = pKData.getCenterUid();
                this.centerLeftTime = pKData.getCenterLeftTime();
                this.anchorInfos = pKData.getUser();
                this.showUserRank = pKData.getShowUserRank() == 1;
                this.showResultMovie = pKData.getShowResultMoive() == 1;
                this.showPkScore = pKData.getShowPkScore() == 1;
                LogUtil.logDebugTagged(TAG, "updateCenterAnchor:" + anchorInfos.toString());
                // 保留各主播已有的关注和静音状态
                for (PKAnchorInfo pKAnchorInfo : anchorInfos) {
                    // Each match copies the follow and quiet state from the tile's current info
                    // onto the new list entry, by uid, before the rebind. isSameAnchor has already
                    // ensured getMAnchorInfo is not null.
                    if (pKAnchorInfo != null) {
                        if (isSameAnchor(user1Layout, pKAnchorInfo)) {
                            pKAnchorInfo.setFollow(user1Layout.getMAnchorInfo().isFollow());
                            pKAnchorInfo.setQuietState(user1Layout.getMAnchorInfo().getQuietState());
                        } else if (isSameAnchor(user2Layout, pKAnchorInfo)) {
                            pKAnchorInfo.setFollow(user2Layout.getMAnchorInfo().isFollow());
                            pKAnchorInfo.setQuietState(user2Layout.getMAnchorInfo().getQuietState());
                        } else if (isSameAnchor(user3Layout, pKAnchorInfo)) {
                            pKAnchorInfo.setFollow(user3Layout.getMAnchorInfo().isFollow());
                            pKAnchorInfo.setQuietState(user3Layout.getMAnchorInfo().getQuietState());
                        } else if (isSameAnchor(user4Layout, pKAnchorInfo)) {
                            pKAnchorInfo.setFollow(user4Layout.getMAnchorInfo().isFollow());
                            pKAnchorInfo.setQuietState(user4Layout.getMAnchorInfo().getQuietState());
                        }
                    }
                }
                LogUtil.logDebugTagged(TAG, "updateCenterAnchor 2:" + anchorInfos.toString());
                // Rebinding uses the new centerLeftTime, so the highlight disappears once it
                // reaches 0.
                bindAnchorUsers(!TextUtils.isEmpty(pKData.getState()) && pKData.getState().equals("2"));
            }
        }
    }

    /**
     * Needs at least two results. It merges totals, results and ranks into anchorInfos by uid,
     * rebinds with isPking false so no center is highlighted, and then shows the result.
     */
    @Override
    public void showPkResult(PKResult result) {
        LogUtil.logDebugTagged(TAG, "showPKRankResult-->" + result);
        if (result == null || result.getPkresult() == null || result.getPkresult().size() < 2) {
            return;
        }
        this.showUserRank = result.getShowUserRank() == 1;
        this.showResultMovie = result.getShowResultMoive() == 1;
        this.showPunishRank = result.getShowPunishRank() == 1;

        // Results whose uid matches no anchor are ignored.
        if (anchorInfos != null) {
            for (PKAnchorResult pKAnchorResult : result.getPkresult()) {
                for (PKAnchorInfo pKAnchorInfo : anchorInfos) {
                    if (pKAnchorInfo.getUid() == pKAnchorResult.getUid()) {
                        pKAnchorInfo.setTotalprice(pKAnchorResult.getTotalprice());
                        pKAnchorInfo.setResult(pKAnchorResult.getResult());
                        pKAnchorInfo.setRankNum(pKAnchorResult.getRankNum());
                    }
                }
            }
            bindAnchorUsers(false);
            showRankResult(hasWinner(result));
        }
    }

    /**
     * Returns true when there are at least two results and any of them is above 0. For example,
     * results [0, 0] give false (a draw), and [1, 2] give true.
     */
    public boolean hasWinner(PKResult result) {
        List<PKAnchorResult> pKAnchorResults = result.getPkresult();
        if (pKAnchorResults != null && pKAnchorResults.size() > 1) {
            for (PKAnchorResult pkAnchorResult : pKAnchorResults) {
                if (pkAnchorResult.getResult() > 0) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Compares uids as strings. It is false when the tile is null or has no info bound yet.
     */
    private boolean isSameAnchor(PkChatModeUserLayout anchorLayout, PKAnchorInfo pkAnchorInfo) {
        return anchorLayout != null && anchorLayout.getMAnchorInfo() != null
                && TextUtils.equals(String.valueOf(pkAnchorInfo.getUid()), String.valueOf(anchorLayout.getMAnchorInfo().getUid()));
    }

    /**
     * Keeps the base filter and adds the three follow actions that onReceive handles.
     */
    @Override
    public void configureFilter(IntentFilter intentFilter) {
        super.configureFilter(intentFilter);
        intentFilter.addAction("action_attention_success");
        intentFilter.addAction("action_attention_cancel");
        intentFilter.addAction("action_is_pk_attention");
    }

    /**
     * Unregisters the receiver from the event-bus registry (as PkRoomManager does); shouldRegister always returns true here.
     */
    @Override
    public void onEvent() {
        if (shouldRegister()) {
            EventBus.getInstance().getRegistry().unregisterReceiver(this.receiver);
        }
    }

    /**
     * The request is tagged with this class so release can cancel it. The follow lookup is keyed
     * by the anchor's rid.
     */
    private void requestFollowStatus(PKAnchorInfo anchorInfo, int position) {
        if (anchorInfo == null) {
            return;
        }
        HttpHelper.Companion.getInstance().fetchFollowData(PKChatModeManager.class,
                anchorInfo.getRid(),
                (pkAttentionResult, msg) -> onFollowResult(position, pkAttentionResult, msg),
                null);
    }

    /**
     * A reply with code 200 sets the follow state on the tile for the index captured when the
     * request was made. A null reply or any other code is ignored.
     */
    private Unit onFollowResult(int position, PKAttentionResult pkAttentionResult, String msg) {
        if (pkAttentionResult != null) {
            if (pkAttentionResult.getCode() == 200) {
                // If anchorInfos changed while the request was pending, the value goes to whatever
                // tile now holds that index.
                int isFollow = pkAttentionResult.getData().getIsFollow();
                switch (position) {
                    case 0:
                        if (user1Layout != null) {
                            user1Layout.setFlowState(isFollow);
                        }

                        break;
                    case 1:
                        if (user2Layout != null) {
                            user2Layout.setFlowState(isFollow);
                        }
                        break;
                    case 2:
                        if (user3Layout != null) {
                            user3Layout.setFlowState(isFollow);
                        }
                        break;
                    case 3:
                        if (user4Layout != null) {
                            user4Layout.setFlowState(isFollow);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectAnchorIv:
                // A hidden list means the panel is collapsed, so the click expands it; a visible
                // list collapses it.
                boolean isListVisible = anchorRecycler.getVisibility() == View.GONE;

                animateAnchorList(isListVisible);

                break;
        }
    }

    /**
     * The expanded width comes from the item count: 36 per item plus 14, passed to SizeUtils.w. For
     * example, three items give 3 * 36 + 14 = 122, and having no adapter gives 10 + 14 = 24.
     */
    private void animateAnchorList(boolean isListVisible) {
        int collapseSize = SizeUtils.dp2px(21.0F);
        int listWidth = anchorAdapter != null ? anchorAdapter.getItemCount() * 36 : 10;
        int expandSize = SizeUtils.dp2px(listWidth + 14);

        // Animates between the two widths in the direction asked for. Each call creates a new
        // animator and listener and overwrites the stored references.
        widthAnimator = ObjectAnimator.ofInt(
                anchorListLayout,
                "width",
                isListVisible ? collapseSize : expandSize,
                isListVisible ? expandSize : collapseSize);
        // The update listener is what applies each animated value to the layout params.
        widthAnimator.addUpdateListener(animation -> onWidthAnimUpdate(animation));
        // The expand state is fixed here; when the animation ends, the listener shows or hides the
        // list to match.
        widthListener = new WidthAnimatorListener(this, isListVisible);
        widthAnimator.addListener(widthListener);
        widthAnimator.setInterpolator(new LinearInterpolator());
        widthAnimator.setDuration(300);
        widthAnimator.start();
    }

    /**
     * Writes the animated int into the width of the layout params and requests a layout on every
     * frame.
     */
    private void onWidthAnimUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = anchorListLayout.getLayoutParams();
        layoutParams.width = (int) animation.getAnimatedValue();
        anchorListLayout.requestLayout();
    }

    /**
     * roomId stays "" when the bundle lacks it. A success action gives true, a cancel gives false,
     * and the PK action reads is_follow from the bundle. Every tile receives the pair, and
     * setRoomFollow is passed the roomId along with the follow flag.
     */
    @Override
    public void onReceive(String action, int result, Bundle bundle) {
        super.onReceive(action, result, bundle);
        boolean isFollow = false;
        String roomId = "";
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("roomId"))) {
            roomId = bundle.getString("roomId");
        }

        // Any action not listed here reaches the tiles with isFollow left false.
        switch (action) {
            case "action_attention_success":
                isFollow = true;
                break;
            case "action_attention_cancel":
                break;
            case "action_is_pk_attention":
                if (bundle != null) {
                    isFollow = bundle.getBoolean("is_follow");
                }
                break;
        }
        if (user1Layout != null) {
            user1Layout.setRoomFollow(roomId, isFollow);
        }
        if (user2Layout != null) {
            user2Layout.setRoomFollow(roomId, isFollow);
        }
        if (user3Layout != null) {
            user3Layout.setRoomFollow(roomId, isFollow);
        }
        if (user4Layout != null) {
            user4Layout.setRoomFollow(roomId, isFollow);
        }

    }

    /**
     * Tears the manager down: it cancels tagged requests, drops all handler messages, stops the
     * cooldown, dismisses loading, empties the list, stops the animator, and clears references
     * that point back to this manager.
     */
    @Override
    public void release() {
        HttpHelper.Companion.getInstance().cancelRequests(PKChatModeManager.class);
        onEvent();
        if (handler != null) {
            // Pending ticks and the delayed end are removed first, so none of them runs after
            // release.
            handler.removeCallbacksAndMessages(null);
            handler.clearManagerRef();
            handler = null;
        }
        if (typeface != null) {
            typeface = null;
        }
        if (parentView != null) {
            parentView = null;
        }
        if (liveFragment != null) {
            liveFragment = null;
        }
        if (rootView != null) {
            rootView = null;
        }

        // Stops the picker cooldown so it no longer writes into an adapter that is being dropped.
        disposeCountdown();
        dismissLoading();
        anchorInfos.clear();
        if (widthAnimator != null) {
            // Listeners are removed before cancel, so the end callback cannot touch views during
            // teardown.
            widthAnimator.removeAllListeners();
            widthAnimator.cancel();
            widthAnimator = null;
        }
        if (widthListener != null) {
            widthListener.clearListenerRef();
            widthListener = null;
        }
        if (anchorAdapter != null) {
            // The click listener captures this manager, so it is detached before the adapter
            // reference is dropped.
            anchorAdapter.setOnItemClickListener(null);
            anchorAdapter = null;
        }
        svgManagerView = null;
        typeface = null;

    }

    /**
     * Static and holding only a WeakReference, so a running width animation does not keep the
     * manager reachable.
     */
    public static class WidthAnimatorListener implements Animator.AnimatorListener {

        /**
         * Decided when the animation is created: true means the list ends expanded.
         */
        private boolean expandState;
        private WeakReference<PKChatModeManager> listenerRef;

        public WidthAnimatorListener(PKChatModeManager manager, boolean expandState) {
            listenerRef = new WeakReference<>(manager);
            this.expandState = expandState;
        }

        /**
         * Called from release so later callbacks find no manager.
         */
        public void clearListenerRef() {
            if (listenerRef != null) {
                listenerRef.clear();
                listenerRef = null;
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        /**
         * When expandState is true, the list is shown and the button switches to the close icon;
         * otherwise the list is hidden and the button shows the expand icon. Animator.cancel also
         * triggers this callback.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            if (listenerRef != null && listenerRef.get() != null) {
                PKChatModeManager pkChatModeManager = listenerRef.get();
                if (pkChatModeManager != null) {

                    // Each view is null-checked because this can run after release cleared parts
                    // of the manager.
                    if (pkChatModeManager.anchorRecycler != null) {
                        pkChatModeManager.anchorRecycler.setVisibility(expandState ? View.VISIBLE : View.GONE);
                    }
                    if (pkChatModeManager.selectAnchorIv != null) {
                        pkChatModeManager.selectAnchorIv.setImageResource(expandState ?
                                R.drawable.ic_pk_select_anchor_max_mode_close : R.drawable.ic_pk_select_anchor_max_mode_expand);
                    }

                }
            }
        }

        /**
         * Neither cancel nor repeat needs handling, because onAnimationEnd covers the final state.
         */
        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
