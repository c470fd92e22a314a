// Stands in for the kotlinx.android.synthetic accessors of layout item_dynamic_audio: each id looked up with findViewById.
package kotlinx.android.synthetic.main.item_dynamic_audio.view

import android.view.View
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.audio.AudioItemView

val View.audioItemView: AudioItemView get() = findViewById<AudioItemView>(R.id.audio_item_view)
