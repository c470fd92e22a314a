// Stands in for the kotlinx.android.synthetic accessors of layout fragment_liveroom_userparent: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_liveroom_userparent

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip

/**
 * ivCreditWeb and onLineUserTv use camel-case names over the snake-case ids iv_credit_web and
 * on_line_user_tv. The other properties keep the id as their name. In both cases an id rename in
 * the layout must be matched at the R.id reference.
 */
val Activity.ivCreditWeb: ImageView get() = findViewById<ImageView>(R.id.iv_credit_web)
val Fragment.ivCreditWeb: ImageView get() = findViewOrNull(R.id.iv_credit_web)
val Dialog.ivCreditWeb: ImageView get() = findViewById<ImageView>(R.id.iv_credit_web)
val Activity.onLineUserTv: TextView get() = findViewById<TextView>(R.id.on_line_user_tv)
val Fragment.onLineUserTv: TextView get() = findViewOrNull(R.id.on_line_user_tv)
val Dialog.onLineUserTv: TextView get() = findViewById<TextView>(R.id.on_line_user_tv)
/**
 * rank_group is a ConstraintLayout Group. Changing its visibility changes the visibility of every
 * view it references.
 */
val Activity.rank_group: Group get() = findViewById<Group>(R.id.rank_group)
val Fragment.rank_group: Group get() = findViewOrNull(R.id.rank_group)
val Dialog.rank_group: Group get() = findViewById<Group>(R.id.rank_group)
val Activity.textview_userparent: TextView get() = findViewById<TextView>(R.id.textview_userparent)
val Fragment.textview_userparent: TextView get() = findViewOrNull(R.id.textview_userparent)
val Dialog.textview_userparent: TextView get() = findViewById<TextView>(R.id.textview_userparent)
/**
 * The ViewPager and the DiscoveryPagerTipsTabSrip below are looked up separately on each read.
 * Nothing here links one to the other, so any pairing has to be made by the caller.
 */
val Activity.vp_liveroom_user: ViewPager get() = findViewById<ViewPager>(R.id.vp_liveroom_user)
val Fragment.vp_liveroom_user: ViewPager get() = findViewOrNull(R.id.vp_liveroom_user)
val Dialog.vp_liveroom_user: ViewPager get() = findViewById<ViewPager>(R.id.vp_liveroom_user)
val Activity.tab_liveroom_user: DiscoveryPagerTipsTabSrip get() = findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_liveroom_user)
val Fragment.tab_liveroom_user: DiscoveryPagerTipsTabSrip get() = findViewOrNull(R.id.tab_liveroom_user)
val Dialog.tab_liveroom_user: DiscoveryPagerTipsTabSrip get() = findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_liveroom_user)
