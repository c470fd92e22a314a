package app.live.overlay

import com.chad.library.adapter.base.loadmore.LoadMoreView
import velnelio.m55lp.xizjl.R

class LoadMoreFooterView : LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.adapter_loadmore_default_footer
    }

    override fun getLoadingViewId(): Int {
        // The loading state uses the layout's root "parent" id.
        return velnelio.m55lp.xizjl.R.id.parent
    }

    override fun getLoadFailViewId(): Int {
        return velnelio.m55lp.xizjl.R.id.load_more_load_fail_view
    }

    /**
     * Load-end reuses the load-fail view id, so both states show the same view.
     */
    override fun getLoadEndViewId(): Int {
       return velnelio.m55lp.xizjl.R.id.load_more_load_fail_view
    }
}
