/*
 * Hosts the app's main screen. It builds the locked tab pager and bottom tab bar, handles two sets
 * of broadcasts, and runs the startup dialog chain. Local broadcasts from chat screens reach
 * mBroadcastReceiver and start network work for custom faces, talk messages and shared live cards.
 * Actions listed in setBroadcastFilter reach onReceive and mostly switch tab, login, bubble and
 * dialog state. Face image upload is a relay: getUploadBgToken, then startUploadPhoto, then
 * handler message 1000 or 1001, then uploadImg, with most outcomes broadcast back as result
 * actions. getUserInfo copies the server profile into AppGlobals.currentUser and can switch to
 * teen mode, which finishes this activity.
 */
package velnelio.m55lp.xizjl.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.bumptech.glide.Priority;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.bean.TalkBean;
import com.tencent.qcloud.tim.uikit.component.face.CustomFaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.BroadcastUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.AppGlobals;
import app.analytics.Analytics;
import app.constants.EnterFromSource;
import app.core.AppConfig;
import app.core.HiAnalyticsHelper;
import app.core.MessageParser;
import app.evronex.FloatRoomManager;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.tracking.StatisticsUtil;
import app.util.AccountManager;
import app.util.ActivityStackManager;
import app.util.BoundDialogUtils;
import app.util.ClickGuard;
import app.util.DebugLog;
import app.util.DeepLinkHandler;
import app.util.DeviceInfoHolder;
import app.util.GsonUtil;
import app.util.LogUtil;
import app.util.MicHeartBeat;
import app.util.RoomNavigator;
import app.util.SafeThreadPool;
import app.util.ScreenUtil3;
import app.util.ShareHelper;
import app.util.TeenModeManager;
import app.util.TimeFormatter;
import app.util.ToastUtil2;
import app.util.ToastUtil3;
import app.util.ViewUtil;
import api.callback.MainTabConfig;
import api.callback.ZalvoTiaApi;
import api.callback.NoticeStatusManager;
import api.callback.SdkManagerRouter;
import app.update.ApkIntegrityChecker;
import app.event.EventBus;
import app.home.HomeJumpRoomManager2;
import app.login.AuthErrorHandler;
import app.login.BaiduLogin;
import app.login.LoginErrorHandler;
import app.login.LoginManager;
import app.login.ThirdPartyLogin;
import app.live.AppInitializer;
import app.live.overlay.AlphaVideoHelper;
import app.live.overlay.UserMedalPopup;
import app.ui.tab.OnTabSelectListener;
import app.ui.tab.TabItem;
import com.bumptech.glide.request.RequestOptions;
import app.statusbar.core.StatusBarUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.MainTabPagerAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AdvertByPositiondata;
import velnelio.m55lp.xizjl.bean.AdvertiseMent;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.AnchorNotification;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.CalendarShowBeanData;
import velnelio.m55lp.xizjl.bean.EspeciallyTaskBean;
import velnelio.m55lp.xizjl.bean.HomeHighLightsBean;
import velnelio.m55lp.xizjl.bean.LastLoginUser;
import velnelio.m55lp.xizjl.bean.LoginAccountData;
import velnelio.m55lp.xizjl.bean.MainDialogActivity;
import velnelio.m55lp.xizjl.bean.MainDialogActivityBean;
import velnelio.m55lp.xizjl.bean.MainDialogTopActivityBean;
import velnelio.m55lp.xizjl.bean.NewUserGetGiftBagBean;
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean;
import velnelio.m55lp.xizjl.bean.ZalvoTiaCustomContentBean;
import velnelio.m55lp.xizjl.bean.NoticeInfo;
import velnelio.m55lp.xizjl.bean.SelfExt;
import velnelio.m55lp.xizjl.bean.UploadToken;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserInfoResult;
import velnelio.m55lp.xizjl.common.SwitchAccountsManager;
import velnelio.m55lp.xizjl.common.TouristsManager;
import velnelio.m55lp.xizjl.common.httphelp.DownloadZipHelper;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.util.AppResManager;
import velnelio.m55lp.xizjl.common.util.SignNewManager;
import app.extension.XCrashUtilsKt;
import velnelio.m55lp.xizjl.fragment.AttentionCardFragment;
import velnelio.m55lp.xizjl.fragment.DiscoveryParentFragment;
import velnelio.m55lp.xizjl.fragment.LiveHallFragment;
import velnelio.m55lp.xizjl.fragment.PersonalCenterFragment;
import velnelio.m55lp.xizjl.fragment.store.StoreParentFragment;
import velnelio.m55lp.xizjl.login.LoginActivity;
import velnelio.m55lp.xizjl.login.LoginEntryActivity;
import velnelio.m55lp.xizjl.login.LoginRequest;
import velnelio.m55lp.xizjl.manager.ActResPreDownloadManager;
import velnelio.m55lp.xizjl.manager.ExitLiveRoomRecManager;
import velnelio.m55lp.xizjl.manager.HomeJumpRoomManager;
import velnelio.m55lp.xizjl.manager.PrivateChatManager;
import velnelio.m55lp.xizjl.manager.QiNiuUploadManager;
import velnelio.m55lp.xizjl.pay.ZhiFuActivity;
import velnelio.m55lp.xizjl.push.tpns.TPNSManager;
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager;
import velnelio.m55lp.xizjl.view.CommonPrivateChatPop;
import velnelio.m55lp.xizjl.view.HomeHighlightsView;
import velnelio.m55lp.xizjl.view.NewUserHelper;
import velnelio.m55lp.xizjl.view.SecondFloorManager;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;
import velnelio.m55lp.xizjl.view.dialog.BeSayHiDialog;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import velnelio.m55lp.xizjl.view.dialog.NewNiuEggDialog;
import velnelio.m55lp.xizjl.view.dialog.NewUserGiftBagDialog;
import velnelio.m55lp.xizjl.view.dialog.NotLoginDialog;
import velnelio.m55lp.xizjl.view.dialog.PrivacyUpdateDialog;
import velnelio.m55lp.xizjl.view.dialog.PushNotifyAnchorDialog;
import velnelio.m55lp.xizjl.view.dialog.PushNotifyDialog;
import velnelio.m55lp.xizjl.view.dialog.SevenDaySignDialog;
import velnelio.m55lp.xizjl.view.dialog.TeensModelDialog;
import velnelio.m55lp.xizjl.view.dialog.WebActivityDialog;
import velnelio.m55lp.xizjl.view.photoview.HackyViewPager;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Main tabbed host. Besides the pager and bottom tabs, it runs a startup chain of dialogs. Each
 * step hands on to the next when it is dismissed, returns a result or its request fails. The order
 * is: privacy update, app update check, teens dialog, top-priority web dialog, seven-day sign
 * calendar, new-user gift bag and the egg dialog. After that come either the push prompt for
 * logged-out users, or the insert ad, activity pages and home highlights, ending with the sign
 * page or the push prompt. Tourist mode, children mode and some response cases stop the chain
 * early. ZalvoTiaApplication.isStartupDialogPending stays true until the push step clears it, and
 * the home jump delay task waits for that.
 */
