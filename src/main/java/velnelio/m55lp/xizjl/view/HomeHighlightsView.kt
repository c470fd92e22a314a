/*
 * Shows a top-anchored home-page dialog that promotes a live room in one of two layouts, chosen by
 * the bean's type: a "summer highlights" card with an anchor head, name and a horizontal photo
 * strip, or a "top bra" card with two heads and an HTML text line. initView looks up every view
 * and then calls enter, which switches the visible Group and binds that layout's data and click
 * handlers. Each time the dialog is shown, onShow starts a timer that dismisses it after three
 * seconds. mDisposable is the only handle on that timer; closeTimer, dismissal and window detach
 * all release it. Tapping the layout's background image opens the room through RoomNavigator.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.view.Gravity
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.room.base.constants.EnterRoomValue
import app.util.ImageLoader
import app.util.RoomNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.net.MalformedURLException
import java.util.concurrent.TimeUnit
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.HomeHighLightsBean
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

/**
 * 首页-精彩看点
 * @property mContext Context
 * @property data HomeHighLightsBean?
 * @property ivClose ImageView?
 * @property gp_summer_highlight Group?
 * @property iv_home_highlight_head ImageView?
 * @property tv_home_highlight_anchor_name TextView?
 * @property iv_home_highlight_head_recycler RecyclerView?
 * @property iv_home_highlight_bg ImageView?
 * @property gp_the_top_bra Group?
 * @property iv_highlight_left_head ImageView?
 * @property tv_user_name TextView?
 * @property iv_highlight_right_head ImageView?
 * @property iv_highlight_bg2 ImageView?
 * @property iv_name_bg ImageView?
 * @property iv_left_border ImageView?
 * @property iv_right_border ImageView?
 * @property mDisposable Disposable?
 */
