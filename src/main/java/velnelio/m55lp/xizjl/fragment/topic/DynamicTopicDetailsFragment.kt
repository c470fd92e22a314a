/*
 * Shows a topic's detail page: a collapsing header with the topic's image, title, post count,
 * introduction and follow buttons, above a paged list of Dynamic posts with pull-to-refresh and
 * load-more. onViewCreated reads a topic id or a Topic from the arguments, sets up the header
 * geometry, builds the adapter over the shared dynamicList and asks for page 0. Each response goes
 * through setTopic, which fills the header and takes over topicId, and then through setDynamic,
 * which replaces or extends the list. App-bar offset listeners turn the collapse distance into a
 * value from 0 to 255 that fades out the large header and fades in the compact title bar.
 * Broadcasts adjust the counters of a matching post, follow changes go through TopicApi and keep
 * both follow buttons in step through isFollow, and onResume/onPause time the visit for
 * statistics.
 */
package velnelio.m55lp.xizjl.fragment.topic

import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.makeramen.roundedimageview.RoundedImageView

import kotlin.math.abs

import app.AppGlobals
import app.constants.EnterFromSource
import app.bus.ActionBus
import app.net.topic.TopicApi
import app.broadcast.BroadcastRegistry
import app.tracking.StatisticsUtil
import app.util.BlackListManager
import app.util.ClickGuard
import ripple.DensityUtil2
import app.util.ImageLoader
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ScreenUtil2
import app.util.ToastUtil3
import api.callback.ApiCallbacks
import app.util.api.ApiClient
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnLoadMoreListener
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener
import app.live.overlay.ViewHelper

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.adapter.DynamicDataAdapter
import velnelio.m55lp.xizjl.adapter.TopicDynamicDataAdapter
import velnelio.m55lp.xizjl.bean.BeanUtils
import velnelio.m55lp.xizjl.bean.Dynamic
import velnelio.m55lp.xizjl.bean.Topic
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.MediumBoldTextView
import velnelio.m55lp.xizjl.view.StateView
import velnelio.m55lp.xizjl.view.dpToPixels
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.CommentListFragmentDialog
import velnelio.m55lp.xizjl.view.dialog.CommonRemindDialog
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * Acts as its own click listener for the follow buttons and the join button, and as the broadcast
 * listener for the actions added in setBroadcastFilter.
 */
class DynamicTopicDetailsFragment() : BaseFragment(), View.OnClickListener, BroadcastRegistry.BroadcastListener {
    /**
     * Header data: the argument Topic, or the server's topic when the page was opened with only an
     * id; onClick and the join action read it.
     */
    private var topic: Topic? = null
    /**
     * -1 means no id was passed in the arguments; setTopic overwrites it with the server's topic
     * id, and every list request sends it.
     */
    private var topicId: Int? = -1
    /**
     * Built in initData over dynamicList, so onReceive, onConfigurationChanged and the list
     * callbacks all need initData to have run first.
     */
    private lateinit var dynamicAdapter: TopicDynamicDataAdapter
    private var bottomHeight = 0
    private var titleBarHeight = 0
    private var statusBarHeight = 0
    /**
     * Collapse distance in pixels over which the header fades, computed once in setViewHeight; it
     * stays 0 until then.
     */
    private var height = 0
    /**
     * Zero-based page of the last request; it is reset on refresh, raised on load-more and lowered
     * again when a load-more fails.
     */
    private var page = 0
    /**
     * The same list instance is handed to the adapter, so changing it and then calling notify
     * updates the RecyclerView.
     */
    private val dynamicList: ArrayList<Dynamic> = ArrayList()
    /**
     * Timestamp in milliseconds of the last resume or pause, used by onPause to work out how long
     * the page stayed visible.
     */
    private var showStartTime:Long = 0
    /**
     * Mirrors the server's follow flag; setFollowState draws both follow buttons from it and
     * onClick uses it to choose between follow and unfollow.
     */
    private var isFollow = false
    /**
     * Set by the intercept-back broadcast; while false, onBackPress consumes the back key.
     */
    private var mCanBackPress = true

