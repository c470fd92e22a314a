// Stands in for the kotlinx.android.synthetic accessors of layout item_zhifu_type: each id looked up with findViewById.
package kotlinx.android.synthetic.main.item_zhifu_type.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import velnelio.m55lp.xizjl.R

val View.ivSelected: ImageView get() = findViewById<ImageView>(R.id.iv_selected)
val View.ivZhifu: ImageView get() = findViewById<ImageView>(R.id.iv_zhifu)
val View.tvZhifu: TextView get() = findViewById<TextView>(R.id.tv_zhifu)
