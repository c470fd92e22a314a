// Stands in for the kotlinx.android.synthetic accessors of layout item_dynamic_video: each id looked up with findViewById.
package kotlinx.android.synthetic.main.item_dynamic_video.view

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R

val View.item_dynamic_iv_video_cover: ImageView get() = findViewById<ImageView>(R.id.item_dynamic_iv_video_cover)
val View.item_dynamic_video_container: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.item_dynamic_video_container)
val View.item_dynamic_volume_iv: ImageView get() = findViewById<ImageView>(R.id.item_dynamic_volume_iv)
