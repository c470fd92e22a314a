package velnelio.m55lp.xizjl.fragment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.List;
import app.AppGlobals;
import lib.live.core.push.AliLivePushManager;
import app.constants.AppSettings;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.DanmakuManager;
import app.util.LiveRoomHeadManager;
import app.util.LogUtil;
import app.util.PkCompetitionManager;
import app.util.TalkUtil;
import app.util.NobleBadgeHelper;
import app.util.ToastUtil3;
import app.util.LiveEventListener;
import app.util.ClickGuard;
import app.util.LiveMessageListener;
import app.util.RoomNavigator;
import app.util.ContentFloatManager;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.DanmuItem;
import velnelio.m55lp.xizjl.bean.EnterRoomResultInfo;
import velnelio.m55lp.xizjl.bean.PKBlackHouseBean;
import velnelio.m55lp.xizjl.bean.PKStatusInfo;
import velnelio.m55lp.xizjl.bean.PkAnchorModel;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.httphelp.RankHttpHelper;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.util.DualScreenPKManager;
import velnelio.m55lp.xizjl.common.util.rank.S3RankManager;
import velnelio.m55lp.xizjl.common.wish.LiveRoomAnchorWishManager;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.view.MRecyclerView;
import velnelio.m55lp.xizjl.view.Summer2025PKProgressBar;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.alivideoview.NineShowVideoView;
import velnelio.m55lp.xizjl.view.dialog.BlackHousePunishmentDialog;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

public class MBPlayLiveFragment extends BaseFragment implements View.OnClickListener,LiveEventListener,  LiveMessageListener{

    private static final String TAG = MBPlayLiveFragment.class.getSimpleName() ;

    public Handler mHandler;
    private TalkUtil talkUtil = null;

    private RelativeLayout rankBottomLayout;
    private RelativeLayout rank_layout;
    private S3RankManager sRankManager;

    private Summer2025PKProgressBar summerProgress;
    private NineShowVideoView mPKVideoView;
    private FrameLayout fl_pk_videoview;
    private PkCompetitionManager pkCompetitionManager;
    private DualScreenPKManager dualScreenPKManager;
    public List<PkAnchorModel> mSummerPKModels;
    private RoomInfo roomInfo;

    private String roomId = "";
    private View rootview;
    private ViewStub mContentFloatStub;
    public ContentFloatManager mbContentFloatManager;
    private ImageView iv_pkvoice_close;
    private int pushType;
    private AliLivePushManager aliLivePuspManager;
    private FrameLayout pushContainerLayout;
    /**
     * Used for pushing until getPushStreamUrl builds one from the room info.
     */
    private String mPushStremUrl ="rtmp://push.live.example/stream/";
    /**
     * Holds the start time of the last heartbeat in milliseconds, not a duration.
     */
    private long mCurrentDuration = 0;
    private boolean pkvoiceIsClosed;

    private MRecyclerView mChatListLv;
    private MBChatRecyclerAdapter mChatAdapter;
    private View mFooterView;
    private String screenShotFileName;
    public LiveRoomHeadManager headManager;
    public DanmakuManager danmakuManager;
    private XCDanmuView mDanmuView;

    private AnchorInfo anchorInfo;

    private int playType;
    private boolean qulifyTaskNotify;

    private String banUID;
    private BlackHousePunishmentDialog blackHousePunishmentDialog;

    public LiveRoomAnchorWishManager liveRoomAnchorWishManager;

    /**
     * Needs both an activity and a bean. Each call makes a new dialog and replaces the stored one.
     * The salvation view is hidden after show. Always returns null.
     */
    private Unit showBlackHousePunishmentDialog(PKBlackHouseBean pkBlackHouseBean) {
        if (getActivity() != null && pkBlackHouseBean != null) {
            blackHousePunishmentDialog = new BlackHousePunishmentDialog(getActivity(), pkBlackHouseBean.getData());
            blackHousePunishmentDialog.show();
            blackHousePunishmentDialog.setSalvationView(View.GONE);
        }
        return null;
    }

