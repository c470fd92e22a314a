/*
 * Declares a single callback, loadMore, which takes no arguments and returns nothing.
 */
package velnelio.m55lp.xizjl.lib.commonpulltorefresh.loadmore;

public interface LoadMoreListener {
    void loadMore();
}
