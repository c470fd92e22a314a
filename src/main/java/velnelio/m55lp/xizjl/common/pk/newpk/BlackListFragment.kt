/*
 * Shows a bottom-sheet dialog that lists blacklisted anchors of the type passed to create, loaded
 * through NewPkHttpManager into a PKSearchAnchorAdapter. initViews registers a broadcast receiver,
 * binds the views, builds a spinner animator and starts the first fetch. The same getBlackList
 * path runs again on the refresh broadcast or on onRefresh. Each fetch shows the loading layout
 * and spinner, and its callback stops the spinner and shows either the list or the empty layout.
 * onDismiss cancels requests tagged with this class and unregisters the receiver, pairing the
 * setup done in initViews.
 */
package velnelio.m55lp.xizjl.common.pk.newpk

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.EventBus
import app.broadcast.BroadcastRegistry
import app.util.ClickGuard
import app.util.SmartRefreshUtils
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.common.pk.newpk.adapter.PKSearchAnchorAdapter
import velnelio.m55lp.xizjl.common.pk.newpk.dialog.BlackRuleDialog
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.view.WrapContentLinearLayoutManager
import velnelio.m55lp.xizjl.view.dialog.BaseBottomSheetFragmentDialog
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class BlackListFragment : BaseBottomSheetFragmentDialog(), View.OnClickListener, RefreshListener, BroadcastRegistry.BroadcastListener {
    companion object {
        /**
         * Stores blackType under the "type" key, which the lazy type property reads back. A
         * fragment built any other way has null arguments.
         */
        fun newInstance(blackType: Int): BlackListFragment {
            val fragment = BlackListFragment()
            val bundle = Bundle()
            bundle.putInt("type", blackType)
            fragment.arguments = bundle
            return fragment
        }
    }

    var ivBack: ImageView? = null
    var tvTitle: TextView? = null
    var rightIcon: ImageView? = null
    var mRefreshLayout: SmartRefreshLayout? = null
    var resultList: RecyclerView? = null
    var searchEdit: TextView? = null
    private var receiver: BroadcastReceiver? = null

    //黑名单类型
    val type by lazy {
        // Evaluated once, on first access. It is null when arguments were never set and -1 when
        // they were set without the key, so the type!! in onClick throws only in the first case.
        arguments?.getInt("type", -1)
    }

    val mAdapter by lazy {
        // Built on first access in initViews, with the same class tag used for the fetch and for
        // cancelRequest, plus the nullable type.
        PKSearchAnchorAdapter(BlackListFragment::class.java, true, type)
    }

    var emptyLayout: LinearLayout? = null
    var loadingLayout: FrameLayout? = null
    var loadingIv: ImageView? = null
    private var rotation: ObjectAnimator? = null
    override fun getContentView(): Int {
        return R.layout.layout_pk_black_list
    }

    override fun setKeyBoard(): Boolean {
        return false
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun setDialogHeight(): Float {
        // The Double literal 0.725 is narrowed to the Float the base class expects.
        return 0.725.toFloat()
    }

    override fun initEvents() {
        super.initEvents()
        // Every call here is a safe call, so a view that is still unassigned gets no listener.
        // These views are assigned only in initViews.
        mRefreshLayout?.setOnRefreshLoadMoreListener(this)
        searchEdit?.setOnClickListener(this)
        ivBack?.setOnClickListener(this)
        rightIcon?.setOnClickListener(this)
    }

    override fun initViews(view: View?) {
        // 注册广播，刷新黑名单列表
        receiver = EventBus.getInstance().getRegistry().createReceiver(this)
        val filter = IntentFilter()
        filter.addAction("action_notify_refresh_black_list")
        EventBus.getInstance().getRegistry().register(receiver, filter)

        ivBack = view?.findViewById(R.id.ivBack)
        tvTitle = view?.findViewById(R.id.tvTitle)
        rightIcon = view?.findViewById(R.id.rightIcon)
        mRefreshLayout = view?.findViewById(R.id.mRefreshLayout)
        searchEdit = view?.findViewById(R.id.searchEdit)
        resultList = view?.findViewById(R.id.resultList)
        emptyLayout = view?.findViewById(R.id.emptyLayout)
        loadingLayout = view?.findViewById(R.id.loadingLayout)
        loadingIv = view?.findViewById(R.id.loadingIv)

        // Both swipe gestures are switched off, so onRefresh and onLoadMore are not reached by
        // swiping while these stay false.
        mRefreshLayout?.setEnableRefresh(false)
        mRefreshLayout?.setEnableLoadMore(false)
        tvTitle?.setText("黑名单")
        rightIcon?.setVisibleOrGone(true)
        resultList?.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        resultList?.adapter = mAdapter
        // The animator is built once and reused by every getBlackList call, which starts it and
        // then cancels it in the callback.
        rotation = rota(loadingIv)

        getBlackList()
    }

    /**
     * 获取黑名单列表
     */
    private fun getBlackList() {
        // 显示加载中布局
        loadingLayout?.setVisibleOrGone(true)
        loadingIv?.setVisibleOrGone(true)
        emptyLayout?.setVisibleOrGone(false)

        rotation?.start()

        // The class tag groups this request so onDismiss can cancel it. The callback's it is the
        // fetched list and may be null.
        NewPkHttpManager.getInstance().getPkBlackList(BlackListFragment::class.java) {

            // Ends any running refresh indicator before the result is handled, whether or not the
            // list is empty.
            SmartRefreshUtils.finishRefresh(mRefreshLayout, false)
            rotation?.cancel()
            loadingIv?.setVisibleOrGone(false)

            if (it.isNullOrEmpty()) {  // 若为空，则显示空页面
                // Clears rows left from an earlier fetch. loadingLayout stays visible on this
                // path, with only its spinner hidden, while emptyLayout is shown.
                mAdapter.setNewData(null)
                emptyLayout?.setVisibleOrGone(true)
            } else {
                emptyLayout?.setVisibleOrGone(false)
                loadingLayout?.setVisibleOrGone(false)

                // Replaces the adapter data outright instead of appending, since every fetch
                // reloads the whole list.
                mAdapter.setNewData(it)
            }
        }
    }

    /**
     * Builds, but does not start, a rotation on v from 0 to 359 degrees over 500 ms. It repeats
     * endlessly, and the linear interpolator keeps the speed constant.
     */
    private fun rota(v: View?): ObjectAnimator {
        val r = ObjectAnimator
                .ofFloat(v, "rotation", 0.0F, 359.0F)
        r.repeatCount = ValueAnimator.INFINITE
        r.interpolator = LinearInterpolator()
        r.duration = 500
        return r
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 获取黑名单列表
        getBlackList()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.searchEdit -> {
                // Rapid repeat taps return here instead of opening duplicate dialogs. Each branch
                // below applies the same guard.
                if (ClickGuard.isFastClick()) {
                    return
                }
                // Opens the search sheet as a child of this dialog with the same type. type!!
                // throws if the fragment has no arguments.
                SearchAnchorFragment.newInstance(
                    true,
                    type!!
                ).show(
                    childFragmentManager,
                    SearchAnchorFragment::class.java.simpleName
                )
            }
            R.id.ivBack -> {
                // 返回
                if (ClickGuard.isFastClick()) {
                    return
                }
                // Dismissing leads to onDismiss, which cancels the fetch and unregisters the
                // receiver.
                dismissAllowingStateLoss()
            }
            R.id.rightIcon -> {
                // 规则
                if (ClickGuard.isFastClick()) {
                    return
                }
                // Skipped when context is null, for example after the fragment is detached.
                context?.let {
                    val instruction = getString(R.string.new_pk_black_dialog_rule)
                    BlackRuleDialog(
                        it,
                        "规则",
                        instruction
                    ).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels requests made with this class tag, the same tag getBlackList uses.
        NewPkHttpManager.getInstance().cancelRequest(BlackListFragment::class.java)
        rotation?.cancel()

        // 反注册
        EventBus.getInstance().getRegistry().unregister(receiver)
    }

    /**
     * 黑名单刷新广播
     */
    override fun onReceive(action: String?, resultCode: Int, intent: Bundle?) {
        // Only the refresh action reloads the list. Other actions are ignored, and resultCode and
        // intent are not read.
        when (action) {
            "action_notify_refresh_black_list" -> {
                getBlackList()
            }
        }
    }
}
