/*
 * A RecyclerView with a switch: while touchable is off, dispatchTouchEvent returns false without
 * passing the event on, so the list neither scrolls nor delivers clicks to its items.
 */
package velnelio.m55lp.xizjl.view.RecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView whose touches can be switched off (it then neither scrolls nor clicks). */
public class TouchableRecyclerView extends RecyclerView {
    private boolean touchable = true;

    public TouchableRecyclerView(Context context) {
        super(context);
    }

    public TouchableRecyclerView(Context context, @Nullable AttributeSet attrs) {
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
        // Short-circuits: super is never reached while touchable is false, so events after a
        // mid-gesture switch-off are dropped too.
        return touchable && super.dispatchTouchEvent(ev);
    }
}
