// Stands in for the kotlinx.android.synthetic accessors of layout layout_my_dressup_mic_circle: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_my_dressup_mic_circle.view

import android.view.View
import android.widget.ImageView
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.R

val View.iv_miccircle_avatar: ImageView get() = findViewById<ImageView>(R.id.iv_miccircle_avatar)
val View.svga_miccircle: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svga_miccircle)
