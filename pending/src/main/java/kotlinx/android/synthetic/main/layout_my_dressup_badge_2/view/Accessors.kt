// Stands in for the kotlinx.android.synthetic accessors of layout layout_my_dressup_badge_2: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_my_dressup_badge_2.view

import android.view.View
import android.widget.TextView
import velnelio.m55lp.xizjl.R

val View.tv_my_dressup_badge: TextView get() = findViewById<TextView>(R.id.tv_my_dressup_badge)
