// Stands in for the kotlinx.android.synthetic accessors of layout layout_party_progress_view: each id looked up with findViewById.
package kotlinx.android.synthetic.main.layout_party_progress_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.RoundCornerImageView

val View.groupCelebrationProgress: Group get() = findViewById<Group>(R.id.groupCelebrationProgress)
val View.imageView23: ImageView get() = findViewById<ImageView>(R.id.imageView23)
val View.imageView30: RoundCornerImageView get() = findViewById<RoundCornerImageView>(R.id.imageView30)
val View.ivBottom: ImageView get() = findViewById<ImageView>(R.id.iv_bottom)
val View.ivHide: ImageView get() = findViewById<ImageView>(R.id.iv_hide)
val View.ivPoint1: ImageView get() = findViewById<ImageView>(R.id.iv_point_1)
val View.ivPoint2: ImageView get() = findViewById<ImageView>(R.id.iv_point_2)
val View.ivPoint3: ImageView get() = findViewById<ImageView>(R.id.iv_point_3)
val View.ivPoint4: ImageView get() = findViewById<ImageView>(R.id.iv_point_4)
val View.ivPoint5: ImageView get() = findViewById<ImageView>(R.id.iv_point_5)
val View.ivPoint6: ImageView get() = findViewById<ImageView>(R.id.iv_point_6)
val View.tvPartyPoint: TextView get() = findViewById<TextView>(R.id.tv_party_point)
