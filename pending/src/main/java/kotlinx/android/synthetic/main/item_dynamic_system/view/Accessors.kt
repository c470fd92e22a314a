// Stands in for the kotlinx.android.synthetic accessors of layout item_dynamic_system: each id looked up with findViewById.
package kotlinx.android.synthetic.main.item_dynamic_system.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import velnelio.m55lp.xizjl.R

val View.iv_dynamic_anchor_icon: ImageView get() = findViewById<ImageView>(R.id.iv_dynamic_anchor_icon)
val View.iv_system_tag: ImageView get() = findViewById<ImageView>(R.id.iv_system_tag)
val View.tv_dynamic_text: TextView get() = findViewById<TextView>(R.id.tv_dynamic_text)
