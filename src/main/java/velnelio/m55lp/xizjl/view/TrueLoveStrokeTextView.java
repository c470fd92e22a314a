/*
 * Draws the text twice: first the layout in stroke style with strokeColor and a one-dp
 * strokeWidth, then the usual TextView drawing on top, so the outline frames the filled glyphs.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text with a dark outline around its glyphs (the level number on the true-love badge). */
public class TrueLoveStrokeTextView extends AppCompatTextView {
    private int strokeColor = Color.parseColor("#B3000000");
    private float strokeWidth;

    public TrueLoveStrokeTextView(Context context) {
        this(context, null);
    }

    public TrueLoveStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = context.getResources().getDisplayMetrics().density;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            Paint paint = getPaint();
            int color = paint.getColor();
            Paint.Style style = paint.getStyle();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.save();
            // Moves the canvas to where TextView places its layout (left compound padding, top
            // extended padding), so the outline lines up with the glyphs that super draws.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            // Style and colour go back before super.onDraw, which fills the glyphs over the
            // outline.
            paint.setStyle(style);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}
