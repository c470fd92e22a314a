/*
 * Rebuilds all tag views from the adapter each time the adapter is set or reports a change, giving
 * each tag click handlers that capture its index. The handlers read the listener fields only at
 * tap time, so listeners work whether they are set before or after the adapter. onMeasure and
 * onLayout run the same wrapping walk: a tag starts a new row when it is not first in its row and
 * would pass the right edge, and an 8dp gap separates tags and rows. onLayout places children at
 * the sizes measured in onMeasure.
 */
package velnelio.m55lp.xizjl.lib.view.FlowTagLayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import app.live.base.view.flowtag.listener.TagClickListener;

/**
 * Tags from a list adapter laid out left to right, wrapping to new lines; each tag is tagWidth
 * pixels wide when tagWidth is set. Taps and long presses report the tag's position.
 */
public class FlowTagLayout extends ViewGroup {

    public interface OnTagLongClickListener {
        void onTagLongClick(FlowTagLayout parent, View view, int position);
    }

    /** Width of every tag in pixels; 0 lets each tag take its own width. */
    public int tagWidth;

    private final int gap;
    private ListAdapter adapter;
    private TagClickListener onTagClickListener;
    private OnTagLongClickListener onTagLongClickListener;
    /**
     * Both a change and an invalidation rebuild every tag from scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering stops an adapter that is no longer shown from triggering rebuilds.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    public void setOnTagClickListener(TagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnTagLongClickListener(OnTagLongClickListener listener) {
        onTagLongClickListener = listener;
    }

    private void rebuild() {
        // Each rebuild discards all existing views, and getView receives no convertView, so every
        // tag view is created anew.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // The index is copied into a final local so that each lambda reports its own tag's
            // position.
            final int position = i;
            View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(this, v, position);
                }
            });
            tag.setOnLongClickListener(v -> {
                if (onTagLongClickListener != null) {
                    onTagLongClickListener.onTagLongClick(this, v, position);
                    // Returning true consumes the long press only when a listener handled it;
                    // otherwise it is left unconsumed.
                    return true;
                }
                return false;
            });
            addView(tag);
        }
    }

    private void measureTag(View child, int widthMeasureSpec, int heightMeasureSpec) {
        if (tagWidth > 0) {
            // With tagWidth set, the width is exact, and the height wraps within the parent's
            // height spec.
            child.measure(MeasureSpec.makeMeasureSpec(tagWidth, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT));
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width, no tag ever wraps: all tags share one row, and the width
        // becomes the extent they use.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureTag(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Example: with maxWidth 300, gap 16 and three 100px tags, x is 116, then 232, and 232
            // + 100 > 300 moves the third tag to a new row. The x > 0 test puts a tag wider than
            // the row on a row of its own instead of leaving an empty row.
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += w + gap;
            // The trailing gap after the last tag in a row is not counted in the used width.
            used = Math.max(used, x - gap);
            rowHeight = Math.max(rowHeight, h);
        }
        // A bounded width takes the full spec size, however much of it the tags use.
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : used + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // This is the same wrap test as in onMeasure, offset by the left padding, so rows
            // break at the same tags.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
