package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list inside a scrolling sheet: it keeps the gesture while it can still scroll in the
 * finger's direction, and hands it to the parent at its top or bottom.
 */
public class RequestScrollRecyclerView extends RecyclerView {
    private float downY;

    public RequestScrollRecyclerView(Context context) {
        super(context);
    }

    public RequestScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int direction = ev.getY() < downY ? 1 : -1;
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(direction));
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
