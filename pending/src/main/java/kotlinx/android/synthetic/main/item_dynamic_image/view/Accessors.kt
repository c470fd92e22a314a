// Stands in for the kotlinx.android.synthetic accessors of layout item_dynamic_image: each id looked up with findViewById.
package kotlinx.android.synthetic.main.item_dynamic_image.view

import android.view.View
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.AutoSoftImgView

val View.item_dynamic_images: AutoSoftImgView get() = findViewById<AutoSoftImgView>(R.id.item_dynamic_images)
