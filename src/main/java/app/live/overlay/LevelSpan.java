/*
 * Replaces the covered level text with the same text in white on a rounded chip of one colour,
 * after a gap. getSize reserves the gap plus the text width plus padding on both sides, which
 * matches what draw paints.
 */
package app.live.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Shows the text it covers (a user level) in white on a rounded badge of the level's colour, after
 * marginLeft pixels of space.
 */
public class LevelSpan extends ReplacementSpan {
    private final int color;
    /**
     * In pixels, not dp. With marginLeft 6, text 30 px wide and padding 12, getSize gives round(6
     * + 30 + 24) = 60.
     */
    private final int marginLeft;
    private final float radius;
    private final float padding;

    public LevelSpan(Context context, int color, int marginLeft) {
        this.color = color;
        this.marginLeft = marginLeft;
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        padding = 4 * density;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(marginLeft + paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        int oldColor = paint.getColor();
        float left = x + marginLeft;
        float width = paint.measureText(text, start, end) + 2 * padding;
        Paint.FontMetrics fm = paint.getFontMetrics();
        paint.setColor(color);
        canvas.drawRoundRect(new RectF(left, y + fm.ascent, left + width, y + fm.descent), radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, left + padding, y, paint);
        // Restoring the colour keeps the white and the chip colour from spilling onto the text
        // after the span.
        paint.setColor(oldColor);
    }
}
