/*
 * Draws a rounded bar whose length animates from zero to a stored pixel target. setProgress only
 * records the target, so a new length shows on the next playProgress. playProgress and
 * resetProgress both cancel any running animator first, which stops the old animation from writing
 * shown alongside a new one. onDraw reads shown, cuts it to the view width and uses half the
 * height as the corner radius.
 */
package velnelio.m55lp.xizjl.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar that grows from the left to its target length (pixels) over the duration when
 * playProgress is called; resetProgress empties it.
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int target;
    /**
     * Length drawn right now in pixels; the animator's update listener writes it and resetProgress
     * zeroes it.
     */
    private float shown;
    /**
     * Animation length in milliseconds.
     */
    private long duration = 300;
    private ValueAnimator animator;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF567B"));
    }

    /** Target length in pixels. */
    public void setProgress(int progressPx) {
        target = progressPx;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void playProgress() {
        if (animator != null) {
            animator.cancel();
        }
        // Always starts from 0, so replaying restarts from an empty bar rather than from the
        // current length.
        animator = ValueAnimator.ofFloat(0, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            shown = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void resetProgress() {
        if (animator != null) {
            animator.cancel();
        }
        shown = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn at zero or below, which also covers a negative target.
        if (shown <= 0) {
            return;
        }
        float h = getHeight();
        // Example: shown 500 on a 400-wide view gives a 400px bar; the animation keeps running but
        // the bar stops growing.
        rect.set(0, 0, Math.min(shown, getWidth()), h);
        // A radius of half the height turns each end into a semicircle, e.g. 12 for a 24px-high
        // bar.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
    }
}
