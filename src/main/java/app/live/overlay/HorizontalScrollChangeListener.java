/*
 * Debounces scrolling. Each scroll change while untouched cancels the pending edge runnable and
 * reposts it 100 ms later, so the snap check runs only after scrolling pauses.
 */
package app.live.overlay;

import android.view.ViewTreeObserver;

public class HorizontalScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

	final HorizontalPaddingListener owner;

	public HorizontalScrollChangeListener(HorizontalPaddingListener owner) {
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
