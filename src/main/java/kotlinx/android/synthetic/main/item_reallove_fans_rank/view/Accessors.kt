// Stands in for the kotlinx.android.synthetic accessors of layout item_reallove_fans_rank: each id looked up with findViewById.
package kotlinx.android.synthetic.main.item_reallove_fans_rank.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.TrueLoveFansBadgeLayout

/**
 * The search starts with the receiver itself, so calling cl_reallove_fans_rank on a view that
 * carries this id returns that same view.
 */
val View.cl_reallove_fans_rank: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_reallove_fans_rank)
val View.iv_reallove_rank_avatar: ImageView get() = findViewById<ImageView>(R.id.iv_reallove_rank_avatar)
val View.iv_reallove_rank_lovelevel: ImageView get() = findViewById<ImageView>(R.id.iv_reallove_rank_lovelevel)
val View.iv_temp_bage: ImageView get() = findViewById<ImageView>(R.id.iv_temp_bage)
val View.nobleImg: ImageView get() = findViewById<ImageView>(R.id.nobleImg)
/**
 * The read throws ClassCastException if the view under R.id.true_love_fans_badge_rank is not a
 * TrueLoveFansBadgeLayout. It throws NullPointerException if the id is absent from the receiver's
 * subtree.
 */
val View.true_love_fans_badge_rank: TrueLoveFansBadgeLayout get() = findViewById<TrueLoveFansBadgeLayout>(R.id.true_love_fans_badge_rank)
val View.tv_reallove_rank_count: TextView get() = findViewById<TextView>(R.id.tv_reallove_rank_count)
val View.tv_reallove_rank_nickname: TextView get() = findViewById<TextView>(R.id.tv_reallove_rank_nickname)
val View.tv_reallove_rank_number: TextView get() = findViewById<TextView>(R.id.tv_reallove_rank_number)
