/*
 * Runs a login screen with five ways in: phone plus SMS or voice code, account plus password,
 * third-party providers, an identity-authorization flow, and a guest entry. setContentView reads
 * the intent flags (live-room origin, bind mode, account switch, auto-open page), and these decide
 * which EventBus actions a successful login sends, whether MainTabActivity starts, and the result
 * returned. Code, password and provider logins first pass privacyCheckAndShowDialog; when it
 * blocks, the agreed attempt resumes through loginByType. Teen mode sends these paths to
 * TeenagersVerActivity, whose answer returns as an "action_teenagers_is_login" broadcast in
 * onReceive. All paths share one loading dialog, mDialog.
 */
package velnelio.m55lp.xizjl.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.AuthData;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.android.tpush.XGPushConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.AppGlobals;
import app.core.AppConfig;
import app.core.AppStartup;
import app.core.VerificationManager;
import app.tracking.StatisticsUtil;
import app.util.AccountManager;
import app.util.ApiUrls;
import app.util.ClickGuard;
import app.util.DomainConfigManager;
import app.util.ForegroundActivityManager;
import app.util.HomeHotHelper;
import app.util.LogUtil;
import app.util.RoomNavigator;
import app.util.TeenModeManager;
import app.util.ToastUtil2;
import app.util.ViewUtil;
import api.callback.FeatureFlags;
import app.home.CountdownManager;
import app.event.EventBus;
import app.json.JsonUtilKt;
import app.login.BaiduLogin;
import app.login.LoginErrorHandler;
import app.login.LoginManager;
import app.login.LoginValidator;
import app.login.ThirdPartyLogin;
import app.live.overlay.TipPopup;
import app.statusbar.core.StatusBarUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountBindPhoneActivity;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.BaseActivity;
import velnelio.m55lp.xizjl.activity.DifferentValidationActivity;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.PrivacyWebActivity;
import velnelio.m55lp.xizjl.activity.RegisterActivity;
import velnelio.m55lp.xizjl.activity.TeenagersVerActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AuthReqData;
import velnelio.m55lp.xizjl.bean.LoginAccountData;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.SwitchAccountsManager;
import velnelio.m55lp.xizjl.common.TouristsManager;
import velnelio.m55lp.xizjl.push.tpns.TPNSManager;
import velnelio.m55lp.xizjl.view.CommonCountTextView;
import velnelio.m55lp.xizjl.view.VerificationCodeFallbackView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.dialog.NotLoginDialog;
import velnelio.m55lp.xizjl.view.dialog.PersonHelpBottomDialog;

/**
 * BaiduLogin and ThirdPartyLogin deliver provider results through the callback methods implemented
 * here. The adapter listeners route row taps and row deletions from the saved-account popup to
 * onItemClick and onItemChildClick.
 */
