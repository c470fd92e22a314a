/*
 * Drives one phone-number screen whose mode comes from the launching intent's type: account
 * registration, password recovery, password setup, and binding or unbinding a phone. The flow is
 * always the same. A verification check gates the SMS code request, a 60-second countdown locks
 * the resend button, and the submit button dispatches on type to registration, password reset, or
 * bind/unbind. The mode fields (type, isBinding, isBind, isFromLogin, isFromSwitchAccount) are
 * read once in onCreate and consulted by every later handler. phoneNum is shared state that the
 * click handler fills before the bind/unbind request reads it.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.umeng.socialize.UMShareAPI;

import kotlin.Unit;

import app.AppGlobals;
import app.crypto.ConfigCodec;
import app.core.VerificationManager;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.tracking.ActivationTracker;
import app.tracking.StatisticsUtil;
import app.util.AccountManager;
import app.util.ApiUrls;
import app.util.ClickGuard;
import app.util.DomainConfigManager;
import app.util.ForegroundActivityManager;
import app.util.LogUtil;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import api.callback.FeatureFlags;
import app.core.util.net.UserApi;
import app.event.EventBus;
import app.json.JsonUtilKt;
import app.login.LoginErrorHandler;
import app.login.LoginValidator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.SwitchAccountsManager;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.ServiceHelperFragment;
import velnelio.m55lp.xizjl.login.LoginActivity;
import velnelio.m55lp.xizjl.login.LoginRequest;
import velnelio.m55lp.xizjl.login.PrivacyTipsDialog;
import velnelio.m55lp.xizjl.push.tpns.TPNSManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that every clickable view on the screen routes through one
 * onClick switch keyed by view id.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private ImageButton left_backBtn;
    private TextView tv_register_protocol_1;
    private TextView tv_register_protocol_2;
    private ImageButton right_backBtn;
    private EditText mRegAccount_et;
    private EditText mRegPassword_et;

    private TextView mRegSubmit_btn;
    private EditText mVerifyCode_et;

    private LinearLayout regist_protocol;

    private UMShareAPI umSharedAPI;
    /**
     * Read from the intent in initData; nothing else in this class reads it.
     */
    private boolean isFromLiveRoom = false;
    /**
     * True when launched to register a second account and link it to the current one; registration
     * success then calls addBind and returns to the previous screen.
     */
    private boolean isBind = false;
    private boolean isFromSwitchAccount = false;
    private boolean isFromLogin = false;

    /**
     * Set by onClick just before a code request or submit, then read by getVercation's caller and
     * by sureOrCancleBindingMobile, so the click must always precede those calls.
     */
    private String phoneNum;
    private ConstraintLayout pswLayout;
    private ImageView back;
    private TextView service_center;
    private TextView mGet_code;
    private ImageView mobile_num_del;
    private ImageView psw_see;
    private ImageView psw_del;
    /**
     * The code also handles 4 (set a password for the logged-in phone) and 5, which behaves like 3
     * but also shows the title_tab_bar_token view.
     */
    private int type;   //1注册，2找回密码，3:安全中心绑定手机号

    /**
     * Holds only the dialog opened by showProgressDialog; dismissProgressDialog nulls it so a
     * second dismiss does nothing.
     */
    private Dialog mDialog;

    /**
     * Tracks whether the password field currently shows plain text; toggled only by the psw_see
     * click.
     */
    private boolean showText = false;

    private VerificationManager mShuMeiHelperUtil;

    /**
     * True when the current account already has a phone, which switches modes 3 and 5 to unbinding
     * and makes code requests use the stored phone instead of the typed one.
     */
    private boolean isBinding;
    private LinearLayout privacyLayout;
    private Animation animation;
    private CheckBox cb_proctocol;
    public PrivacyTipsDialog tipsDialog;


    //验证码倒计时
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, so 59999 ms shows as 59.
            mGet_code.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            mGet_code.setClickable(true);
            mGet_code.setText(R.string.get_vercation);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode extras must be read before findViewById, because its switch on type and
        // isBinding configures the whole layout.
        isFromLogin = getIntent().getBooleanExtra("isfromLogin", false);
        this.type = getIntent().getIntExtra("type", 0);
        // Filled lazily here because the hasPhone call below dereferences it.
        if (ZalvoTiaApplication.accountManager == null) {
            ZalvoTiaApplication.accountManager = AccountManager.getInstance();
        }
        isBind = getIntent().getBooleanExtra("isBind", false);
        isFromSwitchAccount = getIntent().getBooleanExtra("switch_account", false);
        // For add-account and switch-account launches isBinding stays false, so the screen never
        // enters unbind mode even if the user has a phone.
        if (!isBind && !isFromSwitchAccount) {
            isBinding = ZalvoTiaApplication.accountManager.hasPhone();
        }
        animation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
        // Views first, then listeners, then data: setListener and initData both dereference fields
        // assigned by findViewById.
        findViewById();
        setListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to mGet_code after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public String getActStatisticsTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.register_new);
    }

    /**
     * Looks up all views and sets their starting visibility, then adjusts titles, button text and
     * which rows are shown according to type.
     */
    public void findViewById() {
        title = (TextView) findViewById(velnelio.m55lp.xizjl.R.id.title);
        findViewById(R.id.line_shadow).setVisibility(View.GONE);

        left_backBtn = (ImageButton) findViewById(R.id.left_backbtn);
        left_backBtn.setVisibility(View.VISIBLE);
        left_backBtn.setImageResource(R.drawable.tab_back_second);

        tv_register_protocol_1 = (TextView) findViewById(R.id.tv_register_protocol_1);
        tv_register_protocol_2 = (TextView) findViewById(R.id.tv_register_protocol_2);
        tv_register_protocol_1.setOnClickListener(this);
        tv_register_protocol_2.setOnClickListener(this);

        regist_protocol = (LinearLayout) findViewById(R.id.regist_protocol);
        privacyLayout = findViewById(R.id.privacyLayout);
        cb_proctocol = findViewById(R.id.cb_proctocol);

        right_backBtn = findViewById(R.id.right_btn);
        right_backBtn.setVisibility(View.VISIBLE);
        right_backBtn.setImageResource(R.drawable.login_exit);
        // The exit button is made visible and given an icon but is then hidden and disabled, so it
        // ends up neither shown nor usable.
        right_backBtn.setVisibility(View.GONE);
        right_backBtn.setEnabled(false);


        mRegAccount_et = (EditText) findViewById(R.id.regist_account);
        mRegPassword_et = (EditText) findViewById(R.id.regist_password);

        mRegSubmit_btn = (TextView) findViewById(R.id.register_regist_btn);

        pswLayout = findViewById(R.id.fl_psw);
        pswLayout.setVisibility(View.VISIBLE);
        mVerifyCode_et = (EditText) findViewById(R.id.regist_verifyCode);

        // The clear and show-password icons start hidden; enableWatcher reveals them once the
        // fields contain text.
        psw_del = findViewById(R.id.psw_reset);
        psw_del.setVisibility(View.GONE);
        psw_see = (ImageView) findViewById(R.id.psw_see);
        mobile_num_del = (ImageView) findViewById(R.id.mobile_num_reset);

        psw_see = findViewById(R.id.psw_see);
        psw_see.setImageResource(R.drawable.login_psw_hide);
        psw_see.setVisibility(View.GONE);
        mobile_num_del.setVisibility(View.GONE);

        mGet_code = (TextView) findViewById(R.id.get_vercation_code);

        // One watcher is shared by all three inputs, so any edit re-evaluates the enabled state of
        // both buttons.
        mRegPassword_et.addTextChangedListener(enableWatcher);
        mVerifyCode_et.addTextChangedListener(enableWatcher);
        mRegAccount_et.addTextChangedListener(enableWatcher);

        switch (type) {
            case 1:
                //注册
                mRegSubmit_btn.setText("立即注册");
                // The agreement row shows only when the flag reports loaded.
                if(FeatureFlags.GiftLoadState.isLoaded()){
                    regist_protocol.setVisibility(View.VISIBLE);
                }else{
                    regist_protocol.setVisibility(View.GONE);
                }
                // When the agreement row is hidden the box is pre-checked, so register never stops
                // at the privacy prompt for an agreement the user cannot see.
                cb_proctocol.setChecked(regist_protocol.getVisibility() == View.VISIBLE ? false : true);
                break;
            case 2:
                //找回密码
                title.setText("找回密码");
                mRegSubmit_btn.setText("提交");
                service_center = findViewById(R.id.to_service_tv);
                service_center.setVisibility(View.VISIBLE);
                // Underlines and colours the characters at indices 22 and 23 of find_tips, which
                // assumes that string has at least 24 characters; a shorter translation would make
                // setSpan throw.
                SpannableString spanText = new SpannableString(getResources().getString(R.string.find_tips));
                spanText.setSpan(new UnderlineSpan(), 22, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.public_selece_textcolor)), 22, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                service_center.setText(spanText);
                service_center.setOnClickListener(this);
                break;
            // Falls through to case 3, so both modes share the bind/unbind layout and hide the
            // password row.
            case 5:
                //修改手机号绑定
            case 3:
                pswLayout.setVisibility(View.GONE);
                tv_register_protocol_1.setVisibility(View.GONE);
                tv_register_protocol_2.setVisibility(View.GONE);
                if (isBinding) {
                    title.setText("解绑手机号");
                    mRegSubmit_btn.setText("确认解绑");
                    // In unbind mode the account field shows the masked number and is disabled,
                    // because the code request and submit use the stored phone instead.
                    mRegAccount_et.setText(getPrivacyPhoneNum());
                    mRegAccount_et.setEnabled(false);
                } else {
                    title.setText("绑定手机号");
                    mRegSubmit_btn.setText("确认绑定");
                }
                break;
            case 4:
                title.setText("设置密码");
                mRegSubmit_btn.setText("提交");
                // Fills the account field with the logged-in user's phone; if there is no user or
                // no phone, it shows a placeholder text instead.
                if (AppGlobals.currentUser != null && AppGlobals.currentUser.getPhone() != null) {
                    mRegAccount_et.setText(AppGlobals.currentUser.getPhone());
                } else {
                    mRegAccount_et.setText("信息异常");
                }

                // The field is locked only when a real phone is present, so the placeholder case
                // leaves the field editable.
                if (AppGlobals.currentUser != null && !TextUtils.isEmpty(AppGlobals.currentUser.getPhone())) {
                    mRegAccount_et.setFocusable(false);
                    mRegAccount_et.setFocusableInTouchMode(false);
                }
                break;
            default:
                title.setText("注册账号");
                break;
        }
        if (type == 5) {
            findViewById(R.id.title_tab_bar_token).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Masks the current user's phone by keeping the first three characters and everything from
     * index 7 on, e.g. 12345678901 becomes 123****8901. Any exception, such as no current user, is
     * swallowed and the method returns whatever phoneNum held at that point.
     */
    public String getPrivacyPhoneNum() {
        String phoneNum = "";
        try {
            phoneNum = AppGlobals.currentUser.getPhone();
            if (!TextUtils.isEmpty(phoneNum)) {
                phoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length());
            }
        } catch (Exception e) {

        }
        return phoneNum;
    }


    public void initData() {
        setTitle(getString(R.string.reg_title));
        isFromLiveRoom = getIntent().getBooleanExtra("isfromliveroom", false);
        mRegAccount_et.setHint(R.string.mobile_num);
        mRegPassword_et.setHint(R.string.login_password_hint);
        // umSharedAPI is created here, so onActivityResult depends on onCreate having run.
        umSharedAPI = UMShareAPI.get(this);
    }

    public void setListener() {
        mRegSubmit_btn.setOnClickListener(this);
        // Submit starts disabled; only enableWatcher turns it on once the inputs look complete.
        mRegSubmit_btn.setEnabled(false);
        mGet_code.setOnClickListener(this);
        psw_see.setOnClickListener(this);
        mobile_num_del.setOnClickListener(this);
        psw_del.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        String regPassword;
        switch (v.getId()) {
            case R.id.right_btn:
                RoomNavigator.returnToPrevious(this);
                break;
            case R.id.get_vercation_code:
                // ClickGuard rejects rapid repeat taps so a burst of clicks cannot open several
                // verification flows.
                if (ClickGuard.isFastClick()) return;
                if (isBinding) {
                    phoneNum = AppGlobals.currentUser.getPhone();
                } else {
                    phoneNum = mRegAccount_et.getText().toString().trim();
                }
                // Requires exactly 11 characters after trimming and RoomNavigator's phone format
                // check; otherwise only a message is shown and no request is made.
                if (JsonUtilKt.isNotBlankString(phoneNum) && phoneNum.trim().length() == 11 && RoomNavigator.isValidPhone(phoneNum)) {
                    if (mShuMeiHelperUtil == null) {
                        mShuMeiHelperUtil = new VerificationManager();
                    }
                    //数美接入验证
                    mShuMeiHelperUtil.verify(this, new VerificationManager.VerificationCallback() {
                        @Override
                        public void onShuMeiValidate(String value, boolean success) {
                            if (success) {
                                mShuMeiHelperUtil.dismiss();
                                getVercation(value, phoneNum);
                            } else {
                                ToastUtil2.showToastSafe(AppGlobals.appContext,"校验不通过，请重试");
                            }
                        }

                        @Override
                        public void onShuMeiError(int code) {

                        }
                    });
                } else {
                    RoomNavigator.showMessage("手机号格式不正确！");
                }
                break;
            case R.id.register_regist_btn:
                String phoneVer = mVerifyCode_et.getText().toString().trim();
                // Bind and unbind modes skip the local code-length check here, because
                // sureOrCancleBindingMobile performs its own check and also needs phoneNum set
                // first.
                if (type == 3 || type == 5) {
                    if (isBinding) {
                        phoneNum = AppGlobals.currentUser.getPhone();
                    } else {
                        phoneNum = mRegAccount_et.getText().toString().trim();
                    }
                    sureOrCancleBindingMobile(isBinding, phoneVer);
                    break;
                }
                regPassword = mRegPassword_et.getText().toString().trim();
                phoneNum = mRegAccount_et.getText().toString().trim();
                // Every other mode needs a six-character code; e.g. "12345" stops here with a
                // message before any request is sent.
                if (TextUtils.isEmpty(phoneVer) || phoneVer.length() != 6) {
                    RoomNavigator.showMessage("您输入的验证码长度不正确");
                    return;
                }
                // Modes 2 and 4 both go through sure2FindPSW, passing the single password field as
                // both password and confirmation.
                switch (type) {
                    case 1:
                        register(phoneNum, regPassword, phoneVer);
                        break;
                    case 2:
                    case 4:
                        sure2FindPSW(phoneNum, phoneVer, regPassword, regPassword);
                        break;
                }
                break;
            case R.id.to_service_tv:
                Intent intent = new Intent(this, SubPageActivity.class);
                intent.putExtra("CLASSFRAMENT", ServiceHelperFragment.class);
                startActivity(intent);
                // The screen closes after opening the help page, so going back does not return to
                // this form.
                finish();
                break;
            case R.id.tv_register_protocol_1:
                if (ClickGuard.isFastClick()) return;
                PrivacyWebActivity.Companion.start(this, "用户注册协议", DomainConfigManager.companion.getInstance().resolveWebPrivateUrl(ApiUrls.agreement16Url));
                break;
            case R.id.tv_register_protocol_2:
                if (ClickGuard.isFastClick()) return;
                PrivacyWebActivity.Companion.start(this, getString(R.string.user_privacy_policy), DomainConfigManager.companion.getInstance().resolveWebPrivateUrl(ApiUrls.agreement17Url));
                break;
            case R.id.mobile_num_reset:
                mRegAccount_et.setText("");
                break;
            case R.id.psw_reset:
                mRegPassword_et.setText("");
                break;
            case R.id.psw_see:
                // Switching input type resets the cursor, so it is moved back to the end whenever
                // the field has text.
                try {
                    if (!showText) {
                        mRegPassword_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        if (!TextUtils.isEmpty(mRegPassword_et.getText())) mRegPassword_et.setSelection(mRegPassword_et.length());
                        psw_see.setImageResource(R.drawable.login_psw_show);
                        showText = true;
                    } else {
                        showText = false;
                        mRegPassword_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        if (!TextUtils.isEmpty(mRegPassword_et.getText())) mRegPassword_et.setSelection(mRegPassword_et.length());
                        psw_see.setImageResource(R.drawable.login_psw_hide);
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Maps the screen mode to a code purpose: 1 → REGISTER, 2 or 4 → FIND, 3 or 5 → UNBINDING or
     * BINDING by isBinding, and any other type passes null.
     */
    private void getVercation(String token, String mobileNum) {
        showProgressDialog(R.string.reg_get_captcha);
        LoginRequest.sendAuthCode(token,
                type == 1 ? LoginRequest.AuthCodeType.REGISTER :
                        type == 2 || type == 4 ? LoginRequest.AuthCodeType.FIND :
                                (type == 3 || type == 5) ? (isBinding ? LoginRequest.AuthCodeType.UNBINDING : LoginRequest.AuthCodeType.BINDING) : null,
                mobileNum, 0, new LoginRequest.ResultCallback() {
                    @Override
                    public void error(int error) {
                        dismissProgressDialog();
                        LoginErrorHandler.handleError(RegisterActivity.this, error);
                    }

                    @Override
                    public void neterror(int statusCode, String error) {
                        dismissProgressDialog();
                        if (!TextUtils.isEmpty(error)) {
                            RoomNavigator.showMessage(error);
                        }
                    }

                    @Override
                    public void success(Object responseObject) {
                        dismissProgressDialog();
                        String result = (String) responseObject;
                        // Only a literal "200" result starts the countdown and locks the resend
                        // button; any other success payload leaves the button usable.
                        if (JsonUtilKt.isNotBlankString(result) && "200".equals(result)) {
                            countDownTimer.start();
                            mGet_code.setClickable(false);
                        }
                    }
                });
    }

    /**
     * @param userName          用户手机账号
     * @param psw               用户账号密码
     * @param regSureVerifyCode 验证码
     */
    private void register(String userName, String psw, String regSureVerifyCode) {
        // A non-200 result is handed to LoginErrorHandler; checkRegister is evaluated a second
        // time to obtain the code it reports.
        if (checkRegister(userName, psw, regSureVerifyCode) != 200) {
            LoginErrorHandler.handleError(this, checkRegister(userName, psw, regSureVerifyCode));
            return;
        }
        // An unchecked agreement box diverts to the prompt dialog, which resumes registration with
        // the same arguments only if the user agrees.
        if (!cb_proctocol.isChecked()) {
            privacyCheckAndShowDialog(userName, psw, regSureVerifyCode);
            return;
        }
        startToRegister(userName, psw, regSureVerifyCode);
    }

    /**
     * Vibrates briefly and plays the shake animation on the privacy row before showing the dialog.
     * The dialog is kept in tipsDialog so onConfigurationChanged can dismiss it.
     */
    private void privacyCheckAndShowDialog(String userName, String psw, String regSureVerifyCode) {
        final Vibrator ts = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        ts.vibrate(50);
        if (privacyLayout != null && animation != null) {
            privacyLayout.startAnimation(animation);
        }
        tipsDialog = new PrivacyTipsDialog(this);
        tipsDialog.setOnAgreeListener(() -> checkProtocolAndRegister(userName, psw, regSureVerifyCode));
        tipsDialog.show();
    }

    // 同意隐私协议后注册
    private void checkProtocolAndRegister(String userName, String psw, String regSureVerifyCode) {
        // Checks the box so that any later attempt from this screen skips the prompt.
        if (cb_proctocol != null) cb_proctocol.setChecked(true);
        startToRegister(userName, psw, regSureVerifyCode);
    }

    private void startToRegister(final String userName, final String psw, final String regSureVerifyCode) {

        LogUtil.d("username" + userName);
        // If ensureAuthorized returns false the method stops here; the lambda it receives calls
        // this method again with the same arguments.
        if (!ActivationTracker.getInstance().ensureAuthorized(() -> {
            startToRegister(userName, psw, regSureVerifyCode);
            return null;
        })) return;
        showProgressDialog(R.string.reg_registoring);
        LoginRequest.registerWithAccount(this, userName, psw, regSureVerifyCode, new LoginRequest.ResultCallback() {
            // Invoked by addBind with its result code; it returns Unit because the callback is a
            // Kotlin function type.
            private Unit onBindResult(Integer resultCode) {
                // 4221: 目标账号已绑定其他账号
                if (resultCode.intValue() == 4221) {
                    final Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            // Uses whichever activity is in the foreground after the one-second
                            // delay, since this screen schedules its own return after 500 ms.
                            // Nothing is shown if no activity is available or that activity is
                            // finishing.
                            Activity activity = ForegroundActivityManager.getInstance().getActivity();
                            if (activity != null && !activity.isFinishing()) {
                                SwitchAccountsManager.INSTANCE.showCannotBindDialog(activity);
                            }
                        }
                    };
                    left_backBtn.postDelayed(r, 1000);
                }
                return null;
            }

            @Override
            public void error(int error) {
                dismissProgressDialog();
                LoginErrorHandler.handleError(RegisterActivity.this, error);
            }

            @Override
            public void neterror(int statusCode, String error) {
                dismissProgressDialog();
                LoginErrorHandler.handleNetError(RegisterActivity.this, statusCode, error);
            }

            @Override
            public void success(Object responseObject) {
                dismissProgressDialog();
                // Marks the session logged in before any of the events below are posted.
                ZalvoTiaApplication.setLoggedIn(true);
                UserBase userBase = (UserBase) responseObject;
                ToastUtil2.showToastSafe(RegisterActivity.this, "手机注册成功");

                if (userBase != null) {
                    TPNSManager.INSTANCE.bindAccount(userBase, RegisterActivity.this);
                }

                // With an existing signed-in user, IM is logged out and views are told to
                // reinitialise after 500 ms.
                if (AppGlobals.currentUser != null) {
                    SwitchAccountsManager.INSTANCE.logoutIm();
                    Runnable runnable = () -> EventBus.getInstance().post("action_re_initialize_view");
                    // 延迟500毫秒执行
                    regist_protocol.postDelayed(runnable, 500);
                }

                // Links the old account (currentUser) to the newly registered one (userBase),
                // closes the switch-account and settings screens, then stores the new token and
                // requests a user view refresh.
                if (isBind && userBase != null && AppGlobals.currentUser != null) {
                    final String account_id = AppGlobals.currentUser.getUid() + "";
                    final String account_token = AppGlobals.currentUser.getToken();
                    final String bind_account_id = userBase.getUid() + "";
                    final String bind_account_token = userBase.getToken();
                    SwitchAccountsManager.INSTANCE.addBind(account_id, account_token, bind_account_id, bind_account_token, resultCode -> onBindResult(resultCode));

                    ZalvoTiaApplication.getActivityStack().finishActivity(SwitchAccountActivity.class);
                    ZalvoTiaApplication.getActivityStack().finishActivity(SettingActivity.class);

                    AccountManager.getInstance().setToken(userBase.getToken());
                    EventBus.getInstance().post("action_user_refresh_view");
                }
                if (!RoomNavigator.isNewUser()) {
                    StatisticsUtil.onEventWithContext(getApplicationContext(),"94016");
                }

                EventBus.getInstance().postWithData("action_web_login_success", null);


                // Exactly one follow-up is chosen: open the main tab from login, return straight
                // to the previous screen for an add-account bind, or otherwise post the
                // login-success event.
                if (isFromLogin) {
                    Intent home = new Intent(RegisterActivity.this, MainTabActivity.class);
                    startActivity(home);
                } else if (isBind) {
                    ZalvoTiaApplication.getActivityStack().finishActivity(LoginActivity.class);
                    RoomNavigator.returnToPrevious(RegisterActivity.this);
                } else {
                    EventBus.getInstance().postWithCode("action_login_success", 1048581, null);
                }
                EventBus.getInstance().postWithCode("action_home_page_user_game", 0, null);
                // After 500 ms, result code 20 is set and the screen returns; onActivityResult
                // passes that same code up through any parent that also uses this screen.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        RegisterActivity.this.setResult(20, intent);
                        RoomNavigator.returnToPrevious(RegisterActivity.this);
                    }
                };
                regist_protocol.postDelayed(runnable, 500);
            }
        });
    }

    /**
     * Sends mobile, code and the encoded password to the reset endpoint; confirmPassword is not
     * read.
     */
    private void sure2FindPSW(String mobilePhone, String smsVerificationCode, String password, String confirmPassword) {
        HttpClient mNSHttpClient = HttpClient.getInstance();
        NSRequestParams requestParams = new NSRequestParams();
        requestParams.put("mobile", mobilePhone);
        requestParams.put("code", smsVerificationCode);
        // The encoded password is URL-encoded before sending and is omitted entirely when encoding
        // yields an empty string.
        String encPassword = ConfigCodec.encode(password);
        if (!TextUtils.isEmpty(encPassword)) {
            requestParams.put("enpassword", AccountSecurityHelper.INSTANCE.toURLEncoded(encPassword));
        }
        String api_reset_pwd = "https://api.service.example/message/resetPWD";
        mNSHttpClient.get(api_reset_pwd, requestParams, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String content, String payload, BaseResultInfo bean) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // A body without a "code" key is ignored, and JSON that cannot be parsed is
                    // only printed, so the user sees no feedback in either case.
                    if (jsonObject.has("code")) {
                        int code = jsonObject.optInt("code");
                        String message = jsonObject.getString("message");
                        if (code == 200) {
                            // Setting a password in mode 4 logs the user out and sends them to the
                            // login screen; recovery in mode 2 shows the server message and
                            // returns.
                            if (type == 4) {
                                RoomNavigator.logoutCurrent();
                                RoomNavigator.showMessage("设置密码成功,请重新登录");
                                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil2.showToast(RegisterActivity.this, message);
                                RoomNavigator.returnToPrevious(RegisterActivity.this);
                            }
                        } else {
                            RoomNavigator.showMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                dismissProgressDialog();
            }
        });
    }


    /**
     * 确认或者解绑手机号
     */
    private void sureOrCancleBindingMobile(final boolean isUnBinding, String reg_Sure_verifyCode) {
        // Without a logged-in user nothing happens, because the request needs the uid and bind
        // success writes to currentUser.
        if(AppGlobals.currentUser == null) return;
        if (TextUtils.isEmpty(reg_Sure_verifyCode) || reg_Sure_verifyCode.length() != 6) {
            RoomNavigator.showMessage("短信验证码长度不正确");
            return;
        }
        HttpClient mNSHttpClient = HttpClient.getInstance();
        NSRequestParams requestParams = new NSRequestParams();
        // phoneNum must already have been set by the submit click handler: the stored phone when
        // unbinding, the typed phone when binding.
        requestParams.put("mobile", phoneNum);
        requestParams.put("code", reg_Sure_verifyCode);
        requestParams.put("uid", AppGlobals.currentUser.getUid());
        // Unbinding uses GET and binding uses POST; both send the same mobile, code and uid
        // parameters.
        if (isUnBinding) {
            String unBinding_mobile = "https://api.service.example/message/unBinding";
            mNSHttpClient.get(unBinding_mobile, requestParams, new HttpCallback<BaseResultInfo>() {
                @Override
                public void onSuccess(int statusCode, String content, String payload, BaseResultInfo bean) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.has("code")) {
                            int code = jsonObject.optInt("code");
                            String message = jsonObject.getString("message");
                            if (code == 200) {
                                RoomNavigator.showMessage(message);
                                // After a successful unbind the phone is cleared locally first,
                                // then user info is refreshed from the server.
                                AppGlobals.currentUser.setPhone("");
                                RoomNavigator.returnToPrevious(RegisterActivity.this);
                                UserApi.getInstance().refreshUserInfo();
                            } else {
                                RoomNavigator.showMessage(message);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, String error) {

                }
            });
        } else {
            String binding_mobile = "https://api.service.example/user/bindingMobile";
            // When a password is required, the value is validated with LoginValidator and saved on
            // currentUser before the request; a failed check goes to LoginErrorHandler and aborts.
            if (RoomNavigator.isPasswordRequired()) {
                String reg_Password = mRegAccount_et.getText().toString().trim();
                int passwordCheckResult = LoginValidator.validatePassword(phoneNum, reg_Password);
                if (passwordCheckResult != 200) {
                    LoginErrorHandler.handleError(this, passwordCheckResult);
                    return;
                }
                AppGlobals.currentUser.setPassword(reg_Password);
            }
            requestParams.put("pwd", AppGlobals.currentUser.getPassword());
            mNSHttpClient.post(binding_mobile, requestParams, new HttpCallback<BaseResultInfo>() {
                @Override
                public void onSuccess(int statusCode, String content, String payload, BaseResultInfo bean) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.has("code")) {
                            int code = jsonObject.optInt("code");
                            String message = jsonObject.getString("message");
                            if (code == 200) {
                                RoomNavigator.showMessage(message);
                                RoomNavigator.returnToPrevious(RegisterActivity.this);
                                // On success the bound phone is stored locally and request_bind is
                                // reset to 0.
                                AppGlobals.currentUser.setPhone(phoneNum);
                                AppGlobals.currentUser.setRequest_bind(0);
                            } else {
                                RoomNavigator.showMessage(message);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, String error) {

                }
            });
        }
    }

    /**
     * Returns 200 when the input passes, else a code for LoginErrorHandler. Both fields must be
     * non-empty and 4–16 characters long, and the account must not start with a digit. E.g. "9abc"
     * parses its first character and returns 4126, while for "abcd" the parse throws and 200 is
     * returned.
     */
    public int checkRegister(String userName, String psw) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw)) {
            return 4110;
        } else if (userName.length() < 4 || userName.length() > 16) {
            return 4126;
        } else if (psw.length() < 4 || psw.length() > 16) {
            return 4127;
        } else {
            // 账号不能以数字开头
            try {
                Integer.parseInt(userName.substring(0, 1));
                return 4126;
            } catch (Exception e) {
                return 200;
            }
        }
    }

    /**
     * Checks in order: all three fields are non-empty, then username length 4–16, password length
     * 4–16, code length exactly 6. For example, a valid user and password with code "12345"
     * returns 4131.
     */
    public int checkRegister(String userName, String psw, String regSureVerifyCode) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw) || TextUtils.isEmpty(regSureVerifyCode)) {
            return 4110;
        } else if (userName.length() < 4 || userName.length() > 16) {
            return 4126;
        } else if (psw.length() < 4 || psw.length() > 16) {
            return 4127;
        } else if (regSureVerifyCode.length() != 6) {
            return 4131;
        } else {
            try {

                if (!JsonUtilKt.isNotBlankString(regSureVerifyCode)) {
                    Integer.parseInt(userName.substring(0, 1));
                    return 4126;
                } else return 200;
            } catch (Exception e2) {
                return 200;
            }
        }
    }

    /**
     * Recomputes icon visibility and button enablement on every keystroke in any of the three
     * fields. The null guard covers calls before all views are bound.
     */
    public TextWatcher enableWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mRegPassword_et != null && psw_see != null && psw_del != null
                    && mRegAccount_et != null && mobile_num_del != null
                    && mGet_code != null && mRegSubmit_btn != null && mVerifyCode_et != null) {
                if (!TextUtils.isEmpty(mRegPassword_et.getText())) {
                    psw_see.setVisibility(View.VISIBLE);
                    psw_del.setVisibility(View.VISIBLE);
                } else {
                    psw_see.setVisibility(View.GONE);
                    psw_del.setVisibility(View.GONE);
                }
                if (!android.text.TextUtils.isEmpty(mRegAccount_et.getText())) {
                    // In mode 4 the account field is pre-filled and locked, so its clear icon is
                    // never shown.
                    if (type != 4) mobile_num_del.setVisibility(View.VISIBLE);
                } else {
                    mobile_num_del.setVisibility(View.GONE);
                }
                // 获取验证码按钮判断是否可点击
                mGet_code.setEnabled(!android.text.TextUtils.isEmpty(mRegAccount_et.getText()) && mRegAccount_et.getText().length() >= 11);
                // 申请按钮判断是否可点击
                mRegSubmit_btn.setEnabled(((!android.text.TextUtils.isEmpty(mRegAccount_et.getText()) && mRegAccount_et.getText().length() >= 11) && !TextUtils.isEmpty(mVerifyCode_et.getText()) && (type == 3 || type == 5 || !TextUtils.isEmpty(mRegPassword_et.getText()))));

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child screen returning code 20 makes this screen pass the same code to its own caller
        // and finish.
        if (resultCode == 20) {
            Intent i = new Intent();
            setResult(20, i);
            finish();
        }

        // Every result is still forwarded to the share SDK, including one that just finished this
        // activity.
        umSharedAPI.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Show loading process dialog
     */
    public void showProgressDialog(int messageId) {
        // Skipped while finishing so no dialog is attached to a window that is going away.
        if (isFinishing()) {
            return;
        }
        // Overwrites mDialog, so a second call before dismissal leaves the earlier dialog
        // unreferenced.
        mDialog = RoomNavigator.createProgressDialog(this, getResources().getString(messageId), false);

        mDialog.show();
    }

    /**
     * Dismiss loading or process dialog
     */
    @Override
    public void dismissProgressDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The privacy prompt is closed on configuration changes; the user must press submit again
        // to bring it back.
        if (tipsDialog != null && tipsDialog.isShowing() && !isFinishing()) {
            tipsDialog.dismiss();
        }
    }

}
