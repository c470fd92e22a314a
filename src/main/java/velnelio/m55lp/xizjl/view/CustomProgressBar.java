/*
 * Draws a full-width rounded track, then a rounded bar from the left edge to progress times the
 * width. setProgress clamps its value to 0..1, setProgressColor changes the bar paint, and both
 * redraw.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A rounded horizontal bar filled to a fraction (0 to 1) in the progress colour over a grey track. */
public class CustomProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.parseColor("#1A000000"));
        bar.setColor(Color.parseColor("#FF567B"));
    }

    public void setProgressColor(int color) {
        bar.setColor(color);
        invalidate();
    }

    /** Fraction 0 to 1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes both ends semicircles.
        float h = getHeight(), r = h / 2;
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, r, r, track);
        // At progress 0 the bar is skipped. At 0.5 on a 300 px view it spans 0 to 150.
        if (progress > 0) {
            rect.set(0, 0, getWidth() * progress, h);
            canvas.drawRoundRect(rect, r, r, bar);
        }
    }
}
