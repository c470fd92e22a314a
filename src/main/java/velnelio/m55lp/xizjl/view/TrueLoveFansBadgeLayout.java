package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The true-love fans badge: the badge picture for the level's style as background, the level
 * number and the badge title on it. A level of 0 or less hides the badge.
 */
public class TrueLoveFansBadgeLayout extends LinearLayout {
    private final TextView levelView;
    private final TextView titleView;

    public TrueLoveFansBadgeLayout(Context context) {
        this(context, null);
    }

    public TrueLoveFansBadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        levelView = new TextView(context);
        levelView.setTextColor(Color.WHITE);
        levelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        levelView.setGravity(Gravity.CENTER);
        levelView.setMinWidth((int) (16 * density));
        addView(levelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = (int) (2 * density);
        titleParams.rightMargin = (int) (4 * density);
        addView(titleView, titleParams);
    }

    /** level: the fan's love level; title: the badge name; badgeRes: the badge picture (0 none). */
    public void setTrueLoveFansBadgeData(int level, String title, int badgeRes) {
        if (level <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (badgeRes != 0) {
            setBackgroundResource(badgeRes);
        } else {
            setBackground(null);
        }
        levelView.setText(String.valueOf(level));
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
}
