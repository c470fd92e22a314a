/*
 * Debounces vertical scrolling. Each scroll change while untouched cancels the pending edge
 * runnable and reposts it 100 ms later, so snapping waits until scrolling pauses.
 */
package app.live.overlay;

import android.view.ViewTreeObserver;

public class VerticalScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

	final VerticalPaddingListener owner;

	public VerticalScrollChangeListener(VerticalPaddingListener owner) {
		this.owner = owner;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onScrollChanged() {
		if (!owner.isTouching() && owner.scrollView != null && owner.scrollView.getHandler() != null) {
			owner.scrollView.getHandler().removeCallbacks(owner.getScrollRunnable());
			owner.scrollView.postDelayed(owner.getScrollRunnable(), 100);
		}

	}

}
