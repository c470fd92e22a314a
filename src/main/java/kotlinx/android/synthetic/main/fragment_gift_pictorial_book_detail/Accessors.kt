// Stands in for the kotlinx.android.synthetic accessors of layout fragment_gift_pictorial_book_detail: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_gift_pictorial_book_detail

import kotlinx.android.synthetic.findViewOrNull
import android.view.View
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout

/**
 * Every property here runs a fresh lookup on each access: Fragment reads go through
 * findViewOrNull, and in Activity and Dialog an absent id fails the non-null check Kotlin adds to
 * the platform-typed result.
 */
val Activity.consGiftPictorial: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.consGiftPictorial)
val Fragment.consGiftPictorial: ConstraintLayout get() = findViewOrNull(R.id.consGiftPictorial)
val Dialog.consGiftPictorial: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.consGiftPictorial)
/**
 * gift_list and rv_gift_pictorial_book_content_list are two different RecyclerView ids; a swap
 * compiles and binds data to the wrong list.
 */
val Activity.gift_list: RecyclerView get() = findViewById<RecyclerView>(R.id.gift_list)
val Fragment.gift_list: RecyclerView get() = findViewOrNull(R.id.gift_list)
val Dialog.gift_list: RecyclerView get() = findViewById<RecyclerView>(R.id.gift_list)
/**
 * gift_pictorial_recyle_bottom keeps the id spelling recyle and is typed only as View, so any
 * widget class there passes the cast.
 */
val Activity.gift_pictorial_recyle_bottom: View get() = findViewById<View>(R.id.gift_pictorial_recyle_bottom)
val Fragment.gift_pictorial_recyle_bottom: View get() = findViewOrNull(R.id.gift_pictorial_recyle_bottom)
val Dialog.gift_pictorial_recyle_bottom: View get() = findViewById<View>(R.id.gift_pictorial_recyle_bottom)
/**
 * gp_collected and gp_custom_rule are ConstraintLayout Groups; setting their visibility changes
 * every view they reference, and those views' own visibility can be reset by the group.
 */
val Activity.gp_collected: Group get() = findViewById<Group>(R.id.gp_collected)
val Fragment.gp_collected: Group get() = findViewOrNull(R.id.gp_collected)
val Dialog.gp_collected: Group get() = findViewById<Group>(R.id.gp_collected)
val Activity.gp_custom_rule: Group get() = findViewById<Group>(R.id.gp_custom_rule)
val Fragment.gp_custom_rule: Group get() = findViewOrNull(R.id.gp_custom_rule)
val Dialog.gp_custom_rule: Group get() = findViewById<Group>(R.id.gp_custom_rule)
/**
 * The book content, rule, back and hourglass images are plain ImageViews, so the cast accepts any
 * ImageView subclass the layout places under these ids.
 */
val Activity.iv_gift_pictorial_book_content: ImageView get() = findViewById<ImageView>(R.id.iv_gift_pictorial_book_content)
val Fragment.iv_gift_pictorial_book_content: ImageView get() = findViewOrNull(R.id.iv_gift_pictorial_book_content)
val Dialog.iv_gift_pictorial_book_content: ImageView get() = findViewById<ImageView>(R.id.iv_gift_pictorial_book_content)
val Activity.iv_gift_pictorial_book_rule: ImageView get() = findViewById<ImageView>(R.id.iv_gift_pictorial_book_rule)
val Fragment.iv_gift_pictorial_book_rule: ImageView get() = findViewOrNull(R.id.iv_gift_pictorial_book_rule)
val Dialog.iv_gift_pictorial_book_rule: ImageView get() = findViewById<ImageView>(R.id.iv_gift_pictorial_book_rule)
val Activity.iv_gift_pictorial_detail_back: ImageView get() = findViewById<ImageView>(R.id.iv_gift_pictorial_detail_back)
val Fragment.iv_gift_pictorial_detail_back: ImageView get() = findViewOrNull(R.id.iv_gift_pictorial_detail_back)
val Dialog.iv_gift_pictorial_detail_back: ImageView get() = findViewById<ImageView>(R.id.iv_gift_pictorial_detail_back)
val Activity.iv_hourglass: ImageView get() = findViewById<ImageView>(R.id.iv_hourglass)
val Fragment.iv_hourglass: ImageView get() = findViewOrNull(R.id.iv_hourglass)
val Dialog.iv_hourglass: ImageView get() = findViewById<ImageView>(R.id.iv_hourglass)
/**
 * iv_svg_bg is cast to the app's RoundLinearLayout, not an ImageView as its prefix suggests, so
 * image methods are not available on it.
 */
val Activity.iv_svg_bg: RoundLinearLayout get() = findViewById<RoundLinearLayout>(R.id.iv_svg_bg)
val Fragment.iv_svg_bg: RoundLinearLayout get() = findViewOrNull(R.id.iv_svg_bg)
val Dialog.iv_svg_bg: RoundLinearLayout get() = findViewById<RoundLinearLayout>(R.id.iv_svg_bg)
/**
 * linear_count_down is also a RoundLinearLayout; a plain LinearLayout under this id fails the cast
 * on read.
 */
val Activity.linear_count_down: RoundLinearLayout get() = findViewById<RoundLinearLayout>(R.id.linear_count_down)
val Fragment.linear_count_down: RoundLinearLayout get() = findViewOrNull(R.id.linear_count_down)
val Dialog.linear_count_down: RoundLinearLayout get() = findViewById<RoundLinearLayout>(R.id.linear_count_down)
/**
 * nestedScrollView is camel-cased over the id nested_scroll_view, so searches for the id miss this
 * property.
 */
