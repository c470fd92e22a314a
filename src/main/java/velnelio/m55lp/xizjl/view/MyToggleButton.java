package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap flips it and tells the listener the new state; setting the state from
 * code (setStatus, setGiftStatus) only redraws it.
 */
public class MyToggleButton extends View {

    /** The screens implement this under three names; each is called with the new state. */
    public interface OnToggleStateChangeListener {
        default void onToggleStateChange(boolean on) {
        }

        default void onToggleStateChanged(boolean on) {
        }

        default void onStateChanged(boolean on) {
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;
    private OnToggleStateChangeListener listener;

    public MyToggleButton(Context context) {
        this(context, null);
    }

    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** The tap flips it even where a screen sets its own click listener on it (the 我的守护 row sets an empty one). */
    @Override
    public boolean performClick() {
        on = !on;
        invalidate();
        if (listener != null) {
            listener.onToggleStateChange(on);
            listener.onToggleStateChanged(on);
            listener.onStateChanged(on);
        }
        return super.performClick();
    }

    public void setOnToggleStateChangeListener(OnToggleStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean getStatus() {
        return on;
    }

    public void setStatus(boolean on) {
        this.on = on;
        invalidate();
    }

    /** 1 is on, anything else off. */
    public void setStatus(int status) {
        setStatus(status == 1);
    }

    public void setGiftStatus(boolean on) {
        setStatus(on);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(on ? Color.parseColor("#FF567B") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float r = h / 2 - h / 12;
        canvas.drawCircle(on ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
