/*
 * A settings row that pairs a selected or unselected icon with a label. setSelect swaps the icon
 * drawable. setType picks the label: TYPE_STATE gives the up/down-arrow text, and any other value,
 * TYPE_NUM included, gives the contribution-value text. Both look up their child views on each
 * call, after the inflate done in init.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import velnelio.m55lp.xizjl.R

class RankSettingSelectView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only TYPE_STATE is tested in setType; TYPE_NUM reaches the default branch.
     */
    companion object {
        const val TYPE_NUM = 1
        const val TYPE_STATE = 2
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rank_setting_select, this)
    }

    fun setSelect(isSelect: Boolean) {
        if (isSelect) findViewById<ImageView>(R.id.selectIv).setImageResource(R.drawable.icon_rank_setting_select)
        else findViewById<ImageView>(R.id.selectIv).setImageResource(R.drawable.icon_rank_setting_unselect)
    }

    fun setType(type: Int) {
        if (type == TYPE_STATE) findViewById<TextView>(R.id.selectTv).text = "显示上下箭头"
        else findViewById<TextView>(R.id.selectTv).text = "显示贡献值"
    }

}