    /**
     * Created lazily so that initView and onDestroyView add and remove the very same listener
     * instance.
     */
    private val onOffListener by lazy {
        AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            setViewHeight()
            // The offset is 0 when fully expanded and negative while collapsing, so negating it
            // gives the distance scrolled.
            val absOffset = -i
            if (absOffset <= 0) { //完全打开时
                isShowEdit((0))
            } else if (absOffset < height) { // 滑动中
                // Linear fade; for example, with height 378 and an offset of 189 the value is 255
                // * 0.5 = 127.5, passed on as 127.
                val alpha = 255 * (absOffset.toFloat() / height)
                isShowEdit(alpha.toInt())
            } else { //完全折叠时
                // Before setViewHeight has measured anything, height is 0, so any nonzero offset
                // lands here as fully collapsed.
                isShowEdit(255)
            }
        }
    }
    /**
     * Argument keys: an Int topic id or a parcelable Topic.
     */
    companion object {
        const val TOPIC_ID_KEY = "topic_id"
        const val KEY_TOPIC = "key_topic"
    }

    override fun inflate(inflater: LayoutInflater?): View? {
        // Inflated without a parent; BaseFragment is given the returned root view.
        return inflater?.inflate(R.layout.fragment_dynamic_topic_details, null)
    }

    override fun registerReceiver(): Boolean {
        // Opts in to broadcast delivery; the filter below decides which actions reach onReceive.
        return true
    }

    override fun setBroadcastFilter(filter: IntentFilter?) {
        // Each action added here has a branch in onReceive; an action without a branch there is
        // ignored.
        filter!!.addAction("android.dynamic.square.refersh")
        filter.addAction("com.zalvotia.dynamic.comment")
        filter.addAction("com.zalvotia.dynamic.praise")
        filter.addAction("action_intercept_press_back")
        filter.addAction("action_hide_photo_view")
    }

    override fun getFragmentTag(): String {
        return "话题详情"
    }

    /**
     * While a photo view has asked to block back (mCanBackPress false), pressing back posts the
     * hide-photo action and reports the key as handled; otherwise returns false so the host
     * handles it.
     */
    fun onBackPress(): Boolean {
        if (!mCanBackPress) {
            ActionBus.getDefault().post("action_hide_photo_view")
            return true
        }
        return false
    }

    override fun onReceive(action: String, type: Int, bundle: Bundle) {
        // The post-related actions only touch the adapter item whose author uid equals this uid.
        val touid = bundle.getString("uid")
        dynamicAdapter.getData()?.let { dynamicData->
            dynamicData.info?.let { authorInfo ->
                if (TextUtils.equals(touid,authorInfo.uid)){
                    if ("com.zalvotia.dynamic.comment" == action) { //评论后，刷新评论数
                        val isComment = bundle.getBoolean("isComment")
                        // isComment true counts a new comment and false counts a removed one, so
                        // the reply count moves by exactly one either way.
                        dynamicData.replynum = when(isComment){
                             true -> dynamicData.replynum + 1
                            else -> dynamicData.replynum - 1
                        }
                        dynamicAdapter.notifyDataSetChanged()
                    } else if ("com.zalvotia.dynamic.praise" == action) { //点赞后，刷新点赞数
                        LogUtil.log("onReceive","点赞刷新数据")
                        // A praise only ever adds one and marks the item as praised; there is no
                        // branch here that removes a praise.
                        dynamicData.upnum += 1
                        dynamicData.ispraise = 1
                        dynamicAdapter.notifyDataSetChanged()
                    }else if("android.dynamic.square.refersh" == action){
                        // A square refresh for the matching author drops that item from the shared
                        // list, which the adapter then redraws without it.
                        dynamicList.remove(dynamicData)
                        dynamicAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        if ("action_intercept_press_back" == action) {
            // A missing canBack extra defaults to true, which lets back through again.
            mCanBackPress = bundle.getBoolean("canBack", true)
        } else if ("action_hide_photo_view" == action) {
            // Clears the adapter's current selection when a photo view is hidden.
            dynamicAdapter.cancleSelect()
        }
    }
    override fun onResume() {
        super.onResume()
        // Marks the start of the visible interval that onPause reports.
        showStartTime = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The arguments are read here and again in initData; both reads give the same values.
            topicId = it.getInt(TOPIC_ID_KEY, -1)
            topic = it.getParcelable(KEY_TOPIC)
        }
        // Order matters: initView measures the header and adds the offset listener, initData
        // creates the adapter and starts loading, and initEvent wires the refresh and scroll
        // listeners.
        initView()
        initData()
        initEvent()
    }

    override fun onPause() {
        super.onPause()
        if (showStartTime > 0) {
            val properties: HashMap<String, Any> = HashMap()
            // Each timestamp is cut to whole seconds before subtracting, so a start at 10,900 ms
            // and an end at 12,100 ms report 2 seconds.
            properties["话题详情停留时长"] = System.currentTimeMillis() / 1000 - showStartTime / 1000
            StatisticsUtil.onEventObject("999139", properties)
        }
        // Resetting the start here makes a later pause without a resume measure from this pause.
        showStartTime = System.currentTimeMillis()
    }

    private fun initView() {
        // Called before the offset listener is added so that height is usually set before the
        // first offset event.
        setViewHeight()
        requireView().findViewById<RippleImageButton>(R.id.left_btn).setImageResource(R.drawable.tab_back_second_white)
        requireView().findViewById<AppBarLayout>(R.id.app_cover).addOnOffsetChangedListener(onOffListener)
        activity?.let {
            requireView().findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(it,R.color.white))
        }
        requireView().findViewById<TextView>(R.id.title).apply {
            // The compact title starts hidden; isShowEdit shows it once the header is mostly
            // collapsed.
            visibility = View.INVISIBLE
        }
    }

    private fun initData() {
        arguments?.let {
            topicId = it.getInt(TOPIC_ID_KEY, -1)
            topic = it.getParcelable(KEY_TOPIC)
        }
        // Opened with a Topic but no id: the header is filled from the argument right away, and
        // setTopic also copies that topic's id into topicId, so the request below already carries
        // it.
        if (topicId == -1)
            setTopic(topic)
        context?.let {
            // The adapter gets the shared dynamicList and the topic as it stands now; for an
            // id-only start, topic is still null at this point.
            dynamicAdapter = TopicDynamicDataAdapter(it, EnterFromSource.ENTER_ROOM_TOPIC,dynamicList,topic)
            requireView().findViewById<RecyclerView>(R.id.topic_details_rv)?.layoutManager =  LinearLayoutManager(it,RecyclerView.VERTICAL,false)
            requireView().findViewById<RecyclerView>(R.id.topic_details_rv)?.adapter = dynamicAdapter
            dynamicAdapter.setOnClickDynamicCallBack(object : DynamicDataAdapter.OnClickDynamicCallBack {
                override fun onClickDynamic(pos: Int, dynamic: Dynamic?) {
                }

                override fun onLongClickDynamic(pos: Int, dynamic: Dynamic?) {
                    // A long press offers deletion of that post at that adapter position.
                    dynamic?.apply { showDeleteDialog(pos, this) }
                }

                override fun onClickDynamicAction(pos: Int, dynamic: Dynamic?) {
                    activity?:return
                    val commentListFragment: DialogFragment = CommentListFragmentDialog.create(dynamic)
                    // Opens the post's comment list as a dialog on the activity's fragment
                    // manager.
                    commentListFragment.show(activity!!.supportFragmentManager, "CommentListFragmentDialog")
                }
            })

        }
        // Page 0 request; its result fills both the header and the list.
        getTopicDynamic(true,topicId)
    }


    private fun initEvent() {
        requireView().findViewById<RoundTextView>(R.id.rl_right_tv)?.setOnClickListener(this)
        requireView().findViewById<RoundTextView>(R.id.attention_tv)?.setOnClickListener(this)
        requireView().findViewById<RoundLinearLayout>(R.id.ll_join_topic)?.setOnClickListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_topic_dynamic).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more asks for the next page; getTopicDynamic attaches the last item's time
                // and id as a cursor.
                getTopicDynamic(false,topicId)
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_topic_dynamic).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getTopicDynamic(true,topicId)
            }
        })

        // This second listener fades the introduction text by itself: with a scroll range of 400
        // and an offset of -100, alpha is 1 - 100/400 = 0.75.
        requireView().findViewById<AppBarLayout>(R.id.app_cover)?.addOnOffsetChangedListener { it, i ->
            it?.let { appBarLayout->
                requireView().findViewById<TextView>(R.id.dynamic_topic_content_tv)?.apply {
                    alpha = 1 - abs(i).toFloat() / appBarLayout.getTotalScrollRange()
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.topic_details_rv)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                requireView().findViewById<RoundLinearLayout>(R.id.ll_join_topic)?.apply {
                    // The join button is shown only while the list is at rest and hidden during
                    // any drag or fling.
                    setVisibleOrGone(this, newState == RecyclerView.SCROLL_STATE_IDLE)
                }
            }
        })
    }

    /**
     * 获取动态数据
     * @param isRefers true刷新 false 加载
     */
    private fun getTopicDynamic(isRefers:Boolean,topicId:Int?){
        // A refresh restarts at page 0; a load-more moves to the next page before the request is
        // built.
        if (isRefers) {
            page = 0
        } else {
            page += 1
        }

        val params = NSRequestParams()
        params.put("id", topicId)
        params.put("page",page)
        // Pages after the first also send the last loaded post's report_time and dynamicid, so the
        // server can continue after that post.
        if (page > 0 && dynamicList.size > 0){
            val report_time = dynamicList[dynamicList.size - 1].report_time
            params.put("report_time", report_time)
            val dynamicSize = dynamicList[dynamicList.size - 1].dynamicid
            params.put("dynamicId", dynamicSize)
        }

        // On success the topic part updates the header before the posts update the list; a
        // response with no data still reaches setDynamic with null so the spinners stop and a
        // refresh shows the empty state.
        TopicApi.getDynamicIdByTopicIdList(this@DynamicTopicDetailsFragment.javaClass,params, onSuccess = { data ->
            data.getData()?.let {
                setTopic(it.getTopicData())
                setDynamic(isRefers,it.getDynamicData())
            } ?: setDynamic(isRefers, null)
        }, onFail = { code, message ->
            // The failed page is asked for again on the next load-more.
            if (!isRefers) page -= 1
            view?.findViewById<SmartRefreshLayout>(R.id.srl_topic_dynamic)?.run { finishRefresh(); finishLoadMore() }
            if (message?.isNotEmpty() == true)
                ToastUtil3.showShort(message)
        })
    }

    /**
     * 设置话题数据
     */
    private fun setTopic(topicData:Topic?){
        // Does nothing when the fragment is detached or the data is null, so the header keeps its
        // previous content.
        context?.let {
            topicData?.let { b ->
                // Opened with only a topic id, the page keeps the server's topic itself.
                if (topic == null) topic = b
                // Copies the incoming fields onto the kept topic object; any failure is caught by
                // runCatching and ignored.
                runCatching {
                    BeanUtils.beanCopy(b,topic) as Topic
                }
                // The same image URL fills both the small rounded avatar and the large header
                // background.
                ImageLoader.loadRoundedWithPlaceholder(it,b.getUrl(),requireView().findViewById<RoundedImageView?>(R.id.dynamic_topic_user_iv),R.drawable.anthor_moren,dpToPixels(it,8))
                ImageLoader.loadWithTagDefault(it,b.getUrl(),requireView().findViewById<ImageView?>(R.id.back_btn))
                requireView().findViewById<MediumBoldTextView?>(R.id.dynamic_topic_title_tv)?.apply { text = b.getTitle() }
                requireView().findViewById<TextView?>(R.id.title)?.apply { text = b.getTitle() }
                requireView().findViewById<TextView?>(R.id.topic_dynamic_num_tv)?.apply { text = b.getTotal().toString() + " 动态" }
                // An empty or missing introduction falls back to a fixed prompt text.
                requireView().findViewById<TextView?>(R.id.dynamic_topic_content_tv)?.apply { text = if (b.getIntroduce().isNullOrEmpty()) "快来参与话题讨论吧~" else b.getIntroduce()}
                // The server flag 1 means followed; any other value is treated as not followed.
                isFollow = b.getIsfollow() == 1
                setFollowState(requireView().findViewById<RoundTextView?>(R.id.attention_tv))
                setFollowState(requireView().findViewById<RoundTextView?>(R.id.rl_right_tv))
                // Later refresh and load-more requests use the id from the server's topic.
                topicId = b.getTopicid()
                if (b.is_activity() == 1) {
                    // For activity topics, setLinkText may replace the plain introduction set
                    // above with one that ends in a clickable link.
                    setLinkText(b)
                }
                if (b.is_activity() == 1){
                    val drawable: Drawable? = ContextCompat.getDrawable(it, R.drawable.icon_dynamic_topic_action)
                    // setCompoundDrawables needs explicit bounds, so the icon is given its own
                    // minimum size.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    requireView().findViewById<TextView?>(R.id.topic_dynamic_num_tv)?.setCompoundDrawables(drawable, null, null, null)
                }else{
                    // Clears an icon left over from an earlier activity topic.
                    requireView().findViewById<TextView?>(R.id.topic_dynamic_num_tv)?.setCompoundDrawables(null, null, null, null)
                }
            }
        }
    }

    /**
     * 设置动态数据
     */
    private fun setDynamic(isRefresh: Boolean,dynamicData:List<Dynamic>?){
        // Both spinners are stopped whichever kind of request this was, so neither stays running.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_topic_dynamic)?.finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_topic_dynamic)?.finishLoadMore()
        // A refresh with no posts shows the empty state; a load-more with no posts changes
        // nothing, so the list keeps what it has.
        if (isRefresh && dynamicData.isNullOrEmpty()) {
            requireView().findViewById<StateView>(R.id.sv_state_view)?.apply {  showEmpty("暂无动态") }
        }else if (!dynamicData.isNullOrEmpty()){
            requireView().findViewById<StateView>(R.id.sv_state_view)?.apply {  showContent() }
            if(isRefresh){
                // The list is cleared only on refresh and only when new items arrived, so an empty
                // refresh keeps the old items hidden behind the empty state.
                dynamicList.clear()
            }
            dynamicList.addAll(dynamicData)
            dynamicAdapter.notifyDataSetChanged()
        }
    }

    private fun setLinkText(b:Topic) {
        // Without an activity title no link is built and the plain introduction stays.
        if (!b.getAc_title().isNullOrEmpty()) {
            requireView().findViewById<TextView?>(R.id.dynamic_topic_content_tv)?.apply {
                //设置文本的点击事件生效
                movementMethod = LinkMovementMethod.getInstance()
                val introduce = if (b.getIntroduce().isNullOrEmpty()) "快来参与话题讨论吧~"  else  b.getIntroduce()
                // The text is the introduction followed by the activity title and a closing arrow;
                // for example, an introduction of 3 characters and a title of 2 give 6 characters,
                // with the link on characters 3 to 6.
                val spannableString =
                    SpannableStringBuilder(introduce + "${b.getAc_title()}" + ">")
                //设置下划线文本
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Opens the activity's web page, with its title, in AdvertiseActivity.
                            AdvertiseActivity.start(this@DynamicTopicDetailsFragment.context, false, b.getAc_url(), b.getAc_title())
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // The link colour is applied only while an activity is attached;
                            // otherwise the paint keeps its default link colour.
                            activity?.let { ds.color = ContextCompat.getColor(it, R.color.color_fabc0a) }
                            ds.isUnderlineText = true //设置下划线文本

                        }
                    },
                    introduce?.length ?: 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Replaces the introduction text that setTopic has just set.
                text = spannableString
            }

        }
    }


    /**
     * c is the adapter position captured at the long press; it is removed as it stands when the
     * delete call succeeds.
     */
    private fun showDeleteDialog(c: Int, b:Dynamic) {
        CurrencyBottomDialog.create(context)
            .setFirstText("删除")
            .setFirstTextColor("#E82929")
            .setSecondHideView()
            .setOnClickCallback(object : BaseDialog.OnClickCallback {
                override fun onClickType(type: Int) {
                    // Type 1 is the first and only visible option, the delete entry; the second
                    // option is hidden.
                    if (type == 1) {
                        ApiClient.getInstance().deleteDynamic(b.dynamicid, object : ApiCallbacks.IndexDataCallback {
                                override fun getData(o: Int) {
                                    // Removes the row by position and animates just that row,
                                    // instead of rebuilding the whole list.
                                    dynamicAdapter.dynamicList.removeAt(c)
                                    dynamicAdapter.notifyItemRemoved(c)
                                    ToastUtil3.showShort("删除成功")
                                }
                            })
                    }
                }
            })
    }

    /**
     * Both follow buttons use this, so the header button and the compact title bar button always
     * match isFollow.
     */
    private fun setFollowState(attentionTv: RoundTextView?) {
        context?.let {
            if (isFollow) {
                attentionTv?.text = "已关注"
                attentionTv?.setTextColor(ContextCompat.getColor(it,R.color.color_white_4dffffff))
                // The followed style is outline-only: transparent fill and gradient, with a
                // 1-width stroke in the muted colour.
                attentionTv?.delegate?.setSolidColor(ContextCompat.getColor(it,R.color.transparent))
                attentionTv?.delegate?.setGradientColors(ContextCompat.getColor(it,R.color.transparent), ContextCompat.getColor(it,R.color.transparent))
                attentionTv?.delegate?.setStrokeWidth(1)
                attentionTv?.delegate?.setStrokeColor(ContextCompat.getColor(it,R.color.color_white_4dffffff))
            } else {
                attentionTv?.text = "关注"
                attentionTv?.setTextColor(ContextCompat.getColor(it,R.color.white))
                attentionTv?.delegate?.setSolidColor(ContextCompat.getColor(it,R.color.color_ff567b))
                // The not-followed style is a solid fill with the stroke removed, undoing the
                // outline of the followed style.
                attentionTv?.delegate?.setStrokeWidth(0)
            }
        }

    }

    //根据滑动修改颜色
    private fun isShowEdit(alpha: Int) {
        // Ignored while detached, since the colours below need a live view.
        activity?:return
        // Values from 145 to 155 form a band where only one side of the switch happens: from 145
        // to 149 the header is shown but the title is left as it is, and from 150 to 155 the title
        // is shown but the header is left as it is.
        if (alpha >= 150) {
            if (alpha > 155) {
                ViewHelper.hide(requireView().findViewById<ConstraintLayout>(R.id.dynamic_topic_top_layout))
            }
            ViewHelper.show(requireView().findViewById<TextView>(R.id.title))
            ViewHelper.show(requireView().findViewById<RoundTextView>(R.id.rl_right_tv))
        } else {
            ViewHelper.show(requireView().findViewById<RoundedImageView>(R.id.dynamic_topic_user_iv))
            ViewHelper.show(requireView().findViewById<ConstraintLayout>(R.id.dynamic_topic_top_layout))
            if (alpha < 145) {
                ViewHelper.hide(requireView().findViewById<TextView>(R.id.title))
                ViewHelper.hide(requireView().findViewById<RoundTextView>(R.id.rl_right_tv))
            }
        }
        requireView().findViewById<RoundedImageView>(R.id.dynamic_topic_user_iv)?.let { roundedImageView ->
            roundedImageView.alpha = (255f - alpha)
        }
        // The header texts fade out as the value rises, while the compact title at the end fades
        // in with the same value, so the two cross-fade.
        requireView().findViewById<RoundTextView>(R.id.attention_tv)?.let{attentionTv->
            attentionTv.setTextColor(Color.argb(255 - alpha, 255, 255, 255))
        }
        requireView().findViewById<TextView>(R.id.topic_dynamic_num_tv)?.let{d->
            d.setTextColor(Color.argb(255 - alpha, 204, 204, 204))
        }
        requireView().findViewById<MediumBoldTextView>(R.id.dynamic_topic_title_tv)?.let{d->
            d.setTextColor(Color.argb(255 - alpha, 255, 255, 255))
        }
        requireView().findViewById<TextView>(R.id.topic_dynamic_num_tv)?.let{d->
            d.setTextColor(Color.argb(255 - alpha, 204, 204, 204))
        }
        requireView().findViewById<TextView>(R.id.dynamic_topic_content_tv)?.let{d->
            d.setTextColor(Color.argb(255 - alpha, 204, 204, 204))
        }
        requireView().findViewById<TextView>(R.id.title)?.let{t->
            t.setTextColor(Color.argb(alpha, 255, 255, 255))
        }
    }

    /**
     * Both follow buttons lead to the same flow; nothing happens while the topic is still null.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_right_tv, R.id.attention_tv -> {
                // Repeated taps within the guard's window are dropped, so at most one follow
                // request starts from a burst of taps.
                if (ClickGuard.isFastClick()) return
                topic?.let { topic ->
                    if (isFollow) showCancelFollowDialog(topic.getTopicid())
                    else{
                        // Following needs no confirmation; only unfollowing asks first, through
                        // showCancelFollowDialog.
                        TopicApi.followTopic(this@DynamicTopicDetailsFragment.javaClass,topic.getTopicid(),onSuccess = { message ->
                            StatisticsUtil.onEventDefault("999133")
                            isFollow = true
                            setFollowState(requireView().findViewById<RoundTextView?>(R.id.attention_tv))
                            setFollowState(requireView().findViewById<RoundTextView?>(R.id.rl_right_tv))
                            ToastUtil3.showShort(message)
                            ActionBus.getDefault().post("ACTION_TOPIC_FOLLOW_CHANGE")
                        },onFail = {code,message->
                            ToastUtil3.showShort(message)
                        })
                    }
                }
            }
            R.id.ll_join_topic -> {
                // The statistics event is sent even when the user is not logged in and is sent to
                // the login prompt.
                StatisticsUtil.onEventDefault("999135")
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginTip(activity,getString(R.string.live_login_audience) )
                    return
                }
                // Passes the current topic, which may still be null if no topic data has arrived.
                BlackListManager.getInstance().joinTopic(activity, topic)
            }
        }
    }

    private fun setViewHeight() {
        // Runs once in practice: after the first pass both heights are nonzero, which stops the
        // top margins below from gaining the status bar height again on every offset event.
        if(statusBarHeight == 0 || titleBarHeight == 0){
            activity?.let {
                requireView().findViewById<View>(R.id.layout_title)?.apply { setBackgroundColor(ContextCompat.getColor(it,R.color.transparent)) }
                statusBarHeight = ScreenUtil2.getStatusBarHeight(it)
                titleBarHeight = DensityUtil2.dpToPx(it, 40F)
                bottomHeight = DensityUtil2.dpToPx(it, 20F)
                val headerImgHeight = DensityUtil2.dpToPx(it, 210F)
                // The collapsed bar must keep room for the status bar, the 40dp title bar and 20dp
                // below it.
                requireView().findViewById<CollapsingToolbarLayout>(R.id.ct_layout)?.setMinimumHeight(statusBarHeight + titleBarHeight + bottomHeight )
                // The fade distance is what is left of the 210dp header; for example, at density 3
                // with a 72px status bar it is 630 - 72 - 120 - 60 = 378 px.
                height = headerImgHeight - statusBarHeight  - titleBarHeight - bottomHeight
                requireView().findViewById<LinearLayout>(R.id.title_layout)?.apply {
                    val param = requireView().findViewById<LinearLayout>(R.id.title_layout)?.layoutParams as FrameLayout.LayoutParams
                    // The title row is set exactly to the status bar height, so it sits just below
                    // the status bar.
                    param.topMargin  = statusBarHeight
                    layoutParams = param
                }
                requireView().findViewById<ConstraintLayout>(R.id.dynamic_topic_top_layout)?.apply {
                    val param = layoutParams as FrameLayout.LayoutParams
                    // The expanded header and the introduction keep their layout margin and are
                    // pushed down by the status bar height on top of it.
                    param.topMargin = param.topMargin + statusBarHeight
                    layoutParams = param
                }
                requireView().findViewById<TextView>(R.id.dynamic_topic_content_tv)?.apply {
                    val param = requireView().findViewById<TextView>(R.id.dynamic_topic_content_tv)?.layoutParams as FrameLayout.LayoutParams
                    param.topMargin = param.topMargin + statusBarHeight
                    layoutParams = param
                }

            }
        }

    }

    /**
     * Unfollowing is confirmed first; only the confirm choice (type 1) sends the request.
     */
    private fun showCancelFollowDialog(topicId: Int) {
        CommonRemindDialog.create(context)
            .setText("确定", "取消")
            .setTitleText("确定取消关注吗？")
            .setOnClickCallback(object : BaseDialog.OnClickCallback {
                override fun onClickType(type: Int) {
                    if (type == 1) {
                        // On success the state, both buttons and the follow-change broadcast are
                        // updated just as for a follow, with isFollow going false.
                        TopicApi.cancelFollowTopic(this@DynamicTopicDetailsFragment.javaClass,topicId, onSuccess = { message ->
                            StatisticsUtil.onEventDefault("999134")
                            isFollow = false
                            setFollowState(requireView().findViewById<RoundTextView?>(R.id.attention_tv))
                            setFollowState(requireView().findViewById<RoundTextView?>(R.id.rl_right_tv))
                            ToastUtil3.showShort(message)
                            ActionBus.getDefault().post("ACTION_TOPIC_FOLLOW_CHANGE")
                        }, onFail = { code, message ->
                            ToastUtil3.showShort(message)
                        })
                    }
                }
            })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the configuration change on to the adapter.
        dynamicAdapter.onConfigurationChanged()
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView, while requireView still returns the view, so the
        // lazy listener instance is taken off the app bar.
        requireView().findViewById<AppBarLayout>(R.id.app_cover)?.removeOnOffsetChangedListener(onOffListener)
        super.onDestroyView()
    }
}
