// Stands in for the kotlinx.android.synthetic accessors of layout fragment_real_love_fans: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_real_love_fans

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip
import velnelio.m55lp.xizjl.view.TrueLoveFansBadgeLayout
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundRelativeLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * This layout has the usual uncached Activity, Fragment and Dialog getters for each id. Many of
 * its ids use the app's own view classes, so the layout must inflate exactly those classes, or
 * subclasses, under these ids for the typed findViewById casts to pass.
 */
val Activity.cl_reallove_container: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_reallove_container)
val Fragment.cl_reallove_container: ConstraintLayout get() = findViewOrNull(R.id.cl_reallove_container)
val Dialog.cl_reallove_container: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_reallove_container)
/**
 * cl_reallove_user needs a RoundConstraintLayout in the layout. A plain ConstraintLayout under
 * this id, like the one used for cl_reallove_container, would fail the cast when the property is
 * read.
 */
val Activity.cl_reallove_user: RoundConstraintLayout get() = findViewById<RoundConstraintLayout>(R.id.cl_reallove_user)
val Fragment.cl_reallove_user: RoundConstraintLayout get() = findViewOrNull(R.id.cl_reallove_user)
val Dialog.cl_reallove_user: RoundConstraintLayout get() = findViewById<RoundConstraintLayout>(R.id.cl_reallove_user)
/**
 * The three ImageView ids, for the anchor avatar, the name-modify icon and the user avatar, accept
 * ImageView or any subclass of it.
 */
val Activity.iv_reallove_anchor_avatar: ImageView get() = findViewById<ImageView>(R.id.iv_reallove_anchor_avatar)
val Fragment.iv_reallove_anchor_avatar: ImageView get() = findViewOrNull(R.id.iv_reallove_anchor_avatar)
val Dialog.iv_reallove_anchor_avatar: ImageView get() = findViewById<ImageView>(R.id.iv_reallove_anchor_avatar)
val Activity.iv_reallove_name_modify: ImageView get() = findViewById<ImageView>(R.id.iv_reallove_name_modify)
val Fragment.iv_reallove_name_modify: ImageView get() = findViewOrNull(R.id.iv_reallove_name_modify)
val Dialog.iv_reallove_name_modify: ImageView get() = findViewById<ImageView>(R.id.iv_reallove_name_modify)
val Activity.iv_reallove_user_avatar: ImageView get() = findViewById<ImageView>(R.id.iv_reallove_user_avatar)
val Fragment.iv_reallove_user_avatar: ImageView get() = findViewOrNull(R.id.iv_reallove_user_avatar)
val Dialog.iv_reallove_user_avatar: ImageView get() = findViewById<ImageView>(R.id.iv_reallove_user_avatar)
/**
 * progress_reallove_level is the framework ProgressBar, so callers set its progress against its
 * max. For example, with a max of 100, a progress of 40 fills 40 percent of the bar.
 */
val Activity.progress_reallove_level: ProgressBar get() = findViewById<ProgressBar>(R.id.progress_reallove_level)
val Fragment.progress_reallove_level: ProgressBar get() = findViewOrNull(R.id.progress_reallove_level)
val Dialog.progress_reallove_level: ProgressBar get() = findViewById<ProgressBar>(R.id.progress_reallove_level)
/**
 * rl_reallove_join and tv_reallove_join have different ids and types, RoundRelativeLayout and
 * RoundTextView. Each one is looked up on its own.
 */
val Activity.rl_reallove_join: RoundRelativeLayout get() = findViewById<RoundRelativeLayout>(R.id.rl_reallove_join)
val Fragment.rl_reallove_join: RoundRelativeLayout get() = findViewOrNull(R.id.rl_reallove_join)
val Dialog.rl_reallove_join: RoundRelativeLayout get() = findViewById<RoundRelativeLayout>(R.id.rl_reallove_join)
val Activity.tab_reallove: DiscoveryPagerTipsTabSrip get() = findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_reallove)
val Fragment.tab_reallove: DiscoveryPagerTipsTabSrip get() = findViewOrNull(R.id.tab_reallove)
val Dialog.tab_reallove: DiscoveryPagerTipsTabSrip get() = findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_reallove)
/**
 * true_love_fans_badge_rank requires a TrueLoveFansBadgeLayout, or a subclass, under that id.
 */
