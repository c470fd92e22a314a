/*
 * Custom ConstraintLayout that inflates the view_live_game layout into itself when built. The one-
 * and two-argument constructors chain to the three-argument one, passing null attributes and a
 * default style of 0.
 */
package velnelio.m55lp.xizjl.minigame

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import velnelio.m55lp.xizjl.R

class LiveGameView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_live_game, this)
    }

}
