// Stands in for the kotlinx.android.synthetic accessors of layout fragment_short_video_living: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_short_video_living

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.AnchorHeadView

/**
 * Each id has uncached Activity, Fragment and Dialog getters. anchorHeadView reads the mixed-case
 * id anchorHead_view, and anchorName, ivLiving and tvAnchorSuffix also put camel-case names over
 * snake-case ids. Renaming any of these ids must therefore be followed at its R.id reference, not
 * at the property name.
 */
val Activity.anchorHeadView: AnchorHeadView get() = findViewById<AnchorHeadView>(R.id.anchorHead_view)
val Fragment.anchorHeadView: AnchorHeadView get() = findViewOrNull(R.id.anchorHead_view)
val Dialog.anchorHeadView: AnchorHeadView get() = findViewById<AnchorHeadView>(R.id.anchorHead_view)
val Activity.anchorName: TextView get() = findViewById<TextView>(R.id.anchor_name)
val Fragment.anchorName: TextView get() = findViewOrNull(R.id.anchor_name)
val Dialog.anchorName: TextView get() = findViewById<TextView>(R.id.anchor_name)
/**
 * anchor_count and tv_attention keep the id as the property name, unlike their camel-case
 * neighbours. Both naming styles map straight to R.id, with no other difference in how they are
 * looked up.
 */
val Activity.anchor_count: TextView get() = findViewById<TextView>(R.id.anchor_count)
val Fragment.anchor_count: TextView get() = findViewOrNull(R.id.anchor_count)
val Dialog.anchor_count: TextView get() = findViewById<TextView>(R.id.anchor_count)
val Activity.ivLiving: ImageView get() = findViewById<ImageView>(R.id.iv_living)
val Fragment.ivLiving: ImageView get() = findViewOrNull(R.id.iv_living)
val Dialog.ivLiving: ImageView get() = findViewById<ImageView>(R.id.iv_living)
/**
 * short_video_living_layout is typed as ConstraintLayout. Any other container class inflated under
 * that id fails the cast when the property is read from an Activity or Dialog.
 */
val Activity.short_video_living_layout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.short_video_living_layout)
val Fragment.short_video_living_layout: ConstraintLayout get() = findViewOrNull(R.id.short_video_living_layout)
val Dialog.short_video_living_layout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.short_video_living_layout)
val Activity.tvAnchorSuffix: TextView get() = findViewById<TextView>(R.id.tv_anchor_suffix)
val Fragment.tvAnchorSuffix: TextView get() = findViewOrNull(R.id.tv_anchor_suffix)
val Dialog.tvAnchorSuffix: TextView get() = findViewById<TextView>(R.id.tv_anchor_suffix)
val Activity.tv_attention: TextView get() = findViewById<TextView>(R.id.tv_attention)
val Fragment.tv_attention: TextView get() = findViewOrNull(R.id.tv_attention)
val Dialog.tv_attention: TextView get() = findViewById<TextView>(R.id.tv_attention)
