/*
 * Touch flow: onInterceptTouchEvent records the down point and, once the finger passes the touch
 * slop in a direction the content can no longer scroll, claims the gesture by setting
 * dragDirection. onTouchEvent then moves the content by half the finger's travel and, on release,
 * compares that damped distance with a 60dp threshold to start a refresh or a load. The
 * refreshing, loading and noMoreData flags are shared by both gesture directions, autoRefresh and
 * the finish methods. Only the finish methods clear refreshing and loading. The header and footer
 * are indeterminate ProgressBars added as extra children, and the content is the first other
 * child.
 */
package velnelio.m55lp.xizjl.lib.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnLoadMoreListener;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshLoadMoreListener;

/**
 * Pull-to-refresh and pull-up-to-load-more container around one content view. Pulling the
 * content down past the header height (when it is scrolled to its top) starts a refresh and calls
 * the {@link OnRefreshListener}; pulling up at the bottom starts loading and calls the
 * {@link OnLoadMoreListener}. finishRefresh / finishLoadMore end them. While refreshing or loading
 * no second one starts; after "no more data" loading stays off until reset.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /**
     * The content moves 0.5px per pixel of finger travel, and the release check uses this damped
     * distance, so the finger must travel twice the trigger distance.
     */
    private static final float DRAG_RATE = 0.5f;

    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableOverScrollDrag = true;
    private boolean enableHeaderTranslationContent = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger distance is 60dp in pixels. For example, at density 3 it is 180px, which
        // needs 360px of finger travel.
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        footer = new ProgressBar(context);
        footer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Called here for XML-inflated layouts and again on attach for layouts built in code. The
        // parent check in addIndicators makes the second call do nothing.
        addIndicators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addIndicators();
    }

    private void addIndicators() {
        if (header.getParent() == null) {
            // The indicators are added after the existing children, so they draw above the
            // content, and content() still finds the content first.
            addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
            addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        }
    }

    /**
     * Returns null when there is no content child; both pull checks then treat the missing content
     * as already at its edge.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * One object registered for both events receives both callbacks.
     */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Whether the content follows the finger while pulling down (false: it stays in place). */
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
        return this;
    }

    /** Whether the content may be dragged past its edges when nothing is to be triggered. */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    /** Colours of the header and footer: the first tints the background, the second the spinner. */
    public SmartRefreshLayout setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            header.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(colors[1]));
            footer.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(colors[1]));
        }
        return this;
    }

    /** Colour of the header's progress indicator (the header shows no title text of its own). */
    public SmartRefreshLayout setHeadTitleTextColor(int color) {
        header.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(color));
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // While either operation runs, no refresh starts, and false tells the caller that none was
        // started.
        if (refreshing || loading) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        // The flag is set before the listener runs, so isRefreshing() is true inside onRefresh,
        // and finishRefresh may be called from there.
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        footer.setVisibility(VISIBLE);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        // Loading is ended first and the flag set after it. From then on, release in onTouchEvent
        // skips startLoadMore until setNoMoreData(false) or resetNoMoreData.
        finishLoadMore(true);
        noMoreData = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private boolean canPullDown(View content) {
        // With over-scroll drag on, a pull is allowed even when refresh is disabled; the release
        // check tests enableRefresh again, so such a drag only springs back.
        return !refreshing && !loading && (enableRefresh || enableOverScrollDrag)
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp(View content) {
        return !refreshing && !loading && (enableLoadMore || enableOverScrollDrag)
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears dragDirection, so the previous gesture's direction cannot
                // cause interception.
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = content();
                // Example: with a touch slop of 24px, moving 30px down while the content is at its
                // top makes this a pull-down.
                if (dy > touchSlop && canPullDown(content)) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && canPullUp(content)) {
                    dragDirection = -1;
                }
                // Once a direction is set, returning true takes the remaining events of the
                // gesture away from the content.
                return dragDirection != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Returning true keeps this gesture's later events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A pull-up always moves the content; a pull-down moves it only when
                // enableHeaderTranslationContent is set.
                if (dragDirection != 0 && content != null && (dragDirection < 0 || enableHeaderTranslationContent)) {
                    float offset = (ev.getY() - downY) * DRAG_RATE;
                    // Clamping stops the content from crossing its rest position: after pulling
                    // down, moving above the start point leaves the translation at 0.
                    content.setTranslationY(dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return dragDirection != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: a finger travel of 150px down gives pulled = 75. Against a 180px
                // trigger, no refresh starts.
                float pulled = (ev.getY() - downY) * DRAG_RATE;
                if (content != null) {
                    // The content snaps back on every release or cancel, whether or not anything
                    // starts.
                    content.setTranslationY(0);
                }
                // A cancelled gesture only resets; it never starts a refresh or a load.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dragDirection > 0 && enableRefresh && pulled >= triggerDistance) {
                        startRefresh();
                    } else if (dragDirection < 0 && enableLoadMore && !noMoreData && -pulled >= triggerDistance) {
                        startLoadMore();
                    }
                }
                // The direction is cleared so that the next gesture starts undecided.
                dragDirection = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
