package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import velnelio.m55lp.xizjl.R;

/**
 * The count-down shown over the anchor's preview before the stream starts: start(n) shows n, n-1 …
 * 1, one digit a second (digit images gift_distribution_count_0 … 9), and hides the overlay after the last.
 * The overlay comes from a ViewStub, inflated on the first start.
 */
public class CountDownHelper {
    private static final int[] DIGITS = {
            R.drawable.gift_distribution_count_0, R.drawable.gift_distribution_count_1, R.drawable.gift_distribution_count_2,
            R.drawable.gift_distribution_count_3, R.drawable.gift_distribution_count_4, R.drawable.gift_distribution_count_5,
            R.drawable.gift_distribution_count_6, R.drawable.gift_distribution_count_7, R.drawable.gift_distribution_count_8,
            R.drawable.gift_distribution_count_9};

    private final Activity activity;
    private final ViewStub stub;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View overlay;
    private ImageView digit;
    private int remaining;

    public CountDownHelper(Activity activity, ViewStub stub) {
        this.activity = activity;
        this.stub = stub;
    }

    public void start(int seconds) {
        if (activity == null || activity.isFinishing()) return;
        if (overlay == null) {
            if (stub == null || stub.getParent() == null) return;
            overlay = stub.inflate();
            digit = overlay.findViewById(R.id.iv_playlive_countdown_time);
        }
        handler.removeCallbacksAndMessages(null);
        remaining = Math.max(0, Math.min(seconds, DIGITS.length - 1));
        overlay.setVisibility(View.VISIBLE);
        tick();
    }

    private void tick() {
        if (activity.isFinishing() || remaining <= 0) {
            overlay.setVisibility(View.GONE);
            return;
        }
        if (digit != null) digit.setImageResource(DIGITS[remaining]);
        remaining--;
        handler.postDelayed(this::tick, 1000);
    }
}
