/*
 * Draws a circular progress indicator. setProgress clamps the value and asks for a redraw. onDraw
 * paints the faint full ring and then the white arc over it, using one bounds rect for both. Both
 * paints share one stroke width, so a single inset fits both rings.
 */
package velnelio.m55lp.xizjl.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A download progress ring (0 to 100) drawn clockwise from the top over a faint full ring. */
public class CircleProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two density-independent pixels: on a density-3 screen the stroke is 6 px wide.
        float stroke = 2 * context.getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(0x33FFFFFF);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are pinned, so 150 draws a full ring and -5 an empty one.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by half of it keeps the whole
        // line inside the view instead of clipping its outer half.
        float half = arc.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(bounds, track);
        // Starting at -90 degrees puts zero at twelve o'clock; progress 25 sweeps 360*25/100 = 90
        // degrees.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, arc);
    }
}
