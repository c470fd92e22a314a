/*
 * Attaches edge snapping to a ScrollView after its first layout. A shared touching flag, set by
 * the touch listener, keeps the scroll listener and edge runnable from snapping while pressed.
 * Scroll changes repost the one runnable 100 ms out, and a touch release posts it directly, so the
 * check runs after motion stops.
 */
package app.live.overlay;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

public class VerticalPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ScrollView scrollView;

	final int padding;

	/**
	 * The child's top padding from before the extra padding; the top target subtracts it.
	 */
	final int originalTop;

	final int originalBottom;

	private final Runnable scrollRunnable;

	private boolean touching;

	public VerticalPaddingListener(ScrollView scrollView, int padding, int originalTop, int originalBottom) {
		this.scrollView = scrollView;
		this.padding = padding;
		this.originalTop = originalTop;
		this.originalBottom = originalBottom;
		this.touching = false;
		this.scrollRunnable = new VerticalEdgeRunnable(this);
	}

	boolean isTouching() {
		return touching;
	}

	void setTouching(boolean touching) {
		this.touching = touching;
	}

	void scrollToTopEdge() {
		smoothScrollToTop();
	}

	void scrollToBottomEdge() {
		smoothScrollToBottom();
	}

	Runnable getScrollRunnable() {
		return scrollRunnable;
	}

	@SuppressLint("NewApi")
	private void setOverScrollNever() {
		scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	public void onGlobalLayout() {
		// Removes itself first, so this setup runs once although global layout fires many times.
		this.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		if (Build.VERSION.SDK_INT > 9) {
			setOverScrollNever();
		}
		scrollView.setOnTouchListener(new VerticalTouchListener(this));
		final ViewTreeObserver.OnScrollChangedListener scrollListener = new VerticalScrollChangeListener(this);
		// Registered now and on every attach, and removed on detach, so callbacks stop while
		// off-window.
		scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
		scrollView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
			}
		});
		// The first check waits 300 ms after this layout, unlike the horizontal case, which posts
		// with no delay.
		scrollView.postDelayed(scrollRunnable, 300);
	}

	private void smoothScrollToBottom() {
		// With child bottom 1200, height 800, padding 30 and original bottom 0, the target scrollY
		// is 1200 - 800 - 30 + 0 = 370.
		scrollView.smoothScrollTo(this.scrollView.getScrollX(),
				scrollView.getChildAt(0).getBottom()
						- scrollView.getMeasuredHeight()
						- padding + originalBottom);
	}

	private void smoothScrollToTop() {
		// With padding 30 and original top 12, the target scrollY is 18.
		scrollView.smoothScrollTo(this.scrollView.getScrollX(), padding - originalTop);
	}

}
