/*
 * A selectable payment-method row showing a WeChat or Alipay icon and label. `setPayType` fixes
 * the method and resets the row to its unselected look, and `applySelected` then toggles between
 * the highlighted and normal styling. Both methods return the view so calls can be chained.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import kotlinx.android.synthetic.main.item_zhifu_type.view.*

import velnelio.m55lp.xizjl.R

class ZhiFuItemTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        const val WECHAT_TYPE = 0
        const val ALI_TYPE = 1
    }

    /**
     * Read by `applySelected` to pick the icon, so `setPayType` should run first; until then the
     * row uses the WeChat icons.
     */
    private var payType = 0

    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.item_zhifu_type, this)
    }

    /**
     * Always resets the colour and background to unselected; a type other than the two constants
     * leaves the icon and text unchanged.
     */
    fun setPayType(type: Int): ZhiFuItemTypeView {
        this.payType = type
        tvZhifu.setTextColor(resources.getColor(R.color.color_999999))
        setBackgroundResource(R.drawable.shap_item_zhifu_normal)
        when (type) {
            WECHAT_TYPE -> {
                ivZhifu.setImageResource(R.drawable.ic_pay_wechat_darker)
                tvZhifu.text = context.getString(R.string.zhifu_wechat)
            }
            ALI_TYPE -> {
                ivZhifu.setImageResource(R.drawable.ic_pay_ali_darker)
                tvZhifu.text = context.getString(R.string.zhifu_ali)
            }
        }
        return this
    }

    fun applySelected(b: Boolean):ZhiFuItemTypeView {
        if (b) {
            tvZhifu.setTextColor(resources.getColor(R.color.color_ff567b))
            setBackgroundResource(R.drawable.shap_item_zhifu_selected)
            ivSelected.visibleOrGone(true)
        } else {
            tvZhifu.setTextColor(resources.getColor(R.color.color_999999))
            setBackgroundResource(R.drawable.shap_item_zhifu_normal)
            ivSelected.visibleOrGone(false)
        }
        // The icon switches between selected and darker variants according to the stored type; an
        // unknown type keeps the current icon.
        when (payType) {
            WECHAT_TYPE -> if (b) ivZhifu.setImageResource(R.drawable.ic_pay_wechat_selected)
            else ivZhifu.setImageResource(R.drawable.ic_pay_wechat_darker)
            ALI_TYPE -> if (b) ivZhifu.setImageResource(R.drawable.ic_pay_ali_selected)
            else ivZhifu.setImageResource(R.drawable.ic_pay_ali_darker)
        }
        return this
    }


}
