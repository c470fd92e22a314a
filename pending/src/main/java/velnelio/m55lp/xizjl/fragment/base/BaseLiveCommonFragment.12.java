package velnelio.m55lp.xizjl.fragment.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.AppGlobals;
import app.core.BannerViewManager;
import app.core.SettingsStore;
import app.util.ToastUtil2;
import app.util.TalkUtil;
import app.util.VoiceManager;
import app.util.RoomConst;
import app.util.LiveEventListener;
import app.util.ViewUtil;
import app.util.RoomNavigator;
import lib.live.core.common.utils.manager.AttentionManager;
import api.callback.PermissionRequester;
import app.tracking.StatisticsUtil;
import java.lang.ref.WeakReference;
import lib.live.core.room.voice.MoreVoiceManager;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.fragment.VoiceFragment;
import velnelio.m55lp.xizjl.view.HotWordRoomView;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.RecognizerInputDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public abstract class BaseLiveCommonFragment extends BaseLiveFragment implements LiveEventListener,
        View.OnClickListener, BannerViewManager.BannerCallback {

    private static final int MSG_STOP_WATCH_HEART = 16;
    private static final int MSG_STOP_WATCH_TOTAL_HEART = 17;

    public TalkUtil talkUtil;
    public MBLiveRoomFooterView footer_view;//直播间底部表情和输入框
    public RecognizerInputDialog recognizerInputDialog;
    public MBInputDialogHelper mMBInputHelper;
    public boolean mIsClick;
    public String roomId;
    public int roomType;
    public boolean mIsLandScape = false;
    public boolean needShowLoginDialog = false; //标识需要显示登录对话框
    public HotWordRoomView hotwordView;//热词
    public ImageView mScreenModIv;

    public final FragmentHandler handler = new FragmentHandler(this);

    public static class FragmentHandler extends Handler {
        /**
         * The weak reference keeps this handler, and the delayed messages it queues, from holding
         * the fragment in memory after it is gone.
         */
        private final WeakReference<BaseLiveCommonFragment> fragmentRef;

        public FragmentHandler(BaseLiveCommonFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

    }

    public abstract VoiceManager getMbLiveVoiceManager();

    public abstract MoreVoiceManager getMoreVoiceManager();

    public abstract RecyclerView getChatListLv();

    public abstract MBChatRecyclerAdapter getListChatAdapter();

    public abstract void setChildEnterRoom(RoomInfo info, int position);

    public abstract void handleMessage(Message msg, ChatMessage object);

    public abstract void addMsgChat(ChatMessage chatMessage);

    public abstract void showAlphaVideoPlayer(boolean show);

    public abstract void smoothToBottom();

    public abstract void scrollBefore();

    public abstract void getLiveRoomChatListHeight(boolean landScreen);

    public abstract void switchScreenCheck();

    public abstract void isShowChatAndFooterView(boolean showAll);

    public abstract void sendAttentionAfterTrueGuide();

    public abstract void showAttentionGuide();

    public void showRealLoveGuide() {
    }

    @Override
    public void showLove() {
    }

    @Override
    public void showHeart(int more) {
    }

    //是否是盲盒礼物
    public boolean isBlindBoxGift(int giftId) {
        // These two gift ids are the only ones treated as blind-box gifts.
        return giftId == 2000838 || giftId == 2000839;
    }

    /**
     *   上传新用户累计观看心跳，结果为0时停止检测
     */
    public void upLoadNewUserTotalWatchHeart() {
        if (AppGlobals.currentUser != null) {
            //检测是否完成任务
            HttpHelper.Companion.getInstance().checkWatchTask(BaseLiveCommonFragment.class, AppGlobals.currentUser.getUid(), roomId, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer result) {
                    // This unboxes the Integer, so the callback expects a non-null result.
                    if (result == 0) {//停止检测
                        handler.removeMessages(MSG_STOP_WATCH_TOTAL_HEART);
                    }
                    return null;
                }
            });
            // The next check is queued right away, without waiting for the reply, so checks repeat
            // every 5 * 1000 = 5,000 ms. A reply of 0 removes the pending tick.
            handler.sendEmptyMessageDelayed(MSG_STOP_WATCH_TOTAL_HEART, 5 * 1000); //继续检测
        }

    }

    public void uploadUserHeart() {
        //已登录且时长状态不为1时，进行停留时长上传
        if (AppGlobals.currentUser != null && SettingsStore.getInstance().getLiveUserDurationStatus() != 1) {
            HttpHelper.Companion.getInstance().checkUserHeart(BaseLiveCommonFragment.class, AppGlobals.currentUser.getUid(), roomId);
            // This repeats every 30 * 1000 = 30,000 ms while the user is logged in and the
            // duration status is not 1.
            handler.sendEmptyMessageDelayed(MSG_STOP_WATCH_HEART, 30 * 1000);
        }

    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    /**
     * 设置显示聊天框
     */
    private void openPublicChat(final String func,
                                  final boolean isRedAnglePack, final boolean main,
                                  final UserBase msgObj) {
        // In landscape without login, this only sets the flag and clicks the screen-mode button.
        // The chat input is not opened on this path, and mScreenModIv must be non-null here.
        if (mIsLandScape && AppGlobals.currentUser == null) {//判断是否是横屏以及是否登陆，没登陆需要显示登录框
            needShowLoginDialog = true;
            mScreenModIv.performClick();
        } else {
            if (AppGlobals.currentUser == null) {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
                return;
            }
            if (RoomConst.lastSubType == 1) {
                ToastUtil2.show(AppGlobals.appContext.getString(R.string.system_update_not_use));
            } else {
                if (null != hotwordView) {//停止热词线程
                    hotwordView.setViewShowState(false);
                    hotwordView.setStop(true);
                }
                // This is set only after the login and update-type checks pass.
                mIsClick = true;

                // In portrait, except room type 19, this drops the BELOW rule so the chat list is
                // no longer placed under that sibling. Its layout params must be
                // RelativeLayout.LayoutParams or the cast throws.
                if (!mIsLandScape && getChatListLv() != null && roomType != 19) {
                    RelativeLayout.LayoutParams ls = (RelativeLayout.LayoutParams) getChatListLv().getLayoutParams();
                    ls.removeRule(RelativeLayout.BELOW);
                    getChatListLv().setLayoutParams(ls);
                }
                ViewUtil.hide(hotwordView);//隐藏热词布局
                moreMicUiDismiss();
                switchFooter(true, false, isRedAnglePack, main,
                        func, msgObj);
                // Room types 18 and 19 log a different event id from all other rooms.
                if (roomType == 18 || roomType == 19) {
                    StatisticsUtil.onEventDefault("51005");
                } else {
                    StatisticsUtil.onEventDefault("90022");
                }
            }
        }

    }

    public void moreMicUiShow() {
    }

    public void moreMicUiDismiss() {

    }

    public void initRankData() {
    }

    public void getBlackHouseInfo() {
    }

    /**
     * 取关/关注
     */
    public void doUnAttTask(final RoomInfo roomInfo, final String accid, final boolean isAttentioned, final View view) {
        // The result goes to handleAttentionResult with the same roomInfo and view passed in here.
        AttentionManager.getInstance().toggleAttention(roomInfo, accid, isAttentioned, (ok, msg) -> handleAttentionResult(roomInfo, view, ok, msg));
    }

    @Override
    public void startTitleTabAnim() {
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    public void showFastInputDialog(boolean isGameOpen) {
        FragmentActivity activity = getActivity();
        // This returns without effect when the fragment is detached.
        if (activity == null) return;
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(activity, 12);
            return;
        }
        if (PermissionRequester.getInstance().hasPermission(activity)) {
            if (activity instanceof MBLiveRoomActivity) {
                MBLiveRoomActivity mbLiveRoomActivity = (MBLiveRoomActivity) activity;
                mbLiveRoomActivity.setVolume(false);

            }
            // Voice rooms reset the multi-voice state to 0 before speech input starts.
            if (this instanceof VoiceFragment) {
                VoiceFragment voiceFragment = (VoiceFragment) this;
                MoreVoiceManager moreVoiceManager = voiceFragment.moreVoiceManager;
                if (moreVoiceManager != null) {
                    moreVoiceManager.setState(0);
                }
            }
            // The dialog is built once and reused. Its callback reads footer_view and talkUtil
            // when it fires, so later reassignments take effect.
            if (recognizerInputDialog == null) {
                recognizerInputDialog = new RecognizerInputDialog(getActivity(),
                        new Function2<Integer, String, Unit>() {
                        @Override
                        public Unit invoke(Integer type, String content) {
                            if (footer_view != null) {
                                footer_view.setVoiceAnimationView(false);
                            }
                            // Only type 1 with non-empty text is sent. Other results just stop the
                            // footer voice animation.
                            if (type == 1 && !TextUtils.isEmpty(content)) {
                                if(talkUtil!=null){
                                    talkUtil.sendText(content, AppGlobals.currentUser);
                                }
                            }
                            return null;
                        }
                    });
            }
            // This skips reopening while the dialog is already showing. The game flag is refreshed
            // on each open, and the recognizer is initialised before recording and show.
            if (recognizerInputDialog != null && !recognizerInputDialog.isShowing()) {
                recognizerInputDialog.setGameOpen(isGameOpen);
                if (footer_view != null) {
                    footer_view.setVoiceAnimationView(true);
                }
                recognizerInputDialog.initSpeechRecognizer();
                recognizerInputDialog.onStartRecode();
                recognizerInputDialog.show();
            }
        } else {
            // The grant callback is empty, so granting permission does not open the dialog; the
            // user has to start input again.
            PermissionRequester.getInstance().requestPermission(getActivity(), () -> {
            });
        }

    }


    public void switchFooter(boolean show, boolean sendBtnToBottom,
                             boolean isRedAnglePack, boolean main, String func,
                             UserBase msgObj) {
        if (show) {
            // The float background is shown even when mMBInputHelper is null.
            showOrDismissFloatClickBg(true);
            if (null != mMBInputHelper) {
                mMBInputHelper.attach(this);
                // The helper is attached even when footer_view is null, but only shown with a
                // footer.
                if (null != footer_view) {
                    mMBInputHelper.show(footer_view, false, sendBtnToBottom, isRedAnglePack,
                            main, func);
                }
                // A null target means public chat to everyone, using uid 0.
                if (null == msgObj) {
                    setPublicChatObject(new UserBase(0L, "所有人"));
                } else {
                    setPublicChatObject(msgObj);
                }
                mMBInputHelper.setAnchorLabel("主播");
            }
        } else {
            if (null != mMBInputHelper) {
                mMBInputHelper.dismiss();
            }
        }
    }

}
