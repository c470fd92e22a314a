/*
 * Snaps vertical scroll out of the added padding. When untouched and within padding of the top or
 * bottom, it asks the owner to scroll to that edge.
 */
package app.live.overlay;

public class VerticalEdgeRunnable implements Runnable {

	final VerticalPaddingListener owner;

	public VerticalEdgeRunnable(VerticalPaddingListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		int currentX = owner.scrollView.getScrollY();
		int remainingX = owner.scrollView.getChildAt(0).getBottom()
				- currentX
				- owner.scrollView.getMeasuredHeight();

		if (currentX <= owner.padding && !owner.isTouching()) {
			owner.scrollToTopEdge();

		} else if (remainingX <= owner.padding && !owner.isTouching()) {
			owner.scrollToBottomEdge();

		}
	}

}
