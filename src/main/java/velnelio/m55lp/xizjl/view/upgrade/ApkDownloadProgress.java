/*
 * Draws a pill-shaped download bar. setProgress clamps the fraction and asks for a redraw. onDraw
 * paints the grey track across the full width, then the pink fill scaled to the fraction, then the
 * rounded percentage centred on top.
 */
package velnelio.m55lp.xizjl.view.upgrade;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The update download bar: filled to the downloaded fraction (0 to 1) with the percent on it. */
public class ApkDownloadProgress extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public ApkDownloadProgress(Context context) {
        this(context, null);
    }

    public ApkDownloadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.parseColor("#F2F2F2"));
        bar.setColor(Color.parseColor("#FF567B"));
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        // The size follows the user's font scale: 12 sp is 36 px at a scaledDensity of 3.
        text.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Fraction downloaded, 0 to 1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully round ends.
        float h = getHeight(), r = h / 2;
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, r, r, track);
        // The fill's width is the view width times the fraction: 400 px at 0.25 fills 100 px.
        rect.set(0, 0, getWidth() * progress, h);
        canvas.drawRoundRect(rect, r, r, bar);
        Paint.FontMetrics fm = text.getFontMetrics();
        // Math.round turns 0.456 into "46%". Offsetting the baseline by half of ascent plus
        // descent (ascent is negative) centres the glyphs on h/2 rather than resting them on it.
        canvas.drawText(Math.round(progress * 100) + "%", getWidth() / 2f, h / 2 - (fm.ascent + fm.descent) / 2, text);
    }
}