class HomeHighlightsView constructor(
        var mContext: Context,
        var data: HomeHighLightsBean?,
) : BaseDialog(mContext), DialogInterface.OnShowListener {
    private var ivClose: ImageView? = null      //星选榜部分关闭弹窗
    private var gp_summer_highlight: Group? = null      //夏日精彩
    private var iv_home_highlight_head: ImageView? = null           //头部
    private var tv_home_highlight_anchor_name: TextView? = null     //主播昵称
    private var iv_home_highlight_head_recycler: RecyclerView? = null       //头部精彩看点
    private var iv_home_highlight_bg: ImageView? = null     //背景图

    private var gp_the_top_bra: Group? = null  // 星选之最
    private var iv_highlight_left_head: ImageView? = null   //左侧人头像
    private var tv_user_name: TextView? = null  //文本内容
    private var iv_highlight_right_head: ImageView? = null   //右侧人头像
    private var iv_highlight_bg2: ImageView? = null  //背景
    private var iv_name_bg: ImageView? = null  //背景名称
    private var iv_left_border: ImageView? = null  //左侧边框
    private var iv_right_border: ImageView? = null  //右侧边框


    override fun getContentView(): Int {
        return R.layout.home_highlights_view
    }

    /**
     * 初始化布局
     */
    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        setCancelable(true)

        //夏日精彩
        iv_home_highlight_bg = findViewById(R.id.iv_home_highlight_bg)
        iv_home_highlight_head = findViewById(R.id.iv_home_highlight_head)
        tv_home_highlight_anchor_name = findViewById(R.id.tv_home_highlight_anchor_name)
        iv_home_highlight_head_recycler = findViewById(R.id.iv_home_highlight_head_recycler)
        gp_summer_highlight = findViewById(R.id.gp_summer_highlight)
        ivClose = findViewById(R.id.ivClose)

        //星选之最
        iv_highlight_bg2 = findViewById(R.id.iv_highlight_bg2)
        iv_highlight_left_head = findViewById(R.id.iv_highlight_left_head)
        iv_name_bg = findViewById(R.id.iv_name_bg)
        tv_user_name = findViewById(R.id.tv_user_name)
        iv_highlight_right_head = findViewById(R.id.iv_highlight_right_head)
        iv_left_border = findViewById(R.id.iv_left_border)
        iv_right_border = findViewById(R.id.iv_right_border)
        gp_the_top_bra = findViewById(R.id.gp_the_top_bra)

        // Binding happens only when a bean was passed to the constructor; with null data the views
        // keep the visibility and content set by the layout.
        data?.let { enter(it) }
    }

    /**
     * Public, so it can also be called again with a new bean after the views are found. A type
     * other than 1 or 2 matches no branch, so nothing is bound or toggled.
     */
    fun enter(data: HomeHighLightsBean) {
        when (data.type) {
            TYPE_SELECTED_BY_THE_TOP_BRAS -> setTheTopBra(data)
            TYPE_SUMMER_HIGHLIGHTS -> setSummerHighlights(data)
        }
    }

    private var mDisposable: Disposable? = null
    /**
     * This can be called repeatedly. Disposing and nulling the handle means a later call does
     * nothing and a new timer can replace it.
     */
    fun closeTimer() {
        mDisposable?.dispose()
        mDisposable = null
    }

    /**
     * 显示倒计时关闭
     */
    private fun countDownShowTime() {
        // Any earlier timer is stopped first, so showing the dialog again restarts the three
        // seconds rather than running two timers.
        closeTimer()

        // The interval ticks 0, 1, 2, 3 at 0 s, 1 s, 2 s and 3 s. take(4) completes right after
        // the fourth tick. The map turns the ticks into 3, 2, 1, 0, but onNext ignores them. Only
        // the completion at about 3 s matters, which dismisses the dialog.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(3 + 1)
                .map(Function<Long, Long> {
                    return@Function (3 - it)
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<Long> {
                    override fun onComplete() {
                        // The dialog may already have been closed by the user before the countdown
                        // ends, so it is dismissed only if it is still showing.
                        if (isShowing) {
                            dismiss()
                        }
                        closeTimer()
                    }

                    // The subscription is stored as soon as it exists, so closeTimer can cancel it
                    // before the first tick.
                    override fun onSubscribe(disposable: Disposable) {
                        mDisposable = disposable
                    }

                    override fun onNext(time: Long) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    /**
     * 夏日精彩
     * @param data HomeHighLightsBean
     */
    private fun setSummerHighlights(data: HomeHighLightsBean) {
        // Only one of the two Groups is visible at a time. Each setter hides the other layout's
        // Group.
        gp_summer_highlight?.setVisibleOrGone(true)
        gp_the_top_bra?.setVisibleOrGone(false)

        iv_home_highlight_head?.let {
            ImageLoader.loadWithPlaceholderBitmap(context, data.head, it)
        }
        tv_home_highlight_anchor_name?.text = data.name

        // A fresh layout manager and adapter are created on every call, so calling enter again
        // replaces the photo list instead of appending to it.
        iv_home_highlight_head_recycler?.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val highlightsHeadAdapter: BaseQuickAdapter<String, BaseViewHolder> = HomeHighlightsHeadAdapter()
        iv_home_highlight_head_recycler?.adapter = highlightsHeadAdapter
        highlightsHeadAdapter.setNewData(data.photos)

        // The room id is sent as a string, together with an entry source that tells the two
        // layouts apart. The dialog itself is not dismissed here.
        iv_home_highlight_bg?.setOnClickListener {
            openLiveRoom(data.rid.toString(), EnterRoomValue.ENTER_ROOM_TYPE_SUMMER_HIGHLIGHTS)
        }
    }

    /**
     * 星选之最
     * @param data HomeHighLightsBean
     */
    private fun setTheTopBra(data: HomeHighLightsBean) {
        gp_summer_highlight?.setVisibleOrGone(false)
        gp_the_top_bra?.setVisibleOrGone(true)

        // The close button is wired only in this layout.
        ivClose?.setOnClickListener {
            dismiss()
        }
        // Here data.head goes into the right-hand image and data.userHead into the left-hand one.
        iv_highlight_right_head?.let {
            ImageLoader.loadWithPlaceholderBitmap(context, data.head, it)
        }
        iv_highlight_left_head?.let {
            ImageLoader.loadWithPlaceholderBitmap(context, data.userHead, it)
        }

        // txt is parsed as HTML, so markup in it is rendered as styled text rather than shown
        // literally.
        tv_user_name?.text = Html.fromHtml(data.txt)

        iv_highlight_bg2?.setOnClickListener {
            openLiveRoom(data.rid.toString(), EnterRoomValue.ENTER_ROOM_TYPE_SELECTED_BY_THE_TOP_BRAS)
        }
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0f
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return true
    }

    override fun initEvents() {
        super.initEvents()
        // The dialog listens to its own show event, which is what starts the auto-dismiss
        // countdown.
        this.setOnShowListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here stops the timer even if the window is detached without passing through
        // dismiss.
        mDisposable?.dispose()
    }

    override fun getWindows(window: Window?) {
        super.getWindows(window)
        // The window is pinned to the top of the screen and uses the top slide animation style.
        window?.setGravity(Gravity.TOP)
        window?.setWindowAnimations(R.style.topAnimation)
    }

    /**
     * Dismissal happens only when the context is an Activity that is neither finishing nor
     * destroyed. With any other context, dismiss does nothing, and the countdown's completion
     * cannot close the dialog either.
     */
    override fun dismiss() {
        if (mContext is Activity) {
            if (!(mContext as Activity).isFinishing) {
                if (!(mContext as Activity).isDestroyed) {
                    super.dismiss()
                }
            }
        }
    }

    /**
     * The same Activity checks guard showing. With a non-Activity context the dialog never
     * appears, so onShow and the timer never run.
     */
    override fun show() {
        if (mContext is Activity) {
            if (!(mContext as Activity).isFinishing) {
                if (!(mContext as Activity).isDestroyed) {
                    super.show()
                }
            }
        }
    }

    /**
     * 进入直播间
     * @param rid 直播间ID
     * @param enterFrom 来源
     */
    private fun openLiveRoom(rid: String, enterFrom: String) {
        val enterInfo = AnchorInfo()
        enterInfo.rid = rid
        enterInfo.enterFrom = enterFrom
        RoomNavigator.enterLiveRoom(context, enterInfo)
    }


    /**
     * Dismissal also ends the countdown, so a dialog closed by hand leaves no timer running.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        closeTimer()
    }

    override fun onShow(dialog: DialogInterface?) {
        countDownShowTime()
    }

    companion object {
        const val TAG = "HomeHighlightsView"
        /**
         * These values are matched against HomeHighLightsBean.type in enter.
         */
        const val TYPE_SELECTED_BY_THE_TOP_BRAS = 1  //星选之最
        const val TYPE_SUMMER_HIGHLIGHTS = 2  //夏日精彩
    }
}
