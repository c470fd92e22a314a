/*
 * Declares the callback raised when the user-love view shows or hides.
 */
package app.live.event

/**
 * Notified when the user-love view is shown or hidden.
 */
interface UserLoveVisibilityListener {

    fun userLoveVisibilityChange(isShow: Boolean)
}
