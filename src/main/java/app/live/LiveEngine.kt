/*
 * Live-render contract: init with a context, render a room into a container at the given x and y,
 * then release.
 */
package app.live

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

interface LiveEngine {
    fun init(context: Context?)

    fun startRender(
        activity: Activity?,
        container: ViewGroup,
        roomId: String, x: Int, y: Int
    )

    fun onRelease()
}
