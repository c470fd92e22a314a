/*
 * Tracks presses on the scroll view. Down events set the owner's touching flag; up or cancel
 * clears it and posts the edge check. Returning false leaves each event to the scroll view.
 */
package app.live.overlay;

import android.view.MotionEvent;
import android.view.View;

public class HorizontalTouchListener implements View.OnTouchListener {

	final HorizontalPaddingListener owner;

	public HorizontalTouchListener(HorizontalPaddingListener owner) {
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
