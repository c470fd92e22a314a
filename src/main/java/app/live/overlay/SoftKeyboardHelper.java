package app.live.overlay;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Tracks the soft keyboard by comparing root view height with the visible window frame. It
 * registers itself on construction.
 */
public class SoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

	private final View rootView;

	private boolean keyboardOpen;

	private int keyboardHeight;

	/**
	 * Listeners are notified in the order they were added. Null entries are skipped, and a
	 * listener added twice is notified twice.
	 */
	private final List<SoftKeyboardListener> listeners = new LinkedList<SoftKeyboardListener>();

	public SoftKeyboardHelper(View rootView) {
		this(rootView, false);
	}

	/**
	 * Constructor.
	 *
	 * @param rootView     The view whose visible window frame is measured.
	 * @param keyboardOpen Whether keyboard is already open initially.
	 */
	public SoftKeyboardHelper(View rootView, boolean keyboardOpen) {
		this.rootView = rootView;
		this.keyboardOpen = keyboardOpen;
		this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	private void notifyKeyboardClosed() {
		for (SoftKeyboardListener softKeyboardListener : listeners) {
			if (softKeyboardListener != null) {
				softKeyboardListener.onSoftKeyboardClosed();
			}
		}
	}

	private void notifyKeyboardOpened(int keyboardHeightInPx) {
		// The height is stored before listeners run, so getKeyboardHeight() already returns it
		// inside their callbacks.
		keyboardHeight = keyboardHeightInPx;
		for (SoftKeyboardListener softKeyboardListener : listeners) {
			if (softKeyboardListener != null) {
				softKeyboardListener.onSoftKeyboardOpened(keyboardHeightInPx);
			}
		}
	}

	public void addListener(SoftKeyboardListener listener) {
		listeners.add(listener);
	}

	public int getKeyboardHeight() {
		return keyboardHeight;
	}

	public boolean isKeyboardOpen() {
		return keyboardOpen;
	}

	/**
	 * Remove the existing listener.
	 */
	public void removeListener(SoftKeyboardListener listener) {
		// Removes only the first matching entry.
		listeners.remove(listener);
	}

	/**
	 * Sets the state of the softKeyboardHelper without notifying any
	 * listener.
	 *
	 * @param keyboardOpen True if keyboard is open.
	 */
	public void setKeyboardOpen(boolean keyboardOpen) {
		this.keyboardOpen = keyboardOpen;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		// The difference counts everything outside the visible frame, not only the keyboard.
		// Example: root 1920, frame 0 to 1100 gives 820.
		int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
		// A difference of exactly 100 px changes neither state. Listeners fire only when the state
		// flips, never on a repeat of the same state.
		if (!keyboardOpen && heightDiff > 100) {
			keyboardOpen = true;
			notifyKeyboardOpened(heightDiff);
		} else if (keyboardOpen && heightDiff < 100) {
			keyboardOpen = false;
			notifyKeyboardClosed();
		}
	}

	public interface SoftKeyboardListener {

		/**
		 * Fired when keyboard is closed.
		 */
		void onSoftKeyboardClosed();

		/**
		 * Fired when keyboard is opened.
		 *
		 * @param keyboardHeightInPx Keyboard height in px
		 */
		void onSoftKeyboardOpened(int keyboardHeightInPx);

	}

}
