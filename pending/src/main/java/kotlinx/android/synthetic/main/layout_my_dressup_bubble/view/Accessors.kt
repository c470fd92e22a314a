// Stands in for the kotlinx.android.synthetic accessors of layout layout_my_dressup_bubble: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_my_dressup_bubble.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R

val View.cl_bubble_container: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_bubble_container)
val View.cl_chat_container: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_chat_container)
val View.iv_bubble_bg: ImageView get() = findViewById<ImageView>(R.id.iv_bubble_bg)
val View.iv_bubble_bl: ImageView get() = findViewById<ImageView>(R.id.iv_bubble_bl)
val View.iv_bubble_br: ImageView get() = findViewById<ImageView>(R.id.iv_bubble_br)
val View.iv_bubble_tl: ImageView get() = findViewById<ImageView>(R.id.iv_bubble_tl)
val View.iv_bubble_tr: ImageView get() = findViewById<ImageView>(R.id.iv_bubble_tr)
val View.tv_nickname: TextView get() = findViewById<TextView>(R.id.tv_nickname)
