package app.core.util

import android.content.Context
import app.AppGlobals

/** The longer side of the screen in pixels (the height in portrait). */
fun Context?.getScreenLongSide(): Int = AppGlobals.getScreenLongSide(this)
