/*
 * Shows a topic's feed of dynamics in a RecyclerView, picking one holder class per item type and
 * letting each holder fill itself from the shared list. Binding wires holder callbacks back into
 * the adapter: comment taps record the current dynamic for getData, audio play changes update the
 * item's isPlayAudio flag and fire isAudioCurrentPlaying, and image taps open a photo album
 * overlay. The album and its root view are held from the tap until the album's onClosed callback,
 * and cancleSelect closes an open album. setDatas and addDatas change dynamicList in place and
 * then refresh every row.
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
import app.event.AppEventBus
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity
import velnelio.m55lp.xizjl.adapter.viewholder.BaseDynamicContentHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicAudioHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicImageHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicSystemHolder
import velnelio.m55lp.xizjl.adapter.viewholder.DynamicVideoHolder
import velnelio.m55lp.xizjl.bean.Dynamic
import velnelio.m55lp.xizjl.bean.Topic
import velnelio.m55lp.xizjl.common.util.PhotoAlbumUtils
import velnelio.m55lp.xizjl.view.dpToPx

/**
 * dynamicList is the caller's own list object; setDatas and addDatas mutate it rather than
 * replacing it.
 */
class TopicDynamicDataAdapter(val context: Context?, val enterFrom: String, var dynamicList: ArrayList<Dynamic>, val currentTopic: Topic?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        // 1图片 4系统消息
        const val TYPE_DYNAMIC_PICTURE = 1
        const val TYPE_DYNAMIC_SYSTEM = 4
        const val TYPE_DYNAMIC_AUDIO = 5
        const val TYPE_DYNAMIC_VIDEO = 10
    }

    /**
     * Last dynamic whose comment button was tapped in any bound holder; it stays set until the
     * next such tap.
     */
    private var currentDynamic: Dynamic? = null
    /**
     * Album opened by the latest image tap; null before any tap and cleared again in its onClosed.
     */
    private var photoAlbumUtils: PhotoAlbumUtils? = null
    /**
     * Assigned only when the hosting activity is TranslucentSubPageActivity; otherwise it stays
     * null and null is passed to the album.
     */
    private var rootview: ViewGroup? = null

    /**
     * Called whenever an audio holder reports that playback started, before the position is
     * checked.
     */
    var isAudioCurrentPlaying: (() -> Unit)? = null
    private var mOnClickDynamicCallBack: DynamicDataAdapter.OnClickDynamicCallBack? = null

    /**
     * The dynamic's raw type field picks the holder, so each value must match a constant or fall
     * to the image holder.
     */
    override fun getItemViewType(position: Int): Int = dynamicList[position].type

    override fun getItemCount(): Int = dynamicList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Every type inflates the same item layout; only the holder class differs.
        val convertView = inflater.inflate(R.layout.item_dynamic_content, parent, false)
        // Any type other than 4, 5 or 10, type 1 included, falls to the image holder.
        return when (viewType) {
            TYPE_DYNAMIC_SYSTEM -> {
                DynamicSystemHolder(convertView, 4, enterFrom, false)
            }
            TYPE_DYNAMIC_AUDIO -> {
                DynamicAudioHolder(convertView, 4, enterFrom, false)
            }
            TYPE_DYNAMIC_VIDEO -> {
                DynamicVideoHolder(convertView, 4, enterFrom, false)
            }
            else -> {
                DynamicImageHolder(convertView, 4, enterFrom, false)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dynamic = dynamicList[position]

        // With a null context nothing is bound, so a recycled view keeps whatever it showed
        // before.
        if (context != null) {
            // The last row gets a 150dp bottom margin as space below the feed; other rows reset it
            // to 0 because a recycled holder may still carry the margin from an earlier last
            // position.
            if (position == itemCount - 1) {
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, dpToPx(context, 150))
            } else {
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
            }
            (holder as BaseDynamicContentHolder).setupData(context, currentTopic, dynamic, position, mOnClickDynamicCallBack)
            // The casts below rely on onCreateViewHolder having built the holder class that
            // matches this same type.
            if (getItemViewType(position) == TYPE_DYNAMIC_VIDEO) {
                (holder as DynamicVideoHolder).setOnDynamicChangeListener(object : BaseDynamicContentHolder.DynamicChangeListener {
                    override fun onCommentClick(dynamicInfo: Dynamic) {
                        currentDynamic = dynamicInfo
                    }
                })
            } else if (getItemViewType(position) == TYPE_DYNAMIC_SYSTEM) {
                (holder as DynamicSystemHolder).setOnDynamicChangeListener(object : BaseDynamicContentHolder.DynamicChangeListener {
                    override fun onCommentClick(dynamicInfo: Dynamic) {
                        currentDynamic = dynamicInfo
                    }
                })
            } else if (getItemViewType(position) == TYPE_DYNAMIC_AUDIO) {
                (holder as DynamicAudioHolder).setOnDynamicChangeListener(object : BaseDynamicContentHolder.DynamicChangeListener {
                    override fun onCommentClick(dynamicInfo: Dynamic) {
                        currentDynamic = dynamicInfo
                    }
                })
                (holder as? DynamicAudioHolder)?.setCurrentAudioPlayPos { _, isPlay, pos -> changeData(isPlay, pos) }
            } else {
                (holder as DynamicImageHolder).setOnDynamicChangeListener(object : DynamicImageHolder.ImageDynamicListener {
                    override fun onCommentClick(dynamicInfo: Dynamic) {
                        currentDynamic = dynamicInfo
                    }

                    override fun onImageClick(pos: Int, url: String,  imageViews: ArrayList<ImageView>, isVideo: Boolean) {
                        // Uses the dynamic captured at bind time, not the url or isVideo passed
                        // in.
                        this@TopicDynamicDataAdapter.onImageClick(pos, dynamic, imageViews)
                        DynamicHelper.addId(dynamic.dynamicid)
                    }
                })
            }
        }
    }

    /**
     * Builds the viewer list from picturelargeurl, skipping null entries, so it can be shorter
     * than dynamic.photo.
     */
    private fun onImageClick(position: Int, dynamic: Dynamic, imageViews: ArrayList<ImageView>) {
        val photoList: ArrayList<String> = arrayListOf()
        for (i in 0 until dynamic.photo.size) {
            dynamic.photo[i].picturelargeurl?.let { photoList.add(it) }
        }
        (context as Activity).overridePendingTransition(0, 0)
        // Takes the text between the last dot and the first '@' of the activity's toString; for
        // "a.b.TranslucentSubPageActivity@1f2e" that yields "TranslucentSubPageActivity".
        var pageName = context.toString().substring(context.toString().lastIndexOf(".") + 1, context.toString().indexOf("@")) //页面名字
        if (pageName == "TranslucentSubPageActivity") {
            rootview = (context as TranslucentSubPageActivity).rootView as ViewGroup
        }
        photoAlbumUtils = object : PhotoAlbumUtils(imageViews, rootview, context, position, 1, photoList, null) {
            override fun onClosed() {
                val b = Bundle()
                b.putBoolean("canBack", true)
                // Posts canBack true on the event bus, then drops both references so the next tap
                // builds a fresh album and cancleSelect finds nothing to close.
                AppEventBus.getInstance().post("action_intercept_press_back", 1048581, b)
                this@TopicDynamicDataAdapter.rootview = null
                this@TopicDynamicDataAdapter.photoAlbumUtils = null
            }
        }

    }

    private fun changeData(isPlay: Boolean, pos: Int) {
        if (isPlay) {
            this.isAudioCurrentPlaying?.invoke()
        }
        // An empty list, a negative position or one past the end returns here, after the listener
        // above has already run.
        if (dynamicList.isEmpty() || pos < 0 || pos >= dynamicList.size) {
            return
        }
        // Only the flag changes; no notify call follows, so rows show it on their next bind.
        dynamicList[pos].isPlayAudio = isPlay
        if (isPlay) {
            // Only the start of playback records the id with DynamicHelper.
            DynamicHelper.addId(dynamicList[pos].dynamicid)
        }
    }

    fun setDatas(datas: List<Dynamic>) {
        // Clears and refills the constructor's list object, so anything else holding that
        // reference sees the new items.
        this.dynamicList.clear()
        this.dynamicList.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach, so the animation restarts each time a row scrolls back into view.
        if (holder is BaseDynamicContentHolder) {
            (holder as BaseDynamicContentHolder).startSvgAnimation(holder.itemView)
        }

    }

    /**
     * Appends and redraws every row instead of notifying only the inserted range.
     */
    fun addDatas(datas: List<Dynamic>) {
        this.dynamicList.addAll(datas)
        notifyDataSetChanged()
    }

    fun cancleSelect() {
        // Does nothing when no album is open.
        if (photoAlbumUtils != null) {
            photoAlbumUtils?.let {
                it.close()
            }
        }
    }

    /**
     * Returns the dynamic from the latest comment tap, or null if none has happened.
     */
    fun getData(): Dynamic? = currentDynamic

    fun setOnClickDynamicCallBack(onClickDynamicCallBack: DynamicDataAdapter.OnClickDynamicCallBack?) {
        mOnClickDynamicCallBack = onClickDynamicCallBack
    }

    fun onConfigurationChanged() {
        // Rebinds every row so layouts pick up the new configuration; skipped when there is no
        // context.
        if (context != null) {
            notifyDataSetChanged()
        }
    }

}
