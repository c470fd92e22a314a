/*
 * Exposes a lazily created, synchronized shared ActivityHelper whose behaviour comes entirely from
 * CallTracker.
 */
package velnelio.m55lp.xizjl.common.httphelp

import app.net.topic.CallTracker
import kotlin.LazyThreadSafetyMode

class ActivityHelper : CallTracker() {

    companion object {
        const val TAG = "ActivityHelper"
        val instance: ActivityHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityHelper()
        }
    }

}
