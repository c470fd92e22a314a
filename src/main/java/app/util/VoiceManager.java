/*
 * Runs the voice area of a live room. It inflates either a pager layout or a multi-seat layout
 * into the given container, fills the eight guest seats, the host seat and the VIP guest seat from
 * server replies, and reacts to pushed connect and game messages. Most replies and messages end in
 * fillVoiceList or applyVipSeatResult, which push fresh user info into the seat adapters. Two
 * mini-games, run by HeartbeatGameController and TeamPkGameController, share the static gameType
 * and showing flags with the countdown and effect callbacks here. The controllers only exist once
 * initVoiceLayout has built the multi layout and a mic list has arrived.
 */
package app.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.adapter.MoreVoiceGuestAdapter;
import app.core.MoreVoiceCompereManager;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.tracking.StatisticsUtil;
import app.event.EventBus;
import app.voice.MoreVoiceManager;
import app.room.chat.LiveChatHelper;
import app.ui.event.ActionListener;
import app.ui.event.AudienceSeatPopup;
import app.ui.event.MicQueuePopup;
import app.input.AnnouncementPopup;

import lib.statusbar.util.StatusBarHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.MoreVioiceRecycleAdapter;
import velnelio.m55lp.xizjl.adapter.VoiceUserPagerAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ConnectVoiceInfo;
import velnelio.m55lp.xizjl.bean.MicBean;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.VoiceData;
import velnelio.m55lp.xizjl.bean.VoiceMicListBean;
import velnelio.m55lp.xizjl.bean.VoiceTokenResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage;
import velnelio.m55lp.xizjl.common.util.VoiceGameSvgHelper;
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment;
import velnelio.m55lp.xizjl.thirdfunc.config.VoiceAppConfigManager;
import velnelio.m55lp.xizjl.view.RecyclerView.TouchableGridView;
import velnelio.m55lp.xizjl.view.RecyclerView.TouchableRecyclerView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.VoiceGameAnimationView;
import velnelio.m55lp.xizjl.view.VoiceGameSvgManagerView;
import velnelio.m55lp.xizjl.view.dialog.AnnouncementEditDialog;
import velnelio.m55lp.xizjl.view.dialog.LiveMoreVoiceGuestDialog;

/**
 * Each instance is tied to one room screen. voiceUserList, gameType and the two showing flags are
 * static, so every instance reads and writes the same copies.
 */
public class VoiceManager {

    /**
     * Holds the last background image address seen by onVoiceDataChanged, or the one set after a
     * successful upload. Each new address is compared with it to choose between page 1 and page 0.
     * uploadRoomAudioData sends it as bgImg when it gets no URL.
     */
    String bgImageUrl = null;
    private final String logTag = VoiceManager.class.getSimpleName();
    /**
     * Flat copy of every filled seat, grid seats first and the host seat last. Each fillVoiceList
     * rebuilds it. It is static so that isUserOnMic can answer without an instance.
     */
    private static final ArrayList<MoreVoiceUserInfo> voiceUserList = new ArrayList<>();
    private HeartbeatGameController heartbeatGame;                    // 心动游戏
    private TeamPkGameController teamPkGame;                         // 团战游戏

    ViewPager viewPager;
    private RelativeLayout rootLayout;
    private TouchableRecyclerView micRecyclerView;    // 麦位列表
    private TouchableGridView guestGridView;      // 嘉宾列表
    private MoreVioiceRecycleAdapter micAdapter;         // 麦位适配器
    private MoreVoiceGuestAdapter guestAdapter;          // 嘉宾适配器

    private RtcVoiceManager rtcVoiceManager;
    private TencentVoiceManager tencentVoiceManager;    // 腾讯

    /**
     * Set to 1 by a type 31 message or gameId 1, to 2 by a type 41 message or gameId 2, and back
     * to 0 when the game ends. Countdown and effect callbacks check it to drop their work when the
     * game changed while they were playing.
     */
    public static int gameType = 0;           // 0、1、2
    /**
     * True from the start of the team PK countdown until its countdown or effect callback
     * finishes. While it is true, refreshGameState neither replays the PK animation nor resets the
     * seat margin.
     */
    public static boolean isTeamPkShowing = false;          // 团战是否正在展示
    /**
     * True from the start of the heartbeat countdown until its callbacks clear it, and also
     * cleared by releaseAll. While it is true, refreshGameState leaves the heartbeat animation and
     * the seat margin alone.
     */
    public static boolean isLoveGameShowing = false;        // 心动是否正在展示

    /**
     * Instance copy of RoomInfo.isCompere. fillVoiceList sets it when the host seat holds the
     * current user, and isCompereMode reads it.
     */
    private boolean isCompere = false;      // 当前登录用户是否是主持
    private View titleView;         // 标题视图
    private View offlineView;       // 下播视图

    private String topicContent = null;             //公告
    /**
     * A single listener is shared by the audience popup and the mic queue popup, so choosing a
     * seat in either ends in onSeatChosen.
     */
    private final ActionListener seatChosenListener = this::onSeatChosen;
    private AnnouncementEditDialog announcementDialog;  // 公告编辑对话框

    /**
     * Starts from the constructor argument. A mic list with isManageHost 1 switches it on, and
     * nothing here switches it off. It gates the announcement editor and host-seat requests.
     */
    private boolean roomAnchorFlag;     //房主判断

    /**
     * Layout mode passed to initVoiceLayout: 18 builds the pager layout and 19 the multi-seat
     * layout. resetVoiceLayout swaps in the offline view only in mode 18.
     */
    private int roomMode;                 // 房间模式
    public static final String TEST_TAG = "theTestTag";
    private FrameLayout compereView;          // 主持人
    private MoreVoiceCompereManager compereAdapter;      // 主持适配器
    private TextView compereNameView;     //主持人名称
    private View clickView;
    private ImageView specialEffectIcon;
    private RoomInfo roomInfo;
    private VoiceGameAnimationView gameAnimationView;
    Context context;
    private View voiceRootView;
    private LinearLayout directLayout;
    public ImageView wingsBgView; // 翅膀动画view
    private View moreLayoutView;    // 多人视图
    private String specialEffectUrl;    // 特效URL
    private PagerBackgroundListener pagerListener;  // 多人背景监听
    private Fragment fragment;

    private MicListListener micListListener;
    private GuestActionListener guestActionListener;

    VoiceUserPagerAdapter pagerAdapter;
    /**
     * Data of the last successful mic-list reply. The game controllers are created from it and fed
     * with it, so they cannot exist before the first fetchConnectData succeeds.
     */
    private VoiceMicListBean.DataBean micListBean;

    private FrameLayout container;

    private AudienceSeatPopup audienceDialog;
    private MicQueuePopup micQueuePopup;            // 麦位队列弹窗
    private LiveMoreVoiceGuestDialog guestDialog;   // 嘉宾弹窗

    private TextView gameStatusView;
    private LiveRoomHeadManager gameHost;
    private VoiceGameSvgManagerView teamPkSvgView;          // 团战特效
    private VoiceGameSvgManagerView teamPkCutDownView;      // 团战倒计时

    private VoiceGameSvgManagerView loveTopSvgView;       //心动倒计时效果view
    private VoiceGameSvgManagerView loveBottomSvgView;    //心动效果view

    /**
     * Only stores the passed views; view must be a FrameLayout because it is cast to one. No
     * layout is built here: initVoiceLayout must run before seats, dialogs or games can work.
     */
    public VoiceManager(Context context, View view, VoiceGameSvgManagerView voiceGameSvgPkBegion, VoiceGameSvgManagerView voiceGameSvgCountdown, View cilckView, RoomInfo roomInfo, Boolean isRoomAnchor, TextView textView, LiveRoomHeadManager liveRoomHeadManager) {
        container = (FrameLayout) view;
        clickView = cilckView;
        this.context = context;
        this.roomInfo = roomInfo;
        this.roomAnchorFlag = isRoomAnchor;
        teamPkSvgView = voiceGameSvgPkBegion;
        teamPkCutDownView = voiceGameSvgCountdown;
        gameStatusView = textView;
        gameHost = liveRoomHeadManager;
        // Prepares the game SVG helper before any countdown or effect can play.
        VoiceGameSvgHelper.INSTANCE.initSvg();
        if (clickView != null) {
            // Taps on this overlay go to whichever game is active; see onRoomClick.
            clickView.setOnClickListener(this::onRoomClick);
        }
    }

    /**
     * Replaces the container content with the pager layout. setupPager then creates the adapter,
     * which needs pagerListener and titleView to be set first by initVoiceLayout.
     */
    private void initVoiceRootLayout() {
        container.removeAllViews();
        container.addView(voiceRootView);
        viewPager = voiceRootView.findViewById(R.id.vp_alone_voice_root);
        setupPager();
    }

    /**
     * Replaces the container content with the multi-seat layout and wires its grids through
     * initMicGrid. When the room has a wings image, it is also placed behind the host seat.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initMoreLayout() {
        container.removeAllViews();
        container.addView(moreLayoutView);
        rootLayout = moreLayoutView.findViewById(R.id.rl_root);
        micRecyclerView = moreLayoutView.findViewById(R.id.live_voice_gridview);
        compereView = moreLayoutView.findViewById(R.id.gv_voice_compere);
        guestGridView = moreLayoutView.findViewById(R.id.gv_voice_guest);
        initMicGrid();
        if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getVoiceWingsBgUrl())) {
            showWingsBg(roomInfo.getVoiceWingsBgUrl());
        }
    }

    /**
     * The guest seats use a four-column grid, which gives two rows of four. Host seat and VIP
     * guest views are set up alongside.
     */
    private void initMicGrid() {
        micAdapter = new MoreVioiceRecycleAdapter(context);
        micRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Right after the adapter is set, change animations are turned off. The frequent
        // notifyDataSetChanged calls from fillVoiceList then redraw seats without a cross-fade.
        micRecyclerView.setAdapter(micAdapter);
        ((DefaultItemAnimator) micRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        compereAdapter = new MoreVoiceCompereManager(context);
        compereAdapter.attachView(compereView, false);      // 主持人适配器需要控件
        guestAdapter = new MoreVoiceGuestAdapter(context);
        guestGridView.setAdapter(guestAdapter);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) compereView.getLayoutParams();
        // The host seat is at least a quarter of the short screen side; 1080 px gives 270 px.
        int middleWidth = AppGlobals.getScreenShortSide(context) / 4;
        layoutParams.matchConstraintMinWidth = middleWidth;
        compereView.setLayoutParams(layoutParams);

        //计算边距 中间间距 - 嘉宾gridview的宽
        int leftMarginPx = (middleWidth - ViewFitterUtilKt.dpToPx(context, 72)) / 2;
        // The start margin centres the 72 dp guest grid inside that quarter width. With 270 px at
        // density 3 (216 px), the margin is (270 - 216) / 2 = 27 px.
        ConstraintLayout.LayoutParams guestLayoutParams = (ConstraintLayout.LayoutParams) guestGridView.getLayoutParams();
        guestLayoutParams.setMarginStart(leftMarginPx);
        guestGridView.setLayoutParams(guestLayoutParams);

        // 麦位适配设置监听器
        micAdapter.setOnItemClickListener(this::onMicItemClick);
        compereView.setOnClickListener(this::onCompereClick);
        guestGridView.setOnItemClickListener(this::onGuestGridItemClick);
    }

