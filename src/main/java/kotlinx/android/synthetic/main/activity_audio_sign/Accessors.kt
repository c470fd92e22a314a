// Stands in for the kotlinx.android.synthetic accessors of layout activity_audio_sign: each id looked up with findViewById.
package kotlinx.android.synthetic.main.activity_audio_sign

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.audio.AudioRecordView
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton

/**
 * audio_sign_back_iv is a RippleImageButton; its Activity, Fragment and Dialog forms search the
 * activity's window, the fragment's view and the dialog's content.
 */
val Activity.audio_sign_back_iv: RippleImageButton get() = findViewById<RippleImageButton>(R.id.audio_sign_back_iv)
val Fragment.audio_sign_back_iv: RippleImageButton get() = findViewOrNull(R.id.audio_sign_back_iv)
val Dialog.audio_sign_back_iv: RippleImageButton get() = findViewById<RippleImageButton>(R.id.audio_sign_back_iv)
/**
 * audio_sign_record_view has type AudioRecordView, so callers get that view class without casting.
 */
val Activity.audio_sign_record_view: AudioRecordView get() = findViewById<AudioRecordView>(R.id.audio_sign_record_view)
val Fragment.audio_sign_record_view: AudioRecordView get() = findViewOrNull(R.id.audio_sign_record_view)
val Dialog.audio_sign_record_view: AudioRecordView get() = findViewById<AudioRecordView>(R.id.audio_sign_record_view)
/**
 * The refresh-tip and right icons are both AppCompatImageView and are told apart only by their
 * ids.
 */
val Activity.audio_sign_refresh_tip_iv: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.audio_sign_refresh_tip_iv)
val Fragment.audio_sign_refresh_tip_iv: AppCompatImageView get() = findViewOrNull(R.id.audio_sign_refresh_tip_iv)
val Dialog.audio_sign_refresh_tip_iv: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.audio_sign_refresh_tip_iv)
val Activity.audio_sign_right_iv: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.audio_sign_right_iv)
val Fragment.audio_sign_right_iv: AppCompatImageView get() = findViewOrNull(R.id.audio_sign_right_iv)
val Dialog.audio_sign_right_iv: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.audio_sign_right_iv)
/**
 * The three tip texts, content, name and title, are plain TextViews under separate ids; setting
 * one does not touch the others.
 */
val Activity.audio_sign_tip_content_tv: TextView get() = findViewById<TextView>(R.id.audio_sign_tip_content_tv)
val Fragment.audio_sign_tip_content_tv: TextView get() = findViewOrNull(R.id.audio_sign_tip_content_tv)
val Dialog.audio_sign_tip_content_tv: TextView get() = findViewById<TextView>(R.id.audio_sign_tip_content_tv)
val Activity.audio_sign_tip_name_tv: TextView get() = findViewById<TextView>(R.id.audio_sign_tip_name_tv)
/**
 * The Fragment form goes through findViewOrNull, so it depends on the fragment's view existing at
 * the time of the read.
 */
val Fragment.audio_sign_tip_name_tv: TextView get() = findViewOrNull(R.id.audio_sign_tip_name_tv)
val Dialog.audio_sign_tip_name_tv: TextView get() = findViewById<TextView>(R.id.audio_sign_tip_name_tv)
/**
 * No result is cached; each read is a fresh findViewById, so after the content view is replaced
 * the getter finds the new view.
 */
val Activity.audio_sign_tip_title_tv: TextView get() = findViewById<TextView>(R.id.audio_sign_tip_title_tv)
val Fragment.audio_sign_tip_title_tv: TextView get() = findViewOrNull(R.id.audio_sign_tip_title_tv)
/**
 * Dialog.findViewById searches only the dialog's content view, so this id must belong to the
 * layout set on that dialog.
 */
val Dialog.audio_sign_tip_title_tv: TextView get() = findViewById<TextView>(R.id.audio_sign_tip_title_tv)
