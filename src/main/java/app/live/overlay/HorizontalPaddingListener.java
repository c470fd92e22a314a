/*
 * Attaches edge snapping to a HorizontalScrollView once its first layout happens. The touching
 * flag is written by the touch listener and read by the scroll listener and the edge runnable, so
 * no snap starts while a finger is down. Scroll changes repost the single shared runnable, and
 * releasing the touch posts it, so the check runs once movement settles.
 */
package app.live.overlay;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

public class HorizontalPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final HorizontalScrollView scrollView;

	final int padding;

	/**
	 * The child's own left padding from before the extra padding was added; the scroll target
	 * subtracts it.
	 */
	final int originalLeft;

	final int originalRight;

	private final Runnable scrollRunnable;

	private boolean touching;

	public HorizontalPaddingListener(HorizontalScrollView scrollView,
									 int padding, int originalLeft, int originalRight) {
		this.scrollView = scrollView;
		this.padding = padding;
		this.originalLeft = originalLeft;
		this.originalRight = originalRight;
		this.touching = false;
		this.scrollRunnable = new HorizontalEdgeRunnable(this);
	}

	boolean isTouching() {
		return touching;
	}

	void setTouching(boolean touching) {
		this.touching = touching;
	}

	void scrollToLeftEdge() {
		smoothScrollToLeft();
	}

	void scrollToRightEdge() {
		smoothScrollToRight();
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
		// Removes itself first, so this setup runs once even though global layout fires
		// repeatedly.
		this.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		if (Build.VERSION.SDK_INT > 9) {
			setOverScrollNever();
		}
		scrollView.setOnTouchListener(new HorizontalTouchListener(this));
		final ViewTreeObserver.OnScrollChangedListener scrollListener = new HorizontalScrollChangeListener(this);
		// Registered now and again on each attach, and removed on detach, so scroll callbacks stop
		// while the view is off-window.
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
		// A zero delay runs the first check after this layout pass finishes.
		scrollView.postDelayed(scrollRunnable, 0);
	}

	private void smoothScrollToLeft() {
		// With padding 40 and original left 10, the target scrollX is 30.
		scrollView.smoothScrollTo(padding - originalLeft, this.scrollView.getScrollY());
	}

	private void smoothScrollToRight() {
		// With child right 1000, width 400, padding 40 and original right 10, the target is 1000 -
		// 400 - 40 + 10 = 570.
		scrollView.smoothScrollTo(
				scrollView.getChildAt(0).getRight()
						- scrollView.getMeasuredWidth()
						- padding + originalRight,
				this.scrollView.getScrollY());
	}

}
