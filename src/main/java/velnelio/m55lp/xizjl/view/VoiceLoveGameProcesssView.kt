/*
 * Inflates a three-step progress row, and setStep marks one step as current. It swaps each step
 * ImageView to either its current or its plain drawable. Through setStepViewChange, it also gives
 * the current step a zero bottom margin and the other two a 4 dp bottom margin. Any value other
 * than TYPE_MIDDLE or TYPE_END, including TYPE_START and out-of-range numbers, shows the first
 * step as current.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import velnelio.m55lp.xizjl.R

/**
 * desc :  我要婚嫁 进度条
 */
class VoiceLoveGameProcesssView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_voice_love_game_process, this)
    }

    /**
     * Argument order matters, because the first view is the one treated as current. Reassigning
     * layoutParams, rather than only editing them in place, makes the view request a new layout so
     * that the changed margins take effect.
     */
    private fun setStepViewChange(currentStepView : View,unSelectedView1 :View, unSelectedView2 :View ){

        currentStepView.layoutParams = (currentStepView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = 0
        }
        unSelectedView1.layoutParams = (unSelectedView1.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = dpToPx(context, 4)
        }
        unSelectedView2.layoutParams = (unSelectedView2.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = dpToPx(context, 4)
        }
    }
    /**
     * @param step 0 1 2
     */
    fun setStep(step: Int){
        // Each branch resets all three images and all three margins, so a call fully replaces the
        // previous step's state whatever order the calls come in.
        when(step){
            TYPE_MIDDLE ->{
                findViewById<ImageView>(R.id.ivStepOne).setImageResource(R.drawable.ic_voice_game_step_one)
                findViewById<ImageView>(R.id.ivStepTwo).setImageResource(R.drawable.ic_voice_game_step_twoing)
                findViewById<ImageView>(R.id.ivStepThree).setImageResource(R.drawable.ic_voice_game_step_three)
                setStepViewChange(findViewById(R.id.ivStepTwo),findViewById(R.id.ivStepOne),findViewById(R.id.ivStepThree))
            }
            TYPE_END ->{
                findViewById<ImageView>(R.id.ivStepOne).setImageResource(R.drawable.ic_voice_game_step_one)
                findViewById<ImageView>(R.id.ivStepTwo).setImageResource(R.drawable.ic_voice_game_step_two)
                findViewById<ImageView>(R.id.ivStepThree).setImageResource(R.drawable.ic_voice_game_step_threeing)
                setStepViewChange(findViewById(R.id.ivStepThree),findViewById(R.id.ivStepTwo),findViewById(R.id.ivStepOne))
            }
            else ->{
                findViewById<ImageView>(R.id.ivStepOne).setImageResource(R.drawable.ic_voice_game_step_oneing)
                findViewById<ImageView>(R.id.ivStepTwo).setImageResource(R.drawable.ic_voice_game_step_two)
                findViewById<ImageView>(R.id.ivStepThree).setImageResource(R.drawable.ic_voice_game_step_three)
                setStepViewChange(findViewById(R.id.ivStepOne),findViewById(R.id.ivStepTwo),findViewById(R.id.ivStepThree))
            }
        }
    }
    /**
     * These values match the 0, 1 and 2 documented on setStep; TYPE_START is never matched by
     * name, only through the else branch.
     */
    companion object{
        const val TYPE_START = 0
        const val TYPE_MIDDLE = 1
        const val TYPE_END = 2
    }

}
