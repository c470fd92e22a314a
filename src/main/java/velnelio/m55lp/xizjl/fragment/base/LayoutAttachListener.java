/*
 * When its layout is attached to a window, registers a GlobalLayoutHeightListener that later
 * copies the layout's measured height into the fragment. The public fields give that listener
 * access to both objects, and detaching does nothing.
 */
package velnelio.m55lp.xizjl.fragment.base;

import android.view.View;
import android.widget.RelativeLayout;

public class LayoutAttachListener implements View.OnAttachStateChangeListener {
    public final BaseLiveCommonFragment fragment;
    public final RelativeLayout layout;

    public LayoutAttachListener(BaseLiveCommonFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHeightListener(this));
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
