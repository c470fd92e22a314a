/*
 * Shows a draggable party progress panel: a fill image whose height follows a 0..1 fraction of a
 * reference image, a points label, and up to six level dots turned white. The constructor inflates
 * the layout and wires two clicks: the bottom icon toggles the progress group, and the hide icon
 * forwards to blockClick. Callers drive the panel only through updatePercent, which needs the
 * reference image laid out so its height is real.
 */
package velnelio.m55lp.xizjl.common.party

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.layout_party_progress_view.view.*
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.ConstraintDragLayout
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class CelebrationPartyProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null
):ConstraintDragLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_party_progress_view,  this)
        // Toggles the progress group: if it is visible it becomes gone, and in every other case,
        // including a null group, setVisibleOrGone is called with true.
        ivBottom.setOnClickListener {
            if (groupCelebrationProgress != null && groupCelebrationProgress.visibility == View.VISIBLE){
                setVisibleOrGone(groupCelebrationProgress, false)
            } else {
                setVisibleOrGone(groupCelebrationProgress, true)
            }

        }
        // The view does not hide itself on this tap; the owner decides what hiding means through
        // blockClick, and with no callback set the tap does nothing.
        ivHide.setOnClickListener {
            blockClick?.invoke()
        }
    }
    var blockClick: (()->Unit?)? = null
    fun updatePercent(percentFloat:Float, point:String, level:Int?){
        var percent:Float = percentFloat
        if (percent == 0f) percent = 0.01f //防止传0进来导致隐藏显示不出来
        //绑定进度
        val b = imageView23
        // Read when the method is called, so before the first layout pass this is 0 and the fill
        // also ends up with height 0.
        val bottomHeight = b.height
        val p = imageView30
        val layoutParams =
            p.layoutParams as ConstraintLayout.LayoutParams
        // Example: percent 0.25 and bottomHeight 400 give a margin of 300 and a fill height of
        // 100; a percent above 1 gives a negative margin and a fill taller than b.
        val margin = ((1 - (percent)) * bottomHeight).toInt()
        // In ConstraintLayout a height of 0 is MATCH_CONSTRAINT, so a zero fill would be sized by
        // its constraints; the 0.01 floor gives, for height 400, margin 396 and a 4-pixel fill.
        layoutParams.height = bottomHeight - margin
        layoutParams.width = b.width
        p.layoutParams =layoutParams
        p.postInvalidate()

        /**
         * 设置进度点显示
         */
        tvPartyPoint.text = point
        // Each level turns dots 1 through that level white; a null level or one outside 1..6
        // matches no branch and leaves every dot as it was.
        when (level){
            1 -> {
                ivPoint1.setImageResource(R.drawable.party_progress_white_point)
            }
            2 -> {
                ivPoint1.setImageResource(R.drawable.party_progress_white_point)
                ivPoint2.setImageResource(R.drawable.party_progress_white_point)
            }
            3 -> {
                ivPoint1.setImageResource(R.drawable.party_progress_white_point)
                ivPoint2.setImageResource(R.drawable.party_progress_white_point)
                ivPoint3.setImageResource(R.drawable.party_progress_white_point)
            }
            4 -> {
                ivPoint1.setImageResource(R.drawable.party_progress_white_point)
                ivPoint2.setImageResource(R.drawable.party_progress_white_point)
                ivPoint3.setImageResource(R.drawable.party_progress_white_point)
                ivPoint4.setImageResource(R.drawable.party_progress_white_point)
            }
            5 -> {
                ivPoint1.setImageResource(R.drawable.party_progress_white_point)
                ivPoint2.setImageResource(R.drawable.party_progress_white_point)
                ivPoint3.setImageResource(R.drawable.party_progress_white_point)
                ivPoint4.setImageResource(R.drawable.party_progress_white_point)
                ivPoint5.setImageResource(R.drawable.party_progress_white_point)
            }
            6 -> {
                ivPoint1.setImageResource(R.drawable.party_progress_white_point)
                ivPoint2.setImageResource(R.drawable.party_progress_white_point)
                ivPoint3.setImageResource(R.drawable.party_progress_white_point)
                ivPoint4.setImageResource(R.drawable.party_progress_white_point)
                ivPoint5.setImageResource(R.drawable.party_progress_white_point)
                ivPoint6.setImageResource(R.drawable.party_progress_white_point)
            }
        }
    }
}
