package app.live.overlay;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

public class ScrollPadding {

	/**
	 * Add horizontal padding to a HorizontalScrollView's child. Whenever the
	 * view comes to rest inside the padding while it isn't touched, it scrolls
	 * back to the edge of the content.
	 *
	 * @param scrollView
	 *            HorizontalScrollView to pad
	 * @param padding
	 *            number of pixels to pad left and right
	 */
	public static void padHorizontalScroll(HorizontalScrollView scrollView, int padding) {
		// The scroll view must already hold its child; with no child, getChildAt(0) returns null
		// and this throws.
		View child = scrollView.getChildAt(0);

		int leftPadding = child.getPaddingLeft();
		int rightPadding = child.getPaddingRight();
		// left and right padding are added to the child's own left and right padding
		child.setPadding(padding + leftPadding, child.getPaddingTop(), padding + rightPadding, child.getPaddingBottom());

		// The listener waits for the first layout, when child size and measured width are known.
		// It then wires touch and scroll handling and snaps once.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
				new HorizontalPaddingListener(scrollView, padding, leftPadding,
						rightPadding));
	}

	/**
	 * Adds padding above and below the child and keeps left and right. The original top and bottom
	 * passed on let snap targets allow for them.
	 */
	public static void padVerticalScroll(ScrollView scrollview, int padding) {
		View child = scrollview.getChildAt(0);
		int bottomPadding = child.getPaddingBottom();
		int topPadding = child.getPaddingTop();
		child.setPadding(child.getPaddingLeft(), child.getPaddingTop() + padding, child.getPaddingRight(), child.getPaddingBottom() + padding);
		scrollview.getViewTreeObserver().addOnGlobalLayoutListener(
				new VerticalPaddingListener(scrollview, padding, topPadding,
						bottomPadding));
	}

}
