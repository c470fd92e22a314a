/*
 * Shrinks or grows a view toward the screen-space center of another view over one second, then
 * runs an optional callback. Both views must already be measured, because the pivot comes from
 * measured sizes and screen locations.
 */
@file:JvmName("ScaleAnimUtils")

package app.input

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

fun playScaleAnimation(tagView: View, toView: View, scale: Float, callback: (() -> Unit)? = null) {

    var location = IntArray(2)
    toView.getLocationOnScreen(location)
    val suoluetX = (location[0] + toView.measuredWidth / 2.0f).toInt()
    val suoluetY = (location[1] + toView.measuredHeight / 2.0f).toInt()

    location = IntArray(2)
    tagView.getLocationOnScreen(location)
    // Converts toView's center into tagView-local pixels. For example, a center at 300,500 with
    // tagView at 100,400 gives 200,100.
    val fromX = suoluetX - location[0]
    val fromY = suoluetY - location[1]
    // 宽高缩小的比例
    val scaleX = scale
    val scaleY = scale
    // 计算圆心坐标在View的相对位置，0~1
    val pivotXValue = fromX * 1.0f / tagView.measuredWidth
    val pivotYValue = fromY * 1.0f / tagView.measuredHeight
    val scaleAnimation = ScaleAnimation(
        1f,
        scaleX,  //X轴方向上的收缩
        1f,
        scaleY,  //Y轴方向上的收缩
        Animation.RELATIVE_TO_SELF,
        pivotXValue,  //圆心的X坐标
        Animation.RELATIVE_TO_SELF,
        pivotYValue
    ) //圆心的Y坐标
    scaleAnimation.duration = 1000
    scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {

        }

        override fun onAnimationRepeat(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {
            callback?.invoke()
        }
    })
    tagView.startAnimation(scaleAnimation)
}
