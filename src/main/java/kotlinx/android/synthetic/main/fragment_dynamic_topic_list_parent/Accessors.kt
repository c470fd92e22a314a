// Stands in for the kotlinx.android.synthetic accessors of layout fragment_dynamic_topic_list_parent: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_dynamic_topic_list_parent

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip

/**
 * This left_btn has the same name, id and type as the one in the fragment_advertise package; the
 * lookup goes by id alone and does not check which layout was inflated, so either package's
 * property finds the button in whichever layout holds it.
 */
val Activity.left_btn: RippleImageButton get() = findViewById<RippleImageButton>(R.id.left_btn)
val Fragment.left_btn: RippleImageButton get() = findViewOrNull(R.id.left_btn)
val Dialog.left_btn: RippleImageButton get() = findViewById<RippleImageButton>(R.id.left_btn)
/**
 * tab_topic_list is cast to the app's DiscoveryPagerTipsTabSrip, so the layout must declare that
 * class or a subclass under this id.
 */
val Activity.tab_topic_list: DiscoveryPagerTipsTabSrip get() = findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_topic_list)
val Fragment.tab_topic_list: DiscoveryPagerTipsTabSrip get() = findViewOrNull(R.id.tab_topic_list)
val Dialog.tab_topic_list: DiscoveryPagerTipsTabSrip get() = findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_topic_list)
/**
 * vp_topic_list is the older androidx.viewpager ViewPager, not the ViewPager2 used in
 * activity_photo_album, so its adapter and page-change APIs differ from that pager's.
 */
val Activity.vp_topic_list: ViewPager get() = findViewById<ViewPager>(R.id.vp_topic_list)
val Fragment.vp_topic_list: ViewPager get() = findViewOrNull(R.id.vp_topic_list)
val Dialog.vp_topic_list: ViewPager get() = findViewById<ViewPager>(R.id.vp_topic_list)
