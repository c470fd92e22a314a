/*
 * Draws a rounded track across the whole view and, on top of it, a rounded highlight of fixed
 * width that marks the selected item among max slots. setSelectIndex snaps the highlight to a slot
 * and resets the drag state. updateIndexMove then shifts the highlight by a fraction of one slot
 * while scrolling. Both trigger a redraw. The slot step is (measuredWidth - selectWidth) / (max -
 * 1), so the first slot starts at the left edge and the last slot ends at the right edge.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.util.LogUtil
import velnelio.m55lp.xizjl.R

/**
 * 动态话题的选中指示条
 */
class DynamicTopicIndexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    var max = 0
    private var currentSelect = 0
    private var moveRadio = 0F
    private var selectWidth = 0
    private var mPaint = Paint()
    private var firstMove = false
    private var moveright = false

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Integer division. With width 100, selectWidth 40 and max 4, the step is 60 / 3 = 20, so
        // slots start at 0, 20, 40 and 60.
        val moveSize = (measuredWidth - selectWidth) / (max - 1)

        context?.apply {
            // 先画一个圆角背景
            mPaint.color = ContextCompat.getColor(this@DynamicTopicIndexView.context, R.color.color_eeeeee)
            canvas?.drawRoundRect(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat(), dpToPx(context, 2).toFloat(), dpToPx(context, 2).toFloat(), mPaint)
            // 再画个选中
            mPaint.color = ContextCompat.getColor(context, R.color.color_ff567b)
            // The left edge is (currentSelect + moveRadio) * step. With currentSelect 1, moveRadio
            // -0.3 and step 20, the highlight spans 14 to 54.
            canvas?.drawRoundRect(currentSelect * moveSize.toFloat()+ moveRadio * moveSize.toFloat(), 0F, currentSelect * moveSize.toFloat() + selectWidth + moveRadio * moveSize.toFloat(), measuredHeight.toFloat(), dpToPx(context, 2).toFloat(), dpToPx(context, 2).toFloat(), mPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.DynamicTopicIndexView)
        // Without attributes the view uses 4 slots and a highlight width of dpToPx(context, 15).
        val count = obtainStyledAttributes.getInt(
            R.styleable.DynamicTopicIndexView_topicCount,
            4
        )
        max = count
        val mCount = obtainStyledAttributes.getDimensionPixelSize(
            R.styleable.DynamicTopicIndexView_topicItemWidth,
            dpToPx(context, 15)
        )
        selectWidth = mCount
        obtainStyledAttributes.recycle()
        // Starts in the same state that setSelectIndex resets to, so the first updateIndexMove
        // picks a direction.
        firstMove = true
        moveright = true
    }

    // 首次移动时根据偏移量决定移动方向，向左移动时偏移量取负值
    fun updateIndexMove( move: Float) {
        // The direction is latched on the first call after a reset. An offset below 0.5 means
        // rightward and is used as is. Otherwise 1 is subtracted, so 0.8 becomes -0.2 and the
        // highlight moves toward the previous slot. Later calls keep this direction until
        // setSelectIndex runs.
        if (firstMove) {
            firstMove = false
            moveright = move < 0.5F
        }
        if (moveright) {
            this.moveRadio = move
        } else {
            this.moveRadio = (move - 1)
        }
        LogUtil.logDebug("DynamicTopicHolder moveRadio" + this.moveRadio)
        invalidate()
    }



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setSelectIndex(index: Int) {
        // Indices past the last slot are clamped to max - 1. Negative indices pass through
        // unchanged.
        if (index > max - 1) {
            currentSelect = max - 1
        } else {
            currentSelect = index
        }
        // Clearing the offset and re-arming firstMove lets the next drag choose its direction
        // afresh.
        moveRadio = 0F
        firstMove = true
        moveright = true
        invalidate()
    }
}
