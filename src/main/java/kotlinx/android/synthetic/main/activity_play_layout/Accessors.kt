// Stands in for the kotlinx.android.synthetic accessors of layout activity_play_layout: each id looked up with findViewById.
package kotlinx.android.synthetic.main.activity_play_layout

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.CustomVideoView

val Activity.iv_mblive_close: ImageView get() = findViewById<ImageView>(R.id.iv_mblive_close)
val Fragment.iv_mblive_close: ImageView get() = findViewOrNull(R.id.iv_mblive_close)
val Dialog.iv_mblive_close: ImageView get() = findViewById<ImageView>(R.id.iv_mblive_close)
/**
 * The property is camel-cased teensVideoView while the id is teens_video_view, so searching for
 * one name does not find the other; the cast targets the app's CustomVideoView, so the layout must
 * declare that class or a subclass of it under this id.
 */
val Activity.teensVideoView: CustomVideoView get() = findViewById<CustomVideoView>(R.id.teens_video_view)
val Fragment.teensVideoView: CustomVideoView get() = findViewOrNull(R.id.teens_video_view)
val Dialog.teensVideoView: CustomVideoView get() = findViewById<CustomVideoView>(R.id.teens_video_view)
