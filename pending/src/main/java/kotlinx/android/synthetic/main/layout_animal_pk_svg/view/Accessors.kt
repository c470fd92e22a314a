// Stands in for the kotlinx.android.synthetic accessors of layout layout_animal_pk_svg: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_animal_pk_svg.view

import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.R

val View.svg_animal_pk_blood_left: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg_animal_pk_blood_left)
val View.svg_animal_pk_blood_right: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg_animal_pk_blood_right)
val View.svg_animal_pk_center: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg_animal_pk_center)
val View.svg_animal_pk_normal_left: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg_animal_pk_normal_left)
val View.svg_animal_pk_normal_right: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg_animal_pk_normal_right)
