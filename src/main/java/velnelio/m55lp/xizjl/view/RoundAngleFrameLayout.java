/*
 * Clips the frame and all its children to a rounded rectangle by giving it an outline provider and
 * turning on outline clipping. The provider reads radius each time the outline is built, so
 * setRadius only has to invalidate the outline.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame that clips itself and its children to rounded corners (8dp unless setRadius says
 * otherwise).
 */
public class RoundAngleFrameLayout extends FrameLayout {
    private float radius;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8dp in pixels; on a density 3 screen this is 24px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's size at the moment the outline is built.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /**
     * Takes pixels, not dp.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidateOutline();
    }

    public float getRadius() {
        return radius;
    }
}
