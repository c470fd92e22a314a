/*
 * Holds, for the whole process, the current activity and a foreground flag through one shared
 * instance.
 */
package app.util

import android.app.Activity
import java.lang.ref.WeakReference

class ForegroundActivityManager {


    companion object {
        val TAG = "ForegroundActivityManager"
        private val instance = ForegroundActivityManager()
        @JvmStatic
        fun getInstance(): ForegroundActivityManager {
            return instance
        }
    }

    /**
     * The weak reference does not keep the activity alive, so the getter returns null before any
     * setActivity call or once the activity is collected.
     */
    private var activityRef: WeakReference<Activity>? = null
    val activity: Activity?
        get() = activityRef?.get()
    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    var isForeground = false

}