@SuppressLint("NewApi")
public class MainTabActivity extends BaseActivity implements BaiduLogin.BaiduLoginCallback,
		ThirdPartyLogin.ThirdPartyLoginCallback, OnTabSelectListener {
	public static final String ACTIVITY_TAG = "MainTabActivity";

	private static final String TAG = MainTabActivity.class.getSimpleName();

	/**
	 * The handler case for this message only re-sends it five minutes later. One send from
	 * checkSpeedIpNodeTask therefore starts a tick that repeats until the handler's queue is
	 * cleared in onDestroy or exit.
	 */
	public static final int MSG_UPDATE_LINE_IP = 0x01;//路由链路更新线路
	/**
	 * This is the first link of the startup dialog chain. setContentView queues it, its handler
	 * case runs checkPrivacyUpdateTime, and onPause removes it if it has not yet been handled.
	 */
	public static final int MSG_SHOW_SIGN = 0x02;//显示签到提示
	public static final int MSG_SHOW_TOAST = 0x03;//显示提示信息
	public static final int MSG_TEENS_MODEL = 0x04;
	/**
	 * setBottomSkin re-queues this message every 100 ms until the bottom tab layout reports that
	 * it is initialised. The layout is also given mHandler in setBottomTabData, so it can post to
	 * the same queue.
	 */
	public static final int MSG_BOTTOM_SKIN_CHANGE = 0x200;//底部BottomTabLayout皮肤改变了
	/**
	 * In onActivityResult this request code goes straight to showPushDialog and returns. It skips
	 * the share-result forwarding and login-layout refresh that other results get.
	 */
	public static final int SIGN_START_RESULT = 0x00c9;//签到的返回结果
	/**
	 * 活动插屏dialog的响应
	 */
	private static final int ACTIVITY_BACK_RESULT = 0x0ca;
	/**
	 * 插屏dialog关闭的相应
	 */
	private static final int ACTIVITY_BACK_INSERT_RESULT = 0x0cc;
	private static final int UPLOAD_PHOTO_FAILURE = 1002;
	/**
	 * startUploadPhoto sends this when the local file to upload no longer exists. The handler then
	 * broadcasts receiver_upload_image_fail with a compression-failure text.
	 */
	private static final int COMMPRESS_PIC_FAILURE = 5;
	public static int systemMessageUnReadCount = 0;// 系统消息未读条数
	public static boolean isFirstIN = true;
	private BottomTabLayout mBottomTabLayout;

	private ImageView headerView;

	/*新版二楼*/
	private RelativeLayout secondFloorLayout;
	private SecondFloorManager secondFloorManager;
	private ImageView secondFloorToMainTv;
	private ImageView loadingView;
	private ImageView mainBgIv;
	private View bottomDivider;

	/**
	 * Set from the action_intercept_press_back broadcast, and true when the bundle has no canBack
	 * key. While false, a back press only sends action_hide_photo_view, and neither the second
	 * floor nor the exit dialog is reached.
	 */
	private boolean canBackPress = true;
	//轮播弹窗需要显示
	private boolean isNeedShowDialog = false;
	//插屏弹窗需要显示
	private boolean isNeedShowInsertDialog = false;
	//完成dialog后，插屏弹窗显示
	private boolean isNeedShowInsertDialogEnd = false;
	/**
	 * Filled from requestMainDialogActivities. Entry 0 is opened first. A page that returns result
	 * code 2 with an index opens that entry next. The list size sets the index argument passed to
	 * MainPageWebActivity: -1 when there is one entry, 0 when there are more.
	 */
	public List<MainDialogActivity> mainDialogActivities;
	private HackyViewPager mContentViewPager;
	//登录模块
	private LinearLayout loginLayout;
	private ConstraintLayout cons_bubble;
	private ImageView ic_bubble_close;
	private ImageView iv_login_bubble;
	public NewNiuEggDialog newNiuEggDialog;

	private View iv_login_button;
	private Dialog mDialog;
	private NewUserGiftBagDialog newUserGiftBagDialog;
	// 类成员变量：根布局
	private RelativeLayout rl_rootView;
	private UMShareAPI umShareAPI;
	/**
	 * Set from the action_tabactivity_login bundle before the login button is clicked. After a
	 * login succeeds it is used once to send action_random_openliveroom with is_open_egg, and is
	 * then reset to false so a later login does not send it again.
	 */
	private boolean isOpenEgg = false;
	private boolean isCloseShortVideo = false;
	// 类成员变量：自定义弹窗
	private CommonPrivateChatPop privateChatPop;
	private NotificationManagerCompat notification;
	/**
	 * Set once the seven-day sign dialog has been shown. isShowSign reads it to skip the separate
	 * sign page and go on to the push prompt.
	 */
	private boolean isShowSevenDayDialog = false;
	/**
	 * Last tab index reported by onTabSelect, 0 before any selection. The home jump delay task
	 * starts only for 0, onRestart reloads the profile only for 4, and onResume refreshes online
	 * status only for 2.
	 */
	private int position;
	/**
	 * Created lazily in initView. It is posted to mHandler ten seconds after start for logged-out
	 * users in tourist mode.
	 */
	private LoginRunnable loginRunnable;
	private AuthErrorHandler mTokenHelper;
	private BoundDialogUtils boundDialogUtils;
	/**
	 * Pool of cover video views handed out by getVideoCoverView. It is null until the first
	 * request, and videoCoverDestroy releases every view and resets it to null.
	 */
	private List<ZalvoTiaVideoView> videoViewPool;
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_UPDATE_LINE_IP:
				// exit() sets mHandler to null. The check keeps a message that is already running
				// from re-posting through a null field.
				if (mHandler != null) {
					mHandler.sendEmptyMessageDelayed(MSG_UPDATE_LINE_IP, 5 * 60 * 1000);
				}
				break;
			case MSG_SHOW_SIGN:
				LogUtil.d("NewUserCutDownView : ", "msg_show_sign");
				checkPrivacyUpdateTime();
				break;
			case MSG_SHOW_TOAST:
				DebugLog.print("MSG_SHOW_TOAST3");
				break;
			case MSG_BOTTOM_SKIN_CHANGE:
				setBottomSkin();
				break;
			// Sent by startUploadPhoto after the file upload reports success, with the returned
			// photo URL in obj. An empty URL is reported as a failure instead of being registered
			// as a face.
			case 1000:
				DebugLog.print("图片上传成功");
				String imgurl = (String) msg.obj;
				if (!TextUtils.isEmpty(imgurl)) {
					uploadImg(imgurl);
				} else {
					BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_upload_image_fail",
							"图片上传失败");
				}
				break;
			case COMMPRESS_PIC_FAILURE:
				DebugLog.print("压缩图片失败3");
				BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_upload_image_fail",
						"压缩图片失败");
				break;
			// Sent when the upload reports failure or its response cannot be read. obj holds the
			// error text, and a null or empty text is replaced with a generic network message
			// before it is broadcast.
			case 1001:
				Message msg2 = new Message();
				msg2.what = UPLOAD_PHOTO_FAILURE;
				mHandler.sendMessage(msg2);
				String s = (String) msg.obj;
				if (TextUtils.isEmpty(s)) {
					s = "网络异常，请重试";
				}
				BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_upload_image_fail", s);
				break;
			}
		}
	};
	/**
	 * Registered through LocalBroadcastManager in initReceiver and unregistered in onDestroy, so
	 * only broadcasts from inside this process arrive. Most actions read one string under
	 * broadcast_string_key and ignore the broadcast when it is empty.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context arg0, Intent data) {
			String action = data.getAction();
			Bundle bundle = data.getExtras();
			// Starts the face upload relay: it requests an upload token for the local image path,
			// and the rest of the chain continues from that callback.
			if (TextUtils.equals("receiver_get_upload_token", action)) {
				if (bundle != null) {
					String imgurl = bundle.getString("broadcast_string_key", "");
					if (!TextUtils.isEmpty(imgurl)) {
						getUploadBgToken(imgurl);
					}
				}
			} else if (TextUtils.equals("receiver_delete_image", action)) {
				if (bundle != null) {
					String url = bundle.getString("broadcast_string_key", "");
					if (!TextUtils.isEmpty(url)) {
						deleteImage(url);
					}
				}
			} else if (TextUtils.equals("receiver_add_face", action)) {
				if (bundle != null) {
					String addUrl = bundle.getString("broadcast_string_key", "");
					if (!TextUtils.isEmpty(addUrl)) {
						addCustomFaceImg(addUrl);
					}
				}
			} else if (TextUtils.equals("receiver_talk_message", action)) {
				// Reported before the bundle is checked, so the event is counted even when no uid
				// follows.
				StatisticsUtil.onEventDefault("999049");
				if (bundle != null) {
					String uid = bundle.getString("broadcast_string_key", "");
					if (!TextUtils.isEmpty(uid)) {
						getTalkRequest(uid);
					}
				}
			} else if (TextUtils.equals("receiver_custom_video_live_info", action)) {
				// Builds a custom video or live message from the JSON in data_video_live and sends
				// it into the C2C conversation with user_id. Nothing is sent when the SelfExt
				// extra is missing.
				if (bundle != null) {
					try {
						String myName = "";
						if (AppGlobals.currentUser != null) {
							myName = AppGlobals.currentUser.getNickname();
						}
						String dataVideoLive = bundle.getString("data_video_live", "");//JSON串
						SelfExt ext = (SelfExt) bundle.getSerializable("data");//私信对象实体
						String uid = bundle.getString("user_id", "");
						// The sender's nickname is empty when no user is logged in, because myName
						// keeps its initial value.
						MessageInfo infos = MessageInfoUtil.buildCustomVideoLiveMessage(dataVideoLive, myName);
						ChatInfo chatInfos = new ChatInfo();//消息会话对象
						chatInfos.setType(V2TIMConversation.V2TIM_C2C);
						chatInfos.setId(uid);//消息的userid
						if ((ext != null)) {
							String realName = !TextUtils.isEmpty(ext.getNickName()) ? ext.getNickName() : "";
							chatInfos.setChatName(realName);
							// The chat kit is a shared instance. Its current chat and all its
							// flags are overwritten with this conversation's values before
							// sending, so any chat screen using the kit afterwards sees them.
							C2CChatManagerKit c2cChatManagerKit = C2CChatManagerKit.getInstance();
							c2cChatManagerKit.setCurrentChatInfo(chatInfos);
							c2cChatManagerKit.setIs_anchor(ext.getIsAnchor());
							c2cChatManagerKit.setIsFriend(ext.getIsFriend());
							c2cChatManagerKit.setNickName(ext.getNickName());
							c2cChatManagerKit.setSelfNickName(ext.getSelfNickName());
							c2cChatManagerKit.setIsSelfAnchor(ext.getIsSelfAnchor());
							c2cChatManagerKit.sendMessage(infos, false, null);
							ToastUtil2.show("分享成功!");

							//短视频的分享回调
							if (!TextUtils.isEmpty(dataVideoLive) && dataVideoLive.contains("shortVideoShare")) {
								EventBus.getInstance().sendActionWithBundle("ACTION_SHORT_VIDEO_SHARE", bundle);
							}
							// The JSON is parsed only at this point, after the message has already
							// gone out. A parse failure therefore only skips the share report and
							// is caught below.
							if (!TextUtils.isEmpty(dataVideoLive) && dataVideoLive.contains("roomId")) {
								JSONObject jsonObject = new JSONObject(dataVideoLive);
								String roomId = jsonObject.optString("roomId");
								if (!TextUtils.isEmpty(roomId)) {
									HttpHelper.Companion.getInstance().reportShareSock(roomId);
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} else if (TextUtils.equals("receiver_talk_sendbtn_event", action)) {
				StatisticsUtil.onEventDefault("999083");
				StatisticsUtil.onEventDefault("999417");
			} else if (TextUtils.equals("receiver_get_exit_live_room", action)) {
				if (bundle != null) {
					String uid = bundle.getString("broadcast_string_key", "");
					if (!TextUtils.isEmpty(uid)) {
						// The broadcast string itself becomes the dialog title, not a user id
						// looked up elsewhere.
						showKickRoomDialog(uid);
					}
				}
			} else if (TextUtils.equals("receiver_action_say_hi", action)) {
				EventBus.getInstance().sendActionWithBundle("action_say_hi", bundle);
			} else if (TextUtils.equals("action_setting_withdraw_privacy_agreement", action)) {
				// Withdrawing the privacy agreement from settings ends the whole app through
				// exit(), not just this screen.
				exit();
			}
		}
	};
	//判断 activity 是否显示在屏幕上
	private boolean isShowing = false;
	/**
	 * Once true, showNiuEggRemind skips the egg dialog and goes straight on. Only the logout
	 * broadcast resets it, so the dialog appears at most once per login session of this activity.
	 */
	public boolean isNiuEggDialogShow = false;

	/**
	 * Stays true until a profile response has been fully applied. Until then each getUserInfo call
	 * repeats the bind-phone remind flag, the crash-report user id and the tablet report, and
	 * hides the login entry.
	 */
	private boolean isfirstFlag = true;
	/**
	 * Set by the action_enter_read broadcast and consumed on the next onResume by
	 * onBackFromReadBook.
	 */
	public boolean isEnterReadBook = false;

	/**
	 * Runs on SafeThreadPool from onCreate, off the main thread. It asks QiNiuUploadManager to
	 * look for and upload four groups of local log files, each with its own remote folder and
	 * file-name prefix, all with the .log extension.
	 */
	private void registerUploadLogDirs() {
		QiNiuUploadManager companion = QiNiuUploadManager.Companion.getInstance();
		companion.checkFileAndUpload(MainTabActivity.class, this, "android/ChatMsgLog/5.8.0/", null, "LiveRoomMsgErrorLog", ".log");
		companion.checkFileAndUpload(MainTabActivity.class, this, "android/AnchorListLog/5.8.0/", null, "HomeAnchorList", ".log");
		companion.checkFileAndUpload(MainTabActivity.class, this, "android/BasePageLog/5.8.0/", null, "BasePageOnCreateLog", ".log");
		companion.checkFileAndUpload(MainTabActivity.class, this, "android/TencentRtc/5.8.0/", null, "TencentRtcVoiceLog", ".log");
	}

	private void refershBindPhoneRemind() {
		// Sets the flag only while the account has not passed the bind-phone check. A null account
		// manager leaves it untouched.
		if (ZalvoTiaApplication.accountManager != null && !ZalvoTiaApplication.accountManager.isBindPhoneChecked()) {
			Analytics.getInstance().setBindPhoneRemind(true);
		}
	}

	/**
	 * 第三方登录注册函数
	 */
	private void register(final Context context, String openid, String token, final String tag, String nickname) {
		// Finishes the Baidu login branch of threeLogin. It differs from thirdLogin in that it
		// passes an empty uid, hides the progress dialog only after the login layout is updated,
		// and binds push only when the context is non-null.
		LoginRequest.loginThirdParty(this, openid, token, "", tag, nickname,
				new LoginRequest.ResultCallback() {
					@Override
					public void success(Object data) {
						// The login entry is hidden only when the account manager reports a login
						// and the layout exists. In every other case it is shown again, even
						// though the request itself succeeded.
						if (ZalvoTiaApplication.accountManager.isLogin() && loginLayout != null) {
							if (isOpenEgg) {
								Bundle b = new Bundle();
								b.putBoolean("is_open_egg", isOpenEgg);
								EventBus.getInstance().sendActionWithCode("action_random_openliveroom", 0x100005, b);
								isOpenEgg = false;
							}
							loginLayout.setVisibility(View.GONE);
							iv_login_button.setVisibility(View.GONE);
						} else {
							if (loginLayout != null) {
								loginLayout.setVisibility(View.VISIBLE);
								iv_login_button.setVisibility(View.VISIBLE);
							}
						}
						if (!RoomNavigator.isStatisticsDisabled()) {
							if (!TextUtils.isEmpty(tag)) {
								if (tag.equals("qq")) {
									StatisticsUtil.onEventWithContext(getApplicationContext(), "94010");
								} else if (tag.equals("weixin")) {
									StatisticsUtil.onEventWithContext(getApplicationContext(), "94011");
								} else if (tag.equals("baidu")) {
									StatisticsUtil.onEventWithContext(getApplicationContext(), "94012");
								}
							}
						}
						dismissProgressDialog();

						// A non-empty applytime on the returned user means the account cannot be
						// used yet. NotLoginDialog is shown instead of binding push and reloading
						// the personal tab.
						UserBase accountName = (UserBase) data;
						String applytime = accountName.getApplytime();
						if (TextUtils.isEmpty(applytime) && context != null) {
							TPNSManager.INSTANCE.bindAccount(accountName, MainTabActivity.this);
							refreshPersonalInfo();
						} else {
							NotLoginDialog d = new NotLoginDialog(MainTabActivity.this,
									applytime);
							d.show();
						}
					}

					@Override
					public void error(int code) {
						dismissProgressDialog();
						// Error 5201 gets no user-facing handling here; every other error code
						// goes to LoginErrorHandler.
						if (code != 5201) {
							LoginErrorHandler.handleError((Activity) context, code);
						}
					}

					@Override
					public void neterror(int code, String info) {
						dismissProgressDialog();
						LoginErrorHandler.handleNetError((Activity) context, code, info);
					}
				});
	}

	/**
	 * Gray mode applies when the configured flag is exactly 1; the view then renders through a
	 * hardware layer with the gray paint. Any other value leaves the view as it is, and
	 * setCancleGray is what restores normal paint.
	 */
	private void setAppTheme(View view) {
		if (view == null) {
			return;
		}
		int grayFlag = AppConfig.getInstance().getGrayAppModel();
		if (grayFlag == 1) {
			view.setLayerType(View.LAYER_TYPE_HARDWARE, RoomNavigator.getGrayPaint());
		}
	}

	private void setBottomSkin() {
		// This polling path can run after the user leaves, so it stops once the activity is
		// finishing to avoid loading images into a dying view.
		if (isFinishing()) {
			return;
		}
		// Polls every 100 ms through MSG_BOTTOM_SKIN_CHANGE until the tab layout is initialised.
		// It needs both a non-null layout and a true init state.
		if (mBottomTabLayout == null || !mBottomTabLayout.getInitSate()) {
			mHandler.sendEmptyMessageDelayed(MSG_BOTTOM_SKIN_CHANGE, 100);
			return;
		}
		// The skin image is optional. When the downloaded skin folder has no bottom background
		// file, only applySkin runs and the tab layout keeps its own background.
		File file = new File(DownloadZipHelper.Companion.getInstance().getSkinDir() + "/bg_activity_main_bottom.webp");
		if (file.exists()) {
			try {
				mainBgIv.setScaleType(ImageView.ScaleType.FIT_XY);
				// The image is decoded at screen width by 49 px and kept out of Glide's disk
				// cache. A new skin written to the same path is therefore read again rather than
				// served from cache.
				RequestOptions options = new RequestOptions().override(AppGlobals.screenWidth, 49).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).priority(Priority.HIGH);
				com.bumptech.glide.Glide.with(this).asDrawable().load(Uri.fromFile(file)).apply(options).into(mainBgIv);
				// With the skin image drawn behind it, the tab layout's own background is made
				// transparent so the image shows through.
				mBottomTabLayout.setBackgroundColor(ContextCompat.getColor(MainTabActivity.this, R.color.transparent));
			} catch (Exception e) {
			}
		}
		// Runs whether or not the image loaded, because a load error is swallowed above.
		mBottomTabLayout.applySkin();
	}

	/**
	 * 设置tab的数据
	 */
	private void setBottomTabData() {
		bottomDivider = findViewById(R.id.bottomDivider);
		mainBgIv = findViewById(R.id.mainBgIv);
		mBottomTabLayout = findViewById(R.id.main_tab_bottom_layout);

		setAppTheme(mainBgIv);
		setAppTheme(mBottomTabLayout);

		mContentViewPager = findViewById(R.id.main_tab_viewpager);
		// Locking stops swipe paging, so pages change only through the bottom tabs or code calling
		// setCurrentTab.
		mContentViewPager.setLocked(true);
		List<TabItem> tabItems = MainTabConfig.INSTANCE.getTabItems();
		List<Fragment> fragments = MainTabConfig.INSTANCE.getTabFragments();
		MainTabPagerAdapter pagerAdapter =
				new MainTabPagerAdapter(getSupportFragmentManager(), fragments);
		if (mContentViewPager != null) {
			// One less than the tab count keeps every tab's fragment alive; with five tabs the
			// limit is 4. ViewPager raises any value below 1 to 1, so a single tab, or none, still
			// works.
			mContentViewPager.setOffscreenPageLimit(fragments.size() - 1);
			mContentViewPager.setAdapter(pagerAdapter);
		}
		if (mBottomTabLayout != null) {
			// Gives the tab layout this activity's handler, so messages such as
			// MSG_BOTTOM_SKIN_CHANGE reach handleMessage here.
			mBottomTabLayout.setHandler(mHandler);
			mBottomTabLayout.setTabData(fragments, tabItems);
			mBottomTabLayout.setContentPageAndTab(mContentViewPager);
			mBottomTabLayout.setOnTabSelectListener(this);
		}
		// The unread listener starts only after the tabs exist; a login starts it again in
		// onReceive.
		UnreadMsgCountManager.Companion.getInstance().initUnreadListener();
	}

	/**
	 * Resets the view to a hardware layer with the normal paint, which undoes any gray paint
	 * applied by setAppTheme.
	 */
	private void setCancleGray(View view) {
		if (view != null) {
			view.setLayerType(View.LAYER_TYPE_HARDWARE, RoomNavigator.getNormalPaint());
		}
	}

	/**
	 * 检查活动
	 */
	private void showActivityDialog() {
		// When another activity is on top, the step is only flagged. onResume calls this method
		// again once this screen returns.
		if (!ViewUtil.isTopActivity(AppGlobals.appContext, MainTabActivity.class.getName())) {
			isNeedShowDialog = true;
			return;
		}
		if (TouristsManager.INSTANCE.isModeDialogShown() || TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
			return;
		}
		if (AppGlobals.currentUser != null) {
			// Only logged-in users request activity pages; logged-out users go straight to the
			// home highlights step.
			ZalvoTiaApi.getInstance().requestMainDialogActivities(new HttpCallback<MainDialogActivityBean>() {
				@Override
				public void onSuccess(int statusCode, String responseString, String
						message, MainDialogActivityBean responseBean) {
					if (isFinishing()) {
						return;
					}
					if (responseBean != null) {
						mainDialogActivities = responseBean.getData();
						// A non-200 status, a null list or an empty list all move on to home
						// highlights, so the chain does not stop when there are no activities.
						if (statusCode != 200 || mainDialogActivities == null || mainDialogActivities.size() == 0) {
							showHomeHighlightsDialog();
							return;
						}
						// The top check is repeated because the user may have left during the
						// request. In that case onResume later opens the first page through
						// showInsertEnd, and the earlier deferral flag is cleared so this request
						// is not repeated.
						if (!ViewUtil.isTopActivity(AppGlobals.appContext,
								MainTabActivity.class.getName())) {
							isNeedShowInsertDialogEnd = true;
							isNeedShowDialog = false;
						} else {
							isNeedShowInsertDialogEnd = false;
							MainDialogActivity mainDialogActivity = mainDialogActivities.get(0);
							if (mainDialogActivity != null) {
								// For this type the device vibrates for 200 ms and the chain stops
								// here: no page opens and no later step is called.
								if (TextUtils.equals("2022year_spring_festival", mainDialogActivity.getType())) {
									Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
									vibrator.vibrate(200);
									return;
								} else if (TextUtils.equals("oldSign", mainDialogActivity.getType())) {
									// An oldSign page opens five seconds later through a post on
									// mainBgIv. startMainDialogActivity then opens it only for
									// users whose userOld5 flag is 1.
									mainBgIv.postDelayed(() -> startMainDialogActivity(mainDialogActivity.getUrl(),
											mainDialogActivity.getType()), 5000);
									return;
								}
								startMainDialogActivity(mainDialogActivity.getUrl(), mainDialogActivity.getType());
							}
						}
					}
				}

				@Override
				public void onFailure(int statusCode, String responseString) {
					//如果没有数据，走下一步
					showHomeHighlightsDialog();
				}
			});
		} else {
			showHomeHighlightsDialog();
		}

	}

	private void showCalendarDialog() {
		// Tourist mode and children mode end the chain at this step, so none of the later dialogs
		// appear.
		if (TouristsManager.INSTANCE.isModeDialogShown() || TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
			return;
		}
		// The calendar response picks the branch. With data, the seven-day dialog is shown and its
		// dismissal leads to the gift bag step; otherwise the gift bag step runs at once. Both
		// paths reach showNewUserGiftBag(true).
		HttpHelper.Companion.getInstance().fetchCalendarShow(LiveHallFragment.class, this::showSevenDaySignDialog, this::showNewUserGiftBagAfterCalendar);
	}

	private void showHomeHighlightsDialog() {
		HttpHelper.Companion.getInstance().fetchHomePageRecommend(MainTabActivity.class, new Function1<HomeHighLightsBean, Unit>() {
			@Override
			public Unit invoke(HomeHighLightsBean data) {
				// No recommendation moves on to the sign check; a recommendation shows the
				// highlights view, whose dismissal also leads to isShowSign.
				if (data != null) {
					showHomeLightDialog(data);
				} else {
					isShowSign();
				}
				return null;
			}
		});
	}

	/**
	 * 首页推荐弹窗
	 */
	private HomeHighlightsView homeHighlightsView;

	private void showHomeLightDialog(HomeHighLightsBean data) {
		// The view and its dismiss listener are created once and reused, so later calls only load
		// the new data into the same instance.
		if (homeHighlightsView == null) {
			homeHighlightsView = new HomeHighlightsView(this, data);
			homeHighlightsView.setOnDismissListener(this::onHomeHighlightsDismiss);
		}
		// A view that is already showing is dismissed first, so enter and show always start from a
		// hidden view.
		if (homeHighlightsView.isShowing()) {
			homeHighlightsView.dismiss();
		}
		homeHighlightsView.enter(data);
		homeHighlightsView.show();
	}

	private void showInsertEnd() {
		// Runs from onResume when showActivityDialog received its list while another screen was on
		// top. It opens entry 0 directly, without the oldSign check or delay that
		// startMainDialogActivity applies.
		if (TouristsManager.INSTANCE.isModeDialogShown() || TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
			return;
		}
		if (mainDialogActivities == null || mainDialogActivities.size() == 0) {
			return;
		}
		MainDialogActivity mainDialogActivity = mainDialogActivities.get(0);
		if (mainDialogActivity != null) {
			if (TextUtils.equals("2022year_spring_festival", mainDialogActivity.getType())) {
				Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(200);
			}
			// The index argument is -1 for a one-entry list and 0 for longer lists, matching
			// startMainDialogActivity. Result code 2 can then open later entries.
			MainPageWebActivity.Companion.startActivityForResult(this, mainDialogActivity.getUrl(), mainDialogActivities
					.size() <= 1 ? -1 : 0, mainDialogActivity.getType(), ACTIVITY_BACK_RESULT);
		}
	}

	/**
	 * 踢人提示
	 */
	private void showKickRoomDialog(String uid) {
		// A broadcast may arrive while the activity is closing, and showing a dialog on a
		// finishing or destroyed activity is skipped.
		if (isFinishing() || isDestroyed()) {
			return;
		}
		try {
			// A single confirm button and an empty click callback: the dialog only informs and has
			// no follow-up action.
			CurrencyDialog.create(this).setTitleText(uid).setCurrencyText("确认").goneCancelBt().setOnDismiss().setOnClickCallback(v -> {

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void showLoginBubble() {
		if (iv_login_bubble == null) {
			return;
		}
		// Type 1 shows the bind-phone bubble and type 2 the set-password bubble. Type 0, or any
		// other value, changes nothing, so a bubble already visible stays as it is.
		int showId = LoginManager.instance.getBubbleType();
		switch (showId) {
		case 0:
			break;
		case 1:
			ViewUtil.show(cons_bubble);
			iv_login_bubble.setImageResource(R.drawable.ic_bind_phone_buddle);
			break;
		case 2:
			ViewUtil.show(cons_bubble);
			iv_login_bubble.setImageResource(R.drawable.ic_set_psw_buddle);
			break;
		}
	}

	/**
	 * 显示插屏dialog
	 */
	private void showMainInsertDialog() {
		// When deferred, onResume runs this method again. showTopPriorityActivityDialog sets the
		// same flag, so a chain paused there resumes here instead.
		if (!ViewUtil.isTopActivity(AppGlobals.appContext, MainTabActivity.class.getName())) {
			isNeedShowInsertDialog = true;
			return;
		}
		if (TouristsManager.INSTANCE.isModeDialogShown() || TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
			return;
		}
		// Requests the advert list with the value 103. A response goes to
		// showAdvertInsertOrActivity, and a failure falls through to the activity page step via
		// retryActivityDialog.
		HttpHelper.Companion.getInstance().fetchAdvertList(LiveHallFragment.class, 103, this::showAdvertInsertOrActivity, this::retryActivityDialog);
	}

	private void showNewUserGiftBag(boolean showCalendar) {
		// Tourist mode ends the chain here. The children-mode, logged-out and device checks below
		// instead move on to the egg step when showCalendar is true.
		if (TouristsManager.INSTANCE.isModeDialogShown()) {
			return;
		}
		if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
			if (showCalendar) {
				showNiuEggRemind();
			}
			return;
		}
		// A logged-out user is checked only when the new-user check setting is on; otherwise the
		// gift bag request is skipped.
		if (AppGlobals.currentUser == null && !AppConfig.getInstance().isNewUserCheck()) {
			if (showCalendar) {
				showNiuEggRemind();
			}
			return;
		}
		// The device flag is cleared after a failed or expired claim, so later calls skip the
		// network request entirely.
		if (!NewUserHelper.INSTANCE.getDevice()) {
			if (showCalendar) {
				showNiuEggRemind();
			}
			return;
		}
		HttpClient.getInstance().requestGet("https://www.liveapp.example/user/isNewUserGiftPack", null, new HttpCallback<NewUserGetGiftBagBean>() {
			@Override
			public void onSuccess(int statusCode, String responseString, String message, NewUserGetGiftBagBean
					myDialogInfo) {
				// A non-200 status or a missing body skips the gift bag. The egg step follows only
				// when showCalendar is true.
				if (statusCode != 200 || myDialogInfo == null || myDialogInfo.getData() == null) {
					if (showCalendar) {
						showNiuEggRemind();
					}
					return;
				}
				// The tenbillact type never opens the gift dialog. With status 1 the chain moves
				// on only in children mode. With other statuses it moves on only when the
				// gift-received flag was set, after clearing it and showing the expired toast.
				if (TextUtils.equals(myDialogInfo.getData().getType(), "tenbillact")) {
					if (TextUtils.equals(myDialogInfo.getData().getStatus(), "1")) {
						if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
							if (showCalendar) {
								showNiuEggRemind();
							}
						}
					} else {
						//领取失败，走下一步
						if (NewUserHelper.INSTANCE.getGiftReceived()) {
							NewUserHelper.INSTANCE.setGiftReceived(false);
							ToastUtil3.showShort("很遗憾，此活动已过期，看看其他福利吧");
							if (showCalendar) {
								showNiuEggRemind();
							}
						}
					}
					return;
				}
				// A positive is_device counts as a successful claim. The helper is updated, and
				// the hot icon hidden, only for a logged-in user, but the dialog is shown either
				// way.
				if (myDialogInfo.getData().is_device() > 0) {
					//领取新人礼包成功
					if (AppGlobals.currentUser != null) {
						NewUserHelper.INSTANCE.updateFromGiftBag(myDialogInfo);
						EventBus.getInstance().sendAction("action_new_user_dismiss_hot_icon_event");
					}
					LogUtil.d("NewUserHelper : ", "领取新人礼包 : " + myDialogInfo.getData().is_device());
					showNewUserGiftBagNext(showCalendar, myDialogInfo.getData().getContent());
				} else {
					//领取失败，走下一步
					if (NewUserHelper.INSTANCE.getGiftReceived()) {
						NewUserHelper.INSTANCE.setGiftReceived(false);
						ToastUtil3.showShort("很遗憾，此活动已过期，看看其他福利吧");
					}
					NewUserHelper.INSTANCE.setDevice(false);
					//领取失败，隐藏新人礼包
					EventBus.getInstance().sendAction("action_new_user_dismiss_hot_icon_event");
					if (showCalendar) {
						showNiuEggRemind();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, String responseString) {
				//如果活动接口没有数据，走下一步
				showNiuEggRemind();
				NewUserHelper.INSTANCE.setDevice(false);
			}
		});
	}

	private void showNewUserGiftBagNext(boolean showCalendar, String ruleContent) {
		// The response can arrive after the user has left, and no dialog is created on a finishing
		// activity.
		if (isFinishing()) {
			return;
		}
		if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
			if (showCalendar) {
				showNiuEggRemind();
			}
			return;
		}
		// The rule text and dismiss callback are bound only when the dialog is first created. A
		// later call with a different showCalendar keeps the callback from the first call.
		if (newUserGiftBagDialog == null) {
			newUserGiftBagDialog = new NewUserGiftBagDialog(this, this);
			if (!TextUtils.isEmpty(ruleContent)) {
				newUserGiftBagDialog.setRuleContent(ruleContent);
			}
			newUserGiftBagDialog.setUserGIftBagDialogDismiss(() -> { onNewUserGiftBagDismiss(showCalendar); return Unit.INSTANCE; });
		}
		float h = ScreenUtil3.getScreenHeight(this) * 1.0f;
		float w = ScreenUtil3.getScreenWidth(this) * 1.0f;
		// rate is width over height, and the dialog shows only when it is below 0.8. A 1080x2400
		// portrait screen gives 0.45 and shows; a 2400x1080 landscape one gives 2.22 and does not.
		float rate = w / h;
		//设备的宽高比例小于0.8时才显示
		if (rate < 0.8) {
			newUserGiftBagDialog.show();
		}
		// The show time is recorded even when the aspect-ratio check kept the dialog hidden.
		String nowTime = TimeFormatter.formatDate(System.currentTimeMillis());
		AppConfig.getInstance().setNewUserDialogShowTime(nowTime);
	}

	/**
	 * 登录刷新回来后，如果新人礼包还在显示，则隐藏
	 * 直接显示签到礼物弹窗
	 */
	private void showNewUserGiftBagWhenLogin() {
		if (newUserGiftBagDialog != null && newUserGiftBagDialog.isShowing()) {
			// Setting the gift-received flag before dismissing tells the next gift bag response,
			// after login, to show the expired toast if the claim fails.
			NewUserHelper.INSTANCE.setGiftReceived(true);
			newUserGiftBagDialog.dismiss();
		}
		// When the teens dialog is still due, the calendar step is left to run after it through
		// the normal chain rather than starting here.
		if (!TeenModeManager.INSTANCE.shouldShowTeensDialog()) {
			LogUtil.d("NewUserHelper : ", "登录以后青少年已经弹出，判断新人礼包弹出");
			showCalendarDialog();
		}
	}

	/**
	 * 显示砸蛋提示
	 */
	private void showNiuEggRemind() {
		// When the egg dialog cannot or should not appear again, the chain moves on at once so the
		// push or insert step still runs.
		if (isFinishing() || isDestroyed() || isNiuEggDialogShow) {
			showPushOrSign();
			return;
		}
		if (AppGlobals.currentUser != null) {
			// A logged-in user sees the egg dialog only when the profile's gashapon flag is 1 and
			// userOld5 is not 1. Any other combination moves straight on.
			if (AppGlobals.currentUser.getIsShowGashapon() == 1) {
				if (AppGlobals.currentUser.getUserOld5() != 1) {
					newNiuEggDialog = new NewNiuEggDialog(this, true, null);
					newNiuEggDialog.show();
					isNiuEggDialogShow = true;
					// The listener is set after show; each dismissal continues the chain through
					// showPushOrSign.
					newNiuEggDialog.setOnDismissListener((d) -> onNiuEggGashaponDismiss(d));
					return;
				}
			}
			showPushOrSign();
		} else {
			// Logged-out users always get the egg dialog the first time this step is reached.
			newNiuEggDialog = new NewNiuEggDialog(this, true, null);
			newNiuEggDialog.show();
			isNiuEggDialogShow = true;
			newNiuEggDialog.setOnDismissListener((d) -> onNiuEggLoggedOutDismiss(d));
		}
	}

	private void showPushOrSign() {
		// Logged-out users end the chain with the push prompt. Logged-in users continue to the
		// insert advert, activity pages, highlights and sign steps.
		if (AppGlobals.currentUser == null) {
			showPushDialog();
		} else {
			showMainInsertDialog();
		}
	}

	private void showTeensModelDialog() {
		// The teens dialog hands on to the top-priority page through its listener. When it is not
		// due, or the activity is finishing, that step runs at once.
		if (TeenModeManager.INSTANCE.shouldShowTeensDialog() && !isFinishing()) {
			TeensModelDialog teensModelDialog = new TeensModelDialog(this);
			teensModelDialog.setOnTeensModelListenter(this::showTopPriorityActivityDialog);
			teensModelDialog.show();
		} else {
			showTopPriorityActivityDialog();
		}
	}

	private void showTopPriorityActivityDialog() {
		// The deferral flag is the insert-advert one, so a chain paused here resumes at
		// showMainInsertDialog in onResume. The calendar, gift bag and egg steps are then skipped.
		if (!ViewUtil.isTopActivity(AppGlobals.appContext, MainTabActivity.class.getName())) {
			isNeedShowInsertDialog = true;
			return;
		}
		if (TouristsManager.INSTANCE.isModeDialogShown() || TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
			return;
		}
		if (AppGlobals.currentUser != null) {
			ZalvoTiaApi.getInstance().requestTopPriorityActivity(new HttpCallback<MainDialogTopActivityBean>() {
				@Override
				public void onSuccess(int statusCode, String responseString, String message, MainDialogTopActivityBean dialogInfo) {
					if (isFinishing()) {
						return;
					}
					// A top-priority page needs a 200 status, data and a non-empty URL. The web
					// dialog's dismissal continues to the calendar; any other outcome continues
					// there at once.
					if (dialogInfo != null && statusCode == 200 && dialogInfo.getData() != null &&
							!TextUtils.isEmpty(dialogInfo.getData().getUrl())) {
						LogUtil.log("TopPriority", "url:" + dialogInfo.getData().getUrl());
						WebActivityDialog.create(MainTabActivity.this, dialogInfo.getData().getUrl())
								.setOnDismissListener((d) -> showCalendarDialog());
					} else {
						showCalendarDialog();
					}
				}

				@Override
				public void onFailure(int statusCode, String responseString) {
					showCalendarDialog();
				}
			});
		} else {
			showCalendarDialog();
		}
	}

	private void startMainDialogActivity(String url, String type) {
		// An oldSign page opens only for a logged-in user whose userOld5 flag is 1. For anyone
		// else nothing opens and the chain ends at this step.
		if (TextUtils.equals(type, "oldSign")) {
			if(!(AppGlobals.currentUser != null && AppGlobals.currentUser.getUserOld5() == 1)){
				return;
			}
		}
		// With three entries the page is opened with index 0 and can return result code 2 with a
		// next index; with one entry it gets -1.
		MainPageWebActivity.Companion.startActivityForResult(this, url, mainDialogActivities
				.size() > 1 ? 0 : -1, type, ACTIVITY_BACK_RESULT);
	}

	/**
	 * 检测是否开始签到流程
	 */
	private void isShowSign() {
		// The sign page opens only when the configured sign state is 0, the seven-day dialog has
		// not been shown, and a logged-in user is neither an anchor nor flagged userOld5. Every
		// other case ends the chain with the push prompt.
		boolean signButtonStatus = AppConfig.getInstance().getShowSignState() == 0;
		if (signButtonStatus && !isShowSevenDayDialog) {
			if (AppGlobals.currentUser != null) {
				int anchor = AppGlobals.currentUser.getIs_anchor();
				if (anchor != 1 && AppGlobals.currentUser.getUserOld5() != 1) {
					startSignActivity();
					return;
				}
			}
		}
		showPushDialog();
	}

	/**
	 * 砸蛋dialog销毁回调
	 */
	private void onNiuEggGashaponDismiss(DialogInterface dialog) {
		// Both egg dialog variants continue the chain the same way after dismissal.
		showPushOrSign();
	}

	/**
	 * 砸蛋dialog销毁回调
	 */
	private void onNiuEggLoggedOutDismiss(DialogInterface dialog) {
		showPushOrSign();
	}

	private void onPushAnchorDialogDismiss(DialogInterface dialog) {
		// Dismissing the push prompt ends the startup chain. The pending flag is cleared so
		// onResume and onTabSelect may start the home jump task again, and it starts now when the
		// home tab is selected.
		ZalvoTiaApplication.isStartupDialogPending = false;
		if (position == 0) {
			HomeJumpRoomManager.Companion.getInstance().startDelayTask(this);
		}
	}

	private void onPushNotifyDialogDismiss(DialogInterface dialog) {
		ZalvoTiaApplication.isStartupDialogPending = false;
		if (position == 0) {
			HomeJumpRoomManager.Companion.getInstance().startDelayTask(this);
		}
	}

	/**
	 * Registers an already-uploaded image URL as a custom face. type is sent as 1, as in
	 * uploadImg.
	 */
	private void addCustomFaceImg(String imageurl) {
		HttpClient httpClient = HttpClient.getInstance();
		NSRequestParams params = new NSRequestParams();
		params.put("url", imageurl);
		params.put("type", 1);
		httpClient.requestPost("https://api.liveapp.example/tcmsg/imFace/uploadImImageFace", params,
				new HttpCallback<BaseResultInfo>() {

					@Override
					public void onFailure(int statusCode, String responseString) {
						DebugLog.print("添加失败");
						// A network failure is reported under receiver_upload_image_fail, while a
						// rejected response below uses receiver_add_face_fail.
						BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_upload_image_fail", responseString);
						ToastUtil.showShort(responseString);

					}

					@Override
					public void onSuccess(int statusCode,
										  String responseString, String message,
										  BaseResultInfo responseBean) {
						try {
							// Success needs a 200 status, a parsed bean and a non-empty body. The
							// body's data field is cached against the image URL in
							// CustomFaceManager before listeners are told.
							if (statusCode == 200 && responseBean != null && !TextUtils.isEmpty(responseString)) {
								DebugLog.print("添加成功");
								JSONObject jsonObject = new JSONObject(responseString);
								String msg = jsonObject.optString("data");
								CustomFaceManager.addImageCacheData(imageurl, msg);
								BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_add_face_success_notify");
								ToastUtil2.showToast("添加表情成功");
							} else {
								String msg2 = "添加失败";
								// optString returns an empty string when the body has no message
								// field, so the toast and broadcast can carry an empty text.
								if (!TextUtils.isEmpty(responseString)) {
									JSONObject jsonObject = new JSONObject(responseString);
									msg2 = jsonObject.optString("message");
								}
								BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_add_face_fail", msg2);
								ToastUtil.showShort(msg2);
							}

						} catch (JSONException e) {
							e.printStackTrace();
							BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_add_face_fail", "添加失败");
						}
					}
				});

	}

	private Unit openEspeciallyTaskRoom(EspeciallyTaskBean respBean) {
		// Only a 200 code opens a room, using the rid from the response data; the data is assumed
		// non-null in that case. Other codes and a null bean do nothing. The null return satisfies
		// the Kotlin function type, whose result is ignored.
		if (respBean != null && respBean.getCode() == 200) {
			HomeJumpRoomManager2.jumpToRandomRoom(this, respBean.getData().getRid(), EnterFromSource.ESPECIALLY_TASK);
		}
		return null;
	}

	private void checkAppUpdate() {
		// Sets the update flag before the check runs. The listener set afterwards continues the
		// chain to the teens dialog.
		AppConfig.getInstance().setUpdataFlag(true);
		ApkIntegrityChecker apkIntegrityChecker = ApkIntegrityChecker.getInstance();
		apkIntegrityChecker.checkUpdate(this, false, null);
		apkIntegrityChecker.setListener(this::showTeensModelDialog);
	}

	private Unit retryActivityDialog() {
		showActivityDialog();
		return null;
	}

	private void checkPrivacyUpdateTime() {
		// -1 in the stored setting means no time has been stored, so the app's current privacy
		// time is saved first. On a fresh install this makes the comparison below false and no
		// dialog appears.
		if (AppConfig.getInstance().getPrivacyPolicyTime() == -1) {
			AppConfig.getInstance().setPrivacyPolicyTime(ZalvoTiaApplication.privacyUpdateTime);
		}
		// The dialog appears only when the app's privacy time is newer than the stored one. For
		// example, stored 100 and current 120 shows it; stored -1 becomes 120 and skips it. Both
		// branches then go on to checkAppUpdate.
		if (ZalvoTiaApplication.privacyUpdateTime > AppConfig.getInstance().getPrivacyPolicyTime()) {
			Dialog privacyUpdateDialog = new PrivacyUpdateDialog(this);
			privacyUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					checkAppUpdate();
				}
			});
			privacyUpdateDialog.show();
		} else {
			checkAppUpdate();
		}
	}

	private void deleteImage(String accelUrl) {
		HttpClient httpClient = HttpClient.getInstance();
		NSRequestParams params = new NSRequestParams();
		// The one-argument URLEncoder.encode uses the platform default charset. The encoded URL is
		// what the delete request sends.
		String encodeUrl = URLEncoder.encode(accelUrl);
		params.put("url", encodeUrl);
		// 调接口
		httpClient.requestPost("https://api.liveapp.example/tcmsg/imFace/delImImageFace", params,
				new HttpCallback<BaseResultInfo>() {

					@Override
					public void onFailure(int statusCode, String responseString) {
						DebugLog.print("删除失败");
						BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_delete_image_fail", responseString);
					}

					@Override
					public void onSuccess(int statusCode,
										  String responseString, String message,
										  BaseResultInfo object) {
						try {
							if (statusCode == 200 && object != null) {
								DebugLog.print("删除成功");
								BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_delete_image_success");

							} else {
								String msg2 = "删除失败";
								if (!TextUtils.isEmpty(responseString)) {
									JSONObject jsonObject = new JSONObject(responseString);
									msg2 = jsonObject.optString("message");
								}
								BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_delete_image_fail", msg2);
							}

						} catch (JSONException e) {
							e.printStackTrace();
							BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_delete_image_fail", "删除失败");
						}

					}
				});

	}

	public void checkSpeedIpNodeTask() {
		// Each call starts another independent five-minute repeat of MSG_UPDATE_LINE_IP, because
		// the handler case re-sends on every delivery.
		mHandler.sendEmptyMessage(MSG_UPDATE_LINE_IP);
	}

	@Override
	public void dialogDismiss() {
		dismissProgressDialog();
	}

	@Override
	public void dismissProgressDialog() {
		// A progress dialog on a finishing activity is left alone. mDialog keeps its reference
		// either way.
		if (mDialog != null && mDialog.isShowing()) {
			if (!isFinishing()) {
				mDialog.dismiss();
			}
		}
	}

	public void enterRandomAnchorRoom() {
		// Only refreshes the bottom red dot when the first-enter-service flag is set; it opens no
		// room. onResume runs it 1.5 seconds after each resume.
		if (AppConfig.getInstance().isFirstEnterService()) {
			if (mBottomTabLayout != null) {
				mBottomTabLayout.refreshRedDot();
			}
		}
	}

	public void exit() {
		try {
			// Global resources and the account are released before the handler is cleared.
			// Anything that later reads mHandler must check for null, as the handler case and
			// handlerIntent do.
			ZalvoTiaApplication.releaseResources();
			EventBus.getInstance().sendActionWithCode("action_refersh_message_center", 0x100005, null);
			ZalvoTiaApplication.accountManager.release();
			if (mHandler != null) {
				mHandler.removeCallbacksAndMessages(null);
				mHandler = null;
			}
			FloatRoomManager.INSTANCE.releaseVideo("live_room_flat_tag", true);
			ZalvoTiaApplication.getInstance().setRunning(false);
			exitAPP();

		} catch (Exception e) {
			// Any exception during shutdown is sent to the crash report, and exitAPP is skipped in
			// that case.
			CrashReport.postCatchedException(e);
		}
	}

	@TargetApi(21)
	private void exitAPP() {
		try {
			ActivityManager mActivityManager = (ActivityManager) getApplicationContext()
					.getSystemService(Context.ACTIVITY_SERVICE);
			// getAppTasks needs API 21. Finishing and removing every task of the app closes all
			// its screens and removes them from recents; failures are ignored.
			List<ActivityManager.AppTask> appTasks = mActivityManager.getAppTasks();
			for (ActivityManager.AppTask appTask : appTasks) {
				appTask.finishAndRemoveTask();
			}
		} catch (Exception e) {
		}
	}

	public int getCurrentTabIndex() {
		if (mBottomTabLayout != null) {
			return mBottomTabLayout.getCurrentTab();
		}
		// Returns 0, the home tab, while the tab layout does not exist yet.
		return 0;
	}

	public Boolean getIsCloseShortVideo() {
		return isCloseShortVideo;
	}

	public View getRootView() {
		return rl_rootView;
	}

	public void getUserInfo() {
		// The bind-phone remind flag is set even for logged-out users, but only until the first
		// profile is applied.
		if (isfirstFlag) {
			refershBindPhoneRemind();
		}
		if (AppGlobals.currentUser == null) {
			return;
		}
		if (isfirstFlag) {
			try {
				CrashReport.setUserId("" + AppGlobals.currentUser.getUid());
				//平板设备上报
				if (DeviceInfoHolder.getInstance().deviceInfo != null && ClickGuard.isTablet(this))
					CrashReport.postCatchedException(new Exception("平板设备捕获_______DeviceName="
							+ DeviceInfoHolder.getInstance().deviceInfo.getBrand()));
			} catch (Exception e) {
			}
			if (loginLayout != null) {
				loginLayout.setVisibility(View.GONE);
				iv_login_button.setVisibility(View.GONE);
			}
		}
		NSRequestParams params = new NSRequestParams();
		// The request carries no explicit parameters. The endpoint answers for the session user,
		// which is why a null current user returns earlier.
		HttpClient.getInstance().requestGet("https://api.liveapp.example/user/getuserinfo", params,
				new HttpCallback<UserInfoResult>() {

					@Override
					public void onFailure(int statusCode, String responseString) {
						LogUtil.e("responseString = " + "statusCode" + statusCode + "----" + responseString);
						// A 400 failure is treated as an invalid login: local login state is
						// cleared and the login screen opens.
						if (statusCode == 400) {
							RoomNavigator.clearLoginState();
							startActivity(new Intent(MainTabActivity.this, LoginActivity.class));
						}
					}

					@Override
					public void onSuccess(int statusCode,
										  String responseString, String message,
										  UserInfoResult infoResult) {
						if (infoResult != null) {
							int code = infoResult.getCode();
							// Code 4101 only delivers a new token. It is stored and the method
							// returns without touching the profile, so nothing below runs for that
							// response.
							if (code == 4101) {
								if (!TextUtils.isEmpty(infoResult.getData().getToken())) {
									ZalvoTiaApplication.accountManager.updateToken(infoResult.getData().getToken());
								} else {
									ToastUtil2.showMessage(AppGlobals.appContext, "token服务器异常");
								}
								return;
							}
							UserBase rsp = infoResult.getData();
							if (rsp == null) {
								return;
							}
							// The user may have logged out while the request was in flight; the
							// profile is then dropped rather than copied into a null user.
							if (AppGlobals.currentUser == null) {
								return;
							}
							if (AppGlobals.currentUser != null) {
								AppGlobals.currentUser.setIsShowGashapon(rsp.getIsShowGashapon());
								AppGlobals.currentUser.setMoney(rsp.getMoney());
								AppGlobals.currentUser.setPhone(rsp.getPhone());
								AppGlobals.currentUser.setNickname(rsp.getNickname());
								if (!TextUtils.isEmpty(rsp.getHeadimage120())) {
									AppGlobals.currentUser.setAvatarUrl120(rsp.getHeadimage120());
								}
								AppGlobals.currentUser.setUid(rsp.getUid());
								AppGlobals.currentUser.setWealth(rsp.getWealth());
								AppGlobals.currentUser.setWealthlevel(rsp.getWealthlevel());
								AppGlobals.currentUser.setTokencoin(rsp.getTokencoin());
								AppGlobals.currentUser.setNextlevelvalues(rsp.getNextlevelvalues());
								AppGlobals.currentUser.setWealthlevel(rsp.getWealthlevel());
								AppGlobals.currentUser.setSex(rsp.getSex());
								AppGlobals.currentUser.setSend_im_img_grade(rsp.getSend_im_img_grade());
								AppGlobals.currentUser.setStealthState(rsp.getStealthState());
								AppGlobals.currentUser.setStealthDueTime(rsp.getStealthDueTime());
								AppGlobals.currentUser.setRid(rsp.getRid());
								AppGlobals.currentUser.setIs_anchor(rsp.getIs_anchor());
								AppGlobals.currentUser.setCreditlevel(rsp.getCreditlevel());
								AppGlobals.currentUser.setAnchor_level_show(rsp.getAnchor_level_show());
								AppGlobals.currentUser.setVipId(rsp.getVipId());
								AppGlobals.currentUser.setHeadimage(rsp.getHeadimage());
								AppGlobals.currentUser.setHeadimage120(rsp.getHeadimage120());
								AppGlobals.currentUser.setIsCharge(rsp.getIsCharge());
								AppGlobals.currentUser.setCredit(rsp.getCredit());
								AppGlobals.currentUser.setIsCert(rsp.getIsCert());
								AppGlobals.currentUser.setPictureState(rsp.getPictureState());
								AppGlobals.currentUser.setPictureDueTime(rsp.getPictureDueTime());
								AppGlobals.currentUser.setDt_ticket(rsp.getDt_ticket());
								AppGlobals.currentUser.setFansNum(rsp.getFansNum());
								AppGlobals.currentUser.setFollowNum(rsp.getFollowNum());
								AppGlobals.currentUser.setUnread_looked(rsp.getUnread_looked());
								AppGlobals.currentUser.setTaskStatus(rsp.getTaskStatus());
								AppGlobals.currentUser.setIsOneBag(rsp.getIsOneBag());
								AppGlobals.currentUser.setHasBuyOneAr(rsp.getHasBuyOneAr());

								ZalvoTiaApplication.showGiftIdent = rsp.getShow_gift_ident();
								AppGlobals.currentUser.setManageHost(rsp.isManageHost());// 层主标识

								AppGlobals.currentUser.setRequest_bind(rsp.getRequest_bind());
								AppGlobals.currentUser.setAccountid(rsp.getAccountid());
								AppGlobals.currentUser.setIsPerfectLooked(rsp.getIsPerfectLooked());
								AppGlobals.currentUser.setFriend_count(rsp.getFriend_count());
								AppGlobals.currentUser.setAge(rsp.getAge());

                                AppGlobals.currentUser.setRoomType(rsp.getRoomType());

								//用户头像挂件
								AppGlobals.currentUser.setHeadframe(rsp.getHeadframe());
                                AppGlobals.currentUser.setDatacard_switch(rsp.getDatacard_switch());
								//用户安静模式
								AppGlobals.currentUser.setUser_quiet_mode(rsp.getUser_quiet_mode());
								//绑定字段
								AppGlobals.currentUser.setBind(rsp.isBind());

                                AppGlobals.currentUser.setRegNewUserInfo(rsp.getRegNewUserInfo());
								AppGlobals.currentUser.setFirstrechargev1(rsp.getFirstrechargev1());
								//新人礼包状态
								AppGlobals.currentUser.setAcceptPackageFlag(rsp.isAcceptPackageFlag());
								//个性化推荐开关
								AppConfig.getInstance().setPersonalRecommend(rsp.getUid(), rsp.getPersonality_module() == 1);
								AppConfig.getInstance().setFollowModule(rsp.getUid(), rsp.getFollow_module() == 1);
								//绑定字段
								AppGlobals.currentUser.setNeedBind(rsp.getNeedBind());
								//私信绑定字段
								AppGlobals.currentUser.setPrivateChatBind(rsp.getPrivateChatBind());
								//评论字段
								AppGlobals.currentUser.setPublieChatBind(rsp.getPublieChatBind());
								//编辑资料
								AppGlobals.currentUser.setEditUserBind(rsp.getEditUserBind());
								//青少年模式开关
								AppGlobals.currentUser.setYoungster_module(rsp.getYoungster_module());
								AppGlobals.currentUser.setYoungster_password(rsp.getYoungster_password());
								// 礼包标识
								AppGlobals.currentUser.setIsPackBag(rsp.getIsPackBag());
								AppGlobals.currentUser.setPackBagBanner(rsp.getPackBagBanner());
								//额外礼包牌子的标识
								AppGlobals.currentUser.setIsfpackBag(rsp.getIsfpackBag());
								AppGlobals.currentUser.setFpackBagbanner(rsp.getFpackBagbanner());
								AppGlobals.currentUser.setFpackBagType(rsp.getFpackBagType());
								AppGlobals.currentUser.setShowfpacksvg(rsp.getShowfpacksvg());
								AppGlobals.currentUser.setShowchargesvg(rsp.getShowchargesvg());
								AppGlobals.currentUser.setPackBagType(rsp.getPackBagType());
								//贵族
								AppGlobals.currentUser.setNoble_badge(rsp.getNoble_badge());

								EventBus.getInstance().sendAction("refresh_login_view");
								EventBus.getInstance().sendAction("action_updataed_userbase_for_livedialog");

								AppGlobals.currentUser.setPerson_task_url(rsp.getPerson_task_url());
								AppGlobals.currentUser.setIsShowRecharge(rsp.getIsShowRecharge());
                                AppGlobals.currentUser.setSeven_look(rsp.getSeven_look());
                                AppGlobals.currentUser.setVisitor_total_num(rsp.getVisitor_total_num());
								AppGlobals.currentUser.setIs_first_gift_popup(rsp.getIs_first_gift_popup());
								AppGlobals.currentUser.setAvoid_user(rsp.getAvoid_user());
								AppGlobals.currentUser.setUserOld5(rsp.getUserOld5());
								AppGlobals.currentUser.setIs_newer(rsp.getIs_newer());
								// Copying into the shared AppGlobals.currentUser and saving it
								// makes the new values visible to every screen that reads that
								// object.
								ZalvoTiaApplication.accountManager.saveUser(AppGlobals.currentUser);
								EventBus.getInstance().sendAction("action_refresh_old_user_icon");
								//TUIKit 在线相关开关
								TUIKit.avoid_user = AppConfig.getInstance().getImAvoidUser();
								LoginManager loginManager = LoginManager.instance;
								//设置当前账号的最新资料，用来做切换账号头像和昵称的用户信息
								LastLoginUser user = loginManager.getLastLoginUser();
								UserBase sessionUser = AppGlobals.currentUser;
								//登录账号的信息发生改变时，更新lastLoginUser
								if (user != null && (!TextUtils.equals(sessionUser.getAvatarUrl120(), user.getHeadImage())
										|| !TextUtils.equals(sessionUser.getNickname(), user.getNickName()))) {
									sessionUser.setToken(user.getToken());
									loginManager.cacheLastLoginUser(sessionUser);
									List<LoginAccountData> loginAccountDataList = loginManager.getSavedAccounts();
									if (loginAccountDataList != null && !loginAccountDataList.isEmpty()) {
										for (LoginAccountData data : loginAccountDataList) {
											// A saved account matches on phone or on account name.
											// Its name becomes the phone when one exists, else the
											// account name, and its avatar is updated; the whole
											// list is then stored as JSON.
											if (TextUtils.equals(data.getAccountName(), sessionUser.getPhone()) ||
													TextUtils.equals(data.getAccountName(), sessionUser.getAccountname())) {
												if (!TextUtils.isEmpty(sessionUser.getPhone())) {
													data.setAccountName(sessionUser.getPhone());
												} else {
													data.setAccountName(sessionUser.getAccountname());
												}
												data.setHeadImage(sessionUser.getAvatarUrl120());
											}
										}
									}
									AppConfig.getInstance().setLoginAccountData(GsonUtil.toJson(loginAccountDataList));
								}
								AppInitializer appInitializer = SdkManagerRouter.INSTANCE.getLiteOaidHelper();
								if (appInitializer != null) {
									appInitializer.setUserId("" + rsp.getUid());
								}
								// Cleared only here, after a full profile copy, so first-time work
								// repeats on every call until one succeeds.
								if (isfirstFlag) {
									isfirstFlag = false;
								}
								// Youngster module 1 switches to teen mode, which opens the teen
								// list and finishes this activity; other values turn children mode
								// off.
								if (AppGlobals.currentUser.getYoungster_module() == 1) {
									// 进入青少年模式
									enterTeenager(AppGlobals.currentUser.getYoungster_password());
								} else {
									TeenModeManager.INSTANCE.setChildrenMode(false);
								}
								//用户信息更新后，显示设置密码/绑定手机号浮标
								long currentUid = rsp.getUid();
								boolean showBubble = AppConfig.getInstance().isShowLoginBubble(currentUid);
								if (showBubble) {
									if (TextUtils.isEmpty(rsp.getPhone())) {
										AppConfig.getInstance().setShowLoginBubble(currentUid, false);
										loginManager.setBubbleType(1);
									} else if (!rsp.isEditedPwd()) {
										//已绑手机号但未修改过密码
										AppConfig.getInstance().setShowLoginBubble(currentUid, false);
										loginManager.setBubbleType(2);
									}
									showLoginBubble();
								}
								//用户数据埋点
								HiAnalyticsHelper.Companion.getInstance().updateUserInfo();
							}
							// Opens the IM session when the IM SDK reports no logged-in user, so a
							// profile reload also recovers a lost IM login.
							if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
								AccountManager.openChat(MainTabActivity.this, String.valueOf(AppGlobals.currentUser.getUid()));
							}
						} else {
							// A null result bean with a body is passed to the auth error handler,
							// which parses the raw response text.
							if (!TextUtils.isEmpty(responseString)) {
								LogUtil.e("responseString getUserInfo responseString = " + responseString);
								if (mTokenHelper != null) {
									mTokenHelper.handle(MainTabActivity.this, responseString);
								}
							}
						}
					}
				});
	}

	/**
	 * 获取封面视频播放view，优先复用空闲的view
	 */
	public ZalvoTiaVideoView getVideoCoverView() {
		if (isFinishing()) {
			return null;
		}
		if (videoViewPool == null) {
			videoViewPool = new ArrayList<>();
		}
		ZalvoTiaVideoView videoView = null;
		// An idle view in the pool is reused; a new view is built only when none is idle. New
		// views start marked in use, and in this class only the error listener marks one free
		// again. Returns null while finishing.
		if (videoViewPool.size() > 0) {
			for (ZalvoTiaVideoView pooledView : videoViewPool) {
				if (!pooledView.isInUse()) {
					pooledView.setInUse(true);
					videoView = pooledView;
					break;
				}
			}
		}
		if (videoView == null) {
			// A new view is configured once with its three listeners and kept in the pool for the
			// life of the activity.
			videoView = new ZalvoTiaVideoView(this);
			videoView.initPlayer(1, false);
			videoView.setInUse(true);
			videoView.setOnPreparedListener(new VideoCoverPrepareListener(videoView));
			videoView.setOnRenderingStartListener(new VideoCoverOnRenderingStartListener(videoView));
			videoView.setOnErrorListener(new VideoCoverOnPlayErrorListener(videoView));
			videoViewPool.add(videoView);
		}
		return videoView;
	}

	/**
	 * 监听器用static方式，通过软引用持有视频view
	 */
	public static class VideoCoverPrepareListener implements IPlayer.OnPreparedListener {
		/**
		 * A soft reference lets the view be reclaimed under memory pressure. Each callback checks
		 * for null before using it, so a reclaimed view is skipped.
		 */
		private SoftReference<ZalvoTiaVideoView> mSoftReference;

		public VideoCoverPrepareListener(ZalvoTiaVideoView showVideoView) {
			mSoftReference = new SoftReference<>(showVideoView);
		}

		/**
		 * Playback starts as soon as the player is prepared; callers need not call start
		 * themselves.
		 */
		@Override
		public void onPrepared() {   // 准备好
			if (mSoftReference != null && mSoftReference.get() != null) {
				mSoftReference.get().start();
			}
		}
	}

	public static class VideoCoverOnRenderingStartListener implements IPlayer.OnRenderingStartListener {
		private SoftReference<ZalvoTiaVideoView> mSoftReference;

		public VideoCoverOnRenderingStartListener(ZalvoTiaVideoView showVideoView) {
			mSoftReference = new SoftReference<>(showVideoView);
		}

		@Override
		public void onRenderingStart() {  //开始显示第一帧
			if (mSoftReference != null && mSoftReference.get() != null) {
				ZalvoTiaVideoView showVideoView = mSoftReference.get();
				showVideoView.setAlpha(1f);
				if (showVideoView.getParent() != null) {
					ViewFitterUtilKt.setCoverVideoShown(((ViewGroup) showVideoView.getParent()), true);
				}
			}
		}
	}

	public static class VideoCoverOnPlayErrorListener implements IPlayer.OnErrorListener {
		private SoftReference<ZalvoTiaVideoView> mSoftReference;

		public VideoCoverOnPlayErrorListener(ZalvoTiaVideoView showVideoView) {
			mSoftReference = new SoftReference<>(showVideoView);
		}

		@Override
		public void onError(ErrorInfo errorInfo) {
			try {
				LogUtil.log(TAG, "VideoCoverOnPlayErrorListener errorInfo-->" + errorInfo.getMsg());
				if (mSoftReference != null && mSoftReference.get() != null) {
					ZalvoTiaVideoView showVideoView = mSoftReference.get();
					showVideoView.setInUse(false);
					showVideoView.setAlpha(0f);
					showVideoView.stop();
					if (showVideoView.getParent() != null) {
						ViewGroup mainPageCoverLayout = (ViewGroup) showVideoView.getParent();
						mainPageCoverLayout.removeView(showVideoView);
						ViewFitterUtilKt.setCoverVideoShown(mainPageCoverLayout, false);
					}
				}
			} catch (Exception e) {
				LogUtil.log(TAG, "VideoCoverOnPlayErrorListener e-->" + e);
			}
		}
	}

	/**
	 * 释放视频封面的View复用资源
	 */
	private void videoCoverDestroy() {
		try {
			// Listeners are cleared before each release so no callback reaches a released player.
			// Setting the pool to null means a later getVideoCoverView, if not finishing, builds a
			// fresh pool.
			if (videoViewPool != null) {
				for (ZalvoTiaVideoView videoView : videoViewPool) {
					if (videoView != null) {
						videoView.setOnPreparedListener(null);
						videoView.setOnRenderingStartListener(null);
						videoView.setOnErrorListener(null);
						videoView.release();
					}
				}
				videoViewPool.clear();
				videoViewPool = null;
			}
		} catch (Exception e) {
		}
	}

	private void getTalkRequest(final String uid) {
		// Asks the server for talk data for one uid and hands the parsed result to local
		// listeners.
		HttpClient httpClient = HttpClient.getInstance();
		NSRequestParams params = new NSRequestParams();
		params.put("uid", uid);
		// 调接口
		httpClient.requestPost("https://api.liveapp.example/tcmsg/imFace/imUsertalk", params,
				new HttpCallback<BaseResultInfo>() {

					@Override
					public void onFailure(int statusCode, String errorMsg) {
						DebugLog.print("请求失败");
						BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_talk_message_fail", errorMsg);
					}

					@Override
					public void onSuccess(int statusCode,
										  String responseString, String message, BaseResultInfo response) {
						try {
							// The parsed bean is sent as a Serializable extra through
							// LocalBroadcastManager directly, since BroadcastUtils is only used
							// here with string payloads.
							if (statusCode == 200 && response != null && !TextUtils.isEmpty(responseString)) {
								DebugLog.print("请求成功");
								TalkBean msg = MessageParser.parseTalkBean(responseString);
								Intent intent = new Intent("receiver_talk_message_success");
								Bundle bundle = new Bundle();
								bundle.putSerializable("data", msg);
								intent.putExtras(bundle);
								LocalBroadcastManager.getInstance(MainTabActivity.this).sendBroadcast(intent);
							} else {
								String msg2 = "请求失败";
								if (!TextUtils.isEmpty(responseString)) {
									JSONObject jsonObject = new JSONObject(responseString);
									msg2 = jsonObject.optString("message");
								}
								BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_talk_message_fail", msg2);
							}

						} catch (JSONException e) {
							e.printStackTrace();
							BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_talk_message_fail", "请求失败");
						}


					}
				});
	}

	/**
	 * 获取表情上传token
	 */
	private void getUploadBgToken(final String imgurl) {
		// Requests an upload token for the face image and then uploads the local file with it.
		HttpClient httpClient = HttpClient.getInstance();
		NSRequestParams advertissementParams = new NSRequestParams();

		String suffix;
		// The suffix comes from the path's ending, and the test is case-sensitive: a.png gives
		// png, a.gif gives gif, and a.webp or A.PNG both fall back to jpg.
		if (imgurl.endsWith(".png")) {
			suffix = "png";
		} else if (imgurl.endsWith(".gif")) {
			suffix = "gif";
		} else {
			suffix = "jpg";
		}

		advertissementParams.put("suffix", suffix);
		advertissementParams.put("type", 1);
		httpClient.requestGet("https://api.liveapp.example/tcmsg/imFace/getImFaceToken", advertissementParams,
				new HttpCallback<BaseResultInfo>() {

					@Override
					public void onFailure(int statusCode, String errorMsg) {
						DebugLog.print("上传失败");
						BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_upload_image_fail", errorMsg);
					}

					@Override
					public void onSuccess(int statusCode,
										  String responseString, String message, BaseResultInfo response) {
						try {
							if (statusCode == 200 && response != null && !TextUtils.isEmpty(responseString)) {
								DebugLog.print("上传成功");
								// The token is parsed from the raw body and the local path is
								// passed along, so startUploadPhoto can open the same file.
								UploadToken msg = MessageParser.parseUploadToken(responseString);
								startUploadPhoto(msg, imgurl);
							} else {
								DebugLog.print("不符合上传条件");
								if (!TextUtils.isEmpty(responseString)) {
									JSONObject jsonObject = new JSONObject(responseString);
									String msg = jsonObject.optString("message");
									BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_upload_image_fail", msg);
								} else {
									BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_upload_image_fail", "图片上传失败");
								}

							}

						} catch (JSONException e) {
							e.printStackTrace();
							BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_upload_image_fail", "图片上传失败");
						}
					}
				});
	}

	/**
	 * 处理 intent 的跳转信息
	 */
	private void handlerIntent(Intent intent) {
		// The argument is only null-checked. The extras are read from getIntent(), the intent that
		// started this activity.
		if (intent == null) {
			return;
		}
		Bundle eventBundle = getIntent().getExtras();
		if (eventBundle == null) {
			return;
		}
		Bundle bundle = eventBundle.getBundle("bundle");
		if (bundle == null) {
			return;
		}
		// The checks run in order: an advert object opens its link with sharing off and stops,
		// then pushOutActivity forwards the whole bundle to the advert page, and anything else is
		// read as a room push.
		AdvertiseMent adObj = (AdvertiseMent) bundle.getSerializable("adObj");
		if (adObj != null) {
			Intent intent1 = new Intent(MainTabActivity.this, AdvertiseActivity.class);
			intent1.putExtra("url", adObj.getLink_url());
			intent1.putExtra("noShare", true);
			startActivity(intent1);
			return;
		}
		if (bundle.getBoolean("pushOutActivity")) {
			// 从推送活动进入广告
			Intent intent1 = new Intent(MainTabActivity.this, AdvertiseActivity.class);
			Bundle b = new Bundle();
			b.putBundle("bundle", bundle);
			intent1.putExtras(b);
			startActivity(intent1);
		} else {
			// A push tapped while the app was offline enters the room at once, tagged
			// PUSH_NOTIFICATION. Other push states wait 500 ms and are tagged PUSH_DELAYED.
			// Missing int keys read as 0.
			if ("offline".equals(bundle.getString("pushAppstatus"))) {
				AnchorInfo anchor = new AnchorInfo();
				anchor.setRid(bundle.getString("roomId"));
				anchor.setRoomType(bundle.getInt("roomType"));
				anchor.setStatus(bundle.getInt("isPlay"));
				anchor.setEnterFrom(EnterFromSource.PUSH_NOTIFICATION);
				RoomNavigator.enterRoom(MainTabActivity.this, anchor);
			} else {
				if (mHandler != null) {
					mHandler.postDelayed(() -> enterRoomFromPushBundle(bundle), 500);
				}
			}
		}
	}

	/**
	 * 初始化悬浮球二楼
	 */
	private void initSecondFloor() {
		// Must run after setBottomTabData, because the manager is given the pager and tab layout,
		// which are null before that call.
		secondFloorLayout = findViewById(R.id.secondFloorLayout);
		secondFloorToMainTv = findViewById(R.id.secondFloorToMainTv);
		loadingView = findViewById(R.id.pb_loading);
		headerView = findViewById(R.id.headerView);
		secondFloorManager = new SecondFloorManager(this, secondFloorLayout, loadingView, headerView,
				secondFloorToMainTv, mContentViewPager, mBottomTabLayout);
		setAppTheme(secondFloorLayout);
	}

	private void initView() {
		loginLayout = findViewById(R.id.login_layout);
		iv_login_button = findViewById(R.id.iv_login_button);
		rl_rootView = findViewById(R.id.rl_rootView);
		cons_bubble = findViewById(R.id.cons_bubble);
		iv_login_bubble = findViewById(R.id.iv_login_bubble);
		ic_bubble_close = findViewById(R.id.ic_bubble_close);
		int grayFlag = AppConfig.getInstance().getGrayAppModel();
		// In gray mode the login button and bubble are grayed only when the stored tab position is
		// 0 or 4; otherwise, and outside gray mode, the button gets the normal paint.
		if (grayFlag == 1) {
			if (position == 0 || position == 4) {
				setAppTheme(iv_login_button);
				setAppTheme(iv_login_bubble);
			} else {
				setCancleGray(iv_login_button);
			}
		} else {
			setCancleGray(iv_login_button);
		}
		iv_login_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showLoginLayout();
			}
		});
		// A logged-in user never sees the login entry. onResume and each login result update the
		// same two views again.
		if (ZalvoTiaApplication.accountManager.isLogin()) {
			loginLayout.setVisibility(View.GONE);
			iv_login_button.setVisibility(View.GONE);
		}
		iv_login_bubble.setOnClickListener(v -> onLoginBubbleClick(v));
		ic_bubble_close.setOnClickListener(v -> onBubbleCloseClick(v));
		// A deep link in the starting intent is handled here. onNewIntent covers links that arrive
		// later.
		onBrowsableIntent(getIntent());
		// 保存今日播放时间
		if (ZalvoTiaApplication.getInstance().playTimeRecorder != null) {
			ZalvoTiaApplication.getInstance().playTimeRecorder.saveTodayPlayTime(
					MainTabActivity.this);
		}
		TeenModeManager.INSTANCE.rescheduleNightAlarm(this);
		UnreadMsgCountManager.Companion companion = UnreadMsgCountManager.Companion;
		companion.getInstance().updateUnreadCount();
		String customContent = getIntent().getStringExtra("customContent");
		// Push custom content takes priority. Without it the especially-task room request runs,
		// and it also runs when the content cannot be parsed or dispatched.
		if (customContent == null || customContent.isEmpty()) {
			doEspeciallyTask();
		} else {
			try {
				ZalvoTiaCustomContentBean zalvoTiaCustomContentBean = GsonUtil.fromJson(customContent, ZalvoTiaCustomContentBean.class);
				LogUtil.log("Tpush", "MainTabActivity zalvoTiaCustomContentBean  customContent = " + customContent);
				TPNSManager.INSTANCE.dispatchCustomContent(this, zalvoTiaCustomContentBean);
			} catch (Exception e) {
				doEspeciallyTask();
			}
		}
		// 未登录状态下，10秒中后开启引导
		if (AppGlobals.currentUser == null && mHandler != null) {
			if (TouristsManager.INSTANCE.getEnabled()) {
				if (loginRunnable == null) {
					loginRunnable = new LoginRunnable();
				}
				mHandler.postDelayed(loginRunnable, 10000);
			}
		}
	}

	private void onExitConfirmResult(int which) {
		// Only the value 2 from the confirm dialog exits; any other choice leaves the app running.
		if (2 == which) {
			exit();
		}
	}

	private boolean onBrowsableIntent(final Intent intent) {
		if (intent == null) {
			return false;
		}
		// Only ACTION_VIEW intents are deep links. Returning true tells onNewIntent that the
		// intent has been handled.
		if (Intent.ACTION_VIEW.equals(intent.getAction()) ) {
			DeepLinkHandler.handleIntent(this, intent);
			return true;
		}
		return false;
	}

	private void onHomeHighlightsDismiss(DialogInterface d) {
		isShowSign();
	}

	private void onNewUserGiftBagDismiss(boolean showCalendar) {
		// The hot icon is shown again only for a logged-in user. The chain moves on to the egg
		// step only when this dialog was opened from the chain, with showCalendar true.
		if (AppGlobals.currentUser != null) {
			EventBus.getInstance().sendAction("action_new_user_show_hot_icon_event");
		}
		if (showCalendar) {
			showNiuEggRemind();
		}
	}

	private void onSevenDaySignDismiss(DialogInterface dialog) {
		// Dismissal and cancel both continue to the gift bag step with showCalendar true.
		showNewUserGiftBag(true);
	}

	private void onSevenDaySignCancel(DialogInterface dialog) {
		showNewUserGiftBag(true);
	}

	private void enterRoomFromPushBundle(Bundle bundle) {
		// Builds the room target from the push bundle's roomId, roomType and isPlay. Missing int
		// keys read as 0.
		AnchorInfo anchor = new AnchorInfo();
		anchor.setRid(bundle.getString("roomId"));
		anchor.setRoomType(bundle.getInt("roomType"));
		anchor.setStatus(bundle.getInt("isPlay"));
		anchor.setEnterFrom(EnterFromSource.PUSH_DELAYED);
		RoomNavigator.enterRoom(MainTabActivity.this, anchor);
	}

	private void enterTeenager(String password) {
		// The playback clock is restarted before the teen timer is scheduled, so teen usage time
		// is measured from this moment.
		if (ZalvoTiaApplication.getInstance().playTimeRecorder != null) {
			ZalvoTiaApplication.getInstance().playTimeRecorder.setAppStartTime(System.currentTimeMillis());
		}
		TeenModeManager.INSTANCE.scheduleTeenTimer(this);
		TeenModeManager.INSTANCE.setTeenagersPassword(password);
		TeenModeManager.INSTANCE.setChildrenMode(true);
		EventBus.getInstance().sendAction("action_teenagers_state");
		ToastUtil2.showMessage(this, "已开启青少年模式");
		FloatRoomManager.INSTANCE.releaseVideo("live_room_flat_tag", true);
		TeenagersListActivity.Companion.start(this, false);
		// Every other activity is finished and this one closes too, so teen mode starts from the
		// teen list alone.
		ZalvoTiaApplication.getInstance().finishAllExcept(TeenagersListActivity.class);
		finish();
	}

	private void doEspeciallyTask() {
		// The fetched recommendation goes to openEspeciallyTaskRoom, which opens a room only for a
		// 200 code.
		HttpHelper.Companion.getInstance().fetchRecommendRoom(respBean -> openEspeciallyTaskRoom(respBean));
	}

	@Override
	public void baiduLoginCallBack(String openid, String token, String tag,
								   String nickname) {
		// The Baidu tag is passed as the channel, and the uid is sent empty.
		thirdLogin(openid, token, "", tag, nickname);
	}

	/**
	 * 注册广播接收器
	 */
	public void initReceiver() {
		// These actions reach mBroadcastReceiver as local broadcasts. They are separate from the
		// actions declared in setBroadcastFilter, which go to onReceive.
		IntentFilter intentFilter = new IntentFilter();
		//请求七牛token
		intentFilter.addAction("receiver_get_upload_token");
		// 删除表情
		intentFilter.addAction("receiver_delete_image");
		// 添加表情
		intentFilter.addAction("receiver_add_face");
		//注册首页聊天说的广播
		intentFilter.addAction("receiver_talk_message");
		//将视频直播信息推送到会话界面
		intentFilter.addAction("receiver_custom_video_live_info");
		//首页私信页发送事件
		intentFilter.addAction("receiver_talk_sendbtn_event");
		intentFilter.addAction("receiver_get_exit_live_room");
		intentFilter.addAction("receiver_action_say_hi");
		intentFilter.addAction("action_setting_withdraw_privacy_agreement");
		LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
	}

	/**
	 * 是否允许将二楼显示到一楼
	 *
	 * @param isAllow
	 */
	public void isCanShowSecondFloor(boolean isAllow) {
		// Nothing happens when the second floor was never initialised. Behaviour is attached only
		// when allowed and the tab layout has a second floor view; every other case detaches it.
		if (secondFloorManager != null) {
			if (isAllow) {
				if (mBottomTabLayout != null && mBottomTabLayout.getSecondFloorView() != null) {
					secondFloorManager.attachBehavior();
				} else {
					secondFloorManager.detachBehavior();
				}
			} else {
				secondFloorManager.detachBehavior();
			}
		}
	}


	/**
	 * 活动广告插屏回调
	 */
	private Unit showAdvertInsertOrActivity(List adVertList) {
		// The chain stops here in tourist or children mode.
		if (TouristsManager.INSTANCE.isModeDialogShown() || TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
			return null;
		}
		// The raw list is copied and each item read is treated as AdvertByPositiondata. Only the
		// first item decides the branch.
		ArrayList list = new ArrayList();
		list.addAll(adVertList);
		if (list.size() > 0 && list.get(0) != null) {
			// Show mode 2 always opens the insert page with the full list. Other modes open it
			// only when the config allows that advert id. Otherwise, or with an empty list, the
			// chain goes to the activity pages.
			if (TextUtils.equals(((AdvertByPositiondata) list.get(0)).getAd_show_mode(), "2")
					|| AppConfig.getInstance().shouldShowInsertDialog(((AdvertByPositiondata) list.get(0)).getId())) {
				MainInsertDialogActivity.Companion.startActivityForResult(this, list, ACTIVITY_BACK_INSERT_RESULT);
			} else {
				showActivityDialog();
			}
		} else {
			showActivityDialog();
		}
		return null;
	}

	/**
	 * 七日签到弹窗
	 */
	private Unit showSevenDaySignDialog(CalendarShowBeanData it) {
		// The flag is set after showing, so isShowSign later skips the separate sign page for this
		// session.
		Dialog dialog = new SevenDaySignDialog(this, it);
		dialog.setOnDismissListener(d -> onSevenDaySignDismiss(d));
		dialog.setOnCancelListener(d -> onSevenDaySignCancel(d));
		dialog.show();
		isShowSevenDayDialog = true;
		return null;
	}

	private Unit showNewUserGiftBagAfterCalendar() {
		// The path taken when the calendar has nothing to show; it continues the chain just as
		// dismissing the seven-day dialog does.
		showNewUserGiftBag(true);
		return null;
	}

	/**
	 * 第三方授权登录回调
	 */
	private void thirdLogin(String openid, String token, String uid, final String channel, final String nickname) {
		// 登陆操作
		LoginRequest.loginThirdParty(this, openid, token, uid, channel, nickname,
				new LoginRequest.ResultCallback() {
					@Override
					public void success(Object data) {
						// Shared by the QQ, WeChat and Sina callbacks. The progress dialog is
						// dismissed before the login layout updates.
						dismissProgressDialog();
						if (ZalvoTiaApplication.accountManager.isLogin() && loginLayout != null) {
							loginLayout.setVisibility(View.GONE);
							iv_login_button.setVisibility(View.GONE);
							if (isOpenEgg) {
								Bundle b = new Bundle();
								b.putBoolean("is_open_egg", isOpenEgg);
								EventBus.getInstance().sendActionWithCode("action_random_openliveroom", 0x100005, b);
								isOpenEgg = false;
							}
						} else {
							if (loginLayout != null) {
								loginLayout.setVisibility(View.VISIBLE);
								iv_login_button.setVisibility(View.VISIBLE);
							}
						}
						if (!RoomNavigator.isStatisticsDisabled()) {
							if (!TextUtils.isEmpty(channel)) {
								if (channel.equals("qq")) {
									StatisticsUtil.onEventWithContext(getApplicationContext(), "94010");
								} else if (channel.equals("weixin")) {
									StatisticsUtil.onEventWithContext(getApplicationContext(), "94011");
								} else if (channel.equals("baidu")) {
									StatisticsUtil.onEventWithContext(getApplicationContext(), "94012");
								}
							}
						}
						// Refreshes user views whenever the tab layout reports a current tab other
						// than -1.
						if (mBottomTabLayout.getCurrentTab() != -1) {
							EventBus.getInstance().sendAction("action_user_refresh_view");
						}
						UserBase accountName = (UserBase) data;
						String applytime = accountName.getApplytime();
						// An empty applytime binds push to the account and reloads the personal
						// tab; a non-empty one shows NotLoginDialog instead.
						if (TextUtils.isEmpty(applytime)) {
							if (accountName != null) {
								TPNSManager.INSTANCE.bindAccount(accountName, MainTabActivity.this);
							}
							refreshPersonalInfo();
						} else {
							NotLoginDialog d = new NotLoginDialog(MainTabActivity.this,
									applytime);
							d.show();
						}
					}

					@Override
					public void error(int code) {
						dismissProgressDialog();
						// Error 5201 is skipped here as in register; other codes go to the shared
						// login error handler.
						if (code != 5201) {
							LoginErrorHandler.handleError(MainTabActivity.this, code);
						}
					}

					@Override
					public void neterror(int code, String info) {
						dismissProgressDialog();
						LoginErrorHandler.handleNetError(MainTabActivity.this, code, info);
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The sign page result ends the chain with the push prompt and returns early. Share and
		// login handling are not applied to it.
		if (requestCode == SIGN_START_RESULT) {
			showPushDialog();
			return;
		}
		if (requestCode == ACTIVITY_BACK_INSERT_RESULT) {
			// Only result code 1 from the insert page continues to the activity pages; any other
			// code ends the chain there.
			if (resultCode == 1) {
				showActivityDialog();
			}
		}
		if (requestCode == ACTIVITY_BACK_RESULT) {
			// Result code 1 moves on to home highlights. Code 2 carries the index of the next
			// activity entry to open.
			if (resultCode == 1) {
				//首页弹窗
				showHomeHighlightsDialog();
			} else if (resultCode == 2) {
				int index = data.getIntExtra("index", -1);
				// The index must fall inside the list. With three entries, index 2 opens the last
				// entry, while index 3 or -1 moves on to home highlights.
				if (mainDialogActivities != null && index != -1 && mainDialogActivities.size() > index) {
					MainDialogActivity mainDialogActivity = mainDialogActivities.get(index);
					if (mainDialogActivity != null) {
						MainPageWebActivity.Companion.startActivityForResult(this, mainDialogActivity.getUrl(), index,
								mainDialogActivity.getType(), ACTIVITY_BACK_RESULT);
					}
				} else {
					showHomeHighlightsDialog();
				}
			}
		}
		// The share SDK gets every other result so third-party login and share callbacks can
		// finish.
		umShareAPI.onActivityResult(requestCode, resultCode, data);
		// The login entry is updated after any result, because a result can arrive just after a
		// login finished.
		if (ZalvoTiaApplication.accountManager.isLogin() && loginLayout != null) {
			loginLayout.setVisibility(View.GONE);
			iv_login_button.setVisibility(View.GONE);
			if (isOpenEgg) {
				Bundle b = new Bundle();
				b.putBoolean("is_open_egg", isOpenEgg);
				EventBus.getInstance().sendActionWithCode("action_random_openliveroom", 0x100005, b);
				isOpenEgg = false;
			}
		} else {
			if (loginLayout != null) {
				loginLayout.setVisibility(View.VISIBLE);
				iv_login_button.setVisibility(View.VISIBLE);
			}
		}
		DebugLog.print("  ---- " + requestCode + " ---- " + requestCode);
		// The fragment at index 1 receives the result only when it is the discovery fragment.
		if (mBottomTabLayout.getFragment(1) instanceof DiscoveryParentFragment) {
			DiscoveryParentFragment fragment = (DiscoveryParentFragment) mBottomTabLayout.getFragment(1);
			if (fragment != null) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (!canBackPress) {
			EventBus.getInstance().sendAction("action_hide_photo_view");
			return;
		}
		// The second floor may consume the back press, for example to close itself, before the
		// exit dialog is considered.
		if (secondFloorManager != null && secondFloorManager.handleBackPress()) {
			return;
		}
		RoomNavigator.showConfirmDialog(MainTabActivity.this, getString(R.string.Exit),
				getString(R.string.ensure), getString(R.string.hall_cacle),
				R.color.color_333333, R.color.color_ff3030, this::onExitConfirmResult);
	}

	@Override
	public void onCancel(String dialogMsg) {
		// The cancel message is shown only when non-empty.
		dismissProgressDialog();
		if (!TextUtils.isEmpty(dialogMsg)) {
			ToastUtil2.showText(this, dialogMsg);
		}
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Wide screens crop the bottom background instead of stretching it, which is what FIT_XY
		// does in setBottomSkin.
		if (mainBgIv != null) {
			if (RoomNavigator.isWideScreen(this)) {
				mainBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);

			} else {
				mainBgIv.setScaleType(ImageView.ScaleType.FIT_XY);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A saved state means the system re-created this activity. A fresh instance is then
		// started in a new, cleared task, while this instance still runs the rest of onCreate.
		if (savedInstanceState != null) {
			Intent b = new Intent(MainTabActivity.this,
					MainTabActivity.class);
			b.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			b.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(b);
		}
		// The splash and login entry screens are closed so back from here cannot return to them.
		ZalvoTiaApplication.getInstance().finishActivity(SplashActivity.class);
		ZalvoTiaApplication.getInstance().finishActivity(LoginEntryActivity.class);
		//第三方登录/分享
		umShareAPI = UMShareAPI.get(this);
		// Starts the five-minute MSG_UPDATE_LINE_IP tick for this activity.
		checkSpeedIpNodeTask();
		ZalvoTiaApplication.isMainTabCreated = true;

		LogUtil.e("初始化个推 CID=" + ZalvoTiaApplication.pushClientId);
		initReceiver();
		// Resets the tourist mode status setting to 0 each time the main screen is created.
		AppConfig.getInstance().setTouristModeStatus(0);

		MicHeartBeat.Companion.getInstance().startMicHeartBeat();
		//初始化资源
		AppResManager.Companion.getInstance().cleanExpired();
		//崩溃
		XCrashUtilsKt.recordPage(MainTabActivity.class);
        // Log scanning and upload run on the pool thread so onCreate does not block on file
        // access.
        SafeThreadPool.execute(() -> registerUploadLogDirs());
        ActResPreDownloadManager.Companion.getInstance().startPreDownload();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Managers and requests tied to this activity are released or cancelled first, so their
		// callbacks do not reach a destroyed screen.
		ExitLiveRoomRecManager.Companion.getInstance().release();
		ActResPreDownloadManager.Companion.getInstance().stopPreDownload();
		AppResManager.Companion.getInstance().release();
		QiNiuUploadManager.Companion.getInstance().clearUploadTokens();
		PrivateChatManager.Companion.getInstance().cancelNoticeTimer();
		DownloadZipHelper.Companion.getInstance().cancel(MainTabActivity.class);
		HttpHelper.Companion.getInstance().cancelRequests(MainTabActivity.class);
		ActivityStackManager.Companion.getInstance().cancelRequests(MainTabActivity.class);
		SignNewManager.Companion.getInstance().cancelRequests();
		if (mHandler != null) {
			// Clears every pending message and runnable, including the line tick, skin polling and
			// delayed room entry.
			mHandler.removeCallbacksAndMessages(null);
		}
		if (privateChatPop != null) {
			if (privateChatPop.isShowing()) {
				privateChatPop.dismiss();
			}
			privateChatPop = null;
		}
		if (homeHighlightsView != null) {
			if (homeHighlightsView.isShowing()) {
				homeHighlightsView.dismiss();
			}
			homeHighlightsView = null;
		}
		dismissProgressDialog();
		ZalvoTiaApplication.accountManager.setActive(false);
		// 注销广播
		if (mBroadcastReceiver != null) {
			// Unregisters the local receiver added in initReceiver so chat broadcasts stop
			// reaching this instance.
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
		}
		videoCoverDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			try {
				// Push custom content takes priority and ends handling. A parse or dispatch
				// failure is ignored, and the intent is then checked as a deep link or push
				// bundle.
				String customContent = XGPushManager.getCustomContentFromIntent(MainTabActivity.this, intent);//点击跳转到对应的直播间
				LogUtil.d("Tpush", "MainTabActivity onNewIntent  customContent = " + customContent);
				if (customContent != null && !customContent.isEmpty()) {
					ZalvoTiaCustomContentBean zalvoTiaCustomContentBean = GsonUtil.fromJson(customContent, ZalvoTiaCustomContentBean.class);
					TPNSManager.INSTANCE.dispatchCustomContent(this, zalvoTiaCustomContentBean);
					return;
				}
			} catch (Exception e) {
			}
			if (onBrowsableIntent(intent)) {
				return;
			}
			Bundle eventBundle = intent.getExtras();
			if (eventBundle == null) {
				return;
			}
			final Bundle bundle = eventBundle.getBundle("bundle");
			if (bundle == null) {
				return;
			}
			// pushOutActivity forwards the bundle to the advert page. Any other bundle must hold
			// an AnchorNotification for a room to open.
			if (bundle.getBoolean("pushOutActivity")) {
				// 从推送活动进入广告
				Intent adIntent = new Intent(MainTabActivity.this, AdvertiseActivity.class);
				Bundle b = new Bundle();
				b.putBundle("bundle", bundle);
				adIntent.putExtras(b);
				startActivity(adIntent);
			} else {
				AnchorNotification notification = (AnchorNotification) bundle.getSerializable(
						"notification");
				if (notification == null) {
					return;
				}
				// Only room types 6 and 0 open a room from a notification; any other type is
				// ignored.
				if (!(TextUtils.equals(notification.getRoom_type(), "6") || TextUtils.equals(notification.getRoom_type(), "0"))) {
					return;
				}
				AnchorInfo anchor = new AnchorInfo();
				anchor.setRid(notification.getRoomid());
				// The status is set only when the notification has one; otherwise AnchorInfo keeps
				// its default.
				if (!TextUtils.isEmpty(notification.getStatus())) {
					anchor.setStatus(Integer.parseInt(notification.getStatus()));
				}
				anchor.setPhonehallposter(notification.getHostimage());
				anchor.setHeadimage120(notification.getHostimage());
				anchor.setEnterFrom(EnterFromSource.PUSH_NOTIFICATION);
				RoomNavigator.enterRoom(MainTabActivity.this, anchor);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mHandler != null) {
			// Drops a MSG_SHOW_SIGN that has not run yet, so the startup chain does not start from
			// the queue while the screen is in the background.
			mHandler.removeMessages(MSG_SHOW_SIGN);
		}
		EventBus.getInstance().sendAction("action_stop_home_online_status");
		isShowing = false;
		// The home jump timer must not fire while another screen is in front; onResume starts it
		// again once the startup chain is done.
		HomeJumpRoomManager.Companion.getInstance().cancelDelayTask();
		LogUtil.log("TouristsAndTeenagers", "MainTabActivity onPause");
	}

	private void onBubbleCloseClick(View view) {
		// Closing the bubble resets the shared bubble type, so onResume does not show it again.
		LoginManager.instance.setBubbleType(0);
		ViewUtil.hide(cons_bubble);
	}

	@Override
	public void onReceive(String action, int result, final Bundle bundle) {
		// Receives the actions listed in setBroadcastFilter. Each branch checks the views it uses,
		// although some branches use mBottomTabLayout or the bundle without a null check.
		if (action.equals("com.zalvotia.logining")) {
			if (mBottomTabLayout != null && mBottomTabLayout.getChildAt(0) != null) {
				RoomNavigator.showLoginTip(MainTabActivity.this, getString(R.string.live_login_more));
			}
		} else if (action.equals("com.zalvotia.maintabactivity")) {
			if (mBottomTabLayout != null) {
				// Showing the tab bar waits 500 ms, while hiding it takes effect at once.
				if (bundle.getBoolean("hiddenOrShow")) {
					mBottomTabLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							mBottomTabLayout.setVisibility(View.VISIBLE);
						}
					}, 500);
				} else {
					mBottomTabLayout.setVisibility(View.GONE);
				}
			}
		} else if ("com.zalvotia.login".equals(action) || "refresh_user_info".equals(action)) {
			// Login and profile refresh restart the unread listener, reload the profile and
			// refresh the red dot.
			UnreadMsgCountManager.Companion.getInstance().initUnreadListener();
			getUserInfo();
			if (mBottomTabLayout != null) {
				mBottomTabLayout.refreshRedDot();
			}

			LogUtil.d("NewUserHelper : ", "用户登录");
			//处理登录，砸蛋dialog未消失的情况
			if (newNiuEggDialog != null && newNiuEggDialog.isShowing()) {
				newNiuEggDialog.jumpRandomRoom();
			}
			showNewUserGiftBagWhenLogin();
		} else if ("action_buy_vip".equals(action)) {
			ClickGuard.hideStatusBar(this);
			Intent intent11 = new Intent(this, SubPageActivity.class);
			intent11.putExtra("CLASSFRAMENT", StoreParentFragment.class);
			startActivity(intent11);
		} else if ("vd_up_ok".equals(action)) {

			if (mHandler != null) {
				mHandler.postDelayed(new Runnable() {

							@Override
							public void run() {
								// The share runs only if this screen is still on top after 200 ms,
								// so it never appears over another screen.
								if (ViewUtil.isTopActivity(MainTabActivity.this, MainTabActivity.class.getName())) {
									new ShareHelper().share(bundle.getInt("share_type"), MainTabActivity.this);
								}
							}
						}
						, 200);
			}
		} else if ("mv_tab_change".equals(action)) {
			if (bundle.getBoolean("sl_recommend")) {
				mBottomTabLayout.setRecommendMode(true);
			} else {
				mBottomTabLayout.setRecommendMode(false);
			}
		} else if ("pk_go_pk".equals(action)) {
			if (mBottomTabLayout != null) {
				mBottomTabLayout.setCurrentTab(0);
			}
		} else if ("act_set_main_tab_position".equals(action)) {
			// This local variable shadows the position field, so the stored tab index is not
			// changed here. -1 means the tab is left as it is.
			int position = bundle.getInt("position", -1);
			if (position != -1) {
				if (mBottomTabLayout != null) {
					mBottomTabLayout.setCurrentTab(position);
				}
			}
			if (mHandler != null) {
				// After 300 ms the discovery fragment receives index and item, with -1 for missing
				// keys. This happens even when the tab position was -1.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						Fragment fragment = mBottomTabLayout.getFragment(1);
						if (fragment instanceof DiscoveryParentFragment) {
							((DiscoveryParentFragment) fragment).setcurrentItem(bundle.getInt("index", -1),
									bundle.getInt("item", -1));
						}
					}
				}, 300);
			}
		} else if ("act_task_click".equals(action)) {
			mBottomTabLayout.performTaskClick();
		} else if ("action_tabactivity_login".equals(action)) {
			// Runs only while this screen is on top. The open-egg flag is taken from the bundle
			// before the click, so the login result knows to send it on.
			if (ViewUtil.isTopActivity(this, MainTabActivity.class.getName())) {
				if (bundle != null) {
					isOpenEgg = bundle.getBoolean("is_open_egg");
				}
				iv_login_button.performClick();
			}
		} else if ("action_down_apk_fail".equals(action)) {
			ToastUtil2.showMessage(this, "下载失败，请重新下载。");
		} else if ("action_show_pay".equals(action)) {
			// 显示充值
			ToastUtil2.showMessage(this, "九币不足，请先充值！");
			ZhiFuActivity.Companion.start(this);
		} else if ("action_enter_read".equals(action)) {
			isEnterReadBook = true;
		} else if ("tips_start_download_apk".equals(action)) {
			String appName = bundle.getString("appName", "");
			ToastUtil2.showToastWithDuration(AppGlobals.appContext,
					AppGlobals.appContext.getResources().getString(
							R.string.tips_download, appName), 1);
		} else if ("start_nj_game_in_maintab".equals(action)) {
			String gameUrl = bundle.getString("gameUrl", "");

			if (TextUtils.isEmpty(gameUrl)) {
				return;
			}
			Intent intent = new Intent(this, AdvertiseActivity.class);
			intent.putExtra("url", gameUrl);
			intent.putExtra("noShare", true);
			startActivity(intent);
		} else if ("action_intercept_press_back".equals(action)) {
			if (bundle != null) {
				canBackPress = bundle.getBoolean("canBack", true);
			}
		} else if (TextUtils.equals(action, "action_teenagers_is_login")) {
			int showtype = bundle.getInt("showType");
			int clickType = bundle.getInt("loginType");
			int fromType = bundle.getInt("fromType");
			// Only fromType 2 with showType 6 starts a login, and loginType is passed to
			// threeLogin as the click type.
			if (fromType == 2) {
				if (showtype == 6) {
					threeLogin(clickType);
				}
			}
		} else if (TextUtils.equals(action, "com.zalvotia.logout")) {
			// On logout, push is unbound, the login entry is shown, tab 2's unread count is
			// cleared, the egg dialog is allowed again and the bubble is hidden.
			TPNSManager.INSTANCE.unbindAccount("");
			loginLayout.setVisibility(View.VISIBLE);
			iv_login_button.setVisibility(View.VISIBLE);
			mBottomTabLayout.setUnreadNum(2, 0);
			isNiuEggDialogShow = false;
			LoginManager.instance.setBubbleType(0);
			ViewUtil.hide(cons_bubble);
		} else if (TextUtils.equals(action, "action_login_success")) {
			// Same login-entry update as after a third-party login, plus a personal tab reload for
			// a logged-in user.
			if (ZalvoTiaApplication.accountManager.isLogin() && loginLayout != null) {
				loginLayout.setVisibility(View.GONE);
				iv_login_button.setVisibility(View.GONE);
				if (isOpenEgg) {
					Bundle b = new Bundle();
					b.putBoolean("is_open_egg", isOpenEgg);
					EventBus.getInstance().sendActionWithCode("action_random_openliveroom", 0x100005, b);
					isOpenEgg = false;
				}
				refreshPersonalInfo();
			} else {
				if (loginLayout != null) {
					loginLayout.setVisibility(View.VISIBLE);
					iv_login_button.setVisibility(View.VISIBLE);
				}
			}
		} else if (TextUtils.equals(action, "action_unread_systemmsg")) {
			// Sets the unread count of tab 2 to zero and refreshes its dot without the chat flag.
			mBottomTabLayout.setUnreadNum(2, 0);
			mBottomTabLayout.refreshMessageDot(false);
		} else if (TextUtils.equals(action, "action_read_systemmsg")) {
			mBottomTabLayout.hideUnreadNum(2);
		} else if (TextUtils.equals(action, "action_mine_message_num")) {
			if (mBottomTabLayout == null) {
				return;
			}
			mBottomTabLayout.refreshRedDot();
		} else if (TextUtils.equals(action, "action_mine_refersh_remind")) {
			if (mBottomTabLayout != null) {
				mBottomTabLayout.refreshRedDot();
			}
			mBottomTabLayout.refreshMessageDot(false);
		} else if (TextUtils.equals(action, "ACTION_USER_RETURN_PUSH_DIALOG")) {
			showTeensModelDialog();
		} else if (TextUtils.equals(action, "action_systemmessage_refresh")) {
			mBottomTabLayout.refreshMessageDot(false);
		} else if (TextUtils.equals(action, "action_chat_message_unread")
				|| TextUtils.equals(action, "action_chat_greet_message_unread")) {
			mBottomTabLayout.refreshMessageDot(true);
		} else if (TextUtils.equals(action, "action_dynamic_message_unread")) {
			mBottomTabLayout.refreshMessageDot(false);
		} else if (TextUtils.equals(action, "action_change_main_bottom")) {
			// For logged-out users the login entry is hidden when the bottom style changes and
			// shown otherwise. The status bar mode and the divider follow the opposite of the
			// flag.
			boolean isChangeBottom = bundle.getBoolean("changeMainBottom", false);
			if (!ZalvoTiaApplication.accountManager.isLogin()) {
				if (isChangeBottom) {
					loginLayout.setVisibility(View.GONE);
					iv_login_button.setVisibility(View.GONE);
				} else {
					loginLayout.setVisibility(View.VISIBLE);
					iv_login_button.setVisibility(View.VISIBLE);
				}
			}
			if (mBottomTabLayout == null) {
				return;
			}
			mBottomTabLayout.changeBottomStyle(isChangeBottom);
			//当bottom发生改变时，重绘statusBar颜色
			switchStatusBarMode(!isChangeBottom);
			//切换分割线显示
			ViewFitterUtilKt.setVisibleOrGone(bottomDivider, !isChangeBottom);
		} else if (TextUtils.equals(action, "action_new_user_show_dialog_event")) {
			showNewUserGiftBagNext(false, "");
		} else if (TextUtils.equals(action, "action_new_user_dismiss_dialog_event")) {
			if (newUserGiftBagDialog != null) {
				newUserGiftBagDialog.dismiss();
			}
		} else if (TextUtils.equals(action, "action_setting_personal_recommend_refresh")) {
			// A bundle with withoutShowToast set skips both the switch to the home tab and the
			// toast.
			if (mBottomTabLayout != null && !bundle.getBoolean("withoutShowToast")) {
				//个性化推荐开关切换，切换到首页
				mBottomTabLayout.setCurrentTab(0);
				if (bundle.getBoolean("isChecked")) {
					ToastUtil3.showShort("已为您开启个性化推荐");
				} else {
					ToastUtil3.showShort("已为您关闭个性化推荐");
				}
			}
		} else if (TextUtils.equals(action, "action_be_say_hi")) {
			// The say-hi dialog opens only when the JSON is present, no say-hi dialog is already
			// open, and this screen is on top or one of the listed startup pages is open.
			if (bundle != null && !TextUtils.isEmpty(bundle.getString("sayHiJson")) && !ZalvoTiaApplication.getInstance()
					.activityNames.contains("BeSayHiDialog") && (ViewUtil.isTopActivity(AppGlobals.appContext,
					MainTabActivity.class.getName()) || ZalvoTiaApplication.getInstance().activityNames.contains("MainPageWebActivity") || ZalvoTiaApplication.getInstance().activityNames.contains("MainInsertDialogActivity") || ZalvoTiaApplication.getInstance().activityNames.contains("SignNewActivity"))) {
				StatisticsUtil.onEventDefault("999265");
				BeSayHiDialog.Companion.start(this, bundle.getString("sayHiJson"));
			}
		} else if (TextUtils.equals(action, "action_open_maintab_select_attention")) {
			try {
				if (mBottomTabLayout != null) {
					// Picks the last tab whose fragment is an AttentionCardFragment and 0 when
					// none is. For example, with the attention fragment at index 3 of five tabs,
					// tab 3 is selected.
					int index = 0;
					List<Fragment> tabList = MainTabConfig.INSTANCE.getTabFragments();
					for (int i2 = 0; i2 < tabList.size(); i2++) {
						Fragment fragment2 = tabList.get(i2);
						if (fragment2 != null) {
							if (fragment2 instanceof AttentionCardFragment) {
								index = i2;
							}
						}
					}
					mBottomTabLayout.setCurrentTab(index);
				}
			} catch (Exception e) {
			}
		} else if ("action_user_medal_upgrade".equals(action)) {
			if (!ViewUtil.isTopActivity(AppGlobals.appContext, MainTabActivity.class.getName())) {
				return;
			}
			if (AppGlobals.currentUser == null) {
				return;
			}
			// Payment results are queued per uid. Each broadcast takes out and shows one medal
			// popup, so several broadcasts are needed to show several queued results.
			LinkedList<NewUserPaySuccessBean> nups =
					ZalvoTiaApplication.getPaySuccessQueues().get(String.valueOf(AppGlobals.currentUser.getUid()));
			if (nups == null) {
				return;
			}
			NewUserPaySuccessBean nup = nups.pollFirst();
			if (nup == null) {
				return;
			}
			UserMedalPopup popup = new UserMedalPopup(this);
			popup.bind(nup);
			popup.toggle();
		} else if (TextUtils.equals(action, "action_skin_update")) {
			setBottomSkin();
		} else if (TextUtils.equals(action, "action_bottom_skin_ok")) {
			if (!isFinishing()) {
				ViewFitterUtilKt.setVisibleOrInvisible(bottomDivider, false);
			}
		} else if (TextUtils.equals(action, "action_im_open_web_page")) {
			if (bundle != null && !this.isFinishing() && !TextUtils.isEmpty(bundle.getString("openUrl"))) {
				MainPageWebActivity.Companion.startActivity(this, bundle.getString("openUrl"), "", false);
			}
		} else if (TextUtils.equals(action, "action_exit_live_room")) {
			PrivateChatManager.Companion.getInstance().cancelNoticeTimer();
			// The timer is restarted only while the main tab is not shown.
			if (!PrivateChatManager.Companion.getInstance().isMainTabShown()){
				PrivateChatManager.Companion.getInstance().startNoticeTimer(this);
			}
		} else if (TextUtils.equals(action, "action_notify_open_exit_rec_room_page")) {
			ExitLiveRoomRecManager.Companion.getInstance().openRecommendPage(this);
		} else if (TextUtils.equals(action, "action_show_private_chat_pop")) {
			// No popup is shown on tab 2 or when another screen is on top. The manager's own popup
			// is closed first so only one chat popup is visible.
			if (bundle == null || getCurrentTabIndex() == 2) {
				return;
			}
			boolean isFront = ViewUtil.isTopActivity(AppGlobals.appContext, MainTabActivity.class.getName());
			if (!isFront) {
				return;
			}
			NoticeInfo privateChatData = (NoticeInfo) bundle.getSerializable("CHAT_POP_INFO");
			if (privateChatData == null) {
				return;
			}
			CommonPrivateChatPop mgrPop = PrivateChatManager.Companion.getInstance().getPop();
			if (mgrPop != null && mgrPop.isShowing()) {
				mgrPop.dismiss();
			}
			//自定义弹窗
			if (privateChatPop == null) {
				// The popup is created once and reused; each broadcast only replaces its data
				// before showing it again.
				privateChatPop = new CommonPrivateChatPop(this, privateChatData);
			}
			if (privateChatPop.isShowing()) {
				privateChatPop.dismiss();
			}
			privateChatPop.setPrivateChatData(privateChatData);
			privateChatPop.show();
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Coming back to tab 4 reloads the profile so the personal page shows current values.
		if (position == 4) {
			getUserInfo();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The home jump timer starts only after the startup chain has cleared the pending flag,
		// and only on the home tab.
		if (!ZalvoTiaApplication.isStartupDialogPending && position == 0) {
			HomeJumpRoomManager.Companion.getInstance().startDelayTask(this);
		}
		NoticeStatusManager.Companion.getInstance().updateNoticeStatus();
		// Deferred chain steps resume in a fixed order: activity pages, then insert advert, then
		// the first activity page from showInsertEnd. Each flag is cleared after its call.
		if (isNeedShowDialog) {
			showActivityDialog();
			isNeedShowDialog = false;
		}
		isShowing = true;
		//展示主页插屏
		if (isNeedShowInsertDialog) {
			showMainInsertDialog();
			isNeedShowInsertDialog = false;
		}
		//刷新当前首页的上线状态
		if (position == 2) {
			EventBus.getInstance().sendAction("action_refresh_home_online_status");
		}
		if (isNeedShowInsertDialogEnd) {
			showInsertEnd();
			isNeedShowInsertDialogEnd = false;
		}
		NewUserHelper.INSTANCE.setStatus(0);
		onBackFromReadBook();
		SwitchAccountsManager.INSTANCE.setBindPending(false);
		// The bound dialog needs a logged-in account, the feature enabled, not yet shown, and due.
		// The helper is created once and reused.
		if (ZalvoTiaApplication.accountManager != null && ZalvoTiaApplication.accountManager.isLogin() && ZalvoTiaApplication.isBoundDialogEnabled() && !ZalvoTiaApplication.isBoundDialogShown() && ZalvoTiaApplication.isBoundDialogDue()) {
			if (boundDialogUtils == null) {
				boundDialogUtils = new BoundDialogUtils();
			}
			boundDialogUtils.show(this);
		}
		// Runs the login-entry update whenever the screen resumes, since login can change while
		// another screen is in front.
		if (ZalvoTiaApplication.accountManager != null && ZalvoTiaApplication.accountManager.isLogin() && loginLayout != null) {
			loginLayout.setVisibility(View.GONE);
			iv_login_button.setVisibility(View.GONE);
		} else {
			if (loginLayout != null) {
				loginLayout.setVisibility(View.VISIBLE);
				iv_login_button.setVisibility(View.VISIBLE);
			}
		}

		if (ZalvoTiaApplication.accountManager != null && ZalvoTiaApplication.accountManager.isLogin() && loginLayout != null) {
			loginLayout.setVisibility(View.GONE);
			iv_login_button.setVisibility(View.GONE);
		} else {
			if (loginLayout != null) {
				loginLayout.setVisibility(View.VISIBLE);
				iv_login_button.setVisibility(View.VISIBLE);
			}
		}
		dismissProgressDialog();
		if (mHandler != null) {
			// The red-dot refresh runs 1.5 seconds after each resume.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					enterRandomAnchorRoom();
				}
			}, 1500);
		}
		// 登录立即显示浮标，未登录也显示
		if (LoginManager.instance.getBubbleType() != 0) {
			// Shows a pending bubble on every resume until it is closed or clicked, which resets
			// the type to 0.
			showLoginBubble();
		}
		// action_upload_allread is sent 800 ms after each resume.
		mBottomTabLayout.postDelayed(() -> EventBus.getInstance().sendAction("action_upload_allread"), 800);
		if (mBottomTabLayout != null) {
			mBottomTabLayout.refreshTab(4);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		AlphaVideoHelper alphaVideoHelper = AlphaVideoHelper.INSTANCE;
		// Asks the alpha video helper to start its downloads every time the screen becomes
		// visible.
		alphaVideoHelper.startDownload(this);
	}

	@Override
	public void onTabReselect(int i) {
		// Reselecting home sends a double-click event with the current page index, provided the
		// home fragment reports a valid index. Tabs 1 and 3 send their own double-click events.
		if (i == 0) {
			Fragment fragment = mBottomTabLayout.getFragment(0);
			if (fragment instanceof LiveHallFragment) {
				LiveHallFragment liveHallFragment = ((LiveHallFragment) fragment);
				int index = liveHallFragment.getCurrentItem();
				if (index != -1) {
					Bundle b = new Bundle();
					b.putInt("current_index", index);
					EventBus.getInstance().sendActionWithBundle("action_main_page_double_click", b);
					StatisticsUtil.onEventDefault("910011");
				}
			}
		} else {
			if (i == 1) {
				EventBus.getInstance().sendAction("action_main_discovery_double_click");
				StatisticsUtil.onEventDefault("910012");
			}
			if (i == 3) {
				EventBus.getInstance().sendAction("action_main_addiention_double_click");
			}
		}
	}

	@Override
	public void onTabSelect(int position, int prePosition, String nameRes) {
		// Leaving home, or selecting it while the startup chain is pending, cancels the home jump
		// timer.
		if (!ZalvoTiaApplication.isStartupDialogPending && position == 0) {
			HomeJumpRoomManager.Companion.getInstance().startDelayTask(this);
		} else {
			HomeJumpRoomManager.Companion.getInstance().cancelDelayTask();
		}
		// The position is stored before the children-mode check, so a blocked tab still becomes
		// the stored position.
		this.position = position;
		if (position == 1 || position == 2 || position == 3) {
			//青少年模式下，不能进入这些页面
			if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
				ToastUtil2.show("青少年模式暂不支持此功能哦~");
				return;
			}
		} else if (position == 4) {
			getUserInfo();
		}
		if (AppConfig.getInstance().getGrayAppModel() == 1) {
			setAppTheme(iv_login_button);
		} else {
			setCancleGray(iv_login_button);
		}
		// Tabs 0 and 4 take the status bar mode from config; every other tab passes true.
		if (position == 0 || position == 4) {
			switchStatusBarMode(AppConfig.getInstance().getStatusBarMode() == 0);
		} else {
			switchStatusBarMode(true);
		}
		if (position == 2) {
			EventBus.getInstance().sendActionWithCode("action_im_refersh_conversation", 1048581, null);
			if (isShowing) {
				EventBus.getInstance().sendAction("action_refresh_home_online_status");
			}
		}
		mBottomTabLayout.setRecommendMode(false);

		// The mine tab is recognised by comparing its label with the mine string resource, not by
		// its index.
		if (getString(R.string.mine).equals(nameRes)) {
			AccountManager.getInstance().setMineTabVisited(true);
		}
		Bundle bundle = new Bundle();
		bundle.putBoolean("isHiddenRecomend", true);
		EventBus.getInstance().sendActionWithBundle("recommend_hide", bundle);
		//首页埋点统计
		if (position == 0) {
			StatisticsUtil.onEventDefault("91001");
		} else if (position == 1) {
			StatisticsUtil.onEventDefault("91004");
		} else if (position == 2) {
			UnreadMsgCountManager.Companion companion = UnreadMsgCountManager.Companion;
			companion.getInstance().resetUnreadCount();
			companion.getInstance().updateUnreadCount();
			StatisticsUtil.onEventDefault("92008");
		} else if (position == 3) {
			// Tab 3's stats depend on the game center setting.
			if (AppConfig.getInstance().getShowGameCenter() == 0) {
				StatisticsUtil.onEventDefault("91005");
			} else {
				StatisticsUtil.onEventDefault("92008");
				StatisticsUtil.onEventDefault("91123");
			}
		} else if (position == 4) {
			StatisticsUtil.onEventDefault("92008");
			StatisticsUtil.onEventDefault("91005");
		}
	}

	@Override
	public void qqCallBack(String openid, String token, String uid,
						   String nickname) {
		thirdLogin(openid, token, uid, nickname, "");
	}

	/**
	 * The personal center is tab 4 when the game center setting is 1 and tab 3 otherwise. It is
	 * reloaded by calling its onResume directly, and only when that tab is the current one.
	 */
	public void refreshPersonalInfo() {
		try {
			if (mBottomTabLayout != null) {
				if (AppConfig.getInstance().getShowGameCenter() == 1) {
					if (mBottomTabLayout.getCurrentTab() == 4) {
						Fragment fragment = mBottomTabLayout.getFragment(4);
						if (fragment instanceof PersonalCenterFragment) {
							((PersonalCenterFragment) fragment).onResume();
						}
					}
				} else {
					if (mBottomTabLayout.getCurrentTab() == 3) {
						Fragment fragment = mBottomTabLayout.getFragment(3);
						if (fragment instanceof PersonalCenterFragment) {
							((PersonalCenterFragment) fragment).onResume();
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setBroadcastFilter(IntentFilter intentFilter) {
		intentFilter.addAction("com.zalvotia.logining");
		intentFilter.addAction("com.zalvotia.login");
		intentFilter.addAction("com.zalvotia.maintabactivity");
		intentFilter.addAction("vd_up_ok");
		intentFilter.addAction("mv_tab_change");
		intentFilter.addAction("pk_go_pk");
		intentFilter.addAction("act_set_main_tab_position");
		intentFilter.addAction("act_task_click");
		intentFilter.addAction("action_tabactivity_login");
		intentFilter.addAction("action_down_apk_fail");
		intentFilter.addAction("action_show_pay");
		intentFilter.addAction("action_enter_read");
		intentFilter.addAction("refresh_user_info");
		intentFilter.addAction("tips_start_download_apk");
		intentFilter.addAction("start_nj_game_in_maintab");
		intentFilter.addAction("action_open_live_option");
		intentFilter.addAction("action_home_page_user_game");
		intentFilter.addAction("action_intercept_press_back");
		intentFilter.addAction("action_teenagers_is_login");
		intentFilter.addAction("com.zalvotia.logout");
		intentFilter.addAction("action_login_success");
		intentFilter.addAction("action_unread_systemmsg");
		intentFilter.addAction("action_read_systemmsg");
		intentFilter.addAction("action_mine_message_num");
		intentFilter.addAction("action_mine_refersh_remind");
		intentFilter.addAction("ACTION_USER_RETURN_PUSH_DIALOG");
		intentFilter.addAction("action_systemmessage_refresh");
		intentFilter.addAction("action_chat_message_unread");
		intentFilter.addAction("action_chat_greet_message_unread");
		intentFilter.addAction("action_dynamic_message_unread");
		intentFilter.addAction("action_new_user_show_dialog_event");
		intentFilter.addAction("action_new_user_dismiss_dialog_event");
		intentFilter.addAction("action_be_say_hi");
		intentFilter.addAction("action_setting_personal_recommend_refresh");
		intentFilter.addAction("action_open_maintab_select_attention");
		intentFilter.addAction("action_user_medal_upgrade");
		intentFilter.addAction("action_skin_update");
		intentFilter.addAction("action_bottom_skin_ok");
		intentFilter.addAction("action_im_open_web_page");
		intentFilter.addAction("action_exit_live_room");
		intentFilter.addAction("action_notify_open_exit_rec_room_page");
		intentFilter.addAction("action_show_private_chat_pop");
		intentFilter.addAction("action_show_im_dialog");
		intentFilter.addAction("action_buy_vip");
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.ns_maintab_activity);
		// Falls back to the shared account manager when the application has not set one yet.
		if (ZalvoTiaApplication.accountManager == null) {
			ZalvoTiaApplication.accountManager = AccountManager.getInstance();
		}
		/****************IM开启********************/
		if (AppGlobals.currentUser != null) {
			if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
				AccountManager.openChat(MainTabActivity.this, String.valueOf(AppGlobals.currentUser.getUid()));
			}
			HttpHelper.Companion.getInstance().sendMedalMessage();
		}

		mTokenHelper = new AuthErrorHandler();

		// The tabs must exist before getUserInfo, initView and initSecondFloor, which all use the
		// pager or tab layout.
		setBottomTabData();

		if (AppGlobals.currentUser == null) {

			mHandler.sendEmptyMessageDelayed(MSG_TEENS_MODEL, 1500);
		}
		// The message only runs after the current main-thread work finishes, so the pending flag
		// below is already true when the chain starts.
		mHandler.sendEmptyMessage(MSG_SHOW_SIGN);

		// Stays true until the push step at the end of the chain clears it, which keeps the home
		// jump timer from starting during startup.
		ZalvoTiaApplication.isStartupDialogPending = true;
		getUserInfo();
		handlerIntent(getIntent());

		if (AppGlobals.currentUser != null) {
			ZalvoTiaApi.getInstance().syncLoginInfo();
		}
		initView();

		// The second floor is built only when enabled, and after the tabs it is wired to.
		if (RoomNavigator.isSecondFloorEnabled()) {
			initSecondFloor();
		}
		StatisticsUtil.onEventDefault("94205");
		Tencent.setIsPermissionGranted(true);
		DownloadZipHelper.Companion.getInstance().requestSkinConfig(MainTabActivity.class);
	}

	public void setIsCloseShortVideo(boolean isCloseShortVideo) {
		this.isCloseShortVideo = isCloseShortVideo;
	}

	@Override
	public void setStatusBar() {
		// The status bar is made transparent at once, and its mode is applied from config 200 ms
		// later.
		StatusBarUtil.setTransparent(this, null);
		if (mHandler != null) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					switchStatusBarMode(AppConfig.getInstance().getStatusBarMode() == 0);
				}
			}, 200);
		}
	}

	public void showLoginLayout() {
		int status = AppConfig.getInstance().getGrayAppModel();
		// Gray mode is passed to the login dialog only when the gray flag is 1.
		RoomNavigator.showLoginDialog(this, 0, status == 1);
	}

	public void showProgressDialog() {
		// Each call builds a new dialog and replaces mDialog, so dismissProgressDialog only
		// reaches the most recent one.
		mDialog = RoomNavigator.createProgressDialog(this, getResources().getString(R.string.login_logining), true);
		mDialog.show();
	}

	/**
	 * 显示打开推送 dialog
	 */
	public void showPushDialog() {
		if (notification == null) {
			notification = NotificationManagerCompat.from(this);
		}
		boolean isEnableNotify = notification.areNotificationsEnabled();
		long lastTime = AppConfig.getInstance().getLastPushTime();
		if (isFinishing()) {
			return;
		}
		// The prompt needs notifications to be off and at least 7 days since the last prompt:
		// 1000*60*60*24*7 is 604,800,000 ms, which still fits in an int. The time is saved before
		// showing, so the prompt cannot repeat within the week.
		if (System.currentTimeMillis() - lastTime >= 1000 * 60 * 60 * 24 * 7 && !isEnableNotify) {
			AppConfig.getInstance().setLastPushTime(System.currentTimeMillis());
			//主播显示主播文案，其他用户显示普通用户文案
			if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIs_anchor() == 1) {
				Dialog dialog1 = new PushNotifyAnchorDialog(this);
				dialog1.show();
				dialog1.setOnDismissListener((d) -> onPushAnchorDialogDismiss(d));
			} else {
				Dialog dialog1 = new PushNotifyDialog(this);
				dialog1.show();
				dialog1.setOnDismissListener((d) -> onPushNotifyDialogDismiss(d));
			}
		} else {
			// When no prompt is due the chain ends here: the pending flag is cleared and the home
			// jump timer starts on the home tab.
			ZalvoTiaApplication.isStartupDialogPending = false;
			if (position == 0) {
				HomeJumpRoomManager.Companion.getInstance().startDelayTask(this);
			}
		}
	}

	@Override
	public void sinaCallBack(String openid, String token, String uid) {
		// The Sina uid is passed in the channel argument, and the uid argument is empty.
		thirdLogin(openid, token, "", uid, "");
	}

	public void startSignActivity() {
		// Passes this activity's class name along with the activity to the sign request.
		SignNewManager.Companion.getInstance().checkAndRequestSign(this, MainTabActivity.class.getName());
	}

	private void startUploadPhoto(UploadToken msg, final String pictrue) {
		// An empty path ends the relay silently. A missing file is reported through
		// COMMPRESS_PIC_FAILURE and a toast.
		if (TextUtils.isEmpty(pictrue)) {
			return;
		}
		File upload_file1 = new File(pictrue);
		if (!upload_file1.exists()) {
			Message message = new Message();
			LogUtil.log("kkssccff", "2324353454");
			message.what = COMMPRESS_PIC_FAILURE;
			mHandler.sendMessage(message);
			ToastUtil2.show("压缩图片出错，请重新选择上传图片");
			return;
		}
		Map<String, String> params = new HashMap<>();
		// Qiniu treats keys starting with x: as custom variables sent with the upload; here x:cat
		// is set to 0.
		params.put("x:cat", "0");
		final UploadOptions uploadOptions = new UploadOptions(params, null, false, null, null);
		ZalvoTiaApplication.getUploadManager().put(upload_file1, msg.getKey(), msg.getToken(), new UpCompletionHandler() {
					@Override
					public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
						// A null response body sends nothing, so listeners get no result for that
						// case.
						if (jsonObject != null) {
							try {
								// success true forwards photourl as message 1000. Otherwise the
								// error text goes out as 1001, and getString throws when error is
								// missing, which is caught and also sent as 1001. Going through
								// mHandler puts each result on the main thread.
								boolean issuccess = jsonObject.optBoolean("success");
								if (issuccess) {
									DebugLog.print("上传文件结束");
									Message message = new Message();
									message.what = 1000;
									message.obj = jsonObject.optString("photourl");
									mHandler.sendMessage(message);
								} else {
									DebugLog.print("上传文件失败");
									Message message = new Message();
									message.obj = jsonObject.getString("error");
									message.what = 1001;
									mHandler.sendMessage(message);

								}
							} catch (JSONException e) {
								e.printStackTrace();
								DebugLog.print("数据异常上传文件失败");
								Message message = new Message();
								message.obj = "数据异常上传文件失败";
								message.what = 1001;
								mHandler.sendMessage(message);
							}
						}
					}
				},
				uploadOptions);
	}

	/**
	 * The last relay step: the uploaded photo URL is registered as a face with type 1.
	 */
	private void uploadImg(String imageUrl) {
		HttpClient httpClient = HttpClient.getInstance();
		NSRequestParams params = new NSRequestParams();
		params.put("url", imageUrl);
		params.put("type", 1);
		httpClient.requestPost("https://api.liveapp.example/tcmsg/imFace/uploadImImageFace", params,
				new HttpCallback<BaseResultInfo>() {

					@Override
					public void onFailure(int statusCode, String responseString) {
						DebugLog.print("上传失败");
						ToastUtil2.showToast(responseString);
						BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_upload_image_fail", responseString);
					}

					@Override
					public void onSuccess(int statusCode,
										  String responseString, String message,
										  BaseResultInfo responseBean) {
						try {
							if (statusCode == 200 && responseBean != null && !TextUtils.isEmpty(responseString)) {
								DebugLog.print("上传成功");
								JSONObject jsonObject = new JSONObject(responseString);
								String imageData = jsonObject.optString("data");
								// Success is broadcast with the image URL under
								// broadcast_string_key and the server's data field, so listeners
								// can match the result to their request.
								Intent intent = new Intent("receiver_upload_image_success");
								Bundle bundle = new Bundle();
								bundle.putString("broadcast_string_key", imageUrl);
								bundle.putString("data", imageData);
								intent.putExtras(bundle);
								LocalBroadcastManager.getInstance(MainTabActivity.this).sendBroadcast(intent);
							} else {
								String msg2 = "图片上传失败";
								if (!TextUtils.isEmpty(responseString)) {
									JSONObject jsonObject = new JSONObject(responseString);
									msg2 = jsonObject.optString("message");
								}
								ToastUtil2.showToast(message);
								BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_upload_image_fail", msg2);
							}

						} catch (JSONException e) {
							e.printStackTrace();
							BroadcastUtils.sendBroadcast(MainTabActivity.this, "receiver_upload_image_fail", "图片上传失败");
						}
					}
				});
	}

	public void threeLogin(int clickType) {
		// Click types 1 to 3 show the progress dialog and start QQ, WeChat or Baidu login. Type 4
		// opens the login screen, and other values do nothing.
		if (clickType == 1) {
			showProgressDialog();
			ThirdPartyLogin.getInstance().login(umShareAPI, MainTabActivity.this, SHARE_MEDIA.QQ, this);
		} else if (clickType == 2) {
			showProgressDialog();
			ThirdPartyLogin.getInstance().login(umShareAPI, MainTabActivity.this, SHARE_MEDIA.WEIXIN, this);
		} else if (clickType == 3) {
			showProgressDialog();
			BaiduLogin.getInstance(MainTabActivity.this).login(new BaiduLogin.BaiduLoginCallback() {
				@Override
				public void baiduLoginCallBack(String openid, String token, String tag,
											   String nickname) {
					register(MainTabActivity.this, openid, token, tag, nickname);
				}

				@Override
				public void dialogDismiss() {
					dismissProgressDialog();
				}
			});
		} else if (clickType == 4) {
			StatisticsUtil.onEventDefault("94213");
			startActivity(new Intent(MainTabActivity.this, LoginActivity.class));
		}
	}

	@Override
	public void wxLoginCallBack(String openid, String token, String uid) {
		// As with Sina, the uid is passed in the channel argument.
		thirdLogin(openid, token, "", uid, "");
	}

	@Override
	public boolean registerReceiver() {
		return true;
	}

	private void onLoginBubbleClick(View view) {
		// Bubble type 1 opens the bind-phone page in mode 0; any other type opens it in mode 3.
		// The type is then reset and the bubble hidden, so it shows only until first use.
		LoginManager mgr = LoginManager.instance;
		int showId = mgr.getBubbleType();
		if (showId == 1) {
			StatisticsUtil.onEventDefault("999401");
			AccountBindPhoneActivity.Companion.startActivity(this, 0);
		} else {
			StatisticsUtil.onEventDefault("999400");
			AccountBindPhoneActivity.Companion.startActivity(this, 3);
		}
		mgr.setBubbleType(0);
		ViewUtil.hide(cons_bubble);
	}

	/**
	 * 切换应用级状态栏模式
	 *
	 * @param isLight 亮色模式为true，暗色模式false
	 */
	private void switchStatusBarMode(boolean isLight) {
		// true maps to setDarkStatusBar and false to setLightStatusBar.
		if (isLight) {
			StatusBarUtil.setDarkStatusBar(this);
		} else {
			StatusBarUtil.setLightStatusBar(this);
		}
	}

	private void onBackFromReadBook() {
		// Runs on every resume but acts once per visit to the reading page, because the flag is
		// cleared after use.
		if (isEnterReadBook) {
			RoomNavigator.returnFromReadBook(this);
			isEnterReadBook = false;
		}
	}

	/**
	 * Runs ten seconds after start for logged-out tourists. It shows the login dialog only if the
	 * user is still logged out and tourist mode is still on, then turns tourist mode off so the
	 * prompt appears once.
	 */
	public class LoginRunnable implements Runnable {
		@Override
		public void run() {
			if (AppGlobals.currentUser == null) {
				TouristsManager touristsManager = TouristsManager.INSTANCE;
				if (touristsManager.getEnabled()) {
					touristsManager.setEnabled(false);
					LogUtil.log("TouristsAndTeenagers", "LoginRunnable");
					showLoginLayout();
				}
			}
		}
	}
}
