/*
 * Snaps the scroll back out of the added padding. When the view is not touched and sits within
 * padding of either end, it asks the owner to scroll to that edge.
 */
package app.live.overlay;

public class HorizontalEdgeRunnable implements Runnable {

	final HorizontalPaddingListener owner;

	public HorizontalEdgeRunnable(HorizontalPaddingListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		int currentX = owner.scrollView.getScrollX();
		int remainingX = owner.scrollView.getChildAt(0).getRight()
				- currentX
				- owner.scrollView.getMeasuredWidth();

		if (currentX <= owner.padding && !owner.isTouching()) {
			owner.scrollToLeftEdge();

		} else if (remainingX <= owner.padding && !owner.isTouching()) {
			owner.scrollToRightEdge();

		}
	}

}
