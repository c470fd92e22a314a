/*
 * Binds the audio part of a dynamic item. An AudioItemView is shown only when voice_url has text,
 * and it is fed the URL and duration. Its play-status callbacks are passed, together with the
 * bound item and position, to the listener set through setCurrentAudioPlayPos.
 */
package velnelio.m55lp.xizjl.adapter.viewholder

import android.content.Context
import android.view.View

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.audio.AudioItemView
import velnelio.m55lp.xizjl.bean.Dynamic
import velnelio.m55lp.xizjl.view.setVisibleOrGone

import kotlinx.android.synthetic.main.item_dynamic_audio.view.*

class DynamicAudioHolder(view: View, fromType: Int, enterFrom: String, isMe: Boolean) : BaseDynamicContentHolder(view, fromType, enterFrom, isMe) {
    // Receives the bound Dynamic, the Boolean reported by audioPlayStatus and the adapter
    // position; it stays null, and callbacks are dropped, until setCurrentAudioPlayPos is called.
    private var currentAudioPlayPos: ((Dynamic, Boolean, Int) -> Unit)? = null
    fun setCurrentAudioPlayPos(listener: (Dynamic, Boolean, Int) -> Unit) { currentAudioPlayPos = listener }

    override fun initVariableViews() {
    }

    override fun layoutVariableViews(context: Context, dynamicInfo: Dynamic, position: Int) {
        if (dynamicInfo.voice_url.isNullOrBlank()) {
            view.audioItemView.setVisibleOrGone(false)
        } else {
            view.audioItemView.setVisibleOrGone(true)
            view.audioItemView.setAudioItemSource(dynamicInfo.voice_url, dynamicInfo.voice_duration)
        }
        // Assigned on every bind, even when the view is hidden, so the callback always reports the
        // item and position of the latest bind.
        view.audioItemView.audioPlayStatus = {
            currentAudioPlayPos?.invoke(dynamicInfo, it, position)
        }
        // A holder re-bound to an item not flagged as playing is reset, so it does not keep the
        // play state from the item it showed before.
        if (!dynamicInfo.isPlayAudio)
            view.audioItemView.reset()
    }

    override fun getVariableLayout(): Int = R.layout.item_dynamic_audio
}
