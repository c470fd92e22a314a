/*
 * A bottom-sheet dialog where the user starts a PK from one of two tabs: the launch panel or the
 * friend-party panel, each with a list of recommended anchors. initDatas makes three requests: the
 * PK switch config, the friend team info and page 0 of the recommend list. The switch result goes
 * to a main-looper Handler, which builds a two-page auto-scrolling banner and shows or hides the
 * black-house entry. A tab click calls checkTab to swap panels, sets the list type (113 or 123)
 * and reloads the list. The receiver registered in initViews closes the dialog on the
 * invite-friend broadcast. onDismiss cancels the requests tagged with this class, unregisters the
 * receiver and resets the tab and banner counters.
 */
package velnelio.m55lp.xizjl.common.pk.newpk

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.AppGlobals
import app.broadcast.AppBroadcastHelper
import app.broadcast.BroadcastRegistry
import app.core.ConfigSpHelper
import app.util.AppUtils
import app.util.ClickUtil
import app.util.DomainConfigManager
import app.util.ImageLoader
import app.util.SmartRefreshUtils
import app.util.ToastUtil2
import app.ui.tabs.adapter.BannerLoader
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PkItemTimeBean
import velnelio.m55lp.xizjl.bean.PkSwitch
import velnelio.m55lp.xizjl.bean.TeamInfoData
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.common.pk.newpk.adapter.PKSearchAnchorAdapter
import velnelio.m55lp.xizjl.common.pk.newpk.dialog.BlackRuleDialog
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrInvisible
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2
import velnelio.m55lp.xizjl.view.dialog.BaseBottomSheetFragmentDialog
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class LaunchPkFragment : BaseBottomSheetFragmentDialog(), View.OnClickListener, RefreshListener,
    BroadcastRegistry.BroadcastListener{
    /**
     * Read lazily from the arguments set by newInstance. It is "-1" when the key is missing and
     * null when there are no arguments at all. It is only sent with the PK switch request.
     */
    val rid: String? by lazy {
        arguments?.getString("rid", "-1")
    }

    var vpPk: MVPager2? = null
    var tvLaunchPk: TextView? = null
    var ivHeadBg: ImageView? = null
    var tvFriendParty: TextView? = null
    var ivSetting: ImageView? = null
    var ivRecord: ImageView? = null
    var ivSearch: ImageView? = null
    var consLaunchPk: NormalPkLayout? = null
    var consFriendParty: FriendPkLayout? = null
    var tvRecommendList: TextView? = null
    var ivPkBlackHouse: ImageView? = null
    var mRefreshLayout: SmartRefreshLayout? = null
    var rcRecommend: RecyclerView? = null

    var emptyLayout: LinearLayout? = null
    var loadingLayout: FrameLayout? = null
    var loadingIv: ImageView? = null
    private var rotation: ObjectAnimator? = null
    var mAdapter: PKSearchAnchorAdapter? = null
    var rcSelectPkTime: RoundConstraintLayout? = null
    var tvPkTime: TextView? = null
    var rcPkTime: RecyclerView? = null
    var tvFreeBattle2: RoundTextView? = null
    /**
     * 0 means the launch panel is shown and 1 means the friend-party panel is shown. onClick
     * returns early when the tapped tab already matches, and checkTab uses it to skip restyling.
     */
    private var tabStatus: Int = 0
    /**
     * Zero-based page of the recommend list. A refresh resets it to 0 and every non-null response
     * increments it. An empty load-more decrements it again, so the same page is asked for next
     * time.
     */
    private var page: Int = 0
    /**
     * Type sent to loadPkFriendList. onClick sets it to 113 for the launch tab and 123 for the
     * friend-party tab. The friend panel's type-change callback can overwrite it with any value it
     * reports.
     */
    private var defaultType = 113
    /**
     * Counts banner page selections so that onPageSelected can slow the banner and then stop its
     * looping.
     */
    private var loopCount = 0;

    /**
     * Bound to the main looper, so the PkSwitch callback always updates views on the UI thread,
     * whatever thread it arrives on. Only message 0 is handled.
     */
    val handler =  object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what){
                0->{
                    if(msg.obj!=null && msg.obj is PkSwitch){
                        val pkSwitch = msg.obj as PkSwitch
                        //vp滚动
                        val banner = arrayListOf<PkSwitch>()
                        // The same PkSwitch is added twice to give the banner two pages. bindView
                        // renders position 0 as the weekly win streak and any other position as
                        // the shield count.
                        banner.add(pkSwitch)
                        banner.add(pkSwitch)
                        vpPk?.setData(banner, 3)
                            ?.setInfinite(true)
                            ?.setStartPosition(1)
                            ?.setAdapter(PkBannerAdapter())
                            ?.setCurrentItem(0)
                            ?.setAutoScroll(true)
                            ?.setLoop(true)
                            ?.setInterval(3000)
                            ?.setDuration(500)
                            ?.start()
                        vpPk?.setVisibleOrInvisible(true)
                        //小黑屋入口
                        var bhouseStatus = false
                        // The entry turns on only when an item of type 113 has status 1. If
                        // several type-113 items exist, the last one decides. A null list leaves
                        // it hidden.
                        pkSwitch.bhouse_list?.forEachIndexed { index, it ->
                            if(it.type==113){
                                bhouseStatus = (it.status==1)
                            }
                        }

                        setVisibleOrGone(ivPkBlackHouse,bhouseStatus)
                        //更改发起按钮
                        consLaunchPk?.setBlackHouseStatus(pkSwitch)
                    }else{
                        // A null or non-PkSwitch result hides the banner but keeps its space
                        // (invisible), and removes the black-house entry entirely (gone).
                        vpPk?.setVisibleOrInvisible(false)
                        setVisibleOrGone(ivPkBlackHouse,false)
                    }
                }
            }
        }
    }
    companion object {
        /**
         * Stores rid in the fragment arguments, which is where the lazy rid property reads it.
         */
        fun newInstance(rid: String): LaunchPkFragment {
            val instance = LaunchPkFragment()
            val args = Bundle()
            args.putString("rid", rid)
            instance.arguments = args
            return instance
        }
    }

    /**
     * Text styling changes only when the status really changes, but panel visibility and the
     * layout params are applied on every call. A fresh LayoutParams replaces whatever
     * tvRecommendList had, so its only constraints are start-to-start with vGuide and
     * top-to-bottom of the visible panel. Any further constraint must be added here.
     */
    private fun checkTab(currentTextView: TextView?, lastTextView: TextView?, status: Int) {

        if (status != tabStatus) {
            currentTextView?.setTypeface(null, Typeface.BOLD)
            currentTextView?.setTextColor(Color.parseColor("#333333"))
            lastTextView?.setTypeface(null, Typeface.NORMAL)
            lastTextView?.setTextColor(Color.parseColor("#666666"))
        }
        setVisibleOrGone(consFriendParty, status == 1)
        setVisibleOrGone(consLaunchPk, status == 0)
        val aboveId = if (status == 0) R.id.consLaunchPk else R.id.consFriendParty
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.startToStart = R.id.vGuide
        params.topToBottom = aboveId
        tvRecommendList?.layoutParams = params
        tabStatus = status
    }

    private fun getPkSwitch() {
        // Tagging the request with this class lets onDismiss cancel it with cancelRequests. The
        // result is posted as message 0 so the banner is built in the Handler.
        NewPkHttpManager.getInstance().getPkSwitch(LaunchPkFragment::class.java,rid) {
            handler.obtainMessage().apply {
                what = 0
                obj = it
                handler.sendMessage(this)
            }
        }
    }

    var mTimeAdapter: PkTimeAdapter? = null

    /**
     * Four fixed durations: 5, 8, 10 and 15. convert prints each as minutes. PkTimeAdapter starts
     * with selectPosition 0, so the 5-minute entry is selected at first.
     */
    private fun getTimeData(): MutableList<PkItemTimeBean>? {
        val list: MutableList<PkItemTimeBean> = mutableListOf()
        list.add(PkItemTimeBean(5, 1))
        list.add(PkItemTimeBean(8, 0))
        list.add(PkItemTimeBean(10, 0))
        list.add(PkItemTimeBean(15, 0))
        return list
    }


    /**
     * A refresh resets page to 0, shows the loading spinner and hides the empty view before the
     * request. Every response ends the pull, enables load-more and stops the spinner, and a
     * non-null one advances page. Trace: a
     * refresh asks for page 0 and leaves page at 1. A load-more asks for page 1, and page becomes
     * 2. If that answer is empty, page drops back to 1 and the next load-more asks for page 1
     * again.
     */
    private fun getRecommendList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
            loadingLayout?.let {
                setVisibleOrGone(it, true)
            }
            loadingIv?.let {
                setVisibleOrGone(it, true)
            }
            emptyLayout?.let {
                setVisibleOrGone(it, false)
            }
            rotation?.start()
        }
        NewPkHttpManager.getInstance().loadPkFriendList(LaunchPkFragment::class.java, page, defaultType) {
            SmartRefreshUtils.finishRefresh(mRefreshLayout, false)
            SmartRefreshUtils.setLoadMoreEnabled(mRefreshLayout, true)
            if (it != null) page++
            rotation?.cancel()
            setVisibleOrGone(loadingIv, false)
            if (!isRefresh) {
                //加载更多
                 if (it?.size == 0) {
                     ToastUtil2.showDefaultToast("没有更多的推荐啦~")
                     SmartRefreshUtils.setLoadMoreEnabled(mRefreshLayout, false)
                     page--
                 } else {
                     it?.let { it1 -> mAdapter?.addData(it1) }
                }
            } else {
                // On refresh, a null or empty result clears the adapter and shows the empty view.
                // Data replaces the adapter contents and hides both the empty and loading layouts.
                if (it == null || it.isEmpty()) {
                    mAdapter?.setNewData(null)
                     setVisibleOrGone(emptyLayout, true)
                } else {
                    setVisibleOrGone(emptyLayout, false)
                    setVisibleOrGone(loadingLayout, false)
                    mAdapter?.setNewData(it)
                }
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_launch_pk
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun setDialogHeight(): Float {
        return 0.8f
    }

    override fun setKeyBoard(): Boolean {
        return false
    }
    /*
    * 好友派对切换时更新类型
    * */
    private fun updateTeamType() {
        // Tagged with this class, so the request is cancelled with the others in onDismiss.
        NewPkHttpManager.getInstance().upTeamType(LaunchPkFragment::class.java)
    }

    /*
    * 获取组队信息
    */
    fun getFriendTeamInfo() {
        // On success, teamInfo is cached in teamInfoData and its team list is pushed to both
        // friend-panel lists. A null teamInfo leaves the previous teamInfoData unchanged.
        NewPkHttpManager.getInstance().loadTeamInitInfo(LaunchPkFragment::class.java, -1, { it2 ->
            it2?.teamInfo?.let {
                teamInfoData = it
                it.teamList?.let { teamList ->
                    consFriendParty?.setTeamUserData(teamList)
                    consFriendParty?.setGroupUserData(teamList)
                }
            }
        })
    }


    /**
     * Stays null until loadFriendTeamInfo answers with a teamInfo. onClick uses createUid to tell
     * the team creator from a member. While it is null, the start button only shows the
     * minimum-anchors toast.
     */
    var teamInfoData: TeamInfoData? = null

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The three requests run independently, and their callbacks may arrive in any order. The time
     * list is filled through mTimeAdapter, which is created in initViews. If that adapter is still
     * null, the time list stays empty.
     */
    override fun initDatas() {
        super.initDatas()
        getPkSwitch()
        getFriendTeamInfo()
        getRecommendList(true)
        mTimeAdapter?.setNewData(getTimeData())
    }

    /**
     * Every clickable view shares this fragment as its listener, and onClick dispatches by view
     * id.
     */
    override fun initEvents() {
        super.initEvents()
        mRefreshLayout?.setOnRefreshLoadMoreListener(this)
        tvLaunchPk?.setOnClickListener(this)
        tvFriendParty?.setOnClickListener(this)
        ivSearch?.setOnClickListener(this)
        ivSetting?.setOnClickListener(this)
        ivRecord?.setOnClickListener(this)
        tvFreeBattle2?.setOnClickListener(this)
        ivPkBlackHouse?.setOnClickListener(this)
        mTimeAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            mTimeAdapter?.setSelect(position)
        }
        // Posts the random-match broadcast and then closes this dialog.
        consLaunchPk?.onViewClick = {
            AppBroadcastHelper.getInstance().post("action_notify_random_match", null)
            dismiss()
        }
        consLaunchPk?.onTeamViewClick = {
            ToastUtil2.showDefaultToast("请前往pc端参与")
        }
        // Changes the adapter type and the type used by the next getRecommendList call, then
        // reports it to the server. The list itself is not reloaded here.
        consFriendParty?.typeChange = {
            mAdapter?.type = it
            defaultType = it
            updateTeamType()
        }

    }

    private var receiver: BroadcastReceiver? = null
    override fun initViews(view: View?) {
        // The receiver is registered only for the invite-friend action. onDismiss unregisters it,
        // so each show registers once and each dismiss unregisters once.
        receiver =  AppBroadcastHelper.getInstance().broadcastRegistry.createReceiver(this)
        var filter = IntentFilter()
        filter.addAction("action_notify_invite_friend")
        AppBroadcastHelper.getInstance().broadcastRegistry.registerReceiver(receiver,filter)

        //pk规则页面
        if (ConfigSpHelper.getInstance().isMbPlayPkGuideShow) {
            ConfigSpHelper.getInstance().isMbPlayPkGuideShow = false
            AppUtils.openWebView(activity,
                DomainConfigManager.getInstance().replaceDomain("https://www.live-app.example/mobileapp/newPkAnchor/playPk.html?isLive=true"),
                "pk规则",
                2)
        }
        vpPk = view?.findViewById(R.id.vpPk)
        tvLaunchPk = view?.findViewById(R.id.tvLaunchPk)
        ivHeadBg = view?.findViewById(R.id.ivHeadBg)
        tvFriendParty = view?.findViewById(R.id.tvFriendParty)
        ivSetting = view?.findViewById(R.id.ivSetting)
        ivRecord = view?.findViewById(R.id.ivRecord)
        ivSearch = view?.findViewById(R.id.ivSearch)
        consLaunchPk = view?.findViewById(R.id.consLaunchPk)
        consFriendParty = view?.findViewById(R.id.consFriendParty)
        tvRecommendList = view?.findViewById(R.id.tvRecommendList)
        ivPkBlackHouse = view?.findViewById(R.id.ivPkBlackHouse)
        mRefreshLayout = view?.findViewById(R.id.refreshLayout_search)
        rcRecommend = view?.findViewById(R.id.rcRecommend)
        emptyLayout = view?.findViewById(R.id.emptyLayout)
        loadingLayout = view?.findViewById(R.id.loadingLayout)
        loadingIv = view?.findViewById(R.id.loadingIv)
        rcSelectPkTime = view?.findViewById(R.id.rcSelectPkTime)
        tvPkTime = view?.findViewById(R.id.tvPkTime)
        rcPkTime = view?.findViewById(R.id.rcPkTime)
        tvFreeBattle2 = view?.findViewById(R.id.tvFreeBattle2)
        // The banner starts at a 3000 ms interval. On the second page selection (loopCount 1) the
        // interval becomes 10000 ms, and on the third (loopCount 2) looping is switched off. Later
        // selections change nothing. onDismiss resets the count.
        vpPk?.addOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if(loopCount<3){
                    if(loopCount==1){
                        vpPk?.setInterval(10000)
                    }
                    if(loopCount==2){
                        vpPk?.setLoop(false)
                    }
                }
                loopCount++
            }
        })
        rcRecommend?.layoutManager = LinearLayoutManager(context).apply {

        }
        rcRecommend?.isNestedScrollingEnabled = false
        // The lambda reloads page 0 whenever the adapter invokes it.
        mAdapter = PKSearchAnchorAdapter(LaunchPkFragment::class.java) {
            getRecommendList(true)
        }
        rcRecommend?.adapter = mAdapter
        // Four columns, so all four durations from getTimeData fit in one row.
        rcPkTime?.layoutManager = GridLayoutManager(context, 4).apply {

        }
        mTimeAdapter = PkTimeAdapter()
        rcPkTime?.adapter = mTimeAdapter
        // Built only after loadingIv has been looked up, because the animator targets that view.
        rotation = rota(loadingIv)
    }

    /**
     * Spins from 0 to 359 degrees so that the 0-degree frame is not drawn twice when the turn
     * repeats. Each turn takes 500 ms at a linear rate. It repeats until getRecommendList cancels
     * it.
     */
    private fun rota(v: View?): ObjectAnimator? {
        val rotation = ObjectAnimator.ofFloat(v, "rotation", 0f, 359f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 500
        }
        return rotation
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvLaunchPk -> {
                if (ClickUtil.isFastClick()) return
                // Tapping the tab that is already active does nothing, which avoids an extra list
                // reload.
                if (this.tabStatus == 0) return
                setVisibleOrGone(ivSearch, true)
                checkTab(tvLaunchPk, tvFriendParty, 0)
                // The launch tab sets the adapter type to -1 and hides the duration picker. The
                // friend-party tab sets it to 123.
                mAdapter?.type = -1
                setVisibleOrGone(rcSelectPkTime, false)
                defaultType = 113
                getRecommendList(true)
            }

            R.id.tvFriendParty -> {
                if (ClickUtil.isFastClick()) return
                if (this.tabStatus == 1) return
                setVisibleOrGone(ivSearch, false)
                checkTab(tvFriendParty, tvLaunchPk, 1)
                mAdapter?.type = 123
                // A user who is not the creator, in a team whose createUid is not "0", sees no
                // duration picker and gets the leave-party button. The creator, or anyone when
                // createUid is "0", gets the picker and the start button. When teamInfoData is
                // null, both equals checks fail, so the member layout is shown.
                if (!TextUtils.equals(teamInfoData?.createUid, AppGlobals.currentUser?.uid.toString())) {
                    if (!TextUtils.equals(teamInfoData?.createUid, "0")) {
                        setVisibleOrGone(rcSelectPkTime, true)
                        setVisibleOrGone(tvPkTime, false)
                        setVisibleOrGone(rcPkTime, false)
                        tvFreeBattle2?.setText("退出好友派对")
                    } else {
                        setVisibleOrGone(rcSelectPkTime, true)
                        setVisibleOrGone(tvPkTime, true)
                        setVisibleOrGone(rcPkTime, true)
                        tvFreeBattle2?.setText("开始PK")
                    }
                } else {
                    setVisibleOrGone(rcSelectPkTime, true)
                    setVisibleOrGone(tvPkTime, true)
                    setVisibleOrGone(rcPkTime, true)
                    tvFreeBattle2?.setText("开始PK")
                }
                defaultType = 123
                getRecommendList(true)
            }

            R.id.ivSetting -> {
                if (ClickUtil.isFastClick()) return
                PkSettingFragment.newInstance().show(
                    childFragmentManager,
                    PkSettingFragment::class.java.simpleName
                )
            }
            R.id.ivRecord -> {
                if (ClickUtil.isFastClick()) return
                PkRecordFragment.newInstance().show(
                    childFragmentManager,
                    PkRecordFragment::class.java.simpleName
                )
            }
            R.id.ivSearch -> {
                if (ClickUtil.isFastClick()) return
                // Always opens the search with false and type 113, whatever the current
                // defaultType is.
                SearchAnchorFragment.newInstance(false,113).show(
                    childFragmentManager,
                    SearchAnchorFragment::class.java.simpleName
                )
            }
            //好友派对发起pk
            R.id.tvFreeBattle2 -> {
                if (ClickUtil.isFastClick()) return
                // Uses the same creator test as the tab. For the creator, or when createUid is
                // "0", the team needs at least 3 members. For example, a team of 2 only gets a
                // toast. Anyone else is removed from the team by their own uid. Both requests
                // close the dialog in their success callback.
                if (teamInfoData != null) {
                    if (TextUtils.equals(teamInfoData?.createUid, AppGlobals.currentUser?.uid.toString()) || TextUtils.equals(teamInfoData?.createUid, "0")) {
                        if ((teamInfoData!!.teamList?.size ?: 0) < 3) {
                            ToastUtil2.showDefaultToast("最少3名主播才可开启PK")
                        } else {
                            // The PK length is the time value of the selected duration row.
                            // Position 0, for example, sends 5.
                            NewPkHttpManager.getInstance().setPkStart(LaunchPkFragment::class.java, mTimeAdapter?.getItem(mTimeAdapter?.selectPosition!!)?.time!!) {
                                dismissAllowingStateLoss()
                            }
                        }
                    } else {
                        NewPkHttpManager.getInstance().deleteTeamMemberRequest(LaunchPkFragment::class.java, AppGlobals.currentUser?.uid.toString()) {
                            dismissAllowingStateLoss()
                        }
                    }
                } else {
                    ToastUtil2.showDefaultToast("最少3名主播才可开启PK")
                }
            }
            R.id.ivPkBlackHouse->{
                if (ClickUtil.isFastClick()) return
                // The rule text comes from a string resource, and the dialog is shown only while
                // the fragment has a context.
                context?.let {
                    val rule = it.getString(R.string.new_pk_black_house_dialog_rule)
                    BlackRuleDialog(it, "小黑屋规则", rule).apply {
                        show()
                    }
                }
            }
        }
    }

    /**
     * The refresh layout's load-more gesture appends the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getRecommendList(false)
    }

    /**
     * Pull-to-refresh reloads from page 0 and replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getRecommendList(true)
    }


    /**
     * Cleanup tied to this dialog's dismissal. It cancels the requests tagged with this class,
     * drops the broadcast receiver and releases the adapter. It also resets tabStatus and
     * loopCount, so a later show starts on the launch tab with a fresh banner count.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        NewPkHttpManager.getInstance().cancelRequests(LaunchPkFragment::class.java)
        rotation?.cancel()
        AppBroadcastHelper.getInstance().broadcastRegistry.unregisterReceiver(receiver)
        mAdapter?.release()
        tabStatus = 0
        loopCount = 0
    }

    /**
     * A single-selection grid of durations. selectPosition starts at 0, so the first row is
     * selected until the user taps another.
     */
    class PkTimeAdapter : BaseQuickAdapter<PkItemTimeBean, BaseViewHolder>(R.layout.item_pk_time) {
        var selectPosition: Int = 0
        /**
         * Redraws only the old and the new row. For example, moving from 0 to 2 notifies rows 0
         * and 2. A value of -1 on either side skips that notify.
         */
        fun setSelect(position: Int) {
            val old = selectPosition
            selectPosition = position
            if (old != -1) {
                notifyItemChanged(old)
            }
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition)
            }
        }

        /**
         * The row at selectPosition gets the check mark, the highlight text colour, a white
         * background and a 1-width stroke. Every other row gets grey text, a translucent
         * background and no stroke.
         */
        override fun convert(helper: BaseViewHolder?, item: PkItemTimeBean?) {
            if (helper != null && item != null) {
                helper.setText(R.id.tvTime, item.time.toString() + "分钟")
                setVisibleOrGone(helper.getView(R.id.ivSelect), this.selectPosition == helper.layoutPosition)
                val tvTime2 = helper.getView<RoundTextView>(R.id.tvTime)
                tvTime2.setTextColor(if (this.selectPosition == helper.layoutPosition) Color.parseColor("#FF567B") else Color.parseColor("#969696"))
                val bgTimeDelegate2 = tvTime2.delegate
                bgTimeDelegate2.setBackgroundColor(if (this.selectPosition == helper.layoutPosition) Color.parseColor("#FFFFFF") else Color.parseColor("#33979797"))
                val bgTimeDelegate3 = tvTime2.delegate
                bgTimeDelegate3.setStrokeWidth(if (this.selectPosition == helper.layoutPosition) 1 else 0)
            }
        }
    }

    /**
     * An inner class, so bindView can reach the fragment's ivHeadBg and context.
     */
    inner class PkBannerAdapter : BannerLoader() {
        override fun createView(parent: ViewGroup, viewType: Int): View {
            val inflate: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_banner_pk, parent, false)
            return inflate
        }

        override fun bindView(itemView: View, content: Any, position: Int) {
            val tvHint = itemView.findViewById<TextView>(R.id.tvHint)
            val tvNum = itemView.findViewById<TextView>(R.id.tvNum)
            val tvRank = itemView.findViewById<TextView>(R.id.rankNum)
            val pkIcon = itemView.findViewById<ImageView>(R.id.pkIcon)
            (content as PkSwitch).apply {
                // When the activity icon has status 1, its image is loaded into the header on
                // every bind, and tapping the header opens its url.
                if (activity_icon != null) {
                    if(activity_icon?.status != null && activity_icon?.status==1){
                        ImageLoader.loadSimpleCache(context,activity_icon?.img,ivHeadBg)
                        ivHeadBg?.setOnClickListener {
                            AppUtils.openWebView(context,activity_icon?.url,"",1)
                        }
                    }
                }

                if (position == 0) {
                    // Only the number and its trailing space are coloured. With succ_week = 12 the
                    // span covers indices 0 to 3, leaving the suffix in the default colour.
                    val numText = SpannableStringBuilder("$succ_week 连胜")
                    context?.apply {
                        numText.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_ff567b
                                )
                            ), 0, "$succ_week ".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    tvHint?.text = "本周最高"
                    tvNum?.text = numText
                    tvRank?.text = succ_week_rank

                    tvRank?.let { setVisibleOrGone(it, true) }
                    pkIcon?.let { setVisibleOrGone(it, false) }
                    // Taps are ignored when the weekly ranking url is empty.
                    itemView.setOnClickListener {
                        if (ClickUtil.isFastClick()) {
                            return@setOnClickListener
                        }
                        if(TextUtils.isEmpty(succ_week_url)){
                            return@setOnClickListener
                        }
                        AppUtils.openWebView(
                            context,
                            succ_week_url,
                            "连胜排行榜", 5
                        )
                    }
                }else{
                    // Any non-zero position shows the shield count and icon in place of the rank.
                    // It opens shield_url on tap, and only when that url is non-empty.
                    tvHint?.text = "剩余数量"
                    tvNum?.text = "${shield_num}个"
                    tvRank?.let { setVisibleOrGone(it, false) }
                    pkIcon?.let { setVisibleOrGone(it, true) }
                    ImageLoader.loadWithPlaceholderBitmap(context,shield_img,pkIcon)
                    itemView.setOnClickListener {
                        if (ClickUtil.isFastClick()) {
                            return@setOnClickListener
                        }
                        if (TextUtils.isEmpty(shield_url)){
                            return@setOnClickListener
                        }
                        AppUtils.openWebView(
                            context,
                            shield_url,
                            "PK互动规则页面", 5
                        )
                    }
                }
            }
        }

    }
    /**
     * Closes the dialog when the invite-friend action arrives, and that is the only action
     * registered in initViews.
     */
    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        if("action_notify_invite_friend" == action){
            dismissAllowingStateLoss()
        }
    }
}
