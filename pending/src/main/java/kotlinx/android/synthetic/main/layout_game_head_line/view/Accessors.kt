// Stands in for the kotlinx.android.synthetic accessors of layout layout_game_head_line: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_game_head_line.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R

val View.consGameNewHead: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cons_game_new_head)
val View.ivGameHeadLineBg: ImageView get() = findViewById<ImageView>(R.id.iv_game_head_line_bg)
val View.tvGameHeadLineContent: TextView get() = findViewById<TextView>(R.id.tv_game_head_line_content)
