/*
 * Runs the login entry screen, which offers one-tap login with the device's own phone number, a
 * route to LoginActivity for phone or other logins, QQ, WeChat and official identity logins, a
 * visitor entry, a browse-only entry, and quick re-login for the last signed-in user.
 * setContentView wires the views, asks the auth service for the operator and phone info to decide
 * whether one-tap is offered, and builds the clickable agreement text. One-tap, last-user and
 * third-party logins pass privacyCheckAndShowDialog first; its agree action replays the blocked
 * click in proceedAfterAgreement, and children mode diverts to teenager verification. Every server
 * login reports to the shared loginCallback, which reads currentTag (set just before each request)
 * for statistics and then opens the main tab or, when opened from a live room, broadcasts login
 * events. Results from LoginActivity and from the share SDK come back through onActivityResult.
 */
package velnelio.m55lp.xizjl.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.AuthData;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.AppGlobals;
import app.core.AppConfig;
import app.core.AppStartup;
import app.auth.AuthManager;
import app.tracking.StatisticsUtil;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.DomainConfigManager;
import app.util.HomeHotHelper;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.core.util.LoginState;
import app.util.ScreenUtil3;
import app.util.TeenModeManager;
import app.util.ToastUtil2;
import app.util.ViewUtil;
import api.callback.FeatureFlags;
import app.event.EventDispatcher;
import app.login.BaiduLogin;
import app.login.LoginErrorHandler;
import app.login.LoginManager;
import app.login.ThirdPartyLogin;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.BaseActivity;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.PrivacyWebActivity;
import velnelio.m55lp.xizjl.activity.TeenagersVerActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AuthReqData;
import velnelio.m55lp.xizjl.bean.LastLoginUser;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.TouristsManager;
import app.extension.ExtKt;
import velnelio.m55lp.xizjl.push.tpns.TPNSManager;
import velnelio.m55lp.xizjl.view.VideoLoopPlayer;
import velnelio.m55lp.xizjl.view.dialog.NotLoginDialog;

import kotlin.Unit;

/**
 * 登录入口页 <br>
 * 只显示一键登录 以及第三方登录
 * 其他登录方式都调到LoginActivity
 */
