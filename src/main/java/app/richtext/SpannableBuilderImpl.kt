/*
 * Builds styled text by appending segments to one SpannableStringBuilder and covering each new
 * range with spans. position marks the end of the appended text, so each segment's spans begin
 * where the previous segment ended. addText styles a segment through a fresh SpanStyleImpl, and
 * addImage reserves two spaces for an ImageSpan.
 */
package app.richtext

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import live.app.core.span.NoUnderlineSpan

class SpannableBuilderImpl : SpannableBuilder {
    /**
     * Stays equal to builder's length because every append advances it by exactly the appended
     * length.
     */
    var position = 0
    var hasClickable = false

    val builder: SpannableStringBuilder = SpannableStringBuilder()

    /**
     * Example: after "Hi " position is 3, so adding "there" puts its spans on 3..8 and moves
     * position to 8.
     */
    override fun addText(text: CharSequence?, method: (SpanStyle.() -> Unit)?) {
        //如果text为空
        text ?: return

        //接上一次保存的起点
        val start = position
        //追加文本
        builder.append(text)
        //记录移动过的位置
        position += text.length

        //创建样式对象
        val spanStyle = SpanStyleImpl()
        //处理行为 设置颜色和点击事件
        method?.invoke(spanStyle)

        spanStyle.clickSpan?.let {
            //设置点击事件
            builder.setSpan(it, start, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            hasClickable = true
        }

        // Only runs when the style turned underline off; by default no extra span is added.
        if (!spanStyle.underline) {
            //设置无下划线
            builder.setSpan(
                NoUnderlineSpan(),
                start, position, Spannable.SPAN_POINT_MARK
            )
        }
        spanStyle.colorSpan?.let {
            //设置颜色
            builder.setSpan(it, start, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Two spaces hold the image's place; for example, at position 5 the image covers 5..7 and
     * position becomes 7.
     */
    override fun addImage(image: ImageSpan) {
        //接上一次保存的起点
        val start = position
        //添加空格
        builder.append("  ")
        //记录移动过的位置
        position += 2
        //计算当前image范围
        val end = position
        //设置图片
        builder.setSpan(image, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
