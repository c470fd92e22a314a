/*
 * A grid whose dispatchTouchEvent returns false without passing the event on while touchable is
 * off, so neither the grid nor its items see touches.
 */
package velnelio.m55lp.xizjl.view.RecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/** A GridView whose touches can be switched off (it then neither scrolls nor clicks). */
public class TouchableGridView extends GridView {
    private boolean touchable = true;

    public TouchableGridView(Context context) {
        super(context);
    }

    public TouchableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public boolean isTouchable() {
        return touchable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Short-circuits: super is not called while touchable is false, so events that arrive
        // after it is switched off mid-gesture are dropped as well.
        return touchable && super.dispatchTouchEvent(ev);
    }
}
