package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Clips its children to the view's rectangle minus a thin triangle on the left edge. The cut is 5
 * px wide at the top and narrows to 0 at the bottom, giving a slanted left side.
 */
class CustomClippedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    /**
     * dispatchDraw 是绘制该 View 的所有子 View 的方法。
     * 我们在这里应用裁剪。
     */
    override fun dispatchDraw(canvas: Canvas) {
        // 在开始绘制之前，保存画布的当前状态
        canvas.save()
        // 只绘制裁剪路径以内的区域。
        canvas.clipPath(clipPath)
        // Only the children are clipped. The layout's own background is drawn before dispatchDraw
        // and keeps its square edge.
        super.dispatchDraw(canvas)
        // 绘制完成后，恢复画布到之前保存的状态
        canvas.restore()
    }

    /**
     * 当 View 的大小发生变化时会被调用。
     * 我们在这里创建或更新用于裁剪的路径。
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The 5 is raw pixels, not dp, so the slant looks narrower on denser screens.
        super.onSizeChanged(w, h, oldw, oldh)

        // 每次大小变化时，都需要重置并重新创建路径
        clipPath.reset()

        // 定义一个覆盖整个 View 的大矩形区域。之后会从这个区域“减去”左侧边缘的三角形。
        clipPath.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)

        // 定义要从路径中减去的左侧边缘三角形。
        val trianglePath = Path().apply {
            // 起始点：顶部距左边 5 像素处 (P1)
            moveTo(5f, 0f)
            // 第一个点：左下角 (P2)
            lineTo(0f, h.toFloat())
            // 第二个点：左上角
            lineTo(0f, 0f)
            // 闭合路径
            close()
        }

        // 从之前创建的大矩形路径中减去这个三角形。
        // Path.Op.DIFFERENCE 表示“减法”操作。
        clipPath.op(trianglePath, Path.Op.DIFFERENCE)
    }
}
