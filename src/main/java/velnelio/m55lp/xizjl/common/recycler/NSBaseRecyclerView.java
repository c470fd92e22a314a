/*
 * Reports a single tap on a row as one call to the listener set through setOnItemClickLinstener.
 * Every touch event the list sees is passed to a GestureDetector, which looks up the child under
 * the tap. Scrolling and the rows' own clicks keep working, because the touch listener only
 * watches the events and never takes them.
 */
package velnelio.m55lp.xizjl.common.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that reports a tap on a row with the row's position and view. */
public class NSBaseRecyclerView extends RecyclerView {

    @FunctionalInterface public interface OnItemClickListener {
        void onClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;

    public NSBaseRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public NSBaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The point is in this view's coordinates, so a tap between rows or below the last
                // row finds no child and makes no call.
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && onItemClickListener != null) {
                    int position = getChildAdapterPosition(child);
                    // NO_POSITION comes back for a row being removed or whose adapter position is
                    // not yet known, so such a tap is dropped.
                    if (position != NO_POSITION) {
                        onItemClickListener.onClick(position, child);
                        return true;
                    }
                }
                return false;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Returning false lets the RecyclerView handle each event as usual, with the
                // detector only watching.
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public void setOnItemClickLinstener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
