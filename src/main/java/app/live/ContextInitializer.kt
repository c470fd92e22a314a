/*
 * Single-method contract that hands a non-null Android Context to an implementer.
 */
package app.live

import android.content.Context

interface ContextInitializer {
    fun setContext(context: Context)
}
