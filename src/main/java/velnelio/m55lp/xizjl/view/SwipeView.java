/*
 * Treats the last child as the sliding front and the first child as the action view. The row opens
 * by moving the front's translationX between 0 and minus the action view's width.
 * onInterceptTouchEvent takes the gesture once the horizontal move passes the touch slop and stops
 * the parent from intercepting. onTouchEvent then drags from the resting position and, on release,
 * snaps to one end, recording the result in open.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row that can be swiped left to uncover the action view behind it (its second child, as
 * wide as that child); a swipe back or a tap closes it. setCanSwipe(false) keeps it shut.
 */
public class SwipeView extends FrameLayout {
    private final int touchSlop;
    private boolean canSwipe = true;
    private boolean open;
    private float downX;
    private boolean dragging;

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
        // Turning swiping off also snaps an open row shut.
        if (!canSwipe) {
            close();
        }
    }

    public boolean isOpen() {
        return open;
    }

    private View front() {
        // In a FrameLayout the last child draws on top, so it is the part the user drags.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int actionWidth() {
        // 0 with fewer than two children, so a lone front child cannot move left.
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public void close() {
        open = false;
        View front = front();
        if (front != null) {
            front.setTranslationX(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View front = front();
        if (!canSwipe || front == null) {
            // With swiping off or no children, touches get FrameLayout's default handling.
            return super.onTouchEvent(ev);
        }
        // The drag is measured from where the front rests: 0 when closed, -actionWidth when open.
        float start = open ? -actionWidth() : 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped between -actionWidth and 0. Example: action view 120 wide, row open,
                // finger moves right 50: -120 + 50 = -70.
                front.setTranslationX(Math.max(-actionWidth(), Math.min(0, start + ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row stays open only past half the action width, and on ACTION_UP only if the
                // finger moved more than the slop, so a short tap closes it. Example with width
                // 120 and a move longer than the slop: ending at -70 opens it (past -60), ending
                // at -50 closes it.
                open = front.getTranslationX() < -actionWidth() / 2f
                        && (ev.getActionMasked() == MotionEvent.ACTION_CANCEL || Math.abs(ev.getX() - downX) > touchSlop);
                front.setTranslationX(open ? -actionWidth() : 0);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
