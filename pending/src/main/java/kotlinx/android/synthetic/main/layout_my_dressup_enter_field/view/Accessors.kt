// Stands in for the kotlinx.android.synthetic accessors of layout layout_my_dressup_enter_field: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_my_dressup_enter_field.view

import android.view.View
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.R

val View.svga_enter_field: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svga_enter_field)
val View.tv_enter_field_content: TextView get() = findViewById<TextView>(R.id.tv_enter_field_content)
