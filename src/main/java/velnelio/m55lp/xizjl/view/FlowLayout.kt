/*
 * Places children left to right in rows and wraps to a new row when the next child would overflow
 * the width. Gaps between children are a fixed 18 dp, and extra 30 dp horizontal and 22 dp
 * vertical insets sit on top of the view padding. onMeasure measures every child, groups the
 * children into lines and records each line's height. onLayout reads those lists to place the
 * children, so it depends on a preceding measure pass over the same children. Sizes come from the
 * spec under EXACTLY and from the accumulated content otherwise.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.util.LogUtil

class FlowLayout
/**
 *
 * @param context
 * @param attrs    属性集
 * @param defStyleAttr style
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {


    // Converts using the system display metrics, not the view context's resources.
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }


    private val horizontalSpacing: Int = dpToPx(18) // 标签之间的水平间距
    private val verticalSpacing: Int = dpToPx(18)   // 标签之间的垂直间距

    private val horizontalPadding: Int = dpToPx(30)  // 左右内边距
    private val verticalPadding: Int = dpToPx(22)    // 上下内边距





    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each row resets x to the padding plus inset, and each child advances x by its width plus
        // horizontalSpacing. Children are placed at the row's top, so shorter ones are
        // top-aligned.
        var left = paddingLeft + horizontalPadding // 初始 x 偏移量（包括左边距）
        var wTop = paddingTop + verticalPadding   // 初始 y 偏移量（包括上边距）
        LogUtil.logVerboseTagged("flowlayout :", lines.size.toString())

        for (lineIndex in lines.indices) {
            val lineViews = lines[lineIndex]  // 当前行的视图
            val lineHeight = lineHeights[lineIndex]  // 当前行的高度

            // 布局每一行的标签
            for (view in lineViews) {
                val right = left + view.measuredWidth  // 标签右侧边界
                val bottom = wTop + view.measuredHeight  // 标签底部边界

                // 放置视图
                view.layout(left, wTop, right, bottom)

                // 下一个标签的 x 位置
                left = right + horizontalSpacing
            }

            // 换行，x 偏移量重置为左边距
            left = paddingLeft + horizontalPadding
            // y 偏移量增加当前行的高度和垂直间距
            wTop += lineHeight + verticalSpacing
        }
    }


    // Filled by onMeasure and read by onLayout. lines[i] pairs with lineHeights[i].
    private val lines: MutableList<List<View>> = ArrayList()
    private val lineHeights: MutableList<Int> = ArrayList()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size set here is overwritten by setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        lines.clear()
        lineHeights.clear()
        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        val selfHeight = MeasureSpec.getSize(heightMeasureSpec)
        var lineWidth = paddingLeft + horizontalPadding // 初始行宽度（包括左内边距）
        var lineHeight = 0                // 初始行高度
        var selfWantWidth = 0             // 容器期望宽度

        // 初始化 y 上偏移量
        var selfWantHeight = paddingTop + verticalPadding // 初始高度（包括上内边距）

        var curLine = mutableListOf<View>() // 当前行

        LogUtil.logVerboseTagged("flowlayout :", childCount.toString())


        // 测量子视图并确定每一行的布局
        for (childIndex in 0 until childCount) {
            val curView = getChildAt(childIndex)
            val childParams = curView.layoutParams

            // 根据父布局的约束，测量子视图
            curView.measure(
                getChildMeasureSpec(
                    widthMeasureSpec,
                    paddingLeft + paddingRight, childParams.width
                ),
                getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop + paddingBottom, childParams.height
                )
            )

            val viewWidth = curView.measuredWidth
            val viewHeight = curView.measuredHeight

            // 检查是否需要换行
            if (curLine.isNotEmpty() && lineWidth + viewWidth + horizontalSpacing > selfWidth - paddingRight) { // 当前行不足以容纳该视图，换行
                lines.add(curLine)               // 将当前行保存到行列表中
                lineHeights.add(lineHeight)      // 记录当前行的高度
                // The wanted width is the widest wrapped row, including one trailing spacing.
                selfWantWidth = selfWantWidth.coerceAtLeast(lineWidth + horizontalSpacing) // 更新宽度
                selfWantHeight += lineHeight + verticalSpacing                    // 更新总高度
                curLine = ArrayList()            // 新建一行
                lineWidth = paddingLeft + horizontalPadding    // 重置行宽度
                lineHeight = 0                   // 重置行高度
            }

            curLine.add(curView)                 // 将视图添加到当前行
            lineWidth += viewWidth + horizontalSpacing    // 更新行宽度
            lineHeight = lineHeight.coerceAtLeast(viewHeight)    // 更新行高度
        }

        LogUtil.logVerboseTagged("flowlayout :", childCount.toString())


        // 确认最后一行是否已添加
        if (curLine.isNotEmpty()) {
            lines.add(curLine)
            lineHeights.add(lineHeight)
            selfWantWidth = selfWantWidth.coerceAtLeast(lineWidth + horizontalSpacing)
            selfWantHeight += lineHeight + verticalSpacing
        }

        // 设置容器的最终尺寸
        setMeasuredDimension(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) selfWidth else selfWantWidth + paddingRight,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) selfHeight else selfWantHeight + paddingBottom
        )
    }

}
