// Stands in for the kotlinx.android.synthetic accessors of layout layout_my_dressup_enterroom: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_my_dressup_enterroom.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.R

val View.cl_enterroom_container: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_enterroom_container)
val View.iv_enterroom_bg: ImageView get() = findViewById<ImageView>(R.id.iv_enterroom_bg)
val View.iv_light: ImageView get() = findViewById<ImageView>(R.id.iv_light)
val View.iv_star: ImageView get() = findViewById<ImageView>(R.id.iv_star)
val View.svg_enter_room: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg_enter_room)
val View.tv_enter_content: TextView get() = findViewById<TextView>(R.id.tv_enter_content)
val View.tv_enter_level: TextView get() = findViewById<TextView>(R.id.tv_enter_level)
