/*
 * Blocks user swiping by default. Both touch hooks return false without calling super until
 * setPagingEnabled(true), so pages move only through setCurrentItem and child views still get
 * their touches.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager the user cannot swipe; pages change only through setCurrentItem. */
public class NoScrollViewPager extends ViewPager {
    /**
     * Starts false; only setPagingEnabled turns swiping on.
     */
    private boolean pagingEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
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
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so it goes back up to the parent instead of
        // being swallowed.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
