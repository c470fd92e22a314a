/*
 * Runs the voice-chat variant of the live room, where room types 18 and 19 get a seat layout. On
 * entering the room it builds a VoiceManager over the seat views and attaches seat and guest
 * listeners to it. Incoming chat messages are dispatched by id to that manager, to the shared
 * MoreVoiceManager singleton, to the shark game manager and to local footer and dialog state.
 * Local broadcasts drive seat requests, which go through a mic permission request and then
 * startMicFun, as well as gift and user dialogs. The voice manager is created lazily, and
 * onDestroyView releases it, sets it to null and clears voiceListenersSet so a later preparation
 * attaches listeners again. The MoreVoiceManager view callback set in initData feeds sound levels
 * back into the seat adapters.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.AppGlobals;
import lib.room.core.event.RoomEventDispatcher;
import app.voice.MoreVoiceManager;
import lib.room.core.media.quality.SoundQualityManager;
import app.core.SettingsStore;
import app.tracking.StatisticsUtil;
import app.util.BlackListManager;
import app.util.CelebrationParty;
import app.util.ClickGuard;
import app.util.HeartbeatGameController;
import app.util.LogUtil;
import app.util.MicManager;
import app.util.RoomConst;
import app.util.RoomNavigator;
import app.util.TeamPkGameController;
import app.util.UserChecks;
import app.util.ViewStateUtil;
import app.util.ViewUtil;
import app.util.VoiceManager;
import api.callback.PermissionRequester;
import app.input.AnnouncementPopup;
import lib.room.core.ui.popup.UserChargeEvent;

import org.greenrobot.eventbus.EventBus;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ConnectDataBean;
import velnelio.m55lp.xizjl.bean.ConnectVoiceInfo;
import velnelio.m55lp.xizjl.bean.MicBean;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.SharkGameData;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserBean;
import velnelio.m55lp.xizjl.bean.VoiceData;
import velnelio.m55lp.xizjl.common.util.VoiceGameSvgHelper;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveChatFragment;
import live.room.client.game.shark.SharkGameManager;
import velnelio.m55lp.xizjl.view.MoreVoiceRoomCloseDialog;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.VoiceGameSvgManagerView;
import velnelio.m55lp.xizjl.view.dialog.BaseDialog;
import live.voice.main.view.popuwindo.LiveMoreVoicePhizPopup;

/**
 * Inherits roomInfo, roomType, roomId, footer_view, rootView, handler, headManager and the gift
 * manager from BaseLiveChatFragment, and reads them throughout without declaring them.
 */
public class VoiceFragment extends BaseLiveChatFragment  {


    /**
     * Prefix of the lifecycle log lines written by the overrides below.
     */
    private static final String TAG = VoiceFragment.class.getSimpleName();

    /**
     * Created in initData and used only to pick a delay below 2000 ms for the top-users refresh on
     * message 406.
     */
    private Random random;
    /**
     * Both svg views are looked up in initView and passed to each VoiceManager built here, so they
     * must be found before a manager is constructed.
     */
    private VoiceGameSvgManagerView voiceGameSvgManagerTopView;
    private VoiceGameSvgManagerView voiceGameSvgManagerView;

    /**
     * Stays null until prepareMBLiveVoiceManager or a 210 message builds it, and onDestroyView
     * sets it back to null, so callers check it before use.
     */
    public VoiceManager mbLiveVoiceManeger;
    // True once prepareMBLiveVoiceManager has attached its listeners to the current manager.
    private boolean voiceListenersSet;
    /**
     * Filled from the "isHost" broadcast extra; startMicFun requests a seat for 0, starts host mic
     * for 1 and does nothing for any other value.
     */
    private int isHostStatus;// 是申请麦位还是使用管理

    /**
     * Built on the first emoji tap and reused for later taps.
     */
    private LiveMoreVoicePhizPopup mPhizPopup;// 表情选择资源
    /**
     * Built lazily in showAnnouncementPop and dismissed in onDestroyView if it is still showing.
     */
    private AnnouncementPopup announcementPopWindow;//公告弹窗
    /**
     * Set by 415 messages, where an empty string clears the effect, and pushed to the manager both
     * on arrival and in prepareMBLiveVoiceManager so a newly built manager still receives the
     * current URL.
     */
    private String specialEffectPicUrl;//特效类

    /**
     * -1 means no seat has been chosen, and startMicFun skips the seat request while it holds -1;
     * the "micNum" broadcast extra overwrites it.
     */
    private int userMicNumReq = -1;
	/**
	 * Holds the MoreVoiceManager singleton, fetched again wherever it is found null.
	 */
	public MoreVoiceManager moreVoiceManager;

    /**
     * Posted through handler 800 ms after the kick toast in message 18, so the toast appears
     * before the room closes.
     */
    private void exitRoomAfterKick() {
        finish();
    }

    /**
     * Asks headManager to reload the contribution top users for this room; it is skipped if either
     * headManager or roomInfo is null.
     */
    private void refreshHeadManager(){
        if (headManager != null && roomInfo != null) {
            headManager.refreshTopUsers(roomInfo.getRid());
        }
    }

