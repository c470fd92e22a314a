/*
 * Bottom-sheet dialog that lists the user's PK records page by page, with pull to refresh and load
 * more. initDatas shows a spinning loader and requests page 0. Every response stops the refresh,
 * the spinner and the loader, then either replaces the list on refresh or appends to it on load
 * more. Each record row holds a nested two-column grid of its participants. The page counter is
 * the only state carried between requests.
 */
package velnelio.m55lp.xizjl.common.pk.newpk

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.ClickGuard
import app.util.ImageLoader
import app.util.SmartRefreshUtils

import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PkUid
import velnelio.m55lp.xizjl.bean.RecordData
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.view.WrapContentGridLayoutManager
import velnelio.m55lp.xizjl.view.WrapContentLinearLayoutManager
import velnelio.m55lp.xizjl.view.dialog.BaseBottomSheetFragmentDialog
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class PkRecordFragment : BaseBottomSheetFragmentDialog(), View.OnClickListener, RefreshListener {
    /**
     * Zero-based index of the next page to request. Refresh resets it to 0, and each response
     * advances it.
     */
    private var page = 0

    companion object {
        fun newInstance(): PkRecordFragment {
            return PkRecordFragment()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Example: refresh requests page 0 and page becomes 1. Load more then requests 1; if that page
     * comes back empty, page goes to 2 and back to 1, so the next load more asks for page 1 again.
     */
    private fun getRecordList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        NewPkHttpManager.getInstance().loadPkRecords(PkRecordFragment::class.java, page) {
            // Runs on every response, both refresh and load more, so the refresh header, spinner
            // and loading overlay are always taken down.
            SmartRefreshUtils.finishRefresh(mRefreshLayout, false)
            rotation?.cancel()
            loadingLayout?.setVisibleOrGone(false)
            page++
            if (!isRefresh) {
                // an empty page means there is nothing more, so stay on the current page
                if (it.isNullOrEmpty()) page--
                it?.let { mAdapter.addData(it) }
            } else {
                // On refresh, a null or empty result shows the empty text. Otherwise it hides that
                // text and replaces the whole list.
                if (it.isNullOrEmpty()) {
                    emptyTv?.setVisibleOrGone(true)
                    mAdapter.setNewData(null)
                } else {
                    emptyTv?.setVisibleOrGone(false)
                    mAdapter.setNewData(it)
                }
            }
        }
    }

    /**
     * One participant cell: avatar, nickname cut to 6 characters, and a room id label. tvFriend is
     * visible only when is_friend() returns 1.
     */
    class RecordGridAdapter : BaseQuickAdapter<PkUid, BaseViewHolder>(R.layout.item_pk_record_grid) {
        override fun convert(helper: BaseViewHolder?, item: PkUid?) {
            ImageLoader.loadWithPlaceholderBitmap(mContext, item?.headimage, helper?.getView(R.id.headImage))
            helper?.setText(R.id.nickName, item?.nickname.ellipsizeWithDots(6))?.setText(R.id.roomIdTv, "房间号：${item?.rid}")?.setVisible(R.id.tvFriend, item?.is_friend == 1)
        }
    }

    class RecordListAdapter : BaseQuickAdapter<RecordData, BaseViewHolder>(R.layout.item_pk_record) {
        override fun convert(helper: BaseViewHolder?, item: RecordData?) {
            // Each bind builds a fresh layout manager and grid adapter for the nested list, so a
            // recycled row never keeps the previous record's participants. A pkresult of "1" shows
            // the win label; any other value, including null, shows the loss label.
            if (helper != null && item != null) {
                val recordData = helper.getView<RecyclerView>(R.id.recordData)
                recordData.layoutManager = WrapContentGridLayoutManager(mContext, 2)
                val gridAdapter = RecordGridAdapter();
                recordData.adapter = gridAdapter
                gridAdapter.setNewData(item.pkuid)
                helper.setText(R.id.pkStatus, if (TextUtils.equals(item.pkresult, "1")) "胜利" else "失败").setText(R.id.pkTime, "PK时间：${item?.pktime}")
            }
        }
    }

    /**
     * Lazy, so the single instance attached in initViews is the one the responses later fill.
     */
    val mAdapter by lazy { RecordListAdapter() }

    var ivBack: ImageView? = null
    var tvTitle: TextView? = null
    var emptyTv: TextView? = null
    var loadingLayout: FrameLayout? = null
    var loadingIv: ImageView? = null
    var resultList: RecyclerView? = null
    var mRefreshLayout: SmartRefreshLayout? = null
    /**
     * Built in initViews and started in initDatas; every response cancels it.
     */
    private var rotation: ObjectAnimator? = null


    override fun getContentView(): Int = R.layout.layout_pk_record

    override fun isDraggable(): Boolean = false

    override fun setDialogHeight(): Float {
        return 0.725f
    }

    override fun setKeyBoard(): Boolean {
        return false
    }

    /**
     * Spins the view from 0 to 359 degrees every 500 ms, forever, at linear speed, so each loop
     * runs into the next without a visible jump.
     */
    private fun rota(v: View?): ObjectAnimator {
        val rotation = ObjectAnimator.ofFloat(v, "rotation", 0f, 359f)
        rotation.repeatCount = ValueAnimator.INFINITE
        rotation.interpolator = LinearInterpolator()
        rotation.duration = 500
        return rotation
    }

    /**
     * Looks up views from the inflated contentView and attaches the list adapter before any data
     * arrives.
     */
    override fun initViews(view: View?) {
        ivBack = view?.findViewById(R.id.ivBack)
        tvTitle = view?.findViewById(R.id.tvTitle)
        emptyTv = view?.findViewById(R.id.emptyTv)
        loadingLayout = view?.findViewById(R.id.loadingLayout)
        loadingIv = view?.findViewById(R.id.loadingIv)
        mRefreshLayout = view?.findViewById(R.id.mRefreshLayout)
        resultList = view?.findViewById(R.id.resultList)
        tvTitle?.text = "PK记录"
        resultList?.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        resultList?.adapter = mAdapter
        rotation = rota(loadingIv)

    }

    override fun initEvents() {
        super.initEvents()
        // This dialog serves as both the refresh and the load-more listener.
        mRefreshLayout?.setOnRefreshLoadMoreListener(this)
        ivBack?.setOnClickListener(this)
    }

    override fun initDatas() {
        super.initDatas()
        loadingLayout?.setVisibleOrGone(true)
        emptyTv?.setVisibleOrGone(false)
        rotation?.start()
        getRecordList(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                if (ClickGuard.isFastClick()) return
                // Closes the sheet; dismissAllowingStateLoss avoids the exception a plain dismiss
                // throws once the host state is saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getRecordList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getRecordList(false)
    }
}
