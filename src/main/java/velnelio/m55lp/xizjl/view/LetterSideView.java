/*
 * Draws 27 index entries in equal-height cells and maps a touch's y position to a cell. Down and
 * move events highlight the touched entry and report it only when the cell changes, so sliding
 * within one cell sends nothing new. Any other action clears the highlight. The listener is
 * optional.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A–Z index bar beside a friends list: the letters are drawn top to bottom, and touching or
 * sliding over one reports it to the listener.
 */
public class LetterSideView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    /**
     * -1 means no entry is highlighted.
     */
    private int selected = -1;

    public LetterSideView(Context context) {
        this(context, null);
    }

    public LetterSideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#FF567B") : Color.parseColor("#666666"));
            // Placing the baseline at three quarters of the cell sits each glyph roughly centred
            // in its slot.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 540 gives 27 cells of 20px; y=105 → 105/540*27 = 5.25 → index 5, "F".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamping makes a finger dragged above or below the view still select the first or last
        // entry.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                }
                return true;
            default:
                // Up, cancel and other actions reset to -1, so the next down reports again even on
                // the same letter.
                selected = -1;
                invalidate();
                return true;
        }
    }
}
