// Stands in for the kotlinx.android.synthetic accessors of layout dialog_my_dressup: each id looked up with findViewById.
package kotlinx.android.synthetic.main.dialog_my_dressup

import kotlinx.android.synthetic.findViewOrNull
import android.view.View
import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * tv_dress_free_time_remain and tv_dressup_time_remain are two separate TextView ids, and each
 * property reads only its own id.
 */
val Activity.tv_dress_free_time_remain: TextView get() = findViewById<TextView>(R.id.tv_dress_free_time_remain)
val Fragment.tv_dress_free_time_remain: TextView get() = findViewOrNull(R.id.tv_dress_free_time_remain)
val Dialog.tv_dress_free_time_remain: TextView get() = findViewById<TextView>(R.id.tv_dress_free_time_remain)
/**
 * tv_dressup_buy and tv_dressup_state are cast to the app's RoundTextView, not TextView, so a
 * plain TextView under either id throws ClassCastException on read, while the other text ids here
 * accept any TextView.
 */
val Activity.tv_dressup_buy: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_dressup_buy)
val Fragment.tv_dressup_buy: RoundTextView get() = findViewOrNull(R.id.tv_dressup_buy)
val Dialog.tv_dressup_buy: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_dressup_buy)
val Activity.tv_dressup_desc: TextView get() = findViewById<TextView>(R.id.tv_dressup_desc)
val Fragment.tv_dressup_desc: TextView get() = findViewOrNull(R.id.tv_dressup_desc)
val Dialog.tv_dressup_desc: TextView get() = findViewById<TextView>(R.id.tv_dressup_desc)
val Activity.tv_dressup_name: TextView get() = findViewById<TextView>(R.id.tv_dressup_name)
val Fragment.tv_dressup_name: TextView get() = findViewOrNull(R.id.tv_dressup_name)
val Dialog.tv_dressup_name: TextView get() = findViewById<TextView>(R.id.tv_dressup_name)
val Activity.tv_dressup_state: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_dressup_state)
val Fragment.tv_dressup_state: RoundTextView get() = findViewOrNull(R.id.tv_dressup_state)
val Dialog.tv_dressup_state: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_dressup_state)
val Activity.tv_dressup_time_remain: TextView get() = findViewById<TextView>(R.id.tv_dressup_time_remain)
val Fragment.tv_dressup_time_remain: TextView get() = findViewOrNull(R.id.tv_dressup_time_remain)
val Dialog.tv_dressup_time_remain: TextView get() = findViewById<TextView>(R.id.tv_dressup_time_remain)
/**
 * video_dress_up_anim is typed as LiveRoomGiftView from the app's gift utilities; the cast to that
 * class happens on every read, since nothing is stored between reads.
 */
val Activity.video_dress_up_anim: LiveRoomGiftView get() = findViewById<LiveRoomGiftView>(R.id.video_dress_up_anim)
val Fragment.video_dress_up_anim: LiveRoomGiftView get() = findViewOrNull(R.id.video_dress_up_anim)
val Dialog.video_dress_up_anim: LiveRoomGiftView get() = findViewById<LiveRoomGiftView>(R.id.video_dress_up_anim)
/**
 * view_placeholder is declared with the same name in the dialog_store_buy package, so a file that
 * wildcard-imports both packages gets an ambiguous reference and must import one explicitly or use
 * an alias; typed as View, it accepts any view class.
 */
val Activity.view_placeholder: View get() = findViewById<View>(R.id.view_placeholder)
val Fragment.view_placeholder: View get() = findViewOrNull(R.id.view_placeholder)
val Dialog.view_placeholder: View get() = findViewById<View>(R.id.view_placeholder)
