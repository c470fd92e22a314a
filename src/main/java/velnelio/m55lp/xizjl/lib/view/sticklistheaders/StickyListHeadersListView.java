/*
 * Stacks two children in a frame: a ListView showing the SectionAdapter's rows through the inner
 * SectionRows adapter, and a container over the list's top that holds the pinned header. On each
 * scroll, the list's listener updates the pinned header from the first visible position, then
 * forwards the event to any listener set here. setAdapter replaces the wrapper, unregistering the
 * old one, and clears the pinned header. The pinned view is rebuilt only when the header id at the
 * top changes.
 */
package velnelio.m55lp.xizjl.lib.view.sticklistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.widget.sectionlist.adapter.SectionAdapter;

/**
 * A list with section headers: each section's first row is shown under its header, and the
 * header of the section at the top stays pinned above the list while it scrolls.
 */
public class StickyListHeadersListView extends FrameLayout {
    private final ListView listView;
    private final FrameLayout stickyContainer;
    private SectionAdapter adapter;
    private SectionRows rows;
    private AbsListView.OnScrollListener onScrollListener;
    /**
     * Marks that nothing is pinned; updateStickyHeader compares it with the top row's header id.
     */
    private long stickyHeaderId = Long.MIN_VALUE;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stickyContainer = new FrameLayout(context);
        // The container is added after the list, so it draws above the list's top rows.
        addView(stickyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This listener takes the list's only scroll-listener slot, so callers set theirs through
        // setOnScrollListener here, not on getWrappedList.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The pinned header is updated before the caller's listener sees the scroll.
                updateStickyHeader(firstVisibleItem);
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public void setAdapter(SectionAdapter adapter) {
        this.adapter = adapter;
        // Resetting the id makes the first scroll with the new adapter pin its header.
        stickyHeaderId = Long.MIN_VALUE;
        stickyContainer.removeAllViews();
        if (rows != null) {
            // Releasing stops the old wrapper from receiving change notices from its adapter.
            rows.release();
        }
        rows = adapter == null ? null : new SectionRows(adapter);
        listView.setAdapter(rows);
    }

    public SectionAdapter getAdapter() {
        return adapter;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    public ListView getWrappedList() {
        return listView;
    }

    private void updateStickyHeader(int firstVisible) {
        // Clears the pin when there is no adapter or the position is out of range, as when an
        // empty list reports a first visible position of 0 with a count of 0.
        if (adapter == null || firstVisible < 0 || firstVisible >= adapter.getCount()) {
            stickyContainer.removeAllViews();
            stickyHeaderId = Long.MIN_VALUE;
            return;
        }
        // Rows map one to one onto adapter items, so a list position is also an adapter position.
        // Example: with header ids [1, 1, 2], scrolling from position 0 to 1 keeps the pin, and
        // reaching 2 rebuilds it.
        long id = adapter.getHeaderId(firstVisible);
        if (id != stickyHeaderId) {
            stickyHeaderId = id;
            stickyContainer.removeAllViews();
            stickyContainer.addView(adapter.getGroupView(firstVisible, null, stickyContainer));
        }
    }

    /** Rows of the wrapped adapter, each section's first row preceded by its header. */
    private static final class SectionRows extends BaseAdapter {
        private final SectionAdapter delegate;
        private DataSetObserver observer;

        SectionRows(SectionAdapter delegate) {
            this.delegate = delegate;
            // The observer stays registered until release() and passes each change to the ListView
            // through this wrapper's own notifications.
            delegate.registerDataSetObserver(observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        void release() {
            delegate.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            // Headers live inside rows rather than as rows of their own, so the count and
            // positions are not shifted.
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not passed on, because a recycled view may be a LinearLayout wrapping
            // a header rather than an item view.
            View item = delegate.getView(position, null, parent);
            // A row starts a section when its header id differs from the previous row's. With ids
            // [1, 1, 2], positions 0 and 2 start sections.
            boolean first = position == 0 || delegate.getHeaderId(position) != delegate.getHeaderId(position - 1);
            if (!first) {
                return item;
            }
            // The first row of a section stacks its header above the item in a vertical layout.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.addView(delegate.getGroupView(position, null, row));
            row.addView(item);
            return row;
        }
    }
}
