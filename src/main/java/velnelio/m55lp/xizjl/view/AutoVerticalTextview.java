/*
 * Shows one string of a list at a time in a TextSwitcher, sliding the old line up out of view and
 * the new one up from below. setTextList replaces the list and shows its first entry. start()
 * posts the next runnable, which steps the index round the list, shows that text and posts itself
 * again 3 seconds later on the main thread. stop() and detaching from the window remove the
 * pending runnable, which ends the cycle.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** One line of text that scrolls up to the next line of its list every few seconds, round and round. */
public class AutoVerticalTextview extends TextSwitcher {
    private static final long INTERVAL_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> texts = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!texts.isEmpty()) {
                // The index wraps round: with three texts it runs 1, 2, 0, 1 and so on. If the
                // list has been emptied, the runnable does not post itself again, so the cycle
                // stops.
                index = (index + 1) % texts.size();
                setText(texts.get(index));
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public AutoVerticalTextview(Context context) {
        this(context, null);
    }

    public AutoVerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory builds the TextViews the switcher alternates between, each white, 12 sp and
        // single-line.
        setFactory(() -> {
            TextView text = new TextView(context);
            text.setSingleLine(true);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            return text;
        });
        // The entering line slides from one own-height below into place. The leaving line slides
        // from its place to one height above. Both take 300 ms.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextList(List<String> list) {
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        index = 0;
        setCurrentText(texts.isEmpty() ? "" : texts.get(0));
    }

    public void start() {
        // Removing any pending post first keeps repeated start() calls from running two cycles at
        // once. A list of one entry or none never scrolls.
        stop();
        if (texts.size() > 1) {
            handler.postDelayed(next, INTERVAL_MS);
        }
    }

    public void stop() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
