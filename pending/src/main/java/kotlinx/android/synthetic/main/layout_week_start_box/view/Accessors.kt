// Stands in for the kotlinx.android.synthetic accessors of layout layout_week_start_box: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_week_start_box.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.progress.RoundRectProgressLayout

val View.weekStarLayout: RoundRectProgressLayout get() = findViewById<RoundRectProgressLayout>(R.id.week_star_layout)
val View.week_start_box_iv: ImageView get() = findViewById<ImageView>(R.id.week_start_box_iv)
val View.week_start_box_time_tv: TextView get() = findViewById<TextView>(R.id.week_start_box_time_tv)
