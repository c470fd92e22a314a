/*
 * Account cancellation, step after the agreement (LogoutPactActivity): the user asks for an SMS code
 * to the bound phone (or to a number typed in when none is bound), enters it and applies. The code
 * goes to accountClear/sendmessage, the application to accountClear/applyClear; a 200 answer opens
 * LogoutRequestSuccessActivity, any other shows the server's message.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import app.AppGlobals;
import app.util.ApiUrls;
import app.util.ToastUtil2;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

public class SendCodeActivity extends BaseActivity {
    private EditText mEtPhone;
    private EditText mEtCode;
    private TextView mBtnSendCode;
    private CountDownTimer mTimer;
    /** The bound phone; empty when the account has none and the user types a number. */
    private String mBoundPhone = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_send_code);
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("注销账号");
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        mEtPhone = findViewById(R.id.et_phoneNumber);
        mEtCode = findViewById(R.id.et_code);
        mBtnSendCode = findViewById(R.id.btn_send_code);
        // The bound phone is read once when the views are set up, so later changes to the user's
        // phone do not reach this screen.
        if (AppGlobals.currentUser != null && !TextUtils.isEmpty(AppGlobals.currentUser.getPhone())) {
            mBoundPhone = AppGlobals.currentUser.getPhone();
        }
        TextView tvNum = findViewById(R.id.tv_num);
        boolean bound = !TextUtils.isEmpty(mBoundPhone);
        tvNum.setVisibility(bound ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_input_phone).setVisibility(bound ? View.GONE : View.VISIBLE);
        if (bound) {
            // An 11-digit number shows its first 3 and last 4 digits, so 12345678901 becomes
            // 123****8901; numbers of other lengths show in full.
            tvNum.setText(mBoundPhone.length() == 11
                    ? mBoundPhone.substring(0, 3) + "****" + mBoundPhone.substring(7) : mBoundPhone);
        }
        findViewById(R.id.iv_clear).setOnClickListener(v -> mEtPhone.setText(""));
        mBtnSendCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_start_logout).setOnClickListener(v -> applyClear());
    }

    /**
     * The bound phone always wins; the typed field is read only when none is bound, and it is read
     * anew on each call.
     */
    private String phone() {
        return TextUtils.isEmpty(mBoundPhone) ? mEtPhone.getText().toString().trim() : mBoundPhone;
    }

    private void sendCode() {
        String phone = phone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(this, "请输入手机号");
            return;
        }
        // The button stays disabled while the request is out, so repeated taps cannot ask for a
        // second code; each failure path enables it again.
        mBtnSendCode.setEnabled(false);
        NSRequestParams params = new NSRequestParams();
        params.put("mobile", phone);
        HttpClient.getInstance().post(ApiUrls.accountClearSendMessageUrl, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String body, String message, BaseResultInfo info) {
                // Success here depends on the callback's code argument alone, while applyClear
                // reads the code in the body.
                if (code == 200) {
                    startCountdown();
                } else {
                    mBtnSendCode.setEnabled(true);
                    ToastUtil2.showToast(SendCodeActivity.this, message);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mBtnSendCode.setEnabled(true);
                ToastUtil2.showToast(SendCodeActivity.this, message);
            }
        });
    }

    /** 60 s before a new code can be asked for. */
    private void startCountdown() {
        // Ticks about once a second for 60 s; a tick with 42500 ms left shows "42s", because
        // integer division drops the fraction.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnSendCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // The button stays disabled from the send until here, so a new code can be asked
                // for at most once a minute.
                mBtnSendCode.setText("重新发送");
                mBtnSendCode.setEnabled(true);
            }
        };
        mTimer.start();
    }

    private void applyClear() {
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil2.showToast(this, "请输入验证码");
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("mobile", phone());
        params.put("code", code);
        HttpClient.getInstance().post(ApiUrls.accountClearApplyUrl, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String body, String message, BaseResultInfo info) {
                // The status starts as the callback's code and is replaced by the body's "code"
                // field when the body parses as JSON; a null or non-JSON body keeps the callback's
                // code.
                int status = code;
                try {
                    status = new JSONObject(body).optInt("code", code);
                } catch (Exception ignored) {
                }
                if (status == 200) {
                    // On success the result screen opens and this one finishes, so back does not
                    // return to the code form.
                    startActivity(new Intent(SendCodeActivity.this, LogoutRequestSuccessActivity.class));
                    finish();
                } else {
                    ToastUtil2.showToast(SendCodeActivity.this, message);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil2.showToast(SendCodeActivity.this, message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the button after the screen is gone; mTimer is null
        // if no code was ever sent.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
