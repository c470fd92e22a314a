// Stands in for the kotlinx.android.synthetic accessors of layout view_audio_record: each id looked up with findViewById.
package kotlinx.android.synthetic.main.view_audio_record.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.audio.AudioProgressView
import velnelio.m55lp.xizjl.audio.AudioVoiceWaveView

val View.audioIvCancel: ImageView get() = findViewById<ImageView>(R.id.audioIvCancel)
val View.audioIvConfirm: ImageView get() = findViewById<ImageView>(R.id.audioIvConfirm)
val View.audioIvDot: ImageView get() = findViewById<ImageView>(R.id.audioIvDot)
val View.audioIvRecordingCenter: ImageView get() = findViewById<ImageView>(R.id.audioIvRecordingCenter)
val View.audioProgress: AudioProgressView get() = findViewById<AudioProgressView>(R.id.audioProgress)
val View.audioRlStatusChange: RelativeLayout get() = findViewById<RelativeLayout>(R.id.audioRlStatusChange)
val View.audioRlStatusNB: RelativeLayout get() = findViewById<RelativeLayout>(R.id.audioRlStatusNB)
val View.audioRlStatusRecording: RelativeLayout get() = findViewById<RelativeLayout>(R.id.audioRlStatusRecording)
val View.audioTvInfo: TextView get() = findViewById<TextView>(R.id.audioTvInfo)
val View.audioTvTime: TextView get() = findViewById<TextView>(R.id.audioTvTime)
val View.audioViewWave: View get() = findViewById<View>(R.id.audioViewWave)
val View.audioVoiceWave: AudioVoiceWaveView get() = findViewById<AudioVoiceWaveView>(R.id.audioVoiceWave)
val View.audio_record_retry_tv: TextView get() = findViewById<TextView>(R.id.audio_record_retry_tv)
val View.audio_record_send_tv: TextView get() = findViewById<TextView>(R.id.audio_record_send_tv)