    @Override
    public void getPkData() {
        getPkData(false);
    }

    @Override
    public void addToData(UserBase userBase) {
        setSendGiftObject(userBase);
    }

    @Override
    public void hidePKVideo(View view) {
        hidePKVideoView();
    }

    @Override
    public void addToSendGiftData(UserBase userBase) {
        setSendGiftObject(userBase);
    }

    /**
     * Does nothing until the PK video view exists. iv_pkvoice_close is then dereferenced. true
     * sets volume 0 and false sets volume 1.
     */
    public void changePKvoice(boolean pkvolume){
        if(mPKVideoView != null){
            if(pkvolume){
                mPKVideoView.setVolume(0f);
                pkvoiceIsClosed = false;
                iv_pkvoice_close.setImageResource(R.drawable.pkvideo_close);
            }else {
                mPKVideoView.setVolume(1f);
                pkvoiceIsClosed = true;
                iv_pkvoice_close.setImageResource(R.drawable.pkvideo_open);
            }
        }
    }

    /**
     * Runs the message through a whitelist before it reaches the chat list. Ids not listed in the
     * first switch are dropped. 625 and 27 are handled inside the switch and always return there,
     * so the later filters apply only to the ids that break out of it.
     */
    public synchronized void changeChatAdapter(ChatMessage chatMessage) {
        showHotWordSvg(chatMessage);
        switch (chatMessage.getMsgId()) {
            case 3:
            case 8:
            case 1021:
                if (isBlindBoxGift(chatMessage.getGid()) || chatMessage.getHideSmallAnimation() == 1) {
                    return;
                }
                // A stealth card hides ids 8 and 1021, but never id 3.
                if (chatMessage.getStealthCard() == 1 && chatMessage.getMsgId() != 3) {
                    return;
                }
                break;
            case 1001:
                if (chatMessage.getStealthCard() == 1) {
                    return;
                }
                break;
            case -7:
            case -5:
            case -4:
            case -1:
            case 9:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 23:
            case 26:
            case 34:
            case 74:
            case 78:
            case 90:
            case 134:
            case 212:
            case 335:
            case 1008:
            case 1010:
            case 1013:
            case 1014:
            case 1016:
            case 1017:
            case 1100:
                break;
            // A switch on a String throws NullPointerException on null, so a 625 message must
            // carry a type. Types other than "1", "2" and "3" change nothing here and go straight
            // on to the 27 check.
            case 625:
                switch (chatMessage.getType()) {
                    case "1":
                        if (dualScreenPKManager != null) {
                            dualScreenPKManager.showStartSvga();
                        }
                        setSummerPkData(chatMessage.getPk_info());
                        if (aliLivePuspManager != null) {
                            // mSummerPKModels is dereferenced whenever the push manager exists, so
                            // it must be non-null by then. Members are pushed only when the list
                            // is non-empty.
                            if(!mSummerPKModels.isEmpty()){
                                aliLivePuspManager.updateMembers(0,mSummerPKModels,false);
                            }

                        }
                        // "1" continues with the handling of "2"
                    case "2":
                        setSummerPkData(chatMessage.getPk_info());
                        if (aliLivePuspManager != null) {
                            if(!mSummerPKModels.isEmpty()){
                                aliLivePuspManager.updateMembers(0,mSummerPKModels,false);
                            }
                        }
                        break;
                    case "3":
                        if (summerProgress != null) {
                            summerProgress.reset();
                        }
                        if (dualScreenPKManager != null) {
                            dualScreenPKManager.hidePkViews();
                        }
                        if (aliLivePuspManager != null) {
                            aliLivePuspManager.resetRoom();
                        }
                        break;
                }
                // 625 is then shown like 27, only on a wealth level upgrade
            case 27:
                // Only wealth level upgrades are shown, and not when upgrade is 2. A stealth entry
                // is shown only to the user it belongs to. With no current user, the check is
                // skipped and the message is shown. Uids are compared as strings.
                if(chatMessage.getIsUpWealthLevel() == 1 && chatMessage.getUpgrade() != 2){
                    if (chatMessage.getStealthState() == 1) {
                        //是隐身进入的
                        if (AppGlobals.currentUser != null && !TextUtils.equals(AppGlobals.currentUser.getUid() + "", chatMessage.getUid() + "")) {
                            return;
                        }
                    }
                    // A missing adapter is rebuilt, and this message is dropped rather than added.
                    if (mChatAdapter == null) {
                        LogUtil.d("ChatFragment", "publicChatAdapter 被销毁");
                        initChatAdapter();
                        if(mChatAdapter!=null)
                        mChatAdapter.setRoomInfo(roomInfo);
                        return;
                    }
                    mChatAdapter.addChatMsg(chatMessage);
                    mChatListLv.scrollToPosition(mChatAdapter.getItemCount() - 1);
                }
                return;
            default:
                return;
        }

        if (chatMessage.getMsgId() == 212) {
            // A 212 message needs voice info, and types 2, 3, 6, 7 and 9 are never shown.
            if (chatMessage.getVoiceLianMaiInfo() == null ||
                    (chatMessage.getVoiceLianMaiInfo().type == 2 || chatMessage.getVoiceLianMaiInfo().type == 3 || chatMessage.getVoiceLianMaiInfo().type == 6
                            || chatMessage.getVoiceLianMaiInfo().type == 7 ||
                            chatMessage.getVoiceLianMaiInfo().type == 9
                    )) {
                return;
            }
        }

        // Id 8 with any of these four gift ids is never shown.
        if (chatMessage.getMsgId() == 8 && chatMessage.getGid() == 2000084){
            return;
        }
        if (chatMessage.getMsgId() == 8 && chatMessage.getGid() == 2000085){
            return;
        }
        if (chatMessage.getMsgId() == 8 && chatMessage.getGid() == 2000086){
            return;
        }
        if (chatMessage.getMsgId() == 8 && chatMessage.getGid() == 2000240){
            return;
        }

        // An empty type passes. A non-empty type must parse as an integer from 1 to 6.
        // Integer.valueOf throws NumberFormatException on non-numeric text.
        if (!TextUtils.isEmpty(chatMessage.getType())) {
            switch (Integer.valueOf(chatMessage.getType())) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    break;
                default:
                    return;
            }
        }

