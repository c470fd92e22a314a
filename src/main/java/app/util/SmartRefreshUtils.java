package app.util;

import android.view.View;

import java.util.List;

import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;

/**
 * Shared endings of a list page's request: stop the refresh / load-more indicators and switch the
 * page's StateView between loading, content, empty and error by whether the list holds data. The
 * several names for one step are the names the screens call it by.
 */
public final class SmartRefreshUtils {
    private SmartRefreshUtils() {
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    // ---- refresh layout ----

    /** Ends refresh and load-more; noMoreData marks that no further page follows. */
    public static void finishRefresh(RefreshLayout layout, boolean noMoreData) {
        if (layout == null) {
            return;
        }
        layout.finishRefresh();
        if (noMoreData) {
            layout.finishLoadMoreWithNoMoreData();
        } else {
            layout.finishLoadMore();
        }
    }

    public static void finishRefreshLoad(RefreshLayout layout, boolean noMoreData) {
        finishRefresh(layout, noMoreData);
    }

    public static void finishRefreshing(RefreshLayout layout, boolean noMoreData) {
        finishRefresh(layout, noMoreData);
    }

    public static void finishLoad(RefreshLayout layout, boolean noMoreData) {
        finishRefresh(layout, noMoreData);
    }

    public static void finishLoadMore(RefreshLayout layout, boolean noMoreData) {
        finishRefresh(layout, noMoreData);
    }

    public static void setLoadMoreEnabled(RefreshLayout layout, boolean enabled) {
        if (layout != null) {
            layout.setEnableLoadMore(enabled);
        }
    }

    public static void setNoMoreData(RefreshLayout layout, boolean noMoreData) {
        if (layout != null) {
            layout.setNoMoreData(noMoreData);
        }
    }

    // ---- state view ----

    /** Shows the loading state only while the list is still empty (a refresh keeps the list shown). */
    public static void showLoading(StateView stateView, List<?> list) {
        if (stateView != null && isEmpty(list)) {
            stateView.showLoading();
        }
    }

    public static void showLoadingState(StateView stateView, List<?> list) {
        showLoading(stateView, list);
    }

    public static void setLoading(StateView stateView, List<?> list) {
        showLoading(stateView, list);
    }

    /** A failed request: the error (tap to retry) state when nothing is shown yet, else the list. */
    public static void showError(StateView stateView, List<?> list) {
        if (stateView == null) {
            return;
        }
        if (isEmpty(list)) {
            stateView.showError();
        } else {
            stateView.showContent();
        }
    }

    public static void showErrorState(StateView stateView, List<?> list) {
        showError(stateView, list);
    }

    public static void showErrorView(StateView stateView, List<?> list) {
        showError(stateView, list);
    }

    public static void showNetworkError(StateView stateView, List<?> list) {
        showError(stateView, list);
    }

    /** The empty state when neither the list nor the response holds data, else the content. */
    public static void showEmpty(StateView stateView, List<?> list, boolean hasData, int imageRes, String hint) {
        if (stateView == null) {
            return;
        }
        if (isEmpty(list) && !hasData) {
            stateView.showEmpty(hint, imageRes);
        } else {
            stateView.showContent();
        }
    }

    public static void showEmpty(StateView stateView, List<?> list, boolean hasData, String hint) {
        showEmpty(stateView, list, hasData, 0, hint);
    }

    public static void showContent(StateView stateView, List<?> list, boolean hasData) {
        showEmpty(stateView, list, hasData, 0, null);
    }

    public static void showContent(StateView stateView, List<?> list) {
        showContent(stateView, list, false);
    }

    public static void showContentState(StateView stateView, List<?> list, boolean hasData) {
        showContent(stateView, list, hasData);
    }

    public static void showResult(StateView stateView, List<?> list, boolean hasData) {
        showContent(stateView, list, hasData);
    }

    public static void updateView(StateView stateView, List<?> list, boolean hasData) {
        showContent(stateView, list, hasData);
    }

    public static void showLoadMoreState(StateView stateView, List<?> list, boolean hasData) {
        showContent(stateView, list, hasData);
    }

    public static void showList(StateView stateView, List<?> list) {
        showContent(stateView, list, false);
    }

    public static void showEmptyOrContent(StateView stateView, List<?> list, boolean hasData, int imageRes, String hint) {
        showEmpty(stateView, list, hasData, imageRes, hint);
    }

    public static void showEmptyState(StateView stateView, List<?> list, boolean hasData, int imageRes, String hint) {
        showEmpty(stateView, list, hasData, imageRes, hint);
    }

    public static void showEmptyState(StateView stateView, List<?> list, boolean hasData, String hint) {
        showEmpty(stateView, list, hasData, 0, hint);
    }

    public static void showEmptyView(StateView stateView, List<?> list, boolean hasData, int imageRes, String hint) {
        showEmpty(stateView, list, hasData, imageRes, hint);
    }

    public static void showStateView(StateView stateView, List<?> list, boolean hasData, String hint) {
        showEmpty(stateView, list, hasData, 0, hint);
    }

    public static void updateEmptyState(StateView stateView, List<?> list, boolean hasData, String hint) {
        showEmpty(stateView, list, hasData, 0, hint);
    }

    public static void showHint(StateView stateView, List<?> list, boolean hasData, String hint) {
        showEmpty(stateView, list, hasData, 0, hint);
    }

    /** On showing the page again: reload when the last load finished but left the list empty. */
    public static boolean shouldReload(StateView stateView, List<?> list, boolean loadFinished) {
        return loadFinished && isEmpty(list);
    }

    public static boolean shouldRefresh(StateView stateView, List<?> list, boolean loadFinished) {
        return shouldReload(stateView, list, loadFinished);
    }

    public static boolean shouldRefreshOnVisible(StateView stateView, List<?> list, boolean loadFinished) {
        return shouldReload(stateView, list, loadFinished);
    }

    // ---- scroll view holding the state view ----

    /** The scroll view around the state view is shown only while there is nothing to list. */
    public static void updateScrollView(View scrollView, List<?> list, boolean hasData) {
        if (scrollView != null) {
            scrollView.setVisibility(isEmpty(list) && !hasData ? View.VISIBLE : View.GONE);
        }
    }

    public static void setScrollVisible(View scrollView, List<?> list, boolean hasData) {
        updateScrollView(scrollView, list, hasData);
    }
}
