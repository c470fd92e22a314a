/*
 * Contract for SDK setup with an open ID, plus later user-ID updates.
 */
package app.live

import android.app.Application

interface AppInitializer {
    fun setupSdk(
        application: Application?,
        openId: String, userId: String?
    )

    fun setUserId(
        userId: String?
    )


}
