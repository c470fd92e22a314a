/*
 * A frame that draws a ripple over its children when pressed.
 */
package velnelio.m55lp.xizjl.lib.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that shows a ripple over its content when pressed. */
public class MaterialRippleLayout extends FrameLayout {
    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no content or mask drawable, the ripple is unbounded. Setting the frame clickable
        // makes it take presses, so the ripple shows even without a click listener.
        setForeground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null, null));
        setClickable(true);
    }
}
