/*
 * Binds a list of image URL strings to square image cells and loads each one through GlideEngine's
 * rounded-corner loader. Each holder sizes its ImageView to itemHeight by itemHeight when it is
 * created. A click on any cell calls the single onItemClick callback, which receives no position.
 */
package velnelio.m55lp.xizjl.common.IM.custom

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import velnelio.m55lp.xizjl.R

class MsgDynamicPicAdapter(
    data: List<String>,
    val itemHeight: Int
) :
    BaseQuickAdapter<String, MsgDynamicPicAdapter.MsgDynamicPicHolder>(R.layout.item_msg_dynamic_pic, data) {
    var onItemClick: (() -> Unit)? = null

    override fun convert(
        helper: MsgDynamicPicHolder?,
        item: String?
    ) {
        helper?.let { helper ->
            item?.let {
                GlideEngine.loadCornerImage(
                    helper.iv,
                    it,
                    null
                )
            }
            helper.itemView.setOnClickListener {
                onItemClick?.invoke()
            }
        }
    }

    inner class MsgDynamicPicHolder(view:View) : BaseViewHolder(view) {
        val iv: ImageView = view.findViewById(R.id.ivDynamicPic)

        /**
         * Sizing happens once per created holder rather than in convert, which is enough because
         * itemHeight is a val fixed for the adapter.
         */
        init {

            iv.run {
                val parm = layoutParams
                parm.width = itemHeight
                parm.height = itemHeight
                layoutParams = parm
            }
        }
    }
}
