package velnelio.m55lp.xizjl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * The web view that plays an H5 gift animation over the live room. It only shows the animation:
 * touches pass through to the room beneath it.
 */
public class NsGiftWebView extends WebView {
    public NsGiftWebView(Context context) {
        super(context);
    }

    public NsGiftWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
