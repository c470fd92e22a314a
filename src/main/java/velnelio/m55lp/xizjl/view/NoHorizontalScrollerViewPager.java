/*
 * Ignores swipes unless setPagingEnabled(true) is called. While paging is off it neither
 * intercepts nor consumes touches, so its children still receive them and pages change only from
 * code.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The emoji panel's ViewPager: no horizontal swipe, so the panel's own tabs switch the pages. */
public class NoHorizontalScrollerViewPager extends ViewPager {
    /**
     * Off by default, so a new pager cannot be swiped.
     */
    private boolean pagingEnabled = false;

    public NoHorizontalScrollerViewPager(Context context) {
        super(context);
    }

    public NoHorizontalScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While paging is off, the && short-circuit skips super entirely, so the pager builds no
        // drag state from these events.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