val Activity.true_love_fans_badge_rank: TrueLoveFansBadgeLayout get() = findViewById<TrueLoveFansBadgeLayout>(R.id.true_love_fans_badge_rank)
val Fragment.true_love_fans_badge_rank: TrueLoveFansBadgeLayout get() = findViewOrNull(R.id.true_love_fans_badge_rank)
val Dialog.true_love_fans_badge_rank: TrueLoveFansBadgeLayout get() = findViewById<TrueLoveFansBadgeLayout>(R.id.true_love_fans_badge_rank)
/**
 * The nickname, charm count, indate, level progress and name ids are plain TextViews. Each
 * property name equals its id, so an id rename needs the property and its R.id reference changed
 * together.
 */
val Activity.tv_reallove_anchor_nickname: TextView get() = findViewById<TextView>(R.id.tv_reallove_anchor_nickname)
val Fragment.tv_reallove_anchor_nickname: TextView get() = findViewOrNull(R.id.tv_reallove_anchor_nickname)
val Dialog.tv_reallove_anchor_nickname: TextView get() = findViewById<TextView>(R.id.tv_reallove_anchor_nickname)
val Activity.tv_reallove_charm_count: TextView get() = findViewById<TextView>(R.id.tv_reallove_charm_count)
val Fragment.tv_reallove_charm_count: TextView get() = findViewOrNull(R.id.tv_reallove_charm_count)
val Dialog.tv_reallove_charm_count: TextView get() = findViewById<TextView>(R.id.tv_reallove_charm_count)
val Activity.tv_reallove_indate: TextView get() = findViewById<TextView>(R.id.tv_reallove_indate)
val Fragment.tv_reallove_indate: TextView get() = findViewOrNull(R.id.tv_reallove_indate)
val Dialog.tv_reallove_indate: TextView get() = findViewById<TextView>(R.id.tv_reallove_indate)
val Activity.tv_reallove_join: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_reallove_join)
val Fragment.tv_reallove_join: RoundTextView get() = findViewOrNull(R.id.tv_reallove_join)
val Dialog.tv_reallove_join: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_reallove_join)
val Activity.tv_reallove_level_progress: TextView get() = findViewById<TextView>(R.id.tv_reallove_level_progress)
val Fragment.tv_reallove_level_progress: TextView get() = findViewOrNull(R.id.tv_reallove_level_progress)
val Dialog.tv_reallove_level_progress: TextView get() = findViewById<TextView>(R.id.tv_reallove_level_progress)
val Activity.tv_reallove_name: TextView get() = findViewById<TextView>(R.id.tv_reallove_name)
val Fragment.tv_reallove_name: TextView get() = findViewOrNull(R.id.tv_reallove_name)
val Dialog.tv_reallove_name: TextView get() = findViewById<TextView>(R.id.tv_reallove_name)
/**
 * tv_reallove_renew is a RoundTextView. Replacing it in the layout with a plain TextView breaks
 * the cast even though the id stays the same.
 */
val Activity.tv_reallove_renew: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_reallove_renew)
val Fragment.tv_reallove_renew: RoundTextView get() = findViewOrNull(R.id.tv_reallove_renew)
val Dialog.tv_reallove_renew: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_reallove_renew)
/**
 * tv_reallove_weekrank is typed as CheckBox, so callers get its checked state and
 * setOnCheckedChangeListener. A plain TextView under this id would fail the cast.
 */
val Activity.tv_reallove_weekrank: CheckBox get() = findViewById<CheckBox>(R.id.tv_reallove_weekrank)
val Fragment.tv_reallove_weekrank: CheckBox get() = findViewOrNull(R.id.tv_reallove_weekrank)
val Dialog.tv_reallove_weekrank: CheckBox get() = findViewById<CheckBox>(R.id.tv_reallove_weekrank)
/**
 * vp_reallove and tab_reallove are fetched separately, and no link between the pager and the tab
 * strip is made here. Each read repeats the search.
 */
val Activity.vp_reallove: ViewPager get() = findViewById<ViewPager>(R.id.vp_reallove)
val Fragment.vp_reallove: ViewPager get() = findViewOrNull(R.id.vp_reallove)
val Dialog.vp_reallove: ViewPager get() = findViewById<ViewPager>(R.id.vp_reallove)
