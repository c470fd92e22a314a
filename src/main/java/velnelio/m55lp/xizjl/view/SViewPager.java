/*
 * A pager that ignores swipes until setPagingEnabled(true). While disabled, both touch hooks
 * return false without running the pager's own code, so pages change only through calls made in
 * code.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager the user cannot swipe (the discovery tabs above it switch the pages). */
public class SViewPager extends ViewPager {
    private boolean pagingEnabled = false;

    public SViewPager(Context context) {
        super(context);
    }

    public SViewPager(Context context, AttributeSet attrs) {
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
        // Not intercepting lets touches go on to the page's children, so their own clicks and
        // scrolls still work.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also means the pager does not take touches that no child handled.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
