package app.live.overlay

import com.chad.library.adapter.base.loadmore.LoadMoreView
import velnelio.m55lp.xizjl.R

class LoadMoreFooterView : LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.adapter_loadmore_default_footer
    }

    override fun getLoadingViewId(): Int {
        // The loading state uses the layout's progress bar; hiding the root "parent" would hide the
        // fail and end views inside it too.
        return velnelio.m55lp.xizjl.R.id.adapter_loadmore_default_footer_progressbar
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
