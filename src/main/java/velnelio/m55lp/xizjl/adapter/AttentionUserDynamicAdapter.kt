/*
 * Feeds a vertical RecyclerView whose row 0 is a header holding a horizontal anchor list and whose
 * remaining rows each show one Dynamic from dynamicData. getItemViewType gives TYPE_ANCHOR for row
 * 0 and the dynamic's own type value for every other row, and onCreateViewHolder builds the
 * matching holder from that value. Each full bind of the header builds a new
 * AttentionAnchorItemAdapter and stores it in adapter. The SVGA decode callback, follow requests
 * and payload refreshes then all act on that stored instance. Dynamic rows record the dynamic last
 * touched by a comment click or audio change in currentDynamic, which is exposed through data;
 * image clicks open a PhotoAlbumUtils viewer that cancleSelect can close.
 */
package velnelio.m55lp.xizjl.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import app.AppGlobals
import app.core.AppConfig
import app.util.RoomNavigator
import app.util.LogUtil
import app.util.ScreenUtils
import app.util.EmojiManager2
import app.core.util.ToastUtils
import api.callback.ApiCallbacks
import app.core.util.net.UserApi
import app.dynamic.DynamicHelper
import app.event.EventBus

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.MainTabActivity
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.adapter.viewholder.BaseDynamicContentHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicAudioHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicImageHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicSystemHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicVideoHolder
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.Dynamic
import velnelio.m55lp.xizjl.bean.DynamicPhotoInfo
import velnelio.m55lp.xizjl.common.util.PhotoAlbumUtils
import velnelio.m55lp.xizjl.fragment.AttentionManagementFragment
import velnelio.m55lp.xizjl.view.WrapContentLinearLayoutManager

/**
 * titleData is read at indexes 0 and 1 to choose the header's two titles; dynamicData is shown one
 * row below its index because row 0 is the header.
 */
