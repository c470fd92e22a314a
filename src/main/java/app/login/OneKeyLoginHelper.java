/*
 * Runs a login flow for an Activity, and constructing the object starts it. The constructor either
 * opens the full LoginActivity, shows a bottom-sheet login dialog for the remembered last user, or
 * first fetches the device's phone info and then shows the sheet with the number and operator
 * terms. Buttons in the sheet pass a consent check (the checkbox, else a tips dialog whose agree
 * action resumes the same choice) and then go to token auto-login, carrier one-key login,
 * QQ/WeChat/Baidu login, official identity auth or the full login page. Each server login ends in
 * the inner LoginCallback, which records a stat, closes all dialogs and posts login-success
 * events. The Activity is held through a SoftReference, dialog fields are created lazily and
 * nulled when dismissed, and async results are moved to the UI thread with runOnUiThread before
 * views are touched.
 */
package app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.AuthData;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.SoftReference;
import java.util.Map;

import app.AppGlobals;
import app.core.AppConfig;
import app.auth.AuthManager;
import app.tracking.StatisticsUtil;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.HomeHotHelper;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.TeenModeManager;
import app.util.ToastUtil2;
import app.util.ViewUtil;
import api.callback.FeatureFlags;
import app.event.AppEventBus;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.TeenagersVerActivity;
import velnelio.m55lp.xizjl.bean.AuthReqData;
import velnelio.m55lp.xizjl.bean.LastLoginUser;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.TouristsManager;
import app.extension.ExtKt;
import velnelio.m55lp.xizjl.login.LoginActivity;
import velnelio.m55lp.xizjl.login.LoginRequest;
import velnelio.m55lp.xizjl.login.PrivacyTipsDialog;
import velnelio.m55lp.xizjl.push.tpns.TPNSManager;
import velnelio.m55lp.xizjl.view.ShareAlerDialog;
import velnelio.m55lp.xizjl.view.dialog.NotLoginDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the ThirdPartyLogin callback so that QQ, WeChat and Sina SDK results, and
 * cancellations, come back to this helper.
 */
public class OneKeyLoginHelper implements ThirdPartyLogin.ThirdPartyLoginCallback {

    private final String tag = OneKeyLoginHelper.class.getSimpleName();
    /**
     * Bottom-sheet login dialog. A new one is built on each showLoginDialog call, isAlertShowing
     * reports on it, and dismissAllDialogs nulls it.
     */
    private ShareAlerDialog shareDialog;
    /**
     * Created on first use by showLoadingDialog and reused until dismissAllDialogs nulls it, so
     * the next show builds a fresh dialog.
     */
    private Dialog loadingDialog;
    /**
     * Holds the blank waiting spinner from showWaitingDialog, shown while the constructor picks a
     * path. dismissLoginDialog, onShareDialogDismiss and dismissAllDialogs close it.
     */
    private Dialog privacyDialog;
    /**
     * Assigned only in showLoginDialog and handed to ThirdPartyLogin in startLogin for the QQ and
     * WeChat types.
     */
    private UMShareAPI shareApi;
    /**
     * Soft reference so the helper does not pin the Activity. Callers must expect get() to return
     * null after the Activity is gone.
     */
    private SoftReference<Activity> activityRef;
    /**
     * Consent checkbox. showPrivacyTips blocks a login while it is unchecked, and onPrivacyAgreed
     * ticks it so the next click passes.
     */
    private CheckBox protocolCheckBox;
    /**
     * The view fields from here to oneKeyButton are bound in bindLoginView and stay null until the
     * sheet has been inflated.
     */
    private TextView privacyText;
    private TextView operatorText;
    private TextView phoneNumText;
    private ConstraintLayout consUserLogin;
    private TextView oneKeyButton;
    /**
     * Filled from the "number" entry of the pre-login result. It stays null on the remembered-user
     * path, which skips fetchPhoneInfo.
     */
    private String phoneNumber;
    /**
     * Filled from the "telecom" entry of the pre-login result. It feeds the operator protocol
     * lookups and the PrivacyTipsDialog, and it is the fallback when a one-key result has no
     * operator.
     */
    private String operator;
    private Animation shakeAnimation;
    /**
     * Forwarded to LoginActivity (isopenpage when > 0, plus successAutoOpenPage) and to the
     * login-success bundle. A value of 2 also reports visitor type 9.
     */
    private int autoOpenPage = 0;
    /**
     * Only the value 12 matters here: it sets the "isfromliveroom" extra to true when
     * LoginActivity is opened.
     */
    private int sourceType = -1;
    /**
     * Snapshot taken in the constructor. It picks the remembered-user or phone-number layout and
     * decides whether the one-key button uses token login.
     */
    private LastLoginUser lastLoginUser;
    /**
     * Boxed value read from AppConfig in the constructor and unboxed in bindLoginView to choose
     * INVISIBLE or VISIBLE for the privacy row.
     */
    private Boolean protocolHidden;

