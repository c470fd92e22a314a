/*
 * Shows the account cancellation agreement before the cancellation flow. Tapping tv_pact opens the
 * agreement page in AdvertiseActivity. startLogout goes on to SendCodeActivity only when the
 * checkbox is ticked, and otherwise shows HihtDialog.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.DomainConfigManager;
import app.util.ApiUrls;

import velnelio.m55lp.xizjl.R;

/**
 * Description: 注销协议页
 */
public class LogoutPactActivity extends BaseActivity {
    private TextView mTvService;
    private CheckBox mCbPact;
    private TextView mTvPact;
    private int color = 0;

    private void openAgreement(View v) {
        Intent intent = new Intent(this, AdvertiseActivity.class);
        // The agreement address goes through replaceDomain and is opened with sharing turned off
        // and a title from string resources.
        String url = DomainConfigManager.Companion.getInstance().replaceDomain(ApiUrls.cancelArgumentUrl);
        intent.putExtra("url", url);
        intent.putExtra("noShare", true);
        intent.putExtra("title", getString(R.string.app_cancellation_hint7));
        startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_logout_pact);
    }

    @Override
    public void initViews() {
        color = Color.parseColor("#666666");
        TextView title = findViewById(velnelio.m55lp.xizjl.R.id.title);
        title.setText("注销账号");

        mTvService = findViewById(R.id.tv_service);
        mCbPact = findViewById(R.id.cb_pact);
        mTvPact = findViewById(R.id.tv_pact);
        mTvPact.setOnClickListener(v -> openAgreement(v));

        // 服务协议中的部分文字着色
        String string = getString(R.string.app_cancellation_hint16);
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        // The offsets are character indexes into app_cancellation_hint16 and are tinted #666666.
        // The text must be at least 227 characters long, or setSpan throws
        // IndexOutOfBoundsException; the last span runs from 227 to the end.
        builder.setSpan(new ForegroundColorSpan(color), 26, 69, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), 157, 214, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), 227, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvService.setText(builder);
    }

    public void quit(View v) {
        finish();
    }

    public void startLogout(View v) {
        if (mCbPact.isChecked()) {
            // This page stays in the back stack beneath the verification screen.
            Intent intent = new Intent(this, SendCodeActivity.class);
            startActivity(intent);
        } else new HihtDialog(this).show();
    }

    /**
     * A dialog with a transparent style whose confirm button only dismisses it, leaving the user
     * on the agreement page to tick the box.
     */
    public static class HihtDialog extends Dialog {
        private TextView mTvConfim;

        public HihtDialog(@NonNull Context context) {
            super(context, R.style.dialog_transparent_style);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_pact_hiht);
            mTvConfim = findViewById(velnelio.m55lp.xizjl.R.id.tv_confirm);
            mTvConfim.setOnClickListener(v -> dismissDialog(v));
        }

        private void dismissDialog(View v) {
            dismiss();
        }
    }
}
