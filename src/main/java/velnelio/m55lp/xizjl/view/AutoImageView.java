/*
 * Measures the view to the full offered width and to a height that keeps the drawable's aspect
 * ratio. Without a drawable of positive intrinsic size, it falls back to normal ImageView
 * measuring.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image as wide as the view and as tall as its own aspect ratio makes it. */
public class AutoImageView extends AppCompatImageView {
    public AutoImageView(Context context) {
        super(context);
    }

    public AutoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored. With integer maths, a 400×300 drawable at 1080 px width gets
        // a height of 1080*300/400 = 810 px.
        setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
    }
}
