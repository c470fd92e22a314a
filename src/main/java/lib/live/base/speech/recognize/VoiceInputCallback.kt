package lib.live.base.speech.recognize

/** What VoiceInputHelper reports while the user speaks into the chat box. */
interface VoiceInputCallback {
    /** Recognition is over: msg tells the user why (no speech, no network, ...). */
    fun onEnd(msg: String?)

    /** type 0 listening started, 1 volume changed (volume 0..100), 2 listening stopped. */
    fun onStateChanged(type: Int, volume: Int)

    /** Recognised text; isLast marks the final result. */
    fun onResult(content: String, isLast: Boolean)
}
