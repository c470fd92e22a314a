/*
 * Handles each gesture in two steps. onInterceptTouchEvent watches vertical moves beyond the touch
 * slop and takes over the gesture when canRefresh or canLoadMore allows it. onTouchEvent then
 * drags the content at half the finger's distance and, on release, compares that distance with
 * triggerDistance to start a refresh or a load more. The refreshing and loadingMore flags block
 * each other, and only a refresh resets hasMore. The header and footer are progress bars added
 * when the view is attached. The content is the first child that is neither of them.
 */
package velnelio.m55lp.xizjl.lib.commonpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import velnelio.m55lp.xizjl.lib.commonpulltorefresh.loadmore.LoadMoreListener;

/**
 * Pull-to-refresh frame around one content view. A pull down past the header height, when the
 * {@link PtrHandler} allows it, calls onRefreshBegin until refreshComplete. With load more
 * enabled, a pull up at the bottom (or, with auto load more, reaching the bottom while scrolling)
 * calls the {@link LoadMoreListener} until loadMoreComplete; loadMoreComplete(false) means there
 * is nothing more to load.
 */
public class PtrFrameLayout extends FrameLayout {
    /**
     * Visible only between startRefresh and refreshComplete.
     */
    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    /**
     * 60 dp in pixels. At density 3 this is 180 px, and because the drag is halved the finger must
     * travel 360 px.
     */
    private final int triggerDistance;
    private PtrHandler ptrHandler;
    private LoadMoreListener loadMoreListener;
    private boolean pullToRefresh = true;
    private boolean loadMoreEnable;
    private boolean autoLoadMoreEnable;
    /**
     * Set by loadMoreComplete and reset to true by every refresh.
     */
    private boolean hasMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /**
     * 1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise.
     */
    private int dragDirection;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        footer = new ProgressBar(context);
        footer.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stops the two bars from being added a second time when the view is detached and attached
        // again.
        if (header.getParent() == null) {
            // They are added after the children from the layout, so getContentView still finds the
            // content first.
            addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
            addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        }
        View content = getContentView();
        if (content != null) {
            // This replaces any scroll-change listener the content already had. It fires when the
            // scroll moved down (y grew) and the content cannot scroll down any further.
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (autoLoadMoreEnable && y > oldY && !v.canScrollVertically(1)) {
                    startLoadMore();
                }
            });
        }
    }

    public View getContentView() {
        // Returns the first child other than the header and footer, or null when there is none.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    public View getHeaderView() {
        return header;
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        autoLoadMoreEnable = enable;
    }

    /** false turns the pull-down refresh off. */
    public void setPullToRefresh(boolean enable) {
        pullToRefresh = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** Starts a refresh without a pull. */
    public void autoRefresh() {
        // A call made while a refresh is running is ignored.
        if (!refreshing) {
            startRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    /** Ends loading more; hasMore false keeps load more from starting again until a refresh. */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        // Stored so that canLoadMore and startLoadMore refuse further loads until the next
        // refresh.
        this.hasMore = hasMore;
        footer.setVisibility(GONE);
    }

    private void startRefresh() {
        refreshing = true;
        // Each refresh allows load more again.
        hasMore = true;
        header.setVisibility(VISIBLE);
        // With no handler the header appears and stays until refreshComplete is called.
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    private void startLoadMore() {
        // This one guard serves both the pull path and the auto-load path.
        if (!loadMoreEnable || !hasMore || loadingMore || refreshing || loadMoreListener == null) {
            return;
        }
        loadingMore = true;
        footer.setVisibility(VISIBLE);
        loadMoreListener.loadMore();
    }

    private boolean canRefresh() {
        View content = getContentView();
        // The handler decides, for example, whether the content is scrolled to the top.
        return pullToRefresh && !refreshing && !loadingMore && ptrHandler != null
                && ptrHandler.checkCanDoRefresh(this, content, header);
    }

    private boolean canLoadMore() {
        View content = getContentView();
        return loadMoreEnable && hasMore && !loadingMore && !refreshing
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts with no direction.
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is positive when the finger has moved down since ACTION_DOWN.
                float dy = ev.getY() - downY;
                // With a 24 px slop, a dy of 30 makes this a refresh pull if canRefresh allows it.
                // Later moves only ever set the direction and never clear it, so once set it holds
                // for the rest of the gesture.
                if (dy > touchSlop && canRefresh()) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && canLoadMore()) {
                    dragDirection = -1;
                }
                // Returning true takes the rest of the gesture away from the child, and the child
                // receives ACTION_CANCEL.
                return dragDirection != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down event reaches here when no child used it. Returning true keeps the rest
                // of the gesture coming to this view.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection != 0 && content != null) {
                    // The offset is measured from the down point, not from where the slop was
                    // crossed.
                    float offset = (ev.getY() - downY) / 2;
                    // The clamp keeps a refresh pull from moving the content up and a load-more
                    // pull from moving it down.
                    content.setTranslationY(dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return dragDirection != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The same halving is used as during the drag, so the trigger is compared with the
                // distance the content actually moved.
                float pulled = (ev.getY() - downY) / 2;
                if (content != null) {
                    // The content jumps back without an animation.
                    content.setTranslationY(0);
                }
                // ACTION_CANCEL only resets the drag; only a real release can start a refresh or a
                // load more.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // At density 2 the trigger is 120 px, so the finger must travel at least 240
                    // px down.
                    if (dragDirection > 0 && pulled >= triggerDistance) {
                        startRefresh();
                    } else if (dragDirection < 0 && -pulled >= triggerDistance) {
                        startLoadMore();
                    }
                }
                // Cleared so that the next gesture starts with no direction.
                dragDirection = 0;
                return true;
            default:
                // Other actions, such as a second pointer, go to FrameLayout's default handling.
                return super.onTouchEvent(ev);
        }
    }
}
