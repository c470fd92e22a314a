// Stands in for the kotlinx.android.synthetic accessors of layout dialog_recharge_activity_svg: each id looked up with findViewById.
package kotlinx.android.synthetic.main.dialog_recharge_activity_svg

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R

/**
 * svgaRootLayout is camel-cased over the id svga_root_layout, so the property name and the id have
 * to be searched for separately.
 */
val Activity.svgaRootLayout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.svga_root_layout)
val Fragment.svgaRootLayout: ConstraintLayout get() = findViewOrNull(R.id.svga_root_layout)
val Dialog.svgaRootLayout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.svga_root_layout)
/**
 * tv_close_svg and closeIv are distinct ids, a TextView and an ImageView, so each takes its own
 * click listener.
 */
val Activity.tv_close_svg: TextView get() = findViewById<TextView>(R.id.tv_close_svg)
val Fragment.tv_close_svg: TextView get() = findViewOrNull(R.id.tv_close_svg)
val Dialog.tv_close_svg: TextView get() = findViewById<TextView>(R.id.tv_close_svg)
val Activity.closeIv: ImageView get() = findViewById<ImageView>(R.id.closeIv)
val Fragment.closeIv: ImageView get() = findViewOrNull(R.id.closeIv)
val Dialog.closeIv: ImageView get() = findViewById<ImageView>(R.id.closeIv)
/**
 * countDownConfirmTv and countDownTv are two separate TextViews; each read fetches the view anew,
 * so code that updates a countdown on every tick repeats the lookup unless it keeps the view in a
 * field or local.
 */
val Activity.countDownConfirmTv: TextView get() = findViewById<TextView>(R.id.countDownConfirmTv)
val Fragment.countDownConfirmTv: TextView get() = findViewOrNull(R.id.countDownConfirmTv)
val Dialog.countDownConfirmTv: TextView get() = findViewById<TextView>(R.id.countDownConfirmTv)
val Activity.countDownTv: TextView get() = findViewById<TextView>(R.id.countDownTv)
val Fragment.countDownTv: TextView get() = findViewOrNull(R.id.countDownTv)
val Dialog.countDownTv: TextView get() = findViewById<TextView>(R.id.countDownTv)
/**
 * svgaIv1 and svgaIv2 are both SVGAImageView, and only the trailing digit of the id tells them
 * apart, so a swap compiles and plays the animation in the other view.
 */
val Activity.svgaIv1: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svgaIv1)
val Fragment.svgaIv1: SVGAImageView get() = findViewOrNull(R.id.svgaIv1)
val Dialog.svgaIv1: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svgaIv1)
val Activity.svgaIv2: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svgaIv2)
val Fragment.svgaIv2: SVGAImageView get() = findViewOrNull(R.id.svgaIv2)
val Dialog.svgaIv2: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svgaIv2)
