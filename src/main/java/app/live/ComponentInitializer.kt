/*
 * Single-method contract to initialize a component from a nullable Android Context.
 */
package app.live

import android.content.Context

interface ComponentInitializer {
    fun init(context: Context?)
}
