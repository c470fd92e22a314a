// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.loadmore.SimpleLoadMoreView): the
// default load-more row. The library's own layout is not available, so getLayoutId() is 0 and the adapter builds
// the row in code (a spinner, a "tap to retry" text and an end text) with the ids below.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

public final class SimpleLoadMoreView extends LoadMoreView {
    public static final int LOADING_ID = View.generateViewId();
    public static final int FAIL_ID = View.generateViewId();
    public static final int END_ID = View.generateViewId();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return END_ID;
    }
}