val Activity.nestedScrollView: NestedScrollView get() = findViewById<NestedScrollView>(R.id.nested_scroll_view)
val Fragment.nestedScrollView: NestedScrollView get() = findViewOrNull(R.id.nested_scroll_view)
val Dialog.nestedScrollView: NestedScrollView get() = findViewById<NestedScrollView>(R.id.nested_scroll_view)
/**
 * progress_bar_gift_pictorial_detail is a ProgressBar; each read fetches it anew, so frequent
 * progress updates repeat the tree lookup unless the view is held in a local.
 */
val Activity.progress_bar_gift_pictorial_detail: ProgressBar get() = findViewById<ProgressBar>(R.id.progress_bar_gift_pictorial_detail)
val Fragment.progress_bar_gift_pictorial_detail: ProgressBar get() = findViewOrNull(R.id.progress_bar_gift_pictorial_detail)
val Dialog.progress_bar_gift_pictorial_detail: ProgressBar get() = findViewById<ProgressBar>(R.id.progress_bar_gift_pictorial_detail)
val Activity.rv_gift_pictorial_book_content_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_gift_pictorial_book_content_list)
val Fragment.rv_gift_pictorial_book_content_list: RecyclerView get() = findViewOrNull(R.id.rv_gift_pictorial_book_content_list)
val Dialog.rv_gift_pictorial_book_content_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_gift_pictorial_book_content_list)
/**
 * svg_gift_pictorial_update is the SVGA player's SVGAImageView; tv_gift_pictorial_update_progress,
 * close to it by name, is a separate TextView id.
 */
val Activity.svg_gift_pictorial_update: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg_gift_pictorial_update)
val Fragment.svg_gift_pictorial_update: SVGAImageView get() = findViewOrNull(R.id.svg_gift_pictorial_update)
val Dialog.svg_gift_pictorial_update: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg_gift_pictorial_update)
/**
 * tv_custom_rule is a TextView distinct from the gp_custom_rule group; hiding the group affects
 * this text only if the layout lists it among the group's referenced ids.
 */
val Activity.tv_custom_rule: TextView get() = findViewById<TextView>(R.id.tv_custom_rule)
val Fragment.tv_custom_rule: TextView get() = findViewOrNull(R.id.tv_custom_rule)
val Dialog.tv_custom_rule: TextView get() = findViewById<TextView>(R.id.tv_custom_rule)
/**
 * The book content hint, num and time texts are three TextViews differing only in suffix; each
 * property reads only its own id.
 */
val Activity.tv_gift_pictorial_book_content_hint: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_content_hint)
val Fragment.tv_gift_pictorial_book_content_hint: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_book_content_hint)
val Dialog.tv_gift_pictorial_book_content_hint: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_content_hint)
val Activity.tv_gift_pictorial_book_content_num: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_content_num)
val Fragment.tv_gift_pictorial_book_content_num: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_book_content_num)
val Dialog.tv_gift_pictorial_book_content_num: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_content_num)
val Activity.tv_gift_pictorial_book_content_time: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_content_time)
val Fragment.tv_gift_pictorial_book_content_time: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_book_content_time)
val Dialog.tv_gift_pictorial_book_content_time: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_book_content_time)
/**
 * tv_gift_pictorial_detail_btn is typed TextView despite the btn suffix, so click handling comes
 * from View and any TextView under this id passes.
 */
val Activity.tv_gift_pictorial_detail_btn: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_detail_btn)
val Fragment.tv_gift_pictorial_detail_btn: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_detail_btn)
val Dialog.tv_gift_pictorial_detail_btn: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_detail_btn)
val Activity.tv_gift_pictorial_detail_title: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_detail_title)
val Fragment.tv_gift_pictorial_detail_title: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_detail_title)
val Dialog.tv_gift_pictorial_detail_title: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_detail_title)
/**
 * tv_gift_pictorial_svg_name is a TextView distinct from svg_gift_pictorial_update; setting text
 * here does not touch the animation view.
 */
val Activity.tv_gift_pictorial_svg_name: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_svg_name)
val Fragment.tv_gift_pictorial_svg_name: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_svg_name)
val Dialog.tv_gift_pictorial_svg_name: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_svg_name)
/**
 * tv_gift_pictorial_update_progress is a TextView, not a ProgressBar, so it holds no progress
 * value of its own, only the text callers set.
 */
val Activity.tv_gift_pictorial_update_progress: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_update_progress)
val Fragment.tv_gift_pictorial_update_progress: TextView get() = findViewOrNull(R.id.tv_gift_pictorial_update_progress)
val Dialog.tv_gift_pictorial_update_progress: TextView get() = findViewById<TextView>(R.id.tv_gift_pictorial_update_progress)
/**
 * tv_hourglass and iv_hourglass are a TextView and an ImageView under different ids, each read on
 * its own.
 */
val Activity.tv_hourglass: TextView get() = findViewById<TextView>(R.id.tv_hourglass)
val Fragment.tv_hourglass: TextView get() = findViewOrNull(R.id.tv_hourglass)
val Dialog.tv_hourglass: TextView get() = findViewById<TextView>(R.id.tv_hourglass)
/**
 * view_touch is typed only as View; a touch listener set through one read stays on the view for
 * later reads of the same tree.
 */
val Activity.view_touch: View get() = findViewById<View>(R.id.view_touch)
val Fragment.view_touch: View get() = findViewOrNull(R.id.view_touch)
val Dialog.view_touch: View get() = findViewById<View>(R.id.view_touch)
