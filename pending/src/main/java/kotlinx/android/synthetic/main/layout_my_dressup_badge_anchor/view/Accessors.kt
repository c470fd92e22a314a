// Stands in for the kotlinx.android.synthetic accessors of layout layout_my_dressup_badge_anchor: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_my_dressup_badge_anchor.view

import android.view.View
import android.widget.ImageView
import velnelio.m55lp.xizjl.R

val View.iv_badge_anchor: ImageView get() = findViewById<ImageView>(R.id.iv_badge_anchor)