    /**
     * SDK results may arrive off the main thread. This hops to the UI thread and logs in with type
     * 2, and it drops the result if the Activity is gone or finishing.
     */
    @Override
    public void qqCallBack(final String openId, final String unionid, final String accessToken, final String refreshToken) {
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            final Activity activity = activityRef.get();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    thirdPartyLogin(activity, openId, unionid, accessToken, refreshToken, "", 2);
                }
            });
        }
    }

    /**
     * Same pattern for WeChat with type 1. Arguments are positional: the access token goes in the
     * fourth position, and empty strings fill the slots WeChat does not supply.
     */
    @Override
    public void wxLoginCallBack(final String openId, final String unionId, final String accessToken) {
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            final Activity activity = activityRef.get();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    thirdPartyLogin(activity, openId, unionId, "", accessToken, "", 1);
                }
            });
        }
    }

    /**
     * Same pattern for Sina with type 3. The expires value goes in the fourth position and the
     * access token in the third.
     */
    @Override
    public void sinaCallBack(final String openId, final String accessToken, final String expires) {
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            final Activity activity = activityRef.get();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    thirdPartyLogin(activity, openId, "", accessToken, expires, "", 3);
                }
            });
        }
    }

    /**
     * The sourceType parameter shadows the field. It only tags the LoginCallback, which uses it to
     * choose the stat event on success.
     */
    public void thirdPartyLogin(Context context, String openId, String unionid, String accessToken,
                                String refreshToken, String gender, int sourceType) {
        LoginRequest.loginThirdParty(context, openId, unionid, accessToken, refreshToken, gender, new LoginCallback(context, sourceType));
    }

    /**
     * Starts the flow with no source (-1), no pre-shown consent and no page to auto-open.
     */
    public OneKeyLoginHelper(Activity context) {
        this(context, -1);
    }

    public OneKeyLoginHelper(Activity context, int sourceType) {
        this(context, sourceType, false, 0);
    }

    /**
     * Sets autoOpenPage again after delegating, because the main constructor can return before
     * assigning it (for example on a fast click or the LoginActivity fallback).
     */
    public OneKeyLoginHelper(Activity context, int sourceType, int openPage) {
        this(context, sourceType, false, openPage);
        autoOpenPage = openPage;
    }

    /**
     * The whole flow starts from here: guards, an optional LoginActivity fallback, storing the
     * Activity, the waiting spinner, then one of three paths.
     */
    public OneKeyLoginHelper(Activity context, int sourceType, boolean isHadProtocol, int openPageType) {
        if (context == null || context.isFinishing()) {
            return;
        }
        // Returns silently on a repeated tap. activityRef then stays null, so later calls that
        // need the Activity do nothing.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // When one-key login is disabled or another login is already running, this goes straight
        // to LoginActivity. This path sets no fields and ignores openPageType.
        if (FeatureFlags.GiftLoadState.isOneKeyLoginDisabled() || LoginManager.instance.isLoggingIn()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("from", 3);
            intent.putExtra("isfromliveroom", sourceType == 12 ? true : false);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
            return;
        }
        autoOpenPage = openPageType;
        // Must be set before showWaitingDialog, which does nothing without an Activity.
        activityRef = new SoftReference<Activity>(context);
        this.sourceType = sourceType;
        // The spinner covers the async phone-info lookup. Each path below dismisses it through
        // dismissLoginDialog.
        showWaitingDialog(isHadProtocol);
        String netOperatorName = null;
        protocolHidden = AppConfig.getInstance().isProtocolHidden();
        // Without an auth service netOperatorName stays null, which sends the flow to the
        // LoginActivity branch unless a last user exists.
        if (AuthManager.INSTANCE.getService() != null) {
            netOperatorName = AuthManager.INSTANCE.getService().getOperatorType2(AppGlobals.mInstance);
        }
        TouristsManager.INSTANCE.setEnabled(false);
        lastLoginUser = LoginManager.instance.getLastLoginUser();
        // Path choice: a remembered user gets the sheet at once without phone info; a known
        // operator fetches phone info asynchronously; anything else opens the full login page.
        if (lastLoginUser != null) {
            dismissLoginDialog();
            if (activityRef != null && activityRef.get() != null) {
                showLoginDialog(activityRef.get(), isHadProtocol);
            }
        } else if (netOperatorName != null && !netOperatorName.equals("Unknown_Operator")) {
            if (AuthManager.INSTANCE.getService() != null) {
                // The result comes back through onPreLoginCallback, possibly on another thread.
                AuthManager.INSTANCE.getService().fetchPhoneInfo((code, result) -> onPreLoginCallback(isHadProtocol, code, result));
            }
        } else {
            StatisticsUtil.onEventDefault("999305");
            dismissLoginDialog();
            openLoginPage();
        }
    }

    /**
     * Adapts the Kotlin callback and returns null for its Unit result. The work is posted to the
     * UI thread because handlePreLoginResult builds dialogs and views.
     */
    private Unit onPreLoginCallback(boolean isHadProtocol, Integer code, Map result) {
        if (activityRef != null && activityRef.get() != null) {
            final Activity activity = activityRef.get();
            activity.runOnUiThread(() -> {
                handlePreLoginResult(code, result, activity, isHadProtocol);
            });
        }
        return null;
    }

    /**
     * Code 1022 is the only success case. The sheet must be shown before setPrivacyText, because
     * that method writes into privacyText and operatorText, which bindLoginView binds. This second
     * setPrivacyText call replaces the text bindLoginView set with the names and URL from the
     * result. Any exception, including a null code or map, is swallowed.
     */
    private void handlePreLoginResult(Integer code, Map result, Activity activity, boolean isHadProtocol) {
        try {
            dismissLoginDialog();
            if (code.intValue() == 1022) {
                StatisticsUtil.onEventDefault("999302");
                phoneNumber = (String) result.get("number");
                operator = (String) result.get("telecom");
                showLoginDialog(activity, isHadProtocol);
                String privacyUrl = (String) result.get("privacyUrl");
                String privacyName = (String) result.get("privacyName");
                String slogan = (String) result.get("slogn");
                setPrivacyText(operator, privacyName, privacyUrl, slogan);
            } else {
                // On failure the innerCode "80003" only changes which stat is sent. Both failure
                // cases show a network toast and open the full login page.
                if (TextUtils.equals((String) result.get("innerCode"), "80003")) {
                    StatisticsUtil.onEventDefault("999304");
                } else {
                    StatisticsUtil.onEventDefault("999303");
                }
                ToastUtil2.showToast("网络状态不佳，请检查网络连接后重试");
                openLoginPage();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new sheet on every call. shareApi and shakeAnimation are also refreshed here, so
     * they exist only once a sheet has been shown.
     */
    private void showLoginDialog(final Activity activity, boolean isHavePrivacy) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        shareApi = UMShareAPI.get(activity);
        shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.translate_checkbox_shake);
        shareDialog = new ShareAlerDialog(activity, R.style.share_dialog_new);
        // show() runs before the window calls, so setLayout and setContentView act on the created
        // window. The width is the screen's short side and the height wraps the content.
        shareDialog.show();
        shareDialog.getWindow().setLayout(AppGlobals.getScreenShortSide(activity), ViewGroup.LayoutParams.WRAP_CONTENT);
        shareDialog.setCanceledOnTouchOutside(true);
        // Closing the sheet also closes the waiting spinner if it is still up.
        shareDialog.setOnDismissListener(dialog -> onShareDialogDismiss(dialog));
        Window alerWindow = shareDialog.getWindow();
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_login_dialog, null);
        alerWindow.setGravity(Gravity.BOTTOM);
        alerWindow.setContentView(view);
        alerWindow.setWindowAnimations(velnelio.m55lp.xizjl.R.style.bottomAnimation);

        bindLoginView(view, isHavePrivacy);
    }

    private void onShareDialogDismiss(DialogInterface dialog) {
        try {
            if (privacyDialog != null) {
                privacyDialog.dismiss();
                privacyDialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Binds the sheet's views, picks the remembered-user or phone-number variant, fills the
     * consent text and wires the buttons. Button types 1 QQ, 2 WeChat, 7 official auth, 3 Baidu
     * and 4 full page are handled by startLogin.
     */
    private void bindLoginView(View view, boolean isHavePrivacy) {
        if (view == null) {
            return;
        }
        // Uses a hardware layer with an AppUtils paint chosen by the flag. The same choice is
        // repeated for the privacy tips dialog and the waiting dialog.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, isHavePrivacy ? AppUtils.getActiveLayerPaint() : AppUtils.getDefaultLayerPaint());
        LinearLayout linearPrivacy = view.findViewById(R.id.linearPrivacy);
        protocolCheckBox = view.findViewById(R.id.cb_proctocol);
        privacyText = view.findViewById(R.id.privacyTv);
        operatorText = view.findViewById(R.id.operatorServicesTv);
        phoneNumText = view.findViewById(R.id.phoneNumTv);
        TextView loginName = view.findViewById(R.id.tv_login_name);
        ImageView loginImage = view.findViewById(R.id.iv_login_head);
        consUserLogin = view.findViewById(R.id.cons_user_login);
        oneKeyButton = view.findViewById(R.id.btn_onekey_login);
        // Visibility rules: the force-visible flag wins, otherwise protocolHidden makes the row
        // INVISIBLE, and a disabled one-key login hides it afterwards regardless.
        if (FeatureFlags.GiftLoadState.isPrivacyForceVisible()) {
            linearPrivacy.setVisibility(View.VISIBLE);
        } else {
            linearPrivacy.setVisibility(protocolHidden ? View.INVISIBLE : View.VISIBLE);
        }
        if (FeatureFlags.GiftLoadState.isOneKeyLoginDisabled()) {
            ViewUtil.hide(linearPrivacy);
        }
        // The box starts ticked whenever the row is not visible, so users who cannot see the
        // consent are not stopped. Example: protocolHidden true and no force flag gives INVISIBLE,
        // so the box is checked and showPrivacyTips returns false.
        protocolCheckBox.setChecked(linearPrivacy.getVisibility() != View.VISIBLE);
        // The avatar and name row is used only when the remembered user has a nickname. Otherwise
        // the number view is shown, and it keeps its layout text if phoneNumber is empty.
        if (lastLoginUser != null && !TextUtils.isEmpty(lastLoginUser.getNickName())) {
            Activity ac = activityRef.get();
            if (ac != null && !ac.isFinishing()) {
                StatisticsUtil.onEventDefault("999393");
                ViewUtil.show(consUserLogin);
                ViewUtil.hide(phoneNumText);
                LoginManager.instance.setShortName(loginName, lastLoginUser.getNickName());
                loginName.setText(lastLoginUser.getNickName());
                ImageLoader.loadWithPlaceholderBitmap(ac, lastLoginUser.getHeadImage(), loginImage);
                oneKeyButton.setText("一键登录");
            }
        } else {
            ViewUtil.show(phoneNumText);
            ViewUtil.hide(consUserLogin);
            StatisticsUtil.onEventDefault("999387");
            if (!TextUtils.isEmpty(phoneNumber)) {
                phoneNumText.setText(phoneNumber);
            }
            oneKeyButton.setText("本机号码一键登录");
        }
        StatisticsUtil.onEventDefault("999392");
        // The operator protocol name, URL and service name come from ExtKt keyed on operator. On
        // the remembered-user path operator is still null here.
        String operatorName = ExtKt.getOperatorProtocolName(AppGlobals.mInstance, operator);
        String operatorProtocolUrl = ExtKt.getOperatorProtocolUrl(AppGlobals.mInstance, operator);
        String operatorServiceName = ExtKt.getOperatorServiceName(AppGlobals.mInstance, operator);
        setPrivacyText(operator, operatorName, operatorProtocolUrl, operatorServiceName);
        // One-key button: fast-click guard, then the consent check with type -1 (meaning "resume
        // one-key" in onPrivacyAgreed), then token login if the remembered user has a token, else
        // a carrier token request.
        oneKeyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (showPrivacyTips(-1, isHavePrivacy)) {
                    return;
                }
                if (lastLoginUser != null && !TextUtils.isEmpty(lastLoginUser.getToken())) {
                    callLoginWithToken();
                } else {
                    requestOneKeyToken();
                }
            }
        });
        view.findViewById(R.id.login_tencent_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (activityRef != null && activityRef.get() != null) {
                    Activity activity = activityRef.get();
                    handleLoginType(activity, 1, isHavePrivacy);
                }
            }
        });
        view.findViewById(R.id.login_wx_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (activityRef != null && activityRef.get() != null) {
                    Activity activity = activityRef.get();
                    handleLoginType(activity, 2, isHavePrivacy);
                }
            }
        });
        view.findViewById(R.id.login_official_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (activityRef != null && activityRef.get() != null) {
                    Activity activity = activityRef.get();
                    handleLoginType(activity, 7, isHavePrivacy);
                }
            }
        });
        view.findViewById(R.id.login_baidu_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (activityRef != null && activityRef.get() != null) {
                    Activity activity = activityRef.get();
                    handleLoginType(activity, 3, isHavePrivacy);
                }

            }
        });
        // This button has no fast-click guard of its own, because handleLoginType applies one. The
        // stat sent depends on whether a remembered user exists.
        view.findViewById(R.id.tv_other_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastLoginUser == null) {
                    StatisticsUtil.onEventDefault("999395");
                } else {
                    StatisticsUtil.onEventDefault("999389");
                }
                if (activityRef != null && activityRef.get() != null) {
                    Activity activity = activityRef.get();
                    handleLoginType(activity, 4, isHavePrivacy);
                }
            }
        });
    }

    /**
     * Type 4 (full login page) skips the consent check. When children mode is on,
     * TeenagersVerActivity is started with the type instead of logging in here.
     */
    private void handleLoginType(Activity activity, int type, boolean isHadProtocol) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (type != 4) {
            if (showPrivacyTips(type, isHadProtocol)) {
                return;
            }
        }
        if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
            TeenagersVerActivity.start(activity, false, 6, type, 3);
        } else {
            startLogin(activity, type);
        }
    }

    /**
     * 请求一键登录令牌
     */
    private void requestOneKeyToken() {
        // Shows the loading dialog first, so it stays up until handleOneKeyResult or a
        // LoginCallback closes it. Nothing is requested if the auth service is missing.
        StatisticsUtil.onEventDefault("999388");
        showLoadingDialog();
        if (AuthManager.INSTANCE.getService() != null) {
            AuthManager.INSTANCE.getService().login((code, result) -> onOneKeyCallback(code, result));
        }
    }

    /**
     * Same adapter pattern as onPreLoginCallback. The result is handled on the UI thread and the
     * Unit result is returned as null.
     */
    private Unit onOneKeyCallback(Integer code, Map result) {
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            activity.runOnUiThread(() -> {
                handleOneKeyResult(code, result, activity);

            });
        }
        return null;
    }

    /**
     * Code 1000 is the only success case. Its operator is used unless empty, in which case the one
     * saved from pre-login is used. Any other code closes the dialogs and opens the full login
     * page, and exceptions are swallowed.
     */
    private void handleOneKeyResult(Integer code, Map result, Activity context) {
        try {
            if (code.intValue() == 1000) {
                String type = (String) result.get("type");
                String token = (String) result.get("token");
                String optoken = (String) result.get("optoken");
                String operator = (String) result.get("operator");
                oneKeyLogin(context, type, token, optoken, TextUtils.isEmpty(operator) ? this.operator : operator);
            } else {
                dismissAllDialogs();
                StatisticsUtil.onEventDefault("94206");
                openLoginPage();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Relies on LoginManager.autoLogin. The first callback closes everything, and the second
     * offers relogin and switches the sheet's views back to the phone-number variant.
     */
    private void callLoginWithToken() {
        final Activity activity = activityRef.get();
        showLoadingDialog();
        StatisticsUtil.onEventDefault("999394");
        if (activity != null) {
            LoginManager.instance.autoLogin(activity, () -> onCancelLogin(),
                    () -> showLocalPhoneLogin(activity));
        }
    }

    /**
     * The relogin dialog's confirm action opens LoginActivity prefilled with the last account
     * name, and does nothing if there is none. After dismissAllDialogs the sheet's views are
     * rewritten to the number layout and button text.
     */
    private Unit showLocalPhoneLogin(Activity context) {
        StatisticsUtil.onEventDefault("999397");
        LoginManager.instance.showReloginDialog(context, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (lastLoginUser == null || TextUtils.isEmpty(lastLoginUser.getAccountName())) {
                    return null;
                }
                openLoginActivity(lastLoginUser.getAccountName());
                return null;
            }
        });
        dismissAllDialogs();
        ViewUtil.show(phoneNumText);
        ViewUtil.hide(consUserLogin);
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumText.setText(phoneNumber);
        }
        oneKeyButton.setText("本机号码一键登录");
        return null;
    }

    private Unit onCancelLogin() {
        StatisticsUtil.onEventDefault("999396");
        dismissAllDialogs();
        return null;
    }

    /**
     * Carrier one-key logins use loginType 0, which selects the "999391" success stat.
     */
    private void oneKeyLogin(Context context, String type, String token, String optoken, String operator) {
        LoginRequest.loginWithOperator(context, type, token, optoken, operator, new LoginCallback(context, 0));
    }

    /**
     * Returns true when it blocked the action because the box is unchecked: it vibrates for 50 ms,
     * shakes the consent text and shows a tips dialog whose agree action resumes the same type. It
     * returns false when the box is ticked or no Activity is available, and the caller then
     * proceeds.
     */
    private boolean showPrivacyTips(int type, boolean isHavePrivacy) {
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            if (!protocolCheckBox.isChecked()) {
                Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(50);
                if (privacyText != null && shakeAnimation != null) {
                    privacyText.startAnimation(shakeAnimation);
                }
                PrivacyTipsDialog dialog = new PrivacyTipsDialog(activity);
                if (dialog.getWindow() != null && dialog.getWindow().getDecorView() != null) {
                    dialog.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, isHavePrivacy ? AppUtils.getActiveLayerPaint() : AppUtils.getDefaultLayerPaint());
                }
                dialog.setOperator(operator);
                dialog.setOnAgreeListener(() -> onPrivacyAgreed(type, activity));
                dialog.show();
                return true;
            }
        }
        return false;
    }

    /**
     * Ticks the box first so that the resumed action and later clicks pass the consent check. For
     * type -1 it asks LoginManager for the current last user again instead of using the
     * lastLoginUser snapshot.
     */
    private void onPrivacyAgreed(int type, Activity activity) {
        if (protocolCheckBox != null) {
            protocolCheckBox.setChecked(true);
        }
        if (type != -1) {
            if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
                TeenagersVerActivity.start(activity, false, 6, type, 3);
            } else {
                startLogin(activity, type);
            }
        } else {
            if (LoginManager.instance.getLastLoginUser() != null && !TextUtils.isEmpty(LoginManager.instance.getLastLoginUser().getToken())) {
                callLoginWithToken();
            } else {
                requestOneKeyToken();
            }
        }
    }

    /**
     * 设置协议文本内容
     */
    private void setPrivacyText(String operatorName,
                                String customName,
                                String customUrl,
                                String serviceName) {
        // Picks the template by whether an operator name is known, then finds the register and
        // privacy names by indexOf and spans them. Both names must appear in the template, because
        // a start of -1 makes setSpan throw.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        Activity activity = activityRef.get();
        String registerProtocolName = activity.getString(R.string.login_entry_protocol_1);
        String privacyProtocolName = "《" + activity.getString(R.string.user_privacy_policy) + "》";
        String hintPlace;
        if (TextUtils.isEmpty(operatorName)) {
            hintPlace = activity.getString(R.string.login_hint_place, registerProtocolName, privacyProtocolName);
        } else {
            hintPlace = activity.getString(R.string.login_hint_place_2, registerProtocolName, privacyProtocolName);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(hintPlace);
        int registerStartPosition = hintPlace.indexOf(registerProtocolName);
        int privacyStartPosition = hintPlace.indexOf(privacyProtocolName);
        builder.setSpan(ExtKt.createProtocolSpan(activity, "用户注册协议", "#FF567B", ApiUrls.AGREEMENT_16_URL), registerStartPosition, registerStartPosition + registerProtocolName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(ExtKt.createProtocolSpan(activity, activity.getString(R.string.user_privacy_policy), "#FF567B", ApiUrls.AGREEMENT_17_URL), privacyStartPosition, privacyStartPosition + privacyProtocolName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appends a new line with the custom name and links it to customUrl. The span goes on the
        // first occurrence of customName in the whole text, so a name that already appears earlier
        // gets the link at that spot.
        if (!TextUtils.isEmpty(customName)) {
            builder.append("\n").append("和" + customName);
            int startPosition = builder.toString().indexOf(customName);
            builder.setSpan(ExtKt.createProtocolSpan(activity, customName, "#FF567B", customUrl), startPosition, startPosition + customName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // operatorText is only ever made visible here, never hidden again, so an empty service
        // name on a later call leaves the earlier text.
        if (!TextUtils.isEmpty(serviceName)) {
            operatorText.setVisibility(View.VISIBLE);
            operatorText.setText(serviceName);
        }
        privacyText.setText(builder);
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Changes the LoginActivity extras and the success bundle for logins that complete after this
     * call.
     */
    public void setAutoOpenPage(int autoOpenPage) {
        this.autoOpenPage = autoOpenPage;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Does nothing without a live Activity. The dialog is built once and reused until
     * dismissAllDialogs clears it.
     */
    public void showLoadingDialog() {
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = AppUtils.createLoadingDialog(activityRef.get(), activityRef.get().getResources().getString(R.string.login_logining), true);
            }
            loadingDialog.show();
        }
    }

    /**
     * Shows a spinner with an empty message in privacyDialog, using the same layer paint choice as
     * the sheet.
     */
    public void showWaitingDialog(boolean isHavePrivacy) {
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            if (privacyDialog == null) {
                privacyDialog = AppUtils.createLoadingDialog(activityRef.get(), "", true);
            }
            if (privacyDialog.getWindow() != null && privacyDialog.getWindow().getDecorView() != null) {
                privacyDialog.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, isHavePrivacy ? AppUtils.getActiveLayerPaint() : AppUtils.getDefaultLayerPaint());
            }
            privacyDialog.show();
        }
    }

    /**
     * Closes and clears the spinner only while it is showing and the Activity is not destroyed.
     * Otherwise the reference is kept.
     */
    private void dismissLoginDialog() {
        if (privacyDialog != null && privacyDialog.isShowing()) {
            if (activityRef != null && activityRef.get() != null && !activityRef.get().isDestroyed()) {
                privacyDialog.dismiss();
                privacyDialog = null;
            }
        }
    }

    /**
     * Refreshes activityRef before the fast-click guard, so later callbacks use this Activity even
     * if the click is dropped. Types other than 1, 2, 3, 4 and 7 do nothing.
     */
    public void startLogin(Activity activity, int type) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activityRef = new SoftReference<Activity>(activity);
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (type == 1) {
            if (activityRef != null && activityRef.get() != null) {
                Activity currentActivity = activityRef.get();
                showLoadingDialog();
                ThirdPartyLogin.getInstance().login(shareApi, currentActivity, SHARE_MEDIA.QQ, this);
            }

        } else if (type == 2) {
            if (activityRef != null && activityRef.get() != null) {
                Activity currentActivity = activityRef.get();
                showLoadingDialog();
                ThirdPartyLogin.getInstance().login(shareApi, currentActivity, SHARE_MEDIA.WEIXIN, this);

            }
        } else if (type == 3) {
            if (activityRef != null && activityRef.get() != null) {
                Activity currentActivity = activityRef.get();
                showLoadingDialog();
                // Baidu results log in with loginType 4, with the username in the gender position.
                // dialogDismiss closes all dialogs.
                BaiduLogin.getInstance(currentActivity).login(new BaiduLogin.BaiduLoginCallback() {
                    @Override
                    public void baiduLoginCallBack(String openId, String unid, String access_token, String username) {
                        if (currentActivity != null) {
                            thirdPartyLogin(currentActivity, openId, unid, "",
                                    access_token, username, 4);
                        }
                    }

                    @Override
                    public void dialogDismiss() {
                        dismissAllDialogs();
                    }
                });
            }
        } else if (type == 4) {
            StatisticsUtil.onEventDefault("94213");
            openLoginPage();

        } else if (type == 7) {
            if (activityRef != null && activityRef.get() != null) {
                Activity currentActivity = activityRef.get();
                showLoadingDialog();
                // Official auth runs in two steps: the server supplies org, app, sequence and type
                // for WAuthService, and the resulting identity data is then sent to
                // requestAuthLogin with the same bizSeq.
                LoginRequest.requestNetSafeData(new LoginRequest.NetSafeCallback() {
                    @Override
                    public void onSuccess2(AuthReqData authReqData) {
                        if (authReqData != null) {
                            String bizSeq = authReqData.getBizSeq();
                            WParams pArg = new WParams(authReqData.getOrgID(),
                                    authReqData.getAppID(),
                                    bizSeq,
                                    authReqData.getType());
                            WAuthService wAuthService = new WAuthService(currentActivity, pArg);
                            wAuthService.getAuthResult((Result result) -> {
                                handleOfficialAuthResult(currentActivity, bizSeq, result);
                            });
                        }
                    }

                    private void handleOfficialAuthResult(Activity activity, String bizSeq, Result result) {
                        LogUtil.log(tag, "getAuthOfficialSafeReqData result-->" + result);
                        if (result != null) {
                            String resultCode = result.getResultCode();
                            String resultDesc = result.getResultDesc();
                            AuthData resultData = result.getResultData();
                            // Each result code has its own action. "C0000000" with non-empty
                            // identity data goes to a server login, and the loading dialog stays
                            // until the LoginCallback. "C0412007" shows the result description as
                            // a toast. "C0412002" offers a confirm dialog. Any other code just
                            // closes the dialogs.
                            switch (resultCode) {
                                case "C0000000":
                                    if (resultData != null) {
                                        String idCardAuthData = resultData.getIdCardAuthData();
                                        if (!TextUtils.isEmpty(idCardAuthData)) {
                                            requestAuthLogin(activity, idCardAuthData, bizSeq);
                                        }
                                    }
                                    break;
                                case "C0412007":
                                    dismissAllDialogs();
                                    ToastUtil2.showErrorToast(resultDesc);
                                    break;
                                case "C0412002":
                                    dismissAllDialogs();
                                    AppUtils.showConfirmDialog(activity,
                                            activity.getString(R.string.auth_official_app_download_tips),
                                            activity.getString(R.string.Cancel),
                                            activity.getString(R.string.auth_official_app_download_confirm),
                                            velnelio.m55lp.xizjl.R.color.color_333333,
                                            velnelio.m55lp.xizjl.R.color.color_ff3030,
                                            which -> {
                                                // Only button index 1 of the confirm dialog opens
                                                // the download guide page. Any other choice just
                                                // closes the dialog.
                                                if (1 == which) {
                                                    String url = "https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html";
                                                    AdvertiseActivity.start(activity, false, true, url, "下载");
                                                }
                                            });
                                    break;
                                default:
                                    dismissAllDialogs();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure2(int errorCode, String errorMsg) {
                        LogUtil.log(tag, "getAuthOfficialSafeReqData errorCode-->" + errorCode + "   errorMsg-->" + errorMsg);
                        dismissAllDialogs();
                        ToastUtil2.showErrorToast(errorMsg);
                    }
                });
            }
        }
    }

    /**
     * Reports true only while the current sheet exists and is showing.
     */
    public boolean isAlertShowing() {
        return (shareDialog != null && shareDialog.isShowing());
    }

    /**
     * Closes and nulls each dialog so the next show builds a new one; the loading dialog and the
     * sheet are nulled only if they were showing. It also clears the auth service cache, and any
     * exception is swallowed.
     */
    public void dismissAllDialogs() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (shareDialog != null && shareDialog.isShowing()) {
                shareDialog.dismiss();
                shareDialog = null;
            }
            if (privacyDialog != null) {
                privacyDialog.dismiss();
                privacyDialog = null;
            }
            if (AuthManager.INSTANCE.getService() != null) {
                AuthManager.INSTANCE.getService().clearCache(AppGlobals.mInstance);
            }
        } catch (Exception e) {
        }
    }

    public void openLoginPage() {
        openLoginActivity(null);
    }

    /**
     * Request code 20 returns the result to the Activity's onActivityResult. The dialogs are
     * closed even when no Activity was available to launch.
     */
    public void openLoginActivity(String accountName) {
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            Activity ac = activityRef.get();
            Intent intent = new Intent(ac, LoginActivity.class);
            intent.putExtra("from", 3);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("isfromliveroom", sourceType == 12 ? true : false);
            if (autoOpenPage > 0) {
                intent.putExtra("isopenpage", true);
            }
            if (!TextUtils.isEmpty(accountName)) {
                intent.putExtra("accountName", accountName);
            }
            intent.putExtra("successAutoOpenPage", autoOpenPage);
            ac.startActivityForResult(intent, 20);
        }
        dismissAllDialogs();
        dismissLoginDialog();
    }

    /**
     * 登录结果回调
     */
    public class LoginCallback implements LoginRequest.ResultCallback {

        /**
         * context is used for the error handlers and push binding. loginType only selects the
         * success stat.
         */
        private Context context;
        private int loginType;

        public LoginCallback(Context context, int loginType) {
            this.context = context;
            this.loginType = loginType;
        }

        @Override
        public void neterror(int code, String info) {
            dismissAllDialogs();
            if (context != null) {
                LoginErrorHandler.handleNetError(context, code, info);
            }
        }

        @Override
        public void error(int errcode) {
            dismissAllDialogs();
            // Error 5201 only closes the dialogs and skips LoginErrorHandler.
            if (errcode != 5201 && context != null) {
                LoginErrorHandler.handleError(context, errcode);
            }
        }

        @Override
        public void success(Object userBase) {
            // Stats are skipped when reporting is disabled. loginType values: 0 one-key, 1 WeChat,
            // 2 QQ, 3 Sina, 4 Baidu, 5 official auth.
            if (!AppUtils.isReportDisabled()) {
                if (activityRef != null && activityRef.get() != null) {
                    Activity activity = activityRef.get();
                    switch (loginType) {
                        case 0:
                            StatisticsUtil.onEventDefault("999391");
                            break;
                        case 1:
                            StatisticsUtil.onEventWithContext(activity, "94006");
                            break;
                        case 2:
                            StatisticsUtil.onEventWithContext(activity, "94005");
                            break;
                        case 4:
                            StatisticsUtil.onEventWithContext(activity, "94007");
                            break;
                        case 3:
                            StatisticsUtil.onEventWithContext(activity, "94009");
                            break;
                        case 5:
                            StatisticsUtil.onEventDefault("999415");
                            break;
                    }
                }
            }
            dismissAllDialogs();
            // The success payload is cast to UserBase.
            UserBase userBase1 = (UserBase) userBase;
            String applyTime = userBase1.getApplytime();
            // An empty applyTime binds the push account. A non-empty one shows NotLoginDialog with
            // that time. In both cases onLoginSuccess runs afterwards.
            if (context != null && TextUtils.isEmpty(applyTime)) {
                TPNSManager.INSTANCE.bindAccount(userBase1, context);
            } else if (activityRef != null && activityRef.get() != null) {
                Activity ac = activityRef.get();
                new NotLoginDialog(ac, applyTime).show();
            }
            onLoginSuccess();
        }
    }

    /**
     * Broadcasts the web and page login-success events, passing autoOpenPage in the bundle,
     * refreshes the home tags and the game list, then closes dialogs again.
     */
    private void onLoginSuccess() {
        if (autoOpenPage == 2) {
            TouristsManager.INSTANCE.reportVisitorType(9);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("auto_open_page", autoOpenPage);
        AppEventBus.getInstance().post("action_web_login_success", null);
        AppEventBus.getInstance().postToPage("action_login_success", 1048581, bundle);
        HomeHotHelper.INSTANCE.requestHomeTagList();
        AppEventBus.getInstance().postToPage("action_task_refresh_gamelist", 1048581, null);
        dismissAllDialogs();
    }

    /**
     * Official identity logins use loginType 5, which selects the "999415" success stat.
     */
    private void requestAuthLogin(Context context, String idCardData, String bizNo) {
        LoginRequest.loginNetSafe(context, idCardData, bizNo, new LoginCallback(context, 5));
    }

    /**
     * Called by ThirdPartyLogin when a login is cancelled or fails. It closes the dialogs and
     * shows the message only if it is non-empty.
     */
    @Override
    public void onCancel(String errorInfo) {
        dismissAllDialogs();
        if (!TextUtils.isEmpty(errorInfo)) {
            ToastUtil2.showToast(errorInfo);
        }

    }
}
