// Stands in for the kotlinx.android.synthetic accessors of layout dialog_rank_svg: each id looked up with findViewById.
package kotlinx.android.synthetic.main.dialog_rank_svg

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.opensource.svgaplayer.SVGAImageView
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R

/**
 * Every property in this package is declared three times, once per receiver, and the three must
 * name the same id and type; changing only one leaves Activity, Fragment and Dialog callers
 * disagreeing about the view.
 */
val Activity.voiceGameLayout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.voiceGameLayout)
val Fragment.voiceGameLayout: ConstraintLayout get() = findViewOrNull(R.id.voiceGameLayout)
val Dialog.voiceGameLayout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.voiceGameLayout)
/**
 * RankDialogSvg starts with a capital letter, matching its id RankDialogSvg; it is the SVGA
 * player's SVGAImageView, so the layout must hold that class or a subclass there.
 */
val Activity.RankDialogSvg: SVGAImageView get() = findViewById<SVGAImageView>(R.id.RankDialogSvg)
val Fragment.RankDialogSvg: SVGAImageView get() = findViewOrNull(R.id.RankDialogSvg)
val Dialog.RankDialogSvg: SVGAImageView get() = findViewById<SVGAImageView>(R.id.RankDialogSvg)
val Activity.frameRank: FrameLayout get() = findViewById<FrameLayout>(R.id.frameRank)
val Fragment.frameRank: FrameLayout get() = findViewOrNull(R.id.frameRank)
val Dialog.frameRank: FrameLayout get() = findViewById<FrameLayout>(R.id.frameRank)
/**
 * gpAssault is a ConstraintLayout Group, which drives the visibility of the views it references; a
 * visibility set directly on one of those views can be overridden by the group's own setting.
 */
val Activity.gpAssault: Group get() = findViewById<Group>(R.id.gpAssault)
val Fragment.gpAssault: Group get() = findViewOrNull(R.id.gpAssault)
val Dialog.gpAssault: Group get() = findViewById<Group>(R.id.gpAssault)
/**
 * The four ivAssault image views share one type and differ only in their ids, so a mixed-up id
 * returns the wrong image view without failing, since the ImageView cast still succeeds.
 */
val Activity.ivAssaultChallenge: ImageView get() = findViewById<ImageView>(R.id.ivAssaultChallenge)
val Fragment.ivAssaultChallenge: ImageView get() = findViewOrNull(R.id.ivAssaultChallenge)
val Dialog.ivAssaultChallenge: ImageView get() = findViewById<ImageView>(R.id.ivAssaultChallenge)
val Activity.ivAssaultEvil: ImageView get() = findViewById<ImageView>(R.id.ivAssaultEvil)
val Fragment.ivAssaultEvil: ImageView get() = findViewOrNull(R.id.ivAssaultEvil)
val Dialog.ivAssaultEvil: ImageView get() = findViewById<ImageView>(R.id.ivAssaultEvil)
val Activity.ivAssaultNo: ImageView get() = findViewById<ImageView>(R.id.ivAssaultNo)
val Fragment.ivAssaultNo: ImageView get() = findViewOrNull(R.id.ivAssaultNo)
val Dialog.ivAssaultNo: ImageView get() = findViewById<ImageView>(R.id.ivAssaultNo)
val Activity.ivAssaultYes: ImageView get() = findViewById<ImageView>(R.id.ivAssaultYes)
val Fragment.ivAssaultYes: ImageView get() = findViewOrNull(R.id.ivAssaultYes)
val Dialog.ivAssaultYes: ImageView get() = findViewById<ImageView>(R.id.ivAssaultYes)
/**
 * ivSvgFrame is a plain ImageView despite its name, so no SVGA playback methods are reachable
 * through it.
 */
val Activity.ivSvgFrame: ImageView get() = findViewById<ImageView>(R.id.ivSvgFrame)
val Fragment.ivSvgFrame: ImageView get() = findViewOrNull(R.id.ivSvgFrame)
val Dialog.ivSvgFrame: ImageView get() = findViewById<ImageView>(R.id.ivSvgFrame)
