/*
 * Streaming contract: init with a context, then start a room's stream inside a container.
 */
package app.live

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

interface StreamEngine {

    fun init(context: Context?)

    fun startStream(activity: Activity?, container: ViewGroup, roomId: String)

}
