package app.agora.live

import app.annotation.ServiceProvider
import app.live.PkLiveController

object  ProviderFactory {
    /**
     * Each call builds a new AgoraLivePushManager; nothing is cached here.
     */
    @ServiceProvider
    @JvmStatic
    fun createProvider(): PkLiveController {
        return AgoraLivePushManager()
    }
}
