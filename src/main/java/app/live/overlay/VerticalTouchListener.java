/*
 * Tracks presses on the vertical scroll view. Down events set the owner's touching flag; up or
 * cancel clears it and posts the edge check at once. Returning false lets the scroll view still
 * handle each event.
 */
package app.live.overlay;

import android.view.MotionEvent;
import android.view.View;

public class VerticalTouchListener implements View.OnTouchListener {

	final VerticalPaddingListener owner;

	public VerticalTouchListener(VerticalPaddingListener owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
			owner.setTouching(true);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			owner.setTouching(false);
			owner.scrollView.post(owner.getScrollRunnable());
		}
		return false;
	}

}
