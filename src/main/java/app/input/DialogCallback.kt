package app.input

/**
 * Single no-argument callback interface for dialog events.
 */
interface DialogCallback {
    fun callback()
}
