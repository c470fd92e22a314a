/*
 * Explains why an account cancellation was refused and then returns to settings. initViews binds
 * the views. initDatas maps the "code" extra to a reason text and starts a 30-second countdown,
 * and either the countdown ending or confirm opens SettingActivity and finishes this screen.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

/**
 * Description: 注销出错页
 */
public class LogoutErrorActivity extends BaseActivity {
    private TextView mTvWherefore;
    private TextView mTvCountdown;

    private CountDownTimer mCountDownTimer;

    @Override
    public void initDatas() {
        int code = getIntent().getIntExtra("code", 0);
        // Codes 401 to 403 share one message. Any other code, including a missing extra read as 0,
        // calls finish. finish only schedules the close, so the timer below is still created, and
        // onDestroy cancels it.
        switch (code) {
            case 401:
            case 402:
            case 403:
                mTvWherefore.setText("您的账号为主播账号、工会管理账号或经纪人账号，请联系相关运营处理。");
                break;
            case 404:
                mTvWherefore.setText("您的账号在近30日内申请并撤回过注销申请,为保证账号安全,我们将在30日后为您开启注销申请。");
                break;
            case 406:
                mTvWherefore.setText("您的账号存在违规或违法行为处罚状态。");
                break;
            default:
                finish();
                break;
        }

        // 倒计时
        mCountDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates the remaining time; for example 29500 ms shows "29s".
                mTvCountdown.setText(l / 1000 + "s后自动关闭窗口");
            }

            @Override
            public void onFinish() {
                // The last tick can still read 1s, so the label is set to 0 explicitly before
                // leaving.
                mTvCountdown.setText("0s后自动关闭窗口");
                Intent intent = new Intent(LogoutErrorActivity.this, SettingActivity.class);
                startActivity(intent);
                finish();
            }
        };
        mCountDownTimer.start();
    }

    public void confirm(View v) {
        // Cancelling first stops onFinish from opening SettingActivity a second time.
        mCountDownTimer.cancel();
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void setContentView() {
        setContentView(velnelio.m55lp.xizjl.R.layout.activity_logout_error);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.title);
        title.setText("注销账号");

        mTvWherefore = findViewById(velnelio.m55lp.xizjl.R.id.tv_wherefore);
        mTvCountdown = findViewById(velnelio.m55lp.xizjl.R.id.tv_countdown);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This relies on initDatas having created the timer.
        mCountDownTimer.cancel();
    }
}
