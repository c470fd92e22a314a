package velnelio.m55lp.xizjl.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small processing dialog (video download / save): a spinner, a message and the percent done.
 * init() builds it; setContent and setProgress update it while it shows.
 */
public class CustomerDialog extends Dialog {
    private TextView contentView;
    private TextView progressView;

    public CustomerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void init() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        root.addView(contentView);
        progressView = new TextView(context);
        progressView.setTextColor(Color.WHITE);
        progressView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        root.addView(progressView);
        setContentView(root);
    }

    /** The message; showProgress false hides the percent line until setProgress sets one. */
    public void setContent(String content, boolean showProgress) {
        if (contentView == null) {
            init();
        }
        contentView.setText(content);
        if (!showProgress) {
            progressView.setText("");
        }
    }

    /** Percent done, as text ("42" shows "42%"). */
    public void setProgress(String percent) {
        if (progressView == null) {
            init();
        }
        progressView.setText(percent == null ? "" : percent + "%");
    }
}
