// Stands in for the kotlinx.android.synthetic accessors of layout popwindow_store_prop_yinshen: each id looked up with findViewById.
package kotlinx.android.synthetic.main.popwindow_store_prop_yinshen.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import velnelio.m55lp.xizjl.R

val View.iv_close: ImageView get() = findViewById<ImageView>(R.id.iv_close)
val View.tv_content_1: TextView get() = findViewById<TextView>(R.id.tv_content_1)
