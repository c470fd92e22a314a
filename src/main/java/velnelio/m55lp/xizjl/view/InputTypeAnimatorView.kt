/*
 * Implements a three-option selector that shows or hides each option by changing its TextView's
 * layout width. When collapsed, only the selected option has its 51dp width. When expanded, the
 * two unselected options animate from 0 to that width. A tap goes to chooseType: when collapsed it
 * expands the others, and when expanded it records the tapped type, recolors the labels, fires
 * choseTypeCallback and animates the unselected two back to 0. currentType and expanded are the
 * shared state, and the coloring and collapse helpers read currentType, so it must be assigned
 * before they run.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import velnelio.m55lp.xizjl.R

/**
 * Description: 自定义的控件。用来选择输入的类型：公屏、飞屏、广播。
 *
 */
class InputTypeAnimatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Inflates view_input_type with this view as parent and attachToRoot true, so tv1, tv2, tv3
     * and ivArrow become children that every later findViewById call can find.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_input_type, this, true)
    }

    // 一个依靠宽度值来展开的View：展开后每个选项的宽度（51dp）
    private val viewWidth: Int by lazy {
        // Converts 51dp to pixels once, on first use; e.g. at density 3.0 this is 153 px.
        context.resources.displayMetrics.density.times(51).toInt()
    }

    companion object {
        const val DURATION = 200L

        /**
         * The type values double as indices into typeNames and match the 0, 1, 2 branches of the
         * when blocks below.
         */
        const val TYPE_PUBLIC = 0
        const val TYPE_FLY = 1
        const val TYPE_BROADCAST = 2
    }

    /**
     * Shows the shrink icon while the options are spread out and the spread icon when collapsed;
     * callers switch it as the animations start, not when they finish.
     */
    private fun updateArrow(isSpread: Boolean) {
       when(isSpread){
           true->findViewById<ImageView>(R.id.ivArrow).setImageResource(R.drawable.ic_arrow_shrink)
           false-> findViewById<ImageView>(R.id.ivArrow).setImageResource(R.drawable.ic_arrow_spread)
       }
    }

    /**
     * Animates the layout width from its current value down to 0, reassigning layoutParams each
     * frame so the new width is laid out; end runs on the frame whose value reaches 0.
     */
    private fun animateCollapse(view: View, end: ((view: View) -> Unit)? = null) {
        val valueAnimator = ValueAnimator.ofInt(view.layoutParams.width, 0)
        valueAnimator.addUpdateListener { animation ->
            val value = valueAnimator.animatedValue as? Int ?: 0
            view.layoutParams = view.layoutParams.also { lps -> lps.width = value }
            if (value == 0) {
                end?.invoke(view)
            }
        }
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.duration = DURATION
        valueAnimator.setTarget(view)
        valueAnimator.start()
    }

    private fun animateExpand(view: View, end: ((view: View) -> Unit)? = null) {
        // Starts from 0 regardless of the view's current width and ends at viewWidth; end runs
        // when the frame value equals viewWidth.
        val valueAnimator = ValueAnimator.ofInt(0, viewWidth)
        valueAnimator.addUpdateListener { animation ->
            val value = valueAnimator.animatedValue as? Int ?: 0
            view.layoutParams = view.layoutParams.also { lps -> lps.width = value }
            if (value == viewWidth) {
                end?.invoke(view)
            }
        }

        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.duration = DURATION
        valueAnimator.setTarget(view)
        valueAnimator.start()
    }


    /**
     * Sets the width at once with no animation: viewWidth to show, 0 to hide.
     */
    private fun applyVisibility(view: View, isShow: Boolean) {
        view.layoutParams = view.layoutParams.also { lps ->
            lps.width = if (isShow) viewWidth else 0
        }
    }

    // 选中后的操作：修改颜色，只显示选中的选项
    private fun applySelection(viewVisible: TextView, view1: TextView, view2: TextView) {
        // Colors come from currentType, not from the arguments, so currentType must already hold
        // the new type; the order of view1 and view2 does not matter.
        updateTextColors()
        applyVisibility(viewVisible, true)
        applyVisibility(view1, false)
        applyVisibility(view2, false)
    }

    /**
     * The selected option turns white and the other two use color_999999; a currentType outside
     * 0..2 leaves every color unchanged.
     */
    private fun updateTextColors() {
        when (currentType) {
            0 -> {
                findViewById<TextView>(R.id.tv1).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.tv2).setTextColor(resources.getColor(R.color.color_999999))
                findViewById<TextView>(R.id.tv3).setTextColor(resources.getColor(R.color.color_999999))
            }
            1 -> {
                findViewById<TextView>(R.id.tv2).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.tv1).setTextColor(resources.getColor(R.color.color_999999))
                findViewById<TextView>(R.id.tv3).setTextColor(resources.getColor(R.color.color_999999))
            }
            2 -> {
                findViewById<TextView>(R.id.tv3).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.tv1).setTextColor(resources.getColor(R.color.color_999999))
                findViewById<TextView>(R.id.tv2).setTextColor(resources.getColor(R.color.color_999999))
            }
        }
    }

    /**
     * Both animations start together and run in parallel for DURATION.
     */
    private fun expandTwo(firstView: View, secondView: View) {
        animateExpand(firstView)
        animateExpand(secondView)
        updateArrow(true)
    }

    private fun collapseTwo(firstView: View, secondView: View) {
        animateCollapse(firstView)
        animateCollapse(secondView)
        updateArrow(false)
    }

    /**
     * 展开当前未被选中的两个选项。
     */
    private fun expandOthers() {
        // Each branch passes the two TextViews other than the selected one; e.g. type 1 expands
        // tv3 and tv1 around tv2.
        when (currentType) {
            0 -> {
                expandTwo(findViewById<TextView>(R.id.tv3), findViewById<TextView>(R.id.tv2))
            }
            1 -> {
                expandTwo(findViewById<TextView>(R.id.tv3), findViewById<TextView>(R.id.tv1))
            }
            2 -> {
                expandTwo(findViewById<TextView>(R.id.tv2), findViewById<TextView>(R.id.tv1))
            }
        }
        // Set as soon as the animations start, so a tap during the 200 ms expansion is already
        // treated as a selection.
        expanded = true
    }

    // 选择类型：已展开时选中并收缩，否则展开未被选中的View
    private fun chooseType(choseType: Int) {
        // While collapsed, only the selected option has width, so the first tap just opens the
        // other two. Example: type 0, tapping tv1 expands tv3 and tv2; tapping tv2 then sets type
        // 1, reports 1 and collapses tv3 and tv1.
        if (expanded) {
            currentType = choseType
            updateTextColors()
            // Fires before the collapse animation starts, and only for taps, never from
            // setCurrentType.
            choseTypeCallback?.invoke(currentType)
            collapseUnselected()
        } else {
            expandOthers()
        }
    }


    // 收缩未被选中的部分
    fun collapseUnselected() {
        // Public, so callers can close the options without choosing; widths animate from their
        // current values, so calling it while collapsed runs 0-to-0 animations.
        when (currentType) {
            0 -> {
                collapseTwo(findViewById<TextView>(R.id.tv3), findViewById<TextView>(R.id.tv2))
            }
            1 -> {
                collapseTwo(findViewById<TextView>(R.id.tv3), findViewById<TextView>(R.id.tv1))
            }
            2 -> {
                collapseTwo(findViewById<TextView>(R.id.tv2), findViewById<TextView>(R.id.tv1))
            }
        }
        expanded = false
    }


    var choseTypeCallback: ((choseType: Int) -> Unit)? = null



    private var expanded: Boolean = false

    private val typeNames = arrayOf("公屏", "飞屏", "广播")

    private var currentType: Int = TYPE_PUBLIC


    fun getCurrentType(): Int = currentType


    /**
     * Snaps to the given type with no animation and no callback, forcing the collapsed state and
     * the spread arrow; an unknown type is stored but changes no view.
     */
    fun setCurrentType(type: Int = TYPE_PUBLIC) {
        currentType = type
        when (type) {
            TYPE_PUBLIC -> {
                applySelection(findViewById(R.id.tv1), findViewById(R.id.tv3), findViewById(R.id.tv2))
            }
            TYPE_FLY -> {
                applySelection(findViewById(R.id.tv2), findViewById(R.id.tv3), findViewById(R.id.tv1))
            }
            TYPE_BROADCAST -> {
                applySelection(findViewById(R.id.tv3), findViewById(R.id.tv2), findViewById(R.id.tv1))
            }
        }
        findViewById<ImageView>(R.id.ivArrow).setImageResource(R.drawable.ic_arrow_spread)
        expanded = false
    }

    /**
     * Runs only when this view is inflated from XML; a view constructed in code gets no labels,
     * click listeners or initial selection.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.tv1).text = typeNames[TYPE_PUBLIC]
        findViewById<TextView>(R.id.tv2).text = typeNames[TYPE_FLY]
        findViewById<TextView>(R.id.tv3).text = typeNames[TYPE_BROADCAST]

        findViewById<TextView>(R.id.tv1).setOnClickListener { chooseType(TYPE_PUBLIC) }
        findViewById<TextView>(R.id.tv2).setOnClickListener { chooseType(TYPE_FLY) }
        findViewById<TextView>(R.id.tv3).setOnClickListener { chooseType(TYPE_BROADCAST) }

        // Starts at TYPE_PUBLIC, with tv1 shown and tv2 and tv3 at zero width.
        setCurrentType()
    }

}
