/*
 * Binds search results into one grid made of section headers, anchor cards, activity banners,
 * topic tiles and live tiles, and chooses the layout for each row from its itemType. Tapping a
 * header posts a PositionHolder event. Tapping a content row reports the click with search_id,
 * then opens a live room, a profile, an activity page or a topic page. The public fields isAll,
 * anchorInfoList and search_id are read while rows bind and when they are tapped, so the owner
 * must set them before that happens. A follow tap calls ApiClient, and the card changes only when
 * the reply code is 200.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.dynamic.PositionHolder
import app.core.AppCnfSpHelper
import app.util.RoomConst
import app.util.ImageLoader
import app.util.LogUtil
import app.util.ClickGuard
import app.util.RoomNavigator
import app.util.ToastUtil3

import org.greenrobot.eventbus.EventBus

import app.util.api.ApiClient
import api.callback.ApiCallbacks

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.SearchContentAdapterBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.SearchFragment
import velnelio.m55lp.xizjl.fragment.topic.DynamicTopicDetailsFragment
import velnelio.m55lp.xizjl.fragment.topic.DynamicTopicListParentFragment
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 *
 * 搜索结果adapter mulitItem
 */
class SearchContentAdapter(val dataBeans: List<SearchContentAdapterBean>) :
    BaseMultiItemQuickAdapter<SearchContentAdapterBean, BaseViewHolder>(dataBeans) {
    /**
     * When true, a live tile gets its layout position minus one as its index, and tapping it does
     * not copy anchorInfoList into RoomConst before the room opens.
     */
    var isAll = false

    /**
     * Copied into RoomConst's anchor list when a live tile is tapped while isAll is false and this
     * list is non-empty, so the room screen can page through these anchors.
     */
    var anchorInfoList: List<AnchorInfo>? = null
    var scrollPosition: ((Int) -> Unit)? = null

    /**
     * Header types are even and content types odd; convert matches each bean's itemType against
     * these values, and TYPE_VOICE_LIVE_LABEL has no content type of its own here.
     */
    companion object {
        const val TYPE_LIVE_LABEL = 0//直播栏目
        const val TYPE_ANCHOR_LABEL = 2//主播栏目
        const val TYPE_ACTIVITY_LABEL = 4//活动栏目
        const val TYPE_TOPIC_LABEL = 6//话题栏目
        const val TYPE_VOICE_LIVE_LABEL = 8//语音直播栏目


        const val TYPE_LIVE = 1//直播内容
        const val TYPE_ANCHOR = 3//主播内容
        const val TYPE_ACTIVITY = 5//活动内容
        const val TYPE_TOPIC = 7//话题内容


    }

    //直播item高度
    var itemHeight = 100

    /**
     * Sent with every content click report, so it should hold the id of the search that produced
     * the current results.
     */
    var search_id: String? = ""

    /**
     * All five header types share item_search_label, so convert tells them apart only by itemType;
     * itemHeight is overwritten at the end of this block, so the default of 100 is not used once
     * construction finishes.
     */
    init {
        addItemType(TYPE_LIVE_LABEL, R.layout.item_search_label)
        addItemType(TYPE_ANCHOR_LABEL, R.layout.item_search_label)
        addItemType(TYPE_ACTIVITY_LABEL, R.layout.item_search_label)
        addItemType(TYPE_TOPIC_LABEL, R.layout.item_search_label)

        addItemType(TYPE_ANCHOR, R.layout.item_search_anchor)
        addItemType(TYPE_ACTIVITY, R.layout.item_search_activity)
        addItemType(TYPE_TOPIC, R.layout.item_search_topic)
        addItemType(TYPE_VOICE_LIVE_LABEL, R.layout.item_search_label)
        //直播样式和主播最热主播item样式一样
        addItemType(TYPE_LIVE, R.layout.adapter_anchor_home_item)
        // Live and topic rows take 1 span and every other type takes 2, as in the lookup
        // SearchChildFragment installs, so two live or topic items share a row.
        setSpanSizeLookup(object : BaseQuickAdapter.SpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager?, i: Int): Int {
                // Reads the view type at adapter position i, the same value convert sees as
                // itemType for that row.
                val type = getDefItemViewType(i)
                return when (type) {
                    TYPE_LIVE, TYPE_TOPIC -> 1
                    else -> 2
                }
            }
        })
        //直播item的高度
        itemHeight = RoomNavigator.getLiveItemHeight(mContext)
    }

    /**
     * Goes through the default EventBus, so the adapter holds no reference to whatever screen
     * reacts to a header tap.
     */
    private fun sendSearchPosition(position: Int) {
        // Label rows post a PositionHolder through EventBus.getDefault().q. The values used below are live 1,
        // voice 2, anchor 3, activity 4 and topic 5, so changing one retargets that header's tap.
        EventBus.getDefault().post(PositionHolder(position))
    }

    override fun convert(helper: BaseViewHolder?, b: SearchContentAdapterBean?) {
        // BaseViewHolder's convert passes nullable arguments, and a null holder or bean leaves the
        // recycled row as it was.
        if (helper == null || b == null) return
        when (b.itemType) {
            TYPE_LIVE_LABEL -> {
                // The first header has no group above it, so its divider is hidden (setGone with
                // false means GONE) and its title gets an 8dp top margin; every later header shows
                // the divider to separate it from the group before.
                if (helper.layoutPosition == 0) {
                    val clLabel = helper.getView<View>(R.id.titleTv)
                    // The cast requires titleTv to sit directly in a ConstraintLayout; any other
                    // parent type throws ClassCastException.
                    val marginLayoutParams = clLabel.layoutParams as ConstraintLayout.LayoutParams
                    marginLayoutParams.topMargin = mContext.dpToPx(8)
                    helper.setGone(R.id.dividerView, false)

                } else {
                    helper.setGone(R.id.dividerView, true)
                }
                helper.getView<View>(R.id.searchLabelView).setOnClickListener {
                    sendSearchPosition(1)
                }
                helper.setText(R.id.titleTv, "直播")
            }

            // The anchor header uses the same divider rule as the live header, but its title
            // margin is left unchanged.
            TYPE_ANCHOR_LABEL -> {
                if (helper.layoutPosition == 0) {
                    helper.setGone(R.id.dividerView, false)
                } else {
                    helper.setGone(R.id.dividerView, true)
                }
                helper.setText(R.id.titleTv, "主播")
                helper.getView<View>(R.id.searchLabelView).setOnClickListener {
                    sendSearchPosition(3)
                }

            }

            TYPE_ACTIVITY_LABEL -> {
                if (helper.layoutPosition == 0) {
                    helper.setGone(R.id.dividerView, false)
                } else {
                    helper.setGone(R.id.dividerView, true)
                }
                helper.setText(R.id.titleTv, "活动")
                helper.getView<View>(R.id.searchLabelView).setOnClickListener {
                    sendSearchPosition(4)
                }
            }

            TYPE_TOPIC_LABEL -> {
                if (helper.layoutPosition == 0) {
                    helper.setGone(R.id.dividerView, false)

                } else {
                    helper.setGone(R.id.dividerView, true)

                }
                helper.setText(R.id.titleTv, "话题")
                helper.getView<View>(R.id.searchLabelView).setOnClickListener {
                    sendSearchPosition(5)
                }
            }
            // This header is titled 交友 and posts 2, placing it between live (1) and anchor (3) in
            // the PositionHolder numbering.
            TYPE_VOICE_LIVE_LABEL -> {
                if (helper.layoutPosition == 0) {
                    val clLabel = helper.getView<View>(R.id.titleTv)
                    val marginLayoutParams = clLabel.layoutParams as ConstraintLayout.LayoutParams
                    marginLayoutParams.topMargin = mContext.dpToPx(8)
                    helper.setGone(R.id.dividerView, false)

                } else {
                    helper.setGone(R.id.dividerView, true)
                }
                helper.setText(R.id.titleTv, "交友")
                helper.getView<View>(R.id.searchLabelView).setOnClickListener {
                    sendSearchPosition(2)
                }
            }

            // Each field on this card is read through anchorInfo?., so a bean without anchorInfo
            // binds null text and images and never throws.
            TYPE_ANCHOR -> {
                ImageLoader.loadHeadImage(
                    mContext,
                    b.anchorInfo?.headimage,
                    helper.getView(R.id.searchAnchorHead)
                )
                helper.setText(R.id.searchAnchorName, b.anchorInfo?.nickname)
                RoomNavigator.showCreditLevel(b.anchorInfo?.creditLevel, helper.getView(R.id.searchAnchorLevel))
                helper.setText(R.id.searchAnchordesc, b.anchorInfo?.signature)
                val searchAnchorFollow = helper.getView<RoundTextView>(R.id.searchAnchorFollow)
                val livingStateIv = helper.getView<ImageView>(R.id.livingStateIv)
                val livingStateTV = helper.getView<TextView>(R.id.livingStateTV)
                // An isfollow value of 1 gives the grey followed style; any other value, including
                // null, gives the pink follow button.
                if (b.anchorInfo?.isfollow == 1) {
                    searchAnchorFollow.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    searchAnchorFollow.delegate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee))
                    searchAnchorFollow.text = "已关注"
                } else {
                    searchAnchorFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    searchAnchorFollow.delegate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff3366))
                    searchAnchorFollow.text = "关注"
                }
                // A tap does nothing while isfollow is 1. At every other time the second argument
                // below evaluates to 1, because it is computed inside that check.
                searchAnchorFollow.setOnClickListener {
                    // 已关注时点击不处理
                    if (b.anchorInfo?.isfollow != 1) {
                        ApiClient.getInstance().attentionUser(
                            b.anchorInfo?.uid.toString(),
                            if (b.anchorInfo?.isfollow == 1) 2 else 1,
                            object : ApiCallbacks.IntStringDataCallback {
                                override fun getData(code: Int, msg: String?) {
                                    // A code of 200 flips the bean's isfollow and restyles the
                                    // button captured when the row bound; any other code only
                                    // shows msg as a toast and leaves the state unchanged.
                                    if (code == 200) {
                                        // 请求成功后切换关注状态
                                        if (b.anchorInfo?.isfollow == 1) {
                                            b.anchorInfo?.isfollow = 0
                                            searchAnchorFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                                            searchAnchorFollow.delegate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff3366))
                                            searchAnchorFollow.text = "关注"
                                        } else {
                                            b.anchorInfo?.isfollow = 1
                                            searchAnchorFollow.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                                            searchAnchorFollow.delegate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee))
                                            searchAnchorFollow.text = "已关注"
                                        }
                                    } else {
                                        ToastUtil3.showShort(msg)
                                    }
                                }
                            }
                        )
                    }
                }
                // Only a status of 1 counts as live; any other value shows 未开播 and the off-state
                // icon.
                if (b.anchorInfo?.status == 1) {
                    livingStateTV.text = "直播中"
                    livingStateTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff3366))
                    ImageLoader.loadResource(mContext, R.drawable.attentandrecomment_item_being, livingStateIv)
                } else {
                    livingStateTV.text = "未开播"
                    livingStateTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    livingStateIv.setImageResource(R.drawable.search_anchor_living_state_off)
                }
                // The click is reported before the fast-click and canEnterRoom checks, so a tap
                // that those checks block is still reported.
                helper.getView<View>(R.id.searchAnchorView).setOnClickListener {
                    b.anchorInfo?.let { anchorInfo ->
                        HttpHelper.getInstance()
                            .reportSearchClick(SearchFragment::class.java, search_id)
                        if (anchorInfo.status == 1) {
                            // The room opens only when the tap is not too fast and the context is
                            // an Activity that RoomConst.canEnterRoom accepts.
                            if (!ClickGuard.isFastClick() && mContext != null && RoomConst.canEnterRoom(mContext as? Activity)) {
                                // These entry tags are written onto the bean itself, so they stay
                                // on this AnchorInfo after the room opens.
                                anchorInfo.enterFrom = "搜索"
                                anchorInfo.fromSoucre = "搜索-结果"
                                anchorInfo.subEnterSource = "150"
                                RoomNavigator.enterRoom(mContext, anchorInfo)
                            }
                        } else {
                            // An anchor who is not live opens the profile page instead, with the
                            // uid passed through RoomNavigator.toUserId.
                            PersonalInforActivity.startWithoutIntercept(
                                mContext,
                                true,
                                RoomNavigator.toUserId(anchorInfo.uid)
                            )
                        }
                    }
                }
            }

            // The banner is drawn with 8dp rounded corners, and tapping it reports the click
            // before opening link through AdvertiseActivity.
            TYPE_ACTIVITY -> {
                ImageLoader.loadRoundedBanner(
                    mContext,
                    b.activityInfo?.act_img,
                    mContext.dpToPx(8),
                    helper.getView(R.id.activityIv)
                )
                // The link is passed as it is, even when activityInfo or its link is null.
                helper.getView<View>(R.id.activityIv).setOnClickListener {
                    HttpHelper.getInstance()
                        .reportSearchClick(SearchFragment::class.java, search_id)
                    AdvertiseActivity.start(
                        mContext,
                        false,
                        b.activityInfo?.link
                    )
                }
            }

            TYPE_TOPIC -> {
                ImageLoader.loadWithIntPlaceholder(
                    mContext,
                    b.topicInfo?.cover_url,
                    helper.getView(R.id.searchTopicIv),
                    R.drawable.default_head
                )
                helper.setText(R.id.searchTopicDesc, b.topicInfo?.name)
                helper.setText(R.id.searchTopicName, b.topicInfo?.title)
                helper.getView<View>(R.id.searchTopicView).setOnClickListener {
                    // runCatching makes topicInfo the receiver, which gives the block access to
                    // tab_id and this@runCatching, and any exception thrown inside is caught and
                    // dropped; a null topicInfo skips the whole block, so nothing is reported.
                    b.topicInfo?.runCatching {
                        HttpHelper.getInstance()
                            .reportSearchClick(SearchFragment::class.java, search_id)
                        // A positive tab_id opens the topic-group list in SubPageActivity.
                        // Otherwise the topic detail page opens only when jumpLiveRoom is 0, and
                        // for any other value the tap only sends the report.
                        if (tab_id > 0) {
                            Intent(
                                mContext,
                                SubPageActivity::class.java
                            ).apply {
                                // SubPageActivity gets the fragment class under CLASSFRAMENT and
                                // that fragment's arguments under bundle.
                                putExtra("CLASSFRAMENT", DynamicTopicListParentFragment::class.java)
                                putExtra(
                                    "bundle",
                                    Bundle().apply {
                                        putInt("key_topic_group_id", tab_id)
                                    }
                                )
                            }.also { mContext.startActivity(it) }
                        } else {
                            if (AppCnfSpHelper.getInstance().jumpLiveRoom == 0) {
                                Intent(
                                    mContext,
                                    TranslucentSubPageActivity::class.java
                                ).apply {
                                    putExtra("CLASSFRAMENT", DynamicTopicDetailsFragment::class.java)
                                    putExtra(
                                        "bundle",
                                        Bundle().apply {
                                            // The whole topic object is passed as a Parcelable, so
                                            // the detail screen receives it directly.
                                            putParcelable("key_topic", this@runCatching)
                                        }
                                    )
                                }.also { mContext.startActivity(it) }
                            }
                        }
                    }

                }
            }

            TYPE_LIVE -> {
                // Live tiles sit two to a row, so the item two positions ahead is the same column
                // in the next row. For example, with a header at 0, live tiles at 1 to 4 and a
                // header at 5, tile 3 looks at 5, finds a different type and counts as last, while
                // tile 1 looks at 3 and does not. Any position within two of the end also counts
                // as last.
                val isLastChildInGroup = if (dataBeans.size <= helper.layoutPosition + 2) true
                else dataBeans[helper.layoutPosition + 2].itemType != b.itemType

                helper.getView<HomeHotAnchorItemView>(R.id.itemLeft).bindItem(
                    b.anchorInfo,
                    if (isAll) helper.layoutPosition - 1 else helper.layoutPosition,
                    itemHeight,
                    isLastChildInGroup
                ) { anchorInfo ->
                    if (ClickGuard.isFastClick()) return@bindItem

                    if (mContext != null && RoomConst.canEnterRoom(mContext as? Activity)) {
                        anchorInfo.enterFrom = "搜索"
                        anchorInfo.fromSoucre = "搜索-结果"
                        anchorInfo.subEnterSource = "150"
                        LogUtil.log("SearchChild", "isALl" + isAll)
                        if (isAll == false) {
                            // The list is copied into a new ArrayList, so later changes to
                            // anchorInfoList do not reach RoomConst's copy.
                            anchorInfoList?.let {
                                if (it.isNotEmpty()) {
                                    RoomConst.setAnchorList(ArrayList(it))
                                    // 找到点击的anchorInfo在列表中的索引并赋值给currentIndex
                                    RoomConst.selectedAnchorIndex = RoomConst.anchorList.indexOf(anchorInfo)
                                    LogUtil.log("SearchChild", "currentIndex" + RoomConst.selectedAnchorIndex)
                                }
                            }

                        }
                        // The room opens before the click is reported, the reverse of the anchor
                        // card, which reports first.
                        RoomNavigator.enterRoom(mContext, anchorInfo)
                        HttpHelper.getInstance()
                            .reportSearchClick(SearchFragment::class.java, search_id)
                    }
                }
            }
        }

    }
}
