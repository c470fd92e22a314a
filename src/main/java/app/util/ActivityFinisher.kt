package app.util

import android.app.Activity

/**
 * Finishes this activity unless it is null or already finishing; any failure is ignored.
 */
fun Activity?.finishSafely() {
    if (this == null) return
    // runCatching also swallows exceptions thrown by finish() itself.
    runCatching {
        if (!isFinishing) {
            finish()
        }
    }
}
