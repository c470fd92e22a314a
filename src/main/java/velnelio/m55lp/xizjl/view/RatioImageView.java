/*
 * Sizes an image view so its height is its measured width times ratio. The ratio comes either from
 * a layout attribute named ratio or from setRatio, which requests a new layout so the change takes
 * effect.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image whose height follows its measured width by a fixed ratio (height / width), read from
 * the layout's {@code ratio} attribute; 0 leaves the normal measure.
 */
public class RatioImageView extends AppCompatImageView {
    private float ratio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Matched by local name alone, so if several attributes are called ratio, the last
                // one read wins.
                if ("ratio".equals(attrs.getAttributeName(i))) {
                    ratio = attrs.getAttributeFloatValue(i, 0f);
                }
            }
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public float getRatio() {
        return ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measure runs first so the width follows the spec; only the height is then
        // replaced. Example: width 300 with ratio 0.75 gives height 225.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width * ratio));
        }
    }
}
