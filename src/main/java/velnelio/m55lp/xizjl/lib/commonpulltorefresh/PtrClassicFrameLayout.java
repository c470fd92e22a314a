/*
 * Passes each constructor straight to PtrFrameLayout and adds no behaviour, so its header is the
 * progress bar that PtrFrameLayout creates.
 */
package velnelio.m55lp.xizjl.lib.commonpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/** The pull-to-refresh frame with its standard header. */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
