/*
 * Maps adapter positions onto three ranges: positions below the header count are header views, the
 * next inner.getItemCount() positions are the wrapped adapter's positions 0 to n-1, and the rest
 * are footers. Change notifications from the wrapped adapter are re-sent here, shifted by the
 * header count, so the list stays in step with it. Header and footer views never act as holders
 * themselves: each such position gets a new FrameLayout holder, and the view is moved into it at
 * bind time.
 */
package velnelio.m55lp.xizjl.lib.commonpulltorefresh.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list's adapter so header views come before its rows and footer views after them (the
 * pull-to-refresh list adds its load-more footer this way). Rows of the wrapped adapter keep their
 * own view types; positions passed to it are shifted past the headers.
 */
public class RecyclerAdapterWithHF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view types sit at the bottom of the int range and must not equal any type the wrapped
     * adapter returns, or its rows would be created as empty frames.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public RecyclerAdapterWithHF(RecyclerView.Adapter inner) {
        this.inner = inner;
        // The observer stays registered for the wrapper's lifetime. For example, with 2 headers,
        // an insert at wrapped position 0 is reported as an insert at position 2.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Both ends of the move are shifted past the headers, in the same way as the range
                // events above.
                notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
            }
        });
    }

    public void addHeader(View view) {
        headers.add(view);
        // Adding a view shifts every later position, so the whole list is refreshed rather than a
        // single insert being reported.
        notifyDataSetChanged();
    }

    public void addFooter(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void removeFooter(View view) {
        // The list is refreshed only when the view was actually among the footers.
        if (footers.remove(view)) notifyDataSetChanged();
    }

    public int getHeadSize() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 1 header, 5 wrapped rows and 1 footer, position 0 is the header, 1 to 5
        // are wrapped positions 0 to 4, and 6 is the footer.
        if (position < headers.size()) return TYPE_HEADER;
        int inside = position - headers.size();
        if (inside >= inner.getItemCount()) return TYPE_FOOTER;
        return inner.getItemViewType(inside);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            // One empty frame, full width and wrapping its height, serves as the holder for any
            // header or footer position.
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(box) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            // A footer's index is its position minus the headers and wrapped rows; with the
            // numbers above, position 6 gives 6 - 1 - 5 = 0.
            View view = type == TYPE_HEADER ? headers.get(position)
                    : footers.get(position - headers.size() - inner.getItemCount());
            FrameLayout box = (FrameLayout) holder.itemView;
            // A recycled frame may still hold another view. A View can have only one parent, so it
            // is detached from its current one before addView, which would otherwise throw.
            box.removeAllViews();
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            box.addView(view);
            return;
        }
        // Wrapped rows keep the holder that the wrapped adapter created, and are bound with the
        // shifted position.
        inner.onBindViewHolder(holder, position - headers.size());
    }
}
