// Stands in for the kotlinx.android.synthetic accessors of layout fragment_audio_sign_prompt: each id looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_audio_sign_prompt

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton

/**
 * Although named with an iv suffix, audio_sign_prompt_back_iv is cast to the app's
 * RippleImageButton, so an ordinary ImageView under this id makes the read throw
 * ClassCastException.
 */
val Activity.audio_sign_prompt_back_iv: RippleImageButton get() = findViewById<RippleImageButton>(R.id.audio_sign_prompt_back_iv)
val Fragment.audio_sign_prompt_back_iv: RippleImageButton get() = findViewOrNull(R.id.audio_sign_prompt_back_iv)
val Dialog.audio_sign_prompt_back_iv: RippleImageButton get() = findViewById<RippleImageButton>(R.id.audio_sign_prompt_back_iv)
/**
 * audio_sign_prompt_tv1 and audio_sign_prompt_tv2 differ only by a trailing digit; both are
 * TextViews, so swapping them compiles and runs but shows each text in the other's place.
 */
val Activity.audio_sign_prompt_tv1: TextView get() = findViewById<TextView>(R.id.audio_sign_prompt_tv1)
val Fragment.audio_sign_prompt_tv1: TextView get() = findViewOrNull(R.id.audio_sign_prompt_tv1)
val Dialog.audio_sign_prompt_tv1: TextView get() = findViewById<TextView>(R.id.audio_sign_prompt_tv1)
val Activity.audio_sign_prompt_tv2: TextView get() = findViewById<TextView>(R.id.audio_sign_prompt_tv2)
val Fragment.audio_sign_prompt_tv2: TextView get() = findViewOrNull(R.id.audio_sign_prompt_tv2)
val Dialog.audio_sign_prompt_tv2: TextView get() = findViewById<TextView>(R.id.audio_sign_prompt_tv2)