        // As above, rebuilding the adapter drops the current message.
        if (mChatAdapter == null) {
            LogUtil.d("ChatFragment", "publicChatAdapter 被销毁");
            initChatAdapter();
            if(mChatAdapter!=null)
            mChatAdapter.setRoomInfo(roomInfo);
        } else {
            mChatAdapter.addChatMsg(chatMessage);
            mChatListLv.scrollToPosition(mChatAdapter.getItemCount() - 1);
        }

    }

    /**
     * Records the start time even when there is no user. Returns before scheduling the next beat
     * if there is no user, so the 30 s cycle stops until called again. mHandler must be non-null.
     */
    public void keepHeartBeating() {
        mCurrentDuration = System.currentTimeMillis();
        LogUtil.e("RRRRRR", "keepHeartBeating mCurrentDuration =" + mCurrentDuration);
        if (AppGlobals.currentUser == null) {
            return;
        }

        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomId);
        // Two rounds of hashing: first the uid followed by the room id, then that result followed
        // by the salt string.
        String str = ClickGuard.hash(AppGlobals.currentUser.getUid() + roomId);
        str = ClickGuard.hash(str + "<heartbeat-salt>");

        params.put("str", str);

        HttpClient.getInstance().request("https://api.live.example/live/usermic/heartLive", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int statusCode, String content) {
                LogUtil.e("RRRRRR", "keepHeartBeating() onFailure== " + content);
            }

            @Override
            public void onSuccess(int i, String s, String extra, BaseResultInfo baseResultInfo) {
                LogUtil.log("onSuccess responseString = " + s);
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.optInt("code");
                        String message = jsonObject.optString("message");
                        // 5201 and 5202 mark the room as banned and keep the uid from "data". That
                        // object is dereferenced, so it must be present for these codes. Any other
                        // non-200 code shows the server message.
                        if (code == 5202 || code == 5201) {
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            banUID = dataObject.optString("uid");
                            showTipsDialog("该房间被封禁", false);
                        } else if (code != 200) {
                            showTipsDialog(message, false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Scheduled right after the request is sent, not when it answers. Message 5002 is
        // therefore posted every 30000 ms, whatever the response or failure.
        mHandler.sendEmptyMessageDelayed(5002, 30000L);

    }


    /**
     * pushType is stored on the calling thread, and the layout is changed on the UI thread.
     * Nothing happens once the activity is gone or finishing.
     */
    public void changePushLayoutParams(int pushType) {
        LogUtil.e(TAG, "changePushLayoutParams-->" + pushType);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        this.pushType = pushType;
        try {
            // When called on the UI thread, runOnUiThread runs the lambda at once, so its
            // exceptions reach this catch. From other threads they do not.
            getActivity().runOnUiThread(()->{
                adjustPushLayout(pushType);
            });

        } catch (Exception e) {
            LogUtil.e(TAG, "changePushLayoutParams e-->" + e.getMessage());
        }
    }

    public void fetchAnchorInfo(String otherUid, boolean fromWation) {
        HttpHelper.Companion.getInstance().fetchAnchorInfo(BaseLiveCommonFragment.class, otherUid, anchorInfo -> applyAnchorInfo(fromWation,anchorInfo));
    }

    /**
     * Detaches the PK video only when the first child of the push container is a LinearLayout.
     * mPKVideoView is used there before its null check, and fl_pk_videoview must be non-null.
     */
    public void hidePKVideoView(){
        if (pushContainerLayout != null ) {
            View child = pushContainerLayout.getChildAt(0);
            if (child instanceof LinearLayout) {
                if (mPKVideoView.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) mPKVideoView.getParent();
                    viewGroup.removeView(mPKVideoView);
                }
                ((LinearLayout) child).removeView(mPKVideoView);
            }
        }
        if(pkCompetitionManager != null) {
            pkCompetitionManager.stopPkVideo();
            pkCompetitionManager.hidePkView();
        }
        fl_pk_videoview.setVisibility(View.GONE);
        if(mPKVideoView != null) {
            // Playback is stopped only if it is running.
            if(mPKVideoView.isPlaying()){
                mPKVideoView.stopPlayback();
            }

        }
    }

    // 抽奖列表
    public void getLuckyBagPrizeList(String luckyId, boolean showInfo) {
        // roomInfo must be set before this is called.
        HttpHelper.Companion.getInstance().fetchLuckyBagLotteryInfo(
                BaseLiveCommonFragment.class,
                roomInfo.getRid(),
                luckyId,
                luckyBagPrizeInfo -> handleLuckyBagPrizes(showInfo,luckyBagPrizeInfo));
    }

    public void getPKMatchStatus() {
        HttpClient.getInstance().request("https://api.live.example/live/roompk/getPkMatchStatus", null, new HttpCallback<PKStatusInfo>() {
            @Override
            public void onSuccess(int i, String s, String extra, PKStatusInfo pkStatusInfo) {
                if (pkStatusInfo != null && pkStatusInfo.getCode() == 200) {
                    // The PK manager is set up only on code 200. Failures are only logged.
                    initPkCompetitionManager();
                }
            }

            @Override
            public void onFailure(int statusCode, String content) {
                LogUtil.e(TAG, content);
            }
        });
    }

    public void getRoomLiveInfo(boolean fromWatation) {
        if (AppGlobals.currentUser == null) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        // Uses the current user's rid rather than roomId.
        params.put("rid", AppGlobals.currentUser.getRid());
        params.put("roomType", playType);
        HttpClient.getInstance().request("https://api.live.example/live/roomlive/getRoomLiveInfo", params, new HttpCallback<EnterRoomResultInfo>() {
            @Override
            public void onSuccess(int i, String s, String extra, EnterRoomResultInfo enterRoomResultInfo) {
                LogUtil.d(TAG, "getRoomLiveInfo onSuccess-->" + s);
                if (enterRoomResultInfo != null && enterRoomResultInfo.getCode() == 200) {
                    RoomInfo data = enterRoomResultInfo.getData();
                    if (data != null) {
                        // The open time is stamped with the local current time before resetPushUrl
                        // sees the data.
                        data.setOpentime(RoomNavigator.getCurrentTime());
                        resetPushUrl(data,fromWatation);
                        if(pkCompetitionManager!=null){
                            // Ranked PK is enabled only when the status is exactly 1.
                            pkCompetitionManager.setRankPkEnabled(data.getRank_pk_status()==1?true:false);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content) {
                LogUtil.e(TAG, "getRoomLiveInfo onFailure-->" + content);
            }
        });
    }

    @Override
    public void finish() {
        LogUtil.e(TAG, "playLive--finish");
        FragmentManager fragmentManager = getFragmentManager();
        // Pops the fragment while more than one entry is on the back stack. Otherwise the mic is
        // taken down first, then the room is left.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            userMicUpOrDown(1);
            downMicAndExit();
        }
    }

    public void isShowChatAndFooterView(boolean isShow) {
        if (mFooterView != null) {
            if (isShow) {
                mFooterView.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the footer's layout space, unlike GONE.
                mFooterView.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public boolean goneLatelyChatUserView() {
        // Always shows the footer and returns false.
        isShowChatAndFooterView(true);
        return false;
    }

    @Override
    public View getCurrentView() {
        return getView();
    }

    @Override
    public AnchorInfo getAnchorInfo() {
        return anchorInfo;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    @Override
    public TalkUtil getTalkUtil() {
        return talkUtil;
    }

    @Override
    public ArrayList<UserBase> getmToData() {
        // talkUtil starts as null and must be set before this is called.
        return talkUtil.getToData();
    }

    public void handlerFlyWord(ChatMessage chatMessage) {
        DanmuItem danmuItem = new DanmuItem();
        // The key is the current milliseconds, so two items added in the same millisecond share a
        // key.
        danmuItem.key = "" + System.currentTimeMillis();
        danmuItem.postContent = chatMessage.getContent();
        danmuItem.posterName = chatMessage.getNickname();
        danmuItem.posterAvatarUrl = chatMessage.getAvatarUrl120();
        // noble users get the noble styled danmu, except anonymous ones
        if (NobleBadgeHelper.INSTANCE.isValidBadge(chatMessage.getNoble_badge()) && !TextUtils.equals("神秘人", danmuItem.posterName)) {
            danmuItem.noble_badge = chatMessage.getNoble_badge();
            // mDanmuView must be bound before fly words arrive.
            mDanmuView.addNobleItem(danmuItem);
        } else {
            mDanmuView.addItem(danmuItem);
        }
    }

    public void hideAudienceView() {
        if (mbContentFloatManager != null && mbContentFloatManager.isShowing()) {
            mbContentFloatManager.hide();
        }
    }

    public void doScreenShort(boolean qulifyTaskNotify) {
        this.qulifyTaskNotify = qulifyTaskNotify;
        screenShotFileName = "screenshot_" + System.currentTimeMillis() + ".png";
        requestScreenShot();
    }

    public void createContentFloatManager() {
        // Requires an attached fragment with a live activity. The manager is created only once.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) return;
        if (mbContentFloatManager == null) {
            mbContentFloatManager = new ContentFloatManager(getActivity(), mContentFloatStub, MBPlayLiveFragment.this,getChildFragmentManager());
        }
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes from the XML are not applied.
        return inflater.inflate(R.layout.mb_fragment_playliveroom_new, null);
    }

    public void initAnchorInfo() {
        if (roomInfo != null) {
            initHeadManager();
            headManager.bindRoomInfo(roomInfo, null);
            if (mHandler != null) {
                // Schedules a second anchor check 12000 ms after binding.
                mHandler.postDelayed(() -> delayedAnchorInfoCheck(), 12000L);
            }
            // The wish manager is created once, and not for room type 5 or room ids "999" and
            // "666".
            if (getContext() != null && liveRoomAnchorWishManager == null && roomInfo.getRoomType() != 5
                    && !TextUtils.equals(roomId, "999") && !TextUtils.equals(roomId, "666")) {
                liveRoomAnchorWishManager = new LiveRoomAnchorWishManager(getContext(), null, () -> onAnchorWishShow(), () -> onAnchorWishDismiss());
            }
            if (rootview != null && getContext() != null) {
                danmakuManager = new DanmakuManager(getContext(), rootview);
            }
            if (headManager != null && headManager.getHeadView() != null) {
                // The head view defaults to show type 1. It switches to 2 when the setting is 1.
                headManager.getHeadView().setShowType(1);
                if (AppSettings.getInstance().getHeadShowType() == 1) {
                    headManager.getHeadView().setShowType(2);
                }
            }
            // Mirrors the black house state into the PK info as "0" or "1". Any non-zero value
            // becomes "1".
            if (roomInfo.getBlackHouse() == 0) {
                if (pkCompetitionManager != null && pkCompetitionManager.getPkInfo() != null) {
                    pkCompetitionManager.getPkInfo().set_bhouse("0");
                }
            } else {
                if (pkCompetitionManager != null && pkCompetitionManager.getPkInfo() != null) {
                    pkCompetitionManager.getPkInfo().set_bhouse("1");
                }
            }
            // A hot value is shown only when it is positive.
            if (roomInfo.getHotprice() > 0L) {
                initHeadManager();
                headManager.setHotValue(roomInfo.getHotprice());
            }
            showLuckyBag();
        }
    }

    public void initRankData() {
        // The rank status is fetched whenever rank_pk_status is non-zero. The rank manager
        // additionally needs a room id other than "666" or "999", and a room type other than 2, 18
        // or 19.
        if (roomInfo != null && roomInfo.getRank_pk_status() != 0) {
            RankHttpHelper.Companion.getInstance().fetchRankStatus(integer -> onRankStatusResult(integer));
            if (roomInfo != null && !TextUtils.isEmpty(roomId) && !roomId.equals("666") && !roomId.equals("999")
                    && roomInfo.getRoomType() != 2 && roomInfo.getRoomType() != 19
                    && roomInfo.getRoomType() != 18) {
                UserBase currentUser = AppGlobals.currentUser;
                // The token is null when no user is logged in.
                String token = currentUser != null ? currentUser.getToken() : null;
                // Created once, and only after both rank layouts exist.
                if (sRankManager == null && rank_layout != null && rankBottomLayout != null) {
                    sRankManager = new S3RankManager(getActivity(), this, rootview, rank_layout, rankBottomLayout,
                            roomId, roomInfo.getRoomType(), token);
                }
            }
        }
    }

    public void getPushStreamUrl() {
        if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getLiveup_domain()) &&
                !TextUtils.isEmpty(roomInfo.getM_s())) {
            mPushStremUrl = roomInfo.getLiveup_domain() + roomInfo.getM_s();
        } else if (AppGlobals.currentUser.getRid() != null && !AppGlobals.currentUser.getRid().equals("0")) {
            ToastUtil3.show("服务器流地址返回错误！");
        }
    }
}
