/*
 * Binds video entries into item_video_list rows through BaseQuickAdapter: each row loads the
 * entry's image URL into its ImageView, falling back to the dynamic_square drawable, and shows the
 * view count as formatted by ClickGuard.formatCount.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.ClickGuard
import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.VideoRoomBean

class VideoListAdapter(val context: Context,data: ArrayList<VideoRoomBean.VideoInfo>?): BaseQuickAdapter<VideoRoomBean.VideoInfo,BaseViewHolder>(R.layout.item_video_list,data) {
    override fun convert(helper: BaseViewHolder?, item: VideoRoomBean.VideoInfo?) {
        // Rows with a null item or holder are left unbound.
        item?.let {
            helper?.let {
                val vg = helper.getView<ImageView>(R.id.item_video_list_iv)
                ImageLoader.loadWithIntFallback(context, item.imageurl,vg,R.drawable.dynamic_square)

                val viewSum = helper.getView<TextView>(R.id.item_video_list_tv)
                viewSum.text = ClickGuard.formatCount(item.viewnum).toString()
            }
        }
    }
}
