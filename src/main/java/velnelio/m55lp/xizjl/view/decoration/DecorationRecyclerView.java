/*
 * A RecyclerView that re-runs item decoration whenever its adapter reports any kind of data
 * change, so group-title gaps and drawing follow the new data. The observer moves from the old
 * adapter to the new one on each setAdapter call.
 */
package velnelio.m55lp.xizjl.view.decoration;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The online-friends list: a RecyclerView whose item decorations (group titles) are redrawn
 * whenever its data changes.
 */
public class DecorationRecyclerView extends RecyclerView {
    /**
     * Every change kind calls invalidateItemDecorations, because a title gap depends on the item
     * before it: inserting one item can turn the item below it from first-in-group into a plain
     * row.
     */
    private final AdapterDataObserver redecorate = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            invalidateItemDecorations();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            invalidateItemDecorations();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            invalidateItemDecorations();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            invalidateItemDecorations();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            invalidateItemDecorations();
        }
    };

    public DecorationRecyclerView(Context context) {
        super(context);
    }

    public DecorationRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering first keeps a replaced adapter from still invalidating this view.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(redecorate);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(redecorate);
        }
    }
}