    /**
     * Stores the three values in the argument bundle under the keys "roomId", "roomType" and
     * "isOpenEgg".
     */
    public static VoiceFragment newInstance(String roomId, int roomType, boolean isOpenEgg) {
        VoiceFragment fragment = new VoiceFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putInt("roomType", roomType);
        args.putBoolean("isOpenEgg", isOpenEgg);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always reports that no PK is running for this fragment.
     */
    @Override
    public boolean isPkIng() {
        //语聊房不处于 PK 状态
        return false;
    }


    /**
     * 初始化语聊麦位管理 MBLiveVoiceManeger
     */
    private void prepareMBLiveVoiceManager() {
        // Without room info there is no seat layout to build, so the call is a no-op until
        // roomInfo is set.
        if (roomInfo == null)
            return;

        // Only room types 18 and 19 get a seat manager; for any other type the method does
        // nothing.
        if (roomType == 19 || roomType == 18) {
            // True on the first call and again after onDestroyView, which nulls the manager and
            // clears the flag; a manager created by a 210 message also enters here because that
            // path never sets the flag.
            if (mbLiveVoiceManeger == null || !voiceListenersSet) {
                // Reuses a manager already built by a 210 message instead of replacing it, so only
                // the listeners are added to it. The constructor reads footer_view and rootView,
                // and setChildEnterRoom checks footer_view before calling here.
                if (mbLiveVoiceManeger == null) {
                mbLiveVoiceManeger = new VoiceManager(getActivity(), rl_voice_root,
                        voiceGameSvgManagerView,voiceGameSvgManagerTopView,
                        footer_view.getVoiceHeartIcon(),
                        roomInfo,false,rootView.findViewById(R.id.tv_pk_play_tip),
                        headManager);
                }
                // Set before the listeners are attached, so repeated calls such as another room
                // entry skip this block and only refresh layout and data.
                voiceListenersSet = true;
                mbLiveVoiceManeger.setFragment(this);
                mbLiveVoiceManeger.setSpecialEffectUrl(specialEffectPicUrl);
                // Called with the current seat list; locates the current user's seat, updates
                // footer buttons and reports the seat to the MoreVoiceManager singleton.
                mbLiveVoiceManeger.setMicListListener(new VoiceManager.MicListListener() {
                    @Override
                    public <T> void onMicListUpdated(ArrayList<MicBean> micBeans, int compereUpMicNum,boolean hasMic) {
                        try {
                            if (moreVoiceManager == null) {
                                moreVoiceManager = MoreVoiceManager.getInstance();
                            }

                            // hasMic enables camera control once per update, before the seat loop
                            // runs.
                            if(hasMic){

                                moreVoiceManager.setCameraControl(true);
                            }

                            // The seat index i is the position in micBeans, and null entries are
                            // skipped.
                            for (int i = 0; i < micBeans.size(); i++) {
                                MicBean bean = micBeans.get(i);
                                if (bean == null) {
                                    continue;
                                }

                                if (UserChecks.isCurrentUserId(bean.getUid())) {
                                    // Stores the value nextCycleValue derives from the seat index
                                    // into the shared static ConnectVoiceInfo.currentOptMicNum.
                                    ConnectVoiceInfo.currentOptMicNum= AnnouncementPopup.Companion.nextCycleValue(i);
                                    if(hasMic){
                                        // A seat whose mic number is 0 shows only the emoji
                                        // button; any other seat shows both the emoji and the more
                                        // button.
                                        if(bean.getMicNum()==0){
                                            footer_view.showView(footer_view.getPhizView());
                                        }else{
                                            footer_view.showView(footer_view.getPhizView());
                                            footer_view.showView(footer_view.getMoreView());
                                        }
                                        // Records the seat index and reports result 1 for it with
                                        // a fixed success message.
                                        moreVoiceManager.setCurrentMicIndex(i);
                                        moreVoiceManager.reportMicResult(i, 1, "ResultCode{mCode=0, mMsg='直接上报上麦成功'}");
                                        // Publishing is started here only when the current user's
                                        // seat is at index 0 of the list.
                                        if(i==0){
                                            moreVoiceManager.startPublishStream();
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                // Handles taps on a seat user: one callback selects the gift target and the other
                // opens the user action dialog.
                mbLiveVoiceManeger.setGuestActionListener(new VoiceManager.GuestActionListener() {
                    @Override
                    public <T> void onGuestSelected(MoreVoiceUserInfo userInfo) {

                        // In room type 19 the gift manager first receives the full seat user list,
                        // then the tapped user, who is also added as a gift target. A null userId
                        // becomes 0, and a non-numeric id makes Long.valueOf throw
                        // NumberFormatException.
                        if (mbLiveGiftManager != null && roomType == 19) {
                            if (mbLiveVoiceManeger != null) {
                                List<MoreVoiceUserInfo> voiceUserList = mbLiveVoiceManeger.getVoiceUserList();
                                mbLiveGiftManager.setMicUserList(voiceUserList);
                            }
                            mbLiveGiftManager.setSelectedMicUser(userInfo);
                            addToSendGiftData(new UserBase(Long.valueOf(userInfo.userId == null ? "0" : userInfo.userId), userInfo.userName));
                        } else {
                            // Any other room type, or a missing gift manager, clears the selected
                            // seat user.
                            if (mbLiveGiftManager != null) {
                                mbLiveGiftManager.setSelectedMicUser(null);
                            }
                        }
                        // The gift panel is prepared on both branches.
                        prepareLiveRoomGift();
                    }


                    @Override
                    public <T> void onActionSelected(T object) {

                        // The object is cast to MoreVoiceUserInfo, so any other type throws
                        // ClassCastException.
                        showAnchorDialogs((MoreVoiceUserInfo) object);

                    }
                });
            }

            // Type 18 hides the screen mode button, while type 19 also refreshes the connect state
            // for roomId after the layout is set up.
            if (roomType == 18) {
                ViewStateUtil.setVisibility(mScreenModIv, View.GONE);
                mbLiveVoiceManeger.initVoiceLayout(18);
            } else if (roomType == 19) {
                mbLiveVoiceManeger.initVoiceLayout(19);
                mbLiveVoiceManeger.refreshRoomConnect(roomId);
            }

            // Audio data is fed in after initVoiceLayout, so the seats it fills already exist.
            mbLiveVoiceManeger.onVoiceDataChanged(roomInfo.getAudoData());

            // When the room status is 0 the seat layout is reset after the data has been applied.
            if(roomInfo.getStatus()==0){
                mbLiveVoiceManeger.resetVoiceLayout();
            }

            /***  移除视频播放视图 ***/
            try {
                // The host activity is cast to MBLiveRoomActivity; any other host throws
                // ClassCastException, which is printed and ignored.
                if (getActivity() != null) {
                    ((MBLiveRoomActivity) getActivity()).removeVideoView();
                }

            }catch (ClassCastException e){
                e.printStackTrace();
            }

        }

    }




    /**
     * Sizes the chat list against the seat area. A wide screen gets half the short screen side as
     * width, for example 1080 gives 540. A wide screen that is also tall places the list below the
     * seat root; otherwise it gets a fixed 140 dp height and loses that rule. Other screens get -1
     * (MATCH_PARENT) for both width and height below the seat root.
     */
    private void refershRecyleViewWidth() {
        if (mChatListLv == null) {
            return;
        }
        // Any exception, such as the cast failing when the parent is not a RelativeLayout, is
        // silently ignored and the layout stays as it was.
        try {
            RelativeLayout.LayoutParams relayoutParams = (RelativeLayout.LayoutParams) (mChatListLv.getLayoutParams());
            if (relayoutParams != null) {
                if(ClickGuard.isWideScreen(getActivity())){
                    relayoutParams.width = AppGlobals.screenShortSide / 2;
                    if(ClickGuard.isTallScreen(getActivity())){
                        relayoutParams.addRule(RelativeLayout.BELOW, R.id.rl_voice_root);
                    }else{
                        relayoutParams.height=ViewFitterUtilKt.dpToPx(getActivity(), 140);
                        relayoutParams.removeRule(RelativeLayout.BELOW);
                    }
                }else{
                    relayoutParams.addRule(RelativeLayout.BELOW, R.id.rl_voice_root);
                    relayoutParams.width =-1;
                    relayoutParams.height=-1;
                }
                mChatListLv.setLayoutParams(relayoutParams);
            }

        } catch (Exception e) {

        }

    }

    /**
     * 收到连麦消息重置连麦人数
     */
    private void resetLianMaiNumber() {
        // Resets the shared static request counter; case 3 of updateMoreMicView and the mic tap
        // compare this counter before hiding the tag.
        ConnectVoiceInfo.myRequsetLianMaiNumber = 0;
        if (null != footer_view)
            footer_view.getMicTag().setVisibility(View.GONE);
    }




    /**
     * 点击麦位弹出用户操作弹窗
     */
    private void showAnchorDialogs(MoreVoiceUserInfo info) {
        // Returns when either the seat user or the logged-in user is missing, because both are
        // read below.
        if (info == null || AppGlobals.currentUser == null){
            return;
        }
        // A null userId is turned into 0; a non-numeric id throws NumberFormatException from
        // Long.valueOf.
        UserBase userBase = new UserBase(Long.valueOf(info.userId == null ? "0" : info.userId), info.userName);
        int from;
        //主播
        if (TextUtils.equals(AppGlobals.currentUser.getIdentity(), "3")) {
            from = 8;
            BlackListManager.getInstance().showUserDialog(getActivity(), this, new UserBean(null, userBase, roomInfo, roomType, 5, from));
        } else {
            // Otherwise a manager level above 0 gives 2 and anyone else gets 3, and the room
            // artist overrides both with 1. For example a manager whose uid equals the artist uid
            // ends with 1.
            from = AppGlobals.currentUser.getManagerLevel() > 0 ? 2 : 3;
            if (AppGlobals.currentUser.getUid() == roomInfo.getArtistuid()) {
                from = 1;
            }
            BlackListManager.getInstance().showUserDialog(getActivity(), this, new UserBean(null, userBase, roomInfo, roomType, 5, from));
        }
    }


    /**
     * 显示公告弹窗
     *
     * @param first  true 时直接弹出，false 时按设置和主持状态决定是否弹出
     */
    private void showAnnouncementPop(Boolean first) {
        // The announcement anchor view is looked up on every call, and the method returns early if
        // it or roomInfo is missing.
        TextView announcementView=rootView.findViewById(R.id.tv_voice_announcement);
        if (announcementView == null || roomInfo==null) {
            LogUtil.debug("AnnouncePop : ","null");
            return;
        }

        // The popup is created before the room type check, so it can exist even in rooms that
        // never show it.
        if (announcementPopWindow == null && getContext() != null) {
            announcementPopWindow = new AnnouncementPopup(getContext());
        }
        // Only room type 19 with a non-empty nickname and an existing seat manager shows the
        // announcement.
        if (TextUtils.isEmpty(roomInfo.getNickname())||roomInfo.getRoomType() != 19 || mbLiveVoiceManeger == null) {
            return ;
        }

        // The title is the room nickname followed by a fixed welcome suffix, and the topic text
        // comes from the seat manager.
        String anchorVoiceName =  roomInfo.getNickname() + "欢迎您";
        String anchorVoiceRoomTopic=mbLiveVoiceManeger.getTopicContent();
        // A forced show, from the announcement tap, displays the popup with the flag false and
        // skips the settings checks.
        if (first) {
            if (announcementPopWindow != null) {
                announcementPopWindow.showAnnouncement(announcementView, anchorVoiceName ,anchorVoiceRoomTopic,false);
            }

        } else {
            // The automatic show from setRoomIconInfo calls resetIfNewDay first and then shows
            // only when the settings warning flag is off and the manager is not in compere mode,
            // passing true.
            AnnouncementPopup.Companion.resetIfNewDay();
            boolean isNeedShow = (!SettingsStore.getInstance().isVoiceRoomAnnounceWarn() && !mbLiveVoiceManeger.isCompereMode());
            if (isNeedShow) {
                if (announcementPopWindow != null) {
                    announcementPopWindow.showAnnouncement(announcementView, anchorVoiceName , anchorVoiceRoomTopic,true);
                }
            }

        }
    }



    /**
     * 根据 isHostStatus 申请麦位或执行主持上麦操作
     */
    private void startMicFun(){
        // isHostStatus 0 requests the seat stored in userMicNumReq, but only when roomId is set
        // and a seat was chosen.
        if (isHostStatus == 0) {
            if(!TextUtils.isEmpty(roomId) && userMicNumReq!=-1){
                if (mbLiveVoiceManeger != null) {
                    mbLiveVoiceManeger.requestConnectMic(roomId, userMicNumReq);
                }

            }

        } else if (isHostStatus == 1) {
            // isHostStatus 1 starts host mic through the singleton for the current room.
            if( moreVoiceManager != null){
                if(!TextUtils.isEmpty(roomId)){
                    moreVoiceManager.startHostMic(roomId);
                }

            }

        }

    }

    //申请麦克风权限后上麦
    private void toAccessMicPer() {
        // startMicFun is passed as the requester's callback, so it runs from there and not
        // directly from this method.
        PermissionRequester.getInstance().requestMicPermission(getActivity(), () -> startMicFun());
    }

    /**
     * 多人语音消息更新本地多人UI
     * @param chatMessage
     */
    private void updateMoreMicView(ChatMessage chatMessage) {
        // Dispatches on the seat message type. Types other than 0, 1, 3, 5 and 21 change nothing
        // here, though handleChatMessage still passes the message to both managers.
        ConnectVoiceInfo lianMaiInfo = chatMessage.getVoiceLianMaiInfo();
        if (lianMaiInfo == null) {
            return;
        }
        switch (lianMaiInfo.type) {
            case 0:
                //主播
                if (RoomInfo.isCompere) {
                    if (footer_view != null) {
                        footer_view.getMicTag().setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 1:
                //主播
                if (lianMaiInfo.actRes == 6 && RoomInfo.isCompere) {
                    resetLianMaiNumber();
                }
                break;
            case 3:
                //主播
                if (RoomInfo.isCompere) {
                    // Type 3 hides the tag only when no requests remain counted.
                    if (ConnectVoiceInfo.myRequsetLianMaiNumber <= 0) {
                        if (footer_view != null) {
                            footer_view.getMicTag().setVisibility(View.GONE);
                        }

                    }
                }
                break;
            case 5:
                //语聊房关闭
                if (footer_view != null) {
                    ViewUtil.hide(footer_view.getPhizView());
                    ViewUtil.show(footer_view.getMoreView());
                }

                resetLianMaiNumber();
                if (moreVoiceManager != null) {
                    moreVoiceManager.setCurrentMicIndex(-1);
                }
                if (getActivity() != null) {
                    MoreVoiceRoomCloseDialog mMoreVoiceRoomCloseDialog=new MoreVoiceRoomCloseDialog (getActivity());
                    mMoreVoiceRoomCloseDialog.show();
                    // The callback is set after show(), and any button index closes the room.
                    mMoreVoiceRoomCloseDialog.setOnClickCallback(new BaseDialog.OnClickCallback() {
                        @Override
                        public void onClickType(int index) {
                            finish();
                        }
                    });
                }
                if (moreVoiceManager != null) {
                    moreVoiceManager.leaveRoom();
                }

                break;
            case 21:
                // Type 21 from the current user at mic number 0 also resets the counter and stops
                // publishing; any type 21 from the current user swaps the footer buttons.
                if(lianMaiInfo.srcMicNum==0 && UserChecks.isCurrentUser(lianMaiInfo.srcuid)){
                    resetLianMaiNumber();
                    if (moreVoiceManager != null) {
                        moreVoiceManager.stopPublishStream();
                    }
                }

                if(UserChecks.isCurrentUser(lianMaiInfo.srcuid)){
                    if (footer_view != null) {
                        ViewUtil.hide(footer_view.getPhizView());
                        ViewUtil.show(footer_view.getMoreView());
                    }
                }

                break;
            default:

                break;

        }
    }

    /**
     * Left empty, so screen switching checks do nothing in this fragment.
     */
    @Override
    public void switchScreenCheck() {
    }

    @Override
    public void setRoomIconInfo() {
        super.setRoomIconInfo();
        // After the base room icons are set, this tries the automatic announcement, which
        // showAnnouncementPop may suppress.
        showAnnouncementPop(false);

    }

    @Override
    public void setChildEnterRoom(RoomInfo info, int nSecV) {
        // Any exception here is sent to crash reporting as a new Exception carrying its text, so
        // room entry does not crash.
        try{
            ViewUtil.collapse(ns_live_video);
            // This block reads the fragment's roomInfo field, not the info argument.
            if (roomInfo.getRoomType() == 19) {
                ConnectDataBean connectDataBean = roomInfo.getConnectData();
                if (connectDataBean != null) {
                    // For type 19 the token from the connect data is stored in the static
                    // ConnectVoiceInfo.agoia_token.
                    ConnectVoiceInfo.agoia_token = connectDataBean.getAgoraToken();
                }
                // A sound quality of 0 leaves the current quality setting unchanged.
                if(roomInfo.getAgoraSoundQuality()!=0){
                    SoundQualityManager.getInstance().setSoundQuality(roomInfo.getAgoraSoundQuality());
                }
                MoreVoiceManager.getInstance().setRoomInfo(roomInfo);
            }

            // The manager constructor reads footer views, so preparation waits until footer_view
            // exists.
            if (footer_view != null) {
                prepareMBLiveVoiceManager();
            }
            switchChatListHeight(mIsLandScape);
        }catch (Exception e){
            CrashReport.postCatchedException(new Exception("直播间VoiceFragment-》setChildEnterRoom异常捕获_______e="+e));
        }

    }


    @Override
    public void finish() {
        super.finish();
        LogUtil.info(TAG + "-->onDetach");
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment by the base class.
        return R.layout.mb_liveroom_voice_layout;
    }


    @Override
    public void initData() {
        super.initData();
        // The singleton gets this fragment's view callback, so sound level and status changes
        // reach the seat adapters.
        moreVoiceManager = MoreVoiceManager.getInstance();
        moreVoiceManager.setViewCallBack(zegoViewCallBack);
            random = new Random();
    }

    @Override
    public void initManager() {
        super.initManager();
    }

    @Override
    public void initView(View rootView) {
        // The base view setup runs first, then the svg views are found before any VoiceManager is
        // constructed from them.
        super.initView(rootView);
        voiceGameSvgManagerView = rootView.findViewById(R.id.voiceGameSvgManagerView);
        voiceGameSvgManagerTopView = rootView.findViewById(R.id.voiceGameSvgManagerTopView);


        refershRecyleViewWidth();
        // Both game controllers keep their state in static fields, which are reset to 0 each time
        // the view is built.
        HeartbeatGameController.gameState=0;
        TeamPkGameController.gameState=0;
    }

    @Override
    public MoreVoiceManager getMoreVoiceManager() {
        return moreVoiceManager;
    }

    @Override
    public VoiceManager getMbLiveVoiceManager(){
        return mbLiveVoiceManeger;
    }

    /**
     * Receives status and sound level events from MoreVoiceManager after initData or
     * resetMoreVoiceManager registers it.
     */
    private MoreVoiceManager.ZegoViewCallBack zegoViewCallBack = new MoreVoiceManager.ZegoViewCallBack() {

        @Override
        public void onStatusChanged(int status) {

            // Any status change shows the emoji button; status 0 additionally restarts the voice
            // engine if a seat manager exists.
            if (footer_view != null) {
                ViewUtil.show(footer_view.getPhizView());
            }

            if (status == 0) {

                if (mbLiveVoiceManeger != null) {
                    mbLiveVoiceManeger.restartVoiceEngine();
                }

            }
        }

        @Override
        public void onSoundLevelUpdate(String streamID, float soundLevel, int network) {
            // The singleton is refetched if the field was cleared before levels are forwarded.
            if (moreVoiceManager == null) {
                moreVoiceManager = MoreVoiceManager.getInstance();
            }
            refreshMicVoice(streamID, soundLevel);
        }

    };

    /**
     * 全麦音量反馈
     */
    private void refreshMicVoice(String streamID, float soundLevel) {
        // The level is keyed by stream id and passed to both the seat adapter and the compere
        // adapter, skipping either one that is null.
        if (mbLiveVoiceManeger == null) return;
        if(mbLiveVoiceManeger.getMicAdapter()!=null){
            mbLiveVoiceManeger.getMicAdapter().setUserVoiceMic(streamID, soundLevel);
        }
        if(mbLiveVoiceManeger.getCompereAdapter()!=null){
            mbLiveVoiceManeger.getCompereAdapter().updateVoiceLevel(streamID,soundLevel);
        }
    }

    /**
     * Opens the gift panel aimed at the seat user whose id matches uid in room type 19.
     */
    public void sendToGift(String uid) {
        if (mbLiveGiftManager != null && roomType == 19) {
            if (mbLiveVoiceManeger != null) {
                List<MoreVoiceUserInfo> voiceUserList = mbLiveVoiceManeger.getVoiceUserList();
                mbLiveGiftManager.setMicUserList(voiceUserList);
                // Each matching entry is selected and added, so with duplicates the last match
                // stays selected. With no match the panel still opens without a selection.
                for (int i = 0; i < voiceUserList.size(); i++) {
                    MoreVoiceUserInfo userInfo = voiceUserList.get(i);
                    if (userInfo != null) {
                        if (TextUtils.equals(userInfo.userId, "" + uid)) {
                            mbLiveGiftManager.setSelectedMicUser(userInfo);
                            addToSendGiftData(new UserBase(Long.valueOf(userInfo.userId == null ? "0" : userInfo.userId), userInfo.userName));
                        }
                    }
                }
            }
        }
        // The gift panel opens in every case, including other room types.
        showGift();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.info(TAG + "-->onViewCreated");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LogUtil.info(TAG + "-->onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info(TAG + "-->onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.info(TAG + "-->onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Seat height and chat list width are refreshed on configuration change only from API 23
        // on, while the activity is not finishing and a seat manager exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity() != null && !getActivity().isFinishing() && getMbLiveVoiceManager() != null) {
                getMbLiveVoiceManager().refreshWheatHeight();
                refershRecyleViewWidth();
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.info(TAG + "-->onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.info(TAG + "-->onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.info(TAG + "-->onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info(TAG + "-->onPause");
    }


    @Override
    public void onStop() {
        super.onStop();
        LogUtil.info(TAG + "-->onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.info(TAG + "-->onDestroy");
        // onDestroyView normally runs earlier and nulls the manager, so this release only acts if
        // a manager still exists at this point.
        if (mbLiveVoiceManeger != null) {
            mbLiveVoiceManeger.releaseAll();
        }
		// Clears every pending handler message, including the delayed kick exit and top-user
		// refreshes.
		handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        LogUtil.info(TAG + "-->onDestroyView");
        // The shared svg helper is released together with this view.
        VoiceGameSvgHelper.INSTANCE.release();
        if (mbLiveVoiceManeger != null) {
            // The manager is released and dropped, and the flag is cleared so the next
            // prepareMBLiveVoiceManager attaches its listeners again.
            mbLiveVoiceManeger.releaseAll();
            mbLiveVoiceManeger = null;
            voiceListenersSet = false;
        }
        if (AppGlobals.currentUser != null) {
            // The current user's VIP seat flag is reset to 0 when leaving.
            AppGlobals.currentUser.setIsVipSeat(0);
        }
        if (null != announcementPopWindow && announcementPopWindow.isShowing()) {
            announcementPopWindow.dismiss();
        }
        // The base view teardown runs last, after the seat views have been released.
        super.onDestroyView();
    }

    /**
     * Fetches the singleton if needed and registers this fragment's view callback again.
     */
    public void resetMoreVoiceManager() {
	    if(moreVoiceManager==null){
	        moreVoiceManager=MoreVoiceManager.getInstance();
        }
        moreVoiceManager.setViewCallBack(zegoViewCallBack);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.info(TAG + "-->onDetach");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The compere opens the seat request queue, and the tag is hidden when the counter is
            // 0 or more.
            case R.id.tv_voice_mic:
                //点击申请麦位
                if (RoomInfo.isCompere) {
                    if (mbLiveVoiceManeger != null) {
                        mbLiveVoiceManeger.showMicQueue();
                    }
                    if (ConnectVoiceInfo.myRequsetLianMaiNumber >= 0) {
                        if (footer_view != null) {
                            footer_view.getMicTag().setVisibility(View.GONE);
                        }

                    }
                } else {
                    if (mbLiveVoiceManeger != null) {
                        // An audience member on a seat gets nextCycleValue of the stored index
                        // minus 1 as the seat number; anyone not on a seat gets 0.
                        if(moreVoiceManager!=null&&moreVoiceManager.getCurrentMicIndex()!=-1){
                            int currentMicNum=AnnouncementPopup.Companion.nextCycleValue(moreVoiceManager.getCurrentMicIndex()) - 1;
                            LogUtil.debug("AudienceDialogs 1 : ",moreVoiceManager.getCurrentMicIndex()+" , "+currentMicNum+"");
                            mbLiveVoiceManeger.showAudienceDialog(currentMicNum);
                        }else{
                            mbLiveVoiceManeger.showAudienceDialog(0);//不在麦上
                        }

                    }
                }
                break;

            case R.id.iv_pk_punishment:
            case R.id.iv_pk_punishments:

                // Fast repeat taps and a missing room are ignored.
                if (ClickGuard.isFastClick()) return;
                if (roomInfo == null) return;
                // In landscape without a logged-in user the login dialog is marked as pending and
                // the screen mode button is clicked instead.
                if (mIsLandScape && AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

                //主播被禁页面显示的禁播页点击头像无反应
                if (roomInfo.getBlackHouse() == 0) {
                    setDialogHeight();
                    showAnchorInfo();
                }

                // Room types 18 and 19 log a different statistics event id from the other room
                // types.
                if (roomType != 18 && roomType != 19) {
                    StatisticsUtil.onEvent("90015");
                } else {
                    StatisticsUtil.onEvent("51000");
                }
                break;
            case R.id.mb_liveroom_phiz_bt:
                //点击表情icon
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (roomInfo == null || rootView == null) {
                    return;
                }
                // The emoji popup is built with the value 1 and the room on the first tap, then
                // reused.
                if (mPhizPopup == null) {
                    mPhizPopup = new LiveMoreVoicePhizPopup(this, 1, roomInfo);
                }
                mPhizPopup.showCenter(rootView);
                break;
            case R.id.tv_voice_announcement:
                //点击语聊公告
                showAnnouncementPop(true);
                break;



        }
    }

    @Override
    public void showAlphaVideoPlayer(boolean is) {
    }

    @Override
    public MBChatRecyclerAdapter getChatAdapter() {
        // A new adapter is returned on each call, and null when the fragment is detached.
        return getActivity() == null ? null : new MBChatRecyclerAdapter(getActivity(), this);
    }

    @Override
    public void handleChatMessage(ChatMessage chatMessage) {
        // Routes each socket message by id; ids without a case are ignored here.
        switch (chatMessage.getMsgId()) {

            case 450:
                // In landscape the message is ignored. In portrait a seated user in a special room
                // first requests to leave the mic, and then the forced-exit handling runs.
                if (!mIsLandScape) {
                    if (RoomConst.isSpecialRoom(roomType)&&moreVoiceManager!=null) {
                        if(moreVoiceManager.getCurrentMicIndex()!=-1){
                            MicManager.requestDownMic(roomId);
                        }
                    }
                    forcedOutOfTheStudio(chatMessage.getMessage());
                }
                break;

            case 336://麦位翅膀特效


                // A non-empty wings URL shows the background, and an empty one removes the effect.
                if (mbLiveVoiceManeger != null) {
                    if (!TextUtils.isEmpty(chatMessage.getVoiceWingsBgUrl())) {
                        mbLiveVoiceManeger.showWingsBg(chatMessage.getVoiceWingsBgUrl());
                    }else{
                        mbLiveVoiceManeger.removeSpecialEffect();
                    }
                }
                break;
            case 415: /**活动特效**/

                // Only type "3" is handled. The start activity type stores the URL, the cancel and
                // end types clear it, and any other activity type keeps the old value but still
                // pushes it to the manager.
                if(TextUtils.equals(chatMessage.getType(),"3")){
                    if(TextUtils.equals(chatMessage.getActivityType(),"2023_halloween_game_start")){
                        specialEffectPicUrl=chatMessage.getUrl();
                    }else if(TextUtils.equals(chatMessage.getActivityType(),"2023_halloween_cancel")||
                            TextUtils.equals(chatMessage.getActivityType(),"2023_halloween_game_end") ){
                        specialEffectPicUrl="";
                    }

                    if(mbLiveVoiceManeger!=null){
                        mbLiveVoiceManeger.setSpecialEffectUrl(specialEffectPicUrl);
                    }
                }
                break;

            case 18:
                // Only a kick aimed at the current user is handled: a seated user in a special
                // room leaves the mic, then a toast shows and the room closes 800 ms later.
                if (UserChecks.isCurrentUserId(chatMessage.getDstuid())) {
                    if (RoomConst.isSpecialRoom(roomType) && moreVoiceManager != null) {
                        if(moreVoiceManager.getCurrentMicIndex()!=-1){
                            MicManager.requestDownMic(roomId);
                        }
                    }
                    RoomNavigator.showToast("您被踢出房间");
                    handler.postDelayed(() -> exitRoomAfterKick(), 800);
                }
                break;

            case 47:
                // The message rid is parsed as an int and compared with the seat rid; a
                // non-numeric rid throws NumberFormatException.
                if (roomInfo != null && roomInfo.getVoiceMicInfo() != null
                        && !TextUtils.isEmpty(chatMessage.getRid())
                        && Integer.parseInt(chatMessage.getRid()) == roomInfo.getVoiceMicInfo().getMicRid()) {
                    resetAnchorInfo("" + roomInfo.getRid());
                    mMBLiveFragment.releaseWithoutStopPlay(true);
                }
                break;
            case 46: /** 多机位切换请求 **/

                LogUtil.trace("up ---------");
                // The suffix is the line-down prefix plus the flow name, or the prefix plus the
                // anchor rid when the flow is empty. For example, prefix "a/" with an empty flow
                // and rid 12 gives "a/12".
                String rtmpSuffix = TextUtils.isEmpty(chatMessage.getVideo_flow()) ? chatMessage.getVideo_linedown()+chatMessage.getAnchorRid() : chatMessage.getVideo_linedown()+chatMessage.getVideo_flow();//流地址
                mMBLiveFragment.restPlayUrl("" + chatMessage.getAnchorRid(), chatMessage.getVideo_linedown(), rtmpSuffix, chatMessage.getVideo_line());
                mMBLiveFragment.switchVideoMode(isFullScreenMode, mScreenModIv, true);
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.updateAnchor(String.valueOf(chatMessage.getUid()), chatMessage.getNickname());
                }
                resetAnchorInfo("" + chatMessage.getAnchorRid());

                break;

            case 212://语聊消息
                // Without seat info the whole handler returns. Otherwise local footer state is
                // updated first, then the seat manager handles the connect and voice parts, then
                // the singleton handles mic up and down.
                if (chatMessage.getVoiceLianMaiInfo() == null) {
                    return;
                }
                updateMoreMicView(chatMessage);
                //语音聊天消息
                if (mbLiveVoiceManeger != null) {
                    mbLiveVoiceManeger.handleConnectMessage(chatMessage);
                    mbLiveVoiceManeger.handleVoiceMessage(chatMessage);
                }


                if(moreVoiceManager!=null){
                    moreVoiceManager.handleMessage(chatMessage);//上下麦的流程
                }

                break;

            case 210://语聊数据变更
                VoiceData voiceData = chatMessage.getAudoData();
                if (roomInfo != null && voiceData != null) {
                    if (roomType == 19 || roomType == 18) {
                        // When no manager exists yet, one is built here without listeners and
                        // voiceListenersSet stays false, so a later prepareMBLiveVoiceManager
                        // attaches listeners to this same instance.
                        if (mbLiveVoiceManeger == null && footer_view != null) {
                            mbLiveVoiceManeger = new VoiceManager(getActivity(), rl_voice_root
                                    ,voiceGameSvgManagerView,voiceGameSvgManagerTopView,footer_view.getVoiceHeartIcon(), roomInfo
                                    ,false,rootView.findViewById(R.id.tv_pk_play_tip),headManager);

                            mbLiveVoiceManeger.setFragment(this);

                            if (roomType == 18) {
                                ViewStateUtil.setVisibility(mScreenModIv, View.GONE);
                                mbLiveVoiceManeger.initVoiceLayout(18);
                            } else if (roomType == 19) {
                                ViewStateUtil.setVisibility(mScreenModIv, View.GONE);
                                mbLiveVoiceManeger.initVoiceLayout(19);
                            }
                            mbLiveVoiceManeger.onVoiceDataChanged(voiceData);
                        } else if (mbLiveVoiceManeger != null) {
                            mbLiveVoiceManeger.onVoiceDataChanged(voiceData);
                            mbLiveVoiceManeger.showOfflineHint();
                        }

                        // An isSend value of 1 also posts the announcement into the chat.
                        if (voiceData.getIsSend() == 1) {
                            addVoiceRoomAnnouncement(voiceData);
                        }
                        scrollBefore();
                    }
                }
                break;

            case 1025://投票入口
                // The vote entry is updated only when both the icon and the url are non-empty.
                if (!TextUtils.isEmpty(chatMessage.getVote_icon()) && !TextUtils.isEmpty(chatMessage.getVote_url())) {
                    if (roomInfo != null) {
                        roomInfo.setVote_icon(chatMessage.getVote_icon());
                        roomInfo.setVote_url(chatMessage.getVote_url());
                    }
                }
                break;
            case 406://贡献榜更新
                if (chatMessage.getContributionTopUserList() != null &&headManager!=null) {
                    // A type 1 list with data replaces the top users directly. Any other case
                    // reloads them after a random delay below 2000 ms.
                    if(chatMessage.getContributionTopUserList().getType()==1&&chatMessage.getContributionTopUserList().getData()!=null
                    &&!chatMessage.getContributionTopUserList().getData().isEmpty()){
                        headManager.setTopUsers(chatMessage.getContributionTopUserList());
                    }else{
                        handler.postDelayed(() ->
                                refreshHeadManager(),
                                random.nextInt(2000));
                    }

                }
                break;

            case 551:
                int childType = chatMessage.getChildType();
                // childType 2 goes straight into the chat list only while the compere is on the
                // mic; otherwise it falls through to the other checks.
                if (childType == 2) {
                    if (mbLiveVoiceManeger != null && mbLiveVoiceManeger.isCompereOnMic()) {
                        addMsgChat(chatMessage);
                        return;
                    }
                }

                // childType 7 passes the uids of successful sends to the chat adapter.
                if (childType == 7) {
                    if (mChatAdapter != null && chatMessage != null) {
                        mChatAdapter.sendSilk(chatMessage.getSendSuccessUids());
                    }

                }


                break;
            case 778://语聊房游戏通知
                int subType = chatMessage.getSubType();
                String type = chatMessage.getType();
                // Shark game messages are dispatched on their string type, and an empty type is
                // ignored.
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "8":
                            SharkGameManager.Companion.getINSTANCE().setMicStatus(chatMessage.getSubType());
                            break;
                        // Type "5" forwards the raw JSON as a room socket event, clears the invite
                        // id and closes the game view.
                        case "5": {
                            //加入到公屏并结束游戏
                            Bundle bundle = new Bundle();
                            bundle.putString("chatJson", chatMessage.getJsonStr());
                            RoomEventDispatcher.getInstance().send("action_live_room_socket", bundle);
                            SharkGameManager.Companion.getINSTANCE().setGameInviteId("");
                            SharkGameManager.Companion.getINSTANCE().finishGameView(getActivity(), roomType);
                            break;
                        }
                        case "6": {
                            // 游戏邀请
                            SharkGameManager.Companion.getINSTANCE().setGameInviteId("");
                            if (AppGlobals.currentUser != null) {
                                SharkGameData gameData = chatMessage.getSharkGameData();
                                if (roomInfo != null) {
                                    roomInfo.setShakeGm(gameData);
                                }

                                if (SharkGameManager.Companion.getINSTANCE().isPlayGameAnchor(roomInfo) || SharkGameManager.Companion.getINSTANCE().isPlayGameUser(roomInfo)) {
                                    SharkGameManager.Companion.getINSTANCE().showGameInviteDialog(getActivity(), roomInfo, type);
                                }
                            }
                            break;
                        }
                        case "1": {
                            // 打开游戏界面
                            SharkGameManager.Companion.getINSTANCE().setGameInviteId("");
                            if (AppGlobals.currentUser != null) {
                                SharkGameData gameData = chatMessage.getSharkGameData();
                                if (roomInfo != null) {
                                    roomInfo.setShakeGm(gameData);
                                }

                                SharkGameManager.Companion.getINSTANCE().dismissGameInviteDialog();
                                if (SharkGameManager.Companion.getINSTANCE().isPlayGameAnchor(roomInfo) || SharkGameManager.Companion.getINSTANCE().isPlayGameUser(roomInfo)) {
                                    SharkGameManager.Companion.getINSTANCE().startSharkGame(getActivity(), roomInfo);
                                }
                            }
                            break;
                        }
                        case "2": {
                            //加入到公屏
                            Bundle bundle = new Bundle();
                            bundle.putString("chatJson", chatMessage.getJsonStr());
                            RoomEventDispatcher.getInstance().send("action_live_room_socket", bundle);
                            break;
                        }
                        case "7":
                            // 邀请状态变化
                            SharkGameManager.Companion.getINSTANCE().setGameInviteId("");
                            // Type "7" refreshes the invite status only for a logged-in game user,
                            // passing the sub type.
                            if (AppGlobals.currentUser != null && SharkGameManager.Companion.getINSTANCE().isPlayGameUser(roomInfo)) {
                                SharkGameManager.Companion.getINSTANCE().refreshInviteStatus(roomInfo, type, subType);
                            }
                            break;
                        default:
                            break;

                    }
                }
                break;
        }
    }

    /**
     * Returns true as soon as any seat entry has a non-empty userId, and false when there is no
     * manager or no list.
     */
    public boolean getMicHasUser() {
        if (mbLiveVoiceManeger != null) {
            List<MoreVoiceUserInfo> voiceUserList = mbLiveVoiceManeger.getVoiceUserList();
            if (voiceUserList != null && voiceUserList.size() > 0) {
                for (MoreVoiceUserInfo userInfo : voiceUserList) {
                    if (userInfo != null) {
                        if (!TextUtils.isEmpty(userInfo.userId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns null while no seat manager exists.
     */
    public List<MoreVoiceUserInfo> getMicListData() {
        if (mbLiveVoiceManeger != null) {
            return mbLiveVoiceManeger.getVoiceUserList();
        }
        return null;
    }

    @Override
    public void showRankingCareer(PersonalInfoBean info) {

    }

    @Override
    public void showAttentionGuide() {
    }

    /**
     * 封装 BroadcastReceiver 的 Action
     * 添加到 IntentFilter 里
     */
    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        super.setBroadcastFilter(intentFilter);
        intentFilter.addAction("show_opt_dialog");
        intentFilter.addAction("show_gift_dialog");
        intentFilter.addAction("action_more_voice_mic_operation_per");
        intentFilter.addAction("live_more_voice_log_upload");
        intentFilter.addAction("action_voice_hostoffline");
        intentFilter.addAction("act_mb_play_state");
        intentFilter.addAction("action_updataed_userbase_for_livedialog");
    }

    @Override
    public void onReceive(String action, int what, Bundle bundle) {
        super.onReceive(action, what, bundle);
        int status;
        switch (action) {
            case "show_opt_dialog":
                // The user comes from the "user_info" serializable extra and opens the same dialog
                // as a seat tap.
                MoreVoiceUserInfo info = (MoreVoiceUserInfo) bundle.getSerializable("user_info");
                showAnchorDialogs(info);
                break;
            case "show_gift_dialog":

                //送礼物弹窗
                prepareLiveRoomGift();
                break;
            case "action_more_voice_mic_operation_per":
                // Both extras are stored before the permission request, because startMicFun reads
                // them when it runs.
                isHostStatus = bundle.getInt("isHost");
                userMicNumReq=bundle.getInt("micNum");//点击的麦位序号

                    toAccessMicPer();
                break;

            case "live_more_voice_log_upload"://日志上传
                if(moreVoiceManager!=null){
                    moreVoiceManager.uploadLog();
                }
                break;
            case "action_voice_hostoffline"://语聊房掉线
                uploadUserHeart();
                break;
            case "act_mb_play_state":
                LogUtil.debug("ACTION_MB_PLAY_STATE", "111");
                // Only room type 19 forwards the play state: playing becomes 100 and stopped
                // becomes 0.
                if (bundle != null && roomType == 19) {
                    boolean is_play = bundle.getBoolean("is_play");
                    status = is_play ? 100 : 0;
                    LogUtil.debug("ACTION_MB_PLAY_STATE", "is_play:" + status);
                    if (moreVoiceManager != null) {
                        moreVoiceManager.setPlayState(status);
                    }
                }
                break;
            case "action_updataed_userbase_for_livedialog":
                if (handler != null) {
                    // The pending message 109 is removed before it is re-posted, so only the
                    // latest one fires. For example, a delay of 3 seconds posts it after 3000 ms.
                    handler.removeMessages(109);
                    handler.sendEmptyMessageDelayed(109, CelebrationParty.INSTANCE.getDelaySeconds() * 1000);
                }
                // A charged user, meaning getIsCharge returns 1, also triggers a UserChargeEvent
                // on the default EventBus.
                if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIsCharge() == 1) {
                    EventBus.getDefault().post(new UserChargeEvent());
                }
                break;

        }
    }


    /**
     * Resets the seat layout if a seat manager exists.
     */
    public void showVoiceOffLine() {

        if (this.mbLiveVoiceManeger != null) {
            mbLiveVoiceManeger.resetVoiceLayout();
        }

    }

    @Override
    public void moreMicUiShow() {
        super.moreMicUiShow();
        // In special rooms the footer mic container is shown and the banner pager hidden while the
        // seat UI is open; moreMicUiDismiss reverses both.
        if (RoomConst.isSpecialRoom(roomType)) {
            if (footer_view != null) {
                footer_view.getMicContainer().setVisibility(View.VISIBLE);
            }
            if (mBannerViewManager != null) {
                mBannerViewManager.setPagerVisible(false);
            }
        }
    }

    @Override
    public void moreMicUiDismiss() {
        super.moreMicUiDismiss();
        // The hotword view is hidden in every room type, before the special room check.
        ViewUtil.hide(hotwordView);
        if (RoomConst.isSpecialRoom(roomType)) {
            if (footer_view != null) {
                footer_view.getMicContainer().setVisibility(View.GONE);
            }
            if (mBannerViewManager != null) {
                mBannerViewManager.setPagerVisible(true);
            }
        }
    }



}