class AttentionUserDynamicAdapter(
    val activity: Activity?,
    var enterFrom: String,
    var titleData: MutableList<Boolean>,
    var anchorData: List<AnchorInfo>,
    var dynamicData: MutableList<Dynamic>,
    val mSmileyParser: EmojiManager2
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The dynamic type values must match Dynamic.type as used by getItemViewType; TYPE_ANCHOR
     * marks row 0, and TYPE_REFRESH_REGION is compared against the first payload in partial binds.
     */
    companion object {
        const val TYPE_DYNAMIC_TEXT = 0
        const val TYPE_DYNAMIC_PICTURE = 1
        const val TYPE_DYNAMIC_SYSTEM = 4
        const val TYPE_DYNAMIC_AUDIO = 5
        const val TYPE_DYNAMIC_VIDEO = 10
        const val TYPE_ANCHOR = 101
        const val TYPE_REFRESH_REGION = 100
        const val TYPE_REFRESH_TITLE_REGION = 102
    }

    /**
     * Invoked each time a row reports that audio started, before that row's isPlayAudio flag is
     * stored.
     */
    var isAudioCurrentPlaying: (() -> Unit)? = null
    /**
     * Invoked by the header's scroll listener once the last visible anchor is within three of the
     * end of anchorData.
     */
    var loadMoreAnchorData: (() -> Unit)? = null
    /**
     * Upper bound on anchors shown in the header when the footer is attached.
     */
    private val attentionAnchorMaxDisplaySize = 10
    /**
     * When a titleData flag is false, this picks between the two fallback titles for that header
     * text.
     */
    var personalizedRecommendationStatus = true
    private var photoAlbumUtils: PhotoAlbumUtils? = null
    private var rootview: ViewGroup? = null
    private var svgParser: SVGAParser? = null
    /**
     * Passed to every dynamic holder through setupData on each bind.
     */
    private var mOnClickDynamicCallBack: DynamicDataAdapter.OnClickDynamicCallBack? = null
    /**
     * Null until the header is first fully bound; it is replaced on every full header bind.
     */
    private var adapter: AttentionAnchorItemAdapter? = null
    private var svgEntry: SVGAVideoEntity? = null
    /**
     * Inflated once and reused, so it can move between successive inner adapters.
     */
    private var footerView: View? = null
    /**
     * Kept so a rebind can remove the previous listener before adding a new one, leaving exactly
     * one listener from this adapter.
     */
    private var anchorScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The dynamic whose comment was last clicked or whose audio play state last changed.
     */
    private var currentDynamic: Dynamic? = null
    val data: Dynamic?
        get() = currentDynamic

    init {
        footerView = LayoutInflater.from(activity)
            .inflate(R.layout.footer_attention_user_layout, null)
        // The layout params are applied in a posted task, so they are set on a later main-thread
        // pass; margins are converted from dp to px.
        footerView?.post {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.leftMargin = ScreenUtils.dp2px(activity, 6f)
            params.rightMargin = ScreenUtils.dp2px(activity, 15f)
            footerView?.layoutParams = params
        }
        // Opens SubPageActivity with the management fragment class and the current user's uid;
        // with no current user the uid extra holds the text "null".
        footerView?.setOnClickListener {
            if (activity != null && !activity.isFinishing) {
                val intent = Intent(activity, SubPageActivity::class.java)
                intent.putExtra("CLASSFRAMENT", AttentionManagementFragment::class.java)
                val bundle = Bundle()
                bundle.putString("uid", AppGlobals.currentUser?.uid.toString() + "")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
        // Decoding is asynchronous, so inner adapters built before it completes get a null
        // svgEntry until the latest one is given the entity and rebound. On error it stays null.
        svgParser = SVGAParser(activity)
        svgParser?.decodeFromAssets("anchor_focus_head.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgEntry = videoItem
                // The current inner adapter receives the decoded entity and is fully redrawn.
                adapter?.svgEntry = videoItem
                adapter?.notifyDataSetChanged()
            }

            override fun onError() {

            }
        })
    }

    fun setOnClickDynamicCallBack(onClickDynamicCallBack: DynamicDataAdapter.OnClickDynamicCallBack?) {
        mOnClickDynamicCallBack = onClickDynamicCallBack
    }

    /**
     * pos is an index into dynamicData, not an adapter position; an out-of-range index changes no
     * flag, though the playing callback has already run. A started item's id is passed to
     * DynamicHelper.addId.
     */
    private fun changeData(isPlay: Boolean, pos: Int) {
        if (isPlay) {
            isAudioCurrentPlaying?.invoke()
        }
        if (dynamicData.size != 0 && pos >= 0 && pos < dynamicData.size) {
            dynamicData[pos].isPlayAudio = isPlay
            if (isPlay) {
                DynamicHelper.addId(dynamicData[pos].dynamicid)
            }
        }
    }

    /**
     * c is an index into anchorData as reported by the inner adapter's followClick. With no user,
     * a toast is shown and no request is sent. On code 200 the anchor is marked followed and only
     * item c is redrawn if the inner adapter has that many items, otherwise the whole list. Any
     * non-empty server message is toasted whatever the code.
     */
    private fun followAnchor(c: Int) {
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showToast(activity, 0)
            return
        }
        if (anchorData.size != 0 && c >= 0 && c < anchorData.size) {
            val b = anchorData[c]
            UserApi.getInstance().followUser(b.uid, 1,
                object : ApiCallbacks.IntStringDataCallback {
                    override fun getData(i: Int, s: String?) {
                        if (i == 200) {
                            b.isfollow = 1
                            if (c < (adapter?.itemCount ?: 0)) {
                                adapter?.notifyItemChanged(c)
                            } else {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        if (!TextUtils.isEmpty(s)) {
                            ToastUtils.show(s)
                        }
                    }
                })
        }
    }

    /**
     * Fires on scroll state changes. For example, with 12 anchors the threshold is 9, so a last
     * visible position of 9 or more asks for more. With fewer than 3 anchors it never fires, and a
     * null manager throws inside the try and ends the handler without loading.
     */
    private fun loadMoreListener(anchorRecy: RecyclerView, manager: LinearLayoutManager?) {
        anchorScrollListener?.let { anchorRecy.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    if (anchorData.size - 3 < 0) return
                    val lastVisibleItem = manager!!.findLastVisibleItemPosition()
                    //loadMore
                    if (lastVisibleItem >= anchorData.size - 3) {
                        loadMoreAnchorData?.invoke()
                    }
                } catch (e: Exception) {
                }
            }
        }
        anchorScrollListener = listener
        anchorRecy.addOnScrollListener(listener)
    }

    /**
     * The extra row is the header, so an empty dynamicData still shows one row.
     */
    override fun getItemCount(): Int {
        return dynamicData.size + 1
    }

    /**
     * For position p above 0 the type is dynamicData[p - 1].type, unchanged; unknown values reach
     * the else branch of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val type = if (position == 0) TYPE_ANCHOR else dynamicData[position - 1].type
        LogUtil.debug("DynamicItemType : ", "position : $position , type : $type")
        return type
    }

    /**
     * A full bind is used when there is no payload or the inner adapter has not been created.
     * Payload TYPE_REFRESH_REGION redraws only the inner anchor list; any other payload on the
     * header rewrites just the titles, and only when titleData has at least two entries. Every
     * exception or error here is caught and ignored.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty() || adapter == null) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        try {
            if (payloads[0] == TYPE_REFRESH_REGION) {
                adapter?.notifyDataSetChanged()
            } else {
                if (getItemViewType(position) == TYPE_ANCHOR) {
                    if (holder is AttentionAnchorViewHolder) {
                        if (titleData.size > 1) {
                            holder.tvAttentionAnchor.text =
                                if (titleData[0]) "关注的主播" else if (personalizedRecommendationStatus) "王牌主播推荐" else "王牌主播"
                            // A showDynamic value of 0 clears the dynamic title text as well as
                            // hiding it.
                            holder.tvAttentionAnchorDynamic.text =
                                if (AppConfig.getInstance().showDynamic == 0) "" else if (titleData[1]) "关注的动态" else if (personalizedRecommendationStatus) "推荐动态" else "动态"
                            if (AppConfig.getInstance().showDynamic == 1) {
                                holder.tvAttentionAnchorDynamic.visibility = View.VISIBLE
                            } else {
                                holder.tvAttentionAnchorDynamic.visibility = View.GONE
                            }
                        } else {
                            super.onBindViewHolder(holder, position, payloads)
                        }
                    } else {
                        super.onBindViewHolder(holder, position, payloads)
                    }
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        } catch (e: java.lang.Exception) {

        } catch (e: Throwable) {

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The header uses its own layout, and all dynamic types share item_dynamic_content. Text,
        // picture and any unmapped type get a DynamicImageHolder, which the casts in
        // onBindViewHolder rely on.
        if (viewType == TYPE_ANCHOR) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_attention_anchor, parent, false)
            return AttentionAnchorViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dynamic_content, parent, false)
            return when (viewType) {
                TYPE_DYNAMIC_AUDIO -> {
                    DynamicAudioHolder(view, 2, enterFrom, false)
                }
                TYPE_DYNAMIC_SYSTEM -> {
                    DynamicSystemHolder(view, 2, enterFrom, false)
                }
                TYPE_DYNAMIC_VIDEO -> {
                    DynamicVideoHolder(view, 2, enterFrom, false)
                }
                else -> {
                    DynamicImageHolder(view, 2, enterFrom, false)
                }
            }
        }
    }

    /**
     * Restarts the holder's SVG animation each time a dynamic row is attached, including after
     * recycling.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BaseDynamicContentHolder) {
            holder.startSvgAnimation(holder.itemView)
        }
    }

    /**
     * Full bind: for row 0 it rebuilds the titles, layout manager, inner adapter, footer and
     * scroll listener; for other rows it fills the holder and attaches listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ANCHOR) {
            if (holder is AttentionAnchorViewHolder) {
                holder.tvAttentionAnchor.text =
                    if (titleData[0]) "关注的主播" else if (personalizedRecommendationStatus) "王牌主播推荐" else "王牌主播"
                holder.tvAttentionAnchorDynamic.text =
                    if (titleData[1]) "关注的动态" else if (personalizedRecommendationStatus) "推荐动态" else "动态"
                if (AppConfig.getInstance().showDynamic == 1) {
                    holder.tvAttentionAnchorDynamic.visibility = View.VISIBLE
                } else {
                    holder.tvAttentionAnchorDynamic.visibility = View.GONE
                }

                // A new manager is made on each bind and also handed to the scroll listener to
                // find the last visible item.
                val manager = WrapContentLinearLayoutManager(
                    holder.itemView.context,
                    LinearLayoutManager.HORIZONTAL, false
                )
                holder.anchorRecy.layoutManager = manager
                // Example: 15 anchors, a logged-in user and titleData[0] true give isOpen, so the
                // first 10 are listed with the footer. With 8 anchors isOpen is false, list stays
                // empty, and all 8 are shown without the footer.
                val isOpen = anchorData.size > attentionAnchorMaxDisplaySize &&
                        AppGlobals.currentUser != null &&
                        titleData[0]
                val currentCount = if (isOpen) attentionAnchorMaxDisplaySize else 0
                val list = ArrayList<AnchorInfo>()
                if (currentCount != 0) {
                    anchorData.forEachIndexed { index, anchorInfo ->
                        if (index < currentCount) {
                            list.add(anchorInfo)
                        }
                    }
                }
                adapter = AttentionAnchorItemAdapter(
                    holder.itemView.context,
                    svgEntry,
                    titleData
                )
                adapter?.followClick = { position1 -> followAnchor(position1) }
                if (isOpen) {
                    // A view can have only one parent, and the footer may still sit in the
                    // previous inner adapter's list, so it is detached before being added again.
                    if (footerView?.parent != null)
                        (footerView?.parent as ViewGroup).removeView(footerView)
                    adapter?.addFooterView(footerView, 0, LinearLayout.HORIZONTAL)
                } else if ((adapter?.footerLayoutCount ?: 0) > 0)
                    adapter?.removeFooterView(footerView)
                // The adapter is bound to the RecyclerView before data is set, and the load-more
                // listener is attached last.
                adapter?.bindToRecyclerView(holder.anchorRecy)
                adapter?.setNewData(if (list.isEmpty()) anchorData else list)
                loadMoreListener(holder.anchorRecy, manager)
            }
        } else if (position - 1 < dynamicData.size) {
            val b = dynamicData[position - 1]
            (holder as? BaseDynamicContentHolder)?.setupData(
                holder.itemView.context,
                null,
                b,
                position,
                mOnClickDynamicCallBack
            )
            // Listeners are set on every bind because holders are recycled across positions; each
            // cast depends on the type-to-holder mapping in onCreateViewHolder.
            if (getItemViewType(position) == TYPE_DYNAMIC_PICTURE || getItemViewType(position) == TYPE_DYNAMIC_TEXT) {
                (holder as DynamicImageHolder).setOnDynamicChangeListener(
                    object :
                        DynamicImageHolder.ImageDynamicListener {
                        override fun onCommentClick(dynamicInfo: Dynamic) {
                            this@AttentionUserDynamicAdapter.currentDynamic = dynamicInfo
                        }

                        override fun onImageClick(
                            pos: Int, url: String,
                            imageViews: java.util.ArrayList<ImageView>, isVideo: Boolean
                        ) {
                            // b is the dynamic captured at bind time, so the viewer opens that
                            // dynamic's photos and its id is passed to DynamicHelper.addId.
                            onImageClick(pos, b, imageViews)
                            DynamicHelper.addId(b.dynamicid)
                        }

                    })
            } else if (getItemViewType(position) == TYPE_DYNAMIC_VIDEO) {
                (holder as DynamicVideoHolder).setOnDynamicChangeListener(object :
                    BaseDynamicContentHolder.DynamicChangeListener {
                    override fun onCommentClick(dynamicInfo: Dynamic) {
                        currentDynamic = dynamicInfo
                    }
                })
            } else if (getItemViewType(position) == TYPE_DYNAMIC_SYSTEM) {
                (holder as DynamicSystemHolder).setOnDynamicChangeListener(object :
                    BaseDynamicContentHolder.DynamicChangeListener {
                    override fun onCommentClick(dynamicInfo: Dynamic) {
                        currentDynamic = dynamicInfo
                    }

                })
            } else if (getItemViewType(position) == TYPE_DYNAMIC_AUDIO) {
                (holder as? DynamicAudioHolder)?.setOnDynamicChangeListener(
                    object :
                        BaseDynamicContentHolder.DynamicChangeListener {
                        override fun onCommentClick(dynamicInfo: Dynamic) {
                            this@AttentionUserDynamicAdapter.currentDynamic = dynamicInfo
                        }
                    })
                (holder as? DynamicAudioHolder)?.setCurrentAudioPlayPos { dynamicInfo: Dynamic, isPlay: Boolean, pos: Int ->
                    currentDynamic = dynamicInfo
                    // The holder reports its adapter position, so subtracting 1 for the header
                    // gives the dynamicData index.
                    changeData(isPlay, pos - 1)
                }
            }
        }
    }

    /**
     * Collects each photo's non-null large URL in photo order, casting every element of it.photo
     * to DynamicPhotoInfo, then builds the viewer over the host activity's root view.
     */
    private fun onImageClick(
        pos: Int,
        it: Dynamic,
        imageViews: java.util.ArrayList<ImageView>
    ) {
        val stringArrayList = ArrayList<String?>()
        for (i in 0 until it.photo.size) {
            val info = it.photo[i] as DynamicPhotoInfo
            val photourl = info.picturelargeurl
            if (photourl != null) {
                LogUtil.log("----", "--------photothumburl----ssssss---$photourl")
                stringArrayList.add(photourl)
            }
        }
        // Sets both transition animations to 0 so no activity transition is animated.
        activity?.overridePendingTransition(0, 0)
        // Simple class name of the hosting activity, taken from its toString()
        val name = activity?.toString()?.substring(
            activity.toString().lastIndexOf(".") + 1,
            activity.toString().indexOf("@")
        )
        // For "velnelio.m55lp.xizjl.activity.MainTabActivity@1a2b" the name is "MainTabActivity". Any
        // host other than the first two must be a PersonalInforActivity for the cast to succeed.
        rootview = when (name) {
            "SubPageActivity" -> {
                (activity as SubPageActivity).rootView as ViewGroup
            }
            "MainTabActivity" -> {
                (activity as MainTabActivity).rootView as ViewGroup
            }
            else -> {
                (activity as PersonalInforActivity).rootView as ViewGroup
            }
        }
        // The viewer is kept in a field so cancleSelect can close it.
        photoAlbumUtils =
            object : PhotoAlbumUtils(
                imageViews,
                rootview,
                activity,
                pos,
                1,
                stringArrayList,
                null
            ) {

                // When the viewer closes, an event carrying canBack = true is posted and both
                // references are cleared, so a later cancleSelect does nothing.
                override fun onClosed() {
                    val bundle = Bundle()
                    bundle.putBoolean("canBack", true)
                    EventBus.getDefault()
                        .post("action_intercept_press_back", 1048581, bundle)
                    rootview = null
                    photoAlbumUtils = null
                }
            }
    }

    /**
     * Closes the open photo viewer; when none is open the safe call skips it.
     */
    fun cancleSelect() {
        photoAlbumUtils?.close()
    }

}
