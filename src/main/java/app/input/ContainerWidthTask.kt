/*
 * Runnable that sets the layout's width to dpToPx(context, 244), then reassigns the params so the
 * new width is applied.
 */
package app.input

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.view.dpToPx

class ContainerWidthTask(private val layout: ConstraintLayout, private val context: Context) : Runnable {
    override fun run() {
        val lp = layout.layoutParams
        lp.width = dpToPx(context, 244)
        layout.layoutParams = lp
    }
}
