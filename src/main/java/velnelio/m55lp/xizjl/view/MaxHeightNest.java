/*
 * Caps a NestedScrollView's height: onMeasure swaps the parent's height spec for an AT_MOST spec
 * of maxHeight. The view grows with its content up to the cap and scrolls past it.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** A NestedScrollView no taller than 60% of the screen (then its content scrolls). */
public class MaxHeightNest extends NestedScrollView {
    private int maxHeight;

    public MaxHeightNest(Context context) {
        this(context, null);
    }

    public MaxHeightNest(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default cap is 60% of the screen height, e.g. 1440px on a 2400px-tall screen.
        maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's own height limit is replaced here. setMaxHeight changes the cap and
        // requests a new layout.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