public class LoginActivity extends BaseActivity implements BaiduLogin.BaiduLoginCallback, View.OnClickListener,
		ThirdPartyLogin.ThirdPartyLoginCallback, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

	private static final String TAG = "LoginActivity";

	/**
	 * Created in setContentView only when the privacy protocol is already agreed, otherwise lazily
	 * in threeLogin. onActivityResult forwards every result to it whenever it exists.
	 */
	private UMShareAPI umShareAPI;

	/**
	 * A single loading dialog for every login path. Both show methods create it only when null, so
	 * whichever runs first fixes the createLoadingDialog flag until dismissProgressDialog sets it
	 * back to null.
	 */
	private Dialog mDialog;

	private boolean isFromLiveRoom = false;
	/**
	 * Intent extra "from". The values 1, 2 and 3 select an analytics id in the get…LoginEnventId
	 * helpers; any other value gives an empty id that statisticsLoginAction skips.
	 */
	private int fromWhere = 0;
	private boolean isFromLogin = false;//是否从登陆页面跳过来的
	/**
	 * Together with isFromLogin, makes a successful login that is not from the live room start
	 * MainTabActivity.
	 */
	private boolean just_go_main = false;
	/**
	 * When true, the code and password paths skip the teen-mode verification screen even if teen
	 * mode is on.
	 */
	private boolean have_verify;
	private boolean isFromSwitchAccount = false;

	/**
	 * True while the password field shows plain text; only the psw_see click toggles it.
	 */
	private boolean showText = false;
	private ImageView mLoginSina_btn, mLoginTencent_btn, psw_see,
			 mLoginWX_btn, mLoginOfficial_btn,
			mLogonBaidu_btn, login_yk_btn, psw_reset, account_reset,mobile_num_del;
	private TextView mFindPassword;
	private EditText mAccount_et, mPassword_et;
	private TextView mLogin_btn;

	private LinearLayout login_layout;
	private TextView title;
	private ImageView back;
	private View left_backBtn;
	/**
	 * Read from the intent with a default of true; isFromLogin can still hide the back button
	 * afterwards.
	 */
	private boolean isNeedShowBack;
	private View view_login_bg;
	/*验证码登录和常规登录网页切换相关*/
	private TextView tv_captcha_login,tv_password_login;
	private Group gp_code_login, gp_psw_login;//密码登录相关
	private CommonCountTextView mGet_code;//获取验证码
	private EditText mRegAccount_et,mVerifyCode_et;//登录手机号和验证码
	private ImageButton iv_login_account;
	private String accountName;
	private UserBase mUserBase;
	private boolean isBind = false;//是否是绑定账号
	private int popupWidth;
	private LinearLayout ll_youke;//游客模式
	private Bundle bundle;

	public static final int DIFFERENT_VALIDATION_REQUEST_CODE = 1001;
	public static final int DIFFERENT_VALIDATION_RESULT_CODE = 1002;
	/**
	 * Backing list for the saved-account popup. It is refilled from the argument on each
	 * showLoginAccount call and shrinks when a row is deleted.
	 */
	private List<LoginAccountData> accountList;
	/**
	 * Built once, on the first showLoginAccount call, and reused on later calls.
	 */
	private TipPopup loginAccountWindow;
	/**
	 * Time the account popup was last dismissed. onClick ignores a tap on iv_login_account within
	 * 100 ms of that time, so a dismissing touch does not toggle the arrow again at once.
	 */
	private long clickTime;
	private AccountDataAdapter accountDataAdapter;
	/**
	 * Trimmed phone input, captured by login(int) and codeLogin before the request.
	 */
	private String phoneNum;
	/**数美的helper类*/
	private VerificationManager mShuMeiHelperUtil;
	private CheckBox cb_proctocol;//协议选择
	private LinearLayout linearPrivacy,privacyLayout;
	public PrivacyTipsDialog tipsDialog;
	/**
	 * Agreement state read once in setContentView. While it is false, the guest button opens a web
	 * page instead of entering guest mode.
	 */
	private boolean privacyProtocol;
	/**
	 * Shake animation played on the privacy row when a login is blocked by the unchecked box.
	 */
	private Animation animation;
	/**
	 * Function handed over by the code fallback dialog through retryWithVoiceSms. onSuccess calls
	 * it after a code request succeeds while isVoiceSms is 1.
	 */
	private Function0<Unit> unitFunction;
	private VerificationCodeFallbackView verificationCodeFallback;
	private TextView tvLoginService;
	/**
	 * Set to true when the password request reports a network error. While true, later error
	 * callbacks other than 5201 are dropped. Each password login resets it to false.
	 */
	private Boolean isShowYiDun=false;
	/**
	 * Intent extra put into the "auto_open_page" bundle when isOpenPage is set. After a password
	 * login, value 2 also reports visitor type 9, and for an account whose getIs_anchor() is 1 it
	 * sends "action_login_out".
	 */
	private int successAutoOpenPage;
	private boolean isOpenPage;

	/**
	 * Records which callback produced the pending server login: 1 wxLoginCallBack, 2 qqCallBack, 3
	 * sinaCallBack, 4 baiduLoginCallBack, 5 authOfficialLogin. loginCallback passes it to
	 * statisticsLoginAction on success.
	 */
	private int currentTag=0;

	/**微信登录*/
	@Override
	public void wxLoginCallBack(String openid, String accessToken, String nickname) {
		// Each provider callback sets its tag before the shared request, so a later success
		// reports the matching event.
		currentTag=1;
		onThirdLoginCallBack(openid, accessToken,"", nickname,"");
	}

	/**百度登录*/
	@Override
	public void baiduLoginCallBack(String openId, String accessToken, String nickname,String avatar_url) {
		currentTag=4;
		onThirdLoginCallBack(openId, accessToken,"", nickname,avatar_url);
	}

	/**腾讯登录*/
	@Override
	public void qqCallBack(String openid, String accessToken, String expires_in, String nickname) {
		currentTag=2;
		// Only this callback forwards an expiry value; the others pass an empty string in that
		// position.
		onThirdLoginCallBack(openid, accessToken,expires_in, nickname,"");
	}

	/**微博登录*/
	@Override
	public void sinaCallBack(String openID, String access_token, String name) {
		currentTag=3;
		onThirdLoginCallBack(openID,access_token,"",name,"");
	}
	/**
	 * Shows the password visibility toggle and the clear button only while the password field has
	 * text. setListener registers it and onDestroy removes it.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			if (!TextUtils.isEmpty(mPassword_et.getText())) {
				psw_see.setVisibility(View.VISIBLE);
				psw_reset.setVisibility(View.VISIBLE);
			} else {
				psw_see.setVisibility(View.GONE);
				psw_reset.setVisibility(View.GONE);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};
	//登录接口的回调
	private LoginRequest.ResultCallback loginCallback = new LoginRequest.ResultCallback() {
		@Override
		public void neterror(int errcode, String errstr) {
			// Every outcome makes the provider buttons clickable again and closes the loading
			// dialog before anything is reported.
			setThridBtnClickable();
			dismissProgressDialog();
			LoginErrorHandler.showNetError(LoginActivity.this, errcode, errstr);
		}

		@Override
		public void error(int errcode) {
			setThridBtnClickable();
			dismissProgressDialog();
			// Codes 5201 and 4126 close the dialog with no message; every other code goes to
			// LoginErrorHandler.
			if(errcode!=5201&&errcode!=4126) {
				LoginErrorHandler.showError(LoginActivity.this, errcode);
			}
		}

		@Override
		public void success(Object obj) {
			// This local mUserBase is the user just logged in and shadows the field.
			// LoginActivity.this.mUserBase still holds the user read from AppGlobals.currentUser
			// in onStart.
			UserBase mUserBase = (UserBase) obj;
			String applytime=mUserBase.getApplytime();
			dismissProgressDialog();
			// A non-empty applytime stops every success step below: only a NotLoginDialog built
			// from it is shown, no result is set and the screen stays open.
			if (TextUtils.isEmpty(applytime)){
				statisticsLoginAction(currentTag);
				// Runs only when onStart captured a user, that is, when this login replaces an
				// existing session.
				if (LoginActivity.this.mUserBase != null) {
					//解绑 IM
					SwitchAccountsManager.INSTANCE.logoutIm();
					//帐号切换成功，重新初始化化页面完成后，再刷新
					mLogin_btn.postDelayed(new Runnable() {
						@Override
						public void run() {
							EventBus.getInstance().sendAction("action_re_initialize_view");
						}
					}, 500);
				}
				// In bind mode the new token becomes current, then the old and new uid/token pairs
				// go to addBind. Error code 4221 shows showCannotBindDialog after 1000 ms on
				// whichever activity is in front, if it is not finishing.
				if (isBind && LoginActivity.this.mUserBase != null) {
					// Appending "" turns the numeric uid into the String that addBind takes.
					String oldUserId = LoginActivity.this.mUserBase.getUid() + "";
					String oldUserToken = LoginActivity.this.mUserBase.getToken();
					String id = mUserBase.getUid() + "";
					String token = mUserBase.getToken();
					/**当前用户的token*/
					AccountManager.getInstance().setToken(mUserBase.getToken());
					EventBus.getInstance().sendAction("action_user_refresh_view");
					SwitchAccountsManager.INSTANCE.addBind(oldUserId, oldUserToken, id, token, new Function1<Integer, Unit>() {
						@Override
						public Unit invoke(Integer errorCode) {
							if (errorCode == 4221) {
								//帐号不可绑定
								ll_youke.postDelayed(new Runnable() {
									@Override
									public void run() {
										Activity topActivity = ForegroundActivityManager.getInstance().getActivity();
										if (topActivity != null && !topActivity.isFinishing()) {
											SwitchAccountsManager.INSTANCE.showCannotBindDialog(topActivity);
										}
									}
								}, 1000);
							}
							// Returning null stands in for Kotlin's Unit when a Function1 is
							// implemented from Java.
							return null;
						}
					});
				}
				HomeHotHelper.INSTANCE.requestHomeTagList();
				setThridBtnClickable();
				// The session is marked logged in and a refresh is flagged before the push account
				// is bound to the new user.
				ZalvoTiaApplication.accountManager.loggedIn = true;
				ZalvoTiaApplication.setNeedRefresh(true);
				TPNSManager.INSTANCE.bindAccount(mUserBase, LoginActivity.this);
				// The push platform is updated only when the push SDK already returns a non-empty
				// token.
				if (!TextUtils.isEmpty(XGPushConfig.getToken(LoginActivity.this))) {
					TPNSManager.INSTANCE.setUserPlatform(XGPushConfig.getToken(LoginActivity.this));
				}

				EventBus.getInstance().sendActionWithData("action_web_login_success",null);

				// Where to go depends on the entry flags. A live-room entry notifies task 1048581
				// and finishes LoginEntryActivity; a login or just-go-main entry starts
				// MainTabActivity; otherwise nothing starts before the page closes.
				if (isFromLiveRoom) {
					EventBus.getInstance().sendActionOnTask("action_login_success", 1048581, null);
					EventBus.getInstance().sendActionOnTask("action_task_refresh_gamelist", 1048581, null);
					ZalvoTiaApplication.getInstance().finishActivity(LoginEntryActivity.class);
				} else if (isFromLogin||just_go_main) {
					Intent intent = new Intent(LoginActivity.this, MainTabActivity.class);
					startActivity(intent);
				}
				if (isOpenPage) {
					Bundle mBundle = new Bundle();
					mBundle.putInt("auto_open_page",successAutoOpenPage);
					EventBus.getInstance().sendActionOnTask("action_login_success_open_page",1048581,mBundle);
				}
				EventBus.getInstance().sendActionOnTask("action_home_page_user_game", 0, null);
				// Result code 20 is the same value this screen treats in onActivityResult as a
				// completed login from a child screen.
				Intent resultData = new Intent();
				setResult(20, resultData);
				setThridBtnClickable();
				RoomNavigator.closePage(LoginActivity.this);
			}else {
				NotLoginDialog dialog = new NotLoginDialog(LoginActivity.this,applytime);
				dialog.show();
			}
		}
	};

	/**
	 * Success handler shared by sendQuickLoginCode and quickMobileLogin, passed as a method
	 * reference. Case 1 runs the logged-in steps and navigation, case 0 starts the resend
	 * countdown, and any other code only closes the dialog. The null return is the Kotlin Unit.
	 */
	private Unit onSuccess(int code){
		dismissProgressDialog();
		switch (code){
			case 1:
				StatisticsUtil.onEventDefault("999384");
				AppConfig.getInstance().setLastLoginStatus(0);
				if (isFromLiveRoom){
					EventBus.getInstance().sendActionOnTask("action_login_success", 1048581, null);
					EventBus.getInstance().sendActionOnTask("action_task_refresh_gamelist", 1048581, null);
					ZalvoTiaApplication.getInstance().finishActivity(LoginEntryActivity.class);
				}else {
					Intent intent = new Intent(LoginActivity.this, MainTabActivity.class);
					startActivity(intent);
				}
				RoomNavigator.closePage(LoginActivity.this);
				break;
			case 0:
				// The stored fallback function runs only for a voice request; login(int) sets
				// isVoiceSms just before sending.
				if (isVoiceSms==1){
					if (unitFunction!=null){
						unitFunction.invoke();
					}
				}
				// Example: a code sent at t ms gives endTime t + 60000. That end time is stored
				// under the "loginPhone" key, the same key the fallback dialog is opened with in
				// onClick.
				long endTime = System.currentTimeMillis()+60*1000;
				//播放60s倒计时
				CountdownManager.INSTANCE.setEndTime("loginPhone",endTime);
				mGet_code.startCountdownWithEndTime(endTime, "重新发送(",")",
						getString(R.string.get_vercation), new Function1<Long, String>() {
							@Override
							public String invoke(Long aLong) {
								return String.valueOf(aLong);
							}
						});
				LoginManager.instance.showKeyboard(this,mVerifyCode_et);
				CountdownManager.INSTANCE.start("loginPhone",60);
				break;
		}
		return null;
	}

	/**
	 * Failure handler for both SMS calls. It only closes the loading dialog and shows nothing
	 * itself.
	 */
	private Unit onFail(int code){
		dismissProgressDialog();
		return null;
	}

	/**
	 * Sends the provider's openid, token and profile fields to the server; every result returns
	 * through loginCallback.
	 */
	private void onThirdLoginCallBack(final String openid, final String accessToken, final String expiresIn,
			final String nickname, final String avatar_url) {
		LoginRequest.loginThirdParty(this, openid, accessToken, expiresIn, nickname, avatar_url, loginCallback);
	}
	/**授权信息登录*/
	private void authOfficialLogin(String idCardAuthData,String bizSeq) {
		/**记录点击的是官方登录*/
		currentTag=5;
		// Exchanges the identity-card authorization data and business sequence for a session
		// through the same loginCallback.
		LoginRequest.loginNetSafe(this, idCardAuthData, bizSeq,loginCallback);
	}

	//账号和密码都不为空时才可登录
	public TextWatcher acountWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Enables the login button only when both account and password hold text.
			// enableWatcher also sets mLogin_btn from the phone fields, so the watcher that fired
			// last decides the button state.
			if (mLogin_btn != null && mAccount_et != null && mPassword_et != null) {
				if (TextUtils.isEmpty(mAccount_et.getText()) || TextUtils.isEmpty(mPassword_et.getText())) {
					mLogin_btn.setEnabled(false);
				} else {
					mLogin_btn.setEnabled(true);
				}
			} 
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};
	/**
	 * Binds the views and sets their starting state from feature flags, AppConfig and the intent
	 * flags, so setContentView must read the extras before calling it. The starting tab is
	 * password when a login is in progress, the saved type is 1, or an accountName was passed;
	 * otherwise it is the code tab.
	 */
	@SuppressLint("WrongViewCast")
	public void findViewById() {
		linearPrivacy = findViewById(R.id.linearPrivacy);
		privacyLayout = findViewById(R.id.privacyLayout);
		if (FeatureFlags.INSTANCE.isPrivacyCheckEnabled()){
			linearPrivacy.setVisibility(View.VISIBLE);
		}else {
			linearPrivacy.setVisibility(View.INVISIBLE);
		}
		TextView tvLoginProtocol1 = findViewById(R.id.tv_login_protocol_1);
		TextView tvLoginProtocol2 = findViewById(R.id.tv_login_protocol_2);
		tvLoginProtocol1.setOnClickListener(this);
		tvLoginProtocol2.setOnClickListener(this);
		left_backBtn = findViewById(R.id.back_img);
		// isFromLogin is checked afterwards and hides the back button even when isNeedShowBack
		// asked for it.
		if (isNeedShowBack){
			left_backBtn.setVisibility(View.VISIBLE);
			left_backBtn.setOnClickListener(LoginActivity.this);
		}else {
			left_backBtn.setVisibility(View.INVISIBLE);
		}
		if (isFromLogin) {
			left_backBtn.setVisibility(View.INVISIBLE);
		}

		mAccount_et = findViewById(R.id.login_account);
		mPassword_et = findViewById(R.id.login_password);
		mLogin_btn = findViewById(R.id.login_login_btn);
		mLogin_btn.setClickable(true);
		mLoginSina_btn = findViewById(R.id.login_sina_btn);
		mLoginSina_btn.setVisibility(View.VISIBLE);

		mLoginTencent_btn = findViewById(R.id.login_tencent_btn);
		mFindPassword = findViewById(R.id.find_password);
		mLogonBaidu_btn = findViewById(R.id.login_baidu_btn);
		mLoginWX_btn = findViewById(R.id.login_wx_btn);
		mLoginOfficial_btn = findViewById(R.id.login_official_btn);

		login_layout = findViewById(R.id.login_layout);
		tv_captcha_login = findViewById(R.id.tv_captcha_login);
		tv_password_login = findViewById(R.id.tv_password_login);
		view_login_bg = findViewById(R.id.view_login_bg);
		gp_code_login = findViewById(R.id.gp_code_login);
		gp_psw_login = findViewById(R.id.gp_psw_login);
		mGet_code = findViewById(R.id.get_vercation_code);
		mRegAccount_et = findViewById(R.id.regist_account);
		mRegAccount_et.addTextChangedListener(enableWatcher);
		mobile_num_del = findViewById(R.id.mobile_num_reset);
		iv_login_account = findViewById(R.id.iv_login_account);
		mVerifyCode_et = findViewById(R.id.regist_verifyCode);
		verificationCodeFallback=findViewById(R.id.verification_code_fallback);
		mVerifyCode_et.addTextChangedListener(enableWatcher);
		ll_youke = findViewById(R.id.ll_youke);
		login_yk_btn = findViewById(R.id.login_yk_btn);
		LinearLayout ll_baidu = findViewById(R.id.ll_baidu);
		LinearLayout ll_sina = findViewById(R.id.ll_sina);
		LinearLayout ll_wx2 = findViewById(R.id.ll_wx2);
		LinearLayout ll_qq = findViewById(R.id.ll_qq);
		LinearLayout ll_auth_official = findViewById(R.id.ll_auth_official);
		AppConfig appConfig = AppConfig.getInstance();
		// The guest entry shows only when getTouristModeStatus() is 1 and either the tourist
		// feature flag or getAlwaysShowYouke() == 1 holds.
		if ((FeatureFlags.INSTANCE.isTouristModeEnabled() || appConfig.getAlwaysShowYouke() == 1)&& appConfig.getTouristModeStatus() == 1) {
			ll_youke.setVisibility(View.VISIBLE);
		}else {
			ll_youke.setVisibility(View.GONE);
		}
		// Partial hiding covers only ll_baidu and ll_sina. The full switch below hides all five
		// provider rows.
		if (FeatureFlags.INSTANCE.isPartialThirdLoginHidden()){
			ViewUtil.hide(ll_baidu);
			ViewUtil.hide(ll_sina);
		}
		cb_proctocol = findViewById(R.id.cb_proctocol);
		tvLoginService = findViewById(R.id.tv_login_service);
		// A hidden privacy row starts the box checked, so privacyCheckAndShowDialog never blocks;
		// a visible row starts unchecked.
		cb_proctocol.setChecked(linearPrivacy.getVisibility() != View.VISIBLE);
		account_reset = (ImageView) findViewById(R.id.account_reset);
		account_reset.setVisibility(View.GONE);
		psw_reset = (ImageView) findViewById(R.id.psw_reset);
		psw_reset.setImageResource(R.drawable.login_input_del);
		psw_reset.setVisibility(View.GONE);
		psw_see = (ImageView) findViewById(R.id.psw_see);
		psw_see.setImageResource(R.drawable.login_psw_hide);
		psw_see.setVisibility(View.GONE);

		mAccount_et.addTextChangedListener(acountWatcher);
		mPassword_et.addTextChangedListener(acountWatcher);
		//关闭第三方登录
		if (FeatureFlags.INSTANCE.isThirdLoginHidden()) {
			ViewUtil.hide(ll_baidu);
			ViewUtil.hide(ll_sina);
			ViewUtil.hide(ll_wx2);
			ViewUtil.hide(ll_qq);
			ViewUtil.hide(ll_auth_official);
		}


		// Created here, before any popup or adapter callback can read it.
		accountList = new ArrayList<>();
		if (LoginManager.instance.isLoggingIn()||LoginManager.instance.getSavedLoginType()==1 || !TextUtils.isEmpty(accountName)) {
			setLoginStatus(1);
			// With an accountName extra, the account field is filled in and focus moves straight
			// to the password field.
			if (!TextUtils.isEmpty(accountName)) {
				mAccount_et.setText(accountName);
				LoginManager.instance.focusEditText(this,mPassword_et);
			}else {
				LoginManager.instance.focusEditText(this,mAccount_et);
			}
		} else {
			setLoginStatus(0);
			LoginManager.instance.focusEditText(this,mRegAccount_et);
		}
		// This second setLoginStatus(0) runs after the tab chosen above, so bind and
		// switch-account modes always open on the code tab without find-password.
		if (isBind||isFromSwitchAccount) {
			ViewUtil.hide(mFindPassword);
			//隐藏第三方服务
			ViewUtil.hide(tvLoginService);
			setLoginStatus(0);
		}
	}

	/**
	 * 手机号监听
	 */
	public TextWatcher enableWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The 11-character test is only a length gate; login(int) and codeLogin also apply
			// isMobileNumber. Example: 10 digits keeps both buttons disabled; 11 digits enables
			// get-code, and login also needs a non-empty code.
			if (mRegAccount_et != null && mobile_num_del != null && mGet_code != null && mVerifyCode_et != null) {
				//是否可以获取验证码
				mGet_code.setEnabled(!TextUtils.isEmpty(mRegAccount_et.getText()) && mRegAccount_et.getText().length() >= 11);
				//是否可以登录
				mLogin_btn.setEnabled(!TextUtils.isEmpty(mRegAccount_et.getText()) && mRegAccount_et.getText().length() >= 11
						&& !TextUtils.isEmpty(mVerifyCode_et.getText()));
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Every extra is read before findViewById, which uses isNeedShowBack, isFromLogin,
	 * accountName, isBind and isFromSwitchAccount. setListener and initData come next because both
	 * need the bound views.
	 */
	@Override
	public void setContentView() {
		setContentView(R.layout.activity_login_new_x);
		Intent intent = getIntent();
		isFromLiveRoom = intent.getBooleanExtra("isfromliveroom", false);
		fromWhere = intent.getIntExtra("from", 0);
		isFromLogin = intent.getBooleanExtra("login", false);
		isFromSwitchAccount = intent.getBooleanExtra("switch_account", false);
		just_go_main = intent.getBooleanExtra("just_go_main", false);
		have_verify = intent.getBooleanExtra("have_verify",false);
		successAutoOpenPage = intent.getIntExtra("successAutoOpenPage",0);
		isOpenPage = intent.getBooleanExtra("isopenpage",false);
		isNeedShowBack = intent.getBooleanExtra("isNeedShowBack", true);
		isBind = intent.getBooleanExtra("isBind", false);
		accountName=intent.getStringExtra("accountName");
		privacyProtocol=AppConfig.getInstance().isPrivacyProtocolAgree();
		findViewById();
		setListener();
		initData();
		// The share API is built early only after agreement; otherwise threeLogin builds it on
		// first use.
		if ( privacyProtocol) {
			umShareAPI = UMShareAPI.get(this);
		}
		animation= AnimationUtils.loadAnimation(this,R.anim.translate_checkbox_shake);
		StatisticsUtil.onEventDefault("999373");
		StatisticsUtil.onEventDefault("999386");
	}

	/**
	 * Sets the title and the register link's right drawable. setBounds(0, 0, 15, 30) is needed
	 * because setCompoundDrawables draws with the bounds it is given, unlike the intrinsic-bounds
	 * variant.
	 */
	public void initData() {
		setTitle(getString(R.string.login_welcome));
		Drawable drawable= getResources().getDrawable(R.drawable.ic_login_register);
        drawable.setBounds(0, 0, 15, 30);
		TextView register = findViewById(R.id.tv_register);
		register.setCompoundDrawables(null, null, drawable, null);
		register.setOnClickListener(v -> startToRegister());
	}

	/**
	 * Needs findViewById to have run, since every field used here is assigned there. The password
	 * watcher added here is the one onDestroy removes.
	 */
	public void setListener() {
		mLoginSina_btn.setOnClickListener(this);
		mLoginTencent_btn.setOnClickListener(this);
		mFindPassword.setOnClickListener(this);
		mLogonBaidu_btn.setOnClickListener(this);
		mLoginWX_btn.setOnClickListener(this);
		mLoginOfficial_btn.setOnClickListener(this);
		account_reset.setOnClickListener(this);
		psw_reset.setOnClickListener(this);
		psw_see.setOnClickListener(this);
		login_yk_btn.setOnClickListener(this);
		mLogin_btn.setOnClickListener(this);
		mPassword_et.addTextChangedListener(textWatcher);

		/*验证码登录和密码登录切换*/
		tv_captcha_login.setOnClickListener(this);
		tv_password_login.setOnClickListener(this);
		mGet_code.setOnClickListener(this);
		mobile_num_del.setOnClickListener(this);
		iv_login_account.setOnClickListener(this);
		//隐私和第三方协议
		tvLoginService.setOnClickListener(this);
		verificationCodeFallback.setOnClickListener(this);
	}

	/**
	 * left_backBtn is assigned only in findViewById, so this must run after the views are bound.
	 */
	@Override
	public void setStatusBar() {
		StatusBarUtil.setTranslucentForView(this, 0, left_backBtn);
		super.setStatusBar();
	}

	/**
	 * One dispatcher, keyed by view id, for every view that registered this activity as its click
	 * listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_login_account:
				// A tap within 100 ms of the popup's dismissal is ignored. Otherwise the arrow
				// toggles, and the popup opens only when it becomes selected and the saved list is
				// non-empty.
				if (System.currentTimeMillis()-clickTime<100){
					return;
				}
				iv_login_account.setSelected(!iv_login_account.isSelected());
				if (iv_login_account.isSelected()) {
					List<LoginAccountData> newList = LoginManager.instance.getAccountList();
					if (newList != null && !newList.isEmpty()) {
						showLoginAccount(newList);
					}
				}
				break;
			case R.id.mobile_num_reset:
				mRegAccount_et.setText("");
				break;
			case R.id.find_password:
				StatisticsUtil.onEventDefault("999377");
				AccountBindPhoneActivity.Companion.startActivity(this,4);
				break;
			case R.id.get_vercation_code://获取验证码
				// Type 0 asks for a text code through the verification challenge in login(int).
				login(0);
				break;

			case R.id.account_reset:
				mAccount_et.setText("");
				break;

			case R.id.psw_reset:
				mPassword_et.setText("");
				break;

			case R.id.tv_captcha_login://切换为验证码登录页面
				setLoginStatus(0);
				break;

			case R.id.tv_password_login://切换为密码登录页面
				setLoginStatus(1);
				break;

			case R.id.login_login_btn://直接登录
				// The visible group decides the mode: code login while the code group shows,
				// otherwise account and password.
				if (gp_code_login.getVisibility() == View.VISIBLE) {
					StatisticsUtil.onEventDefault("999375");
					codeLogin();
				} else {
					StatisticsUtil.onEventDefault("999376");
					mobileNumberLogin();
				}
				break;
			/**QQ*/
			case R.id.login_tencent_btn:
				// These type numbers (1, 2, 3, 5, 7) are the codes threeLogin branches on. They
				// are separate from the currentTag values.
				threePartyLogin(1);
				break;
			/**微信*/
			case R.id.login_wx_btn:
				threePartyLogin(2);
				break;
			case R.id.login_baidu_btn:
				threePartyLogin(3);
				break;
			/**微博*/
			case R.id.login_sina_btn:
				threePartyLogin(5);
				break;
			case R.id.login_official_btn:
				threePartyLogin(7);
				break;
			case R.id.login_yk_btn:
				// Until the privacy protocol has been agreed, the guest button opens a web page
				// and returns without entering guest mode.
				if (!privacyProtocol){
					PrivacyWebActivity.Companion.start(LoginActivity.this,getString(R.string.app_name),
							DomainConfigManager.Companion.getInstance().replaceH5Domain(
									"https://h5.app.example/h5live/v4/index.html#/index?isHead=false"));
			        dismissProgressDialog();
                    return;
                }
				StatisticsUtil.onEventWithContext(getApplicationContext(), "999383");
				Intent mIntent = new Intent(LoginActivity.this,MainTabActivity.class);
				startActivity(mIntent);
				// Guest mode is flagged on the application before LoginEntryActivity is finished
				// and the visitor type is reported.
				ZalvoTiaApplication.touristMode = true;
				ZalvoTiaApplication.getInstance().finishActivity(LoginEntryActivity.class);
				RoomNavigator.overrideTransition(this,true);
				//设置游客模式上报
				TouristsManager.INSTANCE.reportVisitorType(1);
				break;
			case R.id.psw_see:
				// Each switch between hidden and visible input moves the selection to the end, so
				// the cursor stays after the last character.
				if (showText) {
					showText = false;
					mPassword_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					mPassword_et.setSelection(mPassword_et.length());
					psw_see.setImageResource(R.drawable.login_psw_hide);
				} else {
					showText = true;
					mPassword_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					mPassword_et.setSelection(mPassword_et.length());
					psw_see.setImageResource(R.drawable.login_psw_show);
				}
				break;

			case R.id.back_img:
				RoomNavigator.closePage(this);
				break;
			case R.id.tv_login_protocol_1:
				//*** 用户注册协议 **
				if(ClickGuard.isFastClick()) return;
                StatisticsUtil.onEventDefault("999028");
				PrivacyWebActivity.Companion.start(this, "用户注册协议",
						DomainConfigManager.Companion.getInstance().resolveWebPrivateUrl(ApiUrls.USER_AGREEMENT_URL));
				break;
			case R.id.tv_login_protocol_2:
				if(ClickGuard.isFastClick()) return;
                StatisticsUtil.onEventDefault("999028");
				PrivacyWebActivity.Companion.start(this, getString(R.string.user_privacy_policy),
						DomainConfigManager.Companion.getInstance().resolveWebPrivateUrl(ApiUrls.PRIVACY_POLICY_URL));
				break;
			case R.id.tv_login_service:
				//第三方服务商
				StatisticsUtil.onEventDefault("999374");
				PersonHelpBottomDialog dialog = new PersonHelpBottomDialog(this,null);
				dialog.show();
				break;
			case R.id.verification_code_fallback:
				// The fallback dialog hands over a function. retryWithVoiceSms stores it and asks
				// for a voice code, and the stored function runs once that request succeeds.
				verificationCodeFallback.showVerificationCodeFallbackDialog(this, "loginPhone", new Function1<Function0<? extends Unit>, Unit>() {
					@Override
					public Unit invoke(Function0<? extends Unit> function0) {
						return retryWithVoiceSms(function0);
					}
				});
				break;
		}
	}

	/**
	 * Type 1 marks the voice request; onSuccess reads it back through isVoiceSms.
	 */
	private Unit retryWithVoiceSms(Function0 function0){
		this.unitFunction=function0;
		login(1);
		return null;
	}

	/**
	 * Order: fast-click guard, then the privacy gate (which defers this type to loginByType when
	 * it blocks), then teen verification with show type 6 or the provider login itself.
	 */
	private void threePartyLogin(int type) {
		if(ClickGuard.isFastClick()) return;
		if (privacyCheckAndShowDialog(type)){
			return;
		}
		if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
			TeenagersVerActivity.start(this, false,6,type,1);
		} else {
			threeLogin(type);
		}
	}

	/**
	 * Validates the phone field, runs the verification challenge, then asks LoginManager to send a
	 * code with the challenge token. The type is 0 from the get-code button and 1 from
	 * retryWithVoiceSms.
	 */
	private void login(int type) {
		phoneNum = mRegAccount_et.getText().toString().trim();
		if (phoneNum.isEmpty()) {
			RoomNavigator.showTip("手机号不能为空！");
			return;
		}
		// Example: a 10-digit input fails the length test here; an 11-digit input must still pass
		// RoomNavigator.isMobileNumber.
		if (phoneNum.length() != 11||!RoomNavigator.isMobileNumber(phoneNum)) {
			RoomNavigator.showTip("手机号格式不正确！");
			return;
		}
		/**数美验证*/
		if (mShuMeiHelperUtil==null) {
			// The same helper instance is reused by this code request and by the password retry in
			// staratVerfication.
			mShuMeiHelperUtil = new VerificationManager();
		}
		mShuMeiHelperUtil.verify(this, new VerificationManager.VerificationCallback() {
			@Override
			public void onShuMeiValidate(String token, boolean success) {
				if (success) {
					mShuMeiHelperUtil.dismiss();
					showProgressDialog();
					// isVoiceSms is set only after the challenge passes, just before the request
					// whose onSuccess reads it.
					isVoiceSms=type;
					LoginManager.instance.sendQuickLoginCode(phoneNum, type, token,
							LoginActivity.this::onSuccess, LoginActivity.this::onFail);
				} else {
					ToastUtil2.show(AppGlobals.appContext, "校验不通过，请重试");
				}
			}
			@Override
			public void onShuMeiError(int code) {
			}
		});
	}
	/**
	 * 1 when the latest code request came from the voice retry, 0 for the get-code button.
	 */
	private int isVoiceSms=0;

	/**
	 * Used when the password request asks for a retry. It closes the loading dialog, runs the
	 * challenge, and on success repeats the password login with the challenge token; challenge
	 * errors are only logged.
	 */
	private void staratVerfication(final String account, final String password) {
		dismissProgressDialog();
		if (mShuMeiHelperUtil==null) {
			mShuMeiHelperUtil = new VerificationManager();
		}
		mShuMeiHelperUtil.verify(this, new VerificationManager.VerificationCallback() {
			@Override
			public void onShuMeiValidate(String token, boolean success) {
				if (success) {
					mShuMeiHelperUtil.dismiss();
					LoginActivity.this.login(account, password, token);
				} else {
					ToastUtil2.show(LoginActivity.this, "没有对齐噢！");
				}
			}
			@Override
			public void onShuMeiError(int code) {
				LogUtil.e("onError:code= " + code);
			}
		});
	}

	/**
	 * Starts a provider login by type: 1, 2 and 5 go through ThirdPartyLogin with the share API, 3
	 * through BaiduLogin, and 7 fetches request data for the identity authorization. Any other
	 * value shows the loading dialog and starts nothing.
	 */
	private void threeLogin(int code) {
		showThirdProgressDialog();
		// Built here when setContentView skipped it because the protocol was not yet agreed.
		if (umShareAPI == null) {
			umShareAPI = UMShareAPI.get(getApplicationContext());
		}
		if (code == 1) {
			ThirdPartyLogin.getInstance().login(umShareAPI, this, SHARE_MEDIA.QQ, this);
			StatisticsUtil.onEventDefault("999379");
		} else if (code == 2) {
			ThirdPartyLogin.getInstance().login(umShareAPI, this, SHARE_MEDIA.WEIXIN, this);
			StatisticsUtil.onEventDefault("999378");
		} else if (code == 3) {
			BaiduLogin.getInstance(this).login(this);
			StatisticsUtil.onEventDefault("999381");
		} else if (code == 5) {
				ThirdPartyLogin.getInstance().login(umShareAPI,this,SHARE_MEDIA.SINA,this);
				StatisticsUtil.onEventDefault("999380");
		}else if (code == 7) {
				// Authorization first needs orgID, appID, business sequence and type from the
				// server. WAuthService then returns a result whose code picks the branch below.
				LoginRequest.requestNetSafeData(new LoginRequest.NetSafeCallback() {
					@Override
					public void onSuccess2(AuthReqData data) {
						if (null == data) {
                            return;
                        }
						String bizSeq = data.getBizSeq();
						//参数为 orgID 企业ID,appID 应用ID,bizSeq 应用业务流水号,type 授权类型
						WParams wparams = new WParams(data.getOrgID(), data.getAppID(), bizSeq, data.getType());
						WAuthService authService = new WAuthService(LoginActivity.this, wparams);
						authService.getAuthResult((result) -> {
                            LogUtil.logWithTag(TAG, "getAuthOfficialSafeReqData result-->" + result);
                            if (result == null) {
                                return;
                            }
                            String resultCode = result.getResultCode();
                            String resultDesc = result.getResultDesc();
                            AuthData authData = result.getResultData();
                            // C0412002 offers the install-guide dialog, C0412007 shows the
                            // returned description, and C0000000 continues to authOfficialLogin
                            // when identity-card data is present. Any other code only closes the
                            // dialog.
                            switch (resultCode) {
                                case "C0412002":
                                    dismissProgressDialog();
                                    RoomNavigator.showConfirmDialog(LoginActivity.this, getString(R.string.auth_official_app_download_tips), getString(R.string.Cancel), getString(R.string.auth_official_app_download_confirm),
                                            R.color.color_333333, R.color.color_ff3030, new Function1<Integer, Unit>() {
                                                @Override
                                                public Unit invoke(Integer integer) {
                                                    // Only a callback value of 1 opens the install guide
                                                    // page; other values just close the dialog.
                                                    if (1 == integer) {
                                                        AdvertiseActivity.start(LoginActivity.this, false, true,
                                                                "https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html",
                                                                "下载");
                                                    }
                                                    return null;
                                                }
                                            });
                                    break;
                                case "C0412007":
                                    dismissProgressDialog();
                                    ToastUtil2.showMessage(resultDesc);
                                    break;
                                case "C0000000":
                                    if (null != authData) {
                                        String idCardAuthData = authData.getIdCardAuthData();
                                        if (!TextUtils.isEmpty(idCardAuthData)) {
                                            authOfficialLogin(idCardAuthData, bizSeq);
                                        }
                                    }
                                    break;
								default:
                                    dismissProgressDialog();
                                    break;
                            }
                        });

					}

					@Override
					public void onFailure2(int errorCode, String errorMsg) {
						LogUtil.logWithTag(TAG, "getAuthOfficialSafeReqData errorCode-->" + errorCode + "   errorMsg-->" + errorMsg);
						dismissProgressDialog();
						ToastUtil2.showMessage(errorMsg);
					}
				});
		}
	}

	/**
	 * Provider callback that only closes the loading dialog.
	 */
	@Override
	public void dialogDismiss() {
		dismissProgressDialog();
	}

	/**
	 * Closes the dialog and, when a platform name is given, shows it as a short toast.
	 */
	@Override
	public void onCancel(String platform_name) {
		dismissProgressDialog();
		if (!TextUtils.isEmpty(platform_name)) {
			ToastUtil2.showShort(this, platform_name);
		}
	}

	/**
	 * Gated with -2, so agreeing in the tips dialog resumes code login through loginByType. Then
	 * it needs a 6-character code and a valid 11-digit number before quickMobileLogin runs.
	 */
	private void codeLogin(){
		if (privacyCheckAndShowDialog(-2)){
			return;
		}
		String verifyCode = mVerifyCode_et.getText().toString().trim();
		phoneNum = mRegAccount_et.getText().toString().trim();
		// Example: "12345" is rejected before the number is even read for validity; "123456"
		// passes this test.
		if (!(!TextUtils.isEmpty(verifyCode)&&verifyCode.length() == 6)) {
			RoomNavigator.showTip("验证码错误，请重新输入");
			return ;
		}
		if (JsonUtilKt.isNotBlankString(phoneNum)&&phoneNum.trim().length() == 11 && RoomNavigator.isMobileNumber(phoneNum)) {
			showProgressDialog();
			LoginManager.instance.quickMobileLogin(this,phoneNum,verifyCode,isBind,
					this::onSuccess,this::onFail);
		} else {
			RoomNavigator.showTip("手机号格式不正确！");
		}
	}
	/**
	 * Returns true when it blocked the caller: the box is unchecked, so it vibrates for 50 ms,
	 * shakes the privacy row and shows PrivacyTipsDialog, whose agree action calls
	 * loginByType(type). Returns false when the box is checked, after running the one-time SDK
	 * startup guarded by privacyInitialized.
	 */
	private boolean privacyCheckAndShowDialog(int type){
		if (!cb_proctocol.isChecked()) {
			((Vibrator)getSystemService(VIBRATOR_SERVICE)).vibrate(50);
			if (privacyLayout!=null&&animation!=null){
				privacyLayout.startAnimation(animation);
			}
			// A new tips dialog is built on every blocked attempt and kept in tipsDialog, so
			// onConfigurationChanged can close it.
			tipsDialog = new PrivacyTipsDialog(this);
			tipsDialog.setOnAgreeListener(() -> {
				loginByType(type);
			});
			tipsDialog.show();
			return true;
		}else {
			if (!ZalvoTiaApplication.privacyInitialized) {
				UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
				AppStartup.init();
				AppStartup.initDeferred();
				HomeHotHelper.INSTANCE.requestHomeTags(null, null);
				ZalvoTiaApplication.privacyInitialized=true;
			}
			return false;
		}
	}

	/**
	 * Resumes an attempt after agreement. It runs the same one-time startup, checks the box, then
	 * dispatches -2 to code login, -3 to the password-reset screen, -1 to password login, and any
	 * other value as a provider type.
	 */
	private void loginByType(int type) {
		if (!ZalvoTiaApplication.privacyInitialized) {
			UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
			AppStartup.init();
			AppStartup.initDeferred();
			HomeHotHelper.INSTANCE.requestHomeTags(null, null);
			ZalvoTiaApplication.privacyInitialized=true;
		}
		// Checking the box here is what lets the resumed path's own privacy gate return false.
		if (cb_proctocol!=null){
			cb_proctocol.setChecked(true);
		}
		switch (type){
			case -2:
				// TeenagersVerActivity with show type 5 answers through onReceive, where show type
				// 5 leads to mobileLogin.
				if (have_verify || !TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
					codeLogin();
				} else {
					TeenagersVerActivity.start(this, false,5);
				}
				break;
			case -3:
				StatisticsUtil.onEventDefault("999035");
				AccountBindPhoneActivity.Companion.startActivity(this,4);
				break;
			case -1:
				if (!have_verify&&TeenModeManager.INSTANCE.isChildrenModeEnabled()){
					TeenagersVerActivity.start(this, false,5);
				}else {
					mobileLogin();
				}
				break;
			default:
				if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
					TeenagersVerActivity.start(this, false,6,type,1);
				} else {
					threeLogin(type);
				}
				break;
		}
	}
	/**
	 * 0 selects the code tab and 1 the password tab. LoginManager swaps the tabs and groups; then
	 * the arrow is reset, the keyboard moves, and find-password shows only on the password tab
	 * outside bind mode.
	 */
	private void setLoginStatus(int type) {
		LoginManager.instance.switchLoginTab(tv_captcha_login,tv_password_login,view_login_bg,gp_code_login,gp_psw_login,type);
		iv_login_account.setSelected(false);
		if (type == 0) {
			ViewUtil.hide(mFindPassword);
			LoginManager.instance.showKeyboard(this,mRegAccount_et);
		} else {
			LoginManager.instance.showKeyboard(this,mAccount_et);
			if (!isBind) {
				ViewUtil.show(mFindPassword);
			}
		}
		// The saved-account arrow shows only while LoginManager holds at least one record.
		if (LoginManager.instance.getAccountList().isEmpty()) {
			ViewUtil.hide(iv_login_account);
		} else {
			ViewUtil.show(iv_login_account);
		}
	}

	//弹出常用登录帐号
	private void showLoginAccount(List<LoginAccountData> historyRecords) {
		if (loginAccountWindow == null && mLogin_btn!=null&&!isFinishing()) {
			View contentView = LayoutInflater.from(this).inflate(R.layout.popup_login_account, null);
			RecyclerView recyclerView = contentView.findViewById(R.id.recycler_account_data);
			recyclerView.setLayoutManager(new LinearLayoutManager(this));
			accountDataAdapter = new AccountDataAdapter(this);
			accountDataAdapter.setOnItemChildClickListener(this);//删除
			accountDataAdapter.setOnItemClickListener(this);
			recyclerView.setAdapter(accountDataAdapter);
			int width = mLogin_btn.getWidth();
			loginAccountWindow = new TipPopup.Builder(this)
					.setContentView(contentView)
					.setTouchable(true)
					.setFocusable(false)
					.setSize(width-ViewFitterUtilKt.dpToPx(this,24), ViewGroup.LayoutParams.WRAP_CONTENT)
					.setDimAmount(1.0f)
					.build();
			// On dismissal the time is recorded for the 100 ms guard in onClick and the arrow's
			// selected state is cleared.
			loginAccountWindow.setOnDismissListener(this::onAccountPopupDismissed);
		}
		accountList.clear();
		accountList.addAll(historyRecords);
		accountDataAdapter.setNewData(accountList);
		int type=LoginManager.instance.getLoginTab();
		if (type == 0){
			loginAccountWindow.showAsDropDown(findViewById(R.id.cons_input_phone), ViewFitterUtilKt.dpToPx(this,12), 0,80);
		}else {
			loginAccountWindow.showAsDropDown(mAccount_et, ViewFitterUtilKt.dpToPx(this,12), 0,80);
		}
	}

	private void onAccountPopupDismissed() {
		clickTime=System.currentTimeMillis();
		iv_login_account.setSelected(false);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Uses the runtime simple class name, so a subclass would report its own name.
	 */
	@Override
	public String getActStatisticsTag() {
		return getClass().getSimpleName();
	}
	/**
	 * Maps fromWhere 1, 2 and 3 to an event id; any other value yields an empty string, which
	 * statisticsLoginAction does not send. The four helpers below use the same mapping.
	 */
	private String getWxLoginEnventId(){
		String enventId = "";
		switch (fromWhere){
			case 1:
				enventId="94003";
				break;
			case 2:
				enventId="94013";
				break;
			case 3:
				enventId="94008";
				break;
		}
		return enventId;
	}

	private String getQqLoginEnventId(){
		String enventId = "";
		switch (fromWhere){
			case 1:
				enventId="94003";
				break;
			case 2:
				enventId="94013";
				break;
			case 3:
				enventId="94008";
				break;
		}
		return enventId;
	}

	private String getWbLoginEnventId(){
		String enventId = "";
		switch (fromWhere){
			case 1:
				enventId="94003";
				break;
			case 2:
				enventId="94013";
				break;
			case 3:
				enventId="94008";
				break;
		}
		return enventId;
	}

	private String getBdLoginEnventId(){
		String enventId = "";
		switch (fromWhere){
			case 1:
				enventId="94003";
				break;
			case 2:
				enventId="94013";
				break;
			case 3:
				enventId="94008";
				break;
		}
		return enventId;
	}
	private String getOfficialLoginEnventId(){
		String enventId = "";
		switch (fromWhere){
			case 1:
				enventId="94003";
				break;
			case 2:
				enventId="94013";
				break;
			case 3:
				enventId="94008";
				break;
		}
		return enventId;
	}
	/**登录行为传出去*/
	private void statisticsLoginAction(int tag){
		if (!RoomNavigator.isStatisticsDisabled()){
			String eventId="";
			switch (tag){
				case 0:
					eventId=getOfficialLoginEnventId();
					break;
				case 1:
					eventId = getWxLoginEnventId();
					StatisticsUtil.onEventDefault("999408");
					break;
				case 2:
					eventId=getQqLoginEnventId();
					StatisticsUtil.onEventDefault("999409");
					break;
				case 3:
					eventId=getWbLoginEnventId();
					StatisticsUtil.onEventDefault("999410");
					break;
				case 4:
					eventId=getBdLoginEnventId();
					StatisticsUtil.onEventDefault("999411");
					break;
				case 5:
					eventId="999415";
					break;
			}
			if (!TextUtils.isEmpty(eventId)){
                LogUtil.e("statis  id  = " + eventId);
                StatisticsUtil.onEventWithContext(getApplicationContext(), eventId);
            }
		}
	}

	/**
	 * Starts RegisterActivity for request 20, passing the bind and switch-account flags. The
	 * branches differ only in the origin extra and in the transition override for the default
	 * case; a result code of 20 then finishes this screen in onActivityResult.
	 */
	private void startToRegister() {
		StatisticsUtil.onEventDefault("999036");
		Intent intent = new Intent(this, RegisterActivity.class);
		intent.putExtra("isBind", isBind);
		intent.putExtra("switch_account", isFromSwitchAccount);
		if (isFromLiveRoom){
			intent.putExtra("isfromliveroom",true);
			intent.putExtra("type", 1);
			startActivityForResult(intent, 20);
		}else if (isFromLogin){
			intent.putExtra("isfromLogin",true);
			intent.putExtra("type", 1);
			startActivityForResult(intent,20);
		}else {
			intent.putExtra("type", 1);
			startActivityForResult(intent, 20);
			RoomNavigator.overrideTransition(this,false);
		}
	}

	/**
	 * Goes straight to mobileLogin when teen mode is off or already verified. Otherwise empty
	 * fields stop here, then the privacy gate (resuming as -1), then teen verification with show
	 * type 5.
	 */
	private void mobileNumberLogin() {
		ClickGuard.hideStatusBar(this);
		if (have_verify ||  !TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
			mobileLogin();
		} else {
			if (TextUtils.isEmpty(mAccount_et.getText().toString().trim()) || TextUtils.isEmpty(mPassword_et.getText().toString().trim())) {
				ToastUtil2.show(this, "用户名或者密码不能为空");
				return;
			}
			if (privacyCheckAndShowDialog(-1)){
				return;
			}
			TeenagersVerActivity.start(this, false,5);
		}
	}

	private void mobileLogin() {
		String account = mAccount_et.getText().toString().trim();
		String password = mPassword_et.getText().toString().trim();
		// When auto login is on and the typed account differs from the current user's username,
		// auto login is turned off and a refresh is flagged before the request.
		if (mUserBase != null && ZalvoTiaApplication.isAutoLogin() && !account.equals(mUserBase.getUsername())) {
			ZalvoTiaApplication.setAutoLogin(false);
			ZalvoTiaApplication.setNeedRefresh(true);

		}
		login(account, password, null);
	}
	/**
	 * Password login. A validator result of 200 means valid; any other result is shown as an
	 * error. After the privacy gate the request goes out: retry leads to the verification
	 * challenge, and onLoginBefore opens DifferentValidationActivity, whose success result
	 * re-enters mobileNumberLogin.
	 */
	private void login(final String account, final String password, final String token) {
		// 验证用户名密码满足
		if (LoginValidator.validate(account, password) != 200) {
			LoginErrorHandler.showError(this, LoginValidator.validate(account, password));
			return;
		}
		if (privacyCheckAndShowDialog(-1)){
			return;
		}
		isShowYiDun = false;
		showProgressDialog();
		LoginRequest.loginWithPassword(this, account, password, new LoginRequest.LoginCallback() {
			@Override
			public void retry(LoginRequest.LoginCallback callback) {
				staratVerfication(account, password);
			}
			@Override
			public void neterror(int errcode, String errstr) {
				isShowYiDun = true;
				dismissProgressDialog();
				LoginErrorHandler.showNetError(LoginActivity.this, errcode, errstr);
			}
			@Override
			public void error(int errcode) {
				if (isShowYiDun&&errcode!=5201) return;
				dismissProgressDialog();
				if (errcode!=5201&&errcode!=4126) {
					LoginErrorHandler.showError(LoginActivity.this, errcode);
				}
			}

			@Override
			public void onLoginBefore(long failTime, String failReason, String tenantId) {
				dismissProgressDialog();
				DifferentValidationActivity.Companion.startActivityForResult(LoginActivity.this,failTime,failReason,tenantId, DIFFERENT_VALIDATION_REQUEST_CODE);
			}

			@Override
			public void success(Object obj) {
				dismissProgressDialog();
				UserBase userBase = (UserBase) obj;
				String applytime=userBase.getApplytime();
				// Unlike the provider path, a blocked account here also sends
				// "action_web_login_success" before returning.
				if (!TextUtils.isEmpty(applytime)){
					NotLoginDialog dialog = new NotLoginDialog(LoginActivity.this,applytime);
					dialog.show();
					EventBus.getInstance().sendActionWithData("action_web_login_success",null);
					return;
				}
				if (LoginActivity.this.mUserBase != null) {
					// 帐号切换成功，重新初始化化页面完成后，再刷新
					//解绑 IM
					SwitchAccountsManager.INSTANCE.logoutIm();
					mLogin_btn.postDelayed(new Runnable() {
						@Override
						public void run() {
							EventBus.getInstance().sendAction("action_re_initialize_view");
						}
					}, 500);
				}
				/*登录成功*/
				AppConfig.getInstance().setLastLoginStatus(1);
				// In bind mode, both the user captured in onStart and the new user go to
				// setBindData.
				if (isBind) {
					SwitchAccountsManager.INSTANCE.setBindData(LoginActivity.this.mUserBase,userBase);
				}

				StatisticsUtil.onEventDefault("999385");
				HomeHotHelper.INSTANCE.requestHomeTagList();
				ZalvoTiaApplication.accountManager.loggedIn = true;
                statisticsLoginAction(0);
				// A saved-account record needs both a username and a 120 avatar URL. A phone
				// number, when present, replaces the account name, which onItemClick later writes
				// into the input field.
				if (!TextUtils.isEmpty(userBase.getUsername()) && !TextUtils.isEmpty(userBase.getAvatarUrl120())) {
					LoginAccountData loginAccountData = new LoginAccountData(userBase.getUsername(), userBase.getAvatarUrl120());
					if (!TextUtils.isEmpty(userBase.getPhone())) {
						loginAccountData.setAccountName(userBase.getPhone());
					}
					LoginManager.instance.addAccountRecord(loginAccountData);
				}
				TPNSManager.INSTANCE.bindAccount(userBase, LoginActivity.this);
				if(successAutoOpenPage==2){
					TouristsManager.INSTANCE.reportVisitorType(9);
				}
				Intent intent2 = new Intent();
				setResult(20, intent2);
				if (isFromLiveRoom) {
					EventBus.getInstance().sendActionOnTask("action_login_success", 1048581, null);
					EventBus.getInstance().sendActionOnTask("action_task_refresh_gamelist", 1048581, null);
					ZalvoTiaApplication.getInstance().finishActivity(LoginEntryActivity.class);
				}else if (isFromLogin||just_go_main){
					Intent mIntent = new Intent(LoginActivity.this,MainTabActivity.class);
					startActivity(mIntent);
				}
				if (isOpenPage) {
					Bundle mBundle = new Bundle();
					mBundle.putInt("auto_open_page",successAutoOpenPage);
					EventBus.getInstance().sendActionOnTask("action_login_success_open_page",1048581,mBundle);
				}
				if (successAutoOpenPage ==2 && userBase != null&&userBase.getIs_anchor()==1){
					EventBus.getInstance().sendAction("action_login_out");
				}
				RoomNavigator.closePage(LoginActivity.this);
				EventBus.getInstance().sendActionWithData("action_web_login_success",null);
			}
		},token);
	}
	/**
	 * Delete action on a popup row. It removes the record from the local list and from
	 * LoginManager, then rebinds the adapter; an empty list returns at once.
	 */
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		if (accountList.isEmpty()) {
			return;
		}
		try {
			LoginAccountData loginAccountData = accountList.get(position);
			accountList.remove(loginAccountData);
			accountDataAdapter.setNewData(accountList);
			LoginManager.instance.removeAccountRecord(loginAccountData);
		}catch (ArrayIndexOutOfBoundsException e){
			ToastUtil2.showError("数据越界异常");
		}
	}

	/**
	 * Writes the row's account name into the current tab's field, moves the keyboard to the code
	 * or password field, and closes the popup if it is showing.
	 */
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		/*item点击选项*/
		if (accountList.size()>0){
			try {
				int type = LoginManager.instance.getLoginTab();
				if (type == 0){
					mRegAccount_et.setText(accountList.get(position).getAccountName());
					mRegAccount_et.clearFocus();
					LoginManager.instance.showKeyboard(this,mVerifyCode_et);
				}else {
					mAccount_et.setText(accountList.get(position).getAccountName());
					mAccount_et.clearFocus();
					LoginManager.instance.showKeyboard(this,mPassword_et);
				}
				if (loginAccountWindow != null && loginAccountWindow.isShowing()) {
					loginAccountWindow.dismiss();
				}
			}catch (ArrayIndexOutOfBoundsException e){
				ToastUtil2.showError("数据越界异常");
			}
		}
	}

    /**
     * Result code 20 from any child screen is passed upward and this screen finishes. A
     * DIFFERENT_VALIDATION request and result pair retries through mobileNumberLogin. Every result
     * also reaches the share API when it exists.
     */
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 20) {
            setResult(20, new Intent());
            finish();
        }else if (requestCode == DIFFERENT_VALIDATION_REQUEST_CODE && resultCode== DIFFERENT_VALIDATION_RESULT_CODE){
        	/*从异地校验发快速登录注册接口登陆*/
        	mobileNumberLogin();
		}
		if (umShareAPI != null) {
			umShareAPI.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean registerReceiver() {
		return true;
	}

	@Override
	public void setBroadcastFilter(IntentFilter intentFilter) {
		super.setBroadcastFilter(intentFilter);
		// Adds the teen verification answer to the actions set by BaseActivity.
		intentFilter.addAction("action_teenagers_is_login");
	}

	/**
	 * Show type 5 always continues with mobileLogin; show type 6 with from type 1 starts the
	 * provider login for loginType. Example: showType 6, fromType 1, loginType 2 calls
	 * threeLogin(2), the SHARE_MEDIA.WEIXIN branch.
	 */
	@Override
	public void onReceive(String action, int taskID, Bundle mBundle) {
		super.onReceive(action, taskID, mBundle);
		if (TextUtils.equals(action,"action_teenagers_is_login")){
			int showType=mBundle.getInt("showType");
			int loginType=mBundle.getInt("loginType");
			int fromType=mBundle.getInt("fromType");
			if (showType==5) {
				mobileLogin();
			}else if (fromType==1&&showType==6){
				threeLogin(loginType);
			}
		}
	}
	@Override
	public void onStart() {
		/**获取用户信息*/
		super.onStart();
		// The user captured here is what the success handlers compare against to detect an account
		// switch or a bind.
		mUserBase = AppGlobals.currentUser;
		SystemClock.sleep(500);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the password visibility watcher registered in setListener before the exit event
		// is sent.
		if (mPassword_et != null) {
			mPassword_et.removeTextChangedListener(textWatcher);
		}


		StatisticsUtil.onEventDefault("999386");
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	@CallSuper
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each touch-down, RoomNavigator.shouldHideKeyboard decides from the focused view and
		// the event whether to hide the keyboard; the event is then dispatched as usual.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 获得当前得到焦点的View
			View v = getCurrentFocus();
			if (RoomNavigator.shouldHideKeyboard(v, ev)) {
				RoomNavigator.hideKeyboard(v);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (tipsDialog!=null&&tipsDialog.isShowing()&&!isFinishing()){
			tipsDialog.dismiss();
		}
	}

	/**
	 * 显示第三方登录提示样式
	 */
	public void showThirdProgressDialog() {
		// Differs from showProgressDialog only in the flag passed to createLoadingDialog, and only
		// when the dialog is created here.
		if (mDialog == null) {
			mDialog = RoomNavigator.createLoadingDialog(this, getResources()
					.getString(R.string.login_logining), true);
		}
		mDialog.show();
	}
	public void showProgressDialog() {
		if (mDialog == null) {
			mDialog = RoomNavigator.createLoadingDialog(this, getResources()
					.getString(R.string.login_logining), false);
		}
		mDialog.show();
	}

	@Override
	public void dismissProgressDialog() {
		// Sets the field to null after dismissing, so the next show call builds a fresh dialog.
		// Nothing happens while finishing, and an IllegalArgumentException from dismiss is
		// ignored.
		if (mDialog != null && mDialog.isShowing() && !isFinishing()) {
			try {
				mDialog.dismiss();
				mDialog = null;
			} catch (IllegalArgumentException e) {

			}
		}
	}

	/**
	 * 设置第三方登录点击状态
	 */

	public void setThridBtnClickable() {
		// Makes the five provider buttons clickable again; the network-error, error and success
		// callbacks of loginCallback all call this.
		mLoginSina_btn.setClickable(true);
		mLoginWX_btn.setClickable(true);
		mLoginOfficial_btn.setClickable(true);
		mLoginTencent_btn.setClickable(true);
		mLogonBaidu_btn.setClickable(true);
	}

	/**
	 * Makes the same five provider buttons unclickable.
	 */
	public void setThridBtnEnabled() {
		mLoginSina_btn.setClickable(false);
		mLoginWX_btn.setClickable(false);
		mLoginOfficial_btn.setClickable(false);
		mLoginTencent_btn.setClickable(false);
		mLogonBaidu_btn.setClickable(false);
	}

}
