package app.agora.live.preview

import android.app.Activity
import app.callback.RtcEventDispatcher
import io.agora.rtc2.RtcEngine

/**
 * The anchor's camera preview while pushing: the push manager creates it with the activity, and
 * asks it to switch the camera (with the current engine) and to stop the preview.
 */
class PreviewController(
    private var activity: Activity?,
    private var engine: RtcEngine?,
    private var dispatcher: RtcEventDispatcher?
) {
    /** Takes the current engine and switches between front and back camera. */
    fun updateEngine(engine: RtcEngine?, dispatcher: RtcEventDispatcher?) {
        this.engine = engine
        this.dispatcher = dispatcher
        if (activity?.isFinishing == false) engine?.switchCamera()
    }

    fun stopPlayback() {
        engine?.stopPreview()
    }

    fun release() {
        stopPlayback()
        engine = null
        dispatcher = null
        activity = null
    }
}
