/*
 * Shows a room's ban list, fetched by rid and the current user's uid, in a dialog and lets each
 * entry be removed. initDatas attaches a BannedListAdapter to the RecyclerView and then calls
 * getBanList, which stores the result in beans; both the adapter and the remove handler read that
 * list. Tapping an entry's remove view opens a confirmation dialog, and when the removal call
 * succeeds the entry is dropped from beans and the adapter is reset from it. BannedListAdapter
 * draws each row and prefers a custom GIF level badge, falling back to a level bitmap.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.AppGlobals
import app.live.overlay.BadgeSpan
import ripple.DensityUtil2
import app.util.ImageLoader
import app.util.LiveImageLoader
import app.util.RoomNavigator
import app.util.ToastUtil3
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BanListData
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import pl.droidsonroids.gif.GifDrawable

class BannedListDialog(context: Context, val rid: String?) : BaseDialog(context) {
   /**
    * Holds the fetched entries and stays null until the fetch returns; click positions index
    * straight into it, so its order must match the adapter data.
    */
   private var beans: MutableList<BanListData?>? = null
   private var bannedListAdapter: BannedListAdapter? = null

    private fun getBanList() {
        // The list arrives in a callback: a null list leaves beans null and hands null to the
        // adapter, while an empty list also reveals the no-data group, which this class only ever
        // shows.
        HttpHelper.getInstance().fetchBanList(this::class.java, rid, AppGlobals.currentUser?.uid) {
            list ->
            beans = list?.toMutableList()
            if (beans != null && beans!!.isEmpty()) {
                findViewById<Group>(R.id.gp_no_data).setVisibleOrGone(true)
            }
            bannedListAdapter?.setNewData(beans)
        }
    }

    override fun initDatas() {
        super.initDatas()
        // The layout manager is set before the adapter so the RecyclerView can lay out rows as
        // soon as data arrives.
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_banned_list).layoutManager =
            LinearLayoutManager(context)
        bannedListAdapter = BannedListAdapter()
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_banned_list).adapter =
            bannedListAdapter
        // Called after the adapter exists, because the callback's safe call to setNewData would
        // otherwise do nothing.
        getBanList()

        // Fires for child views registered with addOnClickListener, which here is only
        // tv_remove_banned; position is used as an index into beans.
        bannedListAdapter?.setOnItemChildClickListener { _, _, position ->
            val data = beans?.get(position)
            BannedCommitDialog(
                context,
                "您确定将${data?.nickname}移除封禁列表吗"
            ) {
                HttpHelper.getInstance()
                    .setRemoveBanList(this::class.java, rid, data?.uid, data?.type ?: 0) {
                        ToastUtil3.showShort("移除封禁列表成功！")
                        // remove drops the first element equal to data, and the adapter is then
                        // reset from the shortened list; removing the last entry reveals the
                        // no-data group.
                        beans?.remove(data)
                        bannedListAdapter?.setNewData(beans)
                        if (beans != null && beans!!.isEmpty()) {
                            findViewById<Group>(R.id.gp_no_data).setVisibleOrGone(true)
                        }
                    }
            }.show()
        }
    }

    override fun isBottom(): Boolean {
        return true
    }

    override fun getContentView(): Int {
        return R.layout.dialog_banned_list
    }


    /**
     * Binds one ban entry per row: the level badge, the name, the ban description, the join time,
     * the head image and the remove button.
     */
    class BannedListAdapter :
        BaseQuickAdapter<BanListData?, BaseViewHolder?>(R.layout.adapter_banned_list) {
        override fun convert(helper: BaseViewHolder?, item: BanListData?) {
            if (helper != null) {
                // Each badge is built as two spaces with a span over index 0 to 1, so the image is
                // drawn in place of the first space.
                val builder = SpannableStringBuilder("")
                val tv_level = helper.getView<TextView>(R.id.tv_level_banned_list)

                // 展示基础徽章
                val bitmapLevel = RoomNavigator.getLevelBitmap(
                    mContext, item?.level ?: 0, item?.uid?.toString()
                )
                if (bitmapLevel != null) {
                    builder.append("  ")
                    builder.setSpan(
                        BadgeSpan(mContext, bitmapLevel),
                        0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.trimEnd()
                    tv_level.text = builder
                }
                helper.setText(R.id.tv_level_banned_name, item?.nickname)

                helper.setText(R.id.tv_banned_desc, item?.setTimeDesc)
                helper.setText(R.id.tv_banned_start_time, "加入时间：" + item?.startTime)
                ImageLoader.loadWithPlaceholderBitmap(
                    mContext, item?.headImage,
                    helper.getView(R.id.iv_banned_list)
                )
                helper.addOnClickListener(R.id.tv_remove_banned)

                // 自定义等级徽章
                val levelObj = RoomNavigator.getUserCustomLevel(item?.uid?.toString())
                // The custom badge is used only when its URL is non-empty and contains ".gif"; any
                // other URL falls through to the level bitmap below.
                if (levelObj != null && !TextUtils.isEmpty(levelObj.getLevelUrl())) {
                    // 用 LiveImageLoader 获取图片
                    if (levelObj.getLevelUrl().contains(".gif")) {
                        // 尝试从缓存获取
                        val cachedGif =
                            LiveImageLoader.getInstance().getCachedGif(levelObj.getLevelUrl())
                        // On a cache hit the GIF is sized and attached synchronously, without
                        // waiting for a load.
                        if (cachedGif != null) {
                            try {
                                val intrinsicWidth = cachedGif.intrinsicWidth
                                val intrinsicHeight = cachedGif.intrinsicHeight
                                val levelWidth = DensityUtil2.dpToPx(AppGlobals.appContext, 52f)
                                cachedGif.setBounds(
                                    0,
                                    0,
                                    levelWidth,
                                    (levelWidth * (intrinsicHeight / intrinsicWidth.toFloat())).toInt()
                                )
                                val imageSpan = ImageSpan(
                                    cachedGif,
                                    ImageSpan.ALIGN_CENTER
                                )
                                builder.append("  ")
                                builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                builder.trimEnd()
                                tv_level.text = builder
                            } catch (e: Exception) {
                            }
                        } else {
                            // 缓存未命中，异步加载
                            LiveImageLoader.getInstance().loadSpannable(
                                tv_level,
                                builder,
                                0,
                                1,
                                levelObj.getLevelUrl()
                            ) { view: TextView, builder1: SpannableStringBuilder, key: String, start: Int, end: Int, gifDrawable: GifDrawable? ->
                                try {
                                    // Runs once the GIF has loaded; the view and builder come back
                                    // as view and builder1, and the span covers the start and end
                                    // that were passed in, 0 and 1.
                                    val intrinsicWidth = gifDrawable!!.intrinsicWidth
                                    val intrinsicHeight = gifDrawable.intrinsicHeight
                                    val levelWidth =
                                        DensityUtil2.dpToPx(AppGlobals.appContext, 52f)
                                    gifDrawable.setBounds(
                                        0,
                                        0,
                                        levelWidth,
                                        (levelWidth * (intrinsicHeight / intrinsicWidth.toFloat())).toInt()
                                    )

                                    // 缓存到 LiveImageLoader 中
                                    LiveImageLoader.getInstance()
                                        .putCache(key, gifDrawable)
                                    // The drawable was cached under key just above, so the next
                                    // bind of this badge takes the synchronous cache branch.
                                    val imageSpan = ImageSpan(
                                        gifDrawable,
                                        ImageSpan.ALIGN_CENTER
                                    )
                                    builder.append("  ")
                                    builder1.setSpan(
                                        imageSpan, start, end,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder1.trimEnd()
                                    view.text = builder1
                                } catch (ignore: Exception) {
                                }
                            }
                        }
                        // Returning here skips the fallback bitmap on both the cached and the
                        // asynchronous GIF paths.
                        return
                    }
                }
                // Reached when there is no custom level or its URL is empty or not a GIF.
                val fallbackBitmap = RoomNavigator.getLevelBitmap(
                    mContext, item?.level ?: 0, item?.uid?.toString()
                )
                if (fallbackBitmap != null) {
                    builder.append("  ")
                    builder.setSpan(
                        BadgeSpan(mContext, fallbackBitmap),
                        0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.trimEnd()
                    tv_level.text = builder
                }
            }
        }
    }
}
