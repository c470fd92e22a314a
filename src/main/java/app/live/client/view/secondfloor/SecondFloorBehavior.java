/*
 * Drives a pull-down gesture through CoordinatorLayout nested scrolling. Overscroll at the top of
 * a scrolling child moves the attached view down, and scrolling back up takes that pull back
 * before the list moves. Lifting the finger either slides the view down into the second-floor
 * state or animates it back. The pull, the state and the last state live in fields shared by these
 * callbacks, and listeners hear each state change, each entry and each exit.
 */
package app.live.client.view.secondfloor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import lib.live.common.widget.secondfloor.OnBeforeEnterSecondFloorListener;
import lib.live.common.widget.secondfloor.OnEnterSecondFloorListener;
import lib.live.common.widget.secondfloor.OnExitSecondFloorListener;
import lib.live.common.widget.secondfloor.OnStateChangeListener;

/**
 * The "second floor" pull on the home page: when the list is at its top and pulled further down,
 * the view this behavior sits on follows the finger. Pulling less than the threshold is state 1
 * (pull), beyond it state 2 (release to enter); releasing in state 2 enters the second floor
 * (state 3, if the before-enter listener allows), otherwise it springs back (state 0).
 * leaveSecondFloor returns from state 3 to 0.
 */
public class SecondFloorBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PULL = 1;
    public static final int STATE_RELEASE_TO_ENTER = 2;
    public static final int STATE_SECOND_FLOOR = 3;

    private final float threshold;
    /**
     * Current downward offset in pixels, mirrored as the child's translationY. It is never
     * negative: it only grows by positive amounts, shrinks by at most its own value, or is reset
     * to 0.
     */
    private float pulled;
    private int state = STATE_IDLE;
    private int lastState = STATE_IDLE;
    /**
     * The dragged view, remembered at each nested scroll start so leaveSecondFloor can animate it
     * back.
     */
    private V child;
    private OnBeforeEnterSecondFloorListener onBeforeEnterSecondFloorListener;
    private OnEnterSecondFloorListener onEnterSecondFloorListener;
    private OnExitSecondFloorListener onExitSecondFloorListener;
    private OnStateChangeListener onStateChangeListener;

    public SecondFloorBehavior(Context context) {
        this(context, null);
    }

    public SecondFloorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The threshold is 120 dp in pixels; at density 3, for example, the pull must reach 360 px
        // to switch to release-to-enter.
        threshold = 120 * context.getResources().getDisplayMetrics().density;
    }

    public int getState() {
        return state;
    }

    public int getLastState() {
        return lastState;
    }

    public void setOnBeforeEnterSecondFloorListener(OnBeforeEnterSecondFloorListener listener) {
        onBeforeEnterSecondFloorListener = listener;
    }

    public void setOnEnterSecondFloorListener(OnEnterSecondFloorListener listener) {
        onEnterSecondFloorListener = listener;
    }

    public void setOnExitSecondFloorListener(OnExitSecondFloorListener listener) {
        onExitSecondFloorListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        onStateChangeListener = listener;
    }

    private void setState(int newState) {
        // A repeated state is ignored, so lastState always holds an earlier, different state and
        // the listener fires only on a real change.
        if (newState == state) {
            return;
        }
        lastState = state;
        state = newState;
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChanged(newState);
        }
    }

    /** Back from the second floor to the page. */
    public void leaveSecondFloor() {
        // Only the second-floor state can be left; from any other state the call does nothing and
        // sends no exit callback.
        if (state != STATE_SECOND_FLOOR) {
            return;
        }
        pulled = 0;
        if (child != null) {
            child.animate().translationY(0).setDuration(200).start();
        }
        setState(STATE_IDLE);
        if (onExitSecondFloorListener != null) {
            onExitSecondFloorListener.onExitSecondFloor();
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View directTarget,
                                       @NonNull View target, int axes, int type) {
        this.child = child;
        // Only vertical scrolls are accepted, and none while on the second floor, so the view
        // stays where it is until leaveSecondFloor.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && state != STATE_SECOND_FLOOR;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        // pushing back up while pulled: shrink the pull before the list scrolls
        if (dy > 0 && pulled > 0) {
            // At most the current pull is taken back: with pulled 30 and dy 50, 30 is consumed and
            // the list scrolls the other 20.
            float used = Math.min(dy, pulled);
            pulled -= used;
            consumed[1] = (int) used;
            follow(child);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type,
                               @NonNull int[] consumed) {
        // the list is at its top and the finger still pulls down
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH) {
            // Half the finger distance is applied, which gives resistance: 100 px of unconsumed
            // pull moves the view 50 px. Non-touch (fling) scrolls never pull.
            pulled += -dyUnconsumed / 2f;
            consumed[1] = dyUnconsumed;
            follow(child);
        }
    }

    private void follow(V child) {
        child.setTranslationY(pulled);
        // With a 360 px threshold, a pull of 200 is state 1, 400 is state 2, and a pull back to 0
        // is idle.
        if (pulled <= 0) {
            setState(STATE_IDLE);
        } else {
            setState(pulled < threshold ? STATE_PULL : STATE_RELEASE_TO_ENTER);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View target, int type) {
        // If the listener refuses, the state is still 2, not second floor, so the else branch
        // springs the view back.
        if (state == STATE_RELEASE_TO_ENTER && (onBeforeEnterSecondFloorListener == null
                || onBeforeEnterSecondFloorListener.canEnterSecondFloor())) {
            // The view slides down by the parent's full height; pulled keeps its value until
            // leaveSecondFloor resets it.
            child.animate().translationY(parent.getHeight()).setDuration(250).start();
            setState(STATE_SECOND_FLOOR);
            if (onEnterSecondFloorListener != null) {
                onEnterSecondFloorListener.onEnterSecondFloor();
            }
        } else if (state != STATE_SECOND_FLOOR) {
            pulled = 0;
            child.animate().translationY(0).setDuration(200).start();
            setState(STATE_IDLE);
        }
    }
}
