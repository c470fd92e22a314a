/*
 * Runs a third-party sign-in on a near-empty screen. initViews reads the launch extras and then
 * either takes a detour through a teen-mode verification screen or shows a loading dialog and
 * starts the chosen provider's login. Provider results arrive through the callback interfaces and
 * funnel into onThirdLoginCallBack, which passes them to LoginRequest.doThirdPartyLogin. On
 * success the app's logged-in state is set and push is bound to the account; then either events
 * are posted or the main tab screen is opened. Every outcome, including cancel, error and destroy,
 * goes through dismissProgressDialog on the shared mDialog, and cancel or dialog dismissal also
 * finishes the activity.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.event.EventBus;
import app.tracking.StatisticsUtil;
import app.util.AccountManager;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.LogUtil;
import app.util.TeenModeManager;
import app.util.ToastUtil2;
import app.login.BaiduLogin;
import app.login.LoginErrorHandler;
import app.login.ThirdPartyLogin;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.login.LoginRequest;
import velnelio.m55lp.xizjl.push.tpns.TPNSManager;
import velnelio.m55lp.xizjl.view.dialog.NotLoginDialog;

public class ThirdLoginHandlerActivity extends BaseActivity implements ThirdPartyLogin.ThirdPartyLoginCallback, BaiduLogin.BaiduLoginCallback {
    private static final String TAG = "ThirdLoginHandler";
    /**
     * These tags are the codes passed to onThirdLoginCallBack and on to statisticsLoginAction.
     * They differ from the "third_type" launch codes that threeLogin switches on: QQ is launch
     * code 1 but tag 2.
     */
    private static final int tagLocal = 0;
    private static final int tagWx = 1;//微信
    private static final int tagQq = 2;//qq
    private static final int tagWb = 3;//微博
    private static final int tagBaidu = 4;
    private String mToken;
    private int type;
    private String callId;
    private String imgUrl;
    private String gender;
    private UMShareAPI shareApi;
    private boolean isThreeLoading = false; // 三方登录加载中
    /**
     * Read from the launch extras before any dialog exists, because showThirdProgressDialog hands
     * both flags to createLoadingDialog when it first builds mDialog.
     */
    private boolean cancelableOnTouch = true;
    private boolean cancelable = true;
    /**
     * Read from the "from" extra, default -1. The value 12 makes a successful login post events
     * instead of opening MainTabActivity.
     */
    private int from;
    private int fromType;//登录来源

    @Override
    public void setContentView() {
        setContentView(R.layout.ns_third_login_handler);
    }

    private Dialog mDialog;
    private UMShareAPI umShareAPI;


    @Override
    public void initViews() throws IllegalAccessException, InstantiationException {
        super.initViews();
        umShareAPI = UMShareAPI.get(getApplicationContext());
        // The launch code is read into a local that shadows the field. The default 0 matches no
        // branch in threeLogin, so only the loading dialog appears.
        int type = getIntent().getIntExtra("third_type", 0);
        boolean haveVerify = getIntent().getBooleanExtra("have_verify", false);
        cancelableOnTouch = getIntent().getBooleanExtra("cancelableOnTouch", true);
        cancelable = getIntent().getBooleanExtra("cancelable", true);
        fromType = getIntent().getIntExtra("from_type", 1);
        // The login starts before from is read on the next line. This works because from is only
        // consulted later, in the asynchronous success callback.
        threePartyLogin(type, haveVerify);
        from = getIntent().getIntExtra("from", -1);
        // Tapping the overlay view finishes the activity, abandoning the wait for the provider.
        view_m = findViewById(R.id.view_m);
        view_m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private View view_m;

    private void threePartyLogin(int type, boolean haveVerify) {
        // On a fast repeated call, nothing starts and no dialog is shown; the screen stays open
        // until the overlay is tapped.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The login proceeds directly when the caller says verification is already done or teen
        // mode is off. Otherwise TeenagersVerActivity is started with 6, the launch code and
        // fromType, and this activity stays open behind it.
        if (haveVerify || !TeenModeManager.INSTANCE.isTeenModeOn()) {
            threeLogin(type);
        } else {
            TeenagersVerActivity.start(this, false, 6, type, fromType);
        }
    }

    //开始三方的登录
    private void threeLogin(final int type) {
        // The dialog is shown before branching, so it also appears for code 6. That code gets no
        // provider callback, and its dialog stays until teardown.
        showThirdProgressDialog();
        isThreeLoading = true;
        // Launch codes map as follows: 1 is QQ, 2 is WEIXIN and 5 is SINA, all through
        // ThirdPartyLogin with this activity as callback; 3 goes through BaiduLogin; 6 jumps
        // straight to the main tab screen and closes SplashActivity.
        if (type == 1) {
            ThirdPartyLogin.getInstance().login(umShareAPI, this, SHARE_MEDIA.QQ, this);
        } else if (type == 2) {
            ThirdPartyLogin.getInstance().login(umShareAPI, this, SHARE_MEDIA.WEIXIN, this);
        } else if (type == 5) {
            ThirdPartyLogin.getInstance().login(umShareAPI, this, SHARE_MEDIA.SINA, this);
        } else if (type == 3) {
            BaiduLogin.getInstance(this).login(this);
        } else if (type == 6) {
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
            ZalvoTiaApplication.enterMainDirectly = true;
            ZalvoTiaApplication.getInstance().finishActivity(SplashActivity.class);
        }
    }


    @Override
    public void qqCallBack(String openid, String token, String untionid, String nickName) {
        // QQ is the only provider that supplies a union id. The others pass "" there, and only
        // Baidu passes a user logo.
        onThirdLoginCallBack(openid, token, untionid, nickName, "", tagQq);
    }

    @Override
    public void wxLoginCallBack(String openid, String token, String nickName) {
        // Only the WeChat path records an analytics event before the server request.
        StatisticsUtil.onEventDefault("999031");
        onThirdLoginCallBack(openid, token, "", nickName, "", tagWx);
    }

    @Override
    public void baiduLoginCallBack(String openid, String token, String nickName, String userLogo) {
        onThirdLoginCallBack(openid, token, "", nickName, userLogo, tagBaidu);
    }

    @Override
    public void sinaCallBack(String openid, String token, String nickName) {
        onThirdLoginCallBack(openid, token, "", nickName, "", tagWb);
    }

    @Override
    public void onCancel(String msg) {
        // The toast appears only for a non-empty message; the activity finishes either way.
        dismissProgressDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showToast(this, msg);
        }
        finish();
    }

    @Override
    public void dialogDismiss() {
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        super.onDestroy();
        dismissProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards the result so provider logins that return through an activity result can
            // complete. Any exception from the SDK is swallowed.
            umShareAPI.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }

    }


    /**
     * 三方登录接口
     *
     * @param openid
     * @param accessToken
     * @param unionId
     * @param nickName
     * @param userLogo
     * @param type
     */
    private void onThirdLoginCallBack(final String openid, final String accessToken, final String unionId, final String nickName, final String userLogo, final int type) {


        // The five trailing empty strings fill LoginRequest's remaining parameters. Each of the
        // three callback outcomes dismisses the dialog first.
        LoginRequest.doThirdPartyLogin(this, openid, accessToken, unionId, nickName, userLogo, "", "", "", "", "", new LoginRequest.ResultCallback() {
            @Override
            public void success(Object result) {
                UserBase userBase = (UserBase) result;
                String applytime = userBase.getApplytime();
                //隐藏等待框
                dismissProgressDialog();
                // An empty applytime means the account can log in. A non-empty one shows
                // NotLoginDialog with that value, and no login state is changed.
                if (TextUtils.isEmpty(applytime)) {
                    statisticsLoginAction(type);
                    // 改变状态
                    AccountManager accountManager = ZalvoTiaApplication.accountManager;
                    // The static login flags are set before push binding and navigation, so
                    // anything those steps start sees the user as logged in.
                    AccountManager.imConnected = true;
                    ZalvoTiaApplication.setLoggedIn(true);
                    TPNSManager.INSTANCE.bindAccount(userBase, ThirdLoginHandlerActivity.this);

                    // With from 12, two events are posted and no screen is opened; otherwise
                    // MainTabActivity is started. Both branches then post the home-page event, set
                    // result 20 and call onLoginSuccess.
                    if (from == 12) {
                        EventBus.getInstance().sendEvent("action_login_success", 1048581, null);
                        EventBus.getInstance().sendEvent("action_task_refresh_gamelist", 1048581, null);
                    } else {
                        Intent cte = new Intent(ThirdLoginHandlerActivity.this, MainTabActivity.class);
                        ThirdLoginHandlerActivity.this.startActivity(cte);
                    }
                    EventBus.getInstance().sendEvent("action_home_page_user_game", 0, null);
                    Intent intent = new Intent();
                    ThirdLoginHandlerActivity.this.setResult(20, intent);
                    AppUtils.onLoginSuccess(ThirdLoginHandlerActivity.this);
                } else {
                    new NotLoginDialog(ThirdLoginHandlerActivity.this, applytime).show();
                }
            }

            @Override
            public void error(int errorcode) {
                //隐藏等待框
                dismissProgressDialog();
                // Codes 5201 and 4126 end silently after the dialog is dismissed; every other code
                // is passed to LoginErrorHandler.
                if (errorcode == 5201 || errorcode == 4126) {
                    return;
                }
                LoginErrorHandler.handleError(ThirdLoginHandlerActivity.this, errorcode);
            }

            @Override
            public void neterror(int errorcode, String msg) {
                dismissProgressDialog();
                LoginErrorHandler.handleNetError(ThirdLoginHandlerActivity.this, errorcode, msg);
            }
        });
    }


    /**
     * Maps a login tag to an analytics id, for example tagQq 2 gives "999033". Tags 0 and 4, and
     * any unknown tag, leave the id empty, so nothing is logged. When statistics are off, nothing
     * runs at all.
     */
    private void statisticsLoginAction(int loginTag) {
        if (!AppUtils.isStatisticsOff()) {
            String id = "";
            switch (loginTag) {
                case 0:
                    break;
                case 1://999032(微信)
                    id = "999032";
                    break;
                case 2://999033(QQ）
                    id = "999033";
                    break;
                case 3://999034（新浪）
                    id = "999034";
                    break;
                case 4:
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(id)) {
                LogUtil.logDebug("statis  id  = " + id);
                StatisticsUtil.onEventWithContext(getApplicationContext(), id);
            }
        }

    }

    public void showThirdProgressDialog() {
        // The dialog is created lazily and reused. dismissProgressDialog nulls it after dismissal,
        // so the next show builds a fresh one.
        if (mDialog == null) {
            mDialog = AppUtils.createLoadingDialog(this, getResources().getString(R.string.login_logining), cancelableOnTouch, cancelable);
        }
        mDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Dismisses only while the dialog is showing and the activity is not finishing. If dismiss
        // throws IllegalArgumentException, it is swallowed and mDialog keeps its reference.
        if (mDialog != null && mDialog.isShowing() && !this.isFinishing()) {
            try {
                mDialog.dismiss();
                mDialog = null;
            } catch (IllegalArgumentException e) {
            }
        }
    }
}
