/*
 * Shows a feed of Dynamic items in a RecyclerView, with an optional header row at position 0 built
 * from dynamicTopBean when it has any topics or advertiseInfos. getItemCount, getItemViewType and
 * onBindViewHolder all shift feed positions by one whenever that header exists. Binding wires each
 * holder's listeners back into the adapter, so comment clicks and audio playback update
 * currentDynamic and the isPlayAudio flags in dynamicList. Image clicks open a PhotoAlbumUtils
 * overlay on the host activity's root view, which stays in fields until its onClosed clears them.
 * The payload bind only refreshes the video volume icon.
 */
package velnelio.m55lp.xizjl.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dynamic.DynamicHelper
import app.event.EventBus
import app.util.Log2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.MainTabActivity
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.adapter.viewholder.BaseDynamicContentHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicAudioHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicImageHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicSystemHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicTopicHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicVideoHolder
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.Dynamic
import velnelio.m55lp.xizjl.bean.DynamicTopBean
import velnelio.m55lp.xizjl.bean.Topic
import velnelio.m55lp.xizjl.common.util.PhotoAlbumUtils

/**
 * dynamicList is stored as passed, and setDatas/addDatas change that same list instance, so the
 * caller's list sees the same changes.
 */
class DynamicDataAdapter(
    val context: Context?,
    val enterFrom: String,
    val dynamicTopBean: DynamicTopBean? = null,
    var dynamicList: ArrayList<Dynamic>,
    val fromType: Int,
    val isMe: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the holder callbacks wired in onBindViewHolder and returned by getData, so it holds
     * the last item whose comment was clicked or whose audio changed state.
     */
    private var currentDynamic: Dynamic? = null
    /**
     * Invoked by changeData only when playback starts, before the new item's flag is set.
     */
    var isAudioCurrentPlaying: (() -> Unit)? = null

    private var mOnClickDynamicCallBack: OnClickDynamicCallBack? = null

    /**
     * set OnItemClickListener to Item
     */
    fun setOnClickDynamicCallBack(onClickDynamicCallBack: OnClickDynamicCallBack?) {
        mOnClickDynamicCallBack = onClickDynamicCallBack
    }

    /**
     * pos is used as a dynamicList index exactly as given. An empty list or out-of-range pos skips
     * the update, for example pos 3 with size 3, but the start callback above still runs.
     */
    private fun changeData(isPlay: Boolean, pos: Int) {
        if (isPlay) {
            isAudioCurrentPlaying?.invoke()
        }
        if (dynamicList.isNotEmpty() && pos >= 0 && pos < dynamicList.size) {
            dynamicList[pos].isPlayAudio = isPlay
            if (isPlay) {
                DynamicHelper.addId(dynamicList[pos].dynamicid)
            }
        }
    }

    /**
     * Handed to every content holder through setupData; the adapter itself never calls it.
     */
    interface OnClickDynamicCallBack {
        fun onClickDynamic(position: Int, dynamic: Dynamic?)
        fun onLongClickDynamic(position: Int, dynamic: Dynamic?)
        fun onClickDynamicAction(position: Int, dynamic: Dynamic?)
    }

    /**
     * 刷新
     */
    fun setDatas(datas: List<Dynamic>) {
        // Clears and refills the same list instance, then rebinds every row, including the header.
        dynamicList.clear()
        dynamicList.addAll(datas)
        notifyDataSetChanged()
    }

    fun addDatas(datas: List<Dynamic>) {
        dynamicList.addAll(datas)
        notifyDataSetChanged()
    }

    // 图片轮播相关
    private var rootview: ViewGroup? = null
    private var photoAlbumUtils: PhotoAlbumUtils? = null
    /**
     * Only non-null picturelargeurl values are collected, so photos [a, null, c] give [a, c],
     * while position is passed on unchanged.
     */
    private fun onImageClick(position: Int, dynamic: Dynamic, imageViews: java.util.ArrayList<ImageView>) {
        val piclist = ArrayList<String>()
        for (m in 0 until dynamic.photo.size) {
            if (dynamic.photo[m].picturelargeurl != null) {
                piclist.add(dynamic.photo[m].picturelargeurl)
                Log2.log("----", "--------photothumburl----ssssss---" + dynamic.photo[m].picturelargeurl)

            }
        }
        (context as Activity).overridePendingTransition(0, 0)
        // Takes the text between the last "." and the "@" of the default toString, for example
        // "pkg.MainTabActivity@1a2b" gives "MainTabActivity".
        val clsName = context.toString().substring(context.toString().lastIndexOf(".") + 1, context.toString().indexOf("@"))
        // Any name other than the two listed is cast to PersonalInforActivity.
        rootview = when (clsName) {
            "SubPageActivity" -> (context as SubPageActivity).rootView as ViewGroup
            "MainTabActivity" -> (context as MainTabActivity).rootView as ViewGroup
            else -> (context as PersonalInforActivity).rootView as ViewGroup
        }

        photoAlbumUtils =
            object : PhotoAlbumUtils(imageViews, rootview, context, position, 1, piclist, null) {
                override fun onClosed() {
                    // 取消返回键拦截
                    Bundle().let {
                        it.putBoolean("canBack", true)
                        // Sends canBack = true so back presses are no longer intercepted, then
                        // clears both fields, which turns cancleSelect into a no-op.
                        EventBus.getInstance().sendEvent("action_intercept_press_back", 1048581, it)
                    }
                    this@DynamicDataAdapter.rootview = null
                    this@DynamicDataAdapter.photoAlbumUtils = null
                }

            }
    }

    /**
     * 获取当前操作对象
     */
    fun getData(): Dynamic? {
        return currentDynamic
    }

    /**
     * Returns null on an empty list.
     */
    fun getLastData(): Dynamic? {
        return if (dynamicList.isNotEmpty()) {
            dynamicList[dynamicList.size - 1]
        } else {
            null
        }
    }

    /**
     * 获取数据
     */
    fun getTopicList(): List<Topic>? {
        return dynamicTopBean?.topics
    }

    /**
     * Closes the photo overlay if one is open; its onClosed then resets the fields.
     */
    fun cancleSelect() {
        if (photoAlbumUtils != null) {
            photoAlbumUtils?.close()
        }
    }

    /**
     * The header counts only when dynamicTopBean is non-null and has at least one topic or
     * advertiseInfo, for example 5 dynamics plus 2 topics gives 6 rows.
     */
    override fun getItemCount(): Int {
        return dynamicTopBean?.run {
            if ((topics?.size ?: 0) > 0 || (advertiseInfos?.size ?: 0) > 0) {
                dynamicList.size + 1
            } else {
                dynamicList.size
            }
        } ?: dynamicList.size
    }

    /**
     * With a header, position 0 is TYPE_DYNAMIC_TOPIC and later rows read dynamicList[position -
     * 1], for example position 3 reads index 2.
     */
    override fun getItemViewType(position: Int): Int {
        return dynamicTopBean?.run {
            if ((topics?.size ?: 0) > 0 || (advertiseInfos?.size ?: 0) > 0) {
                if (position == 0) TYPE_DYNAMIC_TOPIC else dynamicList[position - 1].type
            } else {
                dynamicList[position].type
            }
        } ?: dynamicList[position].type
    }

    /**
     * Only the header uses item_dynamic_topic. Any type not matched below, including
     * TYPE_DYNAMIC_PICTURE, gets a DynamicImageHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val iv = if (viewType == TYPE_DYNAMIC_TOPIC) {
            LayoutInflater.from(context).inflate(R.layout.item_dynamic_topic, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_dynamic_content, parent, false)
        }
        return when (viewType) {
            TYPE_DYNAMIC_VIDEO -> DynamicVideoHolder(iv, fromType, enterFrom, isMe) // 视频
            TYPE_DYNAMIC_AUDIO -> DynamicAudioHolder(iv, fromType, enterFrom, isMe) // 音频
            TYPE_DYNAMIC_SYSTEM -> DynamicSystemHolder(iv, fromType, enterFrom, isMe) // 系统动态
            TYPE_DYNAMIC_TOPIC -> DynamicTopicHolder(iv) // 话题
            else -> DynamicImageHolder(iv, fromType, enterFrom, isMe)
        }
    }

    /**
     * Restarts the SVG animation each time a content row reattaches; header rows are skipped.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BaseDynamicContentHolder) {
            holder.startSvgAnimation(holder.itemView)
        }
    }

    /**
     * 加入一条刚发布的动态
     */
    fun notifyPublishDynamic() {
        // Call this after the new item is placed at the front of dynamicList. It lands at row 1
        // when the header holds row 0.
        if (getItemViewType(0) == TYPE_DYNAMIC_TOPIC) {
            this.notifyItemInserted(1)
        } else {
            this.notifyItemInserted(0)
        }
    }

    /**
     * 刷新topic
     *
     * @param isInsert 是否需要更新
     */
    fun notifyTopic(isInsert: Boolean) {
        // The itemCount check keeps getItemViewType(0) from reading an empty list. With a header,
        // an insert refreshes everything, while other updates refresh only row 0.
        if (this.itemCount > 0 && getItemViewType(0) == TYPE_DYNAMIC_TOPIC) {
            if (isInsert) {
                this.notifyDataSetChanged()
            } else {
                this.notifyItemChanged(0)
            }
        } else {
            this.notifyItemChanged(0)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception, such as a failed cast or a bad index, is swallowed, which leaves the
        // holder showing whatever it had bound before.
        kotlin.runCatching {
            // Resolves the feed item for this row, or null for the header row.
            val dynamic: Dynamic? = when {
                getItemViewType(0) == TYPE_DYNAMIC_TOPIC && position > 0 -> {
                    dynamicList[position - 1]
                }
                getItemViewType(0) != TYPE_DYNAMIC_TOPIC -> {
                    dynamicList[position]
                }
                else -> {
                    null
                }
            }
            // A null context binds nothing.
            if (context != null) {
                if (getItemViewType(position) == TYPE_DYNAMIC_TOPIC) {
                    dynamicTopBean?.run { (holder as DynamicTopicHolder).setUpData(context!!, this) }
                } else {
                    dynamic?.run {
                        (holder as BaseDynamicContentHolder).setupData(context!!, null, this, position, mOnClickDynamicCallBack)
                        // Each content type registers a listener that records the item whose
                        // comment was clicked in currentDynamic, which getData returns.
                        if (getItemViewType(position) == TYPE_DYNAMIC_VIDEO) {
                            // 视频
                            (holder as DynamicVideoHolder).setOnDynamicChangeListener(object :
                                BaseDynamicContentHolder.DynamicChangeListener {
                                override fun onCommentClick(dynamicInfo: Dynamic) {
                                    currentDynamic = dynamicInfo
                                }
                            })
                        } else if (getItemViewType(position) == TYPE_DYNAMIC_SYSTEM) {
                            // 系统动态
                            (holder as DynamicSystemHolder).setOnDynamicChangeListener(object :
                                BaseDynamicContentHolder.DynamicChangeListener {
                                override fun onCommentClick(dynamicInfo: Dynamic) {
                                    currentDynamic = dynamicInfo
                                }
                            })
                        } else if (getItemViewType(position) == TYPE_DYNAMIC_AUDIO) {
                            // 音频
                            (holder as DynamicAudioHolder).setOnDynamicChangeListener(object :
                                BaseDynamicContentHolder.DynamicChangeListener {
                                override fun onCommentClick(dynamicInfo: Dynamic) {
                                    currentDynamic = dynamicInfo
                                }
                            })
                            (holder as? DynamicAudioHolder)?.apply {
                                // Audio play and stop events record the item and update its
                                // isPlayAudio flag through changeData.
                                setCurrentAudioPlayPos { dataInfo, isplay, pos ->
                                    currentDynamic = dataInfo
                                    changeData(isplay, pos)
                                    Unit
                                }
                            }
                        } else {// 照片、短视频
                            (holder as DynamicImageHolder).setOnDynamicChangeListener(object :
                                DynamicImageHolder.ImageDynamicListener {
                                override fun onCommentClick(dynamicInfo: Dynamic) {
                                    currentDynamic = dynamicInfo
                                }

                                // Uses the bound item (this@run) rather than the url argument, and
                                // records its id with DynamicHelper.
                                override fun onImageClick(position: Int, url: String, imageViews: java.util.ArrayList<ImageView>, isVideo: Boolean) {
                                    this@DynamicDataAdapter.onImageClick(position, this@run, imageViews)
                                    DynamicHelper.addId(this@run.dynamicid)
                                }

                            })
                        }

                    }
                }
            }

        }
    }

    /**
     * Rebinds every row, but only while a context is present.
     */
    fun onConfigurationChanged() {
        // 配置变化后刷新界面
        if (context != null) notifyDataSetChanged()
    }

    /**
     * Compared against Dynamic.type. TYPE_DYNAMIC_TOPIC marks the header row only.
     */
    companion object {
        const val TYPE_DYNAMIC_PICTURE = 1
        const val TYPE_DYNAMIC_SYSTEM = 4
        const val TYPE_DYNAMIC_AUDIO = 5
        const val TYPE_DYNAMIC_VIDEO = 10
        const val TYPE_DYNAMIC_TOPIC = 11
    }

    /**
     * A non-empty payload means a partial update: video holders only swap the volume icon to match
     * ZalvoTiaApplication.isVideoSoundOn, and other holders are left as they are. An empty payload
     * falls back to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            kotlin.runCatching {
                if (holder is DynamicVideoHolder) {
                    // 声音图片
                    if (ZalvoTiaApplication.isVideoSoundOn) {
                        holder.view.findViewById<ImageView>(R.id.item_dynamic_volume_iv)
                            .setImageResource(R.drawable.icon_video_volume)
                    } else {
                        holder.view.findViewById<ImageView>(R.id.item_dynamic_volume_iv)
                            .setImageResource(R.drawable.icon_video_no_volume)
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }
}
