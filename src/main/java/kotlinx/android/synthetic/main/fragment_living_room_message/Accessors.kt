// Stands in for the kotlinx.android.synthetic accessors of layout fragment_living_room_message: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_living_room_message

import kotlinx.android.synthetic.findViewOrNull
import android.view.View
import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip

/**
 * messageTabLayout and messageViewPager map camel-case names onto the ids message_tab_layout and
 * message_view_pager. As with every getter here, each read repeats the findViewById search, so
 * callers that use them several times can keep the result in a local.
 */
val Activity.messageTabLayout: DiscoveryPagerTipsTabSrip get() = findViewById<DiscoveryPagerTipsTabSrip>(R.id.message_tab_layout)
val Fragment.messageTabLayout: DiscoveryPagerTipsTabSrip get() = findViewOrNull(R.id.message_tab_layout)
val Dialog.messageTabLayout: DiscoveryPagerTipsTabSrip get() = findViewById<DiscoveryPagerTipsTabSrip>(R.id.message_tab_layout)
val Activity.messageViewPager: ViewPager get() = findViewById<ViewPager>(R.id.message_view_pager)
val Fragment.messageViewPager: ViewPager get() = findViewOrNull(R.id.message_view_pager)
val Dialog.messageViewPager: ViewPager get() = findViewById<ViewPager>(R.id.message_view_pager)
/**
 * outsideView is typed as plain View, so any widget class inflated under outside_view passes the
 * cast. For this property only the id matters.
 */
val Activity.outsideView: View get() = findViewById<View>(R.id.outside_view)
val Fragment.outsideView: View get() = findViewOrNull(R.id.outside_view)
val Dialog.outsideView: View get() = findViewById<View>(R.id.outside_view)
