/*
 * Shows the cancellation rules with four stretches of the rule text tinted with mColor, then moves
 * on to the cancellation agreement screen or back to settings.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

/**
 * 注销账户规则
 */

public class LogoutRuleActivity extends BaseActivity {
    private TextView mTvClearAssets;
    private int mColor = Color.parseColor("#666666");

    @Override
    public void setContentView() {
        setContentView(velnelio.m55lp.xizjl.R.layout.activity_logout_rule);
    }

    @Override
    public void initViews() {
        ((TextView)findViewById(R.id.title)).setText("注销账号");
        mTvClearAssets = findViewById(velnelio.m55lp.xizjl.R.id.tv_clear_assets);
        String targetVa = getString(velnelio.m55lp.xizjl.R.string.currency_log_out);
        SpannableStringBuilder spanBuilderBottom = new SpannableStringBuilder(targetVa);
        // These four ranges, reaching offset 105, index into the resource text, which must be at
        // least 105 characters long or setSpan throws IndexOutOfBoundsException;
        // INCLUSIVE_INCLUSIVE extends each color to text inserted at its edges.
        spanBuilderBottom.setSpan(new ForegroundColorSpan(mColor),
                0, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanBuilderBottom.setSpan(new ForegroundColorSpan(mColor),
                42, 60, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanBuilderBottom.setSpan(new ForegroundColorSpan(mColor),
                74, 92, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanBuilderBottom.setSpan(new ForegroundColorSpan(mColor),
                98, 105, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvClearAssets.setText(spanBuilderBottom);
    }

    /**
     * Next step of the flow; like quit, it starts a new activity without finishing this one.
     */
    public void startLogout(View view) {
        startActivity(new Intent(this, LogoutPactActivity.class));
    }

    public void quit(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }
}
