// Stands in for the kotlinx.android.synthetic accessors of layout item_hot: each id looked up with findViewById.
package kotlinx.android.synthetic.main.item_hot.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView

val View.anchor_count: TextView get() = findViewById<TextView>(R.id.anchor_count)
val View.anchor_name: TextView get() = findViewById<TextView>(R.id.anchor_name)
val View.coverContainerLayout: FrameLayout get() = findViewById<FrameLayout>(R.id.cover_container_layout)
val View.coverLabelTv: TextView get() = findViewById<TextView>(R.id.cover_label_tv)
val View.icon: ImageView get() = findViewById<ImageView>(R.id.icon)
val View.image_page: ImageView get() = findViewById<ImageView>(R.id.image_page)
val View.iv_left_sublabels: ImageView get() = findViewById<ImageView>(R.id.iv_left_sublabels)
val View.iv_room_Tag: ImageView get() = findViewById<ImageView>(R.id.iv_room_Tag)
val View.lineNumCl: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.line_num_cl)
val View.luckyBagIv: ImageView get() = findViewById<ImageView>(R.id.lucky_bag_iv)
val View.notStartLivingIv: ImageView get() = findViewById<ImageView>(R.id.not_start_living_iv)
val View.recommend_anthor_leftTag: TextView get() = findViewById<TextView>(R.id.recommend_anthor_leftTag)
val View.redPackIv: ImageView get() = findViewById<ImageView>(R.id.red_pack_iv)
val View.rightLabelLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.right_label_layout)
val View.tvAnchorSuffix: TextView get() = findViewById<TextView>(R.id.tv_anchor_suffix)
val View.tv_left_name: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_left_name)
val View.tv_school_name: TextView get() = findViewById<TextView>(R.id.tv_school_name)
