package velnelio.m55lp.xizjl.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * A smooth scroller whose scroll to the target item takes a set time (setDuration, in ms) instead
 * of the default speed, and that ends with the target at the bottom of the list.
 */
public class AdjustLinearSmoothScroller extends LinearSmoothScroller {
    private int duration = 0;

    public AdjustLinearSmoothScroller(Context context) {
        super(context);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        if (duration <= 0) return super.calculateTimeForScrolling(dx);
        return dx == 0 ? 0 : duration;
    }

    @Override
    protected int calculateTimeForDeceleration(int dx) {
        if (duration <= 0) return super.calculateTimeForDeceleration(dx);
        return dx == 0 ? 0 : duration;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_END;
    }
}
