/*
 * Binds each ConfigList entry into a PK start card. It sizes and places the background image by
 * viewType, paints a two-color gradient, loads the icon, and renders an HTML title and description
 * at sizes taken from the item. All the work happens in convert, and each property is set on every
 * bind so a recycled card does not keep earlier values.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ConfigList
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

class AnchorStartPkAdapter(val context: Context) :
    BaseQuickAdapter<ConfigList, BaseViewHolder>(R.layout.item_anchor_start_pk) {
    public override fun convert(helper: BaseViewHolder?, item: ConfigList?) {
        if (helper == null || item == null) {
            return
        }
        val bgIv = helper.getView<ImageView>(R.id.pkBgIv)
        // A fresh LayoutParams on each bind drops any constraints left over from the other view
        // type. viewType 1 wraps the image and centers it by pinning all four edges. Any other
        // value makes it a 66dp square anchored to the bottom-end corner.
        val mLayoutParams: ConstraintLayout.LayoutParams
        if (item.viewType == 1) {
            mLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            mLayoutParams = ConstraintLayout.LayoutParams(dpToPx(mContext, 66), dpToPx(mContext, 66))
        }
        if (item.viewType == 1) {
            mLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            mLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            mLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            mLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bgIv.layoutParams = mLayoutParams
        } else {
            mLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            mLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bgIv.layoutParams = mLayoutParams
        }


        val itemLayout = helper.getView<RoundConstraintLayout>(R.id.itemLayout)
        // Both colors must be strings that Color.parseColor accepts. If either one is empty, the
        // gradient is set to 0, 0, which is transparent.
        if (!TextUtils.isEmpty(item.start_bg_color) && !TextUtils.isEmpty(item.end_bg_color)) {
            itemLayout.delegate.setGradientBgColor(
                Color.parseColor(item.start_bg_color), Color.parseColor(item.end_bg_color)
            )
        } else {
            itemLayout.delegate.setGradientBgColor(0, 0)
        }
        // A null icon clears the image view's previous drawable.
        if (item.icon != null) {
            ImageLoader.loadPlain(mContext, item.icon, helper.getView(R.id.pkBgIv))
        } else {
            bgIv.setImageDrawable(null)
        }
        //title
        val titleTv = helper.getView<TextView>(R.id.start_pk_title_tv)
        titleTv.text = Html.fromHtml(item.title, null, null)
        // The sizes from the item are applied in sp, the unit this TextView setter uses.
        titleTv.textSize = item.title_size

        //desc
        val descTv = helper.getView<TextView>(R.id.start_pk_content_tv)
        descTv.text = Html.fromHtml(item.desc, null, null)
        descTv.textSize = item.desc_size
    }
}