    /**
     * Fast repeat taps are dropped. Team PK is checked first, so when both activeFlag and
     * gameStateFlag are non-zero, only the PK game gets the tap.
     */
    private void onRoomClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (teamPkGame != null && TeamPkGameController.activeFlag != 0) {
            teamPkGame.handleTap();
        } else if (heartbeatGame != null && HeartbeatGameController.gameStateFlag != 0) {
            heartbeatGame.handleTap();
        }
    }


    /**
     * Host seat tap. On an empty seat, the room owner posts a request to take it (isHost 1, seat
     * 0), and anyone else gets a toast that only the owner or host may sit there. An occupied seat
     * goes to guestActionListener. The seat is read from the first entry of the host adapter, so
     * that adapter must hold at least one user.
     */
    private void onCompereClick(View view) {
        if (micAdapter == null) {
            return;
        }
        if (ClickThrottle.isFastClick(R.id.gv_voice_compere)) {
            return;
        }
        MoreVoiceUserInfo info = compereAdapter.getUserList().get(0);
        LogUtil.logVerboseTagged(logTag, "-----gvVoiceCompere" + info);
        if (TextUtils.isEmpty(info.userId)) {
            if (roomAnchorFlag) {
                Bundle bundle = new Bundle();
                bundle.putInt("isHost", 1);
                bundle.putInt("micNum", 0);
                EventBus.getInstance().post("action_more_voice_mic_operation_per", 1048581, bundle);
            } else {
                ToastUtil2.showToastMessage("只有房主或者主持人才能上主持位");
            }
        } else {
            if (guestActionListener != null) {
                guestActionListener.onGuestSelected(info);
            }
        }
    }

    /**
     * VIP guest seat tap; logged-out users only get a login prompt. The dialog is made once with a
     * placeholder result so it can open at once. fetchVipSeat with type 1 then replaces the
     * placeholder with server data.
     */
    private void onGuestGridItemClick(AdapterView parent, View view, int position, long id) {
        MoreVoiceUserInfo info = (MoreVoiceUserInfo) parent.getItemAtPosition(position);
        LogUtil.logVerboseTagged(logTag, "-----info = " + info);
        if (AppGlobals.currentUser == null) {    // 需要登录
            RoomNavigator.showLoginToast((Activity) context, AppGlobals.appContext.getResources().getString(R.string.live_login_more));
            return;
        }
        if (guestDialog == null) {
            guestDialog = new LiveMoreVoiceGuestDialog(context, roomInfo);
            VoiceTokenResult voiceTokenResult = new VoiceTokenResult();
            VoiceTokenResult.DataBean dataBean = new VoiceTokenResult.DataBean();
            dataBean.setVipMoney(20000);
            voiceTokenResult.setData(dataBean);
            guestDialog.setInfo(roomInfo, voiceTokenResult);
        }
        // Any exception from show is only printed, so the VIP seat fetch below still runs.
        try {
            if (guestDialog != null && !guestDialog.isShowing()) {
                guestDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fetchVipSeat("" + roomInfo.getRid(), "", 1);
    }

    /**
     * Grid seat tap. A user who is not the host makes the grid be scanned for their own seat
     * before onGuestTapped decides. For the host, a seat with a non-null userId opens that user's
     * actions and a null userId does nothing.
     */
    private void onMicItemClick(int position) {

        if (micAdapter == null) {
            return;
        }
        MoreVoiceUserInfo info = micAdapter.getDatas().get(position);
        LogUtil.logDebugTagged(logTag, "position" + position + info.toString() + " isCompere = " + RoomInfo.isCompere);
        if (!RoomInfo.isCompere) {  // 自己当前不是主持人
            // Despite the name, this is true when the current user sits on any grid seat.
            boolean isHostOnMic = false;
            for (int itemPosition = 0; itemPosition < micAdapter.getItemCount(); itemPosition++) {
                if (UserChecks.isCurrentUserId(micAdapter.getDatas().get(itemPosition).userId)) {  // 当前用户在麦位上
                    LogUtil.logDebugTagged(logTag, "itemPosition" + itemPosition);
                    isHostOnMic = true;
                    break;
                }
            }
            onGuestTapped(position, info, isHostOnMic);
        } else {

            if (info.userId != null) {
                if (guestActionListener != null) {
                    guestActionListener.onGuestSelected(info);
                }
            }
        }
    }

    /**
     * A seated user who taps their own seat opens the audience popup. Tapping another seat with a
     * userId opens that user's actions, and a null userId does nothing. An unseated user opens the
     * seat's actions when logged out, even for a free seat, or when the seat is taken. When logged
     * in, non-host and tapping a free seat, the audience popup opens to request it.
     */
    private void onGuestTapped(int position, MoreVoiceUserInfo info, boolean isHostOnMic) {
        if (isHostOnMic) {
            if (info.userId != null) {
                if (UserChecks.isCurrentUserId(info.userId)) {
                    showAudienceDialog(position);
                } else {
                    if (guestActionListener != null) {
                        guestActionListener.onGuestSelected(info);
                    }
                    StatisticsUtil.onEventDefault("67773");
                }
            }
        } else {
            if (AppGlobals.currentUser == null || info.userId != null) {
                if (guestActionListener != null) {
                    guestActionListener.onGuestSelected(info);
                }
                StatisticsUtil.onEventDefault("67773");
            } else { // 已登录且麦位空
                if (!RoomInfo.isCompere) {
                    showAudienceDialog(position);
                }
            }
        }
    }

    /**
     * Rebuilds all seat views from one mic-list reply. The static voiceUserList is cleared first,
     * so even a reply without data leaves isUserOnMic returning false. Grid positions take mics in
     * the order 1, 2, 5, 6, 3, 4, 7, 8. With four columns, the first row shows mics 1, 2, 5, 6 and
     * the second row 3, 4, 7, 8.
     */
    private void fillVoiceList(VoiceMicListBean voiceMicListBean, boolean saveResponse) {
        LogUtil.logVerboseTagged("VoiceManager : ", "fillVoiceList >>> ");
        voiceUserList.clear();
        ArrayList<MicBean> guestList = new ArrayList<>();
        VoiceMicListBean.DataBean data = voiceMicListBean.getData();
        if (data == null) {
            return;
        }
        ArrayList<MicBean> newState = new ArrayList<>();
        MoreVoiceUserInfo userInfo;
        MicBean mic0 = data.getMic0();
        // newState, handed to micListListener, holds mic 0 first and then the eight guest mics in
        // grid order. addAll copies guestList before mic 0 is appended to it, so newState has nine
        // entries.
        newState.add(mic0);
        guestList.add(data.getMic1());
        guestList.add(data.getMic2());
        guestList.add(data.getMic5());
        guestList.add(data.getMic6());
        guestList.add(data.getMic3());
        guestList.add(data.getMic4());
        guestList.add(data.getMic7());
        guestList.add(data.getMic8());
        newState.addAll(guestList);

        guestList.add(data.getMic0());
        // Mic 0 now sits at index 8. A null MicBean yields no user info, so that grid cell keeps
        // what the adapter held before and the seat is left out of voiceUserList.
        for (int i = 0; i < guestList.size(); i++) {
            MicBean micBean = guestList.get(i);
            userInfo = buildMoreVoiceUserInfo(micBean, i);
            if (userInfo != null) {
                userInfo.setSpecialEffectPicUrl(specialEffectUrl);
                // Index 8 is mic 0: it is tagged isIdentity 2 and goes to the host seat. Every
                // other index is tagged 0 and fills the grid cell of the same index.
                if (i < 8) {
                    userInfo.isIdentity = 0;
                    if (micAdapter != null) {
                        micAdapter.setUserListInfo(userInfo, i);
                    }
                } else {
                    userInfo.isIdentity = 2;
                    if (compereAdapter != null) {
                        compereAdapter.setUserInfo(userInfo, 0);
                    }
                }
                voiceUserList.add(userInfo);
            }
        }

        if (micListListener != null) {
            micListListener.onMicListUpdated(newState, data.getMyRequsetStatus(), saveResponse);
        }

        // This only raises roomAnchorFlag; a later reply with isManageHost 0 does not lower it.
        if (data.getIsManageHost() == 1) {
            roomAnchorFlag = true;
        }
        LogUtil.logVerboseTagged(logTag, " isCompere = " + RoomInfo.isCompere);
        if (micAdapter != null) {
            micAdapter.notifyDataSetChanged();
        }
        // guestAdapter is used without a null check, so this method needs initMicGrid to have run.
        // fetchConnectData therefore calls it only once micAdapter exists.
        guestAdapter.notifyDataSetChanged();

        // Mic 0 drives the shared isHostMicUser flag and whether the current user is host, and it
        // triggers a host name refresh. With no mic 0, only the instance flag is cleared;
        // RoomInfo.isCompere and the name stay as they were.
        if (data.getMic0() != null) {
            if (!TextUtils.isEmpty(data.getMic0().getUid())) {
                ConnectVoiceInfo.isHostMicUser = true;
            } else {
                ConnectVoiceInfo.isHostMicUser = false;
            }
            if (UserChecks.isCurrentUserId(data.getMic0().getUid())) {    // 当前用户在主持位
                RoomInfo.isCompere = true;
                setCompereFlag(true);
            } else {
                RoomInfo.isCompere = false;
                setCompereFlag(false);
            }
            updateCompereName(data.getMic0().getNickname());
        } else {
            setCompereFlag(false);
        }
    }

    private void setCompereFlag(boolean isCompere) {
        this.isCompere = isCompere;
    }

    /**
     * 当前用户在麦上时刷新表情面板
     */
    private void refreshPhizForMic(MicBean bean) {
        // The seat uid is compared as text with the logged-in uid. Nothing happens when logged out
        // or when the fragment is not the chat fragment.
        if (AppGlobals.currentUser != null && TextUtils.equals(bean.getUid(), "" + AppGlobals.currentUser.getUid())) {
            if (fragment != null && fragment instanceof MBLiveChatFragment) {
                //更新脸谱
                ((MBLiveChatFragment) fragment).footer_view.setPhizIcon(((MBLiveChatFragment) fragment).footer_view.getPhizView());
                bean.getMicNum();
            }
        }
    }

    /**
     * Editor title: the room nickname with a welcome suffix, or a prompt to enter a topic when
     * there is no nickname. The second value is the current topic and may be null.
     */
    private Pair<String, String> buildTopicTitle() {
        String title;
        if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getNickname())) {
            title = roomInfo.getNickname() + "欢迎您";
        } else {
            title = "输入话题";
        }
        return new Pair<>(title, topicContent);
    }

    /**
     * Writes the host label with the name, or an off-mic notice when the name is empty. The first
     * two characters, the label, are coloured with R.color.c_fff112. The effect icon shows only
     * while the host seat is filled and an effect URL is set. The title view is always shown and
     * the offline view hidden.
     */
    private void updateCompereName(String name) {
        LogUtil.logVerboseTagged(logTag, "------ myRequsetStatus = " + ConnectVoiceInfo.myRequsetStatus + "  response  = " + name);
        String compereName = "主持：" + (!TextUtils.isEmpty(name) ? name : "主持已下麦");
        SpannableStringBuilder builder = new SpannableStringBuilder(compereName);
        if (context != null) {
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_fff112)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        compereNameView.setText(builder);
        if (specialEffectIcon != null) {
            if (ConnectVoiceInfo.isHostMicUser && !TextUtils.isEmpty(specialEffectUrl)) {  // 并且不为空串
                specialEffectIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadSimpleCache(context, specialEffectUrl, specialEffectIcon);
            } else {
                specialEffectIcon.setVisibility(View.GONE);
            }
        }
        setViewsVisibility(titleView, View.VISIBLE, offlineView, View.GONE);
    }

    public boolean isRoomAnchor() {
        return roomAnchorFlag;
    }

    /**
     * The first visibility value goes to the first view and the second value to the second view.
     */
    private void setViewsVisibility(View firstView, int firstVisibility, View secondView, int secondVisibility) {
        firstView.setVisibility(firstVisibility);
        secondView.setVisibility(secondVisibility);
    }

    /**
     * The audience popup is closed before the seat request goes to MoreVoiceManager.
     */
    private void onSeatChosen(int position) {
        dismissAudienceDialog();
        MoreVoiceManager.getInstance().selectSeat(position);
    }

    public String getTopicContent() {
        return topicContent;
    }

    /**
     * Both controllers are synced to the latest mic list before getting the message; the rest only
     * acts on types 31 and 41. A start (gameStatus > 0) stops the runway and shows the status
     * view. An end resets gameType to 0, hides the effect with animation and slides the seats back
     * up.
     */
    public void handleVoiceMessage(ChatMessage chatMessage) {
        syncHeartbeatGame();
        syncTeamPkGame();
        if (heartbeatGame != null) {
            heartbeatGame.handleMessage(chatMessage);
        }
        if (teamPkGame != null) {
            teamPkGame.handleMessage(chatMessage);
        }
        ConnectVoiceInfo voiceLianMaiInfo = chatMessage.getVoiceLianMaiInfo();
        if (voiceLianMaiInfo != null && voiceLianMaiInfo.type == 31) { // 心动状态
            // Heartbeat assets are requested on every type 31 message, start or end.
            BigResourcesDownManage.Companion.getInstance().downloadActiveResources();
            if (voiceLianMaiInfo.gameStatus > 0) {
                LogUtil.logVerboseTagged(TEST_TAG, "getMicChatMsg : 开始心动 : " + voiceLianMaiInfo.gameStatus);
                ViewFitterUtilKt.setVisibleOrGone(gameStatusView,true);
                if (gameHost != null && gameHost.getRunwayManager() != null) {
                    gameHost.getRunwayManager().stop();
                }
                // The countdown plays only when the heartbeat was not already the current game and
                // the status is 1. A repeated status 1 for a running game therefore does not
                // replay it, and gameType is set only after this check.
                if (gameType != 1 && voiceLianMaiInfo.gameStatus == 1) {  // 心动第一次倒计时
                    startLoveCountdown();
                }
                gameType = 1;
            } else {
                LogUtil.logVerboseTagged(TEST_TAG, "getMicChatMsg : 心动结束");
                gameType = 0;
                ViewFitterUtilKt.setVisibleOrGone(gameStatusView,false);
                if (gameHost != null && gameHost.getRunwayManager() != null) {
                    gameHost.getRunwayManager().stop();
                }
                hideLoveEffect(true);
                // Slides the seat list from its 30 dp game margin back to 0.
                animateMarginTop(1, true);
                if (heartbeatGame != null) {
                    heartbeatGame.setVisibleState(false);
                }
            }
        }
        if (voiceLianMaiInfo != null && voiceLianMaiInfo.type == 41) { // 团战状态
            if (voiceLianMaiInfo.gameStatus > 0) {
                LogUtil.logVerboseTagged(TEST_TAG, "getMicChatMsg : 开始团战 : gameId : " + gameType + " , status : " + voiceLianMaiInfo.gameStatus);
                ViewFitterUtilKt.setVisibleOrGone(gameStatusView,true);
                if (gameHost != null && gameHost.getRunwayManager() != null) {
                    gameHost.getRunwayManager().stop();
                }
                // Same rule as the heartbeat: the PK countdown only plays when switching into team
                // PK with status 1.
                if (gameType != 2 && voiceLianMaiInfo.gameStatus == 1) {      // 团战第一次倒计时
                    startTeamPkCountdown();
                }
                gameType = 2;
            } else {
                LogUtil.logVerboseTagged(TEST_TAG, "getMicChatMsg : 团战结束");
                gameType = 0;
                ViewFitterUtilKt.setVisibleOrGone(gameStatusView,false);
                if (gameHost != null && gameHost.getRunwayManager() != null) {
                    gameHost.getRunwayManager().stop();
                }
                hideTeamPkEffect(true);
                // Slides the seat list from the 67 dp PK margin back to 0.
                animateMarginTop(2, true);
            }
        }
    }

    /**
     * 从服务端更新数据
     */
    public void refreshRoomConnect(final String roomInfoId) {
        // The mic-list refresh passes true, which reaches micListListener as saveResponse. The VIP
        // fetch uses type 0, so an open guest dialog is not updated.
        fetchConnectData(roomInfoId, true);    // 去服务端刷新请求连麦列表
        fetchVipSeat(roomInfoId, "", 0);        // 去服务端刷新请求VIP
    }

    /**
     * Loads the seat state for room rid. On code 200 it copies request status, mute status, queue
     * size and the repeat-connect flag into the static ConnectVoiceInfo fields, rebuilds the seats
     * when the multi layout exists, then replays game state. Other codes show the server message,
     * and transport failures are ignored.
     */
    public void fetchConnectData(String rid, final boolean isRefresh) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.get("https://api.liveshow.example/live/audoconnectV2/getConnectData", params, new HttpCallback<VoiceMicListBean>() {
            @Override
            public void onSuccess(int statusCode, String result, String message, VoiceMicListBean response) {
                LogUtil.logInfoTagged(logTag, "chat=    rawJsonResponse----" + result);
                if (response != null && response.getCode() == 200) {
                    micListBean = response.getData();
                    if (micListBean != null) {
                        ConnectVoiceInfo.myRequsetStatus = micListBean.getMyRequsetStatus(); // 重置麦的状态
                        ConnectVoiceInfo.myMicVoiceStutus = micListBean.getMyQuietStatus(); // 重置麦的状态
                        ConnectVoiceInfo.myRequsetLianMaiNumber = micListBean.getRequestNum(); // 重置排麦人数
                        ConnectVoiceInfo.isRepeatConnect = micListBean.getIsRepeatConnect(); // 重置允许重复连麦
                    }
                    if (micAdapter != null) {
                        fillVoiceList(response, isRefresh);
                    }
                    // Runs after the seats are rebuilt and reads the micListBean just stored. It
                    // returns at once when the reply carried no data or the multi layout was never
                    // built.
                    refreshGameState();
                } else {  // 执行失败
                    ToastUtil2.showDefaultToast(message);
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
            }
        });
    }

    /**
     * Restores game UI from the last mic list rather than from pushed messages. The first two
     * blocks switch the status view, animation and seat margin for gameId 1 and 2. The last block
     * creates or updates the matching controller, or hides both effects without animation when
     * gameId is neither.
     */
    private void refreshGameState() {
        if (context == null
                || rootLayout == null
                || micListBean == null) {
            return;
        }
        if (micListBean != null && micAdapter != null) {
            if (micListBean.getGameInfo() != null && micListBean.getGameId() == 1) {
                if (micListBean.getGameInfo().getGameStatus() > 0) {
                    LogUtil.logVerboseTagged(TEST_TAG, "refershHeartbeat : 开始心动 : " + micListBean.getGameInfo().getGameStatus());
                    gameType = 1;
                    ViewFitterUtilKt.setVisibleOrGone(gameStatusView,true);
                    if (gameHost != null && gameHost.getRunwayManager() != null) {
                        gameHost.getRunwayManager().stop();
                    }
                    // Unless the heartbeat countdown is still playing, the animation is sized to
                    // the measured seat grid and the controller is created if needed and shown.
                    // The seat margin is set to 30 dp at once, with no animation.
                    if (!isLoveGameShowing && gameAnimationView != null) {
                        gameAnimationView.setWheatHeight(micRecyclerView.getMeasuredHeight());
                        gameAnimationView.showVoiceGame(0);
                        if (heartbeatGame == null) {
                            heartbeatGame = new HeartbeatGameController(context, micAdapter, container, rootLayout, clickView, roomInfo);
                        }
                        if (heartbeatGame != null) {
                            heartbeatGame.setHeartbeatVisible(true);
                        }
                    }
                    if (!isLoveGameShowing) {
                        applyMicListTopMargin(1);
                    }
                } else {
                    LogUtil.logVerboseTagged(TEST_TAG, "refershHeartbeat : 心动结束");
                    gameType = 0;
                    ViewFitterUtilKt.setVisibleOrGone(gameStatusView,false);
                    if (gameHost != null && gameHost.getRunwayManager() != null) {
                        gameHost.getRunwayManager().stop();
                    }
                    // Hides without the exit animation, so the heartbeat SVG views are not reset
                    // here, then slides the margin from 30 dp to 0.
                    hideLoveEffect(false);
                    animateMarginTop(1, true);
                }
            }
            if (micListBean.getGameInfo() != null && micListBean.getGameId() == 2) {
                if (micListBean.getGameInfo().getGameStatus() > 0) {
                    LogUtil.logVerboseTagged(TEST_TAG, "refershHeartbeat : 开始团战 : " + micListBean.getGameInfo().getGameStatus());
                    gameType = 2;
                    ViewFitterUtilKt.setVisibleOrGone(gameStatusView,true);
                    if (gameHost != null && gameHost.getRunwayManager() != null) {
                        gameHost.getRunwayManager().stop();
                    }
                    if (!isTeamPkShowing && gameAnimationView != null) {
                        gameAnimationView.setWheatHeight(micRecyclerView.getMeasuredHeight());
                        gameAnimationView.showVoiceGame(1);
                    }
                    if (!isTeamPkShowing) {
                        applyMicListTopMargin(2);
                    }
                } else {
                    LogUtil.logVerboseTagged(TEST_TAG, "refershHeartbeat : 团战结束");
                    gameType = 0;
                    ViewFitterUtilKt.setVisibleOrGone(gameStatusView,false);
                    if (gameHost != null && gameHost.getRunwayManager() != null) {
                        gameHost.getRunwayManager().stop();
                    }
                    hideTeamPkEffect(false);
                    animateMarginTop(2, true);
                }
            }
            // A gameId of 1 or 2 with no gameInfo returns here without touching the controllers.
            if (micListBean.getGameId() == 1) {
                if (micListBean.getGameInfo() == null) {
                    return;
                }
                if (heartbeatGame == null) {
                    heartbeatGame = new HeartbeatGameController(context, micAdapter, container, rootLayout, clickView, roomInfo);
                }
                // Each controller is linked to the other, as in the gameId 2 branch. linkTeamPk
                // gets null when no PK controller exists yet.
                heartbeatGame.linkTeamPk(teamPkGame);
                heartbeatGame.bindData(micListBean);
                heartbeatGame.updateGameInfo(micListBean.getGameInfo(), false);
                heartbeatGame.setGameStatus(micListBean.getGameInfo().getGameStatus());
                heartbeatGame.updateHeartResult(micListBean.getGameInfo().getHeartResult(), micListBean.getGameInfo().getUpdateTime(), false);
            } else if (micListBean.getGameId() == 2) {
                if (micListBean.getGameInfo() == null) {
                    return;
                }
                if (teamPkGame == null) {
                    teamPkGame = new TeamPkGameController(context, this, micAdapter, container, rootLayout, clickView, roomInfo);
                }
                teamPkGame.linkHeartbeat(heartbeatGame);
                teamPkGame.bindData(micListBean);
                teamPkGame.updateGameInfo(micListBean.getGameInfo(), false);
                teamPkGame.setGameStatus(micListBean.getGameInfo().getGameStatus());
            } else {
                // Any gameId other than 1 or 2 clears the game and hides both effects without
                // animation.
                LogUtil.logVerboseTagged(TEST_TAG, "refershHeartbeat : gameid为0 ");
                gameType = 0;
                hideTeamPkEffect(false);
                hideLoveEffect(false);
            }
        }
    }

    /**
     * 倒计时或特效未在展示时恢复心动游戏
     */
    private void restoreHeartbeatGame(Boolean isLoveGameShowing) {
        // The parameter hides the static field of the same name; callers pass the value from the
        // effect callback.
        if (!isLoveGameShowing) {
            if (heartbeatGame != null) {
                heartbeatGame.setHeartbeatVisible(true);
            }
            if (gameAnimationView != null) {
                gameAnimationView.showVoiceGame(0);
            }
        }
    }

    /**
     * 麦位列表上边距动画 (上移 下移)
     */
    private void animateMarginTop(int type, boolean isAnimator) {
        final int margin;
        // Type 1 uses 30 dp and any other type 67 dp, matching applyMicListTopMargin.
        if (type == 1) {
            margin = 30;
        } else {
            margin = 67;
        }
        ValueAnimator from;
        // true animates from the margin down to 0 and false from 0 up to the margin. Each frame of
        // the 300 ms run goes through onMarginAnimated, which converts dp to pixels.
        if (isAnimator) {
            from = ValueAnimator.ofInt(margin, 0);
        } else {
            from = ValueAnimator.ofInt(0, margin);
        }
        from.setDuration(300);
        from.addUpdateListener(this::onMarginAnimated);
        from.start();
    }

    /**
     * Same margins as animateMarginTop but applied at once, for restoring a game that is already
     * running.
     */
    private void applyMicListTopMargin(int type) {
        if (micRecyclerView != null) {
            int margin;
            if (type == 1) {
                margin = 30;
            } else {
                margin = 67;
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) micRecyclerView.getLayoutParams();
            layoutParams.topMargin = ViewFitterUtilKt.dpToPx(context, margin);
            micRecyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Values are dp and converted on every frame. Frames that arrive after the seat grid is gone
     * change nothing.
     */
    private void onMarginAnimated(ValueAnimator fraction) {
        int margin = (Integer) fraction.getAnimatedValue();
        if (context != null && micRecyclerView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) micRecyclerView.getLayoutParams();
            layoutParams.topMargin = ViewFitterUtilKt.dpToPx(context, margin);
            micRecyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 暂停当前游戏 (1 心动，2 团战)
     */
    private void stopCurrentGame() {
        // Wired to taps on gameStatusView in initVoiceLayout. Any non-zero gameType other than 1
        // is treated as team PK.
        if (gameType == 0) {
            return;
        }
        if (gameType == 1) {
            if (heartbeatGame != null) {
                heartbeatGame.stopGame();
            }
        } else {
            if (teamPkGame != null) {
                teamPkGame.stopGame();
            }
        }
    }

    /**
     * The uid is matched as text against every seat filled by the last fillVoiceList, host seat
     * included.
     */
    public static boolean isUserOnMic(String uid) {
        if (voiceUserList.size() > 0) {
            for (MoreVoiceUserInfo userInfo : voiceUserList) {
                if (TextUtils.equals(userInfo.userId, uid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Handles connect pushes. Each case updates own status, popups and seat icons. Cases that
     * change who sits where set requestInfo, and the full mic list is then fetched once at the end
     * instead of patching seats by hand.
     */
    public void handleConnectMessage(ChatMessage connectMsg) {
        ConnectVoiceInfo voiceLianMaiInfo = connectMsg.getVoiceLianMaiInfo();
        if (voiceLianMaiInfo == null) {
            return;
        }
        boolean requestInfo = false;
        switch (voiceLianMaiInfo.type) {
            case 1:
                // actRes 6 means the sender is now connected. For the current user, status becomes
                // 2, and in room type 19 without a wired headset a headphone hint is shown. A host
                // with the queue open sees the sender marked connected.
                if (voiceLianMaiInfo.actRes == 6) {
                    if (UserChecks.isCurrentUser(voiceLianMaiInfo.srcuid)) {
                        if (context != null && roomInfo != null) {
                            AudioManager audioManager = (AudioManager) ((Activity) context).getSystemService(Context.AUDIO_SERVICE);
                            if (roomInfo.getRoomType() == 19) {
                                if (!audioManager.isWiredHeadsetOn()) {
                                    ToastUtil2.showToastOnUi(AppGlobals.appContext, "连麦成功，请佩戴耳机");
                                }
                            }
                        }

                        setMyRequestStatus(2);
                    }
                    if (RoomInfo.isCompere && UserChecks.isPopupShowing(micQueuePopup)) {
                        micQueuePopup.updateConnectStatus(voiceLianMaiInfo.srcuid, 1, "" + voiceLianMaiInfo.srcMicNum);
                    }
                } else {
                    // Other type 1 results: a non-host sender drops back to status 0. For the
                    // host, actRes 2 and 7 remove the sender from the queue, and 7 also toasts the
                    // failure with the seat number.
                    if (!RoomInfo.isCompere) { //当前用户不是主持,自己的状态
                        if (UserChecks.isCurrentUser(voiceLianMaiInfo.srcuid)) {
                            ConnectVoiceInfo.myRequsetStatus = 0;
                            setMyRequestStatus(0);
                        }
                    } else {   // 当前用户是主持
                        if (voiceLianMaiInfo.actRes == 2 || voiceLianMaiInfo.actRes == 7) {
                            dropQueuedUser(voiceLianMaiInfo.srcuid);
                        }
                        if (voiceLianMaiInfo.actRes == 7) {
                            ToastUtil2.showToastMessage(voiceLianMaiInfo.srcMicNum + "号麦，上麦失败了");
                        }
                    }
                }
                requestInfo = true;
                break;
            case 0: //排麦++
                // Counts up locally; only a host with the queue open reloads the list.
                ConnectVoiceInfo.myRequsetLianMaiNumber++;
                if (RoomInfo.isCompere) {
                    refreshQueue();
                }
                break;
            case 2: // 申请上麦超时
                if (UserChecks.isCurrentUser(voiceLianMaiInfo.srcuid)) {
                    setMyRequestStatus(0);
                    ToastUtil2.showToastMessage("申请上麦超时");
                }
                if (RoomInfo.isCompere) {
                    dropQueuedUser(voiceLianMaiInfo.srcuid);
                }
                break;
            case 3: // 取消连麦
                if (RoomInfo.isCompere) {
                    dropQueuedUser(voiceLianMaiInfo.srcuid);
                    // The queue count is never lowered below 0.
                    if (ConnectVoiceInfo.myRequsetLianMaiNumber != 0) {
                        ConnectVoiceInfo.myRequsetLianMaiNumber--;
                    }
                }
                if (UserChecks.isCurrentUser(voiceLianMaiInfo.srcuid)) {
                    setMyRequestStatus(0);
                }
                break;
            case 5:  //断开所有连麦
                // Disconnect all resets the layout. A locally built empty VIP result (vipUid 0,
                // code 200) goes through applyVipSeatResult, so the guest seat clears without a
                // request. type 1 when a dialog exists makes it update too. The queue is then
                // cleared, own status reset, and stopSpeaking is called on the Tencent engine, or
                // on the RTC engine when none exists.
                resetVoiceLayout();
                int seatType = getGuestDialog() != null ? 1 : 0;
                VoiceTokenResult voiceTokenResult = new VoiceTokenResult();
                VoiceTokenResult.DataBean dataBean = new VoiceTokenResult.DataBean();
                dataBean.setVipUid(0);
                dataBean.setHeadimage("");
                dataBean.setNickname("");
                dataBean.setVipMoney(20000);
                voiceTokenResult.setData(dataBean);
                voiceTokenResult.setCode(200);
                applyVipSeatResult(voiceTokenResult, seatType);
                if (micQueuePopup != null) {
                    micQueuePopup.clearMicUsers();
                }
                setMyRequestStatus(0);
                if (tencentVoiceManager != null) {
                    tencentVoiceManager.stopSpeaking();
                } else if (rtcVoiceManager != null) {
                    rtcVoiceManager.stopSpeaking();
                }
                requestInfo = true;
                break;
            case 6: // 关闭指定连麦位麦克风
                // Mute: toasts reach only the muted user and depend on actType. Every client
                // switches seat icons and the queue entry to 1 only when actRes is 1. No refetch
                // follows.
                if (UserChecks.isCurrentUser(voiceLianMaiInfo.srcuid)) {
                    if (voiceLianMaiInfo.actRes == 2) {
                        ToastUtil2.showToastMessage(voiceLianMaiInfo.srcMicNum + "号麦位麦克风关闭失败，请重试!");
                    } else {
                        if (voiceLianMaiInfo.actType == 1) {
                            ToastUtil2.showResourceToast(R.string.mb_voice_tips_close_voice);
                        } else {
                            ToastUtil2.showToastMessage("您已被主播禁止发言");
                        }
                        if (audienceDialog != null) {
                            audienceDialog.updateVoiceIcon(voiceLianMaiInfo.type);
                        }
                    }
                }
                if (voiceLianMaiInfo.actRes == 1) {  // 成功时更新状态
                    updateMicSound(voiceLianMaiInfo.srcuid, 1);   // 1：关闭麦克风
                    if (micQueuePopup != null) {
                        micQueuePopup.updateMicVoiceStatus(voiceLianMaiInfo.srcuid, 1);
                    }
                }
                requestInfo = false;
                break;
            case 7://  打开指定连麦位麦克风
                // Unmute mirrors case 6, with state 0.
                if (UserChecks.isCurrentUser(voiceLianMaiInfo.srcuid)) {
                    if (voiceLianMaiInfo.actRes == 2) {
                        ToastUtil2.showToastMessage(voiceLianMaiInfo.srcMicNum + "号麦位麦克风打开失败，请重试!");
                    } else {
                        if (voiceLianMaiInfo.actType == 1) {
                            ToastUtil2.showToastMessage("麦克风打开");
                        } else {
                            ToastUtil2.showToastMessage("您已被主播恢复发言");
                        }
                        if (audienceDialog != null) {
                            audienceDialog.updateVoiceIcon(voiceLianMaiInfo.type);
                        }
                    }
                }
                if (voiceLianMaiInfo.actRes == 1) {  // 成功时更新状态
                    updateMicSound(voiceLianMaiInfo.srcuid, 0);   // 0：开麦
                    if (micQueuePopup != null) {
                        micQueuePopup.updateMicVoiceStatus(voiceLianMaiInfo.srcuid, 0);
                    }
                }
                requestInfo = false;
                break;
            case 9:    //更新麦位
                if (UserChecks.isPopupShowing(micQueuePopup)) {
                    micQueuePopup.updateMicNum(voiceLianMaiInfo.srcuid, voiceLianMaiInfo.srcMicNum);
                }
                break;
            case 10: //麦上幸运值
                updateMicMoney(voiceLianMaiInfo.dstuid, RoomNavigator.toLong(voiceLianMaiInfo.dstMoney));
                break;
            case 11://设置能否抢麦
                // Grab is enabled on the client of the user named as sender and disabled on all
                // others.
                if (getGuestAdapter() != null) {
                    if (UserChecks.isCurrentUser(voiceLianMaiInfo.srcuid)) {
                        getGuestAdapter().setCanGrab(1);
                    } else {
                        getGuestAdapter().setCanGrab(0);
                    }
                }
                break;
            case 12:
            case 13:     // 刷新VIP座位
                // VIP seat changed: the refetch uses type 1 only while the guest dialog is
                // showing, so an open dialog is refreshed too.
                if (roomInfo != null) {
                    int guest = UserChecks.isDialogShowing(getGuestDialog()) ? 1 : 0;
                    fetchVipSeat("" + roomInfo.getRid(), "", guest);
                }
                break;
            case 15:    //  提示消息
                if (UserChecks.isCurrentUser(voiceLianMaiInfo.srcuid)) {
                    if (!UserChecks.isEmptyString(voiceLianMaiInfo.content)) {
                        // A stream-error hint to the current user resets their state: the host
                        // reloads the queue and others drop back to status 0. Any non-empty
                        // content is toasted.
                        if (voiceLianMaiInfo.content.contains("可重新申请上麦语音流异常")) {    //语音流异常时  把自己状态还原为未排麦
                            if (RoomInfo.isCompere) {
                                if (micQueuePopup != null) {
                                    micQueuePopup.requestMoreList();
                                }
                            } else {
                                setMyRequestStatus(0);
                            }
                        }
                        ToastUtil2.showDefaultToast(voiceLianMaiInfo.content);
                    }
                }
                requestInfo = true;
                break;
            case 21: //抱下麦
                // The user is dropped from any open queue on every client. For the current user,
                // the queue count resets, a toast tells whether they left (dstuid equals srcuid)
                // or were removed, and speaking stops. A host who left closes the queue popup.
                dropQueuedUser(voiceLianMaiInfo.srcuid);
                if (UserChecks.isCurrentUser(voiceLianMaiInfo.srcuid)) {
                    ConnectVoiceInfo.myRequsetLianMaiNumber = 0;
                    if (RoomInfo.isCompere) {
                        if (voiceLianMaiInfo.dstuid == voiceLianMaiInfo.srcuid) {
                            if (micQueuePopup != null && micQueuePopup.isShowing()) {
                                micQueuePopup.dismiss();
                            }
                        }
                        if (voiceLianMaiInfo.dstuid != 0 && voiceLianMaiInfo.dstuid != voiceLianMaiInfo.srcuid) {
                            ToastUtil2.showToastMessage("成功把用户抱下麦");
                        }
                    } else {
                        if (voiceLianMaiInfo.dstuid == voiceLianMaiInfo.srcuid) {
                            ToastUtil2.showToastMessage("已下麦");
                        } else {
                            ToastUtil2.showToastMessage("主持人把你抱下麦啦，先收听吧");
                        }
                    }
                    if (tencentVoiceManager != null) {
                        tencentVoiceManager.stopSpeaking();
                    } else if (rtcVoiceManager != null) {
                        rtcVoiceManager.stopSpeaking();
                    }
                    setMyRequestStatus(0);
                }
                requestInfo = true;
                break;
            default:
                requestInfo = false;
        }
        // Runs once for any case that set requestInfo.
        if (requestInfo && roomInfo != null && !TextUtils.isEmpty(roomInfo.getRid() + "")) {
            fetchConnectData(roomInfo.getRid() + "", false);
        }
    }

    /**
     * Returns the static list itself, so callers see it change on the next fillVoiceList.
     */
    public List<MoreVoiceUserInfo> getVoiceUserList() {
        return voiceUserList;
    }

    /**
     * Closes and drops the guest dialog, resets both controllers, stops the host seat animation
     * and clears the static heartbeat-showing flag. Voice engines are left running;
     * releaseVoiceEngine handles them.
     */
    public void releaseAll() {
        if (guestDialog != null) {
            if (guestDialog.isShowing()) {
                guestDialog.dismiss();
            }
            guestDialog = null;
        }
        if (heartbeatGame != null) {
            heartbeatGame.reset();
        }
        if (teamPkGame != null) {
            teamPkGame.reset();
        }
        if (compereAdapter != null) {
            compereAdapter.stopSvga();
        }
        isLoveGameShowing = false;
    }

    public MoreVioiceRecycleAdapter getMicAdapter() {
        return micAdapter;
    }

    /**
     * Key 100 throttles repeated requests. On code 200 the audience popup shows the pending state
     * 1. The popup closes once any reply arrives, and the lambda returns null for the Kotlin Unit
     * callback.
     */
    public void requestConnectMic(String rid, int micNum) {
        if (ClickThrottle.isFastClick(100)) {
            return;
        }

        LiveChatHelper.INSTANCE.sendAutoConnectRequest(rid, micNum, info -> {
            if (info != null && info.getCode() == 200) {
                ToastUtil2.showDefaultToast("已申请，请耐心等待接通");
                if (audienceDialog != null) {
                    audienceDialog.updateRequestState(1, true);
                    StatisticsUtil.onEventDefault("67772");
                }
            }
            if (audienceDialog != null && audienceDialog.isShowing()) {
                audienceDialog.dismiss();
            }
            return null;
        });
    }

    public MoreVoiceCompereManager getCompereAdapter() {
        return compereAdapter;
    }

    /**
     * The loading view appears after the upload starts. On success, confirming the dialog posts
     * the new URL through uploadRoomAudioData, whose callback moves the pager to that background.
     * On failure, confirming hides the loading view and toasts the message.
     */
    public void uploadBgImage(final String bgImgPath) {
        ImageUploadHelper.upload(bgImgPath, new ImageUploadHelper.UploadResultCallback() {
            @Override
            public void onSuccess(final String iconUrl) {
                ImageUploadHelper.showDialog((Activity) context, new ImageUploadHelper.UploadDialogCallback() {

                    @Override
                    public void onConfirm() {
                        uploadRoomAudioData(iconUrl, false, false);
                    }
                });
            }

            @Override
            public void onFailure(String originUrl, String msg) {
                ImageUploadHelper.showDialog((Activity) context, new ImageUploadHelper.UploadDialogCallback() {
                    @Override
                    public void onConfirm() {
                        ImageUploadHelper.dismissLoading();
                        ToastUtil2.showDefaultToast("上传失败" + msg);
                    }
                });
            }
        }, null);

        ImageUploadHelper.showLoading(context, "图片上传中", true);
    }

    public MoreVoiceGuestAdapter getGuestAdapter() {
        return guestAdapter;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * An empty rid does nothing. type 0 updates only the seat view, and any other value also
     * updates an existing guest dialog. On failure, an existing dialog gets a placeholder with
     * only vipMoney set, so it still has data to show.
     */
    public void fetchVipSeat(String rid, String myUid, final int type) {
        if (TextUtils.isEmpty(rid)) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.get("https://api.liveshow.example/live/audoconnectV2/getVipSeat", params, new HttpCallback<VoiceTokenResult>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String msg, VoiceTokenResult response) {
                LogUtil.logInfo(logTag + "responseString----" + responseString + "response----" + response + " type = " + type);
                applyVipSeatResult(response, type);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (guestDialog != null) {
                    VoiceTokenResult voiceTokenResult = new VoiceTokenResult();
                    VoiceTokenResult.DataBean dataBean = new VoiceTokenResult.DataBean();
                    dataBean.setVipMoney(20000);
                    voiceTokenResult.setData(dataBean);
                    guestDialog.setInfo(roomInfo, voiceTokenResult);
                }
                LogUtil.logInfoTagged(logTag, "statusCode----" + statusCode + "----errorMsg----" + errorMsg);
            }
        });
    }

    /**
     * vipUid 0 marks an empty seat: userId stays null while name and head are still copied. In
     * room type 19, the user's isVipSeat follows whether they hold the seat. Grab is enabled when
     * myMoney >= vipMoney and someone else holds it, and disabled when money is short. For
     * example, myMoney 30000 against vipMoney 20000 gives 1, while a holder with enough money
     * keeps the previous value.
     */
    public void applyVipSeatResult(VoiceTokenResult response, int type) {
        if (response != null && response.getCode() == 200) {
            MoreVoiceUserInfo userInfo = new MoreVoiceUserInfo();
            if (response.getData().getVipUid() == 0) {
                userInfo.userId = null;
                userInfo.userName = response.getData().getNickname();
                userInfo.headImage = response.getData().getHeadimage();
            } else {
                userInfo.userId = "" + response.getData().getVipUid();
                userInfo.userName = response.getData().getNickname();
                userInfo.headImage = response.getData().getHeadimage();
                userInfo.setIsStealth(response.getData().getIsStealth());
            }
            LogUtil.logVerboseTagged(logTag, "userId = " + userInfo.userId + " name = " + userInfo.userName + "    headImage =" + userInfo.headImage);
            if (guestAdapter != null) {
                guestAdapter.setGuest(userInfo, 0);
            }
            if (roomInfo.getRoomType() == 19) {
                if (AppGlobals.currentUser != null) {
                    if (UserChecks.isCurrentUser(response.getData().getVipUid())) {
                        AppGlobals.currentUser.setIsVipSeat(1);
                    } else {
                        AppGlobals.currentUser.setIsVipSeat(0);
                    }
                    if (response.getData() != null
                            && response.getData().getMyMoney() >= response.getData().getVipMoney()) {
                        if (response.getData().getVipUid() != AppGlobals.currentUser.getUid()) {
                            guestAdapter.setCanGrab(1);
                        }
                    } else {
                        guestAdapter.setCanGrab(0);
                    }
                }
            }
            // type 0 returns before the dialog update and skips the notifyDataSetChanged below as
            // well.
            if (type == 0) {
                return;
            }
            if (guestDialog != null) {
                guestDialog.setInfo(roomInfo, response);
            }
        }
        // A null reply or a code other than 200 only re-notifies the adapter.
        if (guestAdapter != null) {
            guestAdapter.notifyDataSetChanged();
        }
    }

    public void setGuestActionListener(GuestActionListener listener) {
        this.guestActionListener = listener;
    }

    public LiveMoreVoiceGuestDialog getGuestDialog() {
        return guestDialog;
    }

    /**
     * The field is cleared only when the dialog was showing; a hidden dialog stays cached for
     * reuse.
     */
    public void dismissGuestDialog() {
        if (guestDialog != null && guestDialog.isShowing()) {
            guestDialog.dismiss();
            guestDialog = null;
        }
    }

    /**
     * Both engines are released and dropped, so the next initVoiceEngine creates new ones.
     */
    public void releaseVoiceEngine() {
        if (rtcVoiceManager != null) {
            rtcVoiceManager.release();
            rtcVoiceManager = null;
        }
        if (tencentVoiceManager != null) {
            tencentVoiceManager.release();
            tencentVoiceManager = null;
        }
    }

    public void setMicListListener(MicListListener micListListener) {
        this.micListListener = micListListener;
    }

    /**
     * Removes the wings image from the container's parent and drops it, so showWingsBg makes a new
     * ImageView next time.
     */
    public void removeSpecialEffect() {
        if (wingsBgView != null
                && container != null
                && container.getParent() != null
                && container.getParent() instanceof ViewGroup) {
            wingsBgView.setVisibility(View.GONE);
            ((ViewGroup) container.getParent()).removeView(wingsBgView);
            wingsBgView = null;
        }
    }

    /**
     * The URL is stored first, so later fillVoiceList calls stamp it on seats even before the
     * views exist. Once views are ready, the host effect icon is updated and every grid seat is
     * re-stamped. All exceptions are swallowed.
     */
    public void setSpecialEffectUrl(String specialEffectUrl) {
        try {
            this.specialEffectUrl = specialEffectUrl;
            if (context == null || container == null || compereView == null || micAdapter == null) {
                return;
            }

            if (specialEffectIcon != null) {
                if (ConnectVoiceInfo.isHostMicUser && !TextUtils.isEmpty(specialEffectUrl)) {
                    specialEffectIcon.setVisibility(View.VISIBLE);
                    ImageLoader.loadSimpleCache(context, specialEffectUrl, specialEffectIcon);
                } else {
                    specialEffectIcon.setVisibility(View.GONE);
                }
            }

            List<MoreVoiceUserInfo> data = micAdapter.getDatas();
            if (data != null) {
                for (MoreVoiceUserInfo userInfo : data) {
                    userInfo.setSpecialEffectPicUrl(specialEffectUrl);
                }
                micAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {

        }
    }

    /**
     * The topic is always replaced. A non-empty image that differs from bgImageUrl counts as new:
     * the owner gets a success toast, and others a notice only if it also differs from the
     * application copy. It is then stored there, set on the pager and page 1 is shown. An
     * unchanged image shows page 0, and an empty one shows page 0 and clears the background.
     */
    public void onVoiceDataChanged(VoiceData data) {
        if (data != null) {
            topicContent = data.getTopicContent();
            LogUtil.logVerboseTagged("VoiceManagerContent : ", topicContent);
            if (!TextUtils.isEmpty(data.getBgImg()) && viewPager != null) {
                //服务器返回的图片地址不一样
                if (!TextUtils.equals(bgImageUrl, data.getBgImg())) {
                    if (roomAnchorFlag) {
                        ToastUtil2.showDefaultToast("操作成功");
                    }
                    //观众判断  把最新的图片地址保存下来  下次根据地址判断
                    else if (!roomAnchorFlag) {
                        //与上次保存的地址不同说明是新添加的背景
                        if (!TextUtils.equals(data.getBgImg(), ZalvoTiaApplication.bgImageUrl)) {
                            ToastUtil2.showDefaultToast("主播添加了照片");
                        }
                    }
                    ZalvoTiaApplication.bgImageUrl = data.getBgImg();
                    // pagerAdapter exists whenever viewPager does, since both are set while
                    // building the pager layout.
                    pagerAdapter.setBackground(data.getBgImg());
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            } else {
                if (pagerAdapter != null && viewPager != null) {
                    viewPager.setCurrentItem(0);
                    pagerAdapter.cancelBackground();
                }
            }
            bgImageUrl = data.getBgImg();
        }
    }

    /**
     * 加载翅膀动画效果
     */
    public void showWingsBg(String url) {
        // Adds the wings image at index 0 of the container's parent, so it is drawn before its
        // siblings. It is a square 80% of the short side, so 1080 px gives 864 px, centred
        // horizontally. It needs a RelativeLayout parent and a host seat, and its height waits for
        // a post so the seat is laid out.
        try {
            if (TextUtils.isEmpty(url) || context == null || container == null || compereView == null) {
                return;
            }
            View view = (View) container.getParent();
            if (view == null || !(view instanceof RelativeLayout)) {
                return;
            }
            if (wingsBgView == null) {
                wingsBgView = new ImageView(context);
            }
            ImageLoader.loadSimpleCache(context, url, wingsBgView);
            float wh = AppGlobals.getScreenShortSide(context) * 0.8f;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) wh, (int) wh);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ((RelativeLayout) view).addView(wingsBgView, 0, layoutParams);
            compereView.post(() -> updateSpecialEffectY(wh));
        } catch (Exception e) {

        }
    }

    /**
     * Centres the image on the host seat: y = seat top + half its height - status bar - half the
     * image. A top of 400, height 200, status bar 60 and image 864 gives 400 + 100 - 60 - 432 = 8
     * px.
     */
    private void updateSpecialEffectY(float wh) {
        if (compereView != null) {
            int[] location = ViewUtil.getLocation(compereView);
            if (location != null) {
                int statusbarHeight = StatusBarHelper.getStatusBarHeight(context);
                float y = location[1] + compereView.getHeight() / 2 - statusbarHeight - wh / 2;
                int ytemp = (int) y;
                wingsBgView.setTranslationY(ytemp);
            }
        }
    }

    /**
     * Each layout kind is built once and a ready view is not rebuilt. pagerListener is set first
     * because setupPager hands it to the adapter. The offline state shows when the room status is
     * 0 and the user is not the owner.
     */
    public void initVoiceLayout(int voiceType) {
        if (context == null) {
            return;
        }
        // A background reset sets bgImageUrl to "" and uploads with no URL.
        // BackgroundUpdateRunnable then sees an empty URL with resetOnEmpty false and clears the
        // pager background.
        pagerListener = () -> {
            bgImageUrl = "";
            uploadRoomAudioData(null, false, false);
        };
        roomMode = voiceType;
        if (!ViewStateUtil.isViewReady(voiceRootView) && voiceType == 18) {
            voiceRootView = View.inflate(context, R.layout.mb_live_voice_aloe_layout, null);
            titleView = voiceRootView.findViewById(R.id.cv_title);
            offlineView = voiceRootView.findViewById(R.id.tv_offline);
            initVoiceRootLayout();
            if (roomInfo.getStatus() == 0 && !roomAnchorFlag) {
                resetVoiceLayout();
            } else {
                setViewsVisibility(titleView, View.VISIBLE, offlineView, View.GONE);
            }
        }
        else if (!ViewStateUtil.isViewReady(moreLayoutView) && voiceType == 19) {
            LogUtil.logInfoTagged("LiveChatFragment", " isRoomAnchor  = " + roomAnchorFlag);
            moreLayoutView = View.inflate(context, R.layout.mb_live_voice_more_layout, null);
            specialEffectIcon = moreLayoutView.findViewById(R.id.specialEffectIv);
            compereNameView = moreLayoutView.findViewById(R.id.tv_compere_name);
            gameAnimationView = moreLayoutView.findViewById(R.id.voiceGameAnimationView);

            loveTopSvgView = moreLayoutView.findViewById(R.id.voiceGameSvgTopView);
            loveBottomSvgView = moreLayoutView.findViewById(R.id.voiceGameSvgBottomView);
            if (gameStatusView != null) {
                gameStatusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopCurrentGame();
                    }
                });
            }
            directLayout = moreLayoutView.findViewById(R.id.ll_direct);
            // Runs before the seeding below, because fillVoiceList needs the adapters created
            // there.
            initMoreLayout();
            titleView = moreLayoutView.findViewById(R.id.cv_title);
            offlineView = moreLayoutView.findViewById(R.id.tv_offline);
            if (titleView != null) {
                if (roomInfo.getStatus() == 0 && !roomAnchorFlag) {
                    resetVoiceLayout();
                } else {
                    setViewsVisibility(titleView, View.VISIBLE, offlineView, View.GONE);
                }
            }
            // Seeds an all-empty mic list and an empty VIP seat, so seats start blank and the host
            // flag is cleared before the first fetch. The VIP seed uses type 0 and touches no
            // dialog.
            VoiceMicListBean data = new VoiceMicListBean();
            VoiceMicListBean.DataBean voiceData = new VoiceMicListBean.DataBean();
            voiceData.setMic0(null);
            voiceData.setMic1(null);
            voiceData.setMic2(null);
            voiceData.setMic3(null);
            voiceData.setMic4(null);
            voiceData.setMic5(null);
            voiceData.setMic6(null);
            voiceData.setMic7(null);
            voiceData.setMic8(null);
            data.setData(voiceData);
            fillVoiceList(data, false);
            VoiceTokenResult voiceTokenResult = new VoiceTokenResult();
            voiceTokenResult.setCode(200);
            VoiceTokenResult.DataBean dataBean = new VoiceTokenResult.DataBean();
            dataBean.setMyMoney(0);
            dataBean.setVipMoney(20000);
            dataBean.setVipUid(0);
            dataBean.setNickname("");
            dataBean.setHeadimage("");
            dataBean.setEndTime(0);
            voiceTokenResult.setData(dataBean);
            applyVipSeatResult(voiceTokenResult, 0);
        }
    }

    /**
     * The SDK name "tencent" selects TencentVoiceManager and any other value RtcVoiceManager. An
     * existing instance is reused, but init runs on every call. context must be an Activity.
     */
    public void initVoiceEngine() {
        if (context == null) {
            return;
        }
        if (TextUtils.equals(VoiceAppConfigManager.Companion.getInstance().getVoiceSdk(), "tencent")) {
            if (tencentVoiceManager == null) {
                tencentVoiceManager = new TencentVoiceManager((Activity) context);
            }
            tencentVoiceManager.init();
        } else {
            if (rtcVoiceManager == null) {
                rtcVoiceManager = new RtcVoiceManager((Activity) context);
            }
            rtcVoiceManager.init();
        }
    }

    /**
     * An existing popup reloads its list; a new one is made only after the audience popup is
     * closed. animateIn always runs, but showing is skipped while the activity is finishing or the
     * popup is already up.
     */
    public void showMicQueue() {
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (context == null || roomInfo == null) {
            return;
        }
        if (micQueuePopup != null) {
            micQueuePopup.requestMoreList();
        }

        if (micQueuePopup == null) {
            clearAudienceDialog();
            micQueuePopup = new MicQueuePopup(context, roomInfo.getRid() + "", seatChosenListener);
        }
        boolean flag = true;
        RoomNavigator.bindPopup(flag, micQueuePopup);
        micQueuePopup.animateIn();

        if (!((Activity) context).isFinishing() && !micQueuePopup.isShowing()) {
            micQueuePopup.showAtLocation(container, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Returns false when the host seat was never built or nobody is logged in.
     */
    public boolean isCompereOnMic() {
        if (compereAdapter == null || AppGlobals.currentUser == null) {
            return false;
        }
        return compereAdapter.isSelf();
    }

    /**
     * 是不是主持状态 (默认为false)
     */
    public boolean isCompereMode() {
        return isCompere;
    }

    /**
     * Logged-out users get a prompt. The seat number comes from
     * AnnouncementPopup.getSeatNum(position + 1), and a cached popup just takes the new number.
     * Once the popup shows, the mic list is fetched again.
     */
    public void showAudienceDialog(int position) {
        if (context == null) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showToast((Activity) context, 12);
            return;
        }
        int micNum = AnnouncementPopup.Companion.nextCycleValue(position + 1);
        LogUtil.logVerboseTagged("AudienceDialogs 0 : ", position + " , " + micNum);
        if (audienceDialog != null) {
            audienceDialog.setMicNum(micNum);
        }
        if (audienceDialog == null) {
            audienceDialog = new AudienceSeatPopup(context, micNum, roomInfo, seatChosenListener);
        }
        audienceDialog.showAt(container);
        if (roomInfo != null && audienceDialog.isShowing()) {
            fetchConnectData(roomInfo.getRid() + "", false);
        }
    }

    public void dismissAudienceDialog() {
        if (audienceDialog != null && audienceDialog.isShowing()) {
            audienceDialog.dismiss();
        }
    }

    /**
     * Syncs the heartbeat controller to the latest list, then stops its game.
     */
    public void refreshMicList() {
        syncHeartbeatGame();
        if (heartbeatGame != null) {
            heartbeatGame.stopGame();
        }
    }

    /**
     * Creates or reuses the engine, then resumes it, preferring the Tencent engine when both
     * exist.
     */
    public void restartVoiceEngine() {
        if (context == null) {
            return;
        }
        initVoiceEngine();
        if (tencentVoiceManager != null) {
            tencentVoiceManager.resume();
        } else if (rtcVoiceManager != null) {
            rtcVoiceManager.resume();
        }
    }

    /**
     * Posted to the UI thread, so callers on any thread may use it. The offline view replaces the
     * title only in mode 18, while the background reset and page 0 apply to both modes.
     */
    public void resetVoiceLayout() {
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (offlineView != null && titleView != null && roomMode == 18) {
                    setViewsVisibility(offlineView, View.VISIBLE, titleView, View.GONE);
                }
                if (pagerAdapter != null) {
                    pagerAdapter.cancelBackground();
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
            }
        });
    }

    // 隐藏下播提示，显示标题
    public void showOfflineHint() {
        if (offlineView != null && titleView != null) {
            setViewsVisibility(offlineView, View.GONE, titleView, View.VISIBLE);
        }
    }

    /**
     * Clears both PK SVG views and shows the PK animation variant.
     */
    public void resetTeamPkViews() {
        if (teamPkSvgView != null) {
            teamPkSvgView.reset();
        }
        if (teamPkCutDownView != null) {
            teamPkCutDownView.reset();
        }
        if (gameAnimationView != null) {
            gameAnimationView.showVoiceGame(1);
        }
    }

    /**
     * Plays the heartbeat background; onLoveEffectEnd runs when it ends.
     */
    private void showLoveEffect() {
        if (loveBottomSvgView != null) {
            loveBottomSvgView.showLoveBg(context, this::onLoveEffectEnd);
        }
    }

    /**
     * Takes the flag from the PK callback. false snaps the margin to 67 dp and shows the PK
     * animation.
     */
    private void updateTeamPkState(boolean isLoveGameShowing) {
        if (teamPkGame != null) {
            teamPkGame.setVisibleState(isLoveGameShowing);
        }
        if (!isLoveGameShowing && gameAnimationView != null) {
            applyMicListTopMargin(2);
            gameAnimationView.showVoiceGame(1);
        }
    }

    /**
     * Stores the topic, then uploads with isEmptyUrl true and isSend 1 only when shouldSave is 1.
     * With no URL, the current bgImageUrl is sent again, and the callback leaves the background
     * alone because resetOnEmpty is true.
     */
    private Unit onAnnouncementSaved(Integer shouldSave, String newContent) {
        StatisticsUtil.onEventDefault("500030");
        topicContent = newContent;
        uploadRoomAudioData(null, true, shouldSave == 1);
        return null;
    }

    /**
     * Only the room owner can edit. The dialog is made once, and later calls refresh its title and
     * content before showing.
     */
    public void showAnnouncementDialog() {
        if (!roomAnchorFlag) {
            return;
        }
        if (announcementDialog == null) {
            Pair<String, String> title = buildTopicTitle();
            if (context != null) {
                announcementDialog = new AnnouncementEditDialog(context, title.first, title.second);
                announcementDialog.setSaveOrSendClick(this::onAnnouncementSaved);
            }
        } else {
            Pair<String, String> titleUseObject = buildTopicTitle();
            announcementDialog.updateTitleContent(titleUseObject);
        }
        if (announcementDialog != null) {
            announcementDialog.show();
            StatisticsUtil.onEventDefault("500034");
        }
    }

    /**
     * Hides the heartbeat controller and animation during the countdown. isLoveGameShowing becomes
     * true only when the countdown view exists.
     */
    private void startLoveCountdown() {
        if (heartbeatGame != null) {
            heartbeatGame.setHeartbeatVisible(false);
        }
        ViewFitterUtilKt.setVisibleOrGone(gameAnimationView, false);
        if (loveTopSvgView != null) {
            isLoveGameShowing = true;
            loveTopSvgView.showLoveCutDown(context, this::onLoveCountdownEnd);
        }
    }

    /**
     * The static flag is cleared in both branches. Views come back only while the heartbeat is
     * still the current game and the callback reports false.
     */
    private Unit onLoveEffectEnd(Boolean isLoveGameShowing) {
        if (gameType == 1) {
            this.isLoveGameShowing = false;
            restoreHeartbeatGame(isLoveGameShowing);
        } else {
            this.isLoveGameShowing = false;
        }
        return null;
    }

    /**
     * While the heartbeat is still current: true plays the bottom effect, slides the margin from 0
     * to 30 dp and shows the controller; false sets the margin at once and restores the views. If
     * the game changed meanwhile, the flag is cleared.
     */
    private Unit onLoveCountdownEnd(Boolean isLoveGameShowing) {
        if (gameType == 1) {
            if (isLoveGameShowing) {
                showLoveEffect();
                animateMarginTop(1, false);
                if (heartbeatGame != null) {
                    heartbeatGame.setVisibleState(true);
                }
            } else {
                this.isLoveGameShowing = false;
                applyMicListTopMargin(1);
                restoreHeartbeatGame(isLoveGameShowing);
            }
        } else {
            this.isLoveGameShowing = false;
        }
        return null;
    }

    /**
     * Opening callback of the PK effect: the margin slides from 0 to 67 dp only while team PK is
     * still the game.
     */
    private Unit animateTeamPkOpen() {
        if (gameType == 2) {
            animateMarginTop(2, false);
        } else {
            isTeamPkShowing = false;
        }
        return null;
    }

    /**
     * Mirrors startLoveCountdown for team PK, using teamPkCutDownView and isTeamPkShowing.
     */
    private void startTeamPkCountdown() {
        if (teamPkGame != null) {
            teamPkGame.setCountdownShown(false);
        }
        ViewFitterUtilKt.setVisibleOrGone(gameAnimationView, false);
        if (teamPkCutDownView != null) {
            isTeamPkShowing = true;
            teamPkCutDownView.showTeamPkCutDown(context, this::onTeamPkCountdownEnd);
        }
    }

    /**
     * A different game just clears the flag. true plays the PK effect, which later calls
     * onTeamPkFinished. false ends the showing state and restores the PK views.
     */
    private Unit onTeamPkCountdownEnd(Boolean countdownShown) {
        if (gameType != 2) {
            isTeamPkShowing = false;
            return null;
        }
        if (countdownShown) {
            showTeamPkSvg();
        } else {
            isTeamPkShowing = false;
            updateTeamPkState(countdownShown);
        }
        return null;
    }

    /**
     * The animated exit resets both heartbeat SVG views when it ends; without animation they are
     * left as they are.
     */
    private void hideLoveEffect(boolean isAni) {
        ViewFitterUtilKt.setVisibleOrGone(gameAnimationView, false);
        if (isAni && loveBottomSvgView != null) {
            loveBottomSvgView.disappearLoveBg(context, this::resetLoveViews);
        }
    }

    /**
     * With no active PK, the heartbeat is resynced and stopped. Otherwise the heartbeat controller
     * is linked into the PK controller and setMode(0, 1) is called.
     */
    public void syncGameStates() {
        if (teamPkGame == null || TeamPkGameController.activeFlag == 0) {
            refreshMicList();
        } else {
            syncHeartbeatGame();
            teamPkGame.linkHeartbeat(heartbeatGame);
            teamPkGame.setMode(0, 1);
        }
    }

    /**
     * 同步心动游戏数据
     */
    public void syncHeartbeatGame() {
        // Creates the controller lazily. It needs the multi layout and a mic list; without them
        // nothing happens and heartbeatGame may stay null.
        if (context == null
                || rootLayout == null
                || micListBean == null
                || micAdapter == null) {
            return;
        }
        if (heartbeatGame == null) {
            heartbeatGame = new HeartbeatGameController(context, micAdapter, container, rootLayout, clickView, roomInfo);
        }
        heartbeatGame.bindData(micListBean);
    }

    /**
     * 同步团战游戏数据
     */
    public void syncTeamPkGame() {
        // Same rule as syncHeartbeatGame, for the PK controller.
        if (context == null
                || rootLayout == null
                || micListBean == null
                || micAdapter == null) {
            return;
        }
        if (teamPkGame == null) {
            teamPkGame = new TeamPkGameController(context, this, micAdapter, container, rootLayout, clickView, roomInfo);
        }
        teamPkGame.bindData(micListBean);
    }

    /**
     * Syncs the PK controller to the latest list, then stops its game.
     */
    public void refreshGameViews() {
        syncTeamPkGame();
        if (teamPkGame != null) {
            teamPkGame.stopGame();
        }
    }

    /**
     * Resizes the animation to the measured seat grid for the running game, variant 0 for
     * heartbeat and 1 for PK. Does nothing when no game runs.
     */
    public void refreshWheatHeight() {
        if (gameType == 1) {
            if (gameAnimationView != null) {
                if (micRecyclerView != null) {
                    gameAnimationView.setWheatHeight(micRecyclerView.getMeasuredHeight());
                }
                gameAnimationView.showVoiceGame(0);
            }
        } else if (gameType == 2) {
            if (gameAnimationView != null) {
                if (micRecyclerView != null) {
                    gameAnimationView.setWheatHeight(micRecyclerView.getMeasuredHeight());
                }
                gameAnimationView.showVoiceGame(1);
            }
        }
    }

    /**
     * With no running heartbeat, the PK game is stopped through refreshGameViews. Otherwise the PK
     * controller is linked in and stage 1 is shown.
     */
    public void resumeHeartbeat() {
        if (heartbeatGame == null || HeartbeatGameController.gameStateFlag == 0) {
            refreshGameViews();
        } else {
            syncTeamPkGame();
            heartbeatGame.linkTeamPk(teamPkGame);
            heartbeatGame.showGameStage(1);
        }
    }

    private Unit resetLoveViews(Boolean isLoveGameShowing) {
        if (loveTopSvgView != null) {
            loveTopSvgView.reset();
        }
        if (loveBottomSvgView != null) {
            loveBottomSvgView.reset();
        }
        return null;
    }

    /**
     * The parameter hides the static field. Both branches clear the static flag, and while PK is
     * current the callback value goes to updateTeamPkState.
     */
    private Unit onTeamPkFinished(Boolean isTeamPkShowing) {
        if (gameType != 2) {
            this.isTeamPkShowing = false;
        } else {
            this.isTeamPkShowing = false;
            updateTeamPkState(isTeamPkShowing);
        }
        return null;
    }

    /**
     * The animated exit resets both PK SVG views when it ends; without animation nothing is reset.
     */
    private void hideTeamPkEffect(boolean isAni) {
        ViewFitterUtilKt.setVisibleOrGone(gameAnimationView, false);
        if (isAni && teamPkSvgView != null) {
            teamPkSvgView.disappearTeamPkSvg(context, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean bi) {
                    if (teamPkSvgView != null) {
                        teamPkSvgView.reset();
                    }
                    if (teamPkCutDownView != null) {
                        teamPkCutDownView.reset();
                    }
                    return null;
                }
            });
        }
    }

    /**
     * 显示团战特效
     */
    private void showTeamPkSvg() {
        // onTeamPkFinished runs when the effect ends, and animateTeamPkOpen runs for its opening
        // slide.
        if (teamPkSvgView != null) {
            teamPkSvgView.showTeamPkSvg(context, this::onTeamPkFinished, this::animateTeamPkOpen);
        }
    }

    /**
     * The adapter gets pagerListener, the owner flag and titleView, so all must be set before this
     * call.
     */
    private void setupPager() {
        pagerAdapter = new VoiceUserPagerAdapter(context, pagerListener, roomAnchorFlag, roomInfo, viewPager, titleView);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * bgImg is url, or the current bgImageUrl when url is empty. isSend is "1" only when isSave,
     * and rid is sent only in room type 19. BackgroundUpdateCallback gets url and isEmptyUrl to
     * decide the pager update.
     */
    public void uploadRoomAudioData(String url, boolean isEmptyUrl, boolean isSave) {
        NSRequestParams params = new NSRequestParams();
        if (TextUtils.isEmpty(url)) {
            params.put("bgImg", bgImageUrl == null ? "" : bgImageUrl);
        } else {
            params.put("bgImg", url);
        }
        params.put("isSend", isSave ? "1" : "0");
        if (roomInfo.getRoomType() == 19) {
            params.put("rid", roomInfo.getRid() + "");
        }
        params.put("topicContent", topicContent);
        HttpClient.getInstance().post("https://api.liveshow.example/live/roomlive/setRoomAudoData", params, new BackgroundUpdateCallback(this, url, isEmptyUrl));
    }

    /**
     * 刷新麦上特效
     */
    public void updateMicSvg(ChatMessage chatMsg) {
        // The host seat is matched by the first entry of its adapter, and then the first matching
        // grid seat plays the effect.
        if (compereAdapter != null && TextUtils.equals(compereAdapter.getUserList().get(0).userId, chatMsg.getUid() + "")) {
            compereAdapter.showEmotion(0, chatMsg);
            LogUtil.logDebugTagged(logTag, "updateUserMicSvg  itemPosition = 0");
        }
        if (micAdapter == null) {
            return;
        }
        for (int i = 0; i < micAdapter.getItemCount(); i++) {
            if (TextUtils.equals(micAdapter.getDatas().get(i).userId, chatMsg.getUid() + "")) {
                micAdapter.setUserSVGAMic(i, chatMsg);    //  播放麦上特效
                LogUtil.logDebugTagged(logTag, "updateUserMicSvg itemPosition = " + i);
                break;
            }
        }
    }

    /**
     * 设置我的排麦状态
     */
    public void setMyRequestStatus(int status) {
        // The static status is read by other code; an existing audience popup is updated too.
        ConnectVoiceInfo.myRequsetStatus = status;
        if (!UserChecks.isNull(audienceDialog)) {
            audienceDialog.updateRequestState(status, true);
        }
    }

    /**
     * 更新麦克风状态
     */
    public void updateMicSound(long uid, int micSoundState) {
        // Both adapters look up the uid themselves. Callers pass 1 for muted and 0 for open.
        if (compereAdapter != null) {
            compereAdapter.updateVoiceState(uid, micSoundState);
        }
        if (micAdapter != null) {
            micAdapter.updateMicSound(uid, micSoundState);
        }
    }

    /**
     * Both values go unchanged to the host and grid adapters; case 10 of handleConnectMessage
     * passes dstuid and dstMoney.
     */
    public void updateMicMoney(int srcMicNumHostAction, long actionUserNew) {
        if (compereAdapter != null) {
            compereAdapter.updateMoney(srcMicNumHostAction, actionUserNew);
        }
        if (micAdapter != null) {
            micAdapter.updateMicMoney(srcMicNumHostAction, actionUserNew);
        }
    }

    /**
     * Here i is the guestList index, so 8 picks the host fallback name. An empty isQuiet counts as
     * 0, and a non-numeric one throws NumberFormatException out of fillVoiceList.
     * refreshPhizForMic runs for each seat.
     */
    private MoreVoiceUserInfo buildMoreVoiceUserInfo(MicBean bean, int i) {
        if (bean != null) {

            MoreVoiceUserInfo userInfo;
            refreshPhizForMic(bean);
            userInfo = new MoreVoiceUserInfo(0);
            userInfo.userId = bean.getUid();
            userInfo.headImage = bean.getHeadimage();
            userInfo.isVoice = Integer.parseInt(!TextUtils.isEmpty(bean.getIsQuiet()) ? bean.getIsQuiet() : "0");
            userInfo.setHeadimage(bean.getHeadimage());
            userInfo.setMicNum("" + bean.getMicNum());
            userInfo.setConnectStatus(bean.getConnectStatus());
            userInfo.setIsQuiet(Integer.parseInt(!TextUtils.isEmpty(bean.getIsQuiet()) ? bean.getIsQuiet() : "0"));
            userInfo.setUid(bean.getUid());
            userInfo.setWealth(bean.getWealth());
            if (!TextUtils.isEmpty(bean.getNickname())) {
                userInfo.userName = bean.getNickname();
                userInfo.setNikename(bean.getNickname());
            } else {
                if (i == 8) {
                    userInfo.userName = context.getResources().getString(R.string.mb_voice_host_name);
                    userInfo.setNikename(context.getResources().getString(R.string.mb_voice_host_name));
                } else {
                    userInfo.userName = context.getResources().getString(R.string.mb_voice_audience_user_name);
                    userInfo.setNikename(context.getResources().getString(R.string.mb_voice_audience_user_name));
                }
            }
            userInfo.setNikename(userInfo.userName);
            userInfo.setCity(bean.getCity());
            userInfo.setSetQuietUid(bean.getSetQuietUid());
            userInfo.setIsStealth(bean.getIsStealth());
            userInfo.setSex(bean.getSex());
            userInfo.setHeadframe(bean.getHeadframe());
            userInfo.myMoney = bean.getGetMoney();
            userInfo.isIdentity = 0;
            userInfo.setVoice_circle_url(bean.getVoice_circle_url());
            return userInfo;
        } else {
            return null;
        }
    }

    /**
     * The queue popup is touched only while it is showing.
     */
    private void dropQueuedUser(long srcuid) {
        if (UserChecks.isPopupShowing(micQueuePopup)) {
            micQueuePopup.removeMicUser(srcuid);
        }
    }

    public void refreshQueue() {
        if (UserChecks.isPopupShowing(micQueuePopup)) {
            micQueuePopup.requestMoreList();
        }
    }

    /** Switches the current user's own seat microphone (status 0 is on, so it is turned off); nothing when not on a seat. */
    public void toggleMic() {
        if (AppGlobals.currentUser == null) return;
        for (MoreVoiceUserInfo info : voiceUserList) {
            if (TextUtils.equals(info.userId, "" + AppGlobals.currentUser.getUid()) && !TextUtils.isEmpty(info.getMicNum())) {
                MoreVoiceManager.getInstance().switchMicVoice(Integer.parseInt(info.getMicNum()), ConnectVoiceInfo.myMicVoiceStutus == 0, 1);
                return;
            }
        }
    }

    /** The seat management (answer, hang up, open or close a seat's mic) lives in the mic queue popup. */
    public void showMicManage() {
        showMicQueue();
    }

    /** After a layout change: redraws the seats and, once laid out, the game view's seat height. */
    public void refreshMicLayout() {
        if (micAdapter != null) micAdapter.notifyDataSetChanged();
        if (guestAdapter != null) guestAdapter.notifyDataSetChanged();
        if (micRecyclerView != null) micRecyclerView.post(this::refreshWheatHeight);
    }

    /**
     * The popup object is kept; only its window is closed if open.
     */
    public void clearAudienceDialog() {
        if (audienceDialog != null) {
            audienceDialog.dismissIfShowing();
        }
    }

    /**
     * onGuestSelected receives the user of a tapped host seat or grid seat.
     */
    public interface GuestActionListener {
        <T> void onActionSelected(T action);

        <T> void onGuestSelected(MoreVoiceUserInfo guest);
    }

    /**
     * Receives the nine-entry list from fillVoiceList with mic 0 first, the request status, and
     * whether the reply came from a refresh.
     */
    public interface MicListListener {
        <T> void onMicListUpdated(ArrayList<MicBean> localList, int roomResId, boolean saveResponse);
    }

    /**
     * 刷新多人背景监听器
     */
    public interface PagerBackgroundListener {
        /**
         * 背景恢复
         */
        void onBackgroundReset();
    }
}
