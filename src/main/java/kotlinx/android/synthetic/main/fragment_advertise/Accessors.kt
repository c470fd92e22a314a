// Stands in for the kotlinx.android.synthetic accessors of layout fragment_advertise: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_advertise

import kotlinx.android.synthetic.findViewOrNull
import android.view.View
import android.app.Activity
import android.app.Dialog
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton

/**
 * advertise_detail_content is an android.webkit.WebView; each read returns the view held in the
 * tree, so settings applied through one read persist for later reads of the same tree.
 */
val Activity.advertise_detail_content: WebView get() = findViewById<WebView>(R.id.advertise_detail_content)
val Fragment.advertise_detail_content: WebView get() = findViewOrNull(R.id.advertise_detail_content)
val Dialog.advertise_detail_content: WebView get() = findViewById<WebView>(R.id.advertise_detail_content)
/**
 * left_btn is declared with the same name and type in the fragment_dynamic_topic_list_parent
 * package, and both read R.id.left_btn; wildcard-importing both packages makes the name ambiguous.
 */
val Activity.left_btn: RippleImageButton get() = findViewById<RippleImageButton>(R.id.left_btn)
val Fragment.left_btn: RippleImageButton get() = findViewOrNull(R.id.left_btn)
val Dialog.left_btn: RippleImageButton get() = findViewById<RippleImageButton>(R.id.left_btn)
val Activity.titleView: TextView get() = findViewById<TextView>(R.id.titleView)
val Fragment.titleView: TextView get() = findViewOrNull(R.id.titleView)
val Dialog.titleView: TextView get() = findViewById<TextView>(R.id.titleView)
/**
 * view_top is typed only as View, so any widget class under this id passes the cast.
 */
val Activity.view_top: View get() = findViewById<View>(R.id.view_top)
val Fragment.view_top: View get() = findViewOrNull(R.id.view_top)
val Dialog.view_top: View get() = findViewById<View>(R.id.view_top)
