/*
 * Reserves a title gap above each group's first item and draws title views from the provider over
 * the list. onDrawOver walks the visible children from top to bottom and draws one title per run
 * of equal group names. The top title stays pinned until the last row of its group scrolls past
 * and pushes it up. Builder sets height and caching on a single instance.
 */
package velnelio.m55lp.xizjl.view.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group titles drawn from views the provider inflates: each group's first item gets the title
 * above it, and the title of the top visible group stays pinned at the top of the list, pushed up
 * by the next group's title. Title views may be cached by position (clearCache drops them).
 */
public class PowerfulStickyDecoration extends BaseDecoration {
    private boolean cacheEnabled;
    /**
     * Title views are keyed by adapter position, not by group name. Entries are added only while
     * caching is on and removed only by clearCache.
     */
    private final SparseArray<View> cache = new SparseArray<>();

    private PowerfulStickyDecoration(GroupInfoProvider provider) {
        super(provider);
    }

    public void clearCache() {
        cache.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child that is being removed reports position -1, which groupName maps to null, so it
        // gets no gap.
        outRect.top = isFirstInGroup(position) ? groupHeight : 0;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String previous = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = groupName(position);
            if (name == null || name.equals(previous)) {
                continue;
            }
            previous = name;
            // Pins the title: with groupHeight 40 and a top child whose top is at -10, bottom
            // becomes 40 and the title covers 0 to 40.
            int bottom = Math.max(groupHeight, child.getTop());
            if (i == 0 || isFirstInGroup(position)) {
                // the pinned title is pushed up by the last item of its group
                String next = groupName(position + 1);
                // Push-up, same example: if that child is the last row of its group and its bottom
                // is at 25, the title ends at 25 and spans -15 to 25.
                if (i == 0 && next != null && !next.equals(name) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
                drawTitle(c, position, left, right, bottom);
            }
        }
    }

    private void drawTitle(Canvas c, int position, int left, int right, int bottom) {
        View title = cacheEnabled ? cache.get(position) : null;
        if (title == null) {
            title = provider.getGroupView(position);
            if (title == null) {
                return;
            }
            // Measured exactly to the list's inner width and to groupHeight, then laid out at the
            // origin; the canvas translate below places it so that its bottom edge sits at bottom.
            title.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            title.layout(left, 0, right, groupHeight);
            if (cacheEnabled) {
                cache.put(position, title);
            }
        }
        c.save();
        c.translate(left, bottom - groupHeight);
        title.draw(c);
        c.restore();
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(GroupInfoProvider provider) {
            decoration = new PowerfulStickyDecoration(provider);
        }

        public static Builder with(GroupInfoProvider provider) {
            return new Builder(provider);
        }

        public Builder setCacheEnabled(boolean enabled) {
            decoration.cacheEnabled = enabled;
            return this;
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        /**
         * Returns the builder's own instance, so setter calls made after build still change that
         * decoration.
         */
        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
