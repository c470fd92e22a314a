package app.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's content for the soft keyboard: when the visible height shrinks by more
 * than a fifth of the screen the keyboard counts as shown (its height is the difference), and
 * when it grows back it counts as hidden. Each change is reported once.
 */
public class KeyBoardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardStateListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private View contentView;
    private KeyboardStateListener listener;
    private int keyboardHeight;
    private boolean shown;

    private KeyBoardListener(View contentView) {
        this.contentView = contentView;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** A listener on the activity's content view, or null when there is no activity. */
    public static KeyBoardListener create(Activity activity) {
        if (activity == null) return null;
        return new KeyBoardListener(activity.getWindow().getDecorView());
    }

    public void setListener(KeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        if (contentView == null) return;
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        int hidden = screenHeight - visible.bottom;
        boolean nowShown = screenHeight > 0 && hidden > screenHeight / 5;
        if (nowShown == shown) return;
        shown = nowShown;
        if (nowShown) keyboardHeight = hidden;
        if (listener == null) return;
        if (nowShown) {
            listener.keyBoardShow(keyboardHeight);
        } else {
            listener.keyBoardHide(keyboardHeight);
        }
    }

    public void release() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        contentView = null;
        listener = null;
    }
}
