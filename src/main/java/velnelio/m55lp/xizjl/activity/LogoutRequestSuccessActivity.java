/*
 * Final screen after a cancellation request is accepted: it colors parts of a hint text and counts
 * down 30 seconds before sending the user to login. Every exit goes through startLogin: the timer
 * finishing, the confirm button, btn_back and the system back key. startLogin clears the task,
 * marks the user logged out and cancels the timer.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.login.LoginEntryActivity;

/**
 * 注销账户响应成功页
 */
public class LogoutRequestSuccessActivity extends BaseActivity {
    private int mColor = Color.parseColor("#666666");
    private TextView mTvCountdown;
    private CountDownTimer mCountDownTimer;
    private TextView mTv1;

    @Override
    public void initViews() {
        ((TextView)findViewById(R.id.title)).setText("注销账号");
        mTvCountdown = findViewById(velnelio.m55lp.xizjl.R.id.tv_countdown);
        mTv1 = findViewById(velnelio.m55lp.xizjl.R.id.tv_1);
        String targetVa = getString(velnelio.m55lp.xizjl.R.string.app_cancellation_hint13);
        SpannableStringBuilder spanBuilderBottom = new SpannableStringBuilder(targetVa);
        // Offsets 12–29 and 60–85 index into the resource text, which must be at least 85
        // characters or setSpan throws IndexOutOfBoundsException; INCLUSIVE_INCLUSIVE makes text
        // inserted at either boundary take the color too.
        spanBuilderBottom.setSpan(new ForegroundColorSpan(Color.parseColor("#1A1A1A")),
                12, 29, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanBuilderBottom.setSpan(new ForegroundColorSpan(Color.parseColor("#1A1A1A")),
                60, 85, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTv1.setText(spanBuilderBottom);
    }



    @Override
    public void initDatas() {
        // Thirty seconds total with a tick every second.
        mCountDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 29,400 ms left shows "29s后自动关闭窗口".
                mTvCountdown.setText((millisUntilFinished / 1000) + "s后自动关闭窗口");

            }

            @Override
            public void onFinish() {
                // The final text is set here directly, since the last tick does not necessarily
                // read 0.
                mTvCountdown.setText("0s后自动关闭窗口");
                startLogin();
            }
        };
        mCountDownTimer.start();

    }

    @Override
    public void setContentView() {
        setContentView(velnelio.m55lp.xizjl.R.layout.activity_logout_request_success);
    }

    public void confirm(View view) {
        startLogin();
    }

    /**
     * Back goes to login instead of popping into the earlier cancellation screens.
     */
    @Override
    public void onBackPressed() {
        startLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the layout being in place once super.onCreate returns, since findViewById
        // would otherwise return null here.
        findViewById(velnelio.m55lp.xizjl.R.id.btn_back).setOnClickListener(v -> onConfirmClick(v));
    }

    private void onConfirmClick(View v) {
        startLogin();
    }

    @Override
    public void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }


    private void startLogin() {
        Intent intent = new Intent(this, LoginEntryActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, leaving login as the
        // only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ZalvoTiaApplication.isLogin = false;
        startActivity(intent);
        // Cancelling stops a pending onFinish from calling startLogin a second time after a button
        // press.
        mCountDownTimer.cancel();
    }

}
