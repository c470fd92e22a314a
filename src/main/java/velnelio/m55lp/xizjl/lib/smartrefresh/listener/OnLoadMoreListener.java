/*
 * Declares the load-more callback; SmartRefreshLayout's startLoadMore calls it after setting
 * loading and showing the footer.
 */
package velnelio.m55lp.xizjl.lib.smartrefresh.listener;

import androidx.annotation.NonNull;

import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
