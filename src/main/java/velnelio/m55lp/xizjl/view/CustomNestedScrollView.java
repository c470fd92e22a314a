/*
 * Passes each scroll change of the NestedScrollView to one listener as the new and previous
 * scrollY, after the base class has handled it. Without a listener, scrolling behaves as normal.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The personal page's scroll view: reports each scroll to an optional listener. */
public class CustomNestedScrollView extends NestedScrollView {
    public interface OnScrollListener {
        void onScroll(int scrollY, int oldScrollY);
    }

    private OnScrollListener onScrollListener;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // The horizontal offsets l and oldl are not passed on.
            onScrollListener.onScroll(t, oldt);
        }
    }
}
