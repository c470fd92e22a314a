// Stands in for the kotlinx.android.synthetic accessors of layout layout_celebration_party_svg: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_celebration_party_svg.view

import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.R

val View.svgFly: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svgFly)
