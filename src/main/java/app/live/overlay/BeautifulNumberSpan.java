/*
 * Replaces the covered characters with a fixed number string on a rounded coloured chip. getSize
 * and draw both use the string's width plus padding on each side, so the space reserved matches
 * the space painted.
 */
package app.live.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * A beautiful (premium) account number inside chat text: drawn in its own colour on a rounded
 * background, in place of the characters the span covers.
 */
public class BeautifulNumberSpan extends ReplacementSpan {
    private final int textColor;
    private final int backgroundColor;
    private final String number;
    private final float radius;
    private final float padding;

    public BeautifulNumberSpan(Context context, int textColorRes, int backgroundColorRes, String number) {
        textColor = ContextCompat.getColor(context, textColorRes);
        backgroundColor = ContextCompat.getColor(context, backgroundColorRes);
        // A null number gives an empty chip that is just two paddings wide.
        this.number = number == null ? "" : number;
        float density = context.getResources().getDisplayMetrics().density;
        // Radius and padding are 4 dp, converted to pixels once: at density 3 both are 12 px.
        radius = 4 * density;
        padding = 4 * density;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(number) + 2 * padding);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        int oldColor = paint.getColor();
        float width = paint.measureText(number) + 2 * padding;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The chip spans the font's ascent to descent around the baseline y, not the line's full
        // top to bottom, so it hugs the text height.
        RectF rect = new RectF(x, y + fm.ascent, x + width, y + fm.descent);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(number, x + padding, y, paint);
        // The paint is shared with the rest of the line, so its colour is put back for the text
        // that follows.
        paint.setColor(oldColor);
    }
}
