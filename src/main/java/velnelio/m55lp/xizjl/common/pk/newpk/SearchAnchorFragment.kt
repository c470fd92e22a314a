/*
 * Runs a bottom-sheet anchor search. Typing schedules a delayed search through mHandler, while
 * Enter searches at once. Each search shows a spinning loader, asks NewPkHttpManager for matches
 * tagged with this class, then fills PKSearchAnchorAdapter or shows the empty view. initViews must
 * run before initEvents, because the listeners attach to views it looks up. A broadcast listener
 * set up in initViews closes the sheet on the invite action; onDismiss unregisters it and cancels
 * pending requests.
 */
package velnelio.m55lp.xizjl.common.pk.newpk

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.ClickUtil
import app.util.SmartRefreshUtils
import app.util.ToastUtil2

import app.core.util.KeyboardUtil
import app.broadcast.AppBroadcastHelper
import app.broadcast.BroadcastRegistry.BroadcastListener
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.common.pk.newpk.adapter.PKSearchAnchorAdapter
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.view.WrapContentLinearLayoutManager
import velnelio.m55lp.xizjl.view.dialog.BaseBottomSheetFragmentDialog
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class SearchAnchorFragment : BaseBottomSheetFragmentDialog(), View.OnClickListener,TextWatcher, RefreshListener, BroadcastListener {


    /**
     * Null when no arguments bundle is set, so callers compare it with true instead of using it
     * directly.
     */
    val isFromBlack by lazy {arguments?.getBoolean("isFromBlack", false) }
    /**
     * Falls back to -1 when the key is absent and is null only without a bundle. searchAnchor
     * asserts it non-null, so the arguments must be set, as create does, before a search runs.
     */
    val type by lazy {arguments?.getInt("type", -1)}


    var ivBack: ImageView? = null
    var tvTitle: TextView? = null
    var searchEdit: EditText? = null
    var searchBtn: TextView? = null
    var loadingLayout: FrameLayout? = null
    var emptyLayout: LinearLayout? = null
    var loadingIv: ImageView? = null
    var mRefreshLayout: SmartRefreshLayout? = null
    var resultList: RecyclerView? = null
    /**
     * Spinner for loadingIv, built once in initViews, then started and cancelled around each
     * search.
     */
    private var rotation: ObjectAnimator? = null

    /**
     * Kept so that onDismiss unregisters the same receiver instance the registry returned.
     */
    private var receiver: BroadcastReceiver? = null

    override fun getContentView() = R.layout.layout_pk_search_anchor

    override fun initViews(view: View?) {
        // Gets a receiver for this listener from the registry; it is then registered for the
        // single invite action below.
        receiver = AppBroadcastHelper.getInstance().broadcastRegistry.registerListener(this)
        val filter= IntentFilter()
        filter.addAction("action_notify_invite_friend")
        AppBroadcastHelper.getInstance().broadcastRegistry.registerReceiver(receiver, filter)



        ivBack = view?.findViewById(R.id.ivBack)
        tvTitle = view?.findViewById(R.id.tvTitle)
        searchEdit = view?.findViewById(R.id.searchEdit)
        searchBtn = view?.findViewById(R.id.searchBtn)
        loadingLayout = view?.findViewById(R.id.loadingLayout)
        emptyLayout = view?.findViewById(R.id.emptyLayout)
        loadingIv = view?.findViewById(R.id.loadingIv)
        mRefreshLayout = view?.findViewById(R.id.mRefreshLayout)
        // Pull-to-refresh and load-more are both turned off, so onRefresh and onLoadMore do not
        // fire from gestures unless something enables them again.
        mRefreshLayout?.setEnableRefresh(false)
        mRefreshLayout?.setEnableLoadMore(false)
        resultList = view?.findViewById(R.id.resultList)

        tvTitle?.text = "主播搜索"

        // Reading mAdapter here creates it lazily, after the arguments bundle is in place.
        resultList?.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        resultList?.adapter = mAdapter
        rotation = rota(loadingIv)

        // The keyboard request is posted to the field with a 150 ms delay rather than made
        // immediately.
        searchEdit?.postDelayed({
            ClickUtil.showKeyboard(searchEdit)
        }, 150)
    }


    /**
     * The adapter's callback closes the sheet when isFromBlack is true. Otherwise it reruns the
     * search with the field's current text, so the list reflects the latest server state.
     */
    val mAdapter by lazy {
        PKSearchAnchorAdapter(javaClass, isFromBlack == true, type) {
            if (isFromBlack == true)
                dismissAllowingStateLoss()
            else
                searchAnchor(searchEdit?.text.toString())
        }
    }

    /**
     * Debounce handler bound to the looper of the thread that constructs the fragment. Message
     * code 0 carries the query string in obj.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Only code 0 is handled, and obj must be a String or the cast throws.
            if (msg.what == 0) {
                (msg.obj as String).let { text ->
                    searchAnchor(text)
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        searchAnchor(searchEdit?.text.toString())
    }

    /**
     * One turn every 500 ms at constant speed, repeating until cancel is called.
     */
    private fun rota(v: View?): ObjectAnimator {
        val rotation = ObjectAnimator.ofFloat(v, "rotation", 0f, 359f)
        rotation.repeatCount = ValueAnimator.INFINITE
        rotation.interpolator = LinearInterpolator()
        rotation.duration = 500
        return rotation
    }


    /**
     * Each response replaces the whole list, since paging is disabled.
     */
    fun searchAnchor(text: String) {
        loadingLayout?.setVisibleOrGone(true)
        emptyLayout?.setVisibleOrGone(false)
        loadingIv?.setVisibleOrGone(true)
        rotation?.start()

        // Requests are tagged with javaClass, so cancelRequests(javaClass) in afterTextChanged and
        // onDismiss can drop them.
        NewPkHttpManager.getInstance()
            .searchAnchor(javaClass, text, type!!, onSuccess = {
                SmartRefreshUtils.finishRefreshing(mRefreshLayout, false)
                rotation?.cancel()
                loadingIv?.setVisibleOrGone(false)
                if (it.isNullOrEmpty()) {
                    // On a null or empty result the list is cleared and the empty view shown. Only
                    // the spinner icon is hidden; loadingLayout stays visible.
                    mAdapter.setNewData(null)
                    emptyLayout?.setVisibleOrGone(true)
                } else {
                    // The whole loading layout is hidden only when results arrive.
                    emptyLayout?.setVisibleOrGone(false)
                    loadingLayout?.setVisibleOrGone(false)
                    mAdapter.let { adapter -> adapter.setNewData(it) }
                }
            })
    }

    /**
     * Height fraction handed to the base dialog.
     */
    override fun setDialogHeight(): Float = 0.725f

    override fun setKeyBoard(): Boolean = false

    override fun isDraggable(): Boolean = false

    /**
     * These listeners rely on the views found in initViews; searchEdit!! throws if that view was
     * not found.
     */
    override fun initEvents() {
        super.initEvents()
        mRefreshLayout?.setOnRefreshLoadMoreListener(this)
        searchEdit?.addTextChangedListener(this)
        // The Enter key path searches immediately, without the debounce delay.
        searchEdit?.setOnKeyListener(SearchKeyListener(searchEdit!!, this))
        searchBtn?.setOnClickListener(this)
        ivBack?.setOnClickListener(this)
    }

    /**
     * Both buttons act the same: rapid repeat taps are ignored, the keyboard is hidden, and the
     * sheet closes.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.searchBtn -> {
                if (ClickUtil.isFastClick()) {
                    return
                }
                KeyboardUtil.hideKeyboard(searchEdit)
                dismissAllowingStateLoss()
            }
            R.id.ivBack -> {
                if (ClickUtil.isFastClick()) {
                    return
                }
                KeyboardUtil.hideKeyboard(searchEdit)
                dismissAllowingStateLoss()
            }
        }
    }

    class SearchKeyListener(private val editText: EditText, private val fragment: SearchAnchorFragment) : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Enter is consumed only on ACTION_DOWN; other key events, including Enter's
            // ACTION_UP, return false so the view handles them.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    // An empty query shows a prompt and consumes the key without searching.
                    if (TextUtils.isEmpty(editText.text.toString())) {
                        ToastUtil2.showToastMessage("请输入想要PK的主播昵称或房间号")
                        return true
                    }

                    KeyboardUtil.hideKeyboard(fragment.searchEdit)
                    fragment.searchAnchor(editText.text.toString())
                    return true
                }
            }
            return false
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Example: typing "a" and then "ab" within 200 ms removes the pending "a" message, so only
     * "ab" is searched, 200 ms after the last keystroke.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            if (s.isNotEmpty()) {
                // Debounce: search 200 ms after the last edit
                mHandler.removeMessages(0)
                val message = Message()
                message.what = 0
                message.obj = s.toString()
                mHandler.sendMessageDelayed(message, 200)
            } else {
                // Cancelling before clearing keeps a late response from filling the list again
                // after it has been emptied.
                mHandler.removeMessages(0)
                NewPkHttpManager.getInstance().cancelRequests(javaClass)
                mAdapter.setNewData(null)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropping tagged requests here keeps callbacks from touching views after dismissal.
        NewPkHttpManager.getInstance().cancelRequests(javaClass)
        rotation?.cancel()
        AppBroadcastHelper.getInstance().broadcastRegistry.unregisterReceiver(receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any action other than the invite one is ignored.
     */
    override fun onReceive(action: String?, result: Int, data: Bundle?) {
        when (action) {
            "action_notify_invite_friend" -> {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Stores both values in the arguments bundle, which the lazy properties read on first
         * access.
         */
        fun newInstance(isFromBlack: Boolean, type: Int) = SearchAnchorFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putBoolean("isFromBlack", isFromBlack)
            }
        }
    }

}
