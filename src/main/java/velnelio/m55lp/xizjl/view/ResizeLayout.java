package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A root layout that tells when the soft keyboard opens or closes: with adjustResize the window
 * shrinks by the keyboard's height, so a height drop of more than a quarter of the screen counts
 * as the keyboard showing and the growth back as it hiding.
 */
public class ResizeLayout extends LinearLayout {

    public interface KeyboardShowListener {
        void onKeyboardShow();

        void onKeyboardHide();

        /** The keyboard's height in pixels (0 when hidden). */
        void onKeyboardChanged(int keyboardHeight);
    }

    private KeyboardShowListener listener;
    private boolean keyboardShown;

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardShowListener(KeyboardShowListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh == 0 || listener == null) {
            return;
        }
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        if (oldh - h > threshold && !keyboardShown) {
            keyboardShown = true;
            listener.onKeyboardShow();
            listener.onKeyboardChanged(oldh - h);
        } else if (h - oldh > threshold && keyboardShown) {
            keyboardShown = false;
            listener.onKeyboardHide();
            listener.onKeyboardChanged(0);
        }
    }
}
