// Stands in for the kotlinx.android.synthetic accessors of layout layout_my_dressup_infocard: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_my_dressup_infocard.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import velnelio.m55lp.xizjl.R

val View.iv_infocard_avatar: ImageView get() = findViewById<ImageView>(R.id.iv_infocard_avatar)
val View.iv_infocard_bg: ImageView get() = findViewById<ImageView>(R.id.iv_infocard_bg)
val View.iv_infocard_frame: ImageView get() = findViewById<ImageView>(R.id.iv_infocard_frame)
val View.tv_infocard_bg: TextView get() = findViewById<TextView>(R.id.tv_infocard_bg)
val View.tv_infocard_nickname: TextView get() = findViewById<TextView>(R.id.tv_infocard_nickname)
