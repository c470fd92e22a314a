/*
 * Binds a list of ImageSize entries as rounded text items and marks one of them, chosen by adapter
 * position, with a visible border. setSelect stores the new position and rebinds the old and new
 * rows. convert then draws each row's border according to whether its position matches.
 */
package velnelio.m55lp.xizjl.activity

import android.graphics.Color
import velnelio.m55lp.xizjl.view.shape.ShapeDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ImageSize
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class ImageSizeAdapter : BaseQuickAdapter<ImageSize, BaseViewHolder>(R.layout.item_image_size) {

    /**
     * Starts at 0, so the first item shows as selected before any setSelect call.
     */
    private var selectPosition = 0

    override fun convert(helper: BaseViewHolder?, item: ImageSize?) {
        if (helper == null || item == null) return
        val tvName = helper.getView<RoundTextView>(R.id.tv_name)
        tvName.text = item.desc
        // Compares the holder's layout position rather than the item, so equal ImageSize values
        // are still told apart by position.
        setItemBg(selectPosition == helper.layoutPosition, tvName.delegate)


    }

    private fun setItemBg(isSelect: Boolean, delegate: ShapeDelegate) {
        if (isSelect) {
            //设置选中边框状态
            delegate.setStrokeWidth(1)
            delegate.setStrokeColor(Color.parseColor("#313131"))
        } else {
            //设置默认边框状态
            delegate.setStrokeWidth(dpToPx(mContext, 0))
            // Colour 0 is fully transparent, so the zero-width stroke leaves nothing visible.
            delegate.setStrokeColor(0)
        }
    }

    /**
     * Rebinds the previously selected row before moving the index and the new one after, so both
     * borders update; selecting the current position just rebinds it twice.
     */
    fun setSelect(position: Int) {
        notifyItemChanged(selectPosition)
        selectPosition = position
        notifyItemChanged(selectPosition)
    }

}