public class LoginEntryActivity extends BaseActivity implements View.OnClickListener
        , ThirdPartyLogin.ThirdPartyLoginCallback, BaiduLogin.BaiduLoginCallback {
    private static final String TAG = LoginEntryActivity.class.getSimpleName();

    /**
     * Request code for each LoginActivity launch; onActivityResult treats a return under this code
     * with result 20 as a finished login.
     */
    public static final int LOGIN_REQUEST = 0x3E9;

    public static final int LOGIN_DEFAULT = 0;
    /**
     * Values stored in currentTag to pick the statistics event after a successful login; tagLocal
     * shares 0 with LOGIN_DEFAULT, so both map to the same event.
     */
    public static final int tagLocal = 0;
    public static final int tagWx = 1;//微信
    public static final int tagQq = 2;
    public static final int tagWb = 3;
    public static final int tagBaidu = 4;
    public static final int tagAuth = 5;
    /**
     * Written just before each server login request and read by loginCallback.success, so it must
     * be set before LoginRequest is called.
     */
    private int currentTag = LOGIN_DEFAULT;

    /**
     * True while a third-party SDK flow is running; onActivityResult then keeps the loading dialog
     * open instead of dismissing it on the result the share SDK consumes.
     */
    private boolean isThreeLoading = false;

    private LinearLayout linearPrivacy;
    private TextView privacyTv;
    private TextView operatorServicesTv;
    private TextView goMain;
    private Button mOnekeyBtn;
    private TextView mTv_other;
    /**
     * The single loading dialog shared by showProgressDialog and showThirdProgressDialog;
     * dismissProgressDialog nulls it so the next show builds a new one.
     */
    private Dialog mDialog;
    private CheckBox cb_proctocol;
    /**
     * Created here only after consent was given; otherwise threeLogin creates it lazily before its
     * first third-party login.
     */
    private UMShareAPI umShareAPI;
    private VideoLoopPlayer videoLoopPlayer;
    private ConstraintLayout linearThirdLogin;
    private ImageView iv_wechat, iv_qq, iv_auth_official, iv_visitor;
    private ImageView iv_user;
    private TextView tv_login_user;

    private Group gp_user;
    private Group gp_yk;//游客模式

    /**
     * Null until fetchPhoneInfo reports success; read by setPrivacyText and the tips dialog, and
     * cleared in onDestroy.
     */
    private String mOperator;//本机号码运营商
    /**
     * Filled only when consent was already given at creation; a null value or "Unknown_Operator"
     * turns the main button into plain phone login.
     */
    private String operatorType;

    /**
     * Read from the "from" intent extra in onCreate, -1 when absent; FROM_LIVEROOM (12) makes a
     * finished login broadcast events instead of opening the main tab.
     */
    private int from = -1;
    public static final int FROM_LIVEROOM = 12;
    private Group gp_login_bubble;

    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public String getActStatisticsTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        super.setBroadcastFilter(intentFilter);
        // Adds the action checked in onReceive; toLogin starts teenager verification with show
        // type 7, and a broadcast carrying showType 7 resumes one-tap login.
        intentFilter.addAction("action_teenagers_is_login");
    }

    @Override
    public void onReceive(String action, int resultCode, Bundle data) {
        super.onReceive(action, resultCode, data);
        if (TextUtils.equals(action, "action_teenagers_is_login") && data.getInt("showType") == 7) {
            oneClickLogin();
        }
    }

    @Override
    public void setContentView() {
        // findAllViews must run before setListener, because setListener registers click handlers
        // on the views it looks up.
        setContentView(R.layout.layout_new_entry_login);
        findAllViews();// 初始化控件
        setListener();
        AppConfig config = AppConfig.getInstance();
        // The share SDK is only built once the user has agreed to the privacy protocol.
        if (config.isPrivacyProtocolAgree()) {
            umShareAPI = UMShareAPI.get(getApplicationContext());
        }
        StatisticsUtil.onEvent("999360");

        // Shake animation that privacyCheckAndShowDialog plays on the agreement text when the
        // checkbox is unticked.
        animation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
    }

    private void findAllViews() {
        linearPrivacy = findViewById(R.id.linearPrivacy);
        goMain = (TextView) findViewById(R.id.tv_go_main);
        mOnekeyBtn = (Button) findViewById(R.id.btn_onekey_login);
        mTv_other = (TextView) findViewById(R.id.tv_other_login);
        iv_wechat = findViewById(R.id.iv_wechat);
        iv_user = findViewById(R.id.iv_head);
        tv_login_user = findViewById(R.id.tv_login_user);
        gp_user = findViewById(R.id.gp_user);
        iv_qq = findViewById(R.id.iv_qq);
        iv_auth_official = findViewById(R.id.iv_auth_official);
        iv_visitor = findViewById(R.id.iv_visitor);
        gp_yk = findViewById(R.id.gp_yk);
        gp_login_bubble = findViewById(R.id.gp_login_bubble);
        cb_proctocol = (CheckBox) findViewById(R.id.cb_proctocol);
        privacyTv = findViewById(R.id.privacyTv);
        operatorServicesTv = findViewById(R.id.operatorServicesTv);
        linearThirdLogin = findViewById(R.id.linear_third_login);
        LinearLayout phoneNumberLayout = findViewById(R.id.phoneNumberLayout);
        TextView phoneNumTv = findViewById(R.id.phoneNumTv);
        AppConfig appConfig = AppConfig.getInstance();
        // Holds the consent state read once at creation; proceedAfterAgreement does not update it,
        // so the visitor flow and the operator services line keep this value.
        this.privacyProtocolState = appConfig.isPrivacyProtocolAgree();
        if (FeatureFlags.INSTANCE.isPrivacyShown()) {
            linearPrivacy.setVisibility(View.VISIBLE);
        } else {
            linearPrivacy.setVisibility(View.INVISIBLE);
        }
        // The checkbox starts ticked whenever the agreement row is hidden, so
        // privacyCheckAndShowDialog never blocks in that case; for example, isPrivacyShown false
        // gives INVISIBLE and a ticked box.
        cb_proctocol.setChecked(linearPrivacy.getVisibility() != View.VISIBLE);
        if (privacyProtocolState) {
            // Any exception from the auth service is swallowed and leaves operatorType null, which
            // falls back to phone login below.
            try {
                // 取出服务对象
                if (AuthManager.INSTANCE.getService() != null) {
                    operatorType = AuthManager.INSTANCE.getService().getOperatorType2(this);
                }
            } catch (Exception ignored) {
            }
            StatisticsUtil.onEvent("94204");
        }
        // The visitor group is shown only when the feature flag or tourist status 1 allows it and
        // the tourist entry setting is also 1.
        if (FeatureFlags.INSTANCE.isVisitorEnabled() || appConfig.getTouristModeStatus() == 1) {
            AppConfig config = AppConfig.getInstance();
            if (config.getTouristEntry() == 1) {
                gp_yk.setVisibility(View.VISIBLE);
            }
        }
        // mOperator is still null at this point, so setPrivacyText uses the login_hint_place
        // template; the phone-info callback below redraws the text once the operator is known.
        setPrivacyText(mOperator,
                ExtKt.getOperatorProtocolName(AppGlobals.appContext, mOperator),
                ExtKt.getOperatorProtocolUrl(AppGlobals.appContext, mOperator),
                ExtKt.getOperatorServiceName(AppGlobals.appContext, mOperator));
        // The button text doubles as state: onClick and proceedAfterAgreement compare it with
        // "手机号登录" or "本机号码一键登录" to choose the route.
        if (operatorType == null || operatorType.equals("Unknown_Operator") || FeatureFlags.INSTANCE.isThirdLoginHidden()) {
            StatisticsUtil.onEvent("999305");
            phoneNumberLayout.setVisibility(View.GONE);
            mOnekeyBtn.setText("手机号登录");
        } else {
            if (AuthManager.INSTANCE.getService() != null) {
                // Code 1022 is treated as success, and the map supplies number, operator,
                // privacyUrl, privacyName and "slogn"; any other code hides the number row and
                // falls back to phone login.
                AuthManager.INSTANCE.getService().fetchPhoneInfo((code, map) -> {
                    try {
                        if (code == 1022) {
                            StatisticsUtil.onEvent("999302");
                            String number = (String) map.get("number");
                            mOperator = (String) map.get("operator");
                            phoneNumberLayout.setVisibility(View.VISIBLE);
                            phoneNumTv.setText(number);
                            mOnekeyBtn.setText("本机号码一键登录");
                            String privacyUrl = (String) map.get("privacyUrl");
                            String privacyName = (String) map.get("privacyName");
                            String slogan = (String) map.get("slogn");
                            setPrivacyText(mOperator, privacyName, privacyUrl, slogan);
                        } else {
                            // An innerCode of "80003" is logged under its own statistics event;
                            // both failure branches end with the same UI fallback.
                            if (TextUtils.equals(((String) map.get("innerCode")), "80003")) {
                                StatisticsUtil.onEvent("999304");
                            } else {
                                StatisticsUtil.onEvent("999303");
                            }
                            phoneNumberLayout.setVisibility(View.GONE);
                            mOnekeyBtn.setText("手机号登录");
                        }
                    } catch (Exception ignore) {

                    }
                    // The callback is a Kotlin function returning Unit, so the Java lambda returns
                    // null; a failed cast above is caught and leaves the UI as it was.
                    return null;
                });
            }
        }

        videoLoopPlayer = findViewById(R.id.videoLoopPlayer);
        // Starts the looping background video from a raw resource; onRestart replays it when the
        // screen returns.
        videoLoopPlayer.playRaw(R.raw.bg_login);
        setupVideoPlay();

        // The same flag also forces the phone-login fallback above, so hidden third-party icons
        // never leave the one-tap option alone on screen.
        if (FeatureFlags.INSTANCE.isThirdLoginHidden()) {
            ViewUtil.hide(iv_wechat);
            ViewUtil.hide(iv_auth_official);
            ViewUtil.hide(iv_qq);
        }

        // The video is hidden in the voice-room variant; onConfigurationChanged applies the same
        // rule again.
        if (AppUtils.isVoiceRoom(this)) {
            videoLoopPlayer.setVisibility(View.GONE);
        } else {
            videoLoopPlayer.setVisibility(View.VISIBLE);
        }

        // 上次登录的用户
        LoginManager loginManager = LoginManager.INSTANCE;
        // The last user is shown only when a non-empty saved token exists; tapping its avatar
        // (iv_head) runs quickUserLogin.
        LastLoginUser user = loginManager.getLastLoginUser();
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            StatisticsUtil.onEvent("999367");
            ViewUtil.show(gp_user);
            ImageLoader.loadWithTransform(this, user.getHeadImage(), 2, iv_user);
            loginManager.setShortName(tv_login_user, user.getNickName());
        } else {
            ViewUtil.hide(gp_user);
        }
        //新用户气泡
        if (AppConfig.getInstance().isNewUser()) {
            // For a new user, after 10 * 1000 = 10000 ms hideLoginBubble runs, which makes the
            // bubble group visible.
            gp_login_bubble.postDelayed(this::hideLoginBubble, 10 * 1000);
            StatisticsUtil.onEvent("999366");
        }
    }

    private void setupVideoPlay() {
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // Every listener is this activity, so all taps arrive in onClick, which switches on the
        // view id.
        mOnekeyBtn.setOnClickListener(this);
        mTv_other.setOnClickListener(this);
        goMain.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        iv_auth_official.setOnClickListener(this);
        iv_visitor.setOnClickListener(this);
        iv_user.setOnClickListener(this);
    }

    private Animation animation;

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Cleared on every tap; threeLogin sets it back to true when a new third-party flow
        // actually starts.
        isThreeLoading = false;
        switch (v.getId()) {
            // The agreement cases open the page in PrivacyWebActivity with a URL resolved by
            // DomainConfigManager, and a fast-click guard drops repeated taps.
            case R.id.tv_login_protocol_1:
                //用户注册协议
                if (ClickGuard.isFastClick()) {
                    return;
                }
                AppConfig config = AppConfig.getInstance();
                if (config.isPrivacyProtocolAgree()) {
                    StatisticsUtil.onEvent("999028");
                }
                PrivacyWebActivity.Companion.start(this, "用户注册协议", DomainConfigManager.Companion.getInstance().resolveWebPrivateUrl(ApiUrls.USER_AGREEMENT));
                break;
            case R.id.tv_login_protocol_2:
                //隐私政策协议
                if (ClickGuard.isFastClick()) {
                    return;
                }
                AppConfig appConfig = AppConfig.getInstance();
                if (appConfig.isPrivacyProtocolAgree()) {
                    StatisticsUtil.onEvent("999028");
                }
                PrivacyWebActivity.Companion.start(this, getString(R.string.user_privacy_policy), DomainConfigManager.Companion.getInstance().resolveWebPrivateUrl(ApiUrls.PRIVACY_POLICY));
                break;
            case R.id.btn_onekey_login://一键登录
                // Uses the double-click guard; the current button text decides between one-tap
                // login and opening LoginActivity with from=1.
                if (ClickGuard.isFastDoubleClick()) {
                    break;
                }
                String btnTxt = mOnekeyBtn.getText().toString();
                if (TextUtils.equals(btnTxt, "本机号码一键登录")) {
                    // Passing -1 lets the tips dialog's agree action replay this same button
                    // action inside proceedAfterAgreement.
                    if (privacyCheckAndShowDialog(-1)) {
                        return;
                    }
                    StatisticsUtil.onEvent("999361");
                    toLogin();
                } else if (TextUtils.equals(btnTxt, "手机号登录")) {
                    StatisticsUtil.onEvent("999362");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("from", 1);
                    startActivityForResult(intent, LOGIN_REQUEST);
                }
                break;
            case R.id.tv_other_login://其他登录方式
                if (ClickGuard.isFastClick()) {
                    break;
                }
                StatisticsUtil.onEvent("999363");
                Intent intentOther = new Intent(this, LoginActivity.class);
                intentOther.putExtra("from", 1);
                startActivityForResult(intentOther, LOGIN_REQUEST);
                break;
            case R.id.iv_head:
                //快速登录
                if (privacyCheckAndShowDialog(-3)) {
                    return;
                }
                quickUserLogin();
                StatisticsUtil.onEvent("999368");
                break;
            case R.id.iv_wechat://微信登录
                StatisticsUtil.onEvent("999029");
                // The numbers passed here (2 WeChat, 1 QQ, 6 visitor, 7 official auth) are the
                // same values threeLogin switches on.
                threePartyLogin(2);
                break;
            case R.id.iv_qq://QQ登录
                StatisticsUtil.onEvent("999030");
                threePartyLogin(1);
                break;
            case R.id.iv_visitor:
                //游客登录
                AppConfig appConfig1 = AppConfig.getInstance();
                if (appConfig1.isPrivacyProtocolAgree()) {
                    StatisticsUtil.onEvent("94200");
                }
                // Type 6 skips the agreement check in threePartyLogin.
                threePartyLogin(6);
                break;
            case R.id.tv_go_main://随便逛逛
                // Browse mode opens the main tab and leaves the login flow without any login
                // request.
                StatisticsUtil.onEventWithContext(getApplicationContext(), "94200");
                Intent intent = new Intent(this, MainTabActivity.class);
                startActivity(intent);
                AppUtils.exitLoginFlow(this, true);
                break;
            case R.id.iv_auth_official:
                threePartyLogin(7);
                break;
            default:
                break;
        }
    }


    /**
     * Shows the loading dialog, then asks the auth service for an operator token; code 1000 passes
     * type, token and optoken on to the server login, and any other code dismisses the dialog and
     * shows a network toast.
     */
    private void oneClickLogin() {
        // 一键登录
        StatisticsUtil.onEvent("94201");
        showProgressDialog();
        if (AuthManager.INSTANCE.getService() != null) {
            AuthManager.INSTANCE.getService().login((code, map) -> {
                try {
                    if (code == 1000) {
                        String vendor = (String) map.get("type");
                        String accessToken = (String) map.get("token");
                        String optoken = (String) map.get("optoken");
                        String operator = (String) map.get("operator");
                        // When the returned operator is empty, the operatorType found at creation
                        // is sent instead; for example, an operator of "" sends operatorType.
                        oneKeyLogin(vendor, accessToken, optoken, TextUtils.isEmpty(operator) ? operatorType : operator);
                    } else {
                        dismissProgressDialog();
                        ToastUtil2.showLong("网络状态不佳，请检查网络连接后重试");
                        StatisticsUtil.onEvent("94206");
                    }
                } catch (Exception ignored) {
                }
                return null;
            });
        }
    }

    private void toLogin() {
        // In children mode the user first passes teenager verification with show type 7, and
        // onReceive resumes one-tap login after that.
        if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
            TeenagersVerActivity.start(this, false, 7);
        } else {
            oneClickLogin();
        }
    }

    /**
     * 显示登录气泡
     */
    private void hideLoginBubble() {
        ViewUtil.show(gp_login_bubble);
    }

    private void quickUserLogin() {
        // The dialog shown here is dismissed by lastLoginSuccess or lastLoginError, passed as
        // method references.
        showProgressDialog();
        LoginManager.INSTANCE.autoLogin(this,
                this::lastLoginSuccess, this::lastLoginError);
    }

    private Unit lastLoginError() {
        // The login result can arrive after the screen is closing, so the UI is not touched then.
        if (isFinishing() || isDestroyed()) {
            return null;
        }
        // A failed quick login hides the last-user group and shows the expired dialog, so the user
        // picks another way in.
        ViewUtil.hide(gp_user);
        LoginManager.INSTANCE.showExpiredDialog(this);
        StatisticsUtil.onEvent("999371");
        dismissProgressDialog();
        return null;
    }

    private Unit lastLoginSuccess() {
        dismissProgressDialog();
        return null;
    }

    private boolean privacyProtocolState;

    /**
     * Called from the tips dialog's agree action. It runs the one-time SDK setup if the static
     * flag is still false, ticks the checkbox so later checks pass, then replays the blocked click
     * by clickType: -1 the main button, -2 other login, -3 quick login, any other value a
     * third-party type. For example, tapping QQ with the box unticked calls
     * privacyCheckAndShowDialog(1), and agreeing leads here to threeLogin(1).
     */
    private void proceedAfterAgreement(int clickType) {
        if (!ZalvoTiaApplication.sdkInitialized) {
            UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
            StatisticsUtil.onEvent("94204");
            AppStartup.initSdkModules();
            AppStartup.initAppServices();
            HomeHotHelper.INSTANCE.requestHomeTags(null, null);
            ZalvoTiaApplication.sdkInitialized = true;
        }
        if (cb_proctocol != null) {
            cb_proctocol.setChecked(true);
        }
        if (clickType == -1) {
            String btnTxt = mOnekeyBtn.getText().toString();
            if (TextUtils.equals(btnTxt, "本机号码一键登录")) {
                StatisticsUtil.onEvent("999361");
                toLogin();
            } else if (TextUtils.equals(btnTxt, "手机号登录")) {
                StatisticsUtil.onEvent("999362");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("from", 1);
                startActivityForResult(intent, LOGIN_REQUEST);
            }
        } else if (clickType == -2) {
            StatisticsUtil.onEvent("999027");
            Intent intentOther = new Intent(this, LoginActivity.class);
            intentOther.putExtra("from", 1);
            startActivityForResult(intentOther, LOGIN_REQUEST);
            StatisticsUtil.onEvent("94202");
        } else if (clickType == -3) {
            quickUserLogin();
        } else {
            // Third-party types go through the same children-mode check as threePartyLogin before
            // threeLogin.
            if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
                TeenagersVerActivity.start(this, false, 6, clickType, 1);
            } else {
                threeLogin(clickType);
            }
        }
    }

    /**
     * Returns true when the caller must stop: the box is unticked, so it vibrates for 50 ms,
     * shakes the agreement text and shows a new PrivacyTipsDialog that replaces tipsDialog.
     * Returns false when ticked, running the one-time SDK setup first if it has not run yet.
     */
    private boolean privacyCheckAndShowDialog(int clickType) {
        if (!cb_proctocol.isChecked()) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
            if (privacyTv != null && animation != null) {
                privacyTv.startAnimation(animation);
            }
            tipsDialog = new PrivacyTipsDialog(this);
            tipsDialog.setOperator(mOperator);
            tipsDialog.setOnAgreeListener(() -> {
                proceedAfterAgreement(clickType);
            });
            tipsDialog.show();
            return true;
        } else if (!ZalvoTiaApplication.sdkInitialized) {
            UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
            StatisticsUtil.onEvent("94204");
            AppStartup.initSdkModules();
            AppStartup.initAppServices();
            HomeHotHelper.INSTANCE.requestHomeTags(null, null);
            ZalvoTiaApplication.sdkInitialized = true;
        }
        return false;
    }

    /**
     * 第三方登录
     */
    private void threePartyLogin(int partyType) {
        // Repeated taps are dropped before any dialog or login starts.
        if (ClickGuard.isFastClick()) return;
        // 游客模式不需要判断 隐私协议勾选
        if (partyType != 6) {
            if (privacyCheckAndShowDialog(partyType)) {
                return;
            }
        }
        // In children mode, teenager verification is started with show type 6 and the party type
        // instead of logging in now.
        if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
            TeenagersVerActivity.start(this, false, 6, partyType, 1);
        } else {
            threeLogin(partyType);
        }
    }

    private void threeLogin(int partyType) {
        // The visitor type needs no share SDK, so it is created only for the other types.
        if (umShareAPI == null && partyType != 6) {
            umShareAPI = UMShareAPI.get(getApplicationContext());
        }

        // Only non-visitor types show the third-party dialog and set isThreeLoading, which keeps
        // onActivityResult from closing that dialog.
        if (partyType != 6) {
            showThirdProgressDialog();
            isThreeLoading = true;
        }

        // Types 1, 2 and 5 go through the share SDK and 3 through the Baidu helper; their answers
        // arrive in the callbacks below, which set currentTag and start the server login.
        if (partyType == 1) {
            //qq登录
            ThirdPartyLogin.getInstance().login(umShareAPI, this, SHARE_MEDIA.QQ,
                    this);
            StatisticsUtil.onEvent("999365");
        } else if (partyType == 2) {
            //微信登录
            ThirdPartyLogin.getInstance().login(umShareAPI, this, SHARE_MEDIA.WEIXIN,
                    this);
            StatisticsUtil.onEvent("999364");
        } else if (partyType == 5) {
            //微博
            ThirdPartyLogin.getInstance().login(umShareAPI, this, SHARE_MEDIA.SINA,
                    this);
        } else if (partyType == 3) {
            BaiduLogin.getInstance(this).login(this);
        } else if (partyType == 6) {
            // Uses the consent state read at creation: with consent it opens the main tab as a
            // visitor, marks visitor login, finishes this activity through the application and
            // reports the visitor type; without it, it opens a web page in PrivacyWebActivity
            // after swapping the H5 domain.
            if (privacyProtocolState) {
                Intent intent = new Intent(this, MainTabActivity.class);
                startActivity(intent);
                ZalvoTiaApplication.isVisitorLogin = true;
                ZalvoTiaApplication.getInstance().finishActivity(LoginEntryActivity.class);
                AppUtils.exitLoginFlow(this, true);
                TouristsManager.INSTANCE.reportVisitorType(1);
            } else {
                String url = "https://h5.live.example/h5live/v4/index.html#/index?isHead=false";
                url = DomainConfigManager.Companion.getInstance().replaceH5Domain(url);

                PrivacyWebActivity.Companion.start(this, getString(R.string.app_name), url);
                dismissProgressDialog();
            }
        } else if (partyType == 7) {
            // Fetches request data from the server (biz seq, org id, app id, type), builds WParams
            // and asks WAuthService for an auth result; the dialog stays open only on the path
            // that goes on to authOfficialLogin.
            LoginRequest.requestNetSafeData(new LoginRequest.NetSafeCallback() {
                @Override
                public void onSuccess2(AuthReqData authReqData) {
                    if (authReqData != null) {
                        String mBizSeq = authReqData.getBizSeq();
                        WParams params = new WParams(authReqData.getOrgID(), authReqData.getAppID(), mBizSeq, authReqData.getType());
                        WAuthService authService = new WAuthService(LoginEntryActivity.this, params);
                        authService.getAuthResult(result -> {
                            LogUtil.log(TAG, "getAuthOfficialSafeReqData result-->" + (result != null ? result.getResultCode() : null));
                            if (result != null) {
                                String resultCode = result.getResultCode();
                                String resultDesc = result.getResultDesc();
                                AuthData resultData = result.getResultData();
                                switch (resultCode) {
                                    // "C0000000" with non-empty ID card auth data starts the
                                    // server login, and the break keeps the dialog for
                                    // loginCallback to dismiss; without data it falls through to
                                    // the dismiss below.
                                    case "C0000000":
                                        if (resultData != null) {
                                            String authData = resultData.getIdCardAuthData();
                                            if (!TextUtils.isEmpty(authData)) {
                                                authOfficialLogin(authData, mBizSeq);
                                                break;
                                            }
                                        }
                                        dismissProgressDialog();
                                        break;
                                    // "C0412002" shows a confirm dialog, and the callback value 1
                                    // opens the install guide page in AdvertiseActivity.
                                    case "C0412002":
                                        dismissProgressDialog();

                                        AppUtils.showConfirmDialog(LoginEntryActivity.this, getString(R.string.auth_official_app_download_tips),
                                                getString(R.string.Cancel), getString(R.string.auth_official_app_download_confirm),
                                                R.color.color_333333, R.color.color_ff3030,
                                                isOItype -> {
                                                    if (1 == isOItype) {
                                                        AdvertiseActivity.start(LoginEntryActivity.this, false, true,
                                                                "https://cdnrefresh" +
                                                                        ".ctdidcii" +
                                                                        ".cn/w1/WHClient_H5/Install/InstallGuide.html", "下载");
                                                    }
                                                    return null;
                                                });
                                        break;
                                    // "C0412007" shows the returned description as a toast; any
                                    // other code just closes the dialog.
                                    case "C0412007":
                                        dismissProgressDialog();
                                        ToastUtil2.show(resultDesc);
                                        break;
                                    default:
                                        dismissProgressDialog();
                                        break;
                                }
                            } else {
                                dismissProgressDialog();
                            }
                        });
                    } else {
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure2(int errorCode, String errorMsg) {
                    LogUtil.log(TAG, "getAuthOfficialSafeReqData errorCode-->" + errorCode + "   errorMsg-->" + errorMsg);
                    dismissProgressDialog();
                    ToastUtil2.show(errorMsg);
                }
            });
        }
    }

    private void authOfficialLogin(String authData, String bizSeq) {
        // The tag is set before the request so loginCallback logs the official-auth statistics
        // event.
        currentTag = tagAuth;
        LoginRequest.loginNetSafe(this, authData, bizSeq, loginCallback);
    }

    /**
     * Shared by one-tap, official-auth and third-party server logins. A non-empty applytime on the
     * returned UserBase shows NotLoginDialog and sets no login state; an empty one marks the user
     * logged in, binds push, broadcasts the web-login event, then opens the main tab or, for a
     * live-room caller, sends the live-room events.
     */
    private LoginRequest.ResultCallback loginCallback = new LoginRequest.ResultCallback() {
        @Override
        public void success(Object data) {
            UserBase userBase = (UserBase) data;
            String cardnum = userBase.getApplytime();
            dismissProgressDialog();
            if (TextUtils.isEmpty(cardnum)) {
                statisticsLoginAction(currentTag);
                setThridBtnClickable();
                LoginState.isLogin = true; // 表示用户已经登录
                ZalvoTiaApplication.setLoginState(true);
                // 登录成功后绑定
                TPNSManager.INSTANCE.bindAccount(userBase, LoginEntryActivity.this);
                EventDispatcher.getInstance().send("action_web_login_success", null);
                if (from != FROM_LIVEROOM) {
                    Intent intent = new Intent(LoginEntryActivity.this, MainTabActivity.class);
                    startActivity(intent);

                } else {
                    EventDispatcher.getInstance().send("action_login_success", 1048581, null);
                    // 任务——进房登录刷新游戏列表
                    EventDispatcher.getInstance().send("action_task_refresh_gamelist", 1048581, null);
                    dismissProgressDialog();
                }
                EventDispatcher.getInstance().send("action_home_page_user_game", 0, null);
                Intent intentData = new Intent();
                // Result 20 is the same value onActivityResult accepts from LoginActivity as a
                // finished login.
                setResult(20, intentData);
                setThridBtnClickable();
                AppUtils.onLoginSuccess(LoginEntryActivity.this);
            } else {
                NotLoginDialog dialog = new NotLoginDialog(LoginEntryActivity.this,
                        cardnum);
                dialog.show();
            }
        }

        @Override
        public void neterror(int code, String message) {
            setThridBtnClickable();
            dismissProgressDialog();
            LoginErrorHandler.handleNetError(LoginEntryActivity.this, code, message);
        }

        @Override
        public void error(int er) {
            dismissProgressDialog();
            setThridBtnClickable();
            // Error codes 5201 and 4126 get no handler message; every error still closes the
            // dialog and re-enables the third-party icons.
            if (er != 5201 && er != 4126) {
                LoginErrorHandler.handleError(LoginEntryActivity.this, er);
            }
        }

    };

    private void oneKeyLogin(String vendor, String accessToken, String optoken, String operator) {
        // The tag is reset to LOGIN_DEFAULT so a successful one-tap login logs its own event.
        currentTag = LOGIN_DEFAULT;
        LoginRequest.loginWithOperator(this, vendor, accessToken, optoken, operator,
                loginCallback);
    }

    /**
     * Replaced on each blocked agreement check and dismissed by onConfigurationChanged.
     */
    public PrivacyTipsDialog tipsDialog;

    @Override
    public void onCancel(String plateFrom) {
        // Called when the third-party flow is cancelled; the dialog closes and a non-empty message
        // is shown as a toast.
        dismissProgressDialog();
        if (!TextUtils.isEmpty(plateFrom)) {
            ToastUtil2.show(this, plateFrom);
        }
    }

    @Override
    public void baiduLoginCallBack(String openid,
                                   String accessToken, String refreshToken, String extraInfo) {
        currentTag = tagBaidu;
        // The five positions feed LoginRequest.loginThirdParty in order; Baidu puts accessToken
        // second, an empty string third, refreshToken fourth and extraInfo fifth.
        onThirdLoginCallBack(openid, accessToken, "", refreshToken, extraInfo);
    }

    @Override
    public void qqCallBack(String openid, String unionid,
                           String accessToken, String extraInfo) {
        currentTag = tagQq;
        // QQ sends openid, unionid, accessToken and extraInfo, with an empty fifth value.
        onThirdLoginCallBack(openid, unionid, accessToken, extraInfo, "");
    }

    @Override
    public void wxLoginCallBack(String openid, String accessToken, String extraInfo) {
        StatisticsUtil.onEvent("999031");
        currentTag = tagWx;
        // WeChat sends openid and accessToken, an empty third value, then extraInfo.
        onThirdLoginCallBack(openid, accessToken, "", extraInfo, "");
    }

    @Override
    public void sinaCallBack(String uid, String accessToken, String extraInfo) {
        currentTag = tagWb;
        // Weibo sends uid and accessToken, an empty third value, then extraInfo.
        onThirdLoginCallBack(uid, accessToken, "", extraInfo, "");
    }

    private void onThirdLoginCallBack(String baseID, String unionid, String deviceid,
                                      String otherid, String deviceType) {
        LoginRequest.loginThirdParty(this, baseID, unionid,
                deviceid, otherid, deviceType, loginCallback);
    }

    @Override
    public void dialogDismiss() {
        dismissProgressDialog();
    }

    /**
     * Maps currentTag to a statistics event id; a tag without a case, such as tagBaidu (4), leaves
     * the id empty and nothing is logged.
     */
    private void statisticsLoginAction(int thridLoginState) {
        if (AppUtils.isStatisticsDisabled()) {
            return;
        }
        String actionId = "";
        switch (thridLoginState) {
            case LOGIN_DEFAULT:
                actionId = "999369";
                break;
            case tagWx: // 微信
                actionId = "999032";
                break;
            case tagQq: // qq
                actionId = "999033";
                break;
            case tagWb:// 微博
                actionId = "999034";
                break;
            case tagAuth: //个人政务认证
                actionId = "999415";
                break;
        }
        if (!TextUtils.isEmpty(actionId)) {
            LogUtil.log("statis  id  = " + actionId);
            StatisticsUtil.onEventWithContext(getApplicationContext(),
                    actionId);
        }
    }

    @Override
    public void setStatusBar() {
        // goMain is the view offset so the layout clears the translucent status bar.
        app.statusbar.core.StatusBarUtil.setTranslucentForView(this, 0, goMain);
    }

    public void showProgressDialog() {
        // Builds the loading dialog on first use and re-shows an existing hidden one; nothing
        // happens once the activity is finishing.
        if (mDialog == null && !isFinishing()) {
            mDialog = AppUtils.createLoadingDialog(this, "登录中..",
                    false);
            mDialog.show();
        } else if (mDialog != null && !mDialog.isShowing()
                && !isFinishing()) {
            mDialog.show();
        }

    }

    /**
     * 第三方登录的时候调用的动画
     */
    public void showThirdProgressDialog() {
        // Reuses mDialog if one already exists, whichever method built it, and builds a progress
        // dialog only when none exists and the activity is not finishing.
        if (mDialog == null && !isFinishing()) {
            mDialog = AppUtils.createProgressDialog(this,
                    getResources().getString(R.string.login_logining), true);
        }
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Dismisses only a showing dialog on a live activity; the IllegalArgumentException catch
        // covers a dialog whose window is already detached, and mDialog is nulled so the next show
        // builds anew.
        if (mDialog != null && mDialog.isShowing() && !isFinishing()) {
            try {
                mDialog.dismiss();
                mDialog = null;
            } catch (IllegalArgumentException ignored) {
            }
        }

    }

    /**
     * Called after every login outcome in loginCallback to restore the third-party icons'
     * clickability.
     */
    public void setThridBtnClickable() {
        iv_wechat.setClickable(true);
        iv_qq.setClickable(true);
        iv_auth_official.setClickable(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A third-party flow in progress keeps its dialog, because the share SDK result passes
        // through here before the server login finishes.
        if (!isThreeLoading) {
            dismissProgressDialog();
        }
        if (requestCode == LOGIN_REQUEST && resultCode == 20) {
            EventDispatcher.getInstance().send("action_web_login_success", null);
            // A live-room caller gets the login events and this screen closes; otherwise the main
            // tab opens and the login flow exits.
            if (from == FROM_LIVEROOM) {
                EventDispatcher.getInstance().send("action_login_success", 1048581, null);
                // 任务——进房登录刷新游戏列表
                EventDispatcher.getInstance().send("action_task_refresh_gamelist", 1048581, null);
                dismissProgressDialog();
                finish();
            } else {
                Intent intent = new Intent(this, MainTabActivity.class);
                startActivity(intent);
                AppUtils.exitLoginFlow(this, true);
            }
        }

        // Forwarded last on every result while the share SDK exists, so QQ and WeChat answers
        // reach it.
        if (umShareAPI != null) {
            umShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoLoopPlayer != null) {
            // The video is resized only on API 23 and above, then the voice-room visibility rule
            // is reapplied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                videoLoopPlayer.adjustSize();
            }

            if (AppUtils.isVoiceRoom(this)) {
                videoLoopPlayer.setVisibility(View.GONE);
            } else {
                videoLoopPlayer.setVisibility(View.VISIBLE);
            }
        }

        // An open tips dialog is closed on configuration change, so the user must tap again to see
        // it.
        if (tipsDialog != null && tipsDialog.isShowing() && !isFinishing()) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for loginCallback and onActivityResult to choose between the main tab and the
        // live-room events.
        from = getIntent().getIntExtra("from", -1);
        StatisticsUtil.onEvent("999372");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AuthManager.INSTANCE.getService() != null) {
            // Clears the auth service's cached data and drops the operator when the screen goes
            // away.
            AuthManager.INSTANCE.getService().clearCache(this);
        }
        mOperator = null;
        StatisticsUtil.onEvent("999372");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (videoLoopPlayer != null) {
            // Restarts the background video when the user comes back to this screen.
            videoLoopPlayer.playRaw(R.raw.bg_login);
        }
    }

    /**
     * Builds the agreement text from a template chosen by whether an operator is known, finds the
     * register and 《privacy》 pieces with indexOf and makes each a link span. If either piece is
     * missing, indexOf returns -1 and setSpan throws; the catch absorbs this and privacyTv keeps
     * its old text.
     */
    private void setPrivacyText(String operator, String protocolName, String protocolUrl, String slogan) {
        try {
            String str2 = getString(R.string.login_entry_protocol_1);
            String str3 = "《" + getString(R.string.user_privacy_policy) + "》";
            String hint = "";
            if (TextUtils.isEmpty(operator)) {
                hint = getString(R.string.login_hint_place, str2, str3);
            } else {
                hint = getString(R.string.login_hint_place_2, str2, str3);
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
            //用户注册协议 字体起始位置
            int registerIndex = hint.indexOf(str2);
            //隐私协议 字体起始位置
            int privacyIndex = hint.indexOf(str3);
            spannableStringBuilder.setSpan(ExtKt.createProtocolSpan(LoginEntryActivity.this, "用户注册协议", "#FF567B", ApiUrls.USER_AGREEMENT), registerIndex, registerIndex + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(ExtKt.createProtocolSpan(LoginEntryActivity.this, getString(R.string.user_privacy_policy), "#FF567B", ApiUrls.PRIVACY_POLICY), privacyIndex, privacyIndex + str3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 判断运营商协议
            if (!TextUtils.isEmpty(protocolName)) {
                // The operator agreement goes on a new line after "和", and indexOf over the whole
                // text places its span on the first match of the name.
                spannableStringBuilder.append("\n");
                spannableStringBuilder.append("和").append(protocolName);
                int telecomNameIndex = spannableStringBuilder.toString().indexOf(protocolName);
                spannableStringBuilder.setSpan(ExtKt.createProtocolSpan(this, protocolName, "#FF567B", protocolUrl), telecomNameIndex, telecomNameIndex + protocolName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(slogan)) {
                // A slogan raises the agreement row's bottom margin to 20 dp to make room for the
                // operator services line.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearPrivacy.getLayoutParams();
                params.bottomMargin = ScreenUtil3.dip2px(this, 20.0F);
                linearPrivacy.setLayoutParams(params);
                if (FeatureFlags.INSTANCE.isPrivacyShown()) {
                    operatorServicesTv.setVisibility(View.VISIBLE);
                } else {
                    // With the agreement row hidden, the services line appears only if consent had
                    // not been given at creation.
                    operatorServicesTv.setVisibility(privacyProtocolState ? View.GONE : View.VISIBLE);
                }
                operatorServicesTv.setText(slogan);
            }
            privacyTv.setText(spannableStringBuilder);
            privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception ignore) {
        }
    }
}
