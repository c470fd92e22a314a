package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of a vertical step list: a dot at the top and a line down to the next step; the last
 * step hides its line (setHideLine(true)).
 */
public class ProcessView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hideLine;

    public ProcessView(Context context) {
        this(context, null);
    }

    public ProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF567B"));
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setHideLine(boolean hideLine) {
        this.hideLine = hideLine;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float r = Math.min(getWidth() / 2f, 4 * getResources().getDisplayMetrics().density);
        canvas.drawCircle(cx, r, r, paint);
        if (!hideLine) {
            canvas.drawLine(cx, 2 * r, cx, getHeight(), paint);
        }
    }
}
