package velnelio.m55lp.xizjl.lib.smartrefresh.listener;

/** Another name some screens implement {@link OnRefreshLoadMoreListener} under. */
public interface RefreshLoadMoreListener extends OnRefreshLoadMoreListener {
}
