/*
 * Clamps an integer progress and, on every draw after the children, rebuilds the closed border
 * path and strokes only its first progress/100 of length, with round caps, 2dp wide, yellow unless
 * setProgressColor changes it.
 */
package velnelio.m55lp.xizjl.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that draws its progress (0 to 100) as a line running clockwise from the top centre
 * along its rounded-rectangle border (countdowns of the red packet and lucky bag entries).
 */
public class RoundRectProgressLayout extends FrameLayout {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path border = new Path();
    private final Path segment = new Path();
    private final RectF rect = new RectF();
    private int progress;

    public RoundRectProgressLayout(Context context) {
        this(context, null);
    }

    public RoundRectProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#FFE066"));
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, e.g. 150 draws the whole border and -5 nothing.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the line sits on top of them.
        super.dispatchDraw(canvas);
        // Nothing is drawn at zero progress or before the layout has a size.
        if (progress <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float half = paint.getStrokeWidth() / 2;
        // Inset by half the stroke so the line is not cut off at the view's edges.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // Corners use a quarter of the shorter side, e.g. a 200 by 80 box gets a radius of about
        // 20.
        float radius = Math.min(rect.width(), rect.height()) / 4;
        border.reset();
        // start at the top centre, clockwise
        border.moveTo(rect.centerX(), rect.top);
        border.lineTo(rect.right - radius, rect.top);
        // Each arc sweeps 90 degrees on from where the previous edge ends: -90 here, then 0, 90
        // and 180 for the other corners.
        border.arcTo(new RectF(rect.right - 2 * radius, rect.top, rect.right, rect.top + 2 * radius), -90, 90);
        border.lineTo(rect.right, rect.bottom - radius);
        border.arcTo(new RectF(rect.right - 2 * radius, rect.bottom - 2 * radius, rect.right, rect.bottom), 0, 90);
        border.lineTo(rect.left + radius, rect.bottom);
        border.arcTo(new RectF(rect.left, rect.bottom - 2 * radius, rect.left + 2 * radius, rect.bottom), 90, 90);
        border.lineTo(rect.left, rect.top + radius);
        border.arcTo(new RectF(rect.left, rect.top, rect.left + 2 * radius, rect.top + 2 * radius), 180, 90);
        // Closing adds the left half of the top edge, so 100 ends back at the start.
        border.close();
        PathMeasure measure = new PathMeasure(border, false);
        segment.reset();
        // The drawn length is total × progress / 100, e.g. a 500 pixel border at 30 gives 150.
        measure.getSegment(0, measure.getLength() * progress / MAX, segment, true);
        canvas.drawPath(segment, paint);
    }
}
