/*
 * On the first global layout, copies the measured height of the listener's layout into the
 * fragment's heightNavigation, then unregisters itself. Later layout passes therefore leave the
 * stored height unchanged.
 */
package velnelio.m55lp.xizjl.fragment.base;

import android.view.ViewTreeObserver;

public class GlobalLayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutAttachListener attachListener;

    public GlobalLayoutHeightListener(LayoutAttachListener attachListener) {
        this.attachListener = attachListener;
    }

    @Override
    public void onGlobalLayout() {
        attachListener.fragment.heightNavigation = attachListener.layout.getHeight();
        attachListener.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
