// Stands in for the kotlinx.android.synthetic accessors of layout layout_my_dressup_car: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_my_dressup_car.view

import android.view.View
import android.widget.ImageView
import velnelio.m55lp.xizjl.R

val View.iv_my_dressup_car: ImageView get() = findViewById<ImageView>(R.id.iv_my_dressup_car)
val View.iv_my_dressup_car_play: ImageView get() = findViewById<ImageView>(R.id.iv_my_dressup_car_play)
