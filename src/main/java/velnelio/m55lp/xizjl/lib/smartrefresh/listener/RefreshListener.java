package velnelio.m55lp.xizjl.lib.smartrefresh.listener;

/** The name most of the app's screens implement {@link OnRefreshLoadMoreListener} under. */
public interface RefreshListener extends OnRefreshLoadMoreListener {
}
